/*
 * Shows a list of text rows for in-progress downloads, filled by a paged server request. initView
 * only reads arguments; onViewCreated sets up the RecyclerView, the refresh and load-more handlers
 * and the adapter. lazyLoad sends the first request. getSymposiumData posts page, pageSize, the
 * current time and redId through ManagerSymposium, and on success it replaces the list with a
 * single fixed text line. mDatas is shared with the adapter, so each change is followed by
 * notifyDataSetChanged.
 */
package com.alvavio.mz.famousknowledge.fragment.download;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.DownLoadIngAdapter;
import com.alvavio.mz.famousknowledge.adapter.KnowledgeAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerSymposium;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadIngFragment extends BaseFragment{
    DownLoadIngAdapter downLoadIngAdapter;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSMLayout;
    private String type;
    /**
     * The initView argument overwrites this default, and the value is then sent as categoryNo.
     */
    private String redId = "16bf3716f4424cc988d6c85c6ba54328";
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    private boolean ISADD = true;
    public static DownLoadIngFragment newInstance(String type, String redId) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("redId",redId);
        DownLoadIngFragment fragment = new DownLoadIngFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    List<String> mDatas=new ArrayList<>();
    @Override
    public void initView(View view) {
        redId = getArguments().getString("redId");
        // type is read only when no redId argument was given.
        if(TextUtils.isEmpty(redId)){
            type=getArguments().getString("type");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.item_list);
        // 使用默认的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新，上拉加载更多
        mSMLayout = (SmartRefreshLayout) view.findViewById(R.id.swiperereshlayout);
        // Refresh empties the list and redraws at once, so the old rows disappear before the
        // response arrives, and the request then restarts at page 1.
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDatas.clear();
                downLoadIngAdapter.notifyDataSetChanged();
                PAGE=1;
                ISADD=false;
                getSymposiumData();
                refreshLayout.finishRefresh();
            }
        });
        // Load more moves PAGE forward, for example from 1 to 2, then sends the request. The
        // notify here runs before the response and only redraws the current rows; success notifies
        // again.
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                PAGE=PAGE+1;
                ISADD=true;
                getSymposiumData();
                downLoadIngAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        downLoadIngAdapter = new DownLoadIngAdapter(getActivity(), mDatas);
        // The click handler has an empty body, so tapping a row does nothing.
        downLoadIngAdapter.setOnMyItemClickListener(new KnowledgeAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position, String o) {
            }
        });
        mRecyclerView.setAdapter(downLoadIngAdapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        getSymposiumData();
    }
    public void getSymposiumData() {
        Map<String, String> map = new HashMap<>();
        // Values are sent as strings, so page 2 with size 20 is sent as "2" and "20".
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        map.put("dataEndTime",  TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // Concatenating with "" turns a null redId into the text "null".
        map.put("categoryNo", redId + "");
        new ManagerSymposium(getActivity()){
            @Override
            public void success(CoursePageResp courseListResp) {
                // Success clears the list before adding, so each response replaces the rows
                // whatever ISADD holds.
                mDatas.clear();
              mDatas.add("已经有2222人学习");
                downLoadIngAdapter.notifyDataSetChanged();
            }

            // On failure the list stays as it was.
            @Override
            public void failure(String mesg) {

            }
        }.excute("https://api.coursehub.example/api/app/v1/subject/subjectPage",map);
    }
}
