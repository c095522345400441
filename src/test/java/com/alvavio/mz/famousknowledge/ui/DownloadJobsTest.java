/*
 * Checks offline downloads end to end. A lesson is saved either from the player's queue by
 * downloaded, or from its article page by downloadedFromTheArticle. Afterwards the DaoSession must
 * hold one lesson row and one album row, and the Downloads tab must read "已下载1课". In the article
 * path, DownloadManager's results are set through Robolectric shadows before each completion
 * broadcast. downloadsTab is the last step shared by both helpers. The tests then play the saved
 * file through XmPlayerManager, or delete the album or its lesson, and check that both tables end
 * empty.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static com.alvavio.mz.famousknowledge.ui.PlayerJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.db.DaoSession;
import com.alvavio.mz.famousknowledge.db.LessionBeen;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloads: a track saved from the play queue or downloaded from its article page shows under the
 * Downloads tab as its course's album, plays from there, and the album can be deleted.
 */
public class DownloadJobsTest extends AppTestCase {

    /** Plays a unit of the banner's course, saves it from the play queue, and opens the Downloads tab. */
    private static MainActivity downloaded(String unitTitle) throws Exception {
        MainActivity main = AppStartDriver.main();
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(main, unitTitle);
        // In the player, this view opens the play queue, which next returns.
        click(player, R.id.app_include_bottom_main_ll_home);
        MusicListActivity queue = next(player);
        View list = queue.findViewById(R.id.item_list);
        waitFor(() -> withText(list, unitTitle) != null);
        // The row's download button saves the unit, which adds one lesson row and one album row.
        row(list, unitTitle).findViewById(R.id.tv_download).performClick();
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        // The lesson row is awaited because saving ends after the click returns; the album row is
        // then checked directly.
        waitFor(() -> db.getLessionBeenDao().count() == 1);
        assertEquals(1, db.getDownLoadListBeenDao().count());
        queue.finish();
        player.finish();
        return downloadsTab(main);
    }

    /**
     * Plays a unit of the banner's course, downloads it from its article page and opens the
     * Downloads tab. The test plays the system's part: another download finishes first, then this
     * one ends, failed and then successful.
     */
    private static MainActivity downloadedFromTheArticle(String unitTitle) throws Exception {
        MainActivity main = AppStartDriver.main();
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(main, unitTitle);
        click(player, R.id.item_music_text_content);
        ArticleDetailActivity article = next(player);
        waitFor(() -> unitTitle.equals(((TextView) article.findViewById(R.id.apptv_article_title)).getText().toString()));
        click(article, R.id.btn_down);
        DownloadManager downloads = (DownloadManager) main.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor requested = downloads.query(new DownloadManager.Query());
        // The loop keeps the id of the last request the cursor lists, or -1 if it lists none.
        long id = -1;
        while (requested.moveToNext()) {
            id = requested.getLong(requested.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        // The destination is read from the request's shadow so that the stored path can be
        // compared with it later.
        String file = shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getPath();
        // Files are saved under rtw_mp3 in the public Music directory.
        assertTrue(file.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/rtw_mp3/"));
        // 500 is a download id this test never requested, and its completion must not be recorded
        // for this lesson.
        article.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 500L));
        // only a successful end is recorded
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        article.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppTestSupport.advance(1000);
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        // After the failed end, no lesson row may exist.
        assertEquals(0, db.getLessionBeenDao().count());
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        article.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Only this success broadcast stores the lesson.
        waitFor(() -> db.getLessionBeenDao().count() == 1);
        AppTestSupport.advance(1000);
        LessionBeen lesson = db.getLessionBeenDao().loadAll().get(0);
        // Unboxed so that assertEquals compares two longs.
        assertEquals(id, (long) lesson.getLessionDownLoadId());
        // The stored local path must be the destination that DownloadManager was given.
        assertEquals(file, lesson.getLessionLocalUrl());
        article.finish();
        player.finish();
        return downloadsTab(main);
    }

    private static MainActivity downloadsTab(MainActivity main) throws Exception {
        AppStartDriver.backTo(main);
        // This tab lists the downloaded albums.
        click(main, R.id.app_include_bottom_main_ll_cart);
        AppTestSupport.advance(1000);
        // One album holding one lesson reads "已下载1课".
        waitFor(() -> texts(main.findViewById(R.id.app_act_main_vp)).contains("已下载1课"));
        return main;
    }

    @Test
    public void trackDownloadedFromItsArticlePlaysItsFileFromTheDownloadsTabAndItsAlbumIsDeleted() throws Exception {
        MainActivity main = downloadedFromTheArticle("价格从哪里来");
        View pager = main.findViewById(R.id.app_act_main_vp);
        // The album is named after the unit's course.
        assertTrue(texts(pager).contains("经济学的十堂课"));

        row(pager, "已下载1课").performClick();
        LocalMusicListActivity album = next(main);
        waitFor(() -> withText(album.findViewById(R.id.item_list), "价格从哪里来") != null);
        row(album.findViewById(R.id.item_list), "价格从哪里来").performClick();
        OutLineMusicPlayerActivity offline = next(album);
        // Playback starts from the album's row.
        waitFor(() -> XmPlayerManager.getInstance(offline).isPlaying());
        assertEquals("价格从哪里来", ((TextView) offline.findViewById(R.id.marqueeview)).getText().toString());
        String file = MyApplication.getMyapp().getDaoSession().getLessionBeenDao().loadAll().get(0).getLessionLocalUrl();
        // The current track's play URL is the stored local file, so the offline player plays the
        // download rather than a stream.
        assertEquals(file, ((Track) XmPlayerManager.getInstance(offline).getCurrSound()).getPlayUrl64());
        offline.finish();
        album.finish();
        AppStartDriver.backTo(main);

        // The album row's delete view asks for confirmation in an AlertDialog, and the positive
        // button confirms it.
        row(pager, "已下载1课").findViewById(R.id.tv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // "暂无数据" shows that the tab is now empty.
        waitFor(() -> texts(pager).contains("暂无数据"));
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        // Deleting the album removes both its album row and its lesson row.
        waitFor(() -> db.getDownLoadListBeenDao().count() == 0 && db.getLessionBeenDao().count() == 0);
    }

    @Test
    public void aLessonIsDeletedFromItsAlbum() throws Exception {
        MainActivity main = downloaded("供给与需求");
        row(main.findViewById(R.id.app_act_main_vp), "已下载1课").performClick();
        LocalMusicListActivity album = next(main);
        View list = album.findViewById(R.id.item_list);
        waitFor(() -> withText(list, "供给与需求") != null);
        // In the album list, this row's button deletes the lesson, again after confirmation.
        row(list, "供给与需求").findViewById(R.id.tv_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(list).contains("供给与需求"));
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        assertEquals(0, db.getLessionBeenDao().count());
        // With its only lesson gone, the album row is removed as well.
        assertEquals(0, db.getDownLoadListBeenDao().count());
    }
}
