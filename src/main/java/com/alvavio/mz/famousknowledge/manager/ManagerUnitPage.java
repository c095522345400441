/*
 * Posts a form and delivers the UnitPageResp reply to the subclass's success, or an error message
 * to its failure. Unlike the other managers that use a dialog, excute here shows no progress
 * dialog, so the request runs without any visible indicator.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.UnitPageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;

import java.util.Map;

public abstract class ManagerUnitPage extends BaseManager {


    /**
     * excute in this class never reads DIALOGNAME, so the value only matters to other code that
     * reads the inherited field.
     */
    public ManagerUnitPage setDialogName(String dialogName) {
        this.DIALOGNAME = dialogName;
        return this;
    }


    public ManagerUnitPage(Context context) {
        super(context);
    }

    @Override
    public ManagerUnitPage excute(String url,Map<String, String> map) {
        BasicHttpClient.httpPostFormAsync(url, map, new HttpCallbackHandle<UnitPageResp>() {
            @Override
            public void onSuccess(UnitPageResp obj) {
                success(obj);
            }

            @Override
            public void onFailure(String message) {
                failure(message);
            }

            // Left empty because excute opened no dialog that would need closing.
            @Override
            public void dialogdismiss() {
            }

        });
        return this;
    }

    public abstract void success(UnitPageResp obj);

    public abstract void failure(String message);

}
