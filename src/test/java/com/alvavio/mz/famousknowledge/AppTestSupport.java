package com.alvavio.mz.famousknowledge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.http.PreferenceHelper;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayListRecords;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.server.MzServer;

/**
 * Test helpers. Robolectric builds a new MyApplication (and database) for every test while the app's
 * singletons live for the whole JVM, as they would for one Android process: reset them before each test.
 */
public final class AppTestSupport {
    private static MzServer server;

    private AppTestSupport() {
    }

    /**
     * The server stand-in, started once for the JVM; the app's setting points at it. Call it before
     * the application starts (from @BeforeClass).
     */
    public static synchronized MzServer server() throws IOException {
        if (server == null) {
            server = MzServer.start();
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
        set(ManagerMusicPlayListRecords.class, "daoSession", MyApplication.getMyapp().getDaoSession());
        while (AppManager.getAppManager().currentActivity() != null) {
            AppManager.finishActivity(AppManager.getAppManager().currentActivity());
        }
        ConfigMZConstant.MZ_TOKEN = "";
        XmPlayerManager.release();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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
     * Runs the main looper until the condition holds: HTTP answers arrive on OkHttp's threads and
     * are handed to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
