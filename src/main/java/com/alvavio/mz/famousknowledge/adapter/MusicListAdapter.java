/*
 * Lists an album's tracks with title, duration, creation date, a download button and a Lottie play
 * indicator. setData asks ManagerDownLoad whether the track's download URL exists locally and
 * picks the download icon from that. It asks ManagerMusicPlayListRecords for the album's
 * last-played record and highlights the matching track in red. When that track also matches the
 * LAST_PALY_NO preference, the record is passed to the adapter's listener and the indicator loops
 * while MusicPlayer plays. Tapping download starts a save, spins the icon, and a background thread
 * checks the file again eight seconds later.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBean;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayListRecords;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class MusicListAdapter extends RecyclerArrayAdapter<Track> {

    private Context mContext;
    /**
     * Receives the play record of the track that matches both the album record and the
     * LAST_PALY_NO preference during binding.
     */
    MusicListAdapterCurrentMusicStateInter musicListAdapterCurrentMusicStateInter;
    /**
     * One field for the whole adapter: every setData replaces it, and message 3 starts whichever
     * instance it holds at that moment.
     */
    Animation operatingAnim;

    public MusicListAdapterCurrentMusicStateInter getMusicListAdapterCurrentMusicStateInter() {
        return musicListAdapterCurrentMusicStateInter;
    }

    public void setMusicListAdapterCurrentMusicStateInter(MusicListAdapterCurrentMusicStateInter musicListAdapterCurrentMusicStateInter) {
        this.musicListAdapterCurrentMusicStateInter = musicListAdapterCurrentMusicStateInter;
    }

    public MusicListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<Track> {
        TextView tv_detail_lession_videoname = $(R.id.tv_detail_lession_videoname);
        LinearLayout tv_download = $(R.id.tv_download);
        LinearLayout ll_musiclist = $(R.id.ll_musiclist);

        LottieAnimationView animation_view = $(R.id.animation_view);
        TextView tv_time_and_year = $(R.id.tv_time_and_year);
        TextView tv_btn_down = $(R.id.tv_btn_down);
        // 1: downloaded, 2: not downloaded, 3: downloading
        Handler handler = new Handler() {
            // The holder is created on the UI thread, so the download thread posts here and the
            // icon is changed on that thread.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only 3 starts the rotation; 1 and 2 clear it.
                switch (msg.what) {
                    case 3:
                        // Message 3 pairs the spinning animation with the loading icon; 1 and 2
                        // swap it for the finished or download icon.
                        tv_btn_down.startAnimation(operatingAnim);
                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.loading));

                        break;
                    case 2:
                        tv_btn_down.clearAnimation();
                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.download));

                        break;
                    case 1:
                        tv_btn_down.clearAnimation();

                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.right));

                        break;
                    default:
                        break;
                }
            }

        };


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_detail_lession_content);
        }

        @Override
        public void setData(Track data) {
            super.setData(data);

            // A linear interpolator keeps the rotation at constant speed instead of easing in and
            // out.
            operatingAnim =
                    AnimationUtils.loadAnimation(mContext, R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

            // A non-null result means a local copy matches this download URL: message 1 shows the
            // done icon, otherwise 2 shows the download icon.
            Object path = ManagerDownLoad.getManager().compareToLocalIsExist(data.getDownloadUrl() + "");
            // The last-played record is looked up by the track's radio name, so all tracks of one
            // album share it.
            MusicRecordsBean bean = ManagerMusicPlayListRecords.getManager().Builder(mContext).findLastMusicId(data.getRadioName( ));
            // An album without a play record has no last-played track to highlight.
            String lastMusicPlayRecordNo = bean == null ? "" : bean.getLastMusicPlayRecordNo();
            // Play icon and black title are restored first, because a recycled row may still carry
            // another track's highlight.
            animation_view.setImageResource(R.mipmap.play);
            tv_detail_lession_videoname.setTextColor(mContext.getResources().getColor(R.color.mainBlack));
            if (path != null) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }

            // highlight the track last played in this album
            if (lastMusicPlayRecordNo.equals(data.getDownloadUrl() + "")) {
                // LAST_PALY_NO holds a download URL, compared with this track's URL to tell
                // whether it is the one playing.
                String play = SharedPrefUtil.getString(mContext, "LAST_PALY_NO", "");
                animation_view.setAnimation("data.json");
                tv_detail_lession_videoname.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                if (play.equals(data.getDownloadUrl() + "")) {
                    // The record's symposium position is stored in ConfigMZConstant for other
                    // screens to read.
                    ConfigMZConstant.CURRENT_COURSE_LAST_POSITION = bean.getSymposiumPosition();
                    musicListAdapterCurrentMusicStateInter.change(bean);
                    // When the player is paused, data.json is set but never started, so the
                    // indicator stays still.
                    if (MusicPlayer.getInstance().isPlaying()) {
                        animation_view.loop(true);
                        animation_view.useExperimentalHardwareAcceleration();
                        animation_view.playAnimation();
                    }
                }

            }

            String[] strs = TimeUtil.getCurrentTimeInStringType(data.getCreatedAt());

            // The first three parts of strs follow a "20" prefix, so parts "19", "03", "07" read
            // 2019-03-07 after the duration.
            tv_time_and_year.setText(TimeUtil.getDurationTime(data.getDuration()) + "   20" + strs[0] + "-" + strs[1] + "-" + strs[2]);
            tv_detail_lession_videoname.setText(data.getTrackTitle() + "");

            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, since a download may have finished after this row
                    // was bound.
                    Object str = ManagerDownLoad.getManager().compareToLocalIsExist(data.getDownloadUrl() + "");

                    if (str != null) {
                        Toast.makeText(mContext, "已下载", Toast.LENGTH_SHORT).show();
                    } else {
                        // The spinner starts before save is called so the tap shows at once.
                        handler.sendEmptyMessage(3);
                        ManagerDownLoad.getManager().save(data);
                        final int position = getAdapterPosition();
                        // after a fixed delay, show whether the track was saved, unless the row
                        // has been bound to another track since
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The wait is fixed at 8000 ms; if the file is still missing
                                    // then, message 2 shows the download icon again.
                                    Thread.sleep(8000);
                                    if (getAdapterPosition() == position) {
                                        handler.sendEmptyMessage(ManagerDownLoad.getManager().compareToLocalIsExist(data.getDownloadUrl() + "") != null ? 1 : 2);
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupted wait posts nothing, so the icon keeps
                                    // spinning.
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }

                }
            });

        }


    }

    /**
     * Implemented by the screen that hosts the list; change gets the record of the track found
     * playing while a row binds.
     */
    public interface MusicListAdapterCurrentMusicStateInter {
        void change(MusicRecordsBean bean);
    }


}
