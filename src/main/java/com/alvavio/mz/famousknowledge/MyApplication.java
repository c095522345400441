/*
 * Builds, at startup, the objects the rest of the app reaches through the static instance: one
 * database session and one OkHttp client with fixed connect, read and write timeouts. If the
 * system property named by API_BASE parses as a URL, an interceptor rewrites every request through
 * that client. The getters return null until onCreate has run.
 */
package com.alvavio.mz.famousknowledge;

import android.app.Application;

import com.alvavio.mz.famousknowledge.db.DaoMaster;
import com.alvavio.mz.famousknowledge.db.DaoSession;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.rtsjlibrary.http.config.ConfigDB;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 应用入口：数据库会话与唯一的 OkHttp 客户端
 */
public class MyApplication extends Application {
    /**
     * 接口地址设置：系统属性 mz.api.base（如 http://127.0.0.1:8080）存在时，所有请求改发到该地址，路径不变
     */
    public static final String API_BASE = "mz.api.base";

    /**
     * Set in onCreate, so getMyapp returns null before the application object is created.
     */
    private static MyApplication myapp;
    private DaoSession daoSession;
    private OkHttpClient okHttpClient;
    /**
     * Public and also changed through setForeGround; nothing in this class reads it.
     */
    public boolean isForeGround = false;

    public static MyApplication getMyapp() {
        return myapp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myapp = this;
        daoSession = DaoMaster.newDevSession(this, ConfigDB.DB_OUTLINE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(BasicHttpClient.TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(BasicHttpClient.TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(BasicHttpClient.TIMEOUT_WRITE, TimeUnit.SECONDS);
        // With the property unset, the empty default does not parse, parse returns null and no
        // interceptor is added.
        final HttpUrl base = HttpUrl.parse(System.getProperty(API_BASE, ""));
        if (base != null) {
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        okHttpClient = builder.build();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setForeGround(boolean foreGround) {
        isForeGround = foreGround;
    }
}
