/*
 * Shows a download screen with a single pager page built from the first configured category.
 * lazyLoad sets the header first. indicatorView then hides the tab strip, reads the category list
 * from the config manager, and gives the pager an adapter holding one DownLoadInfoFragment. With
 * an empty list the pager gets no adapter and shows nothing.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.CategoryResp;
import com.alvavio.mz.famousknowledge.fragment.download.DownLoadInfoFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DownLoadFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_header_back)
    LinearLayout ll_header_back;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_header_share)
    LinearLayout ll_header_share;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.tv_news)
    TextView tv_news;
    /**
     * Holds the category list from the config manager and is read again each time indicatorView
     * runs.
     */
    List<CategoryResp.DataBean> dataBean;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initTitle();
        indicatorView();
    }

    /**
     * 初始化头部
     */
    void initTitle() {
        tv_header_tv.setText("我的下载");
        tv_news.setVisibility(View.GONE);
        ll_header_share.setVisibility(View.INVISIBLE);
        ll_header_back.setVisibility(View.INVISIBLE);
    }

    //指示器->初始化数据
    void indicatorView() {
        ll_indicator.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        dataBean = ManagerMZConfigInfo.getInstance().getZsDataList();
        // Needs a non-null list; an empty one returns before any adapter is set.
        if (dataBean.size() <= 0){
            return;
        }
        // Only index 0 is used. Its sort number is appended to the prefix, so a sort number of 3
        // gives the tag "yxz3", and its number is passed as the second argument.
        fragments.add(DownLoadInfoFragment.newInstance("yxz"+dataBean.get(0).getSortNum(),dataBean.get(0).getNo()));

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public void initView(View view) {

    }
}
