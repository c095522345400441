package com.alvavio.mz.famousknowledge;

import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a user does: the launcher intent, the storage permission granted, the welcome
 * pages on a first run, then MainActivity and its four bottom tabs. Each screen is shown to the
 * given observer as it appears.
 */
public final class AppStartDriver {
    public static final int[] TABS = {R.id.app_include_bottom_main_ll_home, R.id.app_include_bottom_main_ll_classify,
            R.id.app_include_bottom_main_ll_cart, R.id.app_include_bottom_main_ll_mine};
    public static final String[] TAB_NAMES = {"home", "mylearn", "downloads", "mine"};

    public interface Observer {
        void screen(String name, Activity activity) throws Exception;
    }

    private static int phones;

    private AppStartDriver() {
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Opens the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        AppTestSupport.waitFor(() -> true);
        return controller.get();
    }

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException, InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // the system's permission dialog is not one of the app's screens
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity started from " + from + ": " + intent);
        }
        return (T) open(intent);
    }

    /** Waits until the given activity starts one of the app's screens, then opens it. */
    public static <T extends Activity> T awaitNext(Activity from) throws ClassNotFoundException, InterruptedException {
        waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                intent = shadowOf(from).peekNextStartedActivity();
            }
            return intent != null;
        });
        return next(from);
    }

    /** Brings an activity back to the front after the screen opened over it has closed. */
    public static void backTo(Activity activity) throws InterruptedException {
        controllers.get(activity).pause().stop().restart().start().resume();
        AppTestSupport.waitFor(() -> true);
    }

    /** Closes an activity for good, as the system does when the user leaves it. */
    public static void close(Activity activity) throws InterruptedException {
        controllers.remove(activity).pause().stop().destroy();
        AppTestSupport.waitFor(() -> true);
    }

    /** Starts the app (through the welcome pages on a first run) to MainActivity. */
    public static MainActivity main() throws Exception {
        Activity screen = launch((name, a) -> { });
        return (MainActivity) (screen instanceof MainActivity ? screen : throughWelcome(screen, (name, a) -> { }));
    }

    /** Launches the app and answers the storage permission request; returns the screen it then opens. */
    public static Activity launch(Observer observer) throws Exception {
        Activity splash = open(launcherIntent());
        observer.screen("splash", splash);
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return next(splash);
    }

    /** Turns the welcome pages to the last one and taps 进入; returns the screen it opens. */
    public static Activity throughWelcome(Activity welcome, Observer observer) throws Exception {
        ViewPager pager = welcome.findViewById(R.id.viewpaper);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            AppTestSupport.waitFor(() -> true);
            observer.screen("welcome_" + (i + 1), welcome);
        }
        welcome.findViewById(R.id.comein).performClick();
        return next(welcome);
    }

    /** Taps each bottom tab of MainActivity in turn. */
    public static void tapTabs(MainActivity main, Observer observer) throws Exception {
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            // lets the pager's page change finish
            AppTestSupport.advance(1000);
            observer.screen("main_" + TAB_NAMES[i], main);
        }
    }

    /** Taps the home feed's entry with this text once it shows; returns the screen it opens. */
    public static <T extends Activity> T fromHome(MainActivity main, String entry) throws Exception {
        View home = main.findViewById(R.id.app_act_main_vp);
        waitFor(() -> withText(home, entry) != null);
        tap(withText(home, entry));
        return next(main);
    }

    public static String newPhone() {
        return String.format("1370000%04d", ++phones);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types a verify code into a VerificationCodeView. */
    public static void typeCode(Activity activity, int id, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).setText(code);
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Mine tab → 点击登录 → 快捷登入 by SMS code; returns the Mine tab's MainActivity. */
    public static MainActivity smsLogin(String phone) throws Exception {
        MainActivity main = AppStartDriver.main();
        click(main, R.id.app_include_bottom_main_ll_mine);
        click(main, R.id.tv_name);
        smsLogin(next(main), phone);
        AppStartDriver.backTo(main);
        return main;
    }

    /** 快捷登入 by SMS code on a login screen, which then closes. */
    public static void smsLogin(LoginActivity login, String phone) throws Exception {
        click(login, R.id.activity_login_quicklogin);
        type(login, R.id.ed_login_account, phone);
        click(login, R.id.btn_login);
        waitFor(() -> ((TextView) login.findViewById(R.id.activity_login_text2)).getText().toString().equals("已发送至" + phone));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        typeCode(login, R.id.verificode, AppTestSupport.server().sentCode(phone));
        waitFor(login::isFinishing);
    }

    /** Scrolls a view into sight, then a finger's tap at its middle, through the window's touch dispatch. */
    public static void tap(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        waitFor(() -> true);
        touch(view, 0, 0);
    }

    /**
     * A finger's pull from a view's middle over a third of the screen, down (to refresh) or up (for
     * more), through the window's touch dispatch.
     */
    public static void pull(View view, boolean up) throws InterruptedException {
        // a drawn frame would have run the pagers' scrolls to their pages: Robolectric draws none
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        touch(view, (up ? -1 : 1) * view.getRootView().getHeight() / 3f, 4);
    }

    /**
     * A finger down at a view's middle, moved dy pixels in the given number of moves, then up,
     * through the window's touch dispatch.
     */
    private static void touch(View view, float dy, int moves) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= moves; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / moves, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 + 20 * moves, MotionEvent.ACTION_UP, x, y + dy, 0));
        waitFor(() -> true);
    }

    /** Scrolls a list (a RecyclerView, or the one in an EasyRecyclerView) to its last row. */
    public static void scrollToEnd(View list) throws InterruptedException {
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(android.R.id.list);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every shown TextView under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
