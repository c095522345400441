/*
 * Shows a paged list of recommended courses from the server, and a tap opens DetailActivity with
 * the course's "no". lazyLoad creates the ManagerMyLearn and requests the first page. Refresh,
 * load-more and stopLoad all go through getRecommendData, which uses that manager. Each response
 * is appended to mDatas, the list the adapter was built on. A first-page request (ISADD false)
 * empties the list once the request has been started, and the response then refills it.
 */
package com.alvavio.mz.famousknowledge.fragment.mylearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MyLearnRecommendAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.RecommendCourseResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMyLearn;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    MyLearnRecommendAdapter myLearnRecommendAdapter;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSMLayout;
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * false marks a first-page load, which getRecommendData clears after starting the request;
     * true means the response is appended to the rows already shown.
     */
    private boolean ISADD = true;
    ManagerMyLearn managerMyLearn;

    public static RecommendFragment newInstance(String type, String redId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("redId", redId);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    List<RecommendCourseResp.DataBean> mDatas = new ArrayList<>();

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.item_list);
        // 使用默认的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新，上拉加载更多
        mSMLayout = (SmartRefreshLayout) view.findViewById(R.id.swiperereshlayout);
        // Refresh clears and redraws at once, then asks again for page 1 with ISADD false.
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDatas.clear();
                myLearnRecommendAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getRecommendData();
                refreshLayout.finishRefresh();
            }
        });
        // Load more adds one to the page, for example 3 to 4, and with ISADD true the success
        // callback appends the new rows after the existing ones.
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                PAGE = PAGE + 1;
                ISADD = true;
                getRecommendData();
                refreshLayout.finishLoadmore();
            }
        });
        myLearnRecommendAdapter = new MyLearnRecommendAdapter(getActivity(), mDatas);
        // The detail screen receives the course's getNo value as the "no" extra.
        myLearnRecommendAdapter.setOnMyItemClickListener(new MyItemClickListener<RecommendCourseResp.DataBean>() {
            @Override
            public void myClick(View view, int position, RecommendCourseResp.DataBean dataBean) {
                String no = dataBean.getNo();
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("no", no);
                getActivity().startActivity(intent);

            }
        });
        mRecyclerView.setAdapter(myLearnRecommendAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    /**
     * Leaving the page resets to the first page and requests again. This relies on lazyLoad having
     * already created managerMyLearn, because getRecommendData calls it directly.
     */
    @Override
    public void stopLoad() {
        super.stopLoad();
        mDatas.clear();
        PAGE = 1;
        ISADD = false;
        getRecommendData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // A new manager is made on each lazyLoad, and getRecommendData needs it to be non-null.
        managerMyLearn = new ManagerMyLearn(getActivity()) {
        };
        getRecommendData();
    }

    /**
     * Holds only the rows of the latest response; mDatas holds all the rows collected so far.
     */
    List<RecommendCourseResp.DataBean> dataBeanList;

    /**
     * Requests page PAGE. success only appends. For a first page (ISADD false) the clear below runs
     * after the request is started, not inside the callback.
     */
    public void getRecommendData() {
        HashMap<String, String> mRecommentParams = new HashMap<>();
        // Sent as strings, for example page 2 with size 20 as "2" and "20".
        mRecommentParams.put("page", PAGE + "");
        mRecommentParams.put("pageSize", PAGE_SIZE + "");
        managerMyLearn.excuteRecommend("https://api.coursehub.example/api/app/v1/myLearn/recommendCourse", mRecommentParams)
                .setiMyLearnListen(new ManagerMyLearn.IMyLearnListen() {
                    @Override
                    public void success(Object recommendCourseResp) {
                        // The Object is cast to RecommendCourseResp. Its data list is added to the
                        // end of mDatas, so earlier pages stay above it.
                        dataBeanList = ((RecommendCourseResp) recommendCourseResp).getData();
                        mDatas.addAll(dataBeanList);
                        myLearnRecommendAdapter.notifyDataSetChanged();
                    }

                    // A failure leaves the list as it is. After a first-page request, that means
                    // the list stays empty from the clear below.
                    @Override
                    public void failure(String mesg) {

                    }
                });
        if (!ISADD) {
            mDatas.clear();
            myLearnRecommendAdapter.notifyDataSetChanged();
        }
    }
}
