/*
 * Runs the same paged user-action query as the all-actions list, but shows only entries whose opt
 * type is "1". The request manager is created in initData, while lazyInitView builds the list and
 * loads page 1. Each time the load-more footer shows, PAGE goes up and another page is fetched.
 * Each success rebuilds dataBeanList from that page alone and appends it, so a page with no
 * matching entries adds no rows even though PAGE still advances.
 */
package com.alvavio.mz.famousknowledge.fragment.Mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MineMyPersonalAllAdapter;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserActionResp;
import com.alvavio.mz.famousknowledge.fragment.detail.LazyFragment;
import com.alvavio.mz.famousknowledge.fragment.detail.LessionListFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerQueryUserAction;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePersonalCommountFragment extends LazyFragment {

    public static final String TAG = LessionListFragment.class.getSimpleName();

    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;
    public MineMyPersonalAllAdapter adapter;

    ManagerQueryUserAction managerQueryUserAction;
    /**
     * Raw items of the most recent page; it stays null until the first success.
     */
    private List<QueryUserActionResp.DataBean> dataBean;

    /**
     * One-based page number. The footer raises it and a failure lowers it, but never below 1.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;

    /**
     * Scratch list reused for every response: it is cleared, then refilled with only the matching
     * entries of one page before being appended.
     */
    private List<QueryUserActionResp.DataBean> dataBeanList = new ArrayList<>();

    public static MinePersonalCommountFragment getInstance() {
       MinePersonalCommountFragment fragment = new MinePersonalCommountFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_common_recyclerview;
    }

    @Override
    protected void initData() {
        // queryUserAction needs this manager, so initData must have run before lazyInitView issues
        // the first request.
        managerQueryUserAction = new ManagerQueryUserAction(getContext()) {
        };
    }

    private void queryUserAction() {
        Map<String, String> param = new HashMap<>();
        param.put("page", PAGE + "");
        param.put("pageSize", PAGE_SIZE + "");
        param.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));

        managerQueryUserAction.excute("https://api.knowledge.example/api/app/v1/mine/queryUserAction", param).setiQueryUserAction(new ManagerQueryUserAction.IQueryUserAction() {
            @Override
            public void success(Object object) {
                dataBean = ((QueryUserActionResp) object).getData();
                // Clearing first keeps the previous page's matches from being appended a second
                // time. For example, a page with 3 matching items adds exactly 3 rows.
                dataBeanList.clear();
                //所有的数据中筛选出评论的数据
                for (int i = 0; i <dataBean.size() ; i++) {
                    // The constant is on the left, so an entry with a null opt type simply fails
                    // to match instead of throwing.
                    if ("1".equals(dataBean.get(i).getOptType())){
                        dataBeanList.add(dataBean.get(i));
                    }
                }

                adapter.addAll(dataBeanList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {
                // a page that did not come is asked for again when the footer shows next
                if (PAGE > 1) {
                    // Example: if PAGE is 2 and that request fails, it returns to 1, and the next
                    // onMoreShow asks for page 2 again.
                    PAGE--;
                }
            }
        });
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(mActivity, R.color.activity_home_bg), (int) mActivity.getResources().getDimension(R.dimen.qb_px_30)));
        adapter = new MineMyPersonalAllAdapter(mActivity);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // The footer asks for the next page when it is shown; its comments are appended.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                Log.d(TAG, "----onMoreShow");
                PAGE++;
                queryUserAction();
            }

            @Override
            public void onMoreClick() {

            }
        });
        recyclerView.setAdapter(adapter);

        // Initial load, with PAGE still at 1.
        queryUserAction();
    }
}
