/*
 * An idle started service: START_STICKY has the system recreate it after a kill, and onBind
 * returns null, so it cannot be bound.
 */
package com.alvavio.mz.famousknowledge.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台常驻的服务，让应用在后台播放时保持运行
 */
public class LockService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
