/*
 * Builds a tabbed course screen whose first tab is "全部" and whose other tabs each map to one
 * category from ManagerMZConfigInfo's course list. Each tab is a LessionFragment that receives a
 * sort key, a category number and the shared columnType, which init derives from the
 * "itemPosition" extra before it builds the tabs. The tab titles and the fragments are built in
 * one pass, so tab i always shows fragment i. Header clicks either close the screen or open
 * SearchActivity.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.CategoryResp;
import com.alvavio.mz.famousknowledge.fragment.select.LessionFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LessonActivity extends BaseActivity {
    /**
     * Stays null unless the "itemPosition" extra is 1; every fragment gets the same value.
     */
    private String columnType;
    List<CategoryResp.DataBean> dataBean;

    @BindView(R.id.tv_header_tv)//标题栏标题
            AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)//标题栏右侧按钮
            TextView widget_header_share;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_common_select_main);
    }

    @Override
    protected void initRequestVo() {
    }

    @Override
    protected void init() {
        // The extra is read as Object and parsed through toString, so both an Integer 1 and a
        // String "1" give position 1 and columnType "1". A value of 3 gives null. A non-numeric
        // value throws NumberFormatException, and a missing key leaves columnType null.
        Object itemPosition = getIntent().getExtras().get("itemPosition");
        if (itemPosition != null) {
            int position = Integer.parseInt(itemPosition.toString());
            if (position == 1)
            {
                columnType = "1";
            } else {
                columnType = null;
            }
        }
        // Both helpers touch bound views, so the view fields must already be bound when init runs.
        initTitle();
        indicatorView();
    }

    @Override
    protected void setListeners() {
    }

    void initTitle() {
        tv_header_tv.setText("课程");
        tv_header_tv.setGravity(Gravity.CENTER);
        // The right-hand header button shows a news icon, but its click opens search (see
        // onViewClicked).
        widget_header_share.setBackground(getResources().getDrawable(R.mipmap.app_home_title_news));
    }

    @OnClick({R.id.ll_header_back, R.id.ll_header_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ll_header_share:
                startActivity(SearchActivity.class);
                break;
        }
    }

    void indicatorView() {
        List fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        dataBean = ManagerMZConfigInfo.getInstance().getKcDataList();
        /**全部*/
        titleList.add("全部");
        // The "all" tab uses the fixed key "qb" and no category number, so it must stay at index
        // 0, ahead of the category tabs.
        fragmentList.add(LessionFragment.newInstance("qb", null, columnType));
        /**课程*/
        for (CategoryResp.DataBean category : dataBean) {
            titleList.add(category.getCategoryName());
            // The sort number becomes a String by concatenation, so a sortNum of 5 is passed as
            // "5" next to the category's number.
            fragmentList.add(LessionFragment.newInstance(category.getSortNum() + "", category.getNo(), columnType));//sortNum 分类排序编号 categoryname 分类名称
        }
        // The indicator gets the same title list, in the same order, as the fragment list, and a
        // tapped tab moves the pager to that index through setCurrentItem.
        MyMagicIndicator.getInstance()
                .setTitle(titleList)
                .setAdjustMode(false)
                .getMyCommonNavigator(this, magicIndicator, mViewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        mViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

        /**ViewPager*/
        mViewPager.setOffscreenPageLimit(titleList.size());
        // The offscreen limit set just above equals the tab count, so every category fragment
        // stays alive once created instead of being rebuilt on swipe.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
    }
}
