/*
 * Shows the audio track list held by the MusicPlayer singleton and lets the user pick a track,
 * change the play mode and flip the list order. init reads the stored play mode and order through
 * SharedPrefUtil to set the labels, and fills the adapter from MusicPlayer's track list. It also
 * registers a receiver that redraws the list when a "broad_music_switch_listener" broadcast
 * arrives. The adapter reports a record through a callback, and the order toggle passes that
 * record to MusicPlayer's sort. The refresh and load-more listeners only close their indicators,
 * and onDestroy unregisters the receiver that init registered.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.MusicListAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBean;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class MusicListActivity extends BaseActivity {

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;


    //循环模式和列表排序
    @BindView(R.id.ll_loop_play)
    LinearLayout ll_loop_play;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.iv_loop_play)
    ImageView iv_loop_play;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_loop_play)
    TextView tv_loop_play;

    /**
     * Created and registered in init, unregistered in onDestroy.
     */
    BroadcastReceiver receiver;
    public MusicListAdapter adapter;


    //列表排序默认正序
    int sort;

    /***
     * 音频列表List<Track>,以及适配当前音频播放
     */
    List<Track> list;
    /**
     * Set only by the adapter's callback and null until the adapter calls it; the order toggle
     * passes it to MusicPlayer's sort.
     */
    private MusicRecordsBean musicRecordsBean;


    /**
     * Turns message codes into the play-mode icon and label: 1 is sequential play, 2 list loop, 3
     * single loop. The codes differ from the player's mode numbers; init and onViewClicked map
     * mode 3 to 1, 2 to 2 and 4 to 3, and any other code changes nothing.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    iv_loop_play.setBackground(getDrawable(R.mipmap.sequential_play));
                    tv_loop_play.setText("顺序播放");
                    break;
                case 2:
                    iv_loop_play.setBackground(getDrawable(R.mipmap.loop_play));
                    tv_loop_play.setText("列表循环");
                    break;
                case 3:
                    iv_loop_play.setBackground(getDrawable(R.mipmap.single_play));
                    tv_loop_play.setText("单个循环");
                    break;
            }
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_musiclist);
    }

    //setListeners()方法中，添加刷新和加载监听器
    @Override
    protected void setListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Nothing is reloaded; the indicator is only closed.
                refreshlayout.finishRefresh();
            }
        });


        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
        });
    }


    @OnClick({R.id.ll_header_back, R.id.ll_loop_play, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            //循环播放，列表循环-->单个循环-->顺序播放
            case R.id.ll_loop_play:
                // PLAY_MODEL defaults to 2, the list loop the player is set to on connect. The mode
                // cycles 2 → 4 → 3 → 2, and each branch shows the label of the new mode. For
                // example, a stored 2 sets mode 4 and shows single loop. Any other stored value
                // changes nothing.
                int playModel = SharedPrefUtil.getInt(this, "PLAY_MODEL", 2);
                if (playModel == 2) {
                    MusicPlayer.getInstance().setPlayMode(4);
                    handler.sendEmptyMessage(3);

                } else if (playModel == 3) {
                    MusicPlayer.getInstance().setPlayMode(2);
                    handler.sendEmptyMessage(2);
                } else if (playModel == 4) {
                    MusicPlayer.getInstance().setPlayMode(3);
                    handler.sendEmptyMessage(1);
                }

                break;
            //播放列表正序，倒序
            case R.id.ll_order:
                // The stored order chooses the other order: for 1 the rows come from sort(..., 2)
                // and are labelled 倒序 (reverse), for 2 from sort(..., 1) labelled 正序 (forward).
                // Any other value leaves the adapter empty after the clear.
                sort = SharedPrefUtil.getInt(this, "MUSIC_SORT", 1);
                // The adapter is emptied first so the sorted rows replace the old ones instead of
                // following them.
                adapter.clear();
                if (sort == 1) {
                    tv_order.setText("倒序");
                    adapter.addAll(MusicPlayer.getInstance().sort(musicRecordsBean, 2));

                }
                if (sort == 2) {
                    tv_order.setText("正序");
                    adapter.addAll(MusicPlayer.getInstance().sort(musicRecordsBean, 1));
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void init() {
        tv_header_tv.setText("音频列表");
        // 显示播放器当前的模式：2 列表循环，4 单个循环，3 顺序播放
        int playModel = SharedPrefUtil.getInt(this, "PLAY_MODEL", 2);
        // For example, a stored mode 3 posts message 1 and shows sequential play; any value other
        // than 3 or 4 shows list loop.
        handler.sendEmptyMessage(playModel == 4 ? 3 : playModel == 3 ? 1 : 2);
        widget_header_share.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8), (int) getResources().getDimension(R.dimen.one)));
        adapter = new MusicListAdapter(this);
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's download URL and position become MusicPlayer's current id and
                // index, and playback of list starts from that index.
                MusicPlayer.MUSIC_ID = adapter.getAllData().get(position).getDownloadUrl();
                MusicPlayer.MUSIC_POSITION = position;
                MusicPlayer.getInstance().playList(list, MusicPlayer.MUSIC_POSITION, MusicPlayer.MUSIC_ID);
                // Redraws the rows so they pick up the newly chosen track.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setMusicListAdapterCurrentMusicStateInter(new MusicListAdapter.MusicListAdapterCurrentMusicStateInter() {
            @Override
            public void change(MusicRecordsBean musicRecordsBean) {
                // Stores the adapter's record for the order toggle to pass to sort.
                MusicListActivity.this.musicRecordsBean = musicRecordsBean;
            }
        });
        recyclerView.setAdapter(adapter);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this action is handled, and it is also the only action the filter in
                // registerBroadcast adds.
                if (TextUtils.equals(intent.getAction(), "broad_music_switch_listener")) {
                    //改变列表文件id,播放状态
                    adapter.notifyDataSetChanged();
                }
            }
        };
        registerBroadcast(receiver);

        // list keeps the player's track list and is what playList receives when a row is tapped.
        list = MusicPlayer.getInstance().getTrackList();
        adapter.addAll(list);
        sort = SharedPrefUtil.getInt(this, "MUSIC_SORT", 1);
        // At start 1 is labelled 正序 (forward) and 2 倒序 (reverse); any other value leaves the label
        // as it is.
        if (sort == 1) {
            tv_order.setText("正序");
        }
        if (sort == 2) {
            tv_order.setText("倒序");
        }
        adapter.notifyDataSetChanged();
    }

    private void registerBroadcast(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_music_switch_listener");
        // Registered on this activity, so it must be unregistered in onDestroy before the activity
        // goes away.
        registerReceiver(receiver, intentFilter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from init; it runs after the base class teardown.
        unregisterReceiver(receiver);
    }
}
