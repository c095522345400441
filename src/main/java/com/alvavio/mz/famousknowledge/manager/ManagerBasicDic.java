/*
 * Fetches a DKListExpertResp by asynchronous form POST, the same response type ManagerDK.excute
 * parses, and hands it to the abstract success or the error message to failure. The progress
 * dialog is shown before the request is sent and is closed only from the HTTP handler's
 * dialogdismiss callback.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.DKListExpertResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerBasicDic extends BaseManager {
    public ManagerBasicDic(Context context) {
        super(context);
    }

    /**
     * Returns this at once. success or failure runs later, so callers must not expect a result
     * when this returns.
     */
    @Override
    public ManagerBasicDic excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<DKListExpertResp>() {
            @Override
            public void onSuccess(DKListExpertResp s) {
                ManagerBasicDic.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerBasicDic.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(DKListExpertResp s);

    public abstract void failure(String message);

    /**
     * 需要在调用excute之前调用
     */
    public ManagerBasicDic setDialogName(String dialogName){
        // Returning this lets the name be set in the same chain that calls excute.
        DIALOGNAME = dialogName;
        return this;
    }
}
