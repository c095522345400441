/*
 * Reads the display height in pixels from the context's display metrics.
 */
package com.alvavio.mz.famousknowledge.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
