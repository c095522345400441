/*
 * Lists topic records in a vertical RecyclerView separated by a thin gray divider. The adapter is
 * given the activity's own list, so rows appear when that list changes and the adapter is
 * notified. initRequestVo sends one page request with page, pageSize, an end time of now,
 * subjectType 1 and an empty no, and the results come back through the ManagerSymposiumRecordPage
 * callbacks.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.SymposiumrecordPageAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.LoginBeenResp;
import com.alvavio.mz.famousknowledge.manager.ManagerSymposiumRecordPage;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讲记录的专题详情
 */
public class SymposiumDetailActivity extends BaseActivity {

    @BindView(R.id.item_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mSMLayout;

    SymposiumrecordPageAdapter symposiumrecordPageAdapter;

    /**
     * Both PAGE and PAGE_SIZE go into the request, and nothing here changes them, so each call
     * asks for page 1 with 20 items.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    private boolean ISADD = true;

    List<String> list = new ArrayList<>();

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.fragment_common_freshrecyclerview);
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider uses the mainGrayF8 color, and its thickness is the one dimension cast to
        // int, so a fractional size is truncated.
        mRecyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8), (int) getResources().getDimension(R.dimen.one)));
        // The adapter holds this same list object, which is why adding to list in the callback and
        // notifying shows a new row.
        symposiumrecordPageAdapter = new SymposiumrecordPageAdapter(this,list);
        mRecyclerView.setAdapter(symposiumrecordPageAdapter);
    }

    @Override
    protected void initRequestVo() {
        getSymposiumRecordPageDetailData();
    }

    /**
     * 获取专题登台详情的数据
     */
    public void getSymposiumRecordPageDetailData() {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + PAGE);
        map.put("pageSize", "" + PAGE_SIZE);
        // Stamped at the moment of the call, so repeated calls send different end times.
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        map.put("subjectType", "1");
        map.put("no", "");
        // Success adds one row and refreshes, so every answer grows the list by one; the response is
        // not read. A failure shows its message.
        new ManagerSymposiumRecordPage(this) {
            @Override
            public void success(LoginBeenResp resp) {
                list.add("sdf");
                symposiumrecordPageAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String message) {
                Toast.makeText(SymposiumDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                // The adapter is notified on failure too, even though the list is left unchanged.
                symposiumrecordPageAdapter.notifyDataSetChanged();
            }
        }.excute("https://api.example/api/app/v1/subject/recordPage", map);

    }
}
