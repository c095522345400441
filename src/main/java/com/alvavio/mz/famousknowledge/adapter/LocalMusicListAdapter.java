/*
 * Lists downloaded tracks with their title, duration and size, plus a remove button and a row
 * click. Both are reported to an item listener that must be set before any click. Removal goes
 * through a single confirmation dialog that the adapter reuses. Confirming deletes the stored
 * lesson by its id and calls the listener with position -1, while a row tap passes the real
 * adapter position.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class LocalMusicListAdapter extends RecyclerArrayAdapter<Track> {
    private Context mContext;
    private MyItemClickListener<Track> listener;
    /**
     * One builder and one dialog serve every row. Each remove click rebuilds the title, message
     * and buttons on the shared builder for that row's track, and the newly shown dialog replaces
     * the stored one.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    public MyItemClickListener<Track> getListener() {
        return listener;
    }

    public void setListener(MyItemClickListener<Track> listener) {
        this.listener = listener;
    }

    public LocalMusicListAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
        builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }
    public class QuestionViewHolder extends BaseViewHolder<Track>{
        TextView tv_detail_lession_videoname=$(R.id.tv_detail_lession_videoname);
        LinearLayout ll_download_music_item=$(R.id.ll_download_music_item);
        LinearLayout tv_remove=$(R.id.tv_download);
        TextView tv_time_and_year=$(R.id.tv_time_and_year);
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_download_detail_lession_content);
        }

        @Override
        public void setData(Track data) {
            super.setData(data);
            tv_detail_lession_videoname.setText(""+data.getTrackTitle());
            // Duration text followed by three spaces and the value of getPlaySize64m4a.
            tv_time_and_year.setText(TimeUtil.getDurationTime(data.getDuration())+"   "+data.getPlaySize64m4a());
            tv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the click while a dialog is already open, so rapid taps do not stack
                    // confirmations.
                    if (dialog.isShowing()){
                        return;
                    }
                    dialog = builder.setTitle("删除确认").setMessage("是否删除该音频").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes by getWeikeLessonId before notifying the listener. The -1
                            // position tells the listener this is a removal rather than a row tap.
                            Long weikeLessonId = data.getWeikeLessonId();
                            ManagerDownLoad.getManager().removeUnitLession(weikeLessonId);
                            listener.myClick(v,-1,data);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            ll_download_music_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.myClick(v,getAdapterPosition(),data);
                }
            });
        }
    }

    Track mTrack;
    public void setTrack(Track mTrack){
        this.mTrack=mTrack;
    }
}
