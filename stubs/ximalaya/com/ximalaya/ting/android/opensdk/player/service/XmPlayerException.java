/*
 * Stand-in for the Ximalaya open SDK (not served by any registry here): an error of the player.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {

    public XmPlayerException(String message) {
        super(message);
    }
}
