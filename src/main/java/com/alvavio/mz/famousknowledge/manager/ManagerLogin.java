/*
 * Performs login requests by asynchronous form POST, parsing each reply as LoginBeenResp and
 * forwarding it, or the error message, to an ILogin listener held in a field. There are three
 * entry points, and in this code they run the same steps, differing only in the url and params the
 * caller passes. Each shows the progress dialog named by DIALOGNAME first and relies on the
 * handler's dialogdismiss callback to close it. setLogin must be called before a response arrives,
 * because the callbacks use the listener without checking it.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.LoginBeenResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Description: 登录
 */

public abstract class ManagerLogin extends BaseManager {
    /**
     * success takes Object so one listener type can serve any response, though every method here
     * passes it a LoginBeenResp.
     */
    public interface ILogin {
        void success(Object s);

        void failure(String message);
    }

    private ILogin login;

    public ILogin getLogin() {
        return login;
    }

    public void setLogin(ILogin login) {
        this.login = login;
    }


    public ManagerLogin(Context context) {
        super(context);
    }

    @Override
    public ManagerLogin excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<LoginBeenResp>() {
            @Override
            public void onSuccess(LoginBeenResp s) {
                login.success(s);
            }

            @Override
            public void onFailure(String message) {
                login.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * Identical to excute in this code; the endpoint in url alone selects the server behaviour.
     */
    public ManagerLogin excuteAcc_loginTel(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<LoginBeenResp>() {
            @Override
            public void onSuccess(LoginBeenResp s) {
                login.success(s);
            }

            @Override
            public void onFailure(String message) {
                login.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * Also identical to excute apart from its name, with the same response type and listener.
     */
    public ManagerLogin excuteAcc_loginPwd(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<LoginBeenResp>() {
            @Override
            public void onSuccess(LoginBeenResp s) {
                login.success(s);
            }

            @Override
            public void onFailure(String message) {
                login.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * Returns this, but setLogin returns void, so it has to be called as a separate statement.
     */
    public ManagerLogin setDialogName(String dialogName){
       DIALOGNAME = dialogName;
        return this;
    }

}
