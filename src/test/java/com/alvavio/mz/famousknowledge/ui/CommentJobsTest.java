/*
 * Drives the app's comment features end to end under Robolectric. Each test signs in with a fresh
 * phone, opens a screen with a comment entry, and passes the input sheet that opens to send. send
 * types the text, checks the remaining-character counter, sends it and waits for the sheet to
 * close. A posted comment is confirmed by searching the texts of the list or card it should appear
 * in. knowledgeArticle is called twice in one test to show that a comment is still listed after
 * leaving and reopening the article. The last test binds CommonCommentListAdapter directly to one
 * comment to check how the comment's date is printed.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.newPhone;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.smsLogin;
import static com.alvavio.mz.famousknowledge.AppStartDriver.tap;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.common.CommonCommentListAdapter;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

/**
 * Comments: writing one under the player's lecture card, replying to it, the first comment on a
 * unit's article page, and a knowledge article's comments.
 */
public class CommentJobsTest extends AppTestCase {

    /** Types into the comment sheet that has just opened and sends it. */
    private static void send(String text) throws InterruptedException {
        // The last showing dialog that holds a content field wins, so a sheet opened after an
        // older, still-shown dialog is the one chosen.
        Dialog sheet = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.et_content) != null) {
                sheet = shown;
            }
        }
        EditText input = sheet.findViewById(R.id.et_content);
        input.setText(text);
        // The counter shows 300 minus the typed length: for "稀缺讲得明白", six characters, it must read
        // "剩余294个字符".
        assertEquals("剩余" + (300 - text.length()) + "个字符", ((TextView) sheet.findViewById(R.id.tv_main_title)).getText().toString());
        sheet.findViewById(R.id.ll_inputview_alreadysend).performClick();
        // A second local is needed because sheet is reassigned in the loop, so the lambda cannot
        // capture it.
        Dialog sent = sheet;
        waitFor(() -> !sent.isShowing());
    }

    @Test
    public void commentAndReplyUnderThePlayersLectureCard() throws Exception {
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(smsLogin(newPhone()), "什么是稀缺");
        View card = player.findViewById(R.id.widget_classify_list);
        withText(card, "写评论").performClick();
        // The condition is true from the start, so this call only gives waitFor its turn before
        // send looks through the shown dialogs.
        waitFor(() -> true);
        send("稀缺讲得明白");
        waitFor(() -> texts(card).contains("稀缺讲得明白"));

        // Tapping the posted comment opens the sheet again, this time for a reply to that comment.
        tap(withText(card, "稀缺讲得明白"));
        send("补充一个例子");
        waitFor(() -> texts(card).contains("补充一个例子"));
        int reply = texts(card).indexOf("补充一个例子");
        // In the card's list of texts, the entry just before the reply ends with " : ", the
        // separator placed ahead of a reply's text.
        assertTrue(texts(card).get(reply - 1).endsWith(" : "));
    }

    @Test
    public void firstCommentOnAUnitsArticlePage() throws Exception {
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(smsLogin(newPhone()), "供给与需求");
        click(player, R.id.item_music_text_content);
        ArticleDetailActivity article = next(player);
        // The matching title shows that this unit's article page has loaded before its comments
        // are awaited.
        waitFor(() -> "供给与需求".equals(((TextView) article.findViewById(R.id.apptv_article_title)).getText().toString()));
        // the page's comments (none yet) have come
        AppTestSupport.awaitAnswers();
        click(article, R.id.tv_comment_writetext);
        send("第一条评论");
        waitFor(() -> texts(article.findViewById(R.id.erv_comment_item_list)).contains("第一条评论"));
    }

    /** Home → 知识 → a category tab → the article at this title. */
    private static CommonDetailActivity knowledgeArticle(MainActivity main, String title) throws Exception {
        KnowledgeActivity knowledge = AppStartDriver.fromHome(main, "知识");
        tap(withText(knowledge.findViewById(R.id.magic_indicator), "科技"));
        ViewPager pager = knowledge.findViewById(R.id.view_pager);
        // an article row shows the article's title as it is
        waitFor(() -> withText(ContentJobsTest.page(pager, 2), title) != null);
        // The 科技 page must not show "读书的三种方法", so the page lists only its own category's articles.
        assertNull(withText(ContentJobsTest.page(pager, 2), "读书的三种方法"));
        PlayerJobsTest.row(ContentJobsTest.page(pager, 2), title).performClick();
        CommonDetailActivity article = next(knowledge);
        waitFor(() -> withText(article.getWindow().getDecorView(), "写评论") != null);
        // the article's comments have come
        AppTestSupport.awaitAnswers();
        // The knowledge screen is finished before returning, so the article is the only screen
        // left above main.
        knowledge.finish();
        return article;
    }

    @Test
    public void knowledgeArticleIsReadAndItsCommentsKept() throws Exception {
        MainActivity main = smsLogin(newPhone());
        click(main, R.id.app_include_bottom_main_ll_home);
        CommonDetailActivity article = knowledgeArticle(main, "芯片是怎样造出来的");
        // The date must be digits in year-month-day form, such as "2026-12-28".
        assertTrue(((TextView) article.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        click(article, R.id.tv_comment_writetext);
        send("芯片讲得清楚");
        waitFor(() -> texts(article.findViewById(R.id.erv_comment_item_list)).contains("芯片讲得清楚"));
        article.finish();
        AppStartDriver.backTo(main);
        // a while later, so that the next tap on 知识 is not a double tap
        AppTestSupport.advance(1000);

        // Reopened by the same route, the article must list the comment sent on the first visit.
        CommonDetailActivity again = knowledgeArticle(main, "芯片是怎样造出来的");
        waitFor(() -> texts(again.findViewById(R.id.erv_comment_item_list)).contains("芯片讲得清楚"));
    }

    @Test
    public void commentDatesShowTheCalendarYear() throws Exception {
        CommentPageResp.DataBean comment = new CommentPageResp.DataBean();
        // When weeks start on Sunday, December 28, 2026 falls in the week that holds January 1,
        // 2027, so a format using the week-based year would print 2027. The expected text pins the
        // calendar year, 2026.
        comment.setCreateTime(new GregorianCalendar(2026, Calendar.DECEMBER, 28, 12, 0).getTimeInMillis());
        comment.setChildCommentList(new ArrayList<>());
        // A bare activity hosts the list, so the adapter's row is laid out without any app screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CommonCommentListAdapter adapter = new CommonCommentListAdapter();
        adapter.setNewData(Collections.singletonList(comment));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Rows exist only after layout, so the date is read once the first child is there.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("2026-12-28", ((TextView) list.findViewById(R.id.tv_comment_date)).getText().toString());
    }
}
