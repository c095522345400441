/*
 * Shows the splash screen and then chooses the next screen. onCreate posts a message that connects
 * the shared MusicPlayer at once and a second message that checks the storage write permission
 * three seconds later. Both run through the handler on the thread that created the activity. The
 * next screen is chosen in SplashOverToGo, which is reached from onRequestPermissionsResult. On a
 * first run it opens WelcomeActivity, otherwise MainActivity, and in both cases the splash
 * finishes. onDestroy drops a pending permission check so it cannot fire after the activity is
 * gone.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.http.PreferenceHelper;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;

import java.io.File;

public class SplashActivity extends FragmentActivity {

    private static final int CHECK_PERMISSION = 1;
    private static final int PLAYER_INIT = 2;

    /**
     * Dispatches on msg.what, and message codes other than the two constants are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CHECK_PERMISSION:
                    checkPermission();
                    break;
                case PLAYER_INIT:
                    initPlayer();
                    break;
            }
        }
    };

    private void checkPermission() {

        // Asks only when the permission is not yet granted, using request code 0, and the answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // PLAYER_INIT is posted with no delay, so the player connects while the splash is visible,
        // while CHECK_PERMISSION waits 3000 ms.
        handler.sendEmptyMessage(PLAYER_INIT);
        handler.sendEmptyMessageDelayed(CHECK_PERMISSION, 3000);
        StatusBarUtil.immersive(this);
    }

    private void initPlayer() {

        // Once the player reports that it is connected, the callback sets the static
        // MusicPlayer.PLAYER_STATE flag to true.
        MusicPlayer.getInstance().initPlayer(this).addOnConnectedListerner(this, new MusicPlayer.ControlMusicPlayerCallBack() {
            @Override
            public void onConnected() {
                MusicPlayer.PLAYER_STATE = true;
            }
        });
    }

    public void SplashOverToGo() {
        // The default is true, so when no value has been stored the welcome pages are shown.
        if (PreferenceHelper.getInstance(this).getBoolean("isFirstRun", true)){
            startActivity( new Intent(SplashActivity.this, WelcomeActivity.class));
            finish();
        }else {
            getADUrl();
        }
    }


    /**
     * On API 21 and above this starts a scene transition named welcome from the given view. Older
     * versions scale up from the view's centre, so a 100x60 view starts at (50, 30) with zero
     * size.
     */
    private void startActivity(View fabButton, Intent intent) {
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, fabButton, "welcome");
            this.startActivity(intent, options.toBundle());
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(fabButton, fabButton.getWidth() / 2, fabButton.getHeight() / 2, 0, 0);
            ActivityCompat.startActivity(this, intent, options.toBundle());
        }
    }

    /**
     * Set by firstsInstall from the package versionCode and also used as the name of the marker
     * file.
     */
    public int newVersion;//大版本号
    /**
     * Tracks installs with marker files named by versionCode under files/install. It returns true
     * after creating a marker when the folder is missing or empty. When markers already exist, it
     * returns true only if the first listed name parses to a negative integer, after creating the
     * current marker and deleting each file that was listed. Otherwise it returns false. A name
     * that is not an integer makes parseInt throw.
     */
    protected boolean firstsInstall(){

        File filesDir;
        filesDir = getFilesDir();//取应用数据内存存储路径，在非root情况下是不可见的
        File versionDir = new File(filesDir, "install");

        try {
            // If the lookup fails, newVersion keeps its previous value, which is 0 on the first
            // call.
            newVersion = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch(Exception e) {
        }

        if(!versionDir.exists()) {//文件夹不存在
            try {//创建文件夹和文件
                versionDir.mkdirs();
                File oldFile = new File(versionDir, "" + newVersion);//以大版本号为名，创建新文件
                oldFile.createNewFile();
            } catch(Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {//文件夹存在
            String fileNames[] = versionDir.list();
            if(fileNames == null || fileNames.length == 0) {//文件夹存在但文件不存在
                try {
                    File oldFile = new File(versionDir, "" + newVersion);
                    oldFile.createNewFile();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                return true;

            } else {//有文件
                // Only the first name from list() is checked, and list() returns names in no
                // guaranteed order.
                if(Integer.parseInt(fileNames[0]) < 0) {
                    try {
                        File oldFile = new File(versionDir, "" + newVersion);
                        oldFile.createNewFile();

                        for(String name : fileNames) {
                            File tfile = new File(versionDir, name);
                            if(tfile.exists())
                                tfile.delete();//删除旧版本号
                        }

                    } catch(Exception e) {

                        // Any exception while creating the marker or deleting the old files turns
                        // the result into false.
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result does not change the outcome, because navigation follows whether the
        // permission was granted or denied.
        if (grantResults.length > 0){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED){

            }
        }
        SplashOverToGo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only CHECK_PERMISSION is removed, since it is the message posted with a delay.
        handler.removeMessages(CHECK_PERMISSION);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    String type;
    String url;

    /**
     * Opens MainActivity and finishes the splash so that the back key does not return to it.
     */
    private void getADUrl() {
        startActivity( new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

}
