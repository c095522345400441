/*
 * Shows a paged list of articles, plus experts when no category id was passed, in a
 * pull-to-refresh RecyclerView. newInstance stores the type and category id as arguments, and
 * initView reads them back. onViewCreated wires up the refresh layout, the adapter and item
 * clicks, and lazyLoad sends the first request. PAGE and ISADD are shared by the refresh and
 * load-more listeners and the request's success callback: refresh resets to page 1 and replaces
 * the lists, while load-more moves to the next page and appends. Each change to the two lists is
 * followed by notifyDataSetChanged.
 */
package com.alvavio.mz.famousknowledge.fragment.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.KnowledgeAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.ArticlePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerArticleIndex;
import com.alvavio.mz.famousknowledge.ui.CommonDetailActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeFragment extends BaseFragment {


    /**
     * Page number sent with each request, starting at 1; refresh sets it back to 1 and each
     * load-more adds one, so after two load-mores the request carries page=3 with pageSize=20.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * When true, success appends to the lists; when false, it clears them first. It starts true,
     * so the first load appends to the empty lists, and it stays false after a refresh until the
     * next load-more.
     */
    private boolean ISADD = true;
    private String type;
    /**
     * Category id; when it is empty, success also adds the response's experts.
     */
    private String redId;
    RecyclerView mRecyclerView;

    SmartRefreshLayout mSMLayout;

    KnowledgeAdapter knowledgeAdapter;

    /**
     * Both lists are created once and only changed in place, so the adapter built over them in
     * onViewCreated keeps seeing the current data.
     */
    List<ArticlePageResp.DataBean.ArticleListBean> mDatas = new ArrayList<>();

    List<ArticlePageResp.DataBean.ExpertListBean> mExperDatas = new ArrayList<>();

    public static KnowledgeFragment newInstance(String type, String redId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("redId", redId);
        KnowledgeFragment fragment = new KnowledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    @Override
    public void initView(View v) {
        // Reads the arguments set by newInstance; type is read only when redId is empty.
        redId = getArguments().getString("redId");
        if (TextUtils.isEmpty(redId)) {
            type = getArguments().getString("type");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.item_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mSMLayout = view.findViewById(R.id.swiperereshlayout);
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the screen at once instead of
                // waiting for page 1.
                mExperDatas.clear();
                mDatas.clear();
                knowledgeAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getKnowledgeData();
                // finishRefresh runs as soon as getKnowledgeData returns, not from success or
                // failure.
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is not rolled back by a failure or
                // an empty page, so the next load-more asks for the page after that.
                PAGE++;
                ISADD = true;
                getKnowledgeData();
                refreshlayout.finishLoadmore();

            }
        });
        // The listeners above read knowledgeAdapter only when they fire, not when they are
        // registered.
        knowledgeAdapter = new KnowledgeAdapter(getActivity(), mDatas, mExperDatas);
        knowledgeAdapter.setOnMyItemClickListener(new KnowledgeAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position, String no) {
                Bundle bundle1 = new Bundle();
                // The extra named no is this whole Bundle, which carries the item number and
                // commentType 3, so the detail screen receives a Bundle under no rather than a
                // string.
                bundle1.putSerializable("no", no);
                bundle1.putSerializable("commentType", "3");
                Intent intent = new Intent(getActivity(), CommonDetailActivity.class);
                intent.putExtra("no", bundle1);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(knowledgeAdapter);


    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        getKnowledgeData();
    }

    public void getKnowledgeData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        // dataEndTime is the current time in year-month-day hour:minute:second form, and it is
        // computed again for every request, including each load-more.
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // Appending "" turns a null redId into the text "null" instead of a null map value.
        map.put("categoryNo", redId + "");
        new ManagerArticleIndex(getActivity()) {
            @Override
            public void success(ArticlePageResp resp) {
                // Clearing here as well as in onRefresh leaves the lists holding only this
                // response's page after a refresh.
                if (!ISADD) {
                    mExperDatas.clear();
                    mDatas.clear();
                }
                // An empty article page stops here: no experts are added, and the adapter shows
                // what the lists now hold.
                if (resp.getData().getArticleList().size() == 0) {
                    knowledgeAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // Experts are only listed when no category is selected
                    if (TextUtils.isEmpty(redId)){
                        mExperDatas.addAll(resp.getData().getExpertList());
                    }
                    mDatas.addAll(resp.getData().getArticleList());
                    knowledgeAdapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, and the lists and PAGE keep their current values.
            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.example/api/app/v1/article/index", map);
    }

}
