/*
 * Shows a two-tab screen: a ViewPager with subscription and recommendation pages, a tab strip that
 * drives the pager, and two rows that open the collection and history screens. All setup runs in
 * lazyLoad, not initView. It fills the header, then builds the tab strip and pager, then hides the
 * share area. The tab strip and the pager use the same position index, so the title list and the
 * fragment list must stay in the same order.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.fragment.mylearn.RecommendFragment;
import com.alvavio.mz.famousknowledge.fragment.mylearn.SubscribeFragment;
import com.alvavio.mz.famousknowledge.ui.MyCollectionActivity;
import com.alvavio.mz.famousknowledge.ui.MyLearnHistoryActivity;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_header_back)
    LinearLayout ll_header_back;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_header_share)
    LinearLayout ll_header_share;
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.tv_news)
    TextView tv_news;

    @Override
    public void lazyLoad() {
        // The steps below use the bound view fields, so this relies on binding having filled them
        // first.
        super.lazyLoad();
        initTitle();
        indicatorView();
        ll_header_share.setVisibility(View.INVISIBLE);
    }

    /**
     * One handler serves three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.ll_history, R.id.ll_collection, R.id.widget_header_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:  //我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.ll_history:  //我的历史
                startActivity(new Intent(getActivity(), MyLearnHistoryActivity.class));
                break;
            case R.id.widget_header_share:
                break;
        }
    }

    /**
     * 初始化头部
     */
    void initTitle() {
        tv_header_tv.setText("我学");
        ll_header_back.setVisibility(View.INVISIBLE);
    }

    //指示器->初始化数据
    void indicatorView() {
        // Page order must match the title order below: position 0 pairs the first title with
        // SubscribeFragment, and position 1 pairs the second with RecommendFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SubscribeFragment.newInstance("dy", "dy"));
        fragments.add(RecommendFragment.newInstance("tj", "tj"));
        List<String> titles = Arrays.asList("订阅", "推荐");
        MyMagicIndicator.getInstance().setTitle(titles)
                .setLineStyle(MyMagicIndicator.MODE_EXACTLY, 40)
                .setAdjustMode(false)
                .getMyCommonNavigator(getActivity(), magicIndicator, mViewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        // When a tab is chosen, the callback moves the pager to the same position,
                        // which keeps the tab and the page in step.
                        mViewPager.setCurrentItem(position);

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
        // A limit of 2 covers both pages, so neither is torn down and rebuilt when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        // Uses the child fragment manager because the pages are nested inside this fragment and
        // follow its lifecycle.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(View view) {

    }
}
