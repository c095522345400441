/*
 * Keeps a system DownloadManager, handed in by the caller, in a final field for the wrapper's use.
 */
package com.alvavio.mz.famousknowledge.util.download;

import android.app.DownloadManager;

/**
 * 系统下载服务的包装
 */
public class DownloadManagerPro {
    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }
}
