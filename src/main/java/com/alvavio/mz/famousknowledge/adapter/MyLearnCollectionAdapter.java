/*
 * Lists the user's collected records, each with image, title, abstract, relative creation time and
 * a delete label. The constructor keeps the caller's list itself, and getItemCount and clicks read
 * from it. Tapping the delete label and tapping the row both call one MyItemClickListener with the
 * same position and item. Only the view argument differs, so the listener tells delete from open
 * by that view.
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
import com.alvavio.mz.famousknowledge.been.resp.MyLearnCollectionResp;
import com.alvavio.mz.famousknowledge.util.TimeUtil;

import java.util.List;

public class MyLearnCollectionAdapter extends RecyclerView.Adapter<MyLearnCollectionAdapter.MyViewHolder> {
    private Context mContext;
    private List<MyLearnCollectionResp.DataBean.CollectListBean> mDatas;

    private MyItemClickListener<MyLearnCollectionResp.DataBean.CollectListBean> listener;

    public void setOnMyItemClickListener(MyItemClickListener<MyLearnCollectionResp.DataBean.CollectListBean> listener) {
        this.listener = listener;
    }

    public MyLearnCollectionAdapter(Context mContext, List<MyLearnCollectionResp.DataBean.CollectListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the history item layout, so collection rows look like learning-history rows.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mylearn_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        MyLearnCollectionResp.DataBean.CollectListBean bean = mDatas.get(position);
        // default_h is shown until the record image loads.
        Glide.with(mContext).load(bean.getRecordImgUrl()).placeholder(R.mipmap.default_h).into(holder.appiv_headerpic);
        holder.apptv_maintitle.setText(bean.getRecordTitle());
        holder.apptv_subtitle.setText(bean.getRecordAbstract());
        // createTime is rendered as relative text by TimeUtil.
        holder.tv_time.setText(TimeUtil.getDescriptionTimeFromTimestamp(bean.getCreateTime()));

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes the tapped label as the view, which is how the listener tells it
                // from a row tap.
                listener.myClick(v, position, mDatas.get(position));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap passes itemView, with the same position and item as delete.
                listener.myClick(v, position, mDatas.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared list, so changes to it appear after the
        // adapter is notified.
        return mDatas.size();
    }

    /**
     * Holds the header image and four text views, looked up once when a row is inflated.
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
