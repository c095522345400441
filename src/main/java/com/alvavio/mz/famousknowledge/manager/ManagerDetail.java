/*
 * Posts form parameters asynchronously and hands the reply, parsed as ArticlePageResp just as in
 * ManagerArticleIndex, to the subclass's success, or an error message to failure. The class is
 * marked deprecated. excute shows the progress dialog first, and the HTTP handler's dialogdismiss
 * callback closes it.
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
 * Description: 文章详情
 */
@Deprecated
public abstract class ManagerDetail extends BaseManager {


    public ManagerDetail(Context context) {

        super(context);
    }

    /**
     * Returns this before the response comes back, so results are only available inside success or
     * failure.
     */
    @Override
    public ManagerDetail excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<ArticlePageResp>() {
            @Override
            public void onSuccess(ArticlePageResp s) {
                ManagerDetail.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerDetail.this.failure(message);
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
     * Must run before excute, which reads the inherited DIALOGNAME when it shows the dialog.
     */
    public ManagerDetail setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
