/*
 * Lists the downloads stored in the local database, with pull-to-refresh and an empty-state label.
 * getSymposiumData reads every row through the DAO into mDatas, which is the same list the adapter
 * was built on, so each change to it is followed by notifyDataSetChanged. Tapping a row's
 * LinearLayout opens LocalMusicListActivity with the row id, and the list reloads when that screen
 * returns RESULT_OK. Tapping an AppCompatTextView removes the download through ManagerDownLoad and
 * drops the row locally. initView builds the adapter before its first getSymposiumData call,
 * because getSymposiumData notifies it.
 */
package com.alvavio.mz.famousknowledge.fragment.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.AlreadyDownLoadAdapter;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeen;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeenDao;
import com.alvavio.mz.famousknowledge.ui.LocalMusicListActivity;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DownLoadInfoFragment extends BaseFragment{
    AlreadyDownLoadAdapter alreadyDownLoadAdapter;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSMLayout;
    /**
     * Filled by DownLoadInfoFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_no_data) TextView tv_no_data;
    private String type;
    /**
     * The initView argument overwrites this default; the database loading below does not read it.
     */
    private String redId = "16bf3716f4424cc988d6c85c6ba54328";
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    private boolean ISADD = true;

    /**
     * The DAO is taken from the application's session when the fragment is constructed, and
     * getSymposiumData reads the whole table through it.
     */
    DownLoadListBeenDao downLoadListBeenDao = MyApplication.getMyapp().getDaoSession().getDownLoadListBeenDao();
    public static DownLoadInfoFragment newInstance(String type, String redId) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("redId",redId);
        DownLoadInfoFragment fragment = new DownLoadInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    List<DownLoadListBeen> mDatas=new ArrayList<>();
    @Override
    public void initView(View view) {
        // TextUtils.isEmpty is true for both null and "", so type is only read when no redId
        // argument was given.
        redId = getArguments().getString("redId");
        if(TextUtils.isEmpty(redId)){
            type=getArguments().getString("type");
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.item_list);
        // 使用默认的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新，上拉加载更多
        mSMLayout = (SmartRefreshLayout) view.findViewById(R.id.swiperereshlayout);
        // Refresh reloads the whole table. getSymposiumData ignores PAGE and ISADD, so resetting
        // them has no effect on what is loaded.
        mSMLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDatas.clear();
                PAGE=1;
                ISADD=false;
                getSymposiumData();
                refreshLayout.finishRefresh();
            }
        });
        // Load more only advances PAGE and redraws the current rows. No new rows are read, because
        // refresh already loads the table whole.
        mSMLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                PAGE=PAGE+1;
                ISADD=true;
                alreadyDownLoadAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        alreadyDownLoadAdapter = new AlreadyDownLoadAdapter(getActivity(), mDatas);
        alreadyDownLoadAdapter.setOnMyItemClickListener(new MyItemClickListener<DownLoadListBeen>() {
            @Override
            public void myClick(View view,int position, DownLoadListBeen downLoadListBeen) {
                // The kind of view tapped selects the action: the row container opens the track
                // list, and the text button deletes the download.
                if(view instanceof LinearLayout){
                    Intent intent = new Intent(getActivity(), LocalMusicListActivity.class);
                    intent.putExtra("SymposiumNo", downLoadListBeen.getId());
                    // The request code 1100 is the one matched in onActivityResult.
                    startActivityForResult(intent,1100);
                }else if(view instanceof AppCompatTextView){
                    // The id is read from mDatas at the adapter position, so it is the tapped row
                    // as long as the adapter shows mDatas in order.
                    Long id=mDatas.get(position).getId();
                    ManagerDownLoad.getManager().remove(id);
                    mDatas.remove(position);
                    // The empty-state label follows the list size after the removal, for example
                    // it is shown when the last row is deleted.
                    if(mDatas.size()<=0){
                        tv_no_data.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    alreadyDownLoadAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(alreadyDownLoadAdapter);
// The first load runs here, once the adapter it notifies exists.
getSymposiumData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for the request started from a row tap and only when that screen
        // returned RESULT_OK.
        if(requestCode==1100){
            if(resultCode!=Activity.RESULT_OK){
                return;
            }
            getSymposiumData();
            if(data!=null) {
                data.getIntExtra("LocalMusicListActivity", 0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_freshrecyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

    }
    public void getSymposiumData() {
       // loadAll returns every stored download. The list is cleared and refilled, not appended to,
       // so repeated calls never duplicate rows, and an empty table shows tv_no_data.
       List<DownLoadListBeen> list= downLoadListBeenDao.loadAll();
        mDatas.clear();
       mDatas.addAll(list);
       if(mDatas.size()<=0){
           tv_no_data.setVisibility(View.VISIBLE);
       }else {
           tv_no_data.setVisibility(View.GONE);
       }
        alreadyDownLoadAdapter.notifyDataSetChanged();
    }
}
