/*
 * Shows one course-detail response as a single row in a list with no paging. lazyInitView sets up
 * the adapter and then calls courseAssembleDetail, which adds the response to the adapter on
 * success. On failure it does nothing, so the list stays empty.
 */
package com.alvavio.mz.famousknowledge.fragment.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LessionSummaryDetailAdapter;
import com.alvavio.mz.famousknowledge.been.resp.CourseAssembleDetailResp;
import com.alvavio.mz.famousknowledge.manager.ManagerCourseAssembleDetail;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;

import java.util.HashMap;
import java.util.Map;

public class LessionSummaryDetailFragment extends LazyFragment {
    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;
    String no;
    public LessionSummaryDetailAdapter adapter;

    public static LessionSummaryDetailFragment getInstance() {
        LessionSummaryDetailFragment fragment = new LessionSummaryDetailFragment();
        return fragment;
    }

    public String getNo() {
        return no;
    }

    /**
     * The request reads its keys from the activity intent, and the local no in
     * courseAssembleDetail shadows this field.
     */
    public void setNo(String no) {
        this.no = no;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_common_recyclerview;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void lazyInitView(View view, Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(mActivity, R.color.mainGrayF8), (int) mActivity.getResources().getDimension(R.dimen.one)));
        adapter = new LessionSummaryDetailAdapter(mActivity);
        // Only the "no more" footer is set, because the whole detail arrives in one response.
        adapter.setNoMore(R.layout.view_no_more);
        recyclerView.setAdapter(adapter);
        courseAssembleDetail();
    }


    //课程内容--简介
    private void courseAssembleDetail() {
        Map map = new HashMap<>();
        String unitNo = mActivity.getIntent().getStringExtra("unitNo");
        String no = mActivity.getIntent().getStringExtra("no");
        // With no unitNo extra, the course is requested by "no". Otherwise the unit is requested
        // by "unitNo".
        if (TextUtils.isEmpty(unitNo)) {
            map.put("no", "" + no);
        } else {
            map.put("unitNo", "" + unitNo);
        }
        new ManagerCourseAssembleDetail(mActivity) {
            @Override
            public void success(CourseAssembleDetailResp resp) {
                // The whole response object is added as one adapter item.
                adapter.add(resp);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String error) {

            }
        }.excute("https://api.example/api/app/v1/course/courseAssembleDetail", map);
    }
}
