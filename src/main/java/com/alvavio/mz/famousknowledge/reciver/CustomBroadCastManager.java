/*
 * Routes the app's audio broadcasts through one eagerly created instance. Each send method hands
 * its Context, and the track if there is one, to the same BroadCastImpl, so every sender shares
 * that object's single reusable Intent.
 */
package com.alvavio.mz.famousknowledge.reciver;

import android.content.Context;

import com.alvavio.mz.famousknowledge.reciver.impl.BroadCastImpl;
import com.alvavio.mz.famousknowledge.reciver.impl.BroadCastInter;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/**
 * @package com.alvavio.mz.famousknowledge.reciver
 * 业务：发送音频广播的管理类，定义为单例模式
 */
public class CustomBroadCastManager {

    private static CustomBroadCastManager customBroadCastManager = new CustomBroadCastManager();
    /**
     * All three send methods reach this one implementation, so replacing it changes what each of
     * them broadcasts.
     */
    private BroadCastInter broadCastInter = new BroadCastImpl();

    private CustomBroadCastManager(){

    }

    public static CustomBroadCastManager getCustomBroadCastManager(){
        return customBroadCastManager;
    }


    public void send(Context context){
        broadCastInter.sendBroad(context);
    }

    public void send(Context context, PlayableModel model){
        broadCastInter.sendBroad(context,model);
    }


    public void sendMusicStartPlay(Context context, PlayableModel model){
        broadCastInter.sendBroadFromPlayStart(context,model);
    }

}
