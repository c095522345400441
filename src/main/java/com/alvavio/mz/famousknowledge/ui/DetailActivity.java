/*
 * Shows one course's detail page: a header with image, title, lesson counts and a subscribe button
 * above a two-page pager (summary and lesson list), with a tab indicator that has a second, pinned
 * copy. init builds the views. initRequestVo fetches the course using "unitNo" or "no" from the
 * launching intent. The response callback stores the course and posts messages to the handler,
 * which fills the header and the button label. Tapping the button sends the opposite of the
 * current subscribe status, but only once the user is logged in and the course number is known; on
 * success it flips subscribeStatus and the label through the same handler.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.CourseAssembleDetailResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.fragment.detail.LessionListFragment;
import com.alvavio.mz.famousknowledge.fragment.detail.LessionSummaryDetailFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerCourseAssembleDetail;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.util.ScreenUtil;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;
import com.alvavio.mz.famousknowledge.widget.MyNestedScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailActivity extends BaseActivity {
    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollView)
    MyNestedScroll scrollView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;

    /**
     * Toolbar height in pixels, set by dealWithViewPager after the first layout. Until then it is
     * 0, so the scroll listener shows the pinned indicator only if the inline one is above the top
     * of the screen.
     */
    int toolBarPositionY = 0;
    @BindView(R.id.tv_detail_img)
    ImageView tv_detail_img;
    @BindView(R.id.actv_detail_content)
    AppCompatTextView actv_detail_content;
    @BindView(R.id.actv_detail_classTotalNum)
    AppCompatTextView actv_detail_classTotalNum;
    @BindView(R.id.actv_detail_classUpdateNum)
    AppCompatTextView actv_detail_classUpdateNum;
    @BindView(R.id.actv_detail_btn)
    AppCompatTextView actv_detail_btn;
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    /**
     * Course from the last successful detail response, null until then; handler case 1 reads it
     * and is only sent after it is set.
     */
    CourseAssembleDetailResp.DataBean.CourseBean courseBean;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Half of the refresh header's current pull offset, updated on every pulling callback; for
     * example, a 120px pull stores 60.
     */
    private int mOffset = 0;
    private int mScrollY = 0;

    /**
     * Sets up the immersive status bar with toolbar padding, the header title, pull tracking,
     * scroll-driven indicator swapping, and the pager with its fragments and both indicators.
     */
    private void initView() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        tv_header_tv.setText("详情");
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                mOffset = offset / 2;
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });

        // Posting defers the pager sizing until the toolbar has been laid out; run directly here,
        // toolbar.getHeight() would still be 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Show the pinned indicator once the inline one has scrolled under the toolbar
                int[] location = new int[2];
                magicIndicator.getLocationOnScreen(location);
                // A screen y for the inline indicator that is smaller than the toolbar height
                // means it has slid under the toolbar, so the pinned copy is shown and scrolling
                // is switched off on the scroll view. For example, with a 150px toolbar and the
                // indicator at y=120, the pinned copy appears.
                if (location[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                lastScrollY = scrollY;
            }
        });

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        viewPager.setOffscreenPageLimit(1);
        initMagicIndicator();

    }

    /**
     * Records the toolbar height for the scroll listener and sizes the pager to screen height
     * minus toolbar and indicator heights plus one pixel. For example, 1920 - 150 - 120 + 1 =
     * 1651px, so the pager fills the area below a pinned indicator. Needs real view heights, so it
     * must run after layout.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenHeightPx(getApplicationContext()) - toolBarPositionY - magicIndicator.getHeight() + 1;
        viewPager.setLayoutParams(layoutParams);
    }


    /**
     * Page order is summary at index 0 and lesson list at index 1, matching the title order given
     * to both indicators.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(LessionSummaryDetailFragment.getInstance());
        list.add(LessionListFragment.getInstance());
        return list;
    }

    /**
     * Binds the same two titles and the same pager to both indicators, so either one switches
     * pages. setCurrentItem animates the switch, while the onPageSelected callback sets the page
     * without smooth scrolling.
     */
    private void initMagicIndicator() {
        MyMagicIndicator.getInstance().setTitle(Arrays.asList("简介", "课程")).getMyCommonNavigator(this, magicIndicator, viewPager
                , new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        viewPager.setCurrentItem(position, false);
                    }
                });
        MyMagicIndicator.getInstance().setTitle(Arrays.asList("简介", "课程")).getMyCommonNavigator(this, magicIndicatorTitle, viewPager
                , new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        viewPager.setCurrentItem(position, false);
                    }
                });
        // Index 1 is the lesson list, so the page opens there rather than on the summary.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initRequestVo() {
        courseAssembleDetail();
    }

    /**
     * Only one key is sent: "unitNo" if the intent carries a non-empty one, otherwise "no". On
     * success the course fields are stored and UI work is handed to the handler; on failure
     * nothing changes.
     */
    private void courseAssembleDetail() {
        Map<String, String> javaBeanMap = new HashMap<>();
        String unitNo = getIntent().getStringExtra("unitNo");
        String no = getIntent().getStringExtra("no");
        if (TextUtils.isEmpty(unitNo)) {
            javaBeanMap.put("no", "" + no);

        } else {
            javaBeanMap.put("unitNo", "" + unitNo);
        }

        new ManagerCourseAssembleDetail(this) {
            @Override
            public void success(CourseAssembleDetailResp resp) {
                courseBean = resp.getData().getCourse();
                courserNo = courseBean.getNo();
                subscribeStatus = courseBean.getSubscribeStatus();
                // Status 0 sends message 3 (subscribe label); any other value sends message 2
                // (subscribed label).
                if (subscribeStatus == 0) {
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(2);
                }
                // The chained assignment also stores the image URL in the shared
                // ConfigMZConstant.CURRENT_COURSE_IMG field for other code, and the same URL
                // travels as msg.obj for case 1.
                String data = ConfigMZConstant.CURRENT_COURSE_IMG = courseBean.getMainImgUrl();
                handler.sendMessage(handler.obtainMessage(1, data));

            }

            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.courses.example/api/app/v1/course/courseAssembleDetail", javaBeanMap);
    }

    /**
     * Applies UI updates by message code: 1 loads the image from msg.obj and fills title and
     * lesson counts from courseBean, 2 shows the subscribed label, 3 the subscribe label. Built
     * without a Looper argument, it uses the looper of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Glide.with(DetailActivity.this).load(msg.obj.toString()).dontAnimate().into(tv_detail_img);
                    actv_detail_content.setText("" + courseBean.getCourseTitle());
                    actv_detail_classTotalNum.setText("总课时:" + courseBean.getClassTotalNum() + "学时");
                    actv_detail_classUpdateNum.setText("已更新:" + courseBean.getClassUpdateNum() + "学时");
                    break;
                case 2:
                    actv_detail_btn.setText("已订阅");
                    break;
                case 3:
                    actv_detail_btn.setText("订阅");
                    break;
            }
        }
    };


    /**
     * Must run before any click reaches onViewClicked, because it creates the managerUserOpt used
     * by the subscribe button.
     */
    @Override
    protected void init() {
        initView();
        widget_header_share.setVisibility(View.INVISIBLE);
        managerUserOpt=new ManagerUserOpt(this) {
        };
    }
    /**
     * Course number from the detail response; it stays null until the response arrives, and the
     * click handler checks for that.
     */
    String courserNo;
    /**
     * Subscribe button: with no stored token it opens LoginActivity and stops, otherwise it
     * requests the opposite of the current status. The back area finishes the activity.
     */
    @OnClick({R.id.actv_detail_btn,R.id.ll_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.actv_detail_btn:
                boolean flag = TextUtils.isEmpty(UserManager.getManager(this).getToken());
                if(flag){
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                Map<String,String>javaBeanMap=new HashMap<>();
                // markValue is the opposite of the current status: 0 sends "1" to subscribe, and
                // any other status sends "0" to unsubscribe.
                if (subscribeStatus==0) {
                    javaBeanMap.put("markValue","1");
                }else{
                    javaBeanMap.put("markValue","0");
                }
                // Before the detail response arrives there is no course to subscribe to.
                if (courserNo == null) {
                    return;
                }
                javaBeanMap.put("recordNo",""+courserNo);
                javaBeanMap.put("recordType","1");
                managerUserOpt.excuteSubscribeMark("https://api.courses.example/api/app/v1/opt/subscribeMark",javaBeanMap)
                        .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                            @Override
                            public void success(Object data) {
                                // Local state and the label follow the value sent, once the server
                                // reports success. On failure both stay unchanged.
                                if("1".equals(javaBeanMap.get("markValue"))) {
                                    subscribeStatus=1;
                                    handler.sendEmptyMessage(2);
                                }else {
                                    subscribeStatus=0;
                                    handler.sendEmptyMessage(3);
                                }
                            }

                            @Override
                            public void failure(String msg) {

                            }
                        });
                break;
                case R.id.ll_header_back:
                    finish();
                    break;
        }
    }
    /**
     * Stays 0 (not subscribed) until the detail response sets it; each successful subscribe call
     * then overwrites it.
     */
    int subscribeStatus;
    /**
     * Created in init and reused for every subscribe request.
     */
    ManagerUserOpt managerUserOpt;

}
