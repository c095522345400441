/*
 * Loads a further page of comments. excute displays the progress dialog named by the inherited
 * DIALOGNAME, posts url and params asynchronously, and passes the parsed CommentPageResp to
 * success or the error text to failure; the caller's subclass implements both.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 *  文章评论下一页数据
 */
public abstract class ManagerCommentPage extends BaseManager {
    public ManagerCommentPage(Context context) {
        super(context);
    }

    @Override
    public ManagerCommentPage excute(String url, Map<String, String> params) {
        // Shown before the request starts so the dialog is up for the whole round trip; the
        // handler's dialogdismiss is what takes it down.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<CommentPageResp>() {
            @Override
            public void onSuccess(CommentPageResp s) {
                ManagerCommentPage.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerCommentPage.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(CommentPageResp s);

    public abstract void failure(String message);

    /**
     * Affects only later excute calls, since the name is read when the dialog is shown.
     */
    public ManagerCommentPage setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
