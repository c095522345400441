/*
 * Requests a page of articles: excute shows the progress dialog, posts the form parameters
 * asynchronously through BasicHttpClient, and routes the parsed ArticlePageResp to the subclass's
 * success or the error text to its failure.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.ArticlePageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Class Note:
 *
 *文章列表
 */
public abstract class ManagerArticleIndex extends BaseManager {

    public ManagerArticleIndex(Context context) {
        super(context);

    }
    /**
     * Returns this immediately and results arrive later through the handler. Nothing here closes
     * the dialog on success or failure; only dialogdismiss does.
     */
    @Override
    public ManagerArticleIndex excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<ArticlePageResp>() {
            @Override
            public void onSuccess(ArticlePageResp s) {
                ManagerArticleIndex.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerArticleIndex.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });

        return this;
    }

    public abstract void success(ArticlePageResp s);

    public abstract void failure(String message);

    /**
     * Overwrites the inherited DIALOGNAME and returns this. Call it before excute, which reads the
     * name when it shows the dialog.
     */
    public ManagerArticleIndex setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
