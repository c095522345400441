/*
 * Shows the user's learning history as a paged list that can be refreshed, extended, opened in the
 * detail page or trimmed one entry at a time. It works like the collection page: mDatas is used by
 * the adapter, the paging callbacks and the delete callback, and PAGE and ISADD decide which page
 * is asked for and whether it replaces or extends the list. Every change to mDatas is followed by
 * notifyDataSetChanged. There is no count label and no Handler here. Each row opens DetailActivity
 * with its record number instead of the player.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MyLearnHistoryAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnHistoryResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMyLearn;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的-学习-历史
 *
 */
public class MyLearnHistoryActivity extends BaseActivity {

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    @BindView(R.id.ll_header_share)
    LinearLayout ll_header_share;

    @BindView(R.id.item_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mSMLayout;

    /**
     * PAGE counts from 1; ISADD selects append (true) or replace (false) for the next result.
     */
    private int PAGE = 1, PAGE_SIZE = 20;
    private boolean ISADD = true;

    List<MyLearnHistoryResp.DataBean> dataBeanList;
    List<MyLearnHistoryResp.DataBean> mDatas;

    ManagerMyLearn managerMyLearn;
    ManagerUserOpt managerUserOpt;

    MyLearnHistoryAdapter myLearnHistoryAdapter;

    /**
     * Three ids are bound to this handler, but only the back button has a case; clicks on the
     * other two do nothing.
     */
    @OnClick({R.id.cb_content, R.id.cb_recourse, R.id.ll_header_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mylearn_history);
    }

    @Override
    protected void init() {

        // INVISIBLE hides the share area but keeps its space in the header, unlike GONE used for
        // the share text below.
        ll_header_share.setVisibility(View.INVISIBLE);

        managerUserOpt = new ManagerUserOpt(this) {
        };

        managerMyLearn = new ManagerMyLearn(this) {
        };

        mDatas = new ArrayList<>();

        tv_header_tv.setText("历史");
        widget_header_share.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request empties the list on screen at once; ISADD false also
                // makes the result replace the list.
                mDatas.clear();
                myLearnHistoryAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getMyLearnHistoryData();
                // Closes the refresh indicator without waiting for the request's answer.
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: PAGE 1 becomes 2 and page 2 is appended; the notify and finishLoadmore
                // below run before its answer arrives.
                PAGE++;
                ISADD = true;
                getMyLearnHistoryData();
                myLearnHistoryAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });


        myLearnHistoryAdapter = new MyLearnHistoryAdapter(this, mDatas);
        myLearnHistoryAdapter.setOnMyItemClickListener(new MyItemClickListener<MyLearnHistoryResp.DataBean>() {
            @Override
            public void myClick(View view, int postion, MyLearnHistoryResp.DataBean dataBeanBean) {
                // A LinearLayout tap opens the record and an AppCompatTextView tap deletes it;
                // other views are ignored.
                if (view instanceof LinearLayout) {
                    //跳转详情
                    String unitNo = dataBeanBean.getRecordNo();
                    Intent intent = new Intent(MyLearnHistoryActivity.this, DetailActivity.class);
                    // The record number is passed to DetailActivity as text under the key unitNo.
                    intent.putExtra("unitNo", "" + unitNo);
                    startActivity(intent);

                } else if (view instanceof AppCompatTextView) {
                    //做删除操作
                    opt_Mark(dataBeanBean.getNo(), postion);

                }

            }
        });
        mRecyclerView.setAdapter(myLearnHistoryAdapter);
    }

    /**
     * Deletes one history record by its no and removes its row at postion. Unlike the collection
     * page, no count label is updated.
     */
    private void opt_Mark(String nos, int postion) {
        // Uses the same deleteVisit endpoint as the collection page, with one record number under
        // nos.
        Map<String, String> requestDatas = new HashMap<>();
        requestDatas.put("nos", nos);
        managerUserOpt.excuteVisitMark("https://api.example/api/app/v1/myLearn/deleteVisit", requestDatas).setiUserOpt(new ManagerUserOpt.IUserOpt() {
            @Override
            public void success(Object o) {
                // the list may have been refreshed or extended since the tap
                if (postion < mDatas.size() && TextUtils.equals(nos, mDatas.get(postion).getNo())) {
                    // Example: row 2 is tapped for no A; if a reload moved no C to row 2, the
                    // check fails and nothing is removed.
                    mDatas.remove(postion);
                }
                // The adapter is notified whether or not a row was removed.
                myLearnHistoryAdapter.notifyDataSetChanged();
            }

            // A failed delete is ignored and the row stays.
            @Override
            public void failure(String exceptionMsg) {
            }

        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initRequestVo() {
        // First load: PAGE 1 with ISADD true appends to the empty list.
        getMyLearnHistoryData();
    }

    /**
     * 获取学习历史内容
     */
    public void getMyLearnHistoryData() {
        /*
         * page：页码（从1开始）
         * pageSize：每页条数
         * dataEndTime：查询数据截止时间（当前时间）
         */
        Map<String, String> requestDatas = new HashMap<>();
        requestDatas.put("page", "" + PAGE);
        requestDatas.put("pageSize", "" + PAGE_SIZE);
        requestDatas.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss")); //当前时间
        // Unlike the collection request, two filter flags are sent, both as 0.
        requestDatas.put("filterNewsSign", "0");
        requestDatas.put("filterArticleSign", "0");

        managerMyLearn.excuteHistory("https://api.example/api/app/v1/myLearn/visitPage", requestDatas).setiMyLearnListen(new ManagerMyLearn.IMyLearnListen() {
            @Override
            public void success(Object o) {
                MyLearnHistoryResp myLearnHistoryResp = (MyLearnHistoryResp) o;

                if (!ISADD) {
                    mDatas.clear();
                }
                // Here the page's rows are the data field itself, not a list nested inside it as
                // in the collection response.
                dataBeanList = myLearnHistoryResp.getData();
                mDatas.addAll(dataBeanList);

                myLearnHistoryAdapter.notifyDataSetChanged();

            }

            @Override
            public void failure(String exceptionMsg) {
                // a page that did not come is asked for again by the next load more
                if (PAGE > 1) {
                    PAGE--;
                }
                // The message is split on '|' and its second part is taken as the reason; only the
                // not-logged-in reason opens the login page.
                String[] exs = exceptionMsg.split("\\|");
                if (exs[1].equals("用户未登录")) {
                    startActivity(new Intent(MyLearnHistoryActivity.this, LoginActivity.class));
                }

            }

        });
    }
}
