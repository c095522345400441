/*
 * Shows a modal loading dialog with a Glide-loaded animated image and a text line, shared as one
 * static instance tied to one Context. getManager rebuilds the dialog whenever a different Context
 * is passed, dismissing the old one first. showMessage sets the text and shows it, while dismiss
 * and show only toggle visibility. destroy clears the shared state, so the next getManager call
 * builds afresh.
 */
package com.alvavio.mz.rtsjlibrary.http;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.rtsjlibrary.R;

public class DialogManager {
    private static Dialog mDialog;
    private TextView mTipsTv;
    private static Context mContext;
    private static DialogManager mInstance;

    private DialogManager(Context context) {
        initDialog(context);
    }

    public static DialogManager getManager(Context context) {
        // Reference comparison, so any other Context object triggers a rebuild, even one for the
        // same screen.
        if (mInstance == null || mContext != context) {
            if (mInstance != null) {
                mInstance.dismiss();
            }
            mInstance = new DialogManager(context);
            mContext = context;
        }
        return mInstance;
    }

    private void initDialog(Context context) {
        try {
            mDialog = new Dialog(context, R.style.dialog);
            View loadingDialog = LayoutInflater.from(context).inflate(R.layout.progressbar_dialog, null);
            ImageView gifView = (ImageView) loadingDialog.findViewById(R.id.img_gif);
            Glide.with(context).load(R.drawable.xgj_load) .into(gifView);
            mDialog.setContentView(loadingDialog);
            // Touches outside do not close the loader; other cancel behaviour keeps the Dialog
            // defaults.
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();


            LayoutParams lp = window.getAttributes();
            // Size the dialog relative to the screen width

            int screenWidth = getScreenWidth(context);
            // For a 1080-pixel-wide screen this gives a width of 378 and a height of 324 pixels.
            lp.width = (int) (screenWidth * 0.35);
            lp.height = (int) (screenWidth * 0.3);
            mTipsTv = (TextView) mDialog.findViewById(R.id.tvLoad);


        } catch (Exception e) {

        }
    }


    /**
     * Screen width
     *
     * @param context
     * @return
     */
    private int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    public void showMessage(String str) {
        // mTipsTv is assigned only inside initDialog, so it stays null if setup threw before that
        // step.
        mTipsTv.setText(str);
        if (mDialog != null && mDialog.getContext() != null)
            mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null)
            mDialog.show();
    }

    public void destroy() {
        mInstance = null;
        mContext = null;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


}
