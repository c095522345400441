/*
 * Logging wrappers that print only while the mutable DEBUG flag is true. The empty-string prefix
 * turns a null message into the text null.
 */
package com.alvavio.mz.famousknowledge.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    public static boolean DEBUG = true;

    public static void v(String tag, String msg) {
        if (DEBUG) Log.v(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, "" + msg);
    }
}
