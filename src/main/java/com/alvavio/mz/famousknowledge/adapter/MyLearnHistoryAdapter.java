/*
 * Lists the user's learning-history records with image, title, abstract, relative time and a
 * delete label. It keeps the list handed to the constructor, not a copy, and reads items from it
 * at bind and click time. The delete label and the whole row report taps to one
 * MyItemClickListener. Both calls carry the same position and item; only the view passed in
 * differs.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnHistoryResp;
import com.alvavio.mz.famousknowledge.util.TimeUtil;

import java.util.List;

public class MyLearnHistoryAdapter extends RecyclerView.Adapter<MyLearnHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<MyLearnHistoryResp.DataBean> mDatas;

    private MyItemClickListener<MyLearnHistoryResp.DataBean> listener;

    public void setOnMyItemClickListener(MyItemClickListener<MyLearnHistoryResp.DataBean> listener) {
        this.listener = listener;
    }

    public MyLearnHistoryAdapter(Context mContext, List<MyLearnHistoryResp.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mylearn_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each row shows the record at the same index of mDatas.
        MyLearnHistoryResp.DataBean bean = mDatas.get(position);
        // The record image loads through Glide with default_h as placeholder.
        Glide.with(mContext).load(bean.getRecordImgUrl()).placeholder(R.mipmap.default_h).into(holder.appiv_headerpic);
        holder.apptv_maintitle.setText(bean.getRecordTitle());
        holder.apptv_subtitle.setText(bean.getRecordAbstract());
        // The record's createTime is shown relative to now through TimeUtil.
        holder.tv_time.setText(TimeUtil.getDescriptionTimeFromTimestamp(bean.getCreateTime()));

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tapped delete label, letting it act on removal rather
                // than opening the record.
                listener.myClick(v, position, mDatas.get(position));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps hand over itemView, so the listener can treat them as opening the
                // record.
                listener.myClick(v, position, mDatas.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call.
        return mDatas.size();
    }

    /**
     * Caches the row's image and text views from item_mylearn_history at creation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView appiv_headerpic;
        AppCompatTextView apptv_maintitle, apptv_subtitle, tv_time, tv_del;

        public MyViewHolder(View view) {
            super(view);
            appiv_headerpic = (ImageView) view.findViewById(R.id.appiv_headerpic);

            apptv_maintitle = (AppCompatTextView) view.findViewById(R.id.apptv_maintitle);
            apptv_subtitle = (AppCompatTextView) view.findViewById(R.id.apptv_subtitle);
            tv_time = (AppCompatTextView) view.findViewById(R.id.tv_time);
            tv_del = (AppCompatTextView) view.findViewById(R.id.tv_del);


        }
    }
}
