/*
 * Builds the topic screen, which has a title bar with a back row and a tabbed pager. The first tab
 * is fixed and uses the key tj. One more tab follows for each category in the configuration held
 * by ManagerMZConfigInfo, and each is backed by a SymposiumFragment created from the category's
 * sort number and its no. init sets up the title before the pager, and the views come from the
 * ButterKnife binding.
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
import com.alvavio.mz.famousknowledge.fragment.select.SymposiumFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SymposiumActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.app_home_title_ll_news)
    LinearLayout llback;
    @BindView(R.id.app_home_title_tv_news)
    AppCompatTextView title;
    @BindView(R.id.tv_news)
    TextView tv_news;
    List<CategoryResp.DataBean> dataBean;


    @Override
    protected void setListeners() {

    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_common_select_main);
    }

    @Override
    protected void init() {
        initTitle();
        indicatorView();
    }

    void initTitle() {
        title.setText("专题");
        title.setGravity(Gravity.CENTER);
        llback.setVisibility(View.VISIBLE);
        tv_news.setVisibility(View.GONE);
    }

    void indicatorView() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        // The list must not be null, because the loop below throws on null, and an empty list
        // leaves only the fixed first tab.
        dataBean = ManagerMZConfigInfo.getInstance().getZtDataList();
        listTitle.add("推荐");
        fragments.add(SymposiumFragment.newInstance("tj", ""));
        for (CategoryResp.DataBean bean : dataBean) {
            listTitle.add(bean.getCategoryName());
            // Titles and fragments are added in the same order, so tab i matches page i, and
            // category k (counting from 0) lands at index k+1.
            fragments.add(SymposiumFragment.newInstance(bean.getSortNum() + "", bean.getNo()));
        }


        MyMagicIndicator.getInstance()
                .setTitle(listTitle)
                .setAdjustMode(false)
                .getMyCommonNavigator(this, magicIndicator, mViewPager, new MyMagicIndicator.MyIndicatorSetInter() {
                    @Override
                    public void setCurrentItem(int position) {
                        // Tapping a tab moves the pager to the same index.
                        mViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }


                });

        // Setting the limit to the tab count keeps every page alive, so 1 fixed tab plus 4
        // categories gives a limit of 5.
        mViewPager.setOffscreenPageLimit(listTitle.size());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

    }

    @Override
    protected void initRequestVo() {

    }

}
