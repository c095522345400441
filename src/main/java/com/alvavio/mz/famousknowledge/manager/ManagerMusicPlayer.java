/*
 * Loads a lecture's course units for playback. excute shows a loading dialog named by DIALOGNAME,
 * posts the form parameters asynchronously, and hands the parsed UnitAssemblePageResp or the
 * failure text to the abstract success and failure methods that each subclass implements. The
 * dialog is closed from the HTTP handler's dialogdismiss callback.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;

import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.util.Map;

/**
 * 讲座课程播放
 *
 */

public abstract class ManagerMusicPlayer  extends BaseManager {



    public ManagerMusicPlayer(Context mContext) {
        super(mContext);
    }

    /**
     * 如果想返回啥数据 那么在泛型出写明即可，但是是处理结构数据类型为准
     */

    @Override
    public ManagerMusicPlayer excute(String uri, Map<String,String> paramentMap) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(uri, paramentMap, new HttpCallbackHandle<UnitAssemblePageResp>() {
            @Override
            public void onSuccess(UnitAssemblePageResp basicResp) {
                // Goes to the subclass's own method, so no listener needs to be registered first.
                success(basicResp);
            }

            @Override
            public void onFailure(String msg) {
                failure(msg);
            }

            @Override
            public void dialogdismiss() {
                // Closes the dialog opened at the start of excute, separately from the success and
                // failure paths.
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }



    /**
     * 失败回调
     */
    public abstract void failure(String msg);

    /**
     * 成功回调
     */
    public abstract void success(UnitAssemblePageResp basicResp);

    /**
     * Sets the dialog name used by the next excute and returns this for chaining.
     */
    public  ManagerMusicPlayer setDialogName(String name){
        DIALOGNAME=name;
        return this;
    }


}
