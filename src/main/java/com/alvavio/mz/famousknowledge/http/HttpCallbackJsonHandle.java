/*
 * Serves as an OkHttp callback like HttpCallbackHandle, but hands the subclass the parsed
 * JSONObject itself instead of mapping it to a class. onResponse runs on an OkHttp thread, stores
 * the Set-Cookie header, and lets handleErrorCode decide whether the body counts as a result. The
 * outcome is posted through ResponderHandler to the Looper of the creating thread, where onSuccess
 * or onFailure runs. Codes other than the login-error code pass through as success for the
 * subclass to interpret, and no dialog hook follows the callbacks.
 */
package com.alvavio.mz.famousknowledge.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvavio.mz.famousknowledge.util.LogUtils;
import com.alvavio.mz.rtsjlibrary.http.AppManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallbackJsonHandle implements Callback {
    private  Handler handler;
    private final static int SUCCESS_MESSAGE = 0;
    private final static int FAILURE_MESSAGE = 1;
    private Looper looper = null;

    public HttpCallbackJsonHandle() {
        // The constructor must run on a Looper thread, since that Looper receives every result.
        looper = Looper.myLooper();
        setAsyncLooper();
    }

    private void setAsyncLooper() {
        handler = new ResponderHandler(this, this.looper);
    }

    /**
     * 用户身份过期／失效的处理（服务端在参数为tokens时，会返回2{code:2}表示当前用户的身份过期或失效,需要重新登录）
     *
     * @param data
     */
    public JSONObject handleErrorCode(String data) {
        // Returns the parsed object to report as success, or null to report failure. It returns
        // null for an empty body, for a body that parses to null, and for the login-error code.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject != null) {
            if (jsonObject.containsKey("code")) {
                // On the login-error code the app exits when no Activity is current. With an
                // Activity nothing more happens here, and the null return becomes the
                // parse-failure message.
                if (jsonObject.getIntValue("code") == HttpCallbackCode.LOGIN_ERROR) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    if (currentActivity == null) {
                        // 完全退出应用
                        AppManager.AppExit();
                    }
                    return null;
                } else {
                    // Any other code, success or not, is returned unchanged.
                    return jsonObject;
                }
            } else {
                return jsonObject;
            }
        }
        return null;
    }

    public abstract void onFailure(String error);

    public abstract void onSuccess(JSONObject data);

    @Override
    public void onFailure(Call call, IOException e) {
        String error = AppException.networkInfo(e);
        handler.sendMessage(obtainMessage(FAILURE_MESSAGE,error));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            /*
            cookie
             */
            try {

                // Assigns whatever the header holds, so a response without Set-Cookie sets
                // JSESSIONID to null.
                BasicHttpClient.JSESSIONID = response.header("Set-Cookie");
            } catch (Exception e) {
            }
            try {
                String jsonString = response.body().string();
                LogUtils.i("服务器返回的数据",jsonString);
                // A JSON array or malformed text makes parseObject throw, and the catch below
                // reports it with the same parse-failure text as a null result.
                JSONObject jo = handleErrorCode(jsonString);
                if (jo != null) {
                    handler.sendMessage(obtainMessage(SUCCESS_MESSAGE, jo));
                } else {
                    handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "数据解析异常，请稍后再试！"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                /*
                解析数据异常
                 */
                handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "数据解析异常，请稍后再试！"));
                LogUtils.i("解析数据","解析数据异常");

            }

        } else {
            /*
            网络异常
             */
            handler.sendMessage(obtainMessage(FAILURE_MESSAGE, "网络异常，请稍后再试！"));
        }
    }

    /**
     * 构建发往回调线程的消息
     *
     * @return message
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        return Message.obtain(handler, responseMessage, response);

    }

    private void handleMessage(Message message) {
        switch (message.what) {
            case SUCCESS_MESSAGE:
                onSuccess((JSONObject)message.obj);
                break;
            case FAILURE_MESSAGE:
                // A null obj becomes the text "null" through string concatenation.
                onFailure((message != null)?""+message.obj:"");
                break;
        }
    }

    private static class ResponderHandler extends Handler {
        private final HttpCallbackJsonHandle mResponder;

        ResponderHandler(HttpCallbackJsonHandle mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message message) {
            mResponder.handleMessage(message);
        }
    }
}
