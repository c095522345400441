/*
 * Shows the user's subscribed courses in a paged list loaded from the server through
 * ManagerMyLearn, and a tap opens DetailActivity with the row's record number. lazyLoad creates
 * the manager and requests page 1. Refresh, load-more and stopLoad go through getSubscribeData and
 * need that manager. When ISADD is false, success replaces mDatas; otherwise it appends. A failure
 * that reports the user as not logged in opens LoginActivity and sets askedLogin, which onResume
 * uses to reload once a token exists.
 */
package com.alvavio.mz.famousknowledge.fragment.mylearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MyLearnSubscribAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.been.resp.SubscribCourseResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.manager.ManagerMyLearn;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeFragment extends BaseFragment {
    MyLearnSubscribAdapter myLearnSubscribAdapter;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSMLayout;
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * The success callback reads this field when the response arrives, so the value at that moment
     * decides whether rows are replaced or appended.
     */
    private boolean ISADD = true;
    ManagerMyLearn managerMyLearn;

    public static SubscribeFragment newInstance(String type, String redId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("redId", redId);
        SubscribeFragment fragment = new SubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    List<SubscribCourseResp.DataBean> mDatas = new ArrayList<>();

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.item_list);
        // 使用默认的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新，上拉加载更多
        mSMLayout = (SmartRefreshLayout) view.findViewById(R.id.swiperereshlayout);
        // Refresh leaves the current rows on screen; success clears them only when the new page
        // arrives, because ISADD is false.
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGE = 1;
                ISADD = false;
                getSubscribeData();
                refreshLayout.finishRefresh();
            }
        });
        // Load more adds one to the page, for example 1 to 2. The notify here redraws the existing
        // rows before the response arrives, and success then appends the new ones.
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                PAGE = PAGE + 1;
                ISADD = true;
                getSubscribeData();
                myLearnSubscribAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        myLearnSubscribAdapter = new MyLearnSubscribAdapter(getActivity(), mDatas);
        myLearnSubscribAdapter.setOnMyItemClickListener(new MyItemClickListener<SubscribCourseResp.DataBean>() {
            @Override
            public void myClick(View view, int position, SubscribCourseResp.DataBean dataBean) {
                // The row's getRecordNo value is what DetailActivity receives as the "no" extra.
                String no = dataBean.getRecordNo();
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("no", no);
                getActivity().startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(myLearnSubscribAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    /**
     * Leaving the page resets to page 1 with ISADD false, so the next response replaces the list;
     * the rows shown stay until then. This relies on lazyLoad having already created managerMyLearn.
     */
    @Override
    public void stopLoad() {
        super.stopLoad();
        PAGE = 1;
        ISADD = false;
        getSubscribeData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        managerMyLearn = new ManagerMyLearn(getActivity()) {
        };
        getSubscribeData();
    }

    /**
     * Holds only the rows of the latest response.
     */
    List<SubscribCourseResp.DataBean> dataBeanList;
    /**
     * Set when this page sent the user to the login screen: back from it signed in, the list loads
     * again.
     */
    private boolean askedLogin;

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads only if this page opened the login screen and a token is now set.
        // Clearing the flag first keeps later resumes from reloading again.
        if (askedLogin && !TextUtils.isEmpty(ConfigMZConstant.MZ_TOKEN)) {
            askedLogin = false;
            PAGE = 1;
            ISADD = false;
            getSubscribeData();
        }
    }

    public void getSubscribeData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", PAGE + "");
        map.put("pageSize", PAGE_SIZE + "");
        // dataEndTime is the moment of the call, formatted as yyyy-MM-dd HH:mm:ss.
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        managerMyLearn.excuteSubscrib("https://api.coursehub.example/api/app/v1/myLearn/subscribeCourse", map)
                .setiMyLearnListen(new ManagerMyLearn.IMyLearnListen() {
                    @Override
                    public void success(Object subscribCourseResp) {
                        // For a first page, clearing inside the callback keeps the old rows
                        // visible until the replacement arrives.
                        if (!ISADD) {
                            mDatas.clear();
                        }
                        dataBeanList = ((SubscribCourseResp) subscribCourseResp).getData();
                        mDatas.addAll(dataBeanList);
                        myLearnSubscribAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(String mesg) {
                        // The message is split on '|' and its second field is compared with the
                        // not-logged-in text; for example "x|用户未登录" splits into "x" and "用户未登录",
                        // which matches.
                        if (mesg.split("\\|")[1].equals("用户未登录")) {
                            askedLogin = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
    }

}
