/*
 * Modal loading dialog that shows an image loaded through Glide and an optional text. Its show and
 * dismiss wrappers check the current state first, so repeated calls do nothing.
 */
package com.alvavio.mz.famousknowledge.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.util.DialogUtil;
import com.alvavio.mz.famousknowledge.util.LogUtils;

/**
 * 说明:Glide加载动画
 */

public class LoadingDialog extends Dialog {

    private TextView mTipsTv;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        initDialog(context);

    }

    /**
     * Setup errors are caught and only logged, which can leave a dialog without its content or
     * text view.
     */
    private void initDialog(Context context) {
        try {
            View remindDialog = LayoutInflater.from(context).inflate(R.layout.progressbar_dialog, null);
            ImageView dialog_gif = remindDialog.findViewById(R.id.img_gif);
            Glide.with(context).load(R.mipmap.dialog_error).into(dialog_gif);
            setContentView(remindDialog);
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Size comes from the screen width minus 50: a 1080 screen gives 1030, so width
                // 360 and height 309.
                int screenWidth = DialogUtil.getScreenWidth(context) - 50;
                lp.width = (int) (screenWidth * 0.35);
                lp.height = (int) (screenWidth * 0.30);
                mTipsTv = findViewById(R.id.tvLoad);
            }
        } catch (Exception e) {
            LogUtils.i("LoadingDialog", "出错了");
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Shows the dialog only when the text view was found; otherwise neither the text nor the
     * dialog appears.
     */
    public void showDialog(String text) {
        if (mTipsTv != null) {
            mTipsTv.setText(text);
            showDialog();
        }
    }

    public void disMissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
