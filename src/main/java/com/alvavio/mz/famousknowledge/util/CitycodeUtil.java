/*
 * Lazily created, synchronized singleton with no fields and no behavior beyond handing out its one
 * instance.
 */
package com.alvavio.mz.famousknowledge.util;

/**
 * 选择器的数据工具（单例）
 */
public class CitycodeUtil {
    private static CitycodeUtil instance;

    private CitycodeUtil() {
    }

    public static synchronized CitycodeUtil getSingleton() {
        if (instance == null) {
            instance = new CitycodeUtil();
        }
        return instance;
    }
}
