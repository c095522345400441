/*
 * Stand-in for the Ximalaya open SDK (not served by any registry here): the play-list change callback.
 */
package com.ximalaya.ting.android.opensdk.player.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface IXmDataCallback extends IInterface {
    void onDataReady(List<Track> list, boolean isSuccess, boolean hasMore) throws RemoteException;

    void onError(int code, String message, boolean hasMore) throws RemoteException;
}
