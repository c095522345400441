/*
 * Fetches the lecture Q&A message list. Both request methods show a loading dialog under the
 * inherited DIALOGNAME, post the form parameters asynchronously, parse the reply as
 * TidingsPageResp, and pass it or the failure text to the registered IManagerMessageResult. The
 * listener must be set with setiManagerMessageResult before a request, because the callbacks call
 * it without a null check. The dialog is closed only from the HTTP handler's dialogdismiss
 * callback.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.TidingsPageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * 讲座问答相关业务
 */

public abstract class ManagerMessage extends BaseManager {

    /**
     * Receiver of both outcomes; null until the setter is called.
     */
    IManagerMessageResult iManagerMessageResult;
    public IManagerMessageResult getiManagerMessageResult() {
        return iManagerMessageResult;
    }
    public void setiManagerMessageResult(IManagerMessageResult iManagerMessageResult) {
        this.iManagerMessageResult = iManagerMessageResult;
    }
    public ManagerMessage(Context mContext) {
        super(mContext);
    }

    /**
     * 如果想返回啥数据 那么在泛型出写明即可，但是是处理结构数据类型为准
     */
    @Override
    public ManagerMessage excute(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        // Same flow and result type as excuteTidingsPage; the uri picks the endpoint.
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<TidingsPageResp>() {
            @Override
            public void onSuccess(TidingsPageResp basicResp) {
                // The response is passed as Object, so the listener has to cast it back to
                // TidingsPageResp.
                iManagerMessageResult.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
                iManagerMessageResult.failure(msg);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * 讲座问答消息列表
     */
    public ManagerMessage excuteTidingsPage(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<TidingsPageResp>() {
            @Override
            public void onSuccess(TidingsPageResp basicResp) {
                iManagerMessageResult.success(basicResp);
            }
            @Override
            public void onFailure(String msg) {
               iManagerMessageResult.failure(msg);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * Shared result contract; success gets the parsed response typed as Object.
     */
    public interface IManagerMessageResult{
        void success(Object basicResp);
        void failure(String msg);
    }



    /**
     * Changes the name shown by the next request's dialog and returns this so it can be chained
     * before a call.
     */
    public  ManagerMessage setDialogName(String name){
        DIALOGNAME=name;
        return this;
    }

}
