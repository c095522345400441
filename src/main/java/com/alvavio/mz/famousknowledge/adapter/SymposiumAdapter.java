/*
 * Each symposium row holds its own horizontal RecyclerView, filled by a
 * CommonHeaderOverlyingAdapter. The string list only sets the row count and the value sent on a
 * tap. Taps go to a listener of KnowledgeAdapter's listener type, set through
 * setOnMyItemClickListener.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.common.CommonHeaderOverlyingAdapter;

import java.util.ArrayList;
import java.util.List;

public class SymposiumAdapter extends RecyclerView.Adapter<SymposiumAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mDatas;

    public SymposiumAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public SymposiumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SymposiumAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_symposium, parent, false));
    }

    @Override
    public void onBindViewHolder(SymposiumAdapter.MyViewHolder holder, final int position) {
        // A new layout manager is built on every bind because a LayoutManager can belong to only
        // one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(layoutManager);
        // The inner list always gets the same three entries, "1" to "3", whatever the row's own
        // string is.
        List<String> headers = new ArrayList<String>();
        headers.add("1");
        headers.add("2");
        headers.add("3");
        // Setting a new adapter on each bind replaces whatever the recycled row showed before.
        CommonHeaderOverlyingAdapter headerAdapter = new CommonHeaderOverlyingAdapter(mContext, headers);
        holder.mRecyclerView.setAdapter(headerAdapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's string, read from the list at tap time using the position
                // captured at bind time.
                listener.myClick(v,position,mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


     class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // rv_headeroverlying is the nested list that onBindViewHolder turns horizontal.
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_headeroverlying);
        }
    }
    public interface OnMyItemClickListener{
        void myClick(View view,int position,String s);
    }
    /**
     * The setter takes KnowledgeAdapter's listener type, whose myClick gets the view, the position
     * and the row's string.
     */
    public void setOnMyItemClickListener(KnowledgeAdapter.OnMyItemClickListener listener){
        this.listener = listener;
    }
    private KnowledgeAdapter.OnMyItemClickListener listener;
}
