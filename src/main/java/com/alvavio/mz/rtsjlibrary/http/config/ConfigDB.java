/*
 * Groups three public string constants for shared use across the library.
 */
package com.alvavio.mz.rtsjlibrary.http.config;

public class ConfigDB {
    public final static String DB_OUTLINE = "MZ_DB";
    public final static String DB_CATEGORY = "MZ_DB_CATEGORY";
    public final static String DB_OTHERS = "MZ_DB_OTHERS";
}
