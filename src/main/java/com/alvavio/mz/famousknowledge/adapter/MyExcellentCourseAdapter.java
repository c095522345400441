/*
 * Shows excellent courses as cards with cover, title, abstract, learner count and price tag, and
 * passes each tap to a MyItemClickListener. The constructor keeps the caller's list itself, so the
 * item count and the item a click returns come from whatever that list holds at the time. The
 * listener comes from setOnMyItemClickListener.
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
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;

import java.util.List;

public class MyExcellentCourseAdapter extends RecyclerView.Adapter<MyExcellentCourseAdapter.MyViewHolder> {
    private Context mContext;
    private List<HomeListResp.DataBean.ExcellentCourseBean> mDatas;

    private MyItemClickListener<HomeListResp.DataBean.ExcellentCourseBean> listener;

    public void setOnMyItemClickListener(MyItemClickListener<HomeListResp.DataBean.ExcellentCourseBean> listener) {
        this.listener = listener;
    }

    public MyExcellentCourseAdapter(Context mContext, List<HomeListResp.DataBean.ExcellentCourseBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mylearn_subscrib, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position indexes mDatas directly; there are no header or footer rows.
        HomeListResp.DataBean.ExcellentCourseBean bean = mDatas.get(position);
        Glide.with(mContext).load(bean.getMainImgUrl()).placeholder(R.mipmap.default_h).into(holder.lesson_img);
        holder.lesson_title.setText(bean.getCourseTitle());
        holder.lesson_content.setText(bean.getCourseAbstract());
        // Example: a learner count of 120 reads 已经有120人学习.
        holder.tv_learned.setText("已经有" + bean.getLearnerNum() + "人学习");
        // A price of 0 or less shows 公益; any positive price gets the ￥ prefix.
        holder.tv_price_tag.setText(bean.getPrice() > 0 ? "￥" + bean.getPrice() : "公益");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one from binding, and the item is read from mDatas again
                // when the click happens.
                listener.myClick(v, position, mDatas.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the cover and text views once per inflated row so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView lesson_img;
        TextView lesson_title, lesson_content, tv_learned, tv_price_tag;

        public MyViewHolder(View view) {
            super(view);
            lesson_img = (ImageView) view.findViewById(R.id.lesson_img);

            lesson_title = (TextView) view.findViewById(R.id.lesson_title);
            lesson_content = (TextView) view.findViewById(R.id.lesson_content);
            tv_learned = (TextView) view.findViewById(R.id.tv_learned);
            tv_price_tag = (TextView) view.findViewById(R.id.tv_price_tag);


        }
    }
}
