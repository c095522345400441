/*
 * Shows downloaded series as RecyclerView rows and hands row taps and confirmed deletions to one
 * MyItemClickListener. Each bind reads the row's DownLoadListBeen and queries the greenDAO lesson
 * table for lessons whose course number matches the series number, so the row's count reflects the
 * local database at bind time. A tap on the row reports straight away; a tap on tv_del first opens
 * a confirmation dialog built from one shared builder, and only the positive button reports. The
 * listener must be set before any tap, since both paths call it directly.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeen;
import com.alvavio.mz.famousknowledge.db.LessionBeenDao;

import java.util.List;

/**
 * Holds the caller's list, so changes to it need the usual notify calls before rows reflect them.
 */
public class AlreadyDownLoadAdapter extends RecyclerView.Adapter<AlreadyDownLoadAdapter.MyViewHolder> {

    private List<DownLoadListBeen> mDatas;
    private MyItemClickListener<DownLoadListBeen> listener;
    private Context mContext;

    public void setOnMyItemClickListener(MyItemClickListener<DownLoadListBeen> listener) {
        this.listener = listener;
    }

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AlreadyDownLoadAdapter(Context mContext, List<DownLoadListBeen> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        // One builder is kept for the adapter's life; dialog starts as an unshown instance so the
        // first isShowing check is false.
        builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_already, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DownLoadListBeen been = mDatas.get(position);
        // Counts local lessons for this series, for example three matching rows give the label
        // 已下载3课.
        List lessionBeens = MyApplication.getMyapp().getDaoSession().getLessionBeenDao().queryBuilder().where(LessionBeenDao.Properties.LessionCourseNo.eq(been.getSymposiumNo())).list();
        holder.apptv_maintitle.setText(been.getSymposiumTitle());
        holder.apptv_subtitle.setText(been.getSymposiumInfo());
        holder.tv_down_num.setText("已下载" + lessionBeens.size() + "课");
        // The concatenation hands Glide a String, so a null image field becomes the text "null".
        Glide.with(mContext).load("" + been.getSymposiumImg()).dontAnimate().into(holder.appiv_headerpic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list has no item to report, so the tap is ignored.
                if (mDatas.size() == 0) {
                    return;
                }
                listener.myClick(view, position, mDatas.get(position));
            }
        });

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDatas.size() == 0) {
                    return;
                }
                // Blocks a second dialog while one is open, since each show replaces the dialog
                // field.
                if (dialog.isShowing()) {
                    return;
                }
                // The shared builder is reconfigured and shown, and the returned dialog is stored
                // so the isShowing guard sees it on the next tap.
                dialog = builder.setTitle("删除确认").setMessage("是否删除该音频").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the same callback as a row tap; the caller can tell them apart
                        // because the view passed here is tv_del rather than itemView.
                        listener.myClick(view, position, mDatas.get(position));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not look them up
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView appiv_headerpic;
        AppCompatTextView apptv_maintitle;
        AppCompatTextView apptv_subtitle;
        AppCompatTextView tv_down_num;
        AppCompatTextView tv_del;

        public MyViewHolder(View view) {
            super(view);
            appiv_headerpic = (ImageView) view.findViewById(R.id.appiv_headerpic);
            apptv_maintitle = (AppCompatTextView) view.findViewById(R.id.apptv_maintitle);
            apptv_subtitle = (AppCompatTextView) view.findViewById(R.id.apptv_subtitle);
            tv_down_num = (AppCompatTextView) view.findViewById(R.id.tv_down_num);
            tv_del = (AppCompatTextView) view.findViewById(R.id.tv_del);
        }
    }


}
