/*
 * Shows the downloaded tracks of one course, chosen by the "SymposiumNo" extra, in a list. The
 * saved lessons come from ManagerDownLoad and are turned into Track objects by MusicPlayer. The
 * first load is posted through a Handler from initRequestVo. Tapping a control in a row with a
 * non-negative position hands the track list, index and download URL to MusicPlayer and opens the
 * offline player. A negative position rebuilds the list instead. Leaving by the header button or
 * the system back key returns RESULT_OK with the "LocalMusicListActivity" extra set to 1100.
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
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LocalMusicListAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.db.LessionBeen;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.List;

public class LocalMusicListActivity extends BaseActivity {
    @BindView(R.id.tv_header_tv)//标题栏标题
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)//标题栏分享按钮
    TextView widget_header_share;
    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;
    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout smartRefreshLayout;
    public LocalMusicListAdapter adapter;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_local_musiclist);
    }

    @Override
    protected void setListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more end at once without reloading, since the whole
                // download list is loaded in one go.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.ll_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back://返回
                Intent intent = new Intent(LocalMusicListActivity.this, MainActivity.class);
                // The same result intent is built in onBackPressed, so both exit paths give the
                // caller an identical result.
                intent.putExtra("LocalMusicListActivity", 1100);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LocalMusicListActivity.this, MainActivity.class);
        intent.putExtra("LocalMusicListActivity", 1100);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void init() {
        tv_header_tv.setText("已下载");
        widget_header_share.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a one-dimension divider in the mainGrayF8 colour between rows.
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8), (int) getResources().getDimension(R.dimen.one)));
        adapter = new LocalMusicListAdapter(this);
        adapter.setNoMore(R.layout.view_no_more);
        /**
         * 条目点击监听器
         * */
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (XmPlayerManager.getInstance(LocalMusicListActivity.this).isPlaying()) {
                    return;
                }
            }
        });

        /**
         * 条目中控件点击监听器
         * */
        adapter.setListener(new MyItemClickListener<Track>() {
            @Override
            public void myClick(View view, int position, Track track) {
                // getLongExtra returns -1 when the extra is missing, and that value is still
                // passed on as the course id for the search.
                Long symposiumNo = getIntent().getLongExtra("SymposiumNo", -1);
                List<LessionBeen> mSearchList = ManagerDownLoad.getManager().searchAllOfLessionsFromDownLoadListByCourseId(symposiumNo);
                // The list is fetched again on each click, so playback and the rebuilt list both
                // reflect the current downloads rather than the adapter's contents.
                List<Track> trackList = MusicPlayer.getInstance().setPlayerWithLessionBeenListReal(mSearchList);

                // A negative position is used as a signal to replace the adapter's rows with the
                // fresh list. Clearing first stops duplicates from piling up.
                if (position < 0) {
                    adapter.clear();
                    adapter.addAll(trackList);
                    adapter.notifyDataSetChanged();
                }
                else if (position >= 0) {
                    // The index, the download URL and the track list are stored together on
                    // MusicPlayer before the player screen starts, so the index refers to this
                    // same trackList.
                    MusicPlayer.MUSIC_POSITION = position;
                    MusicPlayer.MUSIC_ID = track.getDownloadUrl();
                    MusicPlayer.getInstance().setTrackList(trackList);
                    startActivity(OutLineMusicPlayerActivity.class);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequestVo() {
        getMusicListData();
    }

    /**
     * Created as a field, the Handler uses the looper of the thread that builds the activity, so
     * message 1 runs later on that thread, after the current lifecycle call returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    Long symposiumNo = getIntent().getLongExtra("SymposiumNo", -1);
                    List<LessionBeen> mSearchList = ManagerDownLoad.getManager().searchAllOfLessionsFromDownLoadListByCourseId(symposiumNo);
                    List<Track> trackList = MusicPlayer.getInstance().setPlayerWithLessionBeenListReal(mSearchList);
                    // addAll appends without clearing, so each message 1 adds the whole download
                    // list again.
                    adapter.addAll(trackList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public void getMusicListData() {
        mHandler.sendEmptyMessage(1);
    }
}
