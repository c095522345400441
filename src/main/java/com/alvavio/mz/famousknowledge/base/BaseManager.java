/*
 * Base for manager classes, holding a Context and a default loading-dialog text; excute returns
 * the manager itself unless a subclass overrides it.
 */
package com.alvavio.mz.famousknowledge.base;

import android.content.Context;

import java.util.Map;

public abstract class BaseManager {
    protected Context mContext;

    protected String DIALOGNAME = "加载中...";

    public Object excute(String actionName, Map<String, String> map) {
        return this;
    }

    public BaseManager(Context context) {
        this.mContext = context;
    }
}
