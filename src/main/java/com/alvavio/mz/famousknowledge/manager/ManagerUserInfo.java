/*
 * Runs two form POSTs, one parsed as NoCommonResp and one as QueryUserInfoResp, and reports both
 * through an IUserInfoResult instead of abstract hooks. Each request method creates a fresh
 * one-slot array and stores it in lastRequest. Its callbacks read slot 0 only when the reply
 * arrives, and setiUserInfoResult fills the slot of the latest request. Only excuteQueryUserInfo
 * shows the DIALOGNAME progress dialog and dismisses it.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.NoCommonResp;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserInfoResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

public abstract class ManagerUserInfo extends BaseManager {

    /**
     * Both request methods report through a listener instead of abstract methods, so it must be
     * set before any response arrives. Each request answers the listener set right after it.
     */
    IUserInfoResult iUserInfoResult;
    /**
     * Holds the slot of the most recent request and is replaced by each request method. For
     * example, excute followed by setiUserInfoResult(a) makes a answer that excute; a second
     * excute then has an empty slot until the setter runs again.
     */
    private IUserInfoResult[] lastRequest = new IUserInfoResult[1];

    public IUserInfoResult getiUserInfoResult() {
        return iUserInfoResult;
    }

    /**
     * Writes the listener to both the field and the current slot, but the callbacks read only the
     * slot; the field is just what the getter returns.
     */
    public void setiUserInfoResult(IUserInfoResult iUserInfoResult) {
        this.iUserInfoResult = iUserInfoResult;
        lastRequest[0] = iUserInfoResult;
    }

    public interface IUserInfoResult {
        void success(Object t);

        void failure(String message);
    }


    public ManagerUserInfo setDialogName(String dialogName) {
        this.DIALOGNAME = dialogName;
        return this;
    }


    public ManagerUserInfo(Context context) {
        super(context);
    }

    @Override
    public ManagerUserInfo excute(String url, Map<String, String> map) {
        // Because each call gets its own array, a request already in flight keeps the listener set
        // for it when a later request's listener is set.
        final IUserInfoResult[] listener = lastRequest = new IUserInfoResult[1];
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<NoCommonResp>() {
            @Override
            public void onSuccess(NoCommonResp obj) {
                listener[0].success(obj);
            }

            @Override
            public void onFailure(String message) {
                listener[0].failure(message);
            }

            @Override
            public void dialogdismiss() {

            }
        });
        return this;
    }

    public ManagerUserInfo excuteQueryUserInfo(String url, Map<String, String> map) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Same slot scheme as excute, so the listener still has to be set after this call returns.
        final IUserInfoResult[] listener = lastRequest = new IUserInfoResult[1];
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<QueryUserInfoResp>() {
            @Override
            public void onSuccess(QueryUserInfoResp obj) {
                listener[0].success(obj);
            }

            @Override
            public void onFailure(String message) {
                listener[0].failure(message);
            }

            @Override
            public void dialogdismiss() {
                // Closes the dialog opened at the start of this method; excute opens none, so its
                // dialogdismiss is empty.
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }




}
