/*
 * Shows the home feed: a refreshable list filled from one home request, under a toolbar that fades
 * from clear to white as the user scrolls past the banner. lazyLoad sets up the list, its
 * decoration and adapter, the refresh and load-more handlers and the scroll listener, then sends
 * the first request. getHomeData passes each response to the shared adapter field, which onDestroy
 * later uses to unregister broadcasts. The scroll listener keeps a running offset and fills the
 * fade height once it can find the banner view.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.HomeAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.alvavio.mz.famousknowledge.manager.ManagerHome;
import com.alvavio.mz.famousknowledge.ui.MessageActivity;
import com.alvavio.mz.famousknowledge.ui.SearchActivity;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.alvavio.mz.famousknowledge.widget.RTRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.actv_search)
    AppCompatImageView actv_search;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.widget_home_list)
    RTRecyclerView mRecyclerView;
    @BindView(R.id.app_home_title_ll_news)
    LinearLayout llsearch;
    @BindView(R.id.app_home_title_ll_search)
    LinearLayout app_home_title_ll_search;
    @BindView(R.id.srl_home_swiperereshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.app_home_title_tv_news)
    AppCompatTextView app_home_title_tv_news;

    /**
     * Scroll distance over which the toolbar fades from clear to white: the banner's height.
     */
    private int height = 0;
    /**
     * Created in lazyLoad, so it can still be null if the fragment is destroyed before lazy
     * loading runs.
     */
    HomeAdapter adapter;
    /**
     * Holds the last home payload received and stays null until the first successful response.
     */
    private HomeListResp.DataBean dataBean = null;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterBroadcast();
        }
    }

    @Override
    public void lazyLoad() {

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider uses the home background color, and the int cast truncates the spacing
        // dimension to whole pixels.
        mRecyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(getActivity(),
                R.color.activity_home_bg), (int) (getActivity().getResources().getDimension(R.dimen.qb_px_30))));
        adapter = new HomeAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新首页
                getHomeData();
                // The refresh is finished as soon as getHomeData returns, not from the success
                // callback.
                refreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //暂时不能加载更多
                refreshLayout.finishLoadmore();
            }
        });


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy since this listener was added; it starts at 0 with the list at its
            // top.
            int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // the fade runs over the banner's height, known once the banner is laid out
                View banner = recyclerView.findViewById(R.id.app_home_header_banner);
                // Once a non-zero height is stored it is never replaced, even if the banner is
                // found again.
                if (height == 0 && banner != null) {
                    height = banner.getHeight();
                }
                // Inside the fade zone the search row is hidden; past it the row is shown and the
                // toolbar stays fully white.
                if (totalDy <= height) {

                    // Fraction of the fade distance scrolled. Halfway gives 0.5, a half-opaque
                    // white.
                    float scale = (float) totalDy / height;
                    // For a 400 px banner scrolled 100 px, scale is 0.25, which gives a
                    // quarter-opaque white.
                    int color = ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.white), scale);
                    mToolbar.setBackgroundColor(color);
                    // The isShown checks avoid calling setVisibility on every scroll event.
                    if (llsearch.isShown()) {
                        llsearch.setVisibility(View.GONE);
                    }
                } else {

                    if (!llsearch.isShown()) {
                        llsearch.setVisibility(View.VISIBLE);
                    }
                    // A ratio of 1 yields exactly the white color.
                    int color = ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.white), 1);
                    mToolbar.setBackgroundColor(color);
                }
            }
        });

        getHomeData();

    }

    @OnClick({R.id.actv_search, R.id.app_home_title_ll_search, R.id.app_home_title_tv_news})
    public void onViewClicked(View view) {

        // The search icon and the news text both open the search screen, while the search row
        // opens the message screen.
        switch (view.getId()) {
            case R.id.actv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.app_home_title_ll_search:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.app_home_title_tv_news:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

        }
    }

    private void getHomeData() {

        // An anonymous ManagerHome subclass supplies the success and failure callbacks for this
        // one request.
        new ManagerHome(getContext()) {
            @Override
            public void success(HomeListResp res) {
                dataBean = res.getData();
                // The adapter receives the whole payload and redraws every row.
                adapter.setDataBean(dataBean);
                adapter.notifyDataSetChanged();
            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void failure(String errMsg) {

            }
        }.excute("https://api.knowledge.example/api/app/v1/home/index", null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {

    }
}
