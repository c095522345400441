/*
 * Submits a comment by asynchronous form POST and reports the parsed CommentSaveResp or an error
 * message through the abstract success and failure that a caller's subclass provides. excute opens
 * a progress dialog before the request, and the HTTP handler's dialogdismiss callback closes it.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CommentSaveResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * @Description: 文章保存评论
 */

public abstract class ManagerCommentSave extends BaseManager {
    public ManagerCommentSave(Context context) {
        super(context);
    }

    /**
     * The params map is passed to the client exactly as given, with nothing added, and this is
     * returned before any reply.
     */
    @Override
    public ManagerCommentSave excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<CommentSaveResp>() {
            @Override
            public void onSuccess(CommentSaveResp s) {
                ManagerCommentSave.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerCommentSave.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(CommentSaveResp s);

    public abstract void failure(String message);

    /**
     * Chainable. It must precede excute to label that request's dialog.
     */
    public ManagerCommentSave setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
