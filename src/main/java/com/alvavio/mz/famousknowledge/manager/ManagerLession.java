/*
 * Requests a page of courses as a CoursePageResp by asynchronous form POST and delivers it to the
 * abstract success, or the error text to failure, both written in the caller's subclass. excute
 * puts up the progress dialog named by DIALOGNAME before sending, and the handler's dialogdismiss
 * callback takes it down.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CoursePageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerLession extends BaseManager {
    public ManagerLession(Context context) {
        super(context);
    }

    /**
     * Returns this before any reply, so it can end a chain started with setDialogName.
     */
    @Override
    public ManagerLession excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<CoursePageResp>() {
            @Override
            public void onSuccess(CoursePageResp s) {
                ManagerLession.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerLession.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(CoursePageResp s);

    public abstract void failure(String message);

    /**
     * Call before excute, because the name is read when the dialog opens.
     */
    public ManagerLession setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
