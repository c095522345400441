/*
 * Audio player screen driven by the shared MusicPlayer singleton. init obtains the player,
 * registers a status listener and builds two bottom-dialog views, one for playback speed and one
 * for a sleep timer. It then posts a message whose handler loads the cover and starts the player's
 * track list at MusicPlayer.MUSIC_POSITION. Button clicks call into the player, and the status
 * listener pushes progress, buffering and track changes back into the views. The timer state lives
 * in static MusicPlayer.TASK_INSTRUCTION and the player's countDown: a dialog choice sets both,
 * and each progress tick reads them to show the remaining time or to reset the label once the
 * timer has run out.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.util.DialogUtil;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * 音频播放页，含倍速选择与定时关闭
 */
public class OutLineMusicPlayerActivity extends BaseActivity {
    @BindView(R.id.next_15s_sound)
    ImageView mBtnNextSound;
    @BindView(R.id.pre_15s_sound)
    ImageView mBtnPreSound;
    @BindView(R.id.play_or_pause)
    ImageView mBtnPlay;
    @BindView(R.id.item_music_subtitle)
    ImageView item_music_subtitle;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.time_end)
    TextView time_end;
    @BindView(R.id.time_start)
    TextView time_start;
    @BindView(R.id.pre_sound)
    ImageView pre_sound;
    @BindView(R.id.next_sound)
    ImageView next_sound;
    @BindView(R.id.actv_speed)
    AppCompatTextView actv_speed;
    @BindView(R.id.item_music_task)
    AppCompatTextView item_music_task;
    MusicPlayer musicPlayer;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    @BindView(R.id.widget_classify_header_share)
    TextView widget_classify_header_share;
    @BindView(R.id.buffering_progress)
    ProgressBar mProgress;
    @BindView(R.id.item_music_speed_content)
    LinearLayout item_music_speed_content;
    @BindView(R.id.item_music_task_content)
    LinearLayout item_music_task_content;

    /**
     * False while the user drags the seek bar, so progress ticks do not move the thumb out from
     * under the finger.
     */
    private boolean mUpdateProgress = true;

    /**
     * Both dialog contents are inflated once in init and reused; dialogUtil always holds the last
     * dialog shown, which every option handler dismisses.
     */
    View dialogview;
    View dialogTaskview;
    Dialog dialogUtil;
    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_outline_music);
    }

    /**
     * Last formatted position and duration from onPlayProgress.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void setListeners() {
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the player's real state rather than the icon; onPlayStart sets the icon
                // again when playback actually starts.
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                    mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                } else {
                    mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_pause));
                    musicPlayer.play();
                }
            }
        });
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Paired with onStopTrackingTouch, which turns updates back on after seeking.
                mUpdateProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The float cast avoids integer division; with progress 40 and max 100 the player
                // seeks to 0.4 of the track instead of 0.
                musicPlayer.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
                mUpdateProgress = true;
            }
        });
        pre_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list does not wrap around, so at either end the user gets a toast instead.
                if (musicPlayer.hasPreSound()) {
                    musicPlayer.playPre();
                } else {
                    showToast("没有更多音频");
                }
            }
        });
        next_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicPlayer.hasNextSound()) {
                    musicPlayer.playNext();
                } else {
                    showToast("没有更多音频");
                }
            }
        });
        mBtnPreSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back 15000 ms and clamps at the start; at 10000 ms the result would be
                // -5000, so it seeks to 0.
                int progress = musicPlayer.getPlayCurrPositon() - 15 * 1000;
                if (progress < 0) {
                    progress = 0;
                }
                musicPlayer.seekTo(progress);
            }
        });
        mBtnNextSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward 15000 ms and clamps at the end; at 290000 ms of a 300000 ms track,
                // 305000 becomes 300000.
                int progress = musicPlayer.getPlayCurrPositon() + 15 * 1000;
                long duration = musicPlayer.getDuration();
                if (progress > duration) {
                    progress = (int) duration;
                }
                musicPlayer.seekTo(progress);
            }
        });
        item_music_speed_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog around the same prebuilt content view and
                // replaces dialogUtil, so the option handlers dismiss the dialog now showing.
                dialogUtil = DialogUtil.createRecordDialog(OutLineMusicPlayerActivity.this, dialogview, Gravity.BOTTOM, R.style.dialog, 1000);
                dialogUtil.show();
            }
        });
        item_music_task_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil = DialogUtil.createRecordDialog(OutLineMusicPlayerActivity.this, dialogTaskview, Gravity.BOTTOM, R.style.dialog, 1000);
                dialogUtil.show();
            }
        });

    }

    @OnClick({R.id.ll_header_back})
    public void onViewClicked(View view) {
        // Only the back header view is wired here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        widget_classify_header_share.setVisibility(View.INVISIBLE);
        // Playback state comes from the singleton, so this screen shows whatever the player
        // already holds.
        musicPlayer = MusicPlayer.getInstance();
        musicPlayer.addRTPlayerStatusListener(rtiXmPlayerStatusListener);
        initPlayerFucView();
        initPlayerFucTaskView();
        // Starting playback is queued through the handler instead of done inline, so it runs after
        // init returns.
        handler.sendMessage(handler.obtainMessage(1));

    }

    /**
     * Sleep-timer dialog; the views keep speed-style ids but set timer modes. The first option
     * sets a 15-minute deadline (mode 5), the next three give 30 minutes (mode 4), 60 minutes
     * (mode 3) and end of current track (mode 2, pausePlayInMillis(-1)), and the last cancels
     * (mode 1, pausePlayInMillis(0)).
     */
    private View initPlayerFucTaskView() {
        dialogTaskview = LayoutInflater.from(this).inflate(R.layout.reader_tts_task_selector_layout, null);
        TextView speed0_7TextView = (TextView) dialogTaskview.findViewById(R.id.speedTextView0_7);
        TextView speed1TextView = (TextView) dialogTaskview.findViewById(R.id.speedTextView1);
        TextView speed1_1TextView = (TextView) dialogTaskview.findViewById(R.id.speedTextView1_1);
        TextView speed1_2TextView = (TextView) dialogTaskview.findViewById(R.id.speedTextView1_2);
        TextView speed3TextView = (TextView) dialogTaskview.findViewById(R.id.speedTextView3);
        TextView cancel_view = (TextView) dialogTaskview.findViewById(R.id.cancel_view);

        speed0_7TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 5 stores countDown as the deadline (now plus 900000 ms), while modes 3 and
                // 4 store the start time; onPlayProgress subtracts in the matching direction for
                // each.
                MusicPlayer.getInstance().countDown = System.currentTimeMillis() + 15 * 60 * 1000;
                musicPlayer.pausePlayInMillis(System.currentTimeMillis() + 15 * 60 * 1000);
                dialogUtil.dismiss();
                MusicPlayer.TASK_INSTRUCTION = 5;

            }
        });
        speed1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start time for the 30-minute mode; onPlayProgress counts 1800000 ms from here.
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                musicPlayer.pausePlayInMillis(System.currentTimeMillis() + 1000 * 60 * 30);
                MusicPlayer.TASK_INSTRUCTION = 4;
                dialogUtil.dismiss();

            }
        });
        speed1_1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                musicPlayer.pausePlayInMillis(System.currentTimeMillis() + 1000 * 60 * 60);
                MusicPlayer.TASK_INSTRUCTION = 3;
                dialogUtil.dismiss();

            }
        });
        speed1_2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.getInstance().countDown = System.currentTimeMillis();
                // countDown is not used by mode 2, which ends on the track reaching its last
                // second.
                musicPlayer.pausePlayInMillis(-1);
                MusicPlayer.TASK_INSTRUCTION = 2;
                dialogUtil.dismiss();

            }
        });
        speed3TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves countDown as is; mode 1 only makes the next progress tick
                // reset the label.
                musicPlayer.pausePlayInMillis(0);
                MusicPlayer.TASK_INSTRUCTION = 1;
                dialogUtil.dismiss();

            }
        });
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismiss();

            }
        });
        return dialogTaskview;
    }

    /**
     * Speed dialog: each option sets a tempo on the player and a matching label. The ids don't
     * match the values, for example speedTextView0_7 sets 0.5 and shows x0.5, and speedTextView3
     * sets 2 and shows x2.
     */
    private View initPlayerFucView() {
        dialogview = LayoutInflater.from(this).inflate(R.layout.reader_tts_speed_selector_layout, null);
        TextView speed0_7TextView = (TextView) dialogview.findViewById(R.id.speedTextView0_7);
        TextView speed1TextView = (TextView) dialogview.findViewById(R.id.speedTextView1);
        TextView speed1_1TextView = (TextView) dialogview.findViewById(R.id.speedTextView1_1);
        TextView speed1_2TextView = (TextView) dialogview.findViewById(R.id.speedTextView1_2);
        TextView speed3TextView = (TextView) dialogview.findViewById(R.id.speedTextView3);
        TextView cancel_view = (TextView) dialogview.findViewById(R.id.cancel_view);

        speed0_7TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayer.setTempo(0.5f);
                dialogUtil.dismiss();
                actv_speed.setText("x0.5");
            }
        });
        speed1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayer.setTempo(1f);
                dialogUtil.dismiss();
                actv_speed.setText("正常");

            }
        });
        speed1_1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayer.setTempo(1.25f);
                dialogUtil.dismiss();
                actv_speed.setText("x1.25");

            }
        });
        speed1_2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayer.setTempo(1.5f);
                dialogUtil.dismiss();
                actv_speed.setText("x1.5");

            }
        });
        speed3TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayer.setTempo(2f);
                dialogUtil.dismiss();
                actv_speed.setText("x2");
            }
        });
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismiss();

            }
        });
        return dialogview;
    }


    /**
     * Handles message 1, which init posts once to start playback.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // get(MUSIC_POSITION) throws if the list is empty or the position is out of
                    // range, so the player must hold a list before this screen opens.
                    List<Track> trackList = musicPlayer.getTrackList();
                    // The cover is requested before playList, so it shows even before the first
                    // track-switch callback.
                    Glide.with(OutLineMusicPlayerActivity.this).load(trackList.get(MusicPlayer.MUSIC_POSITION).getCoverUrlLarge()).into(item_music_subtitle);
                    musicPlayer.playList(trackList, MusicPlayer.MUSIC_POSITION);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Player callbacks that copy playback state into the views and run the sleep-timer display.
     */
    MusicPlayer.RTIXmPlayerStatusListener rtiXmPlayerStatusListener = new MusicPlayer.RTIXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            // The icon follows the state the player reports, since this callback fires on start
            // even if playback has not actually begun.
            if (musicPlayer.isPlaying()) {
                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_pause));
            } else {
                mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
            }
        }

        @Override
        public void onSoundSwitch(PlayableModel curModel) {
            // A track switch refreshes the scrolling title and the cover image.
            updateButton_Title(curModel);
        }


        private void updateButton_Title(PlayableModel curModel) {
            // curModel must be a Track, or the cast throws.
            marqueeView.startWithText("" + ((Track) curModel).getTrackTitle());
            Glide.with(OutLineMusicPlayerActivity.this).load(((Track) curModel).getCoverUrlLarge()).into(item_music_subtitle);
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            // Time labels update on every tick, even while dragging; only the bar and the timer
            // label wait on mUpdateProgress.
            startTime = TimeUtil.formatTime(currPos);
            endTime = TimeUtil.formatTime(duration);
            TimeUtil.formatTime(duration - currPos);
            time_start.setText(startTime);
            time_end.setText(endTime);
            // The zero check skips the bar before the duration is known; for example currPos 30000
            // and duration 120000 give progress 25.
            if (mUpdateProgress && duration != 0) {
                seek_bar.setProgress((int) (currPos * 100 / (float) duration));
                // The timer label shares this guard, so it also stops changing while the user
                // drags the bar.
                switch (MusicPlayer.TASK_INSTRUCTION) {
                    // Mode 1 (cancel) resets the label once and clears the mode so later ticks do
                    // nothing.
                    case 1:
                        item_music_task.setText("定时");
                        MusicPlayer.TASK_INSTRUCTION = 0;
                        break;
                    case 2:
                        // Anything within the last 1000 ms counts as the track's end; the bar,
                        // start time, label and play icon are reset and the mode is cleared.
                        if (currPos >= duration - 1000) {
                            seek_bar.setProgress(0);
                            time_start.setText("00:00");
                            item_music_task.setText("定时");
                            mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                            MusicPlayer.TASK_INSTRUCTION = 0;
                        } else {
                            item_music_task.setText("当前");

                        }
                        break;
                    case 3:
                        long hourElapsed = System.currentTimeMillis() - MusicPlayer.getInstance().countDown;
                        // countDown is the start time. With 45 min elapsed (hourElapsed = 2700000),
                        // the label shows 900000 ms, that is 15:00.
                        if (hourElapsed > 1000 * 60 * 60) {
                            // Past 3600000 ms the timer has run out: the label returns to its idle
                            // text, the icon shows play and the mode is cleared.
                            item_music_task.setText("定时");
                            mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                            MusicPlayer.TASK_INSTRUCTION = 0;
                        } else {
                            item_music_task.setText(TimeUtil.formatTime(1000 * 60 * 60 - hourElapsed) + "");
                        }
                        break;
                    case 4:
                        // Same as the 60-minute mode with 1800000 ms; after 600000 ms elapsed the
                        // label shows 1200000 ms remaining.
                        long halfHourElapsed = System.currentTimeMillis() - MusicPlayer.getInstance().countDown;
                        if (halfHourElapsed > 1000 * 60 * 30) {
                            item_music_task.setText("定时");
                            mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                            MusicPlayer.TASK_INSTRUCTION = 0;
                        } else {
                            item_music_task.setText(TimeUtil.formatTime(1000 * 60 * 30 - halfHourElapsed) + "");
                        }
                        break;
                    case 5:
                        // The deadline minus now goes negative once the 15 minutes have passed;
                        // before that it is the time shown.
                        long quarterHourLeft = MusicPlayer.getInstance().countDown - System.currentTimeMillis();
                        if (quarterHourLeft < 0) {
                            item_music_task.setText("定时");
                            mBtnPlay.setBackground(getDrawable(R.mipmap.play_to_play));
                            MusicPlayer.TASK_INSTRUCTION = 0;
                        } else {
                            item_music_task.setText(TimeUtil.formatTime(quarterHourLeft) + "");
                        }
                        break;
                }
            }

        }

        // Buffered progress is drawn as the bar's secondary progress, on the same scale as the
        // main progress.
        @Override
        public void onBufferProgress(int progress) {
            //设置二级缓存
            seek_bar.setSecondaryProgress(progress);
        }

        @Override
        public void onBufferingStart() {
            // Seeking is disabled and the spinner shown while buffering; onBufferingStop and
            // onSoundPrepared both undo this.
            seek_bar.setEnabled(false);
            mProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBufferingStop() {
            seek_bar.setEnabled(true);
            mProgress.setVisibility(View.GONE);
        }

        @Override
        public void onSoundPrepared() {
            // Prepared restores the same state as buffering stop, so the bar is usable once a
            // track is ready.
            seek_bar.setEnabled(true);
            mProgress.setVisibility(View.GONE);
        }
    };

}
