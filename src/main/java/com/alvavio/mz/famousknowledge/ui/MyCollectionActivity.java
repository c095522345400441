/*
 * Shows the signed-in user's collected items as a paged list that can be refreshed, extended,
 * opened in the player or deleted one by one. mDatas is the one list used by the adapter, the
 * paging callbacks and the delete callback, and every change to it is followed by
 * notifyDataSetChanged. PAGE and ISADD together decide which page getMyLearnCollectionData asks
 * for and whether its rows replace or extend mDatas. The count label is written only through
 * mHandler, which reads the size of mDatas when the message is handled. The first request in
 * initRequestVo relies on the managers, the list and the adapter that init creates.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.alvavio.mz.famousknowledge.adapter.MyLearnCollectionAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnCollectionResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMyLearn;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的-学习-收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    @BindView(R.id.item_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mSMLayout;

    @BindView(R.id.actv_mycollection_content)
    AppCompatTextView actv_mycollection_content;

    /**
     * PAGE is the one-based page last asked for; ISADD true means the next result is appended,
     * false means it replaces the list.
     */
    private int PAGE = 1, PAGE_SIZE = 20;
    private boolean ISADD = true;

    List<MyLearnCollectionResp.DataBean.CollectListBean> collectListBeanList;
    List<MyLearnCollectionResp.DataBean.CollectListBean> mDatas;

    ManagerMyLearn managerMyLearn;
    ManagerUserOpt managerUserOpt;
    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * activity; message 1 is the only one acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The count comes from the list at handling time. Example: with 20 rows loaded and
                // one deleted, the label shows 19.
                actv_mycollection_content.setText("我收藏的内容(" + mDatas.size() + ")");
            }
        }
    };


    MyLearnCollectionAdapter myLearnCollectionAdapter;

    @OnClick({R.id.ll_header_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_header_back) {
            finish();
        }
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mylearn_collection);
    }

    @Override
    protected void init() {
        managerUserOpt = new ManagerUserOpt(this) {
        };

        managerMyLearn = new ManagerMyLearn(this) {
        };

        mDatas = new ArrayList<>();

        tv_header_tv.setText("收藏");
        widget_header_share.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied at once so the screen clears before the first page returns;
                // ISADD false also makes that result replace rather than append.
                mDatas.clear();
                myLearnCollectionAdapter.notifyDataSetChanged();
                PAGE = 1;
                ISADD = false;
                getMyLearnCollectionData();
                // finishRefresh runs right after the request is started, not when its answer
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after the first load PAGE is 1, so load more asks for page 2 and
                // appends its rows.
                PAGE++;
                ISADD = true;
                getMyLearnCollectionData();
                myLearnCollectionAdapter.notifyDataSetChanged();
                // finishLoadmore likewise does not wait for the response.
                refreshlayout.finishLoadmore();
            }
        });

        // The listeners above use the adapter only when a gesture fires, by which time it has been
        // created here.
        myLearnCollectionAdapter = new MyLearnCollectionAdapter(this, mDatas);
        myLearnCollectionAdapter.setOnMyItemClickListener(new MyItemClickListener<MyLearnCollectionResp.DataBean.CollectListBean>() {
            @Override
            public void myClick(View view, int postion, MyLearnCollectionResp.DataBean.CollectListBean dataBeanBean) {
                // The adapter reports which view was tapped: a LinearLayout opens the item, an
                // AppCompatTextView deletes it, and any other view is ignored.
                if (view instanceof LinearLayout) {
                    //跳转播放页
                    MusicPlayer.MUSIC_ID = dataBeanBean.getRecordNo();
                    MusicPlayer.MUSIC_POSITION = -1;
                    // MusicPlayerActivity is started without extras; what to play reaches it
                    // through MusicPlayer's static fields set just above, with MUSIC_POSITION set
                    // to -1.
                    Intent intent = new Intent(MyCollectionActivity.this, MusicPlayerActivity.class);
                    startActivity(intent);
                } else if (view instanceof AppCompatTextView) {
                    //做删除操作
                    opt_Mark(dataBeanBean.getNo(), postion);

                }

            }
        });
        mRecyclerView.setAdapter(myLearnCollectionAdapter);
    }

    /**
     * Deletes one collected record by its no. On success it drops its row at postion and refreshes
     * the count label.
     */
    private void opt_Mark(String nos, int postion) {
        // The delete request sends one record number under the key nos.
        Map<String, String> requestDatas = new HashMap<>();
        requestDatas.put("nos", nos);
        managerUserOpt.excuteVisitMark("https://api.example/api/app/v1/myLearn/deleteVisit", requestDatas).setiUserOpt(new ManagerUserOpt.IUserOpt() {
            @Override
            public void success(Object o) {
                // the list may have been refreshed or extended since the tap
                if (postion < mDatas.size() && TextUtils.equals(nos, mDatas.get(postion).getNo())) {
                    // Example: row 3 is tapped for no A, then a refresh puts no B at row 3; the
                    // check fails and nothing is removed.
                    mDatas.remove(postion);
                }
                // The adapter is notified and the label refreshed even when no row was removed.
                myLearnCollectionAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(1);
            }

            // A failed delete leaves the list and the label as they were.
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
        // Loads the first page; PAGE is 1 and ISADD starts true, so the rows are appended to the
        // empty list.
        getMyLearnCollectionData();
    }

    /**
     * 获取收藏内容
     */
    public void getMyLearnCollectionData() {
        /*
         * page：页码（从1开始）
         * pageSize：每页条数
         * dataEndTime：查询数据截止时间（当前时间）
         */
        Map<String, String> requestDatas = new HashMap<>();
        // Numbers are sent as text because the request map holds only strings.
        requestDatas.put("page", "" + PAGE);
        requestDatas.put("pageSize", "" + PAGE_SIZE);
        // Each call takes a fresh time, so later pages are read against a later cut-off than the
        // first page.
        requestDatas.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss")); //当前时间

        managerMyLearn.excuteColloction("https://api.example/api/app/v1/myLearn/collectPage", requestDatas).setiMyLearnListen(new ManagerMyLearn.IMyLearnListen() {
            @Override
            public void success(Object o) {
                MyLearnCollectionResp myLearnCollectionResp = (MyLearnCollectionResp) o;

                // Clearing here as well as in onRefresh means a refresh result replaces anything
                // appended in the meantime.
                if (!ISADD) {
                    mDatas.clear();
                }

                // Sent before addAll; the label shows whatever size the list has when the handler
                // runs.
                mHandler.sendEmptyMessage(1);

                collectListBeanList = myLearnCollectionResp.getData().getCollectList();
                mDatas.addAll(collectListBeanList);
                myLearnCollectionAdapter.notifyDataSetChanged();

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
                    startActivity(new Intent(MyCollectionActivity.this, LoginActivity.class));
                }

            }

        });
    }
}
