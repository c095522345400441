/*
 * Shows a paged list of the signed-in user's actions in the personal area. When the lazily created
 * view appears, lazyInitView builds the request manager, the list and its adapter, then loads page
 * 1. Each time the load-more footer comes into view, PAGE goes up and queryUserAction fetches that
 * page; its items are appended to the adapter. A failed page lowers PAGE again, so the footer
 * retries that same page.
 */
package com.alvavio.mz.famousknowledge.fragment.Mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MineMyPersonalAllAdapter;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserActionResp;
import com.alvavio.mz.famousknowledge.fragment.detail.LazyFragment;
import com.alvavio.mz.famousknowledge.manager.ManagerQueryUserAction;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePersonalAllFragment extends LazyFragment {

    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;
    /**
     * Exists only after lazyInitView has run; the success callback in queryUserAction adds rows to
     * it.
     */
    public MineMyPersonalAllAdapter adapter;

    /**
     * Created in lazyInitView before the first queryUserAction; a query issued before that would
     * find it null.
     */
    ManagerQueryUserAction managerQueryUserAction;
    private List<QueryUserActionResp.DataBean> dataBean;

    /**
     * One-based page number sent with each request. The footer raises it and a failure lowers it,
     * but never below 1.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;


    public static MinePersonalAllFragment getInstance() {
        MinePersonalAllFragment fragment = new MinePersonalAllFragment();

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.widget_common_recyclerview;
    }

    @Override
    protected void initData() {

    }

    private void queryUserAction() {
        Map<String, String> param = new HashMap<>();
        param.put("page", PAGE + "");
        param.put("pageSize", PAGE_SIZE + "");
        // The query's end time is stamped when each request is built, in the format shown, so
        // every page is asked for relative to its own request time.
        param.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));

        managerQueryUserAction.excute("https://api.knowledge.example/api/app/v1/mine/queryUserAction", param).setiQueryUserAction(new ManagerQueryUserAction.IQueryUserAction() {
            @Override
            public void success(Object object) {
                // Items are appended, not replaced, so each new page grows the list already on
                // screen.
                dataBean = ((QueryUserActionResp) object).getData();

                adapter.addAll(dataBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {
                // a page that did not come is asked for again when the footer shows next
                if (PAGE > 1) {
                    // Example: if PAGE is 3 and that request fails, it drops to 2, and the next
                    // onMoreShow raises it back to 3. A failure on page 1 leaves PAGE at 1.
                    PAGE--;
                }
            }
        });
    }

    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        // Must run before the queryUserAction call at the end of this method, which uses it.
        managerQueryUserAction = new ManagerQueryUserAction(getContext()) {
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(mActivity, R.color.activity_home_bg), (int) mActivity.getResources().getDimension(R.dimen.qb_px_30)));
        adapter = new MineMyPersonalAllAdapter(mActivity);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        adapter.setNoMore(R.layout.view_no_more);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Incremented before the request, so a footer shown after page 1 asks for page 2.
                PAGE++;
                queryUserAction();
            }

            @Override
            public void onMoreClick() {

            }
        });
        recyclerView.setAdapter(adapter);

        queryUserAction();
    }
}
