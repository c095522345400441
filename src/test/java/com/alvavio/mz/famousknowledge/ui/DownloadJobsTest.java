package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static com.alvavio.mz.famousknowledge.ui.PlayerJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.db.DaoSession;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloads: a track saved from the play queue shows under the Downloads tab as its course's album,
 * plays from there, and the album can be deleted.
 */
public class DownloadJobsTest extends AppTestCase {

    /** Plays a unit of the banner's course, saves it from the play queue, and opens the Downloads tab. */
    private static MainActivity downloaded(String unitTitle) throws Exception {
        MainActivity main = AppStartDriver.main();
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(main, unitTitle);
        click(player, R.id.app_include_bottom_main_ll_home);
        MusicListActivity queue = next(player);
        View list = queue.findViewById(R.id.item_list);
        waitFor(() -> withText(list, unitTitle) != null);
        row(list, unitTitle).findViewById(R.id.tv_download).performClick();
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        waitFor(() -> db.getLessionBeenDao().count() == 1);
        assertEquals(1, db.getDownLoadListBeenDao().count());
        queue.finish();
        player.finish();
        AppStartDriver.backTo(main);

        click(main, R.id.app_include_bottom_main_ll_cart);
        AppTestSupport.advance(1000);
        waitFor(() -> texts(main.findViewById(R.id.app_act_main_vp)).contains("已下载1课"));
        return main;
    }

    @Test
    public void downloadedTrackPlaysFromTheDownloadsTabAndItsAlbumIsDeleted() throws Exception {
        MainActivity main = downloaded("价格从哪里来");
        View pager = main.findViewById(R.id.app_act_main_vp);
        assertTrue(texts(pager).contains("经济学的十堂课"));

        row(pager, "已下载1课").performClick();
        LocalMusicListActivity album = next(main);
        waitFor(() -> withText(album.findViewById(R.id.item_list), "价格从哪里来") != null);
        row(album.findViewById(R.id.item_list), "价格从哪里来").performClick();
        OutLineMusicPlayerActivity offline = next(album);
        waitFor(() -> XmPlayerManager.getInstance(offline).isPlaying());
        assertEquals("价格从哪里来", ((TextView) offline.findViewById(R.id.marqueeview)).getText().toString());
        offline.finish();
        album.finish();
        AppStartDriver.backTo(main);

        row(pager, "已下载1课").findViewById(R.id.tv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(pager).contains("暂无数据"));
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        waitFor(() -> db.getDownLoadListBeenDao().count() == 0 && db.getLessionBeenDao().count() == 0);
    }

    @Test
    public void aLessonIsDeletedFromItsAlbum() throws Exception {
        MainActivity main = downloaded("供给与需求");
        row(main.findViewById(R.id.app_act_main_vp), "已下载1课").performClick();
        LocalMusicListActivity album = next(main);
        View list = album.findViewById(R.id.item_list);
        waitFor(() -> withText(list, "供给与需求") != null);
        row(list, "供给与需求").findViewById(R.id.tv_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(list).contains("供给与需求"));
        DaoSession db = MyApplication.getMyapp().getDaoSession();
        assertEquals(0, db.getLessionBeenDao().count());
        assertEquals(0, db.getDownLoadListBeenDao().count());
    }
}
