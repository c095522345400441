/*
 * Shows a tabbed knowledge page: a fixed recommended tab followed by one tab per category, each
 * backed by a KnowledgeFragment. init sets up the title bar, then builds parallel title and
 * fragment lists and hands them to the indicator and pager. Categories are read from
 * ManagerMZConfigInfo; this activity makes no request of its own.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.CategoryResp;
import com.alvavio.mz.famousknowledge.fragment.select.KnowledgeFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KnowledgeActivity extends BaseActivity {

    /**
     * Category list read from ManagerMZConfigInfo in indicatorView.
     */
    List<CategoryResp.DataBean> dataBean;
    @BindView(R.id.app_home_title_ll_news)
    LinearLayout llback;
    @BindView(R.id.app_home_title_tv_news)
    AppCompatTextView title;
    @BindView(R.id.tv_news)
    TextView tv_news;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_common_select_main);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void init() {
        initTitle();
        indicatorView();
    }

    /**
     * Centers the title, shows the back container and hides tv_news.
     */
    void initTitle() {
        title.setText("知识");
        title.setGravity(Gravity.CENTER);
        llback.setVisibility(View.VISIBLE);
        tv_news.setVisibility(View.GONE);
    }

    /**
     * Titles and fragments are built in step, so index i of one matches index i of the other.
     * Index 0 is the recommended tab with key "tj" and an empty second argument; category k goes
     * at k+1 with its sortNum as a string and its no. Three categories give four tabs; an empty
     * list leaves only the recommended tab.
     */
    void indicatorView() {
        List<Fragment> listFgm = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        dataBean = ManagerMZConfigInfo.getInstance().getZsDataList();
        listTitle.add("推荐");
        listFgm.add(KnowledgeFragment.newInstance("tj", ""));
        for (CategoryResp.DataBean item : dataBean) {
            listTitle.add(item.getCategoryName());
            listFgm.add(KnowledgeFragment.newInstance("" + item.getSortNum(), item.getNo()));
        }
        MyMagicIndicator.getInstance().setTitle(listTitle).setAdjustMode(false).getMyCommonNavigator(this, magicIndicator, mViewPager, new MyMagicIndicator.MyIndicatorSetInter() {
            @Override
            public void setCurrentItem(int index) {
                mViewPager.setCurrentItem(index);
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // The limit equals the tab count, so once created, every page's fragment stays alive; with
        // 4 tabs, the 3 pages not shown are all kept.
        mViewPager.setOffscreenPageLimit(listTitle.size());
        ViewPagerAdapter pager = new ViewPagerAdapter(getSupportFragmentManager(), listFgm);
        mViewPager.setAdapter(pager);
    }
}
