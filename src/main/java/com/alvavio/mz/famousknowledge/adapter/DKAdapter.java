package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.DKListExpertResp;
import com.alvavio.mz.famousknowledge.ui.DKDetailActivity;

import java.util.List;

/**
 * Lists experts, one row each with name, specialty text, wheel text and head image. Tapping a row
 * starts DKDetailActivity, passing the expert's number under the extra key "no". The adapter keeps
 * the caller's list, so rows change only after the caller updates that list and notifies.
 */
public class DKAdapter extends RecyclerView.Adapter<DKAdapter.MyViewHolder> {

    private List<DKListExpertResp.DataBean> mDatas;
    private Context mContext;


    /**
     * The list is held by reference, not copied.
     */
    public DKAdapter(Context mContext, List<DKListExpertResp.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dk, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each bind reads the item at the position being bound and sets every text field.
        DKListExpertResp.DataBean dataBean = mDatas.get(position);
        holder.tv_dk_expertName.setText(dataBean.getExpertName());
        holder.tv_dk_goodAt.setText(dataBean.getGoodAt());
        holder.tv_dk_wheel.setText(dataBean.getWheel());

        // The head image loads without a fade-in animation into the ImageView held as
        // tv_dk_header.
        Glide.with(mContext).load(dataBean.getHeadImgUrl()).dontAnimate().into(holder.tv_dk_header);


        // A tap anywhere in ll_dk opens DKDetailActivity for this row's expert.
        final String no = dataBean.getNo();
        holder.ll_dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DKDetailActivity.class);
                // The detail screen receives the expert number under this key.
                intent.putExtra("no", no);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's views once when the layout is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_dk_expertName, tv_dk_goodAt, tv_dk_wheel;
        ImageView tv_dk_header;
        LinearLayout ll_dk;

        public MyViewHolder(View view) {
            super(view);
            tv_dk_expertName = (TextView) view.findViewById(R.id.tv_dk_expertName);
            tv_dk_goodAt = (TextView) view.findViewById(R.id.tv_dk_goodAt);
            tv_dk_wheel = (TextView) view.findViewById(R.id.tv_dk_wheel);
            tv_dk_header = (ImageView) view.findViewById(R.id.tv_dk_header);
            ll_dk=(LinearLayout) view.findViewById(R.id.ll_dk);

        }
    }
}
