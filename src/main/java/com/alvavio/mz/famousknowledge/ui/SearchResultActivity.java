/*
 * Shows paged course results for the keyword passed in the "searchkey" extra. getLessonData sends
 * the current PAGE, a page size of 20, the current time and the keyword to the course-page
 * endpoint through ManagerLession. Its success callback appends to or replaces mDatas, depending
 * on ISADD, before refreshing the adapter. Pull-to-refresh resets to page 1 with ISADD false,
 * load-more advances PAGE with ISADD true, and tapping a result opens DetailActivity with the
 * course's number.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LessionAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerLession;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.item_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mSMLayout;

    /**
     * Page numbers start at 1; refresh resets to 1 and each load-more adds one, so two load-more
     * gestures lead to a request for page 3.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * True makes the next successful response append to mDatas; false makes it replace the list.
     */
    private boolean ISADD = true;

    List<CoursePageResp.DataBean> mDatas = new ArrayList<>();

    String searchkey = null;
    LessionAdapter lessionAdapter;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_searchresult);
    }

    @Override
    protected void init() {
        initTitle();

        // Concatenating with an empty string always yields a non-null String for the request.
        searchkey = "" + this.getIntent().getStringExtra("searchkey");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied at once so stale results vanish, and ISADD false also makes
                // the response replace whatever mDatas holds when it arrives.
                mDatas.clear();
                lessionAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getLessonData(null, null, searchkey, null);
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // PAGE advances before the request, so the map built in getLessonData asks for the
                // next page.
                PAGE = PAGE + 1;
                ISADD = true;
                getLessonData(null, null, searchkey, null);
                lessionAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
        // The refresh listeners read lessionAdapter when they fire, not when registered, so it
        // only needs to be assigned here before the first gesture's callback.
        lessionAdapter = new LessionAdapter(this, mDatas);
        lessionAdapter.setOnMyItemClickListener(new MyItemClickListener<CoursePageResp.DataBean>() {
            @Override
            public void myClick(View view, int position, CoursePageResp.DataBean dataBean) {
                String noString = dataBean.getNo();
                Intent intent = new Intent(SearchResultActivity.this,DetailActivity.class);
                // The course number is concatenated with an empty string, so DetailActivity always
                // receives a String extra.
                intent.putExtra("no",""+noString);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(lessionAdapter);
    }

    @Override
    protected void initRequestVo() {
        // Loads page 1 with ISADD still true, appending to the empty list, and relies on searchkey
        // having been set in init.
        getLessonData(null, null, searchkey, null);
    }

    @Override
    protected void setListeners() {

    }

    void initTitle() {
        tv_header_tv.setText("课程");
        tv_header_tv.setGravity(Gravity.CENTER);
        widget_header_share.setBackground(getResources().getDrawable(R.mipmap.app_home_title_news));
    }

    public void getLessonData(String categoryNos, String expertNo, String courseTitleLike, String columnType) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        // dataEndTime is the moment of this call in yyyy-MM-dd HH:mm:ss form, so each page request
        // carries its own timestamp.
        String dataTime = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        map.put("dataEndTime", dataTime);
        // Arguments passed as null are still put into the map under their keys.
        map.put("categoryNo", categoryNos);
        map.put("expertNo", expertNo);
        map.put("courseTitleLike", courseTitleLike);
        map.put("columnType", columnType);
        new ManagerLession(this) {
            @Override
            public void success(CoursePageResp coursePageResp) {
                if (!ISADD) {
                    mDatas.clear();
                }
                mDatas.addAll(coursePageResp.getData());
                lessionAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.example/api/app/v1/course/coursePage", map);
    }

    @OnClick({R.id.ll_header_back, R.id.ll_header_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ll_header_share:
                startActivity(SearchActivity.class);
                break;
        }
    }
}
