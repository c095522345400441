/*
 * Binds expert entries into the widget_p_w_w_v row for the horizontal list inside
 * KnowledgeAdapter's index-4 block: each row registers a child click on view ll and loads the
 * item's head image with Glide, while its title and subtitle are fixed text literals that ignore
 * the item.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.support.v7.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.ArticlePageResp;

public class KnowledgeItemAdapter extends BaseQuickAdapter<ArticlePageResp.DataBean.ExpertListBean, BaseViewHolder> {

    public KnowledgeItemAdapter() {
        super(R.layout.widget_p_w_w_v);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlePageResp.DataBean.ExpertListBean item) {

        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.apptv_maintitle, "冯仑")
                .setText(R.id.apptv_subtitle, "著名企业家");
        Glide.with(mContext).load(item.getHeadImgUrl()).dontAnimate().into((AppCompatImageView) helper.getView(R.id.appiv_headerpic));
    }
}
