/*
 * Base screen for the app's activities. onCreate locks the screen to portrait, colors the status
 * bar white, lets the subclass set its content, binds views with ButterKnife, registers with
 * AppManager, and then calls the subclass hooks init, initRequestVo and setListeners in that
 * order. The class also wraps a loading dialog and one reused toast, and plays slide animations
 * when screens open and close. Through onStop and onResume it keeps a foreground flag on the
 * shared MyApplication up to date.
 */
package com.alvavio.mz.famousknowledge.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.util.LogUtils;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.util.WindowUtils;
import com.alvavio.mz.famousknowledge.view.LoadingDialog;
import com.alvavio.mz.rtsjlibrary.http.AppManager;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected MyApplication ac;
    /**
     * Created in onCreate before any subclass hook, so showDialog and dismissDialog already work
     * from init.
     */
    private LoadingDialog loadingDialog;
    protected Toast toast;

    protected abstract void init();

    protected abstract void setListeners();

    /**
     * Must call setContentView, because ButterKnife.bind runs right after it and needs the views
     * to exist.
     */
    protected abstract void setMyContentView();

    protected abstract void initRequestVo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        // The order matters: content first, then binding, then the hooks, so init can use the
        // bound views and ac.
        setMyContentView();
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        ac = (MyApplication) getApplication();
        init();
        initRequestVo();
        setListeners();
    }

    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this, Color.WHITE);
    }

    protected void showDialog(String message) {
        // Dialog calls are skipped once the activity is finishing, so no window is shown for a
        // screen that is closing.
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.showDialog(message);
            }
        }
    }

    protected void showDialog() {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.showDialog();
            }
        }
    }

    protected void dismissDialog() {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.disMissDialog();
            }
        }
    }

    /**
     * Null or empty messages are ignored; every toast uses the long duration.
     */
    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            // One toast is reused per activity, so a new message replaces the text on screen
            // instead of queuing another toast.
            if (toast != null) {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            } else {
                toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * The bundle is optional; when it is null the intent carries no extras.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Slide-in animation pair for opening; finish uses the push_right pair for the reverse
        // motion.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Closes the screen without the custom exit animation that the overridden finish adds.
     */
    protected void defaultFinish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from AppManager's stack before the framework tears it down.
        AppManager.finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared only when the whole app has left the foreground, so moving between
        // the app's own screens keeps it true.
        if (!WindowUtils.isAppOnForeground(this)) {
            ac.setForeGround(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns without touching the flag while the app is not in the foreground.
        if (!WindowUtils.isAppOnForeground(this)) {
            return;
        }

        if (!ac.isForeGround) {
            //APP是从后台进入前台
            TextUtils.isEmpty(UserManager.getManager(this).getUsername());
        }
        // Set after the check above, so the background-return branch sees the value that onStop
        // left.
        ac.setForeGround(true);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientation branches only log; any exception from the configuration change is
        // caught and logged instead of being rethrown.
        try {
            super.onConfigurationChanged(newConfig);
            // 检测屏幕的方向：纵向或横向
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LogUtils.v("Himi", "onConfigurationChanged_ORIENTATION_LANDSCAPE");
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LogUtils.v("Himi", "onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception ex) {
            LogUtils.v("Himi", "Exception");
        }
    }
}
