/*
 * Sends one asynchronous form POST and delivers the parsed ArticleDetailResp or an error message
 * to the success and failure methods that a caller's anonymous subclass implements. excute shows a
 * progress dialog labelled by the inherited DIALOGNAME before posting, and relies on the HTTP
 * handler's dialogdismiss callback to close it.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.ArticleDetailResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Class Note:
 * 文章详情
 */
public abstract class ManagerArticleDetail extends BaseManager {


    public ManagerArticleDetail(Context context) {

        super(context);
    }

    @Override
    public ManagerArticleDetail excute(String url, Map<String, String> params) {
        // The label is read at call time, so a later setDialogName does not change a dialog
        // already shown.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<ArticleDetailResp>() {
            @Override
            public void onSuccess(ArticleDetailResp s) {
                ManagerArticleDetail.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerArticleDetail.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }

        });
        return this;
    }

    public abstract void success(ArticleDetailResp s);

    public abstract void failure(String message);

    /**
     * Returns this so construction, labelling and excute can be chained in one expression.
     */
    public ManagerArticleDetail setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }


}
