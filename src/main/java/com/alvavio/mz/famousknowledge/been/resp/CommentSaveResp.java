/*
 * Wraps one saved comment whose DataBean adds no fields to a reply entry, so it can be handed to
 * code that takes a ChildCommentListBean, such as a parent's reply list.
 */
package com.alvavio.mz.famousknowledge.been.resp;

import com.alvavio.mz.famousknowledge.http.CommonResponse;

/**
 * 发表的评论
 */
public class CommentSaveResp extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends CommentPageResp.DataBean.ChildCommentListBean {
    }
}
