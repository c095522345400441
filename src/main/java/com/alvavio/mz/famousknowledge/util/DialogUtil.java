/*
 * Builds full-width dialogs anchored to one screen edge. createRecordDialog detaches the content
 * view from its current parent, sets it as content, lets outside taps cancel, and sizes the window
 * through setAlphaForDialog. Neither creation method uses the size argument.
 */
package com.alvavio.mz.famousknowledge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的对话框
 */
public class DialogUtil {

    /**
     * 以 view 为内容、贴在 gravity 一侧、宽度占满的对话框（未显示）
     *
     * @param size 调用方给的尺寸；窗口高度随内容，不用它
     */
    public static Dialog createRecordDialog(Context context, View view, int gravity, int themeResId, int size) {
        Dialog dialog = new Dialog(context, themeResId);
        // A view that still has a parent cannot be set as content again, so it is removed first.
        // This lets one view be reused across dialogs.
        unBindGroup(view, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // themeResId is also passed as the window animation style, so the theme resource doubles
        // as the enter and exit animation.
        setAlphaForDialog(dialog, gravity, ViewGroup.LayoutParams.WRAP_CONTENT, themeResId, 1.0f);
        return dialog;
    }

    public static Dialog createMsgDialogByManualOpr(Context context, View view, int gravity, int themeResId, int size) {
        return createRecordDialog(context, view, gravity, themeResId, size);
    }

    /**
     * 设置对话框窗口的位置、高度、动画与透明度
     */
    public static void setAlphaForDialog(Dialog dialog, int gravity, int height, int animStyle, float alpha) {
        Window window = dialog.getWindow();
        // When getWindow returns null, no attributes are changed.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        lp.alpha = alpha;
        lp.windowAnimations = animStyle;
        window.setAttributes(lp);
    }

    /**
     * 把 view 从原来的父布局中取出，parent 为 null 时取其当前父布局
     */
    public static void unBindGroup(View view, ViewGroup parent) {
        if (parent == null && view.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) view.getParent();
        }
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
