/*
 * Shows one image view per string in the list, loading each string with Glide into an inflated
 * item layout. The item count is the list size, and each bind starts a fresh load into the
 * recycled holder's image.
 */
package com.alvavio.mz.famousknowledge.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvavio.mz.famousknowledge.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 一排相互叠压的头像，每项为图片地址
 */
public class CommonHeaderOverlyingAdapter extends RecyclerView.Adapter<CommonHeaderOverlyingAdapter.HeaderHolder> {
    private final Context mContext;
    private final List<String> mDatas;

    public CommonHeaderOverlyingAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the inflated item itself.
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header_overlying, parent, false));
    }

    @Override
    public void onBindViewHolder(HeaderHolder holder, int position) {
        // dontAnimate turns off Glide's transition, so the placeholder is replaced directly by the
        // loaded image.
        Glide.with(mContext).load(mDatas.get(position)).placeholder(R.mipmap.default_head).dontAnimate().into(holder.header);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the single image view once, at creation, so binding does no view search.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView header;

        HeaderHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.iv_header_overlying);
        }
    }
}
