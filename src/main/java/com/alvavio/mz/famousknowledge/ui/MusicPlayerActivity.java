/*
 * Plays the audio of one unit inside a scrolling screen, and lets the user steer playback, change
 * speed, set a stop timer and toggle collect and praise marks. getHomeData posts
 * MusicPlayer.MUSIC_ID to the unit detail endpoint. Its success callback stores the unit, course
 * and expert beans, refills the one-item adapter, posts message 1 so the handler draws the cover
 * and mark buttons, and starts the shared MusicPlayer on a track list. The playback controls live
 * in a header view built by getHeaderView, which also fetches the XmPlayerManager and builds both
 * bottom dialog views, so it has to run before any listener touches those fields. Progress,
 * buffering and timer labels are driven by the status listener registered in lazyLoad, and the
 * static MusicPlayer fields MUSIC_ID, MUSIC_POSITION and TASK_INSTRUCTION carry state between
 * clicks, requests and callbacks.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ClassifyAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayer;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.util.DialogUtil;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicPlayerActivity extends BaseActivity {

    /*******************start 播放所需******************/
    private TextView time_start;//播放开始时间
    private TextView time_end;//播放结束时间
    private LinearLayout mToolbar;
    private ImageView mBtnPreSound;
    private ImageView mBtnNextSound;
    private ImageView mBtnPlay;
    private ImageView item_music_subtitle;//封面
    private ImageView pre_15s_sound;
    private ImageView next_15s_sound;
    private LinearLayout item_music_speed_content;
    private LinearLayout item_music_text_content;
    private LinearLayout item_music_task_content;
    private AppCompatTextView item_music_task;
    @BindView(R.id.app_include_bottom_main_ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.actv_comment)
    AppCompatTextView actv_comment;
    private AppCompatTextView actv_speed;
    @BindView(R.id.app_include_bottom_main_ll_classify)
    LinearLayout mLlClassify;
    @BindView(R.id.actv_thumbsup)
    AppCompatTextView actv_thumbsup;
    @BindView(R.id.app_include_bottom_main_ll_mine)
    LinearLayout mLlMine;
    @BindView(R.id.actv_follow)
    AppCompatTextView actv_follow;
    @BindView(R.id.app_include_bottom_main_ll_cart)
    LinearLayout mLlShoppingCart;

    /**
     * Static, so every instance of this screen shares one player handle. It is assigned in
     * getHeaderView and read by all the playback listeners, by onRestart and by the status
     * listener.
     */
    private static XmPlayerManager mPlayerManager;
    private Context mContext;
    /**
     * False while the user drags the seek bar, so onPlayProgress stops moving the thumb and does
     * not fight the drag. onStopTrackingTouch sets it back to true after seeking. The timer label
     * is also only refreshed while this is true.
     */
    private boolean mUpdateProgress = true;
    /**
     * One field shared by the speed and timer dialogs, and each opening replaces it. Every dialog
     * option calls dismiss on it, so an option only works after one of the two dialogs has been
     * created.
     */
    private Dialog dialogUtil;
    /**
     * Views
     */
    SeekBar mSeekBar;
    ProgressBar mProgress;
    View dialogview;
    View dialogTaskview;
    /**
     * These three beans stay null until the first successful getHomeData response. The handler and
     * the text-content click read them.
     */
    UnitAssemblePageResp.DataBean.UnitBean unitBean;
    UnitAssemblePageResp.DataBean.CourseBean courseBean;
    UnitAssemblePageResp.DataBean.ExpertBean expert;

    /*********************end*******************/


    /********************start 专辑列表所需****************/
    @BindView(R.id.widget_classify_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperereshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_title_marquee)
    LinearLayout ll_title_marquee;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    @BindView(R.id.actv_pagelist)
    AppCompatTextView actv_pagelist;
    @BindView(R.id.widget_classify_header_share)
    TextView widget_classify_header_share;

    /**
     * The collect and praise buttons flip their selected state and label at once, without waiting
     * for the request. Selected means marked, so a click on a selected button sends "0" and a
     * click on an unselected one sends "1". The handler later re-syncs both buttons from the
     * status the server returns.
     */
    @OnClick({R.id.app_include_bottom_main_ll_home, R.id.app_include_bottom_main_ll_classify,
            R.id.app_include_bottom_main_ll_cart, R.id.app_include_bottom_main_ll_mine, R.id.ll_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.app_include_bottom_main_ll_home:
                startActivity(MusicListActivity.class);
                break;
            case R.id.app_include_bottom_main_ll_classify:
                adapter.inputSend(-1);
                break;
            case R.id.app_include_bottom_main_ll_cart:
                if (mLlShoppingCart.isSelected()) {
                    opt_Collection("0");
                    actv_follow.setText("收藏");
                    mLlShoppingCart.setSelected(false);
                } else {
                    opt_Collection("1");
                    mLlShoppingCart.setSelected(true);
                    actv_follow.setText("取消收藏");
                }
                break;
            case R.id.app_include_bottom_main_ll_mine:
                if (mLlMine.isSelected()) {
                    opt_praiseMark("0");
                    actv_thumbsup.setText("点赞");
                    mLlMine.setSelected(false);
                } else {
                    opt_praiseMark("1");
                    mLlMine.setSelected(true);
                    actv_thumbsup.setText("取消点赞");
                }
                break;
        }
    }

    /**
     * Holds at most the single DataBean from the latest response, because getHomeData clears the
     * list before adding to it.
     */
    private List<UnitAssemblePageResp.DataBean> data = new ArrayList<>();
    private List<Track> tracks = new ArrayList<>();

    private ManagerUserOpt managerUserOpt;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_musicplayer);
    }

    @Override
    protected void setListeners() {

        // Refresh empties the list first, so if the request fails the list stays empty.
        // finishRefresh is called right after the request is started, not from its callback.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                data.clear();
                adapter.notifyDataSetChanged();
                getHomeData();
                refreshlayout.finishRefresh();
            }
        });
        // Paging is not supported on this screen, so the footer is closed straight away.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
        });

        // Chooses between pause and play from the player's own state, not from a local flag, so
        // the button stays correct if playback was changed from somewhere else.
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerManager.isPlaying()) {
                    mPlayerManager.pause();
                    mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                } else {
                    mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_pause));
                    mPlayerManager.play();
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUpdateProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks by a fraction of the track. For example, progress 30 of max 100
                // gives 0.3, which is 30 percent into the track.
                mPlayerManager.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
                mUpdateProgress = true;
            }
        });

        mBtnPreSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new track is not played here. MUSIC_ID and MUSIC_POSITION are set, and
                // getHomeData reloads the unit. Its success callback then plays the stored track
                // list at MUSIC_POSITION, because that value is no longer negative.
                if (mPlayerManager.hasPreSound()) {
                    //播放pos位置的节目；列表首尾相接，与列表循环一致
                    int size = mPlayerManager.getPlayList().size();
                    // Adding size before the modulo keeps the index non-negative. With 5 tracks
                    // and current index 0, (0 - 1 + 5) % 5 = 4, which is the last track.
                    int pos = (mPlayerManager.getCurrentIndex() - 1 + size) % size;
                    MusicPlayer.MUSIC_ID = mPlayerManager.getPlayList().get(pos).getDownloadUrl();
                    MusicPlayer.MUSIC_POSITION = pos;
                    getHomeData();
                } else {
                    Toast.makeText(MusicPlayerActivity.this, "没有更多音频", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBtnNextSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same reload path as the previous-track button. The index wraps forward:
                // with 5 tracks and current index 4, (4 + 1) % 5 = 0, which is the first track.
                if (mPlayerManager.hasNextSound()) {
                    //播放pos位置的节目；列表首尾相接，与列表循环一致
                    int pos = (mPlayerManager.getCurrentIndex() + 1) % mPlayerManager.getPlayList().size();
                    MusicPlayer.MUSIC_ID = mPlayerManager.getPlayList().get(pos).getDownloadUrl();
                    MusicPlayer.MUSIC_POSITION = pos;
                    getHomeData();
                } else {
                    Toast.makeText(MusicPlayerActivity.this, "没有更多音频", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pre_15s_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are in milliseconds, and the jump back stops at the start. For
                // example, at 8000 ms the target is -7000, which becomes 0.
                int posCurr = mPlayerManager.getPlayCurrPositon();
                int seekPos = posCurr - 15000;
                if (seekPos < 0) {
                    seekPos = 0;
                }
                mPlayerManager.seekTo(seekPos);
            }
        });

        next_15s_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump forward stops at the track length. For example, at 170000 ms of a
                // 180000 ms track the target 185000 becomes 180000.
                int posCurr = mPlayerManager.getPlayCurrPositon();
                int seekPos = posCurr + 15000;
                long duration = mPlayerManager.getDuration();
                if (seekPos > duration) {
                    seekPos = (int) duration;
                }
                mPlayerManager.seekTo(seekPos);
            }
        });
        // Both dialogs reuse the views built once in getHeaderView, so each new Dialog wraps the
        // same view and the same option listeners.
        item_music_speed_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil = DialogUtil.createRecordDialog(MusicPlayerActivity.this, dialogview, Gravity.BOTTOM,
                        R.style.dialog, 1000);
                dialogUtil.show();
            }
        });
        item_music_text_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article for the current unit. Before the first successful load, all
                // three extras are null.
                Intent intent = new Intent(MusicPlayerActivity.this, ArticleDetailActivity.class);
                intent.putExtra("unitBean", unitBean);
                intent.putExtra("courseBean", courseBean);
                intent.putExtra("expert", expert);
                startActivity(intent);
            }
        });
        item_music_task_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil = DialogUtil.createRecordDialog(MusicPlayerActivity.this, dialogTaskview, Gravity.BOTTOM,
                        R.style.dialog, 1000);
                dialogUtil.show();
            }
        });
    }

    /**
     * lazyLoad gives this adapter a header that holds all the playback controls, so the controls
     * scroll together with the list.
     */
    final ClassifyAdapter adapter = new ClassifyAdapter();

    @Override
    protected void initRequestVo() {

    }


    @Override
    protected void init() {
        // The padding keeps the title row below the status bar once immersive mode is on. The
        // share control is set to INVISIBLE rather than GONE, so it still takes up its space.
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, ll_title_marquee);
        widget_classify_header_share.setVisibility(View.INVISIBLE);
        lazyLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * If the player is playing, the pause icon is shown and the unit is reloaded. If it is not
     * playing and AppManager reports a MusicPlayerActivity as the activity before, only the play
     * icon is set and nothing is reloaded. In every other case the unit is fetched again and a
     * visit mark of "1" is sent.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPlayerManager.isPlaying()) {
            mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_pause));
        } else {
            if (AppManager.getAppManager().currentBeforeActivity() instanceof MusicPlayerActivity) {
                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                return;
            }
        }
        getHomeData();
        opt_Mark("1");
    }

    /**
     * Handles only message 1, which the getHomeData success callback sends after it assigns
     * unitBean, so unitBean is set here. A status of 0 means not marked and any other value
     * selects the button, matching the toggles in onViewClicked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String headImgUrl = unitBean.getHeadImgUrl();
                if (!TextUtils.isEmpty(headImgUrl)) {
                    Glide.with(mContext.getApplicationContext())//使用ApplicationContext
                            .load(headImgUrl)
                            .dontAnimate()
                            .into(item_music_subtitle);
                }
                if (unitBean.getCollectStatus() == 0) {
                    actv_follow.setText("收藏");
                    mLlShoppingCart.setSelected(false);
                } else {
                    mLlShoppingCart.setSelected(true);
                    actv_follow.setText("取消收藏");
                }

                if (unitBean.getPraiseStatus() == 0) {
                    actv_thumbsup.setText("点赞");
                    mLlMine.setSelected(false);
                } else {
                    mLlMine.setSelected(true);
                    actv_thumbsup.setText("取消点赞");
                }
            }
        }
    };

    /**
     * The key "no" carries MusicPlayer.MUSIC_ID, which the previous and next buttons set from a
     * track's download URL. The response replaces the beans and the list. Playback starts only
     * when MusicPlayer.PLAYER_STATE is true; otherwise a dialog is shown.
     */
    private void getHomeData() {

        Map<String, String> map = new HashMap<>();
        map.put("no", MusicPlayer.MUSIC_ID);

        new ManagerMusicPlayer(this) {
            @Override
            public void success(UnitAssemblePageResp resp) {
                unitBean = resp.getData().getUnit();
                courseBean = resp.getData().getCourse();
                expert = resp.getData().getExpert();
                marqueeView.startWithText(unitBean.getUnitTitle());
                mHandler.sendEmptyMessage(1);
                data.clear();
                data.add(resp.getData());
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
                if (MusicPlayer.PLAYER_STATE) {
                    //未指定播放位置时按当前单元重建播放列表，否则沿用已有列表
                    if (MusicPlayer.MUSIC_POSITION < 0) {
                        // When MUSIC_POSITION is negative, the saved position (default 0) is
                        // copied into it, and a new list is built from the unit and played from
                        // index 0. After that the field is no longer negative unless the saved
                        // value was, so later loads replay the stored list at MUSIC_POSITION
                        // instead of rebuilding it.
                        MusicPlayer.MUSIC_POSITION = SharedPrefUtil.getInt(MusicPlayerActivity.this, "LAST_PALY_POSITION", 0);
                        tracks = MusicPlayer.getInstance().setPlayListByUnit(unitBean);
                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, 0);
                    } else {
                        tracks = MusicPlayer.getInstance().getTrackList();
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                    }
                    // Hands the whole response to the shared player once the list has started.
                    MusicPlayer.getInstance().setUnitAssemblePageResp(resp);

                } else {
                    //播放器异常,失败后操作
                    showDialog("播放器又在偷懒");
                }
            }

            // Failures are ignored. The screen keeps the data it had (none after a refresh).
            @Override
            public void failure(String error) {
            }
        }.excute("https://api.example/api/app/v1/course/unitAssembleDetail", map);
    }

    /**
     * Every item spans all 6 grid columns, so the grid behaves as a single-column list. The header
     * is attached before the first getHomeData call, so the cover view the handler fills already
     * exists. The status listener is registered here and nowhere else.
     */
    public void lazyLoad() {
        managerUserOpt = new ManagerUserOpt(this) {
        };
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        mRecyclerView.setLayoutManager(manager);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 6;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setHeaderView(getHeaderView(mRecyclerView));
        MusicPlayer.getInstance().addRTPlayerStatusListener(rtiXmPlayerStatusListener);
        getHomeData();
        opt_Mark("1");
    }


    /**
     * Reports a visit for the current MUSIC_ID with record type "1". Both callbacks are empty, so
     * the result is ignored.
     */
    private void opt_Mark(String markValue) {
        Map map = new HashMap();
        map.put("markValue", markValue);
        map.put("recordNo", MusicPlayer.MUSIC_ID + "");
        map.put("recordType", "1");
        managerUserOpt.excuteVisitMark("https://api.example/api/app/v1/opt/visitMark", map)
                .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void failure(String error) {

                    }
                });
    }

    /**
     * Sends the same request shape as opt_Mark, but to the collect endpoint. On failure, an error
     * containing "A0013" opens the login screen. Other failures leave the already toggled button
     * as it is.
     */
    private void opt_Collection(String markValue) {
        Map map = new HashMap();
        map.put("markValue", markValue);
        map.put("recordNo", MusicPlayer.MUSIC_ID + "");
        map.put("recordType", "1");
        managerUserOpt.excuteVisitMark("https://api.example/api/app/v1/opt/collectMark", map)
                .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void failure(String error) {
                        if (error.contains("A0013")) {
                            startActivity(new Intent(MusicPlayerActivity.this, LoginActivity.class));
                        }
                    }
                });
    }

    /**
     * The praise counterpart of opt_Collection, with the same "A0013" rule on failure.
     */
    private void opt_praiseMark(String markValue) {
        Map map = new HashMap();
        map.put("markValue", markValue);
        map.put("recordNo", MusicPlayer.MUSIC_ID + "");
        map.put("recordType", "1");
        managerUserOpt.excuteVisitMark("https://api.example/api/app/v1/opt/praiseMark", map)
                .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void failure(String error) {
                        if (error.contains("A0013")) {
                            startActivity(new Intent(MusicPlayerActivity.this, LoginActivity.class));
                        }
                    }
                });
    }

    /**
     * Inflated against the list's parent with attachToRoot false, so the layout params are
     * resolved while the adapter does the attaching. Besides binding the controls, it assigns
     * mContext and mPlayerManager and builds both dialog views. This is the only place those
     * fields are set.
     */
    private View getHeaderView(RecyclerView recyclerView) {
        View view = LayoutInflater.from(this).inflate(R.layout.widget_include_classify_header,
                (ViewGroup) recyclerView.getParent(), false);
        mToolbar = view.findViewById(R.id.toolbar);
        item_music_subtitle = mToolbar.findViewById(R.id.item_music_subtitle);
        mBtnPreSound = mToolbar.findViewById(R.id.pre_sound);
        mBtnPlay = mToolbar.findViewById(R.id.play_or_pause);
        mBtnNextSound = mToolbar.findViewById(R.id.next_sound);
        mSeekBar = mToolbar.findViewById(R.id.seek_bar);
        mProgress = mToolbar.findViewById(R.id.buffering_progress);
        pre_15s_sound = mToolbar.findViewById(R.id.pre_15s_sound);
        next_15s_sound = mToolbar.findViewById(R.id.next_15s_sound);
        item_music_speed_content = mToolbar.findViewById(R.id.item_music_speed_content);
        item_music_text_content = mToolbar.findViewById(R.id.item_music_text_content);
        item_music_task_content = mToolbar.findViewById(R.id.item_music_task_content);
        actv_speed = mToolbar.findViewById(R.id.actv_speed);
        item_music_task = mToolbar.findViewById(R.id.item_music_task);

        mContext = this;
        mPlayerManager = XmPlayerManager.getInstance(mContext);
        time_start = mToolbar.findViewById(R.id.time_start);
        time_end = mToolbar.findViewById(R.id.time_end);
        initPlayerFucView();

        initPlayerFucTaskView();
        return view;
    }

    /**
     * Each option sets MusicPlayer.TASK_INSTRUCTION, which onPlayProgress reads to drive the timer
     * label. Code 5 is 15 minutes, 4 is 30, 3 is 60, 2 is tied to the end of the current track,
     * and 1 resets the label. For code 5, countDown holds the end time. For codes 4 and 3 it holds
     * the start time, and onPlayProgress measures the elapsed time from it.
     */
    private View initPlayerFucTaskView() {
        dialogTaskview = LayoutInflater.from(this).inflate(R.layout.reader_tts_task_selector_layout, null);
        final TextView textView0_7 = dialogTaskview.findViewById(R.id.speedTextView0_7);
        final TextView textView1 = dialogTaskview.findViewById(R.id.speedTextView1);
        final TextView textView1_1 = dialogTaskview.findViewById(R.id.speedTextView1_1);
        final TextView textView1_2 = dialogTaskview.findViewById(R.id.speedTextView1_2);
        final TextView textView3 = dialogTaskview.findViewById(R.id.speedTextView3);
        TextView cancelView = dialogTaskview.findViewById(R.id.cancel_view);


        textView0_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countDown is the deadline here, for example now + 900000 ms, and progress case 5
                // counts down to it.
                MusicPlayer.getInstance().countDown = System.currentTimeMillis() + 15 * 60 * 1000;
                mPlayerManager.pausePlayInMillis(System.currentTimeMillis() + 15 * 60 * 1000);
                dialogUtil.dismiss();
                MusicPlayer.TASK_INSTRUCTION = 5;
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countDown is the start time here. Progress case 4 subtracts it from now and
                // compares the result with 1800000 ms.
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                mPlayerManager.pausePlayInMillis(System.currentTimeMillis() + 30 * 60 * 1000);
                MusicPlayer.TASK_INSTRUCTION = 4;
                dialogUtil.dismiss();
            }
        });
        textView1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                mPlayerManager.pausePlayInMillis(System.currentTimeMillis() + 60 * 60 * 1000);
                MusicPlayer.TASK_INSTRUCTION = 3;
                dialogUtil.dismiss();
            }
        });
        textView1_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                // The pause argument -1 is paired with code 2, and onPlayProgress then checks that
                // code against the end of the track.
                mPlayerManager.pausePlayInMillis(-1);
                MusicPlayer.TASK_INSTRUCTION = 2;
                dialogUtil.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 makes the next progress tick reset the label to "定时" and clear the code
                // to 0.
                mPlayerManager.pausePlayInMillis(0);
                MusicPlayer.TASK_INSTRUCTION = 1;
                dialogUtil.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismiss();
            }
        });

        return dialogTaskview;
    }

    /**
     * Each option sets the player tempo and a matching label. The option ids, as they stand, map
     * in order to 0.5, 1, 1.25, 1.5 and 2. For example, 1.25f shows "x1.25", and 1 shows "正常".
     */
    private View initPlayerFucView() {
        dialogview = LayoutInflater.from(this).inflate(R.layout.reader_tts_speed_selector_layout, null);
        final TextView textView0_7 = dialogview.findViewById(R.id.speedTextView0_7);
        final TextView textView1 = dialogview.findViewById(R.id.speedTextView1);
        final TextView textView1_1 = dialogview.findViewById(R.id.speedTextView1_1);
        final TextView textView1_2 = dialogview.findViewById(R.id.speedTextView1_2);
        final TextView textView3 = dialogview.findViewById(R.id.speedTextView3);
        TextView cancelView = dialogview.findViewById(R.id.cancel_view);


        textView0_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.setTempo(0.5f);
                dialogUtil.dismiss();
                actv_speed.setText("x0.5");
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.setTempo(1);
                dialogUtil.dismiss();
                actv_speed.setText("正常");
            }
        });
        textView1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.setTempo(1.25f);
                dialogUtil.dismiss();
                actv_speed.setText("x1.25");
            }
        });
        textView1_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.setTempo(1.5f);
                dialogUtil.dismiss();
                actv_speed.setText("x1.5");
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.setTempo(2f);
                dialogUtil.dismiss();
                actv_speed.setText("x2");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismiss();
            }
        });

        return dialogview;
    }

    /**
     * 播放状态监听器
     */
    String startTime = "";
    /**
     * Together with startTime, holds the last formatted position and duration from onPlayProgress.
     */
    String endTime = "";
    /**
     * Registered with MusicPlayer in lazyLoad. Buffering disables the seek bar and shows the
     * spinner. onBufferingStop and onSoundPrepared both re-enable the bar and hide the spinner.
     */
    MusicPlayer.RTIXmPlayerStatusListener rtiXmPlayerStatusListener = new MusicPlayer.RTIXmPlayerStatusListener() {
        @Override
        public void onSoundSwitch(PlayableModel curModel) {
            //切换sound时更新标题
            updateButton_Title(curModel);
        }

        // Casts the model to Track to read its title, so it expects Track models.
        private void updateButton_Title(PlayableModel model) {
            String title = "";
            title = title + ((Track) model).getTrackTitle();
            marqueeView.startWithText(title);
        }

        @Override
        public void onBufferingStart() {
            //缓冲开始
            mSeekBar.setEnabled(false);
            mProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBufferingStop() {
            //缓冲结束
            mSeekBar.setEnabled(true);
            mProgress.setVisibility(View.GONE);
        }

        @Override
        public void onBufferProgress(int progress) {
            //缓冲进度
            mSeekBar.setSecondaryProgress(progress);
        }

        @Override
        public void onPlayStart() {
            // Sets the icon from the player's real state when playback starts.
            if (mPlayerManager.isPlaying()) {
                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_pause));
            } else {
                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
            }
        }

        @Override
        public void onPlayProgress(int position, int duration) {
            // Position and duration arrive in milliseconds, and the time labels update on every
            // tick even while the user drags the seek bar.
            startTime = TimeUtil.formatTime(position);
            endTime = TimeUtil.formatTime(duration);
            String remainTime = TimeUtil.formatTime(duration - position);
            time_start.setText(startTime);
            time_end.setText(endTime);
            if (mUpdateProgress) {
                // A zero duration skips both the bar and the timer label, and it also prevents a
                // division by zero below.
                if (duration != 0) {
                    // Dividing by a float keeps the fraction until the cast truncates it. For
                    // example, 45000 * 100 / 180000.0 = 25.
                    mSeekBar.setProgress((int) (position * 100 / (float) duration));
                    switch (MusicPlayer.TASK_INSTRUCTION) {
                        case 1:
                            item_music_task.setText("定时");
                            MusicPlayer.TASK_INSTRUCTION = 0;
                            break;
                        case 2:
                            // Within the last second of the track, for example 179200 ms of 180000
                            // ms, the screen resets to a stopped look and the code is cleared.
                            // Before that point the label reads "当前".
                            if (position >= duration - 1000) {
                                mSeekBar.setProgress(0);
                                time_start.setText("00:00");
                                item_music_task.setText("定时");
                                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                                MusicPlayer.TASK_INSTRUCTION = 0;
                            } else {
                                item_music_task.setText("当前");
                            }
                            break;
                        case 3:
                            // Elapsed time is counted from the start time stored in countDown. For
                            // example, 20 minutes after the start the elapsed time is 1200000 ms,
                            // and the label shows formatTime(2400000). Past 3600000 ms the label
                            // resets and the play icon is shown.
                            long hourElapsed = System.currentTimeMillis() - MusicPlayer.getInstance().countDown;
                            if (hourElapsed > 3600 * 1000) {
                                item_music_task.setText("定时");
                                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                                MusicPlayer.TASK_INSTRUCTION = 0;
                            } else {
                                item_music_task.setText("" + TimeUtil.formatTime(3600 * 1000 - hourElapsed));
                            }
                            break;
                        case 4:
                            // Works like code 3, but with an 1800000 ms window.
                            long halfHourElapsed = System.currentTimeMillis() - MusicPlayer.getInstance().countDown;
                            if (halfHourElapsed > 1800 * 1000) {
                                item_music_task.setText("定时");
                                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                                MusicPlayer.TASK_INSTRUCTION = 0;
                            } else {
                                item_music_task.setText("" + TimeUtil.formatTime(1800 * 1000 - halfHourElapsed));
                            }
                            break;
                        case 5:
                            // Code 5 stored the deadline, so the time left is the deadline minus
                            // now. A negative value means the time is up.
                            long quarterHourLeft = MusicPlayer.getInstance().countDown - System.currentTimeMillis();
                            if (quarterHourLeft < 0) {
                                item_music_task.setText("定时");
                                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                                MusicPlayer.TASK_INSTRUCTION = 0;
                            } else {
                                item_music_task.setText("" + TimeUtil.formatTime(quarterHourLeft));
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void onSoundPrepared() {
            // The track is ready to play, so seeking is allowed again and the buffering spinner is
            // hidden.
            mSeekBar.setEnabled(true);
            mProgress.setVisibility(View.GONE);
        }

    };


}
