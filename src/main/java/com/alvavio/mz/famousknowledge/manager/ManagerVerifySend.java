/*
 * Posts a form and hands the VerifySendBeenResp reply to the subclass's success, or the error
 * message to its failure. Subclasses implement both hooks, and setDialogName may be chained first
 * to set the dialog text. excute opens a progress dialog with DIALOGNAME before sending and relies
 * on the callback's dialogdismiss to close it.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerVerifySend extends BaseManager {


    /**
     * Returns this for chaining; the name must be set before excute, since it is read when the
     * dialog opens.
     */
    public ManagerVerifySend setDialogName(String dialogName) {
        this.DIALOGNAME = dialogName;
        return this;
    }


    public ManagerVerifySend(Context context) {
        super(context);
    }

    @Override
    public ManagerVerifySend excute(String url,Map<String, String> map) {
        // Shown before the asynchronous post is issued so that it covers the whole wait for the
        // reply.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<VerifySendBeenResp>() {
            @Override
            public void onSuccess(VerifySendBeenResp obj) {
                success(obj);
            }

            @Override
            public void onFailure(String message) {
                failure(message);
            }

            @Override
            public void dialogdismiss() {
                // The only place this dialog is closed; success and failure implementations need
                // not close it.
                DialogManager.getManager(mContext).dismiss();
            }

        });
        return this;
    }

    public abstract void success(VerifySendBeenResp obj);

    public abstract void failure(String message);

}
