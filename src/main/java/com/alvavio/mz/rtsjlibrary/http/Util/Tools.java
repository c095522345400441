/*
 * Creates an rtworld directory directly under external storage when absent, using single-level
 * mkdir.
 */
package com.alvavio.mz.rtsjlibrary.http.Util;

import android.os.Environment;

import java.io.File;

public class Tools {

    public static void creatfile() {
        String strDir = Environment.getExternalStorageDirectory() + "/rtworld/";
        File file = new File(strDir);
        if (!file.exists()) {
            file.mkdir();
        }

    }
}
