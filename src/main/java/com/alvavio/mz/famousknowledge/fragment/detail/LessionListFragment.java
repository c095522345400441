/*
 * Shows the course units as a paged list of audio tracks and drives the shared MusicPlayer from a
 * header row that holds a play/pause toggle and an order toggle. lazyInitView builds the adapter
 * and header, then courseAssembleDetail loads page 1, and each time the "more" footer appears the
 * next page is requested. Each unit in a response becomes a Track that is appended to tracks, and
 * after each page the whole list is passed to MusicPlayer.setTrackList. isPlay mirrors the header
 * toggle and is updated by clicks, by onResume and by the load callback. A receiver registered in
 * initData and removed in onDestroy refreshes the rows.
 */
package com.alvavio.mz.famousknowledge.fragment.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LessionListDetailAdapter;
import com.alvavio.mz.famousknowledge.been.resp.UnitPageResp;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBean;
import com.alvavio.mz.famousknowledge.manager.ManagerUnitPage;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.ui.MusicPlayerActivity;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程表
 */
public class LessionListFragment extends LazyFragment {
    @BindView(R.id.item_list)
    EasyRecyclerView recyclerView;
    public LessionListDetailAdapter adapter;
    /**
     * Next page to request, starting at 1; it is raised before a footer-triggered load and lowered
     * again if that load fails.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 20;
    /**
     * Holds only the units of the most recent response, because each success replaces it.
     */
    public List<UnitPageResp.DataBean.UnitListBean> dataBean = new ArrayList<>();
    LinearLayout ll_continue_paly;
    LinearLayout ll_order;
    /**
     * Order flag read from the MUSIC_SORT preference (default 1); the code handles the values 1
     * and 2.
     */
    int sort;
    AppCompatImageView aciv_continue_paly;
    AppCompatTextView actv_order, actv_continue_paly;
    BroadcastReceiver broadcastReceiver;
    /**
     * True while the header shows the pause state; the continue-play click uses it to choose
     * between stopping and starting playback.
     */
    private boolean isPlay = false;
    /**
     * Supplied by the adapter's state callback; its symposium position is where playback restarts,
     * and it is passed to MusicPlayer.sort.
     */
    public MusicRecordsBean musicRecordsBean;
    /**
     * Grows across pages and is cleared only when page 1 loads, so it holds every unit loaded so
     * far.
     */
    List<Track> tracks = new ArrayList<>();

    public static LessionListFragment getInstance() {
        LessionListFragment fragment = new LessionListFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the previous activity is a DetailActivity. In that case the rows are
        // replaced with the player's current track list, so a reordering or later pages made
        // elsewhere show up here.
        if (AppManager.getAppManager().currentBeforeActivity() instanceof DetailActivity) {
            if (adapter != null) {
                // If playback stopped while the fragment was hidden, the header is reset to the
                // "continue playing" state.
                if (!MusicPlayer.getInstance().isPlaying()) {
                    isPlay = false;
                    aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.continueplay));
                    actv_continue_paly.setText("继续播放");
                }
                adapter.clear();
                adapter.addAll(MusicPlayer.getInstance().getTrackList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_common_recyclerview;
    }


    @Override
    protected void initData() {
        // Every broadcast just redraws the rows so that each row's play indicator follows the
        // player; the intent's contents are not read.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                adapter.notifyDataSetChanged();
            }
        };
        registerBroadcast(broadcastReceiver);
    }

    private void registerBroadcast(BroadcastReceiver broadcast) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_music_play_listener");
        // Registered on the hosting activity, not on the fragment, which is why onDestroy must
        // unregister it from mActivity.
        mActivity.registerReceiver(broadcast, filter);
    }

    @Override
    public void lazyInitView(View view, Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(mActivity, R.color.mainGrayF8), (int) mActivity.getResources().getDimension(R.dimen.eight)));
        adapter = new LessionListDetailAdapter(mActivity);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks while the adapter is empty, since position could not index any
                // data.
                if (adapter.getAllData().size() <= 0) {
                    return;
                }
                aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.suspend));
                actv_continue_paly.setText("暂停播放");
                isPlay = true;
                // getDownloadUrl holds the unit's "no" (set while loading), so MUSIC_ID identifies
                // the unit, not a URL.
                MusicPlayer.MUSIC_ID = adapter.getAllData().get(position).getDownloadUrl();
                MusicPlayer.MUSIC_POSITION = position;
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                mActivity.startActivity(intent);
            }
        });
        adapter.setLessionListDetailAdapterCurrentMusicStateInter(new LessionListDetailAdapter.LessionListDetailAdapterCurrentMusicStateInter() {
            @Override
            public void change(MusicRecordsBean musicRecordsBeans) {
                musicRecordsBean = musicRecordsBeans;
            }
        });
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_lession_header, recyclerView, false);
            }

            @Override
            public void onBindView(View headerView) {
                ll_continue_paly = (LinearLayout) headerView.findViewById(R.id.ll_continue_paly);
                ll_order = (LinearLayout) headerView.findViewById(R.id.ll_order);
                aciv_continue_paly = (AppCompatImageView) headerView.findViewById(R.id.aciv_continue_paly);
                actv_order = (AppCompatTextView) headerView.findViewById(R.id.actv_order);
                actv_continue_paly = (AppCompatTextView) headerView.findViewById(R.id.actv_continue_paly);
                ll_continue_paly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When playing, stops the player and flips the header to "继续播放". Otherwise
                        // it plays tracks from the recorded symposium position, or from index 0
                        // when no record exists.
                        if (isPlay) {
                            isPlay = false;
                            MusicPlayer.getInstance().stop();
                            aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.continueplay));
                            actv_continue_paly.setText("继续播放");
                            adapter.notifyDataSetChanged();
                        } else {
                            isPlay = true;
                            aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.suspend));
                            actv_continue_paly.setText("暂停播放");
                            if (musicRecordsBean == null) {
                                MusicPlayer.getInstance().playList(tracks, 0);
                            } else {
                                MusicPlayer.getInstance().playList(tracks, musicRecordsBean.getSymposiumPosition());
                            }
                        }
                    }
                });
                ll_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the stored order and asks MusicPlayer.sort for the opposite one.
                        // With a stored 1 it requests 2 and labels the button "倒序"; with 2 it
                        // requests 1 and labels it "正序". The rows are replaced with the result.
                        sort = SharedPrefUtil.getInt(getActivity(), "MUSIC_SORT", 1);
                        adapter.clear();
                        if (musicRecordsBean != null) {
                            Log.e("sdfsdf", musicRecordsBean.getLastMusicPlayRecordNo() + "**************" + musicRecordsBean.getSymposiumNo());
                        }
                        if (sort == 1) {
                            actv_order.setText("倒序");
                            adapter.addAll(MusicPlayer.getInstance().sort(musicRecordsBean, 2));
                        }
                        if (sort == 2) {
                            actv_order.setText("正序");
                            adapter.addAll(MusicPlayer.getInstance().sort(musicRecordsBean, 1));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Sets the initial label from the stored order: 1 shows "正序" and 2 shows "倒序".
                sort = SharedPrefUtil.getInt(getActivity(), "MUSIC_SORT", 1);
                if (sort == 1) {
                    actv_order.setText("正序");
                }
                if (sort == 2) {
                    actv_order.setText("倒序");
                }
            }
        });
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // The page number is increased before the request, so a failed request has to
                // lower it again (see failure).
                PAGE = PAGE + 1;
                courseAssembleDetail();
            }

            @Override
            public void onMoreClick() {
            }
        });
        recyclerView.setAdapter(adapter);
        courseAssembleDetail();
    }

    private void changeState() {
        // Maps MusicPlayer.PLAY_STATE to the header icon and text: 0 and 2 show the pause state, 1
        // shows "continue playing", and any other value leaves the header as it is.
        if (MusicPlayer.PLAY_STATE == 2) {
            aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.suspend));
            actv_continue_paly.setText("暂停播放");
        } else if (MusicPlayer.PLAY_STATE == 1) {
            aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.continueplay));
            actv_continue_paly.setText("继续播放");
        } else if (MusicPlayer.PLAY_STATE == 0) {
            aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.suspend));
            actv_continue_paly.setText("暂停播放");
        }
    }

    //课程表
    private void courseAssembleDetail() {
        Map map = new HashMap<>();
        String unitNo = mActivity.getIntent().getStringExtra("unitNo");
        String no = mActivity.getIntent().getStringExtra("no");
        // If the intent has no unitNo, the course is requested by its "no" under the courseNo key.
        // Otherwise the unitNo is sent under the key "no".
        if (TextUtils.isEmpty(unitNo)) {
            map.put("courseNo", "" + no);
        } else {
            map.put("no", "" + unitNo);
        }
        map.put("page", "" + PAGE);
        map.put("pageSize", "" + PAGE_SIZE);
        new ManagerUnitPage(mActivity) {
            @Override
            public void success(UnitPageResp resp) {
                dataBean = resp.getData().getUnitList();
                Track currentTrack = MusicPlayer.getInstance().getTrack();
                // The first page replaces the list and a next page is appended, so tracks holds
                // every loaded unit and dataBean only this page. The player is given these same
                // tracks.
                if (PAGE == 1) {
                    tracks.clear();
                }
                // Remembers where this page starts in tracks so that only its new entries are
                // added to the adapter.
                int from = tracks.size();
                for (UnitPageResp.DataBean.UnitListBean unitBean : dataBean) {
                    Track track = new Track();
                    track.setKind("track");
                    track.setCreatedAt(unitBean.getCreateTime());
                    track.setDuration(unitBean.getDuration());
                    track.setPlayUrl64(unitBean.getFileUrl());
                    track.setTrackTitle(unitBean.getUnitTitle());
                    // Gives a negative id equal to minus the absolute value of the title's
                    // hashCode. A hash of 5 or -5 both give -5, and even Integer.MIN_VALUE stays
                    // negative, so the id is never positive.
                    track.setDataId(-Math.abs(track.getTrackTitle().hashCode() * (-1)));
                    track.setCoverUrlLarge(unitBean.getCourseHeadImgUrl());
                    track.setCanDownload(true);
                    track.setPlaySize64m4a("" + unitBean.getFileSize());
                    track.setTrackTags("" + unitBean.getCourseTitle());
                    track.setTrackIntro("" + unitBean.getCourseAbstract());
                    track.setRadioName(unitBean.getCourseNo());
                    track.setCoverUrlSmall(unitBean.getCourseHeadImgUrl());
                    // The unit's "no" is stored as the download URL; the current-track match below
                    // and the item click both read it back from there.
                    track.setDownloadUrl(unitBean.getNo());
                    // When this unit is the player's current track and it is still playing, the
                    // header switches to the pause state. The change is posted with runOnUiThread
                    // so the views are touched on the main thread.
                    if (currentTrack != null && currentTrack.getDownloadUrl().equals(unitBean.getNo())) {
                        if (MusicPlayer.getInstance().isPlaying()) {
                            isPlay = true;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    aciv_continue_paly.setBackground(mActivity.getResources().getDrawable(R.mipmap.suspend));
                                    actv_continue_paly.setText("暂停播放");
                                }
                            });
                        }
                    }
                    tracks.add(track);
                }
                MusicPlayer.getInstance().setTrackList(tracks);
                // Adds only this page's slice. For example, a first page of 20 gives from = 0 and
                // adds entries 0–19; a second page of 20 gives from = 20 and adds entries 20–39.
                adapter.addAll(tracks.subList(from, tracks.size()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String error) {
                // a page that did not come is asked for again when the footer shows next
                if (PAGE > 1) {
                    PAGE--;
                }
            }
        }.excute("https://api.example/api/app/v1/course/unitPage", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(broadcastReceiver);
    }
}
