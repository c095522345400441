/*
 * Shows a paged list of followed users (the header reads 我的关注, "my follows"), fetched from a
 * server endpoint 20 rows at a time. init sets up the header, the pull-to-refresh and load-more
 * listeners and the list adapter, then posts message 1 to the handler, which makes the first
 * qrueryUserAttention call. PAGE and ISADD are shared between the listeners and the request
 * callback: the listeners set them before each request, and success reads ISADD to replace or
 * append. dataBeanList holds the same rows as the adapter, so a tapped position gives the followed
 * user's number that is passed to DKDetailActivity.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MineUserAttentionAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserAttentionResp;
import com.alvavio.mz.famousknowledge.manager.ManagerQueryUserAction;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineUserAttentionActivity extends BaseActivity {
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mSMLayout;

    @BindView(R.id.item_list)
    EasyRecyclerView mRecyclerView;

    /**
     * Created in init; the listeners and the request callback use it, so they rely on init having
     * run first.
     */
    MineUserAttentionAdapter adapter;

    /**
     * 1-based page number sent with each request; refresh resets it to 1, load more raises it, and
     * a failed request lowers it again.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * True means the next successful response is appended, false means it replaces what is shown;
     * it starts true, so the first page is appended to an empty list.
     */
    private boolean ISADD = true;

    /**
     * Null until the first successful response creates it; success and the refresh listener add to
     * and clear it together with the adapter.
     */
    List<QueryUserAttentionResp.DataBean> dataBeanList;

    ManagerQueryUserAction managerQueryUserAction;
    /**
     * Message 1 starts a request and any other code is ignored; init uses it to start the first
     * load.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    qrueryUserAttention();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_userattention);
    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void init() {
        managerQueryUserAction = new ManagerQueryUserAction(this) {
        };
        tv_header_tv.setText("我的关注");
        widget_header_share.setVisibility(View.GONE);
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Guarded because the list is still null before the first successful load.
                if (dataBeanList != null) {
                    dataBeanList.clear();
                }
                adapter.clear();
                // For example, after two load-mores PAGE is 3; a refresh sets it back to 1 and
                // ISADD to false, so the response replaces the list.
                PAGE = 1;
                ISADD = false;
                qrueryUserAttention();
                // The refresh indicator is closed as soon as the request is sent; the rows change
                // later, in success.
                refreshlayout.finishRefresh();
            }
        });


        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, from page 1 a load more asks for page 2 and appends its rows.
                PAGE++;
                ISADD = true;
                qrueryUserAttention();
                refreshlayout.finishLoadmore();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8),
                (int) getResources().getDimension(R.dimen.one)));
        adapter = new MineUserAttentionAdapter(this);
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MineUserAttentionActivity.this, DKDetailActivity.class);
                // The user number goes under the key "no"; appending "" turns it into a string.
                intent.putExtra("no", dataBeanList.get(position).getAttentionUserNo() + "");
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Posting the message makes the first load run on a later pass of the current thread's
        // message loop, after init returns.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    protected void setListeners() {

    }


    //请求我的关注列表
    public void qrueryUserAttention() {
        // The request carries page and pageSize from the fields and dataEndTime from
        // TimeUtil.getCurrentTime(null); the callback is set on the object the request call
        // returns.
        Map<String, String> args = new HashMap<>();
        args.put("page", PAGE + "");
        args.put("pageSize", PAGE_SIZE + "");
        args.put("dataEndTime", TimeUtil.getCurrentTime(null));
        managerQueryUserAction.excuteQrueryUserAttention("https://api.example/api/app/v1/mine/queryUserAttention", args).setiQueryUserAction(new ManagerQueryUserAction.IQueryUserAction() {
            @Override
            public void success(Object o) {
                if (!ISADD && dataBeanList != null) {
                    dataBeanList.clear();
                }
                // A load-more appends its page to dataBeanList and the adapter; a refresh starts both
                // again.
                List<QueryUserAttentionResp.DataBean> data = ((QueryUserAttentionResp) o).getData();
                if (dataBeanList == null) {
                    dataBeanList = new ArrayList<>();
                }
                // On a refresh the listener already cleared the adapter, so this clear repeats it
                // for a response that replaces.
                if (!ISADD) {
                    adapter.clear();
                }
                // The same page goes into both dataBeanList and the adapter, so a position in one
                // matches a position in the other.
                dataBeanList.addAll(data);
                adapter.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String errMsg) {
                // a page that did not come is asked for again by the next load more
                if (PAGE > 1) {
                    // For example, a failed request for page 3 sets PAGE back to 2; page 1 is
                    // never lowered.
                    PAGE--;
                }
            }
        });
    }


    @OnClick({R.id.ll_header_back})
    public void onViewClicked(View view) {
        // Only the header back row is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
        }
    }
}
