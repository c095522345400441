package com.alvavio.mz.famousknowledge.reciver.impl;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/**
 * @package com.alvavio.mz.famousknowledge.reciver.impl
 */
public interface BroadCastInter {

    /**
     * 发送音频切换广播
     * @param context  上下文对象
     */
    void sendBroad(Context context);

    /**
     * 发送音频切换广播，附带曲目信息
     * @param context
     * @param model
     */
    void sendBroad(Context context, PlayableModel model);



    /**
     * 发送开始播放广播
     * @param context
     * @param model
     */
    void sendBroadFromPlayStart(Context context, PlayableModel model);



}
