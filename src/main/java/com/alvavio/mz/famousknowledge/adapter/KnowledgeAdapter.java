/*
 * Feeds a RecyclerView of articles from mDatas, choosing one of three row layouts from each
 * article's style type, and turns the row at index 4 into a block that pairs a style layout with a
 * horizontal list of experts from mlistBean. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it by checking the holder's class. Both
 * lists are held by reference from the constructor. A click on any row goes to the listener set
 * through setOnMyItemClickListener, along with the article's number.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.ArticlePageResp;

import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //测试数据
    private static final String TESTDATAS = "\u6d4b\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5\u8bd5";

    /**
     * Used to inflate every row layout and to build the expert list's layout manager.
     */
    private Context mContext;

    /**
     * Articles, one per row; its size is the item count, so the expert block at index 4 appears
     * only when this list holds at least five entries.
     */
    private List<ArticlePageResp.DataBean.ArticleListBean> mDatas;
    /**
     * Experts shown in the horizontal list of the index-4 row; the same list is handed to every
     * new inner adapter.
     */
    private List<ArticlePageResp.DataBean.ExpertListBean> mlistBean;
    private static final int NULL_IMG = 0;//无图
    private static final int LARGE_IMG = 1;//大图
    private static final int SMALL_IMG = 2;//小图
    /**
     * Offset added to the style type of the index-4 row, so style types 0 to 2 there give view
     * types 4 to 6, apart from the plain types 0 to 2.
     */
    private static final int ADS = 4;//广告（大，小，无图）

    private OnMyItemClickListener listener;

    /**
     * Receives the clicked row view, its position at bind time and the article's getNo value.
     */
    public interface OnMyItemClickListener {
        void myClick(View view, int pos, String contentId);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores both lists by reference, so later edits to them show up only after the caller
     * notifies the adapter.
     */
    public KnowledgeAdapter(Context context, List<ArticlePageResp.DataBean.ArticleListBean> mDatas, List<ArticlePageResp.DataBean.ExpertListBean> mlistBean) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mlistBean = mlistBean;
    }


    /**
     * Any view type other than 0, 1 or 2 reaches the last branch, which passes the type on so the
     * scroll holder can pick its visible block.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //分类型加载布局
        if (viewType == NULL_IMG) {//无图

            return new MyNullViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_null, parent, false));
        } else if (viewType == LARGE_IMG) {//大图

            return new MyLargeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_large, parent, false));
        } else if (viewType == SMALL_IMG) {//小图

            return new MySmallViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title_pic_pwpwpw_small, parent, false));

        } else {//ads(广告类型)(大，小，无图)

            return new MyScrollViewHolder(viewType, LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_scroll, parent, false));
        }
    }

    /**
     * Branches on the holder's class rather than on the view type; the three article holders only
     * set the article title, while the scroll holder gets a fresh KnowledgeItemAdapter filled with
     * mlistBean on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyNullViewHolder) {//无图
            MyNullViewHolder holder1 = (MyNullViewHolder) holder;
            holder1.tv_null_content.setText(mDatas.get(position).getArticleTitle());

        } else if (holder instanceof MyLargeViewHolder) {//大图
            MyLargeViewHolder holder1 = (MyLargeViewHolder) holder;
            holder1.tv_large_content.setText(mDatas.get(position).getArticleTitle());

        } else if (holder instanceof MySmallViewHolder) {//小图
            MySmallViewHolder holder1 = (MySmallViewHolder) holder;
            holder1.tv_small_content.setText(mDatas.get(position).getArticleTitle());

        } else if (holder instanceof MyScrollViewHolder) {//专家Item
            MyScrollViewHolder holder1 = (MyScrollViewHolder) holder;
            KnowledgeItemAdapter mKnowledgeItemAdapter = new KnowledgeItemAdapter();
            mKnowledgeItemAdapter.setNewData(mlistBean);
            holder1.mRecyclerView.setAdapter(mKnowledgeItemAdapter);
        } else {//ads
            MyNullViewHolder holder1 = (MyNullViewHolder) holder;
            holder1.tv_null_content.setText(mDatas.get(position).getArticleTitle());
        }
        // Set for every holder, the expert row included; position is the value captured at bind
        // time, and listener must be set before any click or the call fails on a null reference.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myClick(v, position, mDatas.get(position).getNo());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * For example, index 4 with style type 1 gives 1 + ADS = 5, the large-picture expert block,
     * while index 3 with style type 1 gives LARGE_IMG; unknown style types at any other index fall
     * back to NULL_IMG.
     */
    private int getViewType(int position) {

        if (position == 4) {
            return mDatas.get(position).getStyleType() + ADS;
        }
        if (mDatas.get(position).getStyleType() == 0) {
            return NULL_IMG;
        }
        if (mDatas.get(position).getStyleType() == 1) {
            return LARGE_IMG;
        }
        if (mDatas.get(position).getStyleType() == 2) {
            return SMALL_IMG;
        }
        return NULL_IMG;

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    //大图
    class MyLargeViewHolder extends RecyclerView.ViewHolder {


        TextView tv_large_content;

        public MyLargeViewHolder(View itemView) {
            super(itemView);
            tv_large_content = itemView.findViewById(R.id.apptv_subtitle);

        }
    }

    //小图
    class MySmallViewHolder extends RecyclerView.ViewHolder {

        TextView tv_small_content;

        public MySmallViewHolder(View itemView) {
            super(itemView);

            tv_small_content = itemView.findViewById(R.id.tv_small_content);
        }
    }

    //无图
    class MyNullViewHolder extends RecyclerView.ViewHolder {

        TextView tv_null_content;

        public MyNullViewHolder(View itemView) {
            super(itemView);
            // Large and no-image rows both read the view with id apptv_subtitle, each from its own
            // layout.
            tv_null_content = itemView.findViewById(R.id.apptv_subtitle);
        }
    }


    //ads(滚动item)
    class MyScrollViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRecyclerView;

        /**
         * viewType arrives as style type plus ADS; only the block matching the difference is made
         * visible, so the other two keep the visibility their layout sets.
         */
        public MyScrollViewHolder(int viewType, View itemView) {
            super(itemView);//该布局就是三种样式
            // For example, 6 - ADS = 2 shows the small-picture block; values outside 4 to 6 show
            // none of the three blocks.
            switch (viewType - ADS) {
                case NULL_IMG://无图

                    itemView.findViewById(R.id.include_item_null).setVisibility(View.VISIBLE);
                    break;
                case LARGE_IMG:

                    itemView.findViewById(R.id.include_item_large).setVisibility(View.VISIBLE);
                    break;
                case SMALL_IMG:

                    itemView.findViewById(R.id.include_item_small).setVisibility(View.VISIBLE);
                    break;
            }

            mRecyclerView = itemView.findViewById(R.id.item_knowledge_list);
            // Lays the experts out in one horizontal, non-reversed row.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
    }


}
