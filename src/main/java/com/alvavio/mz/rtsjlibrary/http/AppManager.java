/*
 * Tracks open activities in a static stack, newest last, and finishes them one at a time, by class
 * or all at once. Each finish takes the activity off the stack before calling finish, and skips
 * finish if the activity is already finishing.
 */
package com.alvavio.mz.rtsjlibrary.http;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈：BaseActivity 创建时加入，销毁时移除
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶的 Activity，没有时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 栈顶下面的一个 Activity，没有时为 null
     */
    public Activity currentBeforeActivity() {
        int size = activityStack.size();
        // Example: with activities A, B and C pushed in that order, this returns B.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * 结束并移出栈
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because finishActivity removes entries from the stack during
        // the loop.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有 Activity，退出应用
     */
    public static void AppExit() {
        // Each pass removes the top entry, so the loop ends once the stack is empty.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }
}
