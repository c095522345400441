/*
 * Static accessors for the private preferences file mz_user_data. Strings, ints and Base64-encoded
 * serialized objects are stored there; remove erases one key and clearUp erases the whole file.
 * Each call fetches the preferences from the given context. Writes use apply, so they return
 * before the data reaches disk.
 */
package com.alvavio.mz.famousknowledge.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 用户数据（令牌、播放记录、搜索历史…），退出登录时整个清空
 */
public class SharedPrefUtil {
    private static final String FILE_NAME = "mz_user_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key gives null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * 对象以 Java 序列化后的 Base64 文本保存，对象须实现 Serializable
     */
    public static void saveOject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Base64.DEFAULT wraps long output with line breaks, which the Android decoder
            // accepts.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            LogUtils.e("SharedPrefUtil", e.toString());
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearUp(Context context) {
        sp(context).edit().clear().apply();
    }
}
