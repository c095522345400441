/*
 * Lists courses from mDatas in the item_home_lesson row, one row per entry, filling price tag,
 * learner count, title, abstract and main image on bind. The list is held by reference from the
 * constructor, and its size is the item count. A click on a row hands the view, the position
 * captured at bind time and the bound course to the MyItemClickListener. That listener must be set
 * through setOnMyItemClickListener before any click.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;

import java.util.List;

public class LessionAdapter extends RecyclerView.Adapter<LessionAdapter.MyViewHolder> {

    private Context mContext;
    private List<CoursePageResp.DataBean> mDatas;
    private MyItemClickListener<CoursePageResp.DataBean> listener;

    public LessionAdapter(Context context, List<CoursePageResp.DataBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }
    public void setOnMyItemClickListener(MyItemClickListener<CoursePageResp.DataBean> listener){
        this.listener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CoursePageResp.DataBean dataBean = mDatas.get(position);
        // A null entry skips all binding, so its row keeps whatever the reused holder showed
        // before, its click listener included.
        if (dataBean != null) {
            // A price above zero shows the yuan sign before it, for example 9.9 gives ￥9.9; zero
            // or a negative price shows the 公益 label instead.
            holder.tv_price_tag.setText(dataBean.getPrice() > 0.0 ? "￥" + dataBean.getPrice() : "公益");
            // Wraps the learner count in the 已有…人学习 phrase, for example 120 gives 已有120人学习.
            holder.tv.setText("已有" + dataBean.getLearnerNum() + "人学习");
            // Prefixing an empty string turns a null title or abstract into the text null rather
            // than failing.
            holder.lesson_title.setText("" + dataBean.getCourseTitle());
            holder.lesson_content.setText("" + dataBean.getCourseAbstract());
            // The same prefix hands Glide the string null when the image URL is missing.
            Glide.with(mContext).load("" + dataBean.getMainImgUrl()).dontAnimate().into(holder.lesson_img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.myClick(v,position,dataBean);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's views once per holder so each bind only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv;
        ImageView lesson_img;
        TextView lesson_title;
        TextView lesson_content;
        TextView tv_price_tag;
        public MyViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv = itemView.findViewById(R.id.tv_learned);
            tv_price_tag = itemView.findViewById(R.id.tv_price_tag);
            lesson_title = itemView.findViewById(R.id.lesson_title);
            lesson_content = itemView.findViewById(R.id.lesson_content);
            lesson_img = itemView.findViewById(R.id.lesson_img);
        }
    }
}
