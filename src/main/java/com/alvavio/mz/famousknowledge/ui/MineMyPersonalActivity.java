/*
 * Shows the signed-in user's profile page: avatar, nickname, signature, following and fan counts,
 * and a pager of two tabs driven by an inline tab indicator plus a pinned copy. initRequestVo
 * requests the user info, and the request is repeated whenever the activity restarts. On success
 * the callback stores the result in dataBean and posts message 1 to mHandler; on failure it either
 * opens the login screen or posts message 2. mHandler fills the views from dataBean or from the
 * values UserManager holds, then builds both indicators. init measures the header to set
 * toolBarPositionY and the pager height, and the scroll listener compares against that threshold
 * to show or hide the pinned tabs.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserInfoResp;
import com.alvavio.mz.famousknowledge.exception.MZException;
import com.alvavio.mz.famousknowledge.fragment.Mine.MinePersonalAllFragment;
import com.alvavio.mz.famousknowledge.fragment.Mine.MinePersonalCommountFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerUserInfo;
import com.alvavio.mz.famousknowledge.util.ScreenUtil;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;
import com.alvavio.mz.famousknowledge.widget.MyNestedScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineMyPersonalActivity extends BaseActivity {

    @BindView(R.id.ll_group_header)
    LinearLayout ll_group_header;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;

    @BindView(R.id.scrollView)
    MyNestedScroll scrollView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_name)
    TextView tv_name;//姓名

    @BindView(R.id.tv_summary)
    TextView tv_summary;//个人简介

    @BindView(R.id.tv_mygznum)
    TextView tv_mygznum;//关注的数量

    @BindView(R.id.tv_myfollownum)
    TextView tv_myfollownum;//粉丝的数量

    @BindView(R.id.civ_header)
    CircleImageView civ_header;//头像

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;//标题

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;//分享

    @BindView(R.id.tv_authormain)
    TextView tv_authormain;//编辑

    /**
     * Screen Y threshold in pixels for the inline indicator; it stays 0 until dealWithViewPager
     * computes it.
     */
    int toolBarPositionY = 0;

    ManagerUserInfo managerUserInfo;

    /**
     * Latest server user info; it is null until the first successful response, and
     * initMagicIndicator checks for that before reading the comment count.
     */
    QueryUserInfoResp.DataBean dataBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_personal_homepage);
    }

    @Override
    protected void setListeners() {

        // On every scroll this compares the inline indicator's on-screen top with toolBarPositionY
        // and shows the pinned copy once the top has moved above that line. For example, with a
        // threshold of 250 a top at 230 shows magicIndicatorTitle, and a top at 300 hides it
        // again.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏随滑动变化
                int[] outLocation = new int[2];
                // Index 1 of the filled array is the top edge in screen coordinates, the same
                // frame the threshold is measured in.
                magicIndicator.getLocationOnScreen(outLocation);
                int locY = outLocation[1];
                if (magicIndicatorTitle.getVisibility() == View.VISIBLE) {
                }
                if (locY < toolBarPositionY) {
                    scrollView.setNeedScroll(false);
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else {
                    scrollView.setNeedScroll(false);
                    magicIndicatorTitle.setVisibility(View.GONE);
                }
                lastScrollY = scrollY;
            }
        });
    }

    /**
     * A single handler serves all four bound views and dispatches on the id: ll_mygz opens the
     * attention list, tv_authormain opens the edit screen and ll_header_back finishes this
     * activity.
     */
    @OnClick({R.id.ll_myfollow,R.id.ll_mygz,R.id.ll_header_back,R.id.tv_authormain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myfollow://我的粉丝
                break;
            case R.id.ll_mygz://我的关注
                startActivity(new Intent(this,MineUserAttentionActivity.class));
                break;
            case R.id.ll_header_back://返回
                finish();
                break;
            case R.id.tv_authormain://编辑
                startActivity(new Intent(this,MineEditActivity.class));
                break;


        }
    }

    @Override
    protected void init() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, ll_group_header);

        tv_header_tv.setVisibility(View.INVISIBLE);
        widget_header_share.setVisibility(View.INVISIBLE);

        tv_authormain.setText("编辑资料>");//设置编辑栏内容
        ll_group_header.setBackgroundColor(getResources().getColor(R.color.mainRed));

        // The pager is sized and the threshold is set here, before the user can scroll, so the
        // scroll listener never compares against a stale value.
        dealWithViewPager();
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        // A limit of 3 is more than the two pages getFragments supplies, so neither fragment is
        // destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the profile on returning to this screen, for example after MineEditActivity, so
        // edited values are shown.
        queryUserInfo();
    }

    private List<Fragment> getFragments() {
        // List order sets tab order: index 0 pairs with the first title in initMagicIndicator and
        // index 1 with the comments title.
        List<Fragment> vs = new ArrayList<>();
        vs.add(MinePersonalAllFragment.getInstance());
        vs.add(MinePersonalCommountFragment.getInstance());
        return vs;
    }


    //设置导航布局
    private void initMagicIndicator() {

        // Builds the same two-title navigator twice, once on the inline indicator and once on the
        // pinned copy, both bound to the one viewPager, so a tap in either moves the pager. The
        // count list holds the comment count when dataBean is set and is empty otherwise. This
        // runs after every response, so the tabs are rebuilt on each refresh.
        MyMagicIndicator.getInstance()
                .setTitle(Arrays.asList("全部动态", "评论"))
                .setTitleNum(dataBean == null ? new ArrayList<String>() : Arrays.asList(dataBean.getCommentNum() + ""))
                .getCommonPagerTitleViewCommonNavigator(this, magicIndicator, viewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Page-selected jumps without animation, while a tab tap uses the
                        // one-argument setCurrentItem, which may animate.
                        viewPager.setCurrentItem(position, false);
                    }
                });

        MyMagicIndicator.getInstance()
                .setTitle(Arrays.asList("全部动态", "评论"))
                .setTitleNum(dataBean == null ? new ArrayList<String>() : Arrays.asList(dataBean.getCommentNum() + ""))
                .getCommonPagerTitleViewCommonNavigator(this, magicIndicatorTitle, viewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        viewPager.setCurrentItem(position, false);
                    }
                });



    }

    private void dealWithViewPager() {
        //设置标题栏下划线滚动位置
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The views have not been laid out yet at this point, so they are measured with
        // unspecified specs to get their natural heights.
        ll_group_header.measure(w, h);
        magicIndicator.measure(w, h);
        int height = ll_group_header.getMeasuredHeight();
        int magicHeight = magicIndicator.getMeasuredHeight();
        // The threshold is twice the header height minus the status bar height. For example, a 150
        // px header and a 50 px status bar give 250.
        toolBarPositionY = height * 2 - StatusBarUtil.getStatusBarHeight(getApplicationContext());
        android.view.ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager height is the screen height minus the threshold and the indicator height, plus
        // one pixel. For example, 1920 - 250 - 100 + 1 = 1571 px.
        params.height = ScreenUtil.getScreenHeightPx(getApplicationContext()) - toolBarPositionY - magicHeight + 1;
        viewPager.setLayoutParams(params);
    }

    @Override
    protected void initRequestVo() {
        // The request helper is an empty anonymous subclass; queryUserInfo depends on it, so it
        // must exist before the first query.
        managerUserInfo = new ManagerUserInfo(this) {
        };
        queryUserInfo();
    }

    public void queryUserInfo() {
        // Neither callback touches views. Both post to mHandler, which updates the UI on the
        // thread that created it.
        managerUserInfo.excuteQueryUserInfo("https://api.example/api/app/v1/mine/queryUserInfo", null).setiUserInfoResult(new ManagerUserInfo.IUserInfoResult() {
            @Override
            public void success(Object obj) {
                QueryUserInfoResp queryUserInfoResp = (QueryUserInfoResp) obj;
                // dataBean is assigned before message 1 is posted, so the handler finds it already
                // set.
                dataBean = queryUserInfoResp.getData();
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void failure(String msg) {
                // A failure whose message contains A0013 opens LoginActivity. Any other failure
                // shows the stored profile through message 2.
                if (msg.contains("A0013")) {
                    startActivity(new Intent(MineMyPersonalActivity.this, LoginActivity.class));
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });

    }

    /**
     * Created with the activity, so it processes messages on the main thread, where views may be
     * changed.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // If saving the user fails, the error is only logged and the views are still
                    // filled from dataBean.
                    try {
                        UserManager.getManager(MineMyPersonalActivity.this).updateUser(dataBean);
                    } catch (MZException e) {
                        e.printStackTrace();
                    }

                    Glide.with(MineMyPersonalActivity.this).load(dataBean.getHeadImgUrl()).dontAnimate().placeholder(R.mipmap.default_head).into(civ_header);
                    tv_mygznum.setText(dataBean.getAttentionNum() + "");
                    tv_myfollownum.setText(dataBean.getFansNum() + "");
                    tv_name.setText(dataBean.getNickName() + "");
                    tv_summary.setText(dataBean.getSignature() + "");

                    initMagicIndicator();

                    break;
                case 2:

                    String httpImageUrl = UserManager.getManager(MineMyPersonalActivity.this).getHeadUrlFromDB();
                    String nickName = UserManager.getManager(MineMyPersonalActivity.this).getNickName();
                    String signature = UserManager.getManager(MineMyPersonalActivity.this).getSignature();
                    int fansNum = UserManager.getManager(MineMyPersonalActivity.this).getFansNum();
                    int attentionNum = UserManager.getManager(MineMyPersonalActivity.this).getAttentionNum();

                    // Without a stored URL the avatar is left unchanged; unlike message 1, no
                    // placeholder is set.
                    if (!TextUtils.isEmpty(httpImageUrl)) {
                        Glide.with(MineMyPersonalActivity.this).load(httpImageUrl).dontAnimate().into(civ_header);
                    }

                    // Concatenating with an empty string makes the int into text, because
                    // setText(int) would treat the number as a string resource id.
                    tv_mygznum.setText(attentionNum + "");
                    tv_myfollownum.setText(fansNum + "");
                    tv_name.setText(nickName + "");
                    tv_summary.setText(signature + "");

                    // The tabs are built in both branches, so they appear even when the request
                    // fails, just without the count.
                    initMagicIndicator();

                    break;
            }
        }
    };

}
