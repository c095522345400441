/*
 * Sends one form POST, parses the reply as a CoursePageResp and passes it to hooks that a subclass
 * implements. A caller writes an anonymous subclass with success and failure, may call
 * setDialogName, and then calls excute. A progress dialog showing DIALOGNAME opens before the
 * request and closes when the HTTP layer calls dialogdismiss.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerSymposium extends BaseManager {


    /**
     * Returns this so it can be chained before excute; the text only affects dialogs opened by
     * later excute calls.
     */
    public ManagerSymposium setDialogName(String dialogName) {
        this.DIALOGNAME = dialogName;
        return this;
    }


    public ManagerSymposium(Context context) {
        super(context);
    }

    @Override
    public ManagerSymposium excute(String url,Map<String, String> map) {
        // Opened before the request starts so it stays visible while the call is in flight;
        // success and failure do not close it, dialogdismiss does.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<CoursePageResp>() {
            @Override
            public void onSuccess(CoursePageResp obj) {
                success(obj);
            }

            @Override
            public void onFailure(String message) {
                failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }

        });
        return this;
    }

    public abstract void success(CoursePageResp obj);

    public abstract void failure(String message);

}
