/*
 * Queries whether the user has already acted on an item. excute asks for the favourite status and
 * parses QueryUserActionResp, while excuteQrueryUserAttention asks for the follow status and
 * parses QueryUserAttentionResp. Both show a loading dialog named by DIALOGNAME, post the form
 * parameters asynchronously, and pass the reply, typed as Object, or the failure text to the
 * registered IQueryUserAction. The listener must be set before a call, and the dialog is closed
 * from the dialogdismiss callback.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserActionResp;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserAttentionResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * 查询用户的收藏、关注等操作状态
 */

public abstract class ManagerQueryUserAction extends BaseManager {


    public ManagerQueryUserAction(Context mContext) {
        super(mContext);
    }
    /**
     * Private, reached only through the getter and setter. One listener gets both query kinds, so
     * it tells them apart by response type.
     */
    private IQueryUserAction iQueryUserAction;

    public IQueryUserAction getiQueryUserAction() {
        return iQueryUserAction;
    }

    public void setiQueryUserAction(IQueryUserAction iQueryUserAction) {
        this.iQueryUserAction = iQueryUserAction;
    }

    /**
     * 是否收藏过  己操作过的
     */
    @Override
    public ManagerQueryUserAction excute(String uri, Map<String, String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The favourite status is parsed as QueryUserActionResp.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<QueryUserActionResp>() {
            @Override
            public void onSuccess(QueryUserActionResp basicResp) {
                iQueryUserAction.success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                iQueryUserAction.failure(msg);

            }

            @Override
            public void dialogdismiss() {
                // Closes the dialog opened at the start of excute.
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * 是否关注过  己操作过的
     */
    public ManagerQueryUserAction excuteQrueryUserAttention(String uri, Map<String, String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // The follow status is parsed as QueryUserAttentionResp; the flow is otherwise the same as
        // excute.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<QueryUserAttentionResp>() {
            @Override
            public void onSuccess(QueryUserAttentionResp basicResp) {
                iQueryUserAction.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                iQueryUserAction.failure(msg);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }


    /**
     * success is typed as Object so one listener can take both response types.
     */
    public interface IQueryUserAction {
        void success(Object basicResp);

        void failure(String msg);
    }


    /**
     * Sets the dialog name for the next query and returns this for chaining.
     */
    public ManagerQueryUserAction setDialogName(String name) {
        DIALOGNAME = name;
        return this;
    }

}
