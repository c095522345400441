/*
 * Shows a paged list of experts with pull-to-refresh and load-more. Both gestures set PAGE and
 * ISADD and then call getExpertData. That method sends the page, the page size and a fixed "no"
 * through one shared ManagerDK. Its success callback replaces or extends mDatas, which the adapter
 * reads directly, so the two flags must be set before each request.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.DKAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.DKListExpertResp;
import com.alvavio.mz.famousknowledge.manager.ManagerDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DKActivity extends BaseActivity{

    /**
     * The adapter is built over this same list object, so changes made here show up once
     * notifyDataSetChanged is called.
     */
    List<DKListExpertResp.DataBean> mDatas = new ArrayList<>();
    @BindView(R.id.item_list)RecyclerView mRecyclerView;
    DKAdapter dkAdapter;
//	网络请求Manager实例
    ManagerDK managerDK;
    @BindView(R.id.swiperereshlayout)SmartRefreshLayout smartRefreshLayout;
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * When false, the success callback clears mDatas before adding the response, which replaces
     * the list on refresh.
     */
    private boolean ISADD = true;// true:追加下一页

    @Override
    protected void setMyContentView() {
        // 内容视图
        setContentView(R.layout.fragment_common_freshrecyclerview);
    }

    @Override
    protected void setListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 and turns off appending, so the response replaces
                // whatever was loaded before.
                PAGE = 1;
                ISADD = false;
                getExpertData();
                // finishRefresh runs as soon as getExpertData returns, not from the success
                // callback.
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more asks for the next page: after the initial page 1 it requests 2,
                // then 3, and each result is appended.
                PAGE = PAGE + 1;
                ISADD = true;
                getExpertData();
                refreshlayout.finishLoadmore();
            }
        });

    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initRequestVo() {
        // One manager instance is created here and reused for every page request.
        managerDK = new ManagerDK(this) {
        };
        dkAdapter = new DKAdapter(this, mDatas);
        mRecyclerView.setAdapter(dkAdapter);

        getExpertData();
    }

    /**
     * 达人列表属性接口
     */
    public void getExpertData() {
        Map<String, String> parms = new HashMap<>();
        // 页码
        parms.put("page", "" + PAGE);
        parms.put("pageSize", "" + PAGE_SIZE);
        parms.put("no", "1");
        // The dialog name is set before every request, and the result callback is attached to the
        // object that excute returns.
        managerDK
                .setDialogName("开始弄！！！")
                .excute("https://api.knowledge.example/api/app/v1/expert/expertPage", parms).
                setiManagerDK(new ManagerDK.IManagerDK() {
                    @Override
                    public void success(Object o) {
                        if (!ISADD) {
                            mDatas.clear();
                        }
                        // The response is cast to DKListExpertResp. With a page size of 20, three
                        // appended pages leave up to 60 entries.
                        mDatas.addAll(((DKListExpertResp) o).getData());
                        dkAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(String message) {
                    }
                });
    }


}
