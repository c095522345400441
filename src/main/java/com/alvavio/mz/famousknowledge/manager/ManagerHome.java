/*
 * Loads the home-screen list as a HomeListResp by asynchronous form POST. It forwards the parsed
 * response to the abstract success and any error message to failure, for the caller's subclass to
 * handle. The progress dialog is shown in excute before the request and closed by the handler's
 * dialogdismiss callback.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Class Note:
 *
 *首页的数据
 */
public abstract class ManagerHome extends BaseManager {

    public ManagerHome(Context context) {
        super(context);
    }

    /**
     * Non-blocking: it returns this straight away, so UI updates belong in success.
     */
    @Override
    public ManagerHome excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<HomeListResp>() {
            @Override
            public void onSuccess(HomeListResp s) {
                ManagerHome.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerHome.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(HomeListResp s);

    public abstract void failure(String message);

    /**
     * Chainable; only dialogs opened after this call use the new name.
     */
    public ManagerHome setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
