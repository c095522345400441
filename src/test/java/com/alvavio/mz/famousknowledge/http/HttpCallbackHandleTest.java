/*
 * Runs a JDK HttpServer on loopback whose status and body each test chooses, and points the
 * MyApplication.API_BASE property at it. Requests go through ManagerVerifySend, as the screens
 * send them, so HttpCallbackHandle's parsing decides which callback fires. send writes the answer
 * into static fields that the server thread reads, fires one request and blocks until a callback
 * has filled result. Other tests cover the signing headers, the session cookie, DialogManager, the
 * crash handler, the code-2 redirect to login, and BasicHttpClient.makeGetUrl.
 */
package com.alvavio.mz.famousknowledge.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.manager.ManagerVerifySend;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;
import com.sun.net.httpserver.HttpServer;
import com.ximalaya.ting.android.player.MD5;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How the app reads its server's answers: HttpCallbackHandle, reached through a manager as the
 * screens call it, against answers from a local HTTP server that replies with the body it is given;
 * the loading dialog the managers show, and the crash handler beside them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackHandleTest {
    private static HttpServer server;
    /**
     * status, body and cookie are written by the test thread and read by the server's handler
     * thread, hence volatile.
     */
    private static volatile int status;
    private static volatile String body;
    private static volatile String cookie;
    /**
     * Replaced on each request, so it holds the last request's three headers. A header that is
     * absent is stored as null.
     */
    private static volatile Map<String, String> headers = new HashMap<>();
    /**
     * The property value from before this class ran, restored in stopServer.
     */
    private static String apiBase;

    private Activity activity;
    private String result;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the property is set
        // below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            headers = new HashMap<>();
            for (String name : new String[]{"_mzuuid", "_mzmdfi", "_mzsetk"}) {
                headers.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            if (cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            // The Content-Length is the UTF-8 byte count, not the character count. Each Chinese
            // character is three bytes, so a two-character message adds 6 bytes.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The body is sent whatever the status, so a 500 answer still carries "{}".
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        apiBase = System.getProperty(MyApplication.API_BASE);
        // The URL passed to excute keeps its https host. In these tests the property set here is
        // what sends the request to this server, so it must be set before any test runs.
        System.setProperty(MyApplication.API_BASE, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // Restores the earlier value, or clears the property if none was set, so later test
        // classes are not pointed at a stopped server.
        if (apiBase == null) {
            System.clearProperty(MyApplication.API_BASE);
        } else {
            System.setProperty(MyApplication.API_BASE, apiBase);
        }
        server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        // Reset so that a Set-Cookie from an earlier test is not sent again.
        cookie = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String send(int httpStatus, String answer) throws InterruptedException {
        status = httpStatus;
        body = answer;
        // Cleared first, so the wait below ends only on this call's callback.
        result = null;
        Map<String, String> map = new HashMap<>();
        map.put("telNum", "13800000001");
        new ManagerVerifySend(activity) {
            @Override
            public void success(VerifySendBeenResp obj) {
                result = "success " + obj.getMessage();
            }

            @Override
            public void failure(String message) {
                result = "failure " + message;
            }
        }.excute("https://api.app.example/api/app/v1/acc/verifySend", map);
        // Blocks until either success or failure has written result.
        AppTestSupport.waitFor(() -> result != null);
        return result;
    }

    @Test
    public void code200OrNoCodeIsSuccessAndRequestsAreSigned() throws Exception {
        ConfigMZConstant.MZ_TOKEN = "tok-9";
        assertEquals("success 0|ok", send(200, "{\"code\":200,\"message\":\"0|ok\"}"));
        // _mzuuid carries the value that _mzmdfi is the MD5 of, followed by
        // ConfigMZConstant.SECRET_KEY. _mzsetk carries MZ_TOKEN.
        String time = headers.get("_mzuuid");
        assertEquals(MD5.md5(time + ConfigMZConstant.SECRET_KEY), headers.get("_mzmdfi"));
        assertEquals("tok-9", headers.get("_mzsetk"));

        // A body with no code counts as success, and the missing message reaches the callback as
        // null.
        assertEquals("success null", send(200, "{\"data\":{}}"));
    }

    @Test
    public void otherCodesAndBrokenAnswersAreFailures() throws Exception {
        // Any code other than 200 fails with the server's message. A code with no message gives
        // null. An HTTP 500 gives the network error text. A non-numeric code or an empty body
        // gives the parse error text.
        assertEquals("failure A0013|用户未登录", send(200, "{\"code\":401,\"message\":\"A0013|用户未登录\"}"));
        assertEquals("failure null", send(200, "{\"code\":500}"));
        assertEquals("failure 网络异常，请稍后再试！", send(500, "{}"));
        assertEquals("failure 数据解析异常，请稍后再试！", send(200, "{\"code\":\"A0013\"}"));
        assertEquals("failure 数据解析异常，请稍后再试！", send(200, ""));
    }

    @Test
    public void theSessionCookieStaysUntilAnotherComes() throws Exception {
        cookie = "JSESSIONID=s1";
        send(200, "{\"code\":200}");
        // The second answer has no Set-Cookie, yet getcookie still returns the first one, so a
        // stored cookie is only replaced when a new one arrives.
        cookie = null;
        send(200, "{\"code\":200}");
        assertEquals("JSESSIONID=s1", HttpCallbackHandle.getcookie());
    }

    @Test
    public void aLoadingDialogClosesWhenAnotherScreenShowsOne() {
        DialogManager.getManager(activity).showMessage("加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        // Showing the dialog for a second activity must close the first one.
        DialogManager.getManager(Robolectric.buildActivity(Activity.class).setup().get()).showMessage("加载中");
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUncaughtCrashIsLoggedAndStillReachesTheSystemHandler() throws Exception {
        // Marks external storage as mounted so the handler writes its report file under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reached = new ArrayList<>();
        // Collects what the handler passes on instead of letting the thread die. The finally block
        // puts the earlier handler back.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reached.add(e));
        try {
            Throwable crash = new IllegalStateException("崩溃了");
            AppException.getAppExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The same throwable reaches the default handler exactly once, after the report
            // containing its message is written.
            assertEquals(Collections.singletonList(crash), reached);
            File log = new File(Environment.getExternalStorageDirectory(), "rtw_mz/crashReport.txt");
            assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("崩溃了"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
    }

    @Test
    public void code2SendsTheUserToLoginAndStillReportsTheFailure() throws Exception {
        // A saved "user" preference and a registered activity give the code-2 handling something
        // to clear and an activity to start LoginActivity from.
        SharedPrefUtil.putString(activity, "user", "saved");
        AppManager.getAppManager().addActivity(activity);

        assertEquals("failure 2|登录已失效", send(200, "{\"code\":2,\"message\":\"2|登录已失效\"}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set on the login intent.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(SharedPrefUtil.getString(activity, "user"));
    }

    @Test
    public void makeGetUrlJoinsParametersOntoTheQuery() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("token", "x");
        params.put("page", 2);
        // Parameters are appended in map iteration order, which is why a LinkedHashMap is used. An
        // existing query gets them after "&" instead of "?".
        assertEquals("/a?token=x&page=2", BasicHttpClient.makeGetUrl("/a", params));
        assertEquals("/a?b=1&token=x&page=2", BasicHttpClient.makeGetUrl("/a?b=1", params));
    }
}
