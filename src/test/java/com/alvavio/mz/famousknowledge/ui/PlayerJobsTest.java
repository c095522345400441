/*
 * Plays units of the banner's course through MusicPlayerActivity and checks each control against
 * XmPlayerManager: position, playing flag, current index and whether a next sound exists.
 * playFromLessonList is the shared entry: it opens the course, waits for its whole lesson list,
 * taps a row and returns the player once the unit plays and its lecture card has loaded. row and
 * text read the screens, and play advances the test clock so that positions move by known amounts.
 * The steps rely on the queue order 什么是稀缺, 供给与需求, 价格从哪里来, which the queue test's index 2 and the
 * order test bear out.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.newPhone;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.smsLogin;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Player jobs: a unit from a course's lesson list plays; speed, sleep timer, collect and praise, the
 * play queue.
 */
public class PlayerJobsTest extends AppTestCase {

    /**
     * Reads a TextView's text by id; it throws ClassCastException if the view has another type,
     * and NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the test clock by ms through AppTestSupport.advance; the position of a playing unit
     * moves with it, so a 3000 ms advance raises it by 3000 at normal speed.
     */
    private static void play(long ms) {
        AppTestSupport.advance(ms);
    }

    /** Opens the banner's course and taps the unit with this title in its lesson list. */
    static MusicPlayerActivity playFromLessonList(MainActivity main, String unitTitle) throws Exception {
        DetailActivity detail = ContentJobsTest.courseFromBanner(main);
        View pager = detail.findViewById(R.id.view_pager);
        // the whole list, its last page asked for
        waitFor(() -> withText(pager, unitTitle) != null && withText(pager, "没有更多了") != null);
        // The tap comes only after 没有更多了 shows as well, so a unit from any page of the list can be
        // found.
        row(pager, unitTitle).performClick();
        MusicPlayerActivity player = next(detail);
        // playing, with the unit's details come (the lecture card shows them)
        waitFor(() -> unitTitle.equals(text(player, R.id.marqueeview)) && XmPlayerManager.getInstance(player).isPlaying()
                && withText(player.findViewById(R.id.widget_classify_list), "写评论") != null);
        // The caller gets the player only after the marquee shows the unit, the SDK plays and the
        // lecture card's 写评论 appears, so it can rely on all three.
        return player;
    }

    /** Waits until the player plays the unit with this title and shows it, and lets the screens redraw. */
    private static void awaitPlaying(MusicPlayerActivity player, String title) throws InterruptedException {
        // Both the marquee and the SDK's Track are checked, since the screen and the player update
        // separately.
        waitFor(() -> title.equals(text(player, R.id.marqueeview))
                && title.equals(((Track) XmPlayerManager.getInstance(player).getCurrSound()).getTrackTitle()));
        play(500);
    }

    /** The list row that shows this text. */
    static View row(View list, String text) {
        // withText gives null when no view shows the text, and the climb below then fails with
        // NullPointerException.
        View row = withText(list, text);
        // Climbs to the ancestor that is a direct child of a RecyclerView, the row whose tap or
        // delete button the tests use; the text must lie inside a RecyclerView, or the climb runs
        // off the view tree.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aUnitFromTheLessonListPlays() throws Exception {
        MusicPlayerActivity player = playFromLessonList(AppStartDriver.main(), "供给与需求");
        XmPlayerManager sdk = XmPlayerManager.getInstance(player);
        // start is read rather than assumed, since the unit has already played for a while by the
        // time playFromLessonList returns.
        int start = sdk.getPlayCurrPositon();
        play(3000);
        // At normal speed a 3000 ms advance moves the position by exactly 3000 ms.
        assertEquals(start + 3000, sdk.getPlayCurrPositon());
        assertEquals(TimeUtil.formatTime(start + 3000), text(player, R.id.time_start));
        // 11:50 is the full length of this unit.
        assertEquals("11:50", text(player, R.id.time_end));
        click(player, R.id.play_or_pause);
        assertFalse(sdk.isPlaying());
        play(3000);
        // While paused, the same 3000 ms advance leaves the position where it was.
        assertEquals(start + 3000, sdk.getPlayCurrPositon());
        click(player, R.id.next_15s_sound);
        // next_15s_sound jumps 15 s ahead: start + 3000 played + 15000 skipped = start + 18000.
        assertEquals(TimeUtil.formatTime(start + 18000), text(player, R.id.time_start));

        // 下一首 and 上一首 go round the ends of the list
        click(player, R.id.next_sound);
        awaitPlaying(player, "价格从哪里来");
        // From 价格从哪里来, the last of the three, 下一首 wraps to the first, 什么是稀缺, and 上一首 from there
        // wraps back to the last.
        click(player, R.id.next_sound);
        awaitPlaying(player, "什么是稀缺");
        click(player, R.id.pre_sound);
        awaitPlaying(player, "价格从哪里来");
        // the lecture card, bound again for each unit, keeps one spacing in its related courses
        RecyclerView related = player.findViewById(R.id.widget_classify_list).findViewById(R.id.item_list).findViewById(android.R.id.list);
        // The card has been bound for each of the three units played, yet it must still hold
        // exactly one item decoration, not one per binding.
        assertEquals(1, related.getItemDecorationCount());

        // dragged to its end, the unit is followed by the next in the list loop
        SeekBar bar = player.findViewById(R.id.seek_bar);
        bar.setProgress(bar.getMax());
        // setProgress alone does not call the listener's onStopTrackingTouch, so the test calls it
        // as a finished drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Under the list loop, seeking 价格从哪里来 to its end moves on to 什么是稀缺 at the start.
        waitFor(() -> sdk.isPlaying() && "什么是稀缺".equals(((Track) sdk.getCurrSound()).getTrackTitle()));
    }

    @Test
    public void speedAndSleepTimerAreChosenFromTheirSheets() throws Exception {
        MusicPlayerActivity player = playFromLessonList(AppStartDriver.main(), "什么是稀缺");
        click(player, R.id.item_music_speed_content);
        Dialog speed = ShadowDialog.getLatestDialog();
        // speedTextView1_2 is the sheet's x1.5 choice, and choosing it closes the sheet.
        speed.findViewById(R.id.speedTextView1_2).performClick();
        assertFalse(speed.isShowing());
        assertEquals("x1.5", text(player, R.id.actv_speed));
        int before = XmPlayerManager.getInstance(player).getPlayCurrPositon();
        play(2000);
        // At x1.5, 2000 ms on the clock plays 3000 ms of audio.
        assertEquals(before + 3000, XmPlayerManager.getInstance(player).getPlayCurrPositon());

        click(player, R.id.item_music_task_content);
        // In the timer sheet, speedTextView0_7 sets a 15-minute timer, so one second later the
        // label reads 14:59.
        ShadowDialog.getLatestDialog().findViewById(R.id.speedTextView0_7).performClick();
        play(1000);
        assertEquals("14:59", text(player, R.id.item_music_task));
        click(player, R.id.item_music_task_content);
        // In the same sheet, speedTextView3 turns the timer off, and the label goes back to 定时.
        ShadowDialog.getLatestDialog().findViewById(R.id.speedTextView3).performClick();
        play(1000);
        assertEquals("定时", text(player, R.id.item_music_task));
    }

    @Test
    public void collectedAndVisitedUnitsShowUnderMyLearn() throws Exception {
        // A new phone number gives a new account, so the collection starts empty and reads (1)
        // after one collect.
        MainActivity main = smsLogin(newPhone());
        MusicPlayerActivity player = playFromLessonList(main, "价格从哪里来");
        // In the player these bottom-bar ids are the collect and praise buttons, and each tap
        // switches its label to the cancel form.
        click(player, R.id.app_include_bottom_main_ll_cart);
        assertEquals("取消收藏", text(player, R.id.actv_follow));
        click(player, R.id.app_include_bottom_main_ll_mine);
        assertEquals("取消点赞", text(player, R.id.actv_thumbsup));
        waitFor(() -> true);
        player.finish();
        // The player is finished and main brought back to the front before its tabs are used.
        AppStartDriver.backTo(main);

        click(main, R.id.app_include_bottom_main_ll_classify);
        click(main, R.id.ll_collection);
        MyCollectionActivity collection = next(main);
        View collected = collection.findViewById(R.id.item_list);
        waitFor(() -> texts(collected).contains("价格从哪里来"));
        assertEquals("我收藏的内容(1)", text(collection, R.id.actv_mycollection_content));
        // The row's tv_del removes the collect, and the count header drops to (0).
        row(collected, "价格从哪里来").findViewById(R.id.tv_del).performClick();
        waitFor(() -> "我收藏的内容(0)".equals(text(collection, R.id.actv_mycollection_content)));
        assertFalse(texts(collected).contains("价格从哪里来"));
        collection.finish();

        click(main, R.id.ll_history);
        MyLearnHistoryActivity history = next(main);
        View visited = history.findViewById(R.id.item_list);
        waitFor(() -> texts(visited).contains("价格从哪里来"));
        // A visited unit is removed from the history the same way.
        row(visited, "价格从哪里来").findViewById(R.id.tv_del).performClick();
        waitFor(() -> !texts(visited).contains("价格从哪里来"));
    }

    @Test
    public void learningListsAskForALoginFirst() throws Exception {
        MainActivity main = AppStartDriver.main();
        // Without a login, the classify tab starts LoginActivity instead of only switching tabs.
        click(main, R.id.app_include_bottom_main_ll_classify);
        assertTrue(AppStartDriver.awaitNext(main) instanceof LoginActivity);
        // The history entry still opens its activity, and that activity in turn asks for a login.
        click(main, R.id.ll_history);
        MyLearnHistoryActivity history = next(main);
        assertTrue(AppStartDriver.awaitNext(history) instanceof LoginActivity);
    }

    @Test
    public void thePlayQueuePlaysTheTappedTrack() throws Exception {
        MusicPlayerActivity player = playFromLessonList(AppStartDriver.main(), "什么是稀缺");
        click(player, R.id.app_include_bottom_main_ll_home);
        MusicListActivity queue = next(player);
        waitFor(() -> withText(queue.findViewById(R.id.item_list), "价格从哪里来") != null);
        assertTrue(texts(queue.findViewById(R.id.item_list)).contains("供给与需求"));
        row(queue.findViewById(R.id.item_list), "价格从哪里来").performClick();
        // Tapping 价格从哪里来 in the queue plays it at queue index 2.
        waitFor(() -> XmPlayerManager.getInstance(queue).getCurrentIndex() == 2);
        assertTrue(XmPlayerManager.getInstance(queue).isPlaying());
    }

    @Test
    public void loopButtonCyclesListLoopSingleLoopAndSequential() throws Exception {
        MusicPlayerActivity player = playFromLessonList(AppStartDriver.main(), "价格从哪里来");
        click(player, R.id.app_include_bottom_main_ll_home);
        MusicListActivity queue = next(player);
        XmPlayerManager sdk = XmPlayerManager.getInstance(queue);
        assertEquals("列表循环", text(queue, R.id.tv_loop_play));
        // hasNextSound follows the mode: true in list loop, false in single loop, and also false
        // in sequential play because 价格从哪里来 is last.
        assertTrue(sdk.hasNextSound());
        click(queue, R.id.ll_loop_play);
        assertEquals("单个循环", text(queue, R.id.tv_loop_play));
        assertFalse(sdk.hasNextSound());
        click(queue, R.id.ll_loop_play);
        assertEquals("顺序播放", text(queue, R.id.tv_loop_play));
        assertFalse(sdk.hasNextSound());
        click(queue, R.id.ll_loop_play);
        assertEquals("列表循环", text(queue, R.id.tv_loop_play));
        assertTrue(sdk.hasNextSound());

        // reopened, the queue shows the mode the player is in
        click(queue, R.id.ll_loop_play);
        queue.finish();
        click(player, R.id.app_include_bottom_main_ll_home);
        assertEquals("单个循环", text(next(player), R.id.tv_loop_play));
    }

    @Test
    public void orderButtonReversesTheQueue() throws Exception {
        MusicPlayerActivity player = playFromLessonList(AppStartDriver.main(), "什么是稀缺");
        click(player, R.id.app_include_bottom_main_ll_home);
        MusicListActivity queue = next(player);
        View list = queue.findViewById(R.id.item_list);
        waitFor(() -> withText(list, "价格从哪里来") != null);
        click(queue, R.id.ll_order);
        assertEquals("倒序", text(queue, R.id.tv_order));
        // Reversed, 价格从哪里来 comes before 什么是稀缺; 正序 puts them back.
        waitFor(() -> texts(list).indexOf("价格从哪里来") < texts(list).indexOf("什么是稀缺"));
        click(queue, R.id.ll_order);
        assertEquals("正序", text(queue, R.id.tv_order));
        waitFor(() -> texts(list).indexOf("什么是稀缺") < texts(list).indexOf("价格从哪里来"));
    }
}
