package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;

/**
 * The home feed's daily audio: tapping an item plays it in place, the floating button appears and
 * opens the player; 换一批 brings the next courses into the grid.
 */
public class HomeAudioJobsTest extends AppTestCase {

    @Test
    public void dailyAudioPlaysFromHomeAndTheFloatingButtonOpensThePlayer() throws Exception {
        MainActivity main = AppStartDriver.main();
        View home = main.findViewById(R.id.app_act_main_vp);
        waitFor(() -> withText(home, "古城的城墙") != null);
        withText(home, "古城的城墙").performClick();
        XmPlayerManager sdk = XmPlayerManager.getInstance(main);
        waitFor(() -> sdk.isPlaying());
        assertEquals("古城的城墙", ((Track) sdk.getCurrSound()).getTrackTitle());
        View button = main.findViewById(R.id.fmm);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        MusicPlayerActivity player = next(main);
        waitFor(() -> "古城的城墙".equals(((TextView) player.findViewById(R.id.marqueeview)).getText().toString()));
    }

    @Test
    public void anotherBatchReplacesTheCourseGrid() throws Exception {
        MainActivity main = AppStartDriver.main();
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.widget_home_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(3);
        waitFor(() -> withText(list, "换一批") != null);
        assertTrue(texts(list).contains("经济学的十堂课"));
        withText(list, "换一批").performClick();
        waitFor(() -> texts(list).contains("高效团队"));
        assertTrue(!texts(list).contains("看懂财经新闻"));
    }
}
