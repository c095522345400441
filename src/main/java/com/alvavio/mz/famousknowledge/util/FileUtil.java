/*
 * Returns the public external-storage directory dirName, creating any missing folders first; the
 * mkdirs result is ignored.
 */
package com.alvavio.mz.famousknowledge.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的目录
 */
public class FileUtil {

    /**
     * 确保外部存储根下的公共目录 dirName 存在
     */
    public static File checkFileName(String dirName) {
        File dir = Environment.getExternalStoragePublicDirectory(dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
