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
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Comments: writing one under the player's lecture card, replying to it, and the first comment on
 * a unit's article page.
 */
public class CommentJobsTest extends AppTestCase {

    /** Types into the comment sheet that has just opened and sends it. */
    private static void send(String text) throws InterruptedException {
        Dialog sheet = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.et_content) != null) {
                sheet = shown;
            }
        }
        EditText input = sheet.findViewById(R.id.et_content);
        input.setText(text);
        assertEquals("剩余" + (300 - text.length()) + "个字符", ((TextView) sheet.findViewById(R.id.tv_main_title)).getText().toString());
        sheet.findViewById(R.id.ll_inputview_alreadysend).performClick();
        Dialog sent = sheet;
        waitFor(() -> !sent.isShowing());
    }

    @Test
    public void commentAndReplyUnderThePlayersLectureCard() throws Exception {
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(smsLogin(newPhone()), "什么是稀缺");
        View card = player.findViewById(R.id.widget_classify_list);
        waitFor(() -> withText(card, "写评论") != null);
        withText(card, "写评论").performClick();
        waitFor(() -> true);
        send("稀缺讲得明白");
        waitFor(() -> texts(card).contains("稀缺讲得明白"));

        tap(withText(card, "稀缺讲得明白"));
        send("补充一个例子");
        waitFor(() -> texts(card).contains("补充一个例子"));
        int reply = texts(card).indexOf("补充一个例子");
        assertTrue(texts(card).get(reply - 1).endsWith(" : "));
    }

    @Test
    public void firstCommentOnAUnitsArticlePage() throws Exception {
        MusicPlayerActivity player = PlayerJobsTest.playFromLessonList(smsLogin(newPhone()), "供给与需求");
        click(player, R.id.item_music_text_content);
        ArticleDetailActivity article = next(player);
        waitFor(() -> "供给与需求".equals(((TextView) article.findViewById(R.id.apptv_article_title)).getText().toString()));
        click(article, R.id.tv_comment_writetext);
        send("第一条评论");
        waitFor(() -> texts(article.findViewById(R.id.erv_comment_item_list)).contains("第一条评论"));
    }
}
