package com.alvavio.mz.famousknowledge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alvavio.mz.famousknowledge.been.resp.CommentSaveResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.http.PreferenceHelper;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerCommentSave;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayListRecords;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.alvavio.mz.famousknowledge.widget.MyMagicIndicator;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okio.Buffer;
import standin.server.MzServer;

/**
 * Test helpers. Robolectric builds a new MyApplication (and database) for every test while the app's
 * singletons live for the whole JVM, as they would for one Android process: reset them before each test.
 */
public final class AppTestSupport {
    private static MzServer server;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static final Set<String> unreachable = Collections.synchronizedSet(new HashSet<>());

    private AppTestSupport() {
    }

    /**
     * The server stand-in, started once for the JVM; the app's setting points at it. Call it before
     * the application starts (from @BeforeClass).
     */
    public static synchronized MzServer server() {
        if (server == null) {
            try {
                server = MzServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(MyApplication.API_BASE, server.baseUrl());
        return server;
    }

    public static void resetSingletons() throws Exception {
        set(UserManager.class, "mUserManager", null);
        set(UserManager.class, "userBeenDao", null);
        set(PreferenceHelper.class, "mInstance", null);
        set(DialogManager.class, "mInstance", null);
        set(DialogManager.class, "mContext", null);
        set(DialogManager.class, "mDialog", null);
        set(ManagerMZConfigInfo.class, "instance", null);
        set(ManagerMusicPlayListRecords.class, "managerMusicPlayListRecords", null);
        set(ManagerDownLoad.class, "managerDownLoad", null);
        set(MyMagicIndicator.class, "instance", null);
        set(ManagerMusicPlayListRecords.class, "daoSession", MyApplication.getMyapp().getDaoSession());
        while (AppManager.getAppManager().currentActivity() != null) {
            AppManager.finishActivity(AppManager.getAppManager().currentActivity());
        }
        ConfigMZConstant.MZ_TOKEN = "";
        requests.clear();
        unreachable.clear();
        Field client = MyApplication.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        client.set(MyApplication.getMyapp(), MyApplication.getMyapp().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(body);
            }
            requests.add(chain.request().url().encodedPath() + " " + body.readUtf8());
            if (unreachable.contains(chain.request().url().encodedPath())) {
                throw new ConnectException("unreachable");
            }
            return chain.proceed(chain.request());
        }).build());
        XmPlayerManager.release();
        // frames run as the test advances the clock: a running animation (the turning play button,
        // a Lottie loop) would otherwise move the clock on with every frame
        ShadowChoreographer.setPaused(true);
    }

    /** Requests to this path fail from now on, as with no network, or go through again. */
    public static void unreachable(String path, boolean failing) {
        if (failing) {
            unreachable.add("/api/app/v1/" + path);
        } else {
            unreachable.remove("/api/app/v1/" + path);
        }
    }

    /** Whether the app has sent, since the test began, a request to this path whose body holds the given text. */
    public static boolean sent(String path, String bodyPart) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.startsWith("/api/app/v1/" + path + " ") && r.contains(bodyPart));
        }
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Lets the given time pass on the main looper, a frame at a time (a pending layout pass holds
     * back the messages after it until its frame runs).
     */
    public static void advance(long ms) {
        for (long passed = 0; passed < ms; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - passed)));
        }
    }

    /**
     * Starts a call whose answer comes to the consumer it is given, and returns the answer once it
     * has arrived on the main looper.
     */
    public static <T> T await(Consumer<AtomicReference<T>> call) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(answer);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Posts a comment on unit U11 as the signed-in user, through the app's comment manager; parentNo
     * "" for a top-level comment.
     */
    public static CommentSaveResp.DataBean postComment(Context context, String text, String parentNo) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("commentData", text);
        map.put("commentType", "1");
        map.put("recordNo", "U11");
        map.put("parentNo", parentNo);
        return await(answer -> new ManagerCommentSave(context) {
            @Override
            public void success(CommentSaveResp s) {
                answer.set(s.getData());
            }

            @Override
            public void failure(String message) {
            }
        }.excute("https://api.example/api/app/v1/comment/save", map));
    }

    /** Runs the main looper until the answers to every request sent so far have come. */
    public static void awaitAnswers() throws InterruptedException {
        waitFor(() -> MyApplication.getMyapp().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /**
     * Runs the main looper until the condition holds: HTTP answers arrive on OkHttp's threads and
     * are handed to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            // a frame's time, so that layout passes and posted work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                break;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
