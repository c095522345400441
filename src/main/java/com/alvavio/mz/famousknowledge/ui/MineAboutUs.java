/*
 * About screen: sets the header title, hides the share widget and shows the app name followed by V
 * and the installed versionName. It makes no network request, and the back button closes it.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.pm.PackageManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;

/**
 * 关于我们：应用名与版本
 */
public class MineAboutUs extends BaseActivity {

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_aboutus);
    }

    @Override
    protected void init() {
        ((AppCompatTextView) findViewById(R.id.tv_header_tv)).setText("关于我们");
        findViewById(R.id.widget_header_share).setVisibility(View.GONE);
        // Stays empty if the package lookup fails, so the text then reads as the app name followed
        // by just V.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + version);
    }

    @Override
    protected void initRequestVo() {
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.ll_header_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_header_back) {
            finish();
        }
    }
}
