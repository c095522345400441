/*
 * Serves as an OkHttp callback that turns a JSON response into an object of the subclass's type
 * argument and hands the outcome back to the thread that created it. OkHttp calls onResponse or
 * onFailure on its own thread. Each outcome becomes a Message posted through ResponderHandler to
 * the creating thread's Looper, where handleMessage calls onSuccess or onFailure and then
 * dialogdismiss. Along the way a successful response stores its Set-Cookie header in
 * BasicHttpClient.JSESSIONID. A body whose code equals HttpCallbackCode.LOGIN_ERROR removes the
 * saved user and opens LoginActivity.
 */
package com.alvavio.mz.famousknowledge.http;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.util.LogUtils;
import com.alvavio.mz.rtsjlibrary.http.AppManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallbackHandle<T> implements Callback {
    private  Handler handler;
    private final static int SUCCESS_MESSAGE = 0;
    private final static int FAILURE_MESSAGE = 1;
    private Looper looper = null;
    /**
     * Target class for fastjson, read from the generic superclass; it stays null when the
     * instance's class does not extend this one with a type argument.
     */
    private Class<?> responseClass = null;

    public HttpCallbackHandle() {
        // Works only for a subclass, often anonymous, written as HttpCallbackHandle<Foo>. The
        // argument must be a plain class, since a parameterized argument such as List<Foo> is not
        // a Class and the cast would throw.
        Type genType = getClass().getGenericSuperclass();
        if(genType instanceof ParameterizedType){
            ParameterizedType params = (ParameterizedType) genType;
            responseClass = (Class<?>) params.getActualTypeArguments()[0];
        }
        // Captures the creating thread's Looper, so the callback must be built on a Looper thread,
        // typically the main thread, and every result is delivered back there.
        looper = Looper.myLooper();
        setAsyncLooper();

    }

    private void setAsyncLooper() {
        handler = new ResponderHandler( this, this.looper);
    }


    /**
     * 获取session的Id
     */
    public static String getcookie() {
        return BasicHttpClient.JSESSIONID;
    }

    /**
     * 用户身份过期／失效的处理（服务端在参数为tokens时，会返回2{code:2}表示当前用户的身份过期或失效,需要重新登录）
     *
     * @param data
     */
    public  void handleErrorCode(String data) {
        // An empty body carries no code, so there is nothing to check here.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject != null && jsonObject.containsKey("code")) {
            // Only the login-error code acts here; every other code is left for onResponse to
            // judge.
            if (jsonObject.getIntValue("code") == HttpCallbackCode.LOGIN_ERROR) {
                Activity currentActivity = AppManager.getAppManager().currentActivity();
                // With a current Activity, the stored user is removed and LoginActivity is started
                // with CLEAR_TOP, so activities above an existing login screen are finished. With
                // no Activity, the whole app exits.
                if (currentActivity != null) {//关闭当前页面，开启登录页面
                    /*
                    移除用户信息
                     */
                    UserManager.getManager(AppManager.getAppManager().currentActivity()).removeUser();
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppManager.getAppManager().currentActivity().startActivity(intent);
                } else {
                    // 完全退出应用
                    AppManager.AppExit();
                }
            }
        }
    }

    public abstract void onFailure(String error);

    public abstract void onSuccess(T data);

    public abstract void dialogdismiss();




    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is turned into display text by AppException.networkInfo before it
        // crosses to the Looper thread.
        String error = AppException.networkInfo(e);
        handler.sendMessage(obtainMessage(FAILURE_MESSAGE,error));

    }

    @Override
    public void onResponse(Call call, Response response) {
        LogUtils.i("okHttpClient","queuedCallsCount==="+BasicHttpClient.getHttpClient().dispatcher().queuedCallsCount());
        LogUtils.i("okHttpClient","runningCallsCount==="+BasicHttpClient.getHttpClient().dispatcher().runningCallsCount());

        // A non-2xx status skips body parsing: the response is closed and the generic
        // network-error text is reported.
        if (response.isSuccessful()) {
            /*
            cookie
             */
            String cookie = response.header("Set-Cookie");
            if (cookie != null) {
                BasicHttpClient.JSESSIONID = cookie;
            }
            try {
                // string() reads and closes the body, so it can be consumed only once; the same
                // string feeds handleErrorCode and both parses below.
                String jsonString = response.body().string();
                LogUtils.e("jsonString",""+jsonString);
                // Runs before the code check and does not stop it, so a login-error body is still
                // parsed and reported below.
                handleErrorCode(jsonString);
                JSONObject jsonObject = JSON.parseObject(jsonString);
                if (jsonObject != null) {
                    /*
                    有返回是没有code的
                     */
                    if (!jsonObject.containsKey("code") || jsonObject.getInteger("code") == HttpCallbackCode.RESULT_SUC_CODE) {
                        T result = (T)JSON.parseObject(jsonString, responseClass);
                        handler.sendMessage(obtainMessage(SUCCESS_MESSAGE,result));

                    } else {
                        handler.sendMessage(obtainMessage(FAILURE_MESSAGE, jsonObject.getString("message")));

                    }
                } else {
                    handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "数据解析异常，请稍后再试！"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                /*
                解析数据异常
                 */
                handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "数据解析异常，请稍后再试！"));
                LogUtils.e("解析数据","解析数据异常");

            }

        } else {
            /*
            网络异常
             */
            response.close();
            handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "网络异常，请稍后再试！"));
        }
    }

    /**
     * 构建发往回调线程的消息
     *
     * @return message
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        // Message.obtain takes a pooled Message and targets it at handler, so sendMessage delivers
        // it to the captured Looper.
        return Message.obtain(handler, responseMessage, response);

    }

    private void handleMessage(Message message) {
        switch (message.what) {
            case SUCCESS_MESSAGE:
                onSuccess((T)message.obj);
                break;
            case FAILURE_MESSAGE:
                onFailure(""+message.obj);
                break;
        }
        // Runs for every message after the switch, so the dialog hook fires after success and
        // after failure alike.
        dialogdismiss();
    }

    /**
     * Static nested class, so it reaches the callback only through mResponder; it forwards each
     * message to the private handleMessage on the Looper thread.
     */
    private static class ResponderHandler extends Handler {
        private final HttpCallbackHandle mResponder;

        ResponderHandler(HttpCallbackHandle mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message message) {
            mResponder.handleMessage(message);
        }
    }
}
