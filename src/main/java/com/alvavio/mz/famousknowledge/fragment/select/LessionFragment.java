/*
 * Shows a paged list of courses in a pull-to-refresh RecyclerView and opens DetailActivity for a
 * tapped course. newInstance stores the type, category id and column type as arguments, but they
 * are copied into fields only in lazyLoad, which also sends the first request. Refresh and
 * load-more share PAGE and ISADD with the success callback of getLessonData: refresh resets to
 * page 1 and replaces the list, while load-more moves to the next page and appends. Whatever the
 * response holds is appended, with no separate handling for an empty page.
 */
package com.alvavio.mz.famousknowledge.fragment.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LessionAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.manager.ManagerLession;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessionFragment extends BaseFragment {

    /**
     * Starts at 1; refresh resets it and each load-more adds one, so two load-mores send page=3
     * with pageSize=20.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * When true, success appends; when false, it clears the list first. Refresh sets it to false
     * and only load-more sets it back to true.
     */
    private boolean ISADD = true;
    /**
     * When it equals DKDetailActivityId, getLessonData sends a fixed expert number instead of its
     * expertNo parameter.
     */
    private String type;
    private String redId;
    RecyclerView mRecyclerView;

    SmartRefreshLayout mSMLayout;
    private String mColumnType = null;
    LessionAdapter lessionAdapter;
    List<CoursePageResp.DataBean> mDatas = new ArrayList<>();

    public static LessionFragment newInstance(String type, String redId, String columnType) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("redId", redId);
        args.putString("columnType", columnType);
        LessionFragment fragment = new LessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    /**
     * No arguments are read here, so redId, type and mColumnType stay null until lazyLoad runs,
     * and a refresh or load-more before then sends those nulls.
     */
    @Override
    public void initView(View v) {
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
                // Clearing and notifying first empties the screen at once instead of waiting for
                // page 1.
                mDatas.clear();
                lessionAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getLessonData(redId, null, null, mColumnType);
                // finishRefresh runs as soon as getLessonData returns, not from success or
                // failure.
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is not rolled back when the request fails, so the next load-more asks
                // for the page after that.
                PAGE++;
                ISADD = true;
                getLessonData(redId, null, null, mColumnType);
                refreshlayout.finishLoadmore();

            }
        });
        // The listeners above read lessionAdapter only when they fire, not when they are
        // registered.
        lessionAdapter = new LessionAdapter(getActivity(), mDatas);
        lessionAdapter.setOnMyItemClickListener(new MyItemClickListener<CoursePageResp.DataBean>() {
            @Override
            public void myClick(View view, int position, CoursePageResp.DataBean coursePageRespBeen) {
                String no = coursePageRespBeen.getNo();
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // Appending "" turns a null course number into the text "null", so the extra is
                // always a non-null string.
                intent.putExtra("no", no + "");
                getActivity().startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(lessionAdapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The fields are filled from the arguments here, just before the first request that uses
        // them.
        redId = getArguments().getString("redId");
        mColumnType = getArguments().getString("columnType");
        type = getArguments().getString("type");
        // Every call in this class passes null for expertNo and courseTitleLike, so only
        // categoryNo and columnType come from the arguments.
        getLessonData(redId, null, null, mColumnType);
    }

    public void getLessonData(String categoryNo, String expertNo, String courseTitleLike, String columnType) {
        Map<String, String> map = new HashMap<>();
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // categoryNo is stored as given, so a null id stays a null map value.
        map.put("categoryNo", categoryNo);

        // Calling equals on the constant keeps this false, with no exception, when type is null.
        if ("DKDetailActivityId".equals(this.type)) {
            map.put("expertNo", ConfigMZConstant.DKNO);
        } else {
            map.put("expertNo", expertNo);
        }
        map.put("courseTitleLike", courseTitleLike);
        map.put("columnType", columnType);
        new ManagerLession(getActivity()) {
            @Override
            public void success(CoursePageResp resp) {


                // Clearing again after a refresh leaves the list holding only page 1.
                if (!ISADD) {
                    mDatas.clear();
                }
                // The response list is appended as it is, and an empty page adds nothing but still
                // notifies the adapter.
                mDatas.addAll(resp.getData());
                lessionAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, and the list and PAGE keep their values.
            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.example/api/app/v1/course/coursePage", map);
    }

}
