/*
 * Checks that UserManager keeps the signed-in user in the greenDAO user table and reads each field
 * back, and that clearUp empties the token in every place it was put and deletes the row. It also
 * checks that a download album row survives a session cache clear with its four text columns
 * intact. Before each test, setUp calls AppTestSupport.resetSingletons and takes the Robolectric
 * application that UserManager uses as its context.
 */
package com.alvavio.mz.famousknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeen;
import com.alvavio.mz.famousknowledge.db.DownLoadListBeenDao;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user and the download albums, kept in the app's greenDAO tables.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signedInUserIsReadBackAndLogoutRemovesIt() {
        // With no user saved yet, the stored token reads back as an empty string and the phone
        // number as a fixed eleven-digit default.
        UserManager manager = UserManager.getManager(app);
        assertEquals("", manager.getTokenFromDB());
        assertEquals("00000000000", manager.getTelNum());

        UserBeen user = new UserBeen();
        user.setToken("tok-1");
        user.setTelNumber("13800000001");
        user.setNickName("小明");
        user.setAttentionNum(3);
        // The token is also put in ConfigMZConstant.MZ_TOKEN and under the "token" preference key,
        // so the asserts after clearUp show that it empties the static, getToken and the table,
        // not just the row.
        manager.save(user);
        ConfigMZConstant.MZ_TOKEN = "tok-1";
        SharedPrefUtil.putString(app, "token", "tok-1");

        assertEquals("tok-1", manager.getTokenFromDB());
        assertEquals("13800000001", manager.getTelNum());
        assertEquals("小明", manager.getNickName());
        assertEquals(3, manager.getAttentionNum());
        // save gives the UserBeen the id greenDAO assigned on insert, so the object's id and the
        // manager's id must match.
        assertEquals(user.getId(), manager.getId());

        manager.clearUp();
        assertEquals("", ConfigMZConstant.MZ_TOKEN);
        assertEquals("", manager.getToken());
        assertEquals("", manager.getTokenFromDB());
        // The row itself must be gone, not left with blank fields.
        assertEquals(0, MyApplication.getMyapp().getDaoSession().getUserBeenDao().loadAll().size());
    }

    @Test
    public void downloadAlbumRowsKeepTheirColumns() {
        DownLoadListBeenDao dao = MyApplication.getMyapp().getDaoSession().getDownLoadListBeenDao();
        // A null key makes greenDAO assign the id, which insert returns.
        long id = dao.insert(new DownLoadListBeen(null, "C1", "经济学", "十讲", "http://img/c1.png"));
        // Clearing the session's identity scope makes load read the row from the database instead
        // of handing back the cached object.
        MyApplication.getMyapp().getDaoSession().clear();

        DownLoadListBeen album = dao.load(id);
        assertEquals("C1", album.getSymposiumNo());
        assertEquals("经济学", album.getSymposiumTitle());
        assertEquals("十讲", album.getSymposiumInfo());
        assertEquals("http://img/c1.png", album.getSymposiumImg());

        dao.deleteByKey(id);
        assertNull(dao.load(id));
    }
}
