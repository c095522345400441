/*
 * Shows related articles as rows inflated from include_relatearticle, filling in only each
 * article's abstract.
 */
package com.alvavio.mz.famousknowledge.adapter.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.ArticleDetailResp;

public class CommonDetailAdapter extends BaseQuickAdapter<ArticleDetailResp.DataBean.RelatedArticleBean,BaseViewHolder>{
    public CommonDetailAdapter() {
        super(R.layout.include_relatearticle);
    }
    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResp.DataBean.RelatedArticleBean item) {
        helper.setText(R.id.tv_small_content,item.getArticleAbstract());
    }
}
