/*
 * Shows one of two screens, chosen by the "redId" argument. When it equals "summaryId", a single
 * text view is filled with fixed text; otherwise a pull-to-refresh list pages through a remote
 * feed of articles and experts. newInstance packs the arguments, getLayoutId reads them into redId
 * and picks the layout, and onViewCreated and lazyLoad then branch on that same redId, so
 * getLayoutId must run before either of them. In the list branch, getKnowledgeData appends each
 * fetched page to the two shared lists and notifies the adapter, while a pull-to-refresh empties
 * both lists and resets PAGE to 1.
 */
package com.alvavio.mz.famousknowledge.fragment.detail;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.KnowledgeAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.ArticlePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DetailFragment extends BaseFragment {

    /**
     * These three view fields are assigned only in the list branch of onViewCreated, so they stay
     * null on the summary screen.
     */
    SmartRefreshLayout mSMLayout;
    RecyclerView mRecyclerView;
    KnowledgeAdapter knowledgeAdapter;
    AppCompatTextView tv_detail_summary;
    /**
     * Both lists are handed to the adapter once and are then only cleared or appended in place,
     * each time followed by notifyDataSetChanged; they are never reassigned.
     */
    List<ArticlePageResp.DataBean.ArticleListBean> mDatas = new ArrayList<>();
    List<ArticlePageResp.DataBean.ExpertListBean> mExperDatas = new ArrayList<>();
    private String redId;
    private String type;
    /**
     * PAGE is 1-based. It starts at 1, goes up by one on each load-more and goes back to 1 on
     * refresh.
     */
    private int PAGE = 1;


    /**
     * Both values go into the fragment's arguments, which getLayoutId later reads back.
     */
    public static DetailFragment newInstance(String type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("redId", id);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this call throws a NullPointerException.
        redId = getArguments().getString("redId");
        // type is read only when redId is null or empty, so it stays null whenever an id is given.
        if (TextUtils.isEmpty(redId)) {
            type = getArguments().getString("type");
        }
        // Calling equals on the literal means a null redId does not throw and simply selects the
        // list layout.
        if ("summaryId".equals(redId)) {
            return R.layout.fragment_detail_summary;
        } else {
            return R.layout.fragment_common_freshrecyclerview;
        }
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This repeats the check in getLayoutId, so the views looked up here match the layout that
        // was inflated.
        if ("summaryId".equals(redId)) {
            tv_detail_summary = view.findViewById(R.id.tv_detail_summary);
            // The summary text is a fixed literal, so this branch makes no request; lazyLoad skips
            // the fetch for the same id.
            tv_detail_summary.setText("ssd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nsd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nsd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nsd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nsd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nsd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\nd\u76d1\u8003\u8001\u5e08\u7684\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7eb7\u4e34\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u65f6\u51b3\u5b9a\u4e86\n\n\u6781\u4e50\u5bfa\u76d4\u7532\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7b80\u5386\u9644\u4ef6\u662f\u52b3\u52a8\u7ea0\u7684\u798f\u5229\u5c31\u662f\u8001\u5927\u770b\u98ce\u666f\u5362\u5361\u65af\u7684\n\n");
        } else {
            mRecyclerView = view.findViewById(R.id.item_list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mSMLayout = view.findViewById(R.id.swiperereshlayout);
            // Refresh clears both lists and notifies the adapter before fetching, so old rows
            // disappear at once and page 1 replaces them rather than being added after them.
            mSMLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mExperDatas.clear();
                    mDatas.clear();
                    knowledgeAdapter.notifyDataSetChanged();
                    PAGE = 1;
                    getKnowledgeData();
                    // finishRefresh runs as soon as the request has been started, not from
                    // success, so the indicator stops regardless of when or whether data arrives.
                    refreshlayout.finishRefresh();
                }
            });

            mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more does not clear, so the next page is appended after the rows already
                    // shown.
                    PAGE++;
                    getKnowledgeData();
                    refreshlayout.finishLoadmore();
                }
            });
            // The listeners above reach knowledgeAdapter only when they fire, so it is enough that
            // the adapter is created here, after they are registered.
            knowledgeAdapter = new KnowledgeAdapter(getActivity(), mDatas, mExperDatas);
            mRecyclerView.setAdapter(knowledgeAdapter);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // This is the first fetch. PAGE is still 1 here, because only the refresh and load-more
        // listeners change it.
        if (!"summaryId".equals(redId)) {
            getKnowledgeData();
        }
    }

    public void getKnowledgeData() {
        // All request values are sent as strings; this asks for page PAGE with 10 items per page.
        Map<String, String> map = new HashMap();
        map.put("page", PAGE + "");
        map.put("pageSize", "10");
        // The end time and category code are fixed, so every page request targets the same data
        // set and differs only in "page".
        map.put("dataEndTime", "2018-12-18 13:32:56");
        map.put("categoryCode", "1");
        // ManagerDetail is subclassed anonymously so that its callbacks can write straight into
        // this fragment's lists; excute is given the endpoint and the parameter map.
        new ManagerDetail(getActivity()) {
            @Override
            public void success(ArticlePageResp knowledge) {
                // Each response is appended, not swapped in. For example, after a refresh and then
                // two load-mores, PAGE is 3 and the lists hold pages 1, 2 and 3 in the order the
                // responses arrived.
                mExperDatas.addAll(knowledge.getData().getExpertList());
                mDatas.addAll(knowledge.getData().getArticleList());
                knowledgeAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String e) {

            }
        }.excute("https://api.example/api/app/v1/expert/expertPage", map);
    }
}
