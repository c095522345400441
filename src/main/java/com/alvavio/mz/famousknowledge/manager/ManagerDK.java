/*
 * Runs two kinds of asynchronous form POST, one parsing a DKListExpertResp and one an
 * ExpertDetailResp, and reports both through a single IManagerDK listener instead of abstract
 * methods. Each request shows the progress dialog named by DIALOGNAME before sending and closes it
 * from the handler's dialogdismiss callback. The listener must be set with setiManagerDK before a
 * response can arrive, since both callbacks call it directly.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.DKListExpertResp;
import com.alvavio.mz.famousknowledge.been.resp.ExpertDetailResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerDK extends BaseManager {

    /**
     * success takes Object because both request types feed it, so a listener used for both must
     * check whether it received a DKListExpertResp or an ExpertDetailResp.
     */
    public interface IManagerDK {
        void success(Object s);

        void failure(String message);
    }

    private IManagerDK iManagerDK;

    public IManagerDK getiManagerDK() {
        return iManagerDK;
    }

    public void setiManagerDK(IManagerDK iManagerDK) {
        this.iManagerDK = iManagerDK;
    }

    public ManagerDK(Context context) {
        super(context);
    }

    @Override
    public ManagerDK excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<DKListExpertResp>() {
            @Override
            public void onSuccess(DKListExpertResp s) {
                iManagerDK.success(s);
            }

            @Override
            public void onFailure(String message) {
                iManagerDK.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * Same flow as excute, but the reply is parsed as ExpertDetailResp; the url and params decide
     * which endpoint is hit.
     */
    public ManagerDK excuteExpertDetail(String url, Map<String, String> params){
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<ExpertDetailResp>() {
            @Override
            public void onSuccess(ExpertDetailResp resp) {
                iManagerDK.success(resp);
            }

            @Override
            public void onFailure(String message) {
                iManagerDK.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * Chainable; the name is read by whichever excute method runs next.
     */
    public ManagerDK setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }
}
