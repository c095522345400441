/*
 * Binds a list of child comments into RecyclerView rows, each row showing the commenter's name
 * followed by " : " and then the comment text. The view holder looks up both text views once per
 * inflated row, and binding reads the list by position, so the list must not change size between
 * getItemCount and the binding calls that follow it.
 */
package com.alvavio.mz.famousknowledge.adapter.common;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;

import java.util.List;

public class CommonCommentItemAdapter extends RecyclerView.Adapter<CommonCommentItemAdapter.MyViewHolder> {

    /**
     * Kept by reference as passed to the constructor, so changes the caller makes to that list
     * show up only after a notify call on this adapter.
     */
    private List<CommentPageResp.DataBean.ChildCommentListBean> mDatas;

    public CommonCommentItemAdapter(List<CommentPageResp.DataBean.ChildCommentListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here would add it twice.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.item_comment_content.setText(mDatas.get(position).getCommentData());
        // For a user name "Li" the label reads "Li : "; a null name becomes "null : " through
        // string concatenation.
        holder.item_comment_name.setText(mDatas.get(position).getUserName() + " : ");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inner (non-static) holder; it caches the two text views so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView item_comment_content;
        AppCompatTextView item_comment_name;

        public MyViewHolder(View view) {
            super(view);
            item_comment_content = (AppCompatTextView) view.findViewById(R.id.item_comment_content);
            item_comment_name = (AppCompatTextView) view.findViewById(R.id.item_comment_name);
        }
    }
}
