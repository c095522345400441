/*
 * A single lazily created instance wraps the private preferences file mz_preference and offers
 * string and boolean reads and a boolean write.
 */
package com.alvavio.mz.famousknowledge.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（首次运行等），与 SharedPrefUtil 的用户数据分开保存
 */
public class PreferenceHelper {
    private static PreferenceHelper mInstance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("mz_preference", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. It stores the application
     * context, so passing an Activity does not keep that Activity alive.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreferenceHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
