/*
 * Shows a pull-to-refresh list for symposium topics and opens SymposiumDetailActivity when an item
 * is tapped. newInstance stores the type and category id, and initView reads them back.
 * onViewCreated wires up the refresh layout and the adapter, and lazyLoad sends the first request.
 * Refresh and load-more update PAGE and ISADD and send a new request. The success callback ignores
 * both the response and those fields, so it replaces the list with one fixed entry every time.
 */
package com.alvavio.mz.famousknowledge.fragment.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.KnowledgeAdapter;
import com.alvavio.mz.famousknowledge.adapter.SymposiumAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerSymposium;
import com.alvavio.mz.famousknowledge.ui.SymposiumDetailActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymposiumFragment extends BaseFragment {

    /**
     * Reset by refresh, advanced by each load-more and sent with every request, but the list that
     * is shown does not depend on it.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    private boolean ISADD = true;
    private String type;
    private String redId;
    RecyclerView mRecyclerView;

    SmartRefreshLayout mSMLayout;

    SymposiumAdapter symposiumAdapter;

    List<String> mDatas = new ArrayList<>();


    public static SymposiumFragment newInstance(String type, String redId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("redId", redId);
        SymposiumFragment fragment = new SymposiumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    @Override
    public void initView(View v) {
        // Reads the arguments set by newInstance; type is read only when no redId was passed.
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
        mSMLayout = view.findViewById(R.id.swiperereshlayout);
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first empties the screen at once, and success then refills it with its
                // single entry.
                mDatas.clear();
                symposiumAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                // The refresh indicator is ended right after this call returns, not from success
                // or failure.
                getSymposiumData();
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                PAGE++;
                ISADD = true;
                getSymposiumData();
                // This notify follows the call to getSymposiumData directly, whether or not
                // success has already changed mDatas.
                symposiumAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();

            }
        });
        // The listeners above read symposiumAdapter only when they fire, not when they are
        // registered.
        symposiumAdapter = new SymposiumAdapter(getActivity(), mDatas);
        // The listener type comes from KnowledgeAdapter; position and no are ignored, and the
        // detail screen is opened with no extras.
        symposiumAdapter.setOnMyItemClickListener(new KnowledgeAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position, String no) {
                Intent intent = new Intent(getActivity(), SymposiumDetailActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(symposiumAdapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // First request, sent with PAGE 1.
        getSymposiumData();
    }

    public void getSymposiumData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        // dataEndTime is the current time in year-month-day hour:minute:second form, computed
        // again for every request.
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // Appending "" sends the text "null" when no category id was passed.
        map.put("categoryNo", redId + "");
        new ManagerSymposium(getActivity()) {
            @Override
            public void success(CoursePageResp resp) {
                // The response is not used; a fixed entry is shown instead
                mDatas.clear();
                // Because success always clears before adding, mDatas holds exactly one entry
                // after any successful response, whether it came from lazyLoad, a refresh or a
                // load-more.
                mDatas.add("已经有2222人学习");
                symposiumAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, and the list keeps its current contents.
            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.example/api/app/v1/subject/subjectPage", map);
    }

}
