/*
 * Lists symposium records in a RecyclerView using the item_title_pic_pwpwpw_small layout. Each row
 * shows the same fixed title. The string list only sets the row count and the value handed to a
 * KnowledgeAdapter.OnMyItemClickListener when a row is tapped.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;

import java.util.List;

public class SymposiumrecordPageAdapter extends RecyclerView.Adapter<SymposiumrecordPageAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mDatas;

    public SymposiumrecordPageAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public SymposiumrecordPageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row while parent still supplies layout
        // params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title_pic_pwpwpw_small, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every row gets this same text; the list entry at position is not read while binding.
        holder.tv_small_title.setText("服务消毒机阿里山扩大解放连锁酒店开了房就是了地方");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is looked up only at tap time, with the position captured when the
                // row was bound.
                listener.myClick(v,position,mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_small_title;
        public MyViewHolder(View itemView) {
            super(itemView);
            // tv_small_title is the only view this adapter fills.
            tv_small_title = (TextView) itemView.findViewById(R.id.tv_small_title);
        }
    }
    public interface OnMyItemClickListener{
        void myClick(View view,int position,String s);
    }
    /**
     * Accepts KnowledgeAdapter's listener type, so the nested interface above is not what this
     * setter takes.
     */
    public void setOnMyItemClickListener(KnowledgeAdapter.OnMyItemClickListener listener){
        this.listener = listener;
    }
    private KnowledgeAdapter.OnMyItemClickListener listener;
}
