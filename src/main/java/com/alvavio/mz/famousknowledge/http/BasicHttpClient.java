/*
 * Static helpers that build OkHttp requests on the client held by MyApplication and run them
 * either synchronously, returning the body text, or asynchronously through a caller-supplied
 * Callback. Synchronous calls turn a non-2xx status into AppException.http(code) and an
 * IOException into AppException.network. Asynchronous calls leave every outcome to the callback.
 * The token and map overloads funnel into a few core methods: makeGetUrl appends query parameters,
 * fastjson turns maps into JSON bodies and responses into classes, and the form and avatar uploads
 * add time-based signature headers. JSESSIONID is shared mutable state read by the session cookie
 * helpers.
 */
package com.alvavio.mz.famousknowledge.http;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.util.LogUtils;
import com.ximalaya.ting.android.player.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基本Http请求
 */
public class BasicHttpClient
{
    private final static String TAG = "BaseHttpClient";
    /**
     * Public and mutable, and assigned outside this class; the cookie helpers read whatever value
     * is current, which may be null.
     */
    public static String JSESSIONID = null;   //用户已经登录后的session id

    public static final int TIMEOUT_CONNECTION = 10;
    public static final int TIMEOUT_READ = 30;
    public static final int TIMEOUT_WRITE = 10;

    /**
     * 功能:定义Json类型的http body消息体
     */
    private final static String MEDIA_JSON = "application/json; charset=utf-8";
    /**
     * Used only as the Content-Type header in httpPostAsync(String, String, Callback).
     */
    private final static String MEDIA_JSON_FORM = "application/x-www-form-urlencoded";
    private final static String IMAGE_TYPE = "multipart/form-data";
    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse(MEDIA_JSON);
    /**
     * Media type of the image part in the avatar upload.
     */
    private final static MediaType MEDIA_TYPE_IMAG = MediaType.parse("image/jpg");

    /**
     * 功能：获取当前会话中的session cookie
     * <P></P>
     *
     * @return
     */
    public static HttpCookie getSessionCookie() {
        // Wraps the current session id; path "/" makes the cookie match every path on its domain.
        HttpCookie sessionCookie = new HttpCookie("JSESSIONID", JSESSIONID);
        sessionCookie.setPath("/");
        sessionCookie.setDomain("api.knowledge-app.example");
        return sessionCookie;
    }

    /**
     * Returns only the bare id, without the cookie name or attributes.
     */
    public static String getSessionCookieForWebView() {
        return JSESSIONID;
    }

    /**
     * 功能：获取一个http请求过程中需要的Client对象
     * <P></P>
     *
     * @return
     */
    public static OkHttpClient getHttpClient() {
        // Every request in this class goes through this one application-held client instance.
        return MyApplication.getMyapp().getOkHttpClient();
    }

    /**
     * 功能：同步http GET请求
     * <P></P>
     *
     * @return
     */
    public static String httpGet(String url) throws AppException {
        OkHttpClient client = getHttpClient();
        // header() replaces any earlier value while addHeader() appends; a Content-Type header is
        // sent even though a GET has no body.
        Request req = new Request.Builder().url(url).get().header("Accept", MEDIA_JSON)
                .addHeader("Content-Type", MEDIA_JSON).build();

        LogUtils.i("Accept_Content-Type",req.header("Accept") + "_" + req.header("Content-Type") );
        try {
            // execute() blocks the calling thread, so on Android this must run off the main
            // thread.
            Response response = client.newCall(req).execute();
            // isSuccessful() means a status from 200 to 299; the response is closed before
            // throwing so its connection is released, and a 404, for example, becomes
            // TYPE_HTTP_CODE with code 404.
            if (!response.isSuccessful()) {
                response.close();
                throw AppException.http(response.code());
            }
            // string() reads the whole body into memory and closes it.
            return response.body().string();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            throw AppException.network(e);
        }
    }

    public static <T> void httpGetAsync(String url,Callback callback) {
        try
        {
            OkHttpClient client = getHttpClient();

            LogUtils.i("请求",url);

            // tag(url) attaches the URL to the request, and a callback can read it back through
            // call.request().tag().
            final Request request = new Request.Builder().url(url).get().header("Accept", MEDIA_JSON)
                    .addHeader("Content-Type", MEDIA_JSON).tag(url).build();

            Call mCall = client.newCall(request);
            // enqueue() returns at once; the callback runs later on an OkHttp dispatcher thread,
            // not the Android main thread.
            mCall.enqueue(callback);

        } catch (Exception e) {
            // Request.Builder.url throws IllegalArgumentException for an unparseable URL; it is
            // printed here and the callback is never called.
            e.printStackTrace();
        }
    }

    public static String httpPost(String url, String body)
            throws AppException {
        OkHttpClient client = getHttpClient();
        Request req = new Request.Builder().url(url)
                .post(RequestBody.create(MEDIA_TYPE_JSON, body))
                .header("Accept", MEDIA_JSON)
                .addHeader("Content-Type", MEDIA_JSON).build();
        try {
            Response response = client.newCall(req).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw AppException.http(response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            throw AppException.network(e);
        }
    }

    /**
     * Unlike the asynchronous GET, there is no try block here, so an invalid URL throws straight
     * to the caller.
     */
    public static <T> void httpPostAsync(String url, String body, Callback callback) {

        LogUtils.i("url",url);
        Log.d("data","params" + body);
        OkHttpClient client = getHttpClient();
        Request req = new Request.Builder().url(url)
                .post(RequestBody.create(MEDIA_TYPE_JSON, body))
                .header("Accept", MEDIA_JSON)
                .addHeader("Content-Type", MEDIA_JSON_FORM).build();

        client.newCall(req).enqueue(callback); //异步调用
    }

    /**
     * 功能：含有Token(存放在 map中)和session的GET请求
     * <P></P>
     *
     * @param url
     * @param token
     * @return
     */
    public static String httpGet(String url, String token) throws AppException {
        // The token becomes the only query parameter, added through makeGetUrl.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("token", token);
        return httpGet(url, param);
    }

    /**
     * 功能：带参数的同步GET请求
     * <P></P>
     *
     * @param url
     * @param params
     * @return
     */
    public static String httpGet(String url, Map<String, Object> params) throws AppException {
        String curl = makeGetUrl(url, params);
        return httpGet(curl);
    }

    /**
     * 功能：含有Token(存放在 map中)和session的GET请求
     * <P></P>
     *
     * @param url
     * @param token
     */
    public static <T> void httpGetAsync(String url, String token, Callback callback) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("token", token);
        httpGetAsync(url, param, callback);
    }

    /**
     * 功能：含有Token(存放在 map中)和session的GET请求,并且允许额外带外参数
     * <P></P>
     *
     * @param url
     * @param token
     */
    public static <T> void httpGetAsync(String url, String token, Map<String, Object> params, Callback callback) {
        // The token goes in first and putAll runs after it, so a "token" key in params overrides
        // the token argument; params must not be null.
        Map<String, Object> allParams = new HashMap<String, Object>();
        allParams.put("token", token);
        allParams.putAll(params);
        httpGetAsync(url, allParams, callback);
    }

    /**
     * 功能：带参数的异步GET请求
     * <P></P>
     *
     * @param url
     * @param params
     */
    public static <T> void httpGetAsync(String url, Map<String, Object> params,Callback callback) {
        String curl = makeGetUrl(url, params);
        httpGetAsync(curl,callback);
    }

    public static <T> T httpGet(String url, Class<T> clazz) throws AppException {
        // Any AppException from the request propagates before parsing; fastjson maps the body text
        // onto clazz.
        return JSON.parseObject(httpGet(url), clazz);
    }

    public static <T> T httpGet(String url, Map<String, Object> params, Class<T> clazz) throws AppException {
        String curl = makeGetUrl(url, params);
        return JSON.parseObject(httpGet(curl), clazz);
    }

    /**
     * 功能：带Token参数的Post请求
     * <P></P>
     *
     * @param url   请求的地址
     * @param token 跟在参数后面的token
     * @param body  请求的消息主体
     * @return
     */
    public static String httpPost(String url, String token, String body) throws AppException {
        // The token is joined with '?', so url is expected to carry no query of its own; if either
        // value is empty, url is posted unchanged.
        if ((url != null && !TextUtils.isEmpty(url)) && (token != null && !TextUtils.isEmpty(token))) {
            url = url + "?token=";
            url += token;
        }
        return httpPost(url, body);
    }

    /**
     * 功能：
     * <P></P>
     *
     * @param url    请求的地址
     * @param params 需要转换成json消息体的对象，如果是null，则不带消息体
     * @return
     */
    public static String httpPost(String url, Map<String, Object> params) throws AppException {
        // With null params the body is the empty string, still sent with the JSON media type.
        String body = "";
        if (params != null) body = JSON.toJSONString(params);
        return httpPost(url, body);
    }

    public static <T> T httpPost(String url, Map<String, Object> params, Class<T> clazz) throws AppException {
        return JSON.parseObject(httpPost(url, params), clazz);
    }

    /**
     * 异步调用 接口
     *
     * @param url
     * @param params
     * @param callback
     */
    public static <T> void httpPostAsync(String url, Map<String, Object> params, Callback callback) {
        // Same null handling as the synchronous map variant: null params give an empty JSON-typed
        // body.
        String body = "";
        if (params != null) body = JSON.toJSONString(params);
        httpPostAsync(url, body, callback);
    }


    /**
     * 表单提交
     *
     * @param url
     * @param params
     * @param callback
     */
    public static <T> void httpPostFormAsync(String url, Map<String, String> params, Callback callback) {
        // The parameters are serialized as a JSON object, not URL-encoded, and sent with the JSON
        // media type.
        String body = "";
        if (params != null) {
            body = JSON.toJSONString(params);
        }
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, body);
        // The signature is the MD5 of the millisecond timestamp string joined with SECRET_KEY; for
        // a timestamp string t, _mzuuid is t and _mzmdfi is MD5(t + SECRET_KEY), and _mzsetk
        // carries MZ_TOKEN.
        String time = "" + System.currentTimeMillis();
        String key = time + ConfigMZConstant.SECRET_KEY;
        String mdfi = MD5.md5(key);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .header("Accept", MEDIA_JSON)
                .addHeader("Content-Type", MEDIA_JSON)
                .addHeader("_mzuuid", time)
                .addHeader("_mzmdfi", mdfi)
                .addHeader("_mzsetk", ConfigMZConstant.MZ_TOKEN)
                .build();

        getHttpClient().newCall(request).enqueue(callback);
        // The log line runs after enqueue, so it may print before or after the callback fires.
        LogUtils.e(TAG, "url：" + request.url().url().toString() + "参数：" + body);
    }

    /**
     * 上传用户头像
     *
     * @param filePath
     * @param callback
     * @param <T>
     */
    public static <T> void httpPostFormAsync(String filePath, Callback callback) {
        // The file is read only when the request body is written on the dispatcher thread, so a
        // missing file shows up in onFailure rather than here.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_IMAG, file);
        // The multipart form holds the image under the field imgFile with the filename head.jpg,
        // plus a text field imagetype.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imgFile", "head.jpg", fileBody)
                .addFormDataPart("imagetype", IMAGE_TYPE)
                .build();
        // The signature headers are built exactly as in the map form upload above.
        String time = "" + System.currentTimeMillis();
        String key = time + ConfigMZConstant.SECRET_KEY;
        String mdfi = MD5.md5(key);
        // The upload endpoint is fixed and not taken from the caller.
        String url = "https://api.knowledge-app.example/api/app/v1/mine/updateUserHeadImg";
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Accept", MEDIA_JSON)
                .addHeader("Content-Type", MEDIA_JSON)
                .addHeader("_mzuuid", time)
                .addHeader("_mzmdfi", mdfi)
                .addHeader("_mzsetk", ConfigMZConstant.MZ_TOKEN)
                .build();

        getHttpClient().newCall(request).enqueue(callback);
        LogUtils.e(TAG, "url：" + request.url().url().toString() + "参数：" + file.getAbsolutePath());
    }

    /**
     * 携带token参数 和 map参数
     *
     * @param url
     * @param token
     * @param params
     * @param callback
     */
    public static void httpPostAsync(String url, String token, Map<String, Object> params, Callback callback) {
        // The token goes into the query string through makeGetUrl, which respects an existing '?',
        // and params become the JSON body.
        Map<String, Object> tokenmap = new HashMap<String, Object>();
        tokenmap.put("token", token);
        url = makeGetUrl(url, tokenmap);
        httpPostAsync(url, params, callback);
    }

    /**
     * 携带token参数 和 Json参数
     * @param url
     * @param token
     * @param body
     * @param callback
     */
    public static void httpPostAsync(String url, String token, String body, Callback callback) {
        // Same as the map variant, but body is posted as given without serialization.
        Map<String, Object> tokenmap = new HashMap<String, Object>();
        tokenmap.put("token", token);
        url = makeGetUrl(url, tokenmap);
        httpPostAsync(url, body, callback);
    }

    /**
     * 功能：将一个包含参数的url和参数map转化成一个字符串
     * <P></P>
     *
     * @param url
     * @param params
     * @return
     */
    public static String makeGetUrl(String url, Map<String, Object> params) {
        // params must be non-null. For "/p" and {a=1}, the builder gives "/p?&a=1" and the final
        // replace turns it into "/p?a=1"; for "/p?x=2", the result is "/p?x=2&a=1". Values are
        // appended with String.valueOf and are not URL-encoded, entries follow HashMap iteration
        // order, and an empty map leaves a trailing '?'.
        StringBuilder buf = new StringBuilder(url);
        if (buf.indexOf("?") < 0)
            buf.append('?');
        for (String key : params.keySet()) {
            buf.append('&');
            buf.append(key);
            buf.append('=');
            buf.append(params.get(key));
        }

        //将URL中多余的?&去除
        return buf.toString().replace("?&", "?");
    }

    /**
     * 下载文件
     *
     * @param uri
     */
    public static void downLoadFile(String uri) {
        // Every download goes to the same fixed file at the external storage root, replacing the
        // previous one.
        final File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/image_cache.png");
        try {
            Request request = new Request.Builder().url(uri).build();
            getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(TAG, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    long total = 0;
                    FileOutputStream fos = null;
                    // A non-2xx response is closed and leaves the file untouched.
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    try {
                        // contentLength() is -1 when the server gives no length.
                        LogUtils.e(TAG,"total------>"+response.body().contentLength());
                        is = response.body().byteStream();
                        // A FileOutputStream without append truncates any earlier content.
                        fos = new FileOutputStream(file);
                        // The body is copied in 1024-byte chunks; total is the running byte count
                        // logged after each write.
                        while ((len = is.read(buf)) != -1) {
                            total += len;
                            fos.write(buf, 0, len);
                            LogUtils.e(TAG,"current------>"+total);
                        }
                        fos.flush();
                    } catch (IOException e) {
                        LogUtils.e(TAG, e.toString());
                    } finally {
                        try {
                            // Closing the body stream also releases the response.
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            LogUtils.e(TAG, e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
