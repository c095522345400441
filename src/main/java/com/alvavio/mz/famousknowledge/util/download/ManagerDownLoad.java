/*
 * Records downloaded course units and album tracks in a local greenDAO database and starts audio
 * downloads through the Android DownloadManager. A lazily built singleton keeps the DAO session
 * and the system download service in static fields, so getManager must run before any other
 * method. Each save overload runs in a background transaction. It finds or inserts a course row
 * keyed by its course number, then either inserts a lesson row that points at that course or
 * overwrites a stored lesson whose state is not "1". Removal methods delete lessons and, when
 * asked, their course once it is empty. Query methods read lessons back by course, number or
 * download id, and getBytesAndStatus reads progress for an id returned by downLoadMp3.
 */
package com.alvavio.mz.famousknowledge.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.db.DaoSession;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeen;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeenDao;
import com.alvavio.mz.famousknowledge.db.LessionBeen;
import com.alvavio.mz.famousknowledge.db.LessionBeenDao;
import com.alvavio.mz.famousknowledge.util.FileUtil;
import com.alvavio.mz.rtsjlibrary.http.AppManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds no instance state; every method works through the static handles that getManager fills in.
 */
public class ManagerDownLoad {
    /**
     * The single instance, created once under the class lock.
     */
    private static ManagerDownLoad managerDownLoad;
    private static DaoSession daoSession;
    /**
     * Package-visible system download service used by getBytesAndStatus and downLoadMp3; it stays
     * null until getManager first runs.
     */
    static DownloadManager downloadManager;
    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test keeps two racing threads from both creating it. The static session and download
     * service are set in the same block, so they are filled only on the first call.
     */
    public static ManagerDownLoad getManager() {
        if (managerDownLoad == null) {
            synchronized (ManagerDownLoad.class) {
                if (managerDownLoad == null) {
                    managerDownLoad = new ManagerDownLoad();
                    daoSession = MyApplication.getMyapp().getDaoSession();
                    downloadManager = (DownloadManager) MyApplication.getMyapp().getSystemService(Context.DOWNLOAD_SERVICE);
                }
            }
        }
        return managerDownLoad;
    }

    /**
     * Private, so getManager is the only way to obtain an instance.
     */
    private ManagerDownLoad(){}
    /**
     * 在后台事务中保存此单元相关下载信息到课程表以及单元信息到单元表，同时记录本地路径和下载id
     * */
    public void save(final UnitAssemblePageResp.DataBean.UnitBean unitBean, final UnitAssemblePageResp.DataBean.CourseBean courseBean, final String startUrl, final Long downloadId){
        // runInTx queues the work on greenDAO's async thread and returns at once, so the rows may
        // not exist yet when this method returns.
        daoSession.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Prefixing "" turns a null value into the text "null" instead of failing.
                String lessionNo="" + unitBean.getNo();
                final String lessionUrl = "" + unitBean.getFileUrl();
                final String symposiumNo = "" + unitBean.getCourseNo().trim();

                DownLoadListBeenDao downLoadListBeenDao = daoSession.getDownLoadListBeenDao();
                // unique() gives null when no course has this number and throws if several do, so
                // each course number is expected to appear once.
                DownLoadListBeen downLoadListBeen = downLoadListBeenDao.queryBuilder().where(DownLoadListBeenDao.Properties.SymposiumNo.eq(symposiumNo)).unique();
                if (downLoadListBeen == null) {//如果数据库没有这个专辑，就添加这个专辑
                    downLoadListBeen = new DownLoadListBeen();
                    downLoadListBeen.setSymposiumInfo(courseBean.getCourseAbstract());
                    downLoadListBeen.setSymposiumTitle(courseBean.getCourseTitle());
                    downLoadListBeen.setSymposiumNo(symposiumNo);
                    downLoadListBeen.setSymposiumImg(courseBean.getMainImgUrl());
                        downLoadListBeenDao.insert(downLoadListBeen);

                } else {
                    Log.e("db", "已经有该专辑");
                }

                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
                LessionBeen lessionBeen = new LessionBeen();
                // For a new course, insert has filled in the generated key, so this is the id of
                // the found or just-inserted row. A key below 1 stops before any lesson is
                // written.
                Long id = downLoadListBeen.getId();
                if (id < 1) {
                    return;
                }
                // The local path is startUrl plus the last path segment of the remote URL. For
                // example, startUrl "dir/" and file URL "a/b/c.mp3" give "dir/c.mp3". split drops
                // trailing empty parts, so a URL made only of slashes gives an empty array and the
                // remote URL is kept.
                String newUrl="";
                String[] split = lessionUrl.split("/");
                if (split.length > 0) {
                   newUrl=startUrl+split[split.length-1];
                }else {
                    newUrl=lessionUrl;
                }
                lessionBeen.setLessionNo(lessionNo);
                lessionBeen.setParentId(id);
                // Every saved lesson gets sort number "1" and state "1"; compareToLocalIsExist
                // treats any state other than "0" as present locally.
                lessionBeen.setLessionSortNo("1");
                lessionBeen.setLessionState("1");
                lessionBeen.setLessionTime("" + unitBean.getDuration());
                lessionBeen.setLessionSize(unitBean.getFileSize() + "M");
                lessionBeen.setLessionUrl(lessionUrl);
                lessionBeen.setLessionTitle("" + unitBean.getUnitTitle());
                lessionBeen.setLessionCourseNo("" + symposiumNo);
                lessionBeen.setLessionHeadUrl("" + unitBean.getHeadImgUrl());
                lessionBeen.setCreateTime(unitBean.getCreateTime());
                lessionBeen.setLessionLocalUrl(newUrl);
                lessionBeen.setLessionDownLoadId(downloadId);
                // Lessons are matched by number only, not by course, so the same unit number under
                // two courses counts as one lesson.
                List<LessionBeen> lessionBeens = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.LessionNo.eq(lessionNo)).list();
                if (lessionBeens.size() > 0) {//已经有了
                    QueryBuilder<LessionBeen> lessionBeenQueryBuilder = lessionBeenDao.queryBuilder();
                    // Among existing rows with this number, only those whose state is not "1" are
                    // replaced, and the first of them takes the new values under its own key. If
                    // every match already has state "1", nothing is written.
                    WhereCondition lessionState = lessionBeenQueryBuilder.and(LessionBeenDao.Properties.LessionState.notEq("1"), LessionBeenDao.Properties.LessionNo.eq(lessionNo));
                    List<LessionBeen> list = lessionBeenQueryBuilder.where(lessionState).list();
                    if (list.size() > 0) {
                        lessionBeen.setId(list.get(0).getId());
                        lessionBeenDao.update(lessionBeen);
                        Log.e("db", "已经将听过的音频下载");
                    }
                    // Logged whenever a row with this number already existed, whether or not one
                    // was overwritten.
                    Log.e("db", "已经有该单元");
                }else {
                    lessionBeenDao.insert(lessionBeen);
                }

            }
        });
    }

    /**
     * 在后台事务中保存此单元相关下载信息到课程表以及单元信息到单元表
     * */
    public void save(final UnitAssemblePageResp.DataBean.UnitBean unitBean, final UnitAssemblePageResp.DataBean.CourseBean courseBean){
        // Same steps as the overload above, but the lesson gets no local path and no download id.
        daoSession.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                String lessionNo="" + unitBean.getNo();
                final String lessionUrl = "" + unitBean.getFileUrl();
                final String symposiumNo = "" + unitBean.getCourseNo().trim();

                DownLoadListBeenDao downLoadListBeenDao = daoSession.getDownLoadListBeenDao();
                DownLoadListBeen downLoadListBeen = downLoadListBeenDao.queryBuilder().where(DownLoadListBeenDao.Properties.SymposiumNo.eq(symposiumNo)).unique();
                if (downLoadListBeen == null) {//如果数据库没有这个专辑，就添加这个专辑
                    downLoadListBeen = new DownLoadListBeen();
                    downLoadListBeen.setSymposiumInfo(courseBean.getCourseAbstract());
                    downLoadListBeen.setSymposiumTitle(courseBean.getCourseTitle());
                    downLoadListBeen.setSymposiumNo(symposiumNo);
                    downLoadListBeen.setSymposiumImg(courseBean.getMainImgUrl());
                    downLoadListBeenDao.insert(downLoadListBeen);

                } else {
                    Log.e("db", "已经有该专辑");
                }

                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
                LessionBeen lessionBeen = new LessionBeen();
                Long id = downLoadListBeen.getId();
                if (id < 1) {
                    return;
                }
                lessionBeen.setLessionNo(lessionNo);
                lessionBeen.setParentId(id);
                lessionBeen.setLessionSortNo("1");
                lessionBeen.setLessionState("1");
                lessionBeen.setLessionTime("" + unitBean.getDuration());
                lessionBeen.setLessionSize(unitBean.getFileSize() + "M");
                lessionBeen.setLessionUrl(lessionUrl);
                lessionBeen.setLessionTitle("" + unitBean.getUnitTitle());
                lessionBeen.setLessionCourseNo("" + symposiumNo);
                lessionBeen.setLessionHeadUrl("" + unitBean.getHeadImgUrl());
                lessionBeen.setCreateTime(unitBean.getCreateTime());
                List<LessionBeen> lessionBeens = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.LessionNo.eq(lessionNo)).list();
                if (lessionBeens.size() > 0) {//已经有了
                    QueryBuilder<LessionBeen> lessionBeenQueryBuilder = lessionBeenDao.queryBuilder();
                    WhereCondition lessionState = lessionBeenQueryBuilder.and(LessionBeenDao.Properties.LessionState.notEq("1"), LessionBeenDao.Properties.LessionNo.eq(lessionNo));
                    List<LessionBeen> list = lessionBeenQueryBuilder.where(lessionState).list();
                    if (list.size() > 0) {
                        lessionBeen.setId(list.get(0).getId());
                        lessionBeenDao.update(lessionBeen);
                        Log.e("db", "已经将听过的音频下载");
                    }
                    Log.e("db", "已经有该单元");
                }else {
                    lessionBeenDao.insert(lessionBeen);
                }

            }
        });
    }

    /**
     * Stores an album track with the same course-then-lesson steps, mapping track fields onto the
     * course and lesson columns.
     */
    public void save(final Track track){
        daoSession.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // The track's download URL serves as the lesson number, so matching an existing
                // lesson compares these URLs.
                String lessionNo="" + track.getDownloadUrl();
                final String lessionUrl = "" + track.getPlayUrl64();
                // Tracks are grouped into courses by radio name, which also becomes the lesson's
                // course number below.
                final String symposiumNo = "" + track.getRadioName();
                DownLoadListBeenDao downLoadListBeenDao = daoSession.getDownLoadListBeenDao();
                DownLoadListBeen downLoadListBeen = downLoadListBeenDao.queryBuilder().where(DownLoadListBeenDao.Properties.SymposiumNo.eq(symposiumNo)).unique();
                if (downLoadListBeen == null) {//如果数据库没有这个专辑，就添加这个专辑
                    downLoadListBeen = new DownLoadListBeen();
                    downLoadListBeen.setSymposiumInfo(track.getTrackIntro());
                    // The course title comes from the track's tags and its image from the small
                    // cover, while the lesson keeps the large cover.
                    downLoadListBeen.setSymposiumTitle(track.getTrackTags());
                    downLoadListBeen.setSymposiumNo(symposiumNo);
                    downLoadListBeen.setSymposiumImg(track.getCoverUrlSmall());
                    downLoadListBeenDao.insert(downLoadListBeen);

                } else {
                    Log.e("db", "已经有该专辑");
                }

                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
                LessionBeen lessionBeen = new LessionBeen();
                Long id = downLoadListBeen.getId();
                if (id < 1) {
                    return;
                }
                lessionBeen.setLessionNo(lessionNo);
                lessionBeen.setParentId(id);
                lessionBeen.setLessionSortNo("1");
                lessionBeen.setLessionState("1");
                // Size text is the 64 m4a play size with "M" appended, the same suffix the unit
                // overloads use.
                lessionBeen.setLessionSize(track.getPlaySize64m4a() + "M");
                lessionBeen.setLessionUrl(lessionUrl);
                lessionBeen.setLessionTime("" + track.getDuration());
                lessionBeen.setLessionHeadUrl(track.getCoverUrlLarge());
                lessionBeen.setCreateTime(track.getCreatedAt());
                lessionBeen.setLessionCourseNo(symposiumNo);
                lessionBeen.setLessionTitle("" + track.getTrackTitle());
                List<LessionBeen> lessionBeens = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.LessionNo.eq(lessionNo)).list();
                if (lessionBeens.size() > 0) {//已经有了
                    QueryBuilder<LessionBeen> lessionBeenQueryBuilder = lessionBeenDao.queryBuilder();
                    WhereCondition lessionState = lessionBeenQueryBuilder.and(LessionBeenDao.Properties.LessionState.notEq("1"), LessionBeenDao.Properties.LessionNo.eq(lessionNo));
                    List<LessionBeen> list = lessionBeenQueryBuilder.where(lessionState).list();
                    if (list.size() > 0) {
                        lessionBeen.setId(list.get(0).getId());
                        lessionBeenDao.update(lessionBeen);
                        Log.e("db", "已经将听过的音频下载");
                    }
                    Log.e("db", "已经有该单元");
                }else {
                    lessionBeenDao.insert(lessionBeen);
                }

            }
        });
    }
    /**
     * 删除了课程，同时将该课程下所有单元记录删除
     * */
    public void remove(Long id){
        // Runs on the async thread; the course row and its lessons are deleted inside one
        // transaction.
        daoSession.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DownLoadListBeenDao downLoadListBeenDao = daoSession.getDownLoadListBeenDao();
                // Deleting by key when no course has this id removes nothing and does not fail.
                downLoadListBeenDao.deleteByKey(id);
                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
                List<LessionBeen> listFromDB = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.ParentId.eq(id)).list();
                // Each lesson whose parent id matches is deleted in turn, so no lesson is left
                // pointing at the removed course.
                for (LessionBeen lessionBeen:
                        listFromDB) {
                    lessionBeenDao.deleteInTx(lessionBeen);
                }
            }
        });
    }

    /**
     * 删除单元记录
     * 如果isDelParent为true，且课程下已没有单元，就将课程也删除
     * */
    public void removeUnitLession(Long id,boolean isDelParent){
        // Waits for the delete, so a list read right after this call no longer holds the lesson.
        daoSession.startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // The parent id must be read before the delete, since the lesson row is gone
                // afterwards.
                Long parentId=0L;
                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
                DownLoadListBeenDao downLoadListBeenDao = daoSession.getDownLoadListBeenDao();

                List<LessionBeen> listFromDB = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.Id.eq(id)).list();
                // Needs an existing lesson id: with no match, get(0) throws inside the async
                // operation.
                parentId = listFromDB.get(0).getParentId();
                lessionBeenDao.deleteByKey(id);
                if (isDelParent) {//其父课程也要删除

                    // Counts the course's remaining lessons after the delete, and with none left
                    // the course row goes too. Example: a course with two lessons keeps its row
                    // after the first removal and loses it after the second.
                    List<LessionBeen> mUnitList = lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.ParentId.eq(parentId)).list();
                    if (mUnitList.size() < 1) {
                        downLoadListBeenDao.deleteByKey(parentId);
                    }
                }
            }
        }).waitForCompletion();
    }

    /**
     * 按下载id查找单元记录
     * */
    public LessionBeen searchUnitLessionByDownLoadId(final Long downloadId, Callable callback){
        // callInTx runs the lookup on the async thread inside a transaction and stores its return
        // value in the operation.
        AsyncOperation asyncOperation = daoSession.startAsyncSession().callInTx(new Callable<LessionBeen>() {
            @Override
            public LessionBeen call() throws Exception {
                LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();

                return lessionBeenDao.queryBuilder().where(LessionBeenDao.Properties.LessionDownLoadId .eq(downloadId)).unique();
            }
        });

        // getResult blocks until the query has finished, so this method returns synchronously. A
        // null result means no lesson carries this download id.
        return (LessionBeen) asyncOperation.getResult();
    }
    /**
     * 删除单元记录，课程下已没有单元时将课程也删除
     * */
    public void removeUnitLession(Long id){
        // Always lets the course be deleted once its last lesson is gone.
        removeUnitLession(id,true);
    }

    /**
     * Reads on the caller's thread, unlike the save and remove methods, and returns an empty list
     * for a course with no lessons.
     */
    public List<LessionBeen> searchAllOfLessionsFromDownLoadListByCourseId(Long id){
        return daoSession.getLessionBeenDao().queryBuilder().where(LessionBeenDao.Properties.ParentId.eq(id)).list();
    }

    /**
     * Returns the lesson with this number whose state is not "0", or null when there is none;
     * unique() throws if more than one such row exists.
     */
    public Object compareToLocalIsExist(String unitNo) {
        LessionBeenDao lessionBeenDao = daoSession.getLessionBeenDao();
        QueryBuilder<LessionBeen> lessionBeenQueryBuilder = lessionBeenDao.queryBuilder();
        WhereCondition and = lessionBeenQueryBuilder.and(LessionBeenDao.Properties.LessionNo.eq(unitNo), LessionBeenDao.Properties.LessionState.notEq("0"));
        return lessionBeenQueryBuilder.where(and).unique();
    }


    /**
     * Result layout: [0] bytes downloaded so far, [1] total size in bytes, [2] DownloadManager
     * status code.
     */
    public int[] getBytesAndStatus(long downloadId) {
        // The defaults -1, -1, 0 stay in place when no download has this id, so a caller sees
        // status 0 for an unknown id.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            // Only the first row is read, since filtering by one id yields at most one.
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * Queues a download and returns DownloadManager's id for it, which is the value
     * getBytesAndStatus takes.
     */
    public long downLoadMp3(String mp3Url){
        String path="rtw_mp3";
        // Called with the same relative folder under the music directory that the destination
        // names below.
        FileUtil.checkFileName(Environment.DIRECTORY_MUSIC + File.separator + path);
        Uri uri = Uri.parse(mp3Url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file name is the text after the last slash. For example, "a/b/c.mp3" is saved as
        // "c.mp3" under "rtw_mp3" in the public music directory. Two URLs ending in the same name
        // write to the same path.
        String[] split = mp3Url.split("/");
        String fileName=mp3Url;
        if (split.length > 0) {
            fileName=split[split.length-1];
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, path + File.separator + fileName);
        // Wi-Fi only: on mobile data the request stays queued until Wi-Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // enqueue returns at once, and the transfer continues in the system service.
        return downloadManager.enqueue(request);
    }

    /**
     * Asks for confirmation before queueing, and Cancel only dismisses the dialog.
     */
    public void downloadWithBtn(final String mp3Url) {
        // a dialog needs a screen's window: the app's current one
        AlertDialog.Builder builder=new AlertDialog.Builder(AppManager.getAppManager().currentActivity());
        builder.setTitle("要下载音乐吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The id from downLoadMp3 is not kept here, so this path writes no
                        // database record of the download.
                        getManager().downLoadMp3(mp3Url);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }



}
