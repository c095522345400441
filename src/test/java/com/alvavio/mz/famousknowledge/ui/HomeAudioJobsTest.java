/*
 * Drives the home tab through Robolectric and checks the daily audio against the player SDK's own
 * state. A tap on an item must change the SDK's current Track and its playing flag, and the
 * floating button must then open MusicPlayerActivity showing that title. The second test covers
 * the course grid, the toolbar fading as the list scrolls, and the ad's dialog. It also checks
 * that closing the activity leaves no receiver for the track-switch broadcast. Each step waits
 * with waitFor on a shown text or a player state before acting, because neither the feed nor
 * playback is ready at once.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home feed's daily audio: tapping an item plays it in place, the floating button appears and
 * opens the player; 换一批 brings the next courses into the grid, and the ad beside it opens its page.
 */
public class HomeAudioJobsTest extends AppTestCase {

    @Test
    public void dailyAudioPlaysFromHomeAndTheFloatingButtonOpensThePlayer() throws Exception {
        MainActivity main = AppStartDriver.main();
        View home = main.findViewById(R.id.app_act_main_vp);
        // Before this known item shows, the views below hold no feed data to tap.
        waitFor(() -> withText(home, "古城的城墙") != null);
        TextView morning = main.findViewById(R.id.include_worldknow).findViewById(R.id.apptv_subtitle);
        // The subtitle text is kept first, because the player must later report it as the playing
        // title and the course screen must mark it.
        String morningTitle = morning.getText().toString();
        morning.performClick();
        XmPlayerManager sdk = XmPlayerManager.getInstance(main);
        // getCurrSound is cast to Track to read the title; the wait needs both playing and a
        // matching title, so a sound that was already playing does not pass.
        waitFor(() -> sdk.isPlaying() && morningTitle.equals(((Track) sdk.getCurrSound()).getTrackTitle()));
        withText(home, "古城的城墙").performClick();
        // A second tap switches tracks in place, with the home screen still in front.
        waitFor(() -> sdk.isPlaying() && "古城的城墙".equals(((Track) sdk.getCurrSound()).getTrackTitle()));
        assertEquals("古城的城墙", ((Track) sdk.getCurrSound()).getTrackTitle());
        View button = main.findViewById(R.id.fmm);
        // Once something has played, the floating button is visible.
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        MusicPlayerActivity player = next(main);
        waitFor(() -> "古城的城墙".equals(((TextView) player.findViewById(R.id.marqueeview)).getText().toString()));

        // the sections' buttons open their courses; 早知道's marks its own lesson last played
        assertEquals("进入课程", ((TextView) main.findViewById(R.id.include_everytalk).findViewById(R.id.btn)).getText().toString());
        TextView open = main.findViewById(R.id.include_worldknow_btn).findViewById(R.id.btn);
        assertEquals("进入课程", open.getText().toString());
        open.performClick();
        // The course opened from the 早知道 section must list the morning title among its lessons.
        DetailActivity course = next(main);
        View lessons = course.findViewById(R.id.view_pager);
        waitFor(() -> withText(lessons, morningTitle) != null);
        // The last-played lesson is the one drawn in mainRed.
        assertEquals(course.getColor(R.color.mainRed), ((TextView) withText(lessons, morningTitle)).getCurrentTextColor());
    }

    @Test
    public void anotherBatchReplacesTheCourseGrid() throws Exception {
        MainActivity main = AppStartDriver.main();
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.widget_home_list);
        // More than three items are needed because the list is later scrolled to position 3 to
        // bring 换一批 into view.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // the title bar fades in over the banner's height
        waitFor(() -> list.findViewById(R.id.app_home_header_banner) != null);
        // Scrolling by half the banner's height leaves the toolbar background partly faded, so its
        // alpha must lie strictly between 0 and 255.
        list.scrollBy(0, list.findViewById(R.id.app_home_header_banner).getHeight() / 2);
        // The condition is already true, so the call is kept only for what waitFor does around its
        // check before the colour is read.
        waitFor(() -> true);
        int alpha = Color.alpha(((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertTrue(alpha > 0 && alpha < 255);
        list.scrollToPosition(3);
        waitFor(() -> withText(list, "换一批") != null);
        assertTrue(texts(list).contains("经济学的十堂课"));
        withText(list, "换一批").performClick();
        // The new batch has arrived once 高效团队 shows, and 看懂财经新闻, from the first batch, must then
        // be gone.
        waitFor(() -> texts(list).contains("高效团队"));
        assertTrue(!texts(list).contains("看懂财经新闻"));

        // the ad beside the grid opens its page
        list.findViewById(R.id.item_ads).performClick();
        // The ad shows in the latest dialog, and the first child of its android.R.id.custom
        // container must be a WebView; the dialog is dismissed so it does not show through the
        // steps that follow.
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0) instanceof WebView);
        ShadowDialog.getLatestDialog().dismiss();

        // closed, the home feed no longer follows the player's track switches
        AppStartDriver.close(main);
        // Closing main must leave the application with no receiver for the
        // "broad_music_switch_listener" action.
        assertFalse(shadowOf(main.getApplication()).hasReceiverForIntent(new Intent("broad_music_switch_listener")));
    }
}
