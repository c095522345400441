/*
 * Fetches category data as a CategoryResp by asynchronous form POST and passes it to the abstract
 * success, or an error message to failure, with a progress dialog open around the request. It also
 * offers a static helper that starts a FileDownloader download of one URL into the rtvideo folder
 * of external storage. That helper needs no instance or context and reports nothing back to its
 * caller.
 */
package com.alvavio.mz.famousknowledge.manager;

import android.content.Context;
import android.os.Environment;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.alvavio.mz.famousknowledge.base.BaseManager;
import com.alvavio.mz.famousknowledge.been.resp.CategoryResp;
import com.alvavio.mz.famousknowledge.http.BasicHttpClient;
import com.alvavio.mz.famousknowledge.http.HttpCallbackHandle;
import com.alvavio.mz.rtsjlibrary.http.DialogManager;

import java.io.File;
import java.util.Map;

/**
 * Description: 分类（知识）listview的数据
 */

public abstract class ManagerKnowledge extends BaseManager {

    public ManagerKnowledge(Context context) {
        super(context);

    }


    /**
     * Returns this at once; the dialog is closed only when the HTTP handler calls dialogdismiss.
     */
    @Override
    public ManagerKnowledge excute(String url, Map<String, String> params) {
        DialogManager.getManager(mContext).showMessage(DIALOGNAME);
        BasicHttpClient.httpPostFormAsync(url, params, new HttpCallbackHandle<CategoryResp>() {

            @Override
            public void onSuccess(CategoryResp s) {
                ManagerKnowledge.this.success(s);
            }

            @Override
            public void onFailure(String message) {
                ManagerKnowledge.this.failure(message);
            }

            @Override
            public void dialogdismiss() {
                DialogManager.getManager(mContext).dismiss();
            }
        });
        return this;
    }

    public abstract void success(CategoryResp s);

    public abstract void failure(String message);


    /**
     * 单一任务下载
     */
    public static void downloadSingleTask(String url, String videoName) {
        // This first task is only used to ask isReusedOldFile and is never started; the download
        // itself is a second task created for the same url.
        final BaseDownloadTask baseTask = FileDownloader.getImpl().create(url);
        if (!baseTask.isReusedOldFile()) {
            // The target is the external storage root, then the separator, then rtvideo/, then
            // videoName. For example, videoName lesson1.mp4 gives <root>/rtvideo/lesson1.mp4. With
            // force re-download off, FileDownloader may reuse an existing file at that path
            // instead of fetching it again.
            FileDownloader.getImpl().create(url)
                    .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "rtvideo/" + videoName)
                    .setForceReDownload(false)
                    .setListener(new FileDownloadListener() {
                        // The listener callbacks take no action, so the caller learns nothing of
                        // progress, completion or failure from this method.
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // 等待，已经进入下载队列
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            //下载中
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes,
                                              int totalBytes) {
                            //下载暂停
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            //下载完成
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            //下载失败
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            //下载过程中已存在
                        }
                    }).start();
        }

    }

    public ManagerKnowledge setDialogName(String dialogName) {
        DIALOGNAME = dialogName;
        return this;
    }
}
