/*
 * Renders top-level comments with their text, author name, date, praise count and avatar, and
 * embeds a vertical nested list of replies inside each row, built with CommonCommentItemAdapter.
 * Each convert call replaces the shared adapter and list fields with new ones for the row just
 * bound. As a result, notifyChildList refreshes only the nested list of the row bound most
 * recently.
 */
package com.alvavio.mz.famousknowledge.adapter.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.util.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommonCommentListAdapter extends BaseQuickAdapter<CommentPageResp.DataBean,BaseViewHolder> {
    /**
     * Holds only the nested adapter created by the latest convert call; earlier rows keep their
     * own adapter instances through their RecyclerViews.
     */
    CommonCommentItemAdapter adapter;
    List<CommentPageResp.DataBean.ChildCommentListBean> list;
    public CommonCommentListAdapter() {
        super(R.layout.widget_comment_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommentPageResp.DataBean item) {
        // Registers clicks on the content group so the BaseQuickAdapter child-click listener
        // receives them with this row's position.
        helper.addOnClickListener(R.id.ll_group_content);
        helper.setText(R.id.tv_comment_content,item.getCommentData());
        helper.setText(R.id.tv_comment_name,item.getUserName());
        // createTime is formatted as year-month-day; the "" prefix turns the result into a String,
        // so a null result shows as "null".
        helper.setText(R.id.tv_comment_date,""+TimeUtil.getFormatTimeFromTimestamp(item.getCreateTime(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_comment_praisenum,""+item.getPraiseNum());
        // The "" prefix turns a null URL into the text "null" before Glide loads it; dontAnimate
        // turns off Glide's transition for the circle image.
        Glide.with(mContext).load(""+item.getUserHeadImgUrl()).dontAnimate().into((CircleImageView)helper.getView(R.id.tv_comment_header));
        EasyRecyclerView recyclerView = helper.getView(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // The replies are copied into a fresh list, so the nested adapter never shares the bean's
        // own list object.
        list = new ArrayList<>();
        list.addAll(item.getChildCommentList());
        adapter = new CommonCommentItemAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void notifyChildList(){
        // Requires that convert has run at least once, because the adapter field is null before
        // that.
        adapter.notifyDataSetChanged();
    }
}
