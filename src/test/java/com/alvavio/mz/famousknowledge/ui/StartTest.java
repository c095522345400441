/*
 * Launches the app as a first run and checks the path from SplashActivity through the three
 * welcome pages to MainActivity and its four tabs, then launches again to see the welcome pages
 * skipped.
 */
package com.alvavio.mz.famousknowledge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;

import org.junit.Test;

/**
 * The start: launcher, permission, welcome pages on a first run, MainActivity with its four tabs; a
 * second start goes straight to MainActivity.
 */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheWelcomePagesThenTheFourTabs() throws Exception {
        assertEquals(SplashActivity.class.getName(), AppStartDriver.launcherIntent().getComponent().getClassName());
        // The callbacks do nothing, and launch returns the activity the start ends on.
        Activity welcome = AppStartDriver.launch((name, a) -> { });
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals(3, ((ViewPager) welcome.findViewById(R.id.viewpaper)).getAdapter().getCount());

        MainActivity main = (MainActivity) AppStartDriver.throughWelcome(welcome, (name, a) -> { });
        ViewPager pager = main.findViewById(R.id.app_act_main_vp);
        AppTestSupport.waitFor(() -> AppStartDriver.texts(pager).contains("早知道：本周经济数据"));
        AppStartDriver.tapTabs(main, (name, a) -> {
            // The name carries a five-character prefix before the tab name; the rest gives the
            // tab's index in TAB_NAMES, which must match both the pager's current page and the
            // selected bottom button.
            int tab = java.util.Arrays.asList(AppStartDriver.TAB_NAMES).indexOf(name.substring(5));
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.findViewById(AppStartDriver.TABS[tab]).isSelected());
        });
        // For a user who is not logged in, the Mine tab offers 点击登录.
        assertTrue(AppStartDriver.texts(pager).contains("点击登录"));

        // A second launch skips the welcome pages.
        assertTrue(AppStartDriver.launch((name, a) -> { }) instanceof MainActivity);
    }
}
