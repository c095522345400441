/*
 * Binds each audio track to a row showing its title, duration and date, a download button, and a
 * marker for the lesson last played in its radio series. setData looks up the local download state
 * and the play record for the track's radio name. It resets the row, then highlights it if the
 * record's last track URL equals this track's download URL, and reports that record through the
 * callback interface. The download button changes state through a per-holder Handler whose three
 * message codes switch between the saved icon, the download icon and a spinning loading icon.
 * After a save starts, a background thread posts the final state.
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

public class LessionListDetailAdapter extends RecyclerArrayAdapter<Track> {
    private Context mContext;
    /**
     * Receives the play record of the row that matches the last played track. It must be set
     * before any matching row is bound, because setData calls it directly.
     */
    LessionListDetailAdapterCurrentMusicStateInter lessionListDetailAdapterCurrentMusicStateInter;
    /**
     * Rotation loaded from R.anim.rotate with a linear interpolator. It lives on the adapter
     * rather than the holder, so each bind replaces it, and message 3 starts whichever instance
     * was loaded last.
     */
    Animation operatingAnim;
    public LessionListDetailAdapterCurrentMusicStateInter getLessionListDetailAdapterCurrentMusicStateInter() {
        return lessionListDetailAdapterCurrentMusicStateInter;
    }

    public void setLessionListDetailAdapterCurrentMusicStateInter(LessionListDetailAdapterCurrentMusicStateInter lessionListDetailAdapterCurrentMusicStateInter) {
        this.lessionListDetailAdapterCurrentMusicStateInter = lessionListDetailAdapterCurrentMusicStateInter;
    }

    public LessionListDetailAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }
    public class QuestionViewHolder extends BaseViewHolder<Track>{
        TextView tv_detail_lession_videoname=$(R.id.tv_detail_lession_videoname);
        LinearLayout tv_download=$(R.id.tv_download);
        LottieAnimationView animation_view=$(R.id.animation_view);
        TextView tv_time_and_year=$(R.id.tv_time_and_year);
        TextView tv_btn_down=$(R.id.tv_btn_down);
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_detail_lession_content);
        }
        /**
         * The Handler is created on the thread that builds the holder, so messages posted from the
         * download thread are handled there. Code 1 shows the saved icon, 2 the download icon, and
         * 3 starts the rotation with the loading icon; codes 1 and 2 clear the animation so a
         * running spinner stops.
         */
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        tv_btn_down.clearAnimation();
                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.right));
                        break;
                    case 2:
                        tv_btn_down.clearAnimation();
                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.download));
                        break;
                    case 3:
                        tv_btn_down.startAnimation(operatingAnim);
                        tv_btn_down.setBackground(mContext.getResources().getDrawable(R.mipmap.loading));
                        break;
                }
            }
        };
        @Override
        public void setData(Track data) {
            super.setData(data);
            operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            // Prefixing "" turns a null name or URL into the text "null" instead of throwing, so
            // the lookups below always receive a string.
            String radioName=""+data.getRadioName();
            String downloadUrl=""+data.getDownloadUrl();
            // A non-null result means a local copy of this URL exists. Here it only picks the
            // initial button icon.
            Object trackByTrackId = ManagerDownLoad.getManager().compareToLocalIsExist(downloadUrl);
            MusicRecordsBean musicRecordsBean = ManagerMusicPlayListRecords.getManager().Builder(mContext).findLastMusicId(radioName);
            // This stays empty when no record exists for the radio name, so the URL comparison
            // below can then match only a track whose download URL is itself empty, in which case
            // the blank bean is what gets reported.
            String musicRecordsString="";
            if (musicRecordsBean!=null){
                musicRecordsString=musicRecordsBean.getLastMusicPlayRecordNo();
            }else {
                musicRecordsBean=new MusicRecordsBean();
            }
            // Rows are recycled, so the play icon and black title are restored first. Otherwise a
            // row that was highlighted once would keep its red text and animation after being
            // bound to another track.
            animation_view.setImageResource(R.mipmap.play);
            tv_detail_lession_videoname.setTextColor(mContext.getResources().getColor(R.color.mainBlack));
            if (trackByTrackId!=null){
                handler.sendEmptyMessage(1);
            }else {
                handler.sendEmptyMessage(2);
            }
            //设置当前最新播放课程标志
            String lastPlayNo= SharedPrefUtil.getString(mContext,"LAST_PALY_NO","");
            // The highlight needs only the record match. The looping animation also needs the
            // player to be playing and the saved last-played URL to equal this track's, so a
            // paused track shows the animation without playing it.
            if (musicRecordsString.equals(""+data.getDownloadUrl())){
                animation_view.setAnimation("data.json");
                tv_detail_lession_videoname.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                // Publishes the record's symposium position and the row's position minus one to
                // shared static fields. For example, a match at adapter position 3 sets
                // MUSIC_POSITION to 2.
                ConfigMZConstant.CURRENT_COURSE_LAST_POSITION=musicRecordsBean.getSymposiumPosition();
                lessionListDetailAdapterCurrentMusicStateInter.change(musicRecordsBean);
                MusicPlayer.MUSIC_POSITION=this.getAdapterPosition()-1;
                if (MusicPlayer.getInstance().isPlaying()&&lastPlayNo.equals(""+data.getDownloadUrl())){
                    animation_view.loop(true);
                    animation_view.useExperimentalHardwareAcceleration();
                    animation_view.playAnimation();
                }
            }
            // The date joins the three returned parts with dashes after a literal "20", so parts
            // "19", "05" and "03" give "2019-05-03". Three spaces separate it from the duration.
            String[] currentTimeInStringType = TimeUtil.getCurrentTimeInStringType(data.getCreatedAt());
            tv_time_and_year.setText(TimeUtil.getDurationTime(data.getDuration())+"   "+"20"+currentTimeInStringType[0]+"-"+currentTimeInStringType[1]
            +"-"+currentTimeInStringType[2]);
            tv_detail_lession_videoname.setText(""+data.getTrackTitle());
            // The click rechecks local state because the download may have finished since binding.
            // If a copy already exists, it only shows a toast and starts nothing.
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String downloadUrl=""+data.getDownloadUrl();
                    Object trackByTrackId = ManagerDownLoad.getManager().compareToLocalIsExist(downloadUrl);
                    if (trackByTrackId!=null){
                        Toast.makeText(mContext, "已下载", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    handler.sendEmptyMessage(3);
                    ManagerDownLoad.getManager().save(data);
                    // Captured so the thread can tell whether the holder was rebound during the
                    // wait.
                    final int position = getAdapterPosition();
                    // After a fixed 8000 ms sleep the row shows whether the track was saved, unless
                    // it has been bound to another track since. An interrupt skips it and leaves
                    // the spinner running.
                    final Thread thread=new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(8000);
                                if (getAdapterPosition() == position) {
                                    handler.sendEmptyMessage(ManagerDownLoad.getManager().compareToLocalIsExist(downloadUrl) != null ? 1 : 2);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                }
            });
        }
    }
    /**
     * Callback through which the adapter hands the matched play record to its owner.
     */
    public interface LessionListDetailAdapterCurrentMusicStateInter{
        void change(MusicRecordsBean musicRecordsBean);
    }
}
