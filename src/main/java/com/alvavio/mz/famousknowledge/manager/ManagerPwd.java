/*
 * Runs login and the account password and phone operations. Each method shows a loading dialog
 * named by DIALOGNAME, posts the given form parameters asynchronously, and forwards the parsed
 * reply, typed as Object, or the failure text to the registered IPWDOpt. Login through excute
 * parses LoginBeenResp. Changing, setting and resetting the password, checking the verification
 * code and changing the phone all parse NoCommonResp. setIpwdOpt must be called before any
 * request, as the callbacks call the listener with no null check.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.LoginBeenResp;
import com.alvavio.mz.famousknowledge.been.resp.NoCommonResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * Abstract, so instances come from a subclass; the context goes to BaseManager, from which
 * mContext and DIALOGNAME are inherited.
 */
public abstract class ManagerPwd extends BaseManager {

    public ManagerPwd(Context mContext) {
        super(mContext);
    }
    /**
     * Single listener for all six operations; it tells LoginBeenResp from NoCommonResp by type or
     * by which call it made.
     */
    IPWDOpt ipwdOpt;
    public IPWDOpt getIpwdOpt() {
        return ipwdOpt;
    }

    public void setIpwdOpt(IPWDOpt ipwdOpt) {
        this.ipwdOpt = ipwdOpt;
    }


    /**
     * 登录
     */

    @Override
    public ManagerPwd excute(String uri, Map<String,String> paramentMap) {
        // Login: the dialog is shown first, then the asynchronous post runs, and excute returns
        // before any result arrives.
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<LoginBeenResp>() {
            @Override
            public void onSuccess(LoginBeenResp basicResp) {
                // Passes the LoginBeenResp on as Object.
                ipwdOpt.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                // Closes the dialog shown at the start of the call.
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * 修改密码
     */
    public ManagerPwd excuteChangePwd(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The change-password reply is parsed as NoCommonResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp basicResp) {
                ipwdOpt.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * 设置密码
     */
    public ManagerPwd excuteSetPwd(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The set-password reply is parsed as NoCommonResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp basicResp) {
                ipwdOpt.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }
    /**
     * 重置密码
     */
    public ManagerPwd excuteAcc_resetPwd(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The reset-password reply is parsed as NoCommonResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp basicResp) {
                ipwdOpt.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    /**
     * 验证码验证
     */
    public ManagerPwd excuteAcc_verifyCheck(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The verification-code check reply is parsed as NoCommonResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp basicResp) {
                ipwdOpt.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * 更换手机
     */
    public ManagerPwd excuteAcc_changeTel(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The phone-change reply is parsed as NoCommonResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp basicResp) {
                ipwdOpt.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                ipwdOpt.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * success receives either a LoginBeenResp or a NoCommonResp typed as Object.
     */
    public interface IPWDOpt{
        void success(Object basicResp);
        void failure(String msg);
    }


    /**
     * Sets the dialog name for the next request and returns this for chaining.
     */
    public  ManagerPwd setDialogName(String name){
        DIALOGNAME=name;
        return this;
    }

}
