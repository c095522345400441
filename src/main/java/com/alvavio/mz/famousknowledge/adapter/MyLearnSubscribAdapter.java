/*
 * Lists the user's subscribed courses in a RecyclerView, one row per SubscribCourseResp.DataBean,
 * and passes row taps to a listener set through setOnMyItemClickListener. The caller's list is
 * held by reference and read by getItemCount, onBindViewHolder and the click handler alike, so
 * changes to it need RecyclerView's notify methods. Rows use the same item layout as the recommend
 * list, filled from the record fields.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.SubscribCourseResp;

import java.util.List;

public class MyLearnSubscribAdapter extends RecyclerView.Adapter<MyLearnSubscribAdapter.MyViewHolder> {
    /**
     * Stored separately from the constructor; a tap reaches whichever listener is set when it
     * happens.
     */
    private MyItemClickListener<SubscribCourseResp.DataBean> listener;

    public void setOnMyItemClickListener(MyItemClickListener<SubscribCourseResp.DataBean> listener) {
        this.listener = listener;
    }

    private Context mContext;
    private List<SubscribCourseResp.DataBean> mDatas;

    public MyLearnSubscribAdapter(Context context, List<SubscribCourseResp.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets parent supply layout params without attaching the row, which
        // RecyclerView does itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mylearn_subscrib, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SubscribCourseResp.DataBean bean = mDatas.get(position);
        // The record image replaces the default_h placeholder once Glide has loaded it.
        Glide.with(mContext).load(bean.getRecordImgUrl()).placeholder(R.mipmap.default_h).into(holder.lesson_img);
        holder.lesson_title.setText(bean.getRecordTitle());
        holder.lesson_content.setText(bean.getRecordAbstract());
        // The learner count is put into a fixed sentence, e.g. 3 learners shows 已经有3人学习.
        holder.tv_learned.setText("已经有" + bean.getLearnerNum() + "人学习");
        // Prices above zero show with a ￥ prefix; zero or less shows 公益.
        holder.tv_price_tag.setText(bean.getPrice() > 0 ? "￥" + bean.getPrice() : "公益");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is fixed at bind time, but the bean is read from the list only when the
                // row is tapped.
                listener.myClick(v,position,mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Holds the five row views found once per inflated row, so rebinding only updates their
     * content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView lesson_img;
        TextView lesson_title;
        TextView lesson_content;
        TextView tv_learned;
        TextView tv_price_tag;

        public MyViewHolder(View itemView) {
            super(itemView);
            lesson_img = (ImageView) itemView.findViewById(R.id.lesson_img);
            lesson_title = (TextView) itemView.findViewById(R.id.lesson_title);
            lesson_content = (TextView) itemView.findViewById(R.id.lesson_content);
            tv_learned = (TextView) itemView.findViewById(R.id.tv_learned);
            tv_price_tag = (TextView) itemView.findViewById(R.id.tv_price_tag);
        }
    }
}
