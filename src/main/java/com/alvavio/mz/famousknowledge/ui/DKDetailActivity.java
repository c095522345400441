/*
 * Shows one expert's detail page: init takes the expert number from the "no" intent extra, stores
 * it in ConfigMZConstant.DKNO, sets up the header, a pinned-tab scroll listener and a one-page
 * ViewPager, and initRequestVo then fetches the expert detail using that stored number. Network
 * callbacks never touch views themselves; they save their result in fields (dataBean,
 * attentionstate) and post a message code to mHandler, which does all the view updates. The follow
 * button either opens the login screen or asks the server to flip attentionstate.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.ExpertDetailResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.fragment.select.LessionFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerDK;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DKDetailActivity extends BaseActivity {
    int attentionstate = 0;
    @BindView(R.id.tv_header_tv)
    TextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;
    @BindView(R.id.srl_dk_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mnd_dk_scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @BindView(R.id.expandable_text)
    TextView expandable_text;
    @BindView(R.id.expand_collapse)
    ImageView expand_collapse;
    int toolBarPositionY = 0;
    @BindView(R.id.tv_dk_header)
    ImageView tv_dk_header;
    @BindView(R.id.tv_dk_expertName)
    TextView tv_dk_expertName;
    @BindView(R.id.tv_subject_title)
    TextView tv_subject_title;
    @BindView(R.id.btn_dk_follow)
    Button btn_dk_follow;
    @BindView(R.id.tv_dk_concent)
    TextView tv_dk_concent;
    @BindView(R.id.tv_dk_goodAt)
    TextView tv_dk_goodAt;
    @BindView(R.id.tv_dk_wheel)
    TextView tv_dk_wheel;
    @BindView(R.id.tv_fansnum)
    TextView tv_fansnum;
    String no;
    ManagerDK managerDK;
    ManagerUserOpt managerUserOpt;
    ExpertDetailResp.DataBean dataBean;
    /**
     * The no-argument Handler is tied to the looper of the thread that builds the activity, so
     * each posted code is handled there, in the order it was posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 is posted from init and only sets the fixed header text and hides the
                // share control.
                case 1:
                    tv_header_tv.setText("详情");
                    widget_header_share.setVisibility(View.GONE);
                    break;
                // Code 2 must come after dataBean is assigned, since every line reads from it. The
                // "" + prefix turns each value into a String before setText.
                case 2:
                    Glide.with(DKDetailActivity.this).load("" + dataBean.getHeadImgUrl())
                            .centerCrop().dontAnimate().into(tv_dk_header);
                    tv_dk_expertName.setText("" + dataBean.getExpertName());
                    tv_subject_title.setText("" + dataBean.getJobTitle());
                    tv_dk_concent.setText("" + dataBean.getSummary());
                    tv_dk_goodAt.setText("" + dataBean.getGoodAtName());
                    tv_dk_wheel.setText("" + dataBean.getWheel());
                    tv_fansnum.setText("" + dataBean.getFansNum());
                    expandableTextView.setText("\n" + dataBean.getPersonalServed());
                    // A positive status selects the first label. For example, a status of 1 shows
                    // that label, and the next click sends markValue "0".
                    attentionstate = dataBean.getAttentionStatus();
                    btn_dk_follow.setText(attentionstate > 0 ? "已关注" : "关注");
                    break;
                // Code 3 only redraws the button label from attentionstate, which the follow
                // callback has already updated.
                case 3:
                    btn_dk_follow.setText(attentionstate > 0 ? "已关注" : "关注");
                    break;
            }
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_dk_expandable);
    }

    /**
     * Returns a single page, matching the single tab title given to both indicators in
     * initMagicIndicator.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LessionFragment.newInstance("DKDetailActivityId", null, null));
        return fragments;
    }

    @Override
    protected void init() {
        no = getIntent().getStringExtra("no");
        // The detail request reads the number back from ConfigMZConstant.DKNO, not from the no
        // field, so this store must happen before excuteExpertDetail runs.
        ConfigMZConstant.DKNO = no;
        mHandler.sendEmptyMessage(1);
        /*悬停监听
         */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //根据是否滑动 处理对应的title的变幻
                int[] location = new int[2];
                // location[1] is the indicator's top edge in screen pixels, and it gets smaller as
                // the content scrolls up.
                magicIndicator.getLocationOnScreen(location);
                // Once the inline indicator moves above toolBarPositionY (its initial 0, meaning
                // the top of the screen), the pinned copy magicIndicatorTitle is shown in its
                // place. When the inline indicator scrolls back into view, the copy is hidden
                // again.
                if (location[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                }
                lastScrollY = scrollY;
            }
        });
        /*
         *viewPager
         * */
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        viewPager.setOffscreenPageLimit(1);
        initMagicIndicator();
    }

    /**
     * Builds two navigators over the same ViewPager, one inline in the scrolling content and one
     * pinned copy. Either one therefore changes the same page.
     */
    private void initMagicIndicator() {
        /*
         * indicator
         * */
        MyMagicIndicator.getInstance()
                .setAdjustMode(true)
                .setTitle(Arrays.asList("课程"))
                .getMyCommonNavigator(DKDetailActivity.this, magicIndicator, viewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    // A tapped tab moves the pager with the default scroll animation.
                    @Override
                    public void setCurrentItem(int position) {
                        viewPager.setCurrentItem(position);
                    }

                    // A selection reported by the navigator switches the page without animation.
                    @Override
                    public void onPageSelected(int position) {
                        viewPager.setCurrentItem(position, false);
                    }
                });
        /*
         * indicatorTitle
         * */
        MyMagicIndicator.getInstance().setTitle(Arrays.asList("课程"))
                .getMyCommonNavigator(DKDetailActivity.this, magicIndicatorTitle, viewPager, new MyMagicIndicator.MyIndicatorSetInter() {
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

    @Override
    protected void initRequestVo() {
        managerDK = new ManagerDK(DKDetailActivity.this) {

        };
        managerUserOpt = new ManagerUserOpt(DKDetailActivity.this) {
        };
        // Starts the detail request as soon as both managers exist.
        excuteExpertDetail();
    }

    private void excuteExpertDetail() {
        Map<String, String> mapRequest = new HashMap<>();
        // Sends the number as the only request parameter.
        mapRequest.put("no", ConfigMZConstant.DKNO + "");
        managerDK
                .excuteExpertDetail("https://api.example/api/app/v1/expert/expertDetail", mapRequest)
                .setiManagerDK(new ManagerDK.IManagerDK() {
                    @Override
                    public void success(Object obj) {
                        // The response is assumed to be an ExpertDetailResp. The data is stored
                        // before code 2 is posted so the handler can read it.
                        dataBean = ((ExpertDetailResp) obj).getData();
                        mHandler.sendEmptyMessage(2);
                    }

                    // On failure the page keeps only the header set by code 1.
                    @Override
                    public void failure(String str) {
                    }
                });
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.ll_header_back, R.id.btn_dk_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.btn_dk_follow:
                // With no stored token the user is sent to log in, and nothing is sent to the
                // server.
                if (TextUtils.isEmpty(UserManager.getManager(DKDetailActivity.this).getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Map<String, String> mapRequest = new HashMap<>();
                    // Asks for the opposite of the current state: 0 sends "1", and any other value
                    // sends "0".
                    if (attentionstate == 0) {
                        mapRequest.put("markValue", "1");
                    } else {
                        mapRequest.put("markValue", "0");
                    }
                    // recordNo comes from the no field, which holds the same value init stored in
                    // ConfigMZConstant.DKNO.
                    mapRequest.put("recordNo", no + "");
                    mapRequest.put("recordType", "1");

                    managerUserOpt
                            .excuteAttentionMark("https://api.example/api/app/v1/opt/attentionMark", mapRequest)
                            .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                                @Override
                                public void success(Object obj) {
                                    // Set only after the server accepts, to the value sent, so a
                                    // failed call leaves the button unchanged.
                                    attentionstate = "1".equals(mapRequest.get("markValue")) ? 1 : 0;
                                    mHandler.sendEmptyMessage(3);
                                }

                                @Override
                                public void failure(String str) {

                                }
                            });
                }
                break;
        }
    }
}
