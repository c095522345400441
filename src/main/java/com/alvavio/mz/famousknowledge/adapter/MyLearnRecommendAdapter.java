/*
 * Shows recommended courses in a RecyclerView list, one row per RecommendCourseResp.DataBean, and
 * passes row taps to a listener set through setOnMyItemClickListener. The adapter keeps the
 * caller's list by reference, so getItemCount, onBindViewHolder and the click handler all read
 * that same list, and the caller has to use RecyclerView's notify methods after changing it. Rows
 * reuse the subscription item layout.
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
import com.alvavio.mz.famousknowledge.been.resp.RecommendCourseResp;

import java.util.List;

public class MyLearnRecommendAdapter extends RecyclerView.Adapter<MyLearnRecommendAdapter.MyViewHolder> {
    /**
     * Set apart from the constructor; a tap goes to whichever listener is stored at the moment of
     * the tap.
     */
    private MyItemClickListener<RecommendCourseResp.DataBean> listener;

    public void setOnMyItemClickListener(MyItemClickListener<RecommendCourseResp.DataBean> listener) {
        this.listener = listener;
    }

    private Context mContext;
    private List<RecommendCourseResp.DataBean> mDatas;

    public MyLearnRecommendAdapter(Context context, List<RecommendCourseResp.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to add the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mylearn_subscrib, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RecommendCourseResp.DataBean bean = mDatas.get(position);
        // Glide shows default_h until the head image arrives, and the request follows mContext's
        // lifecycle.
        Glide.with(mContext).load(bean.getHeadImgUrl()).placeholder(R.mipmap.default_h).into(holder.lesson_img);
        holder.lesson_title.setText(bean.getCourseTitle());
        holder.lesson_content.setText(bean.getCourseAbstract());
        // Shows the learner count inside a fixed sentence, so 12 learners gives 已经有12人学习.
        holder.tv_learned.setText("已经有" + bean.getLearnerNum() + "人学习");
        // A positive price is shown after the ￥ sign; zero or a negative price shows 公益 instead.
        holder.tv_price_tag.setText(bean.getPrice() > 0 ? "￥" + bean.getPrice() : "公益");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched again when tapped, using the position captured at bind time,
                // so it is whatever the list holds at that index then.
                listener.myClick(v,position,mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Finds the five row views once per inflated row, so a rebind only sets their content.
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
