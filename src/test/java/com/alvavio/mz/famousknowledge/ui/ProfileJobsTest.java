/*
 * Logs in new accounts by SMS and walks through the Mine tab's screens. What those screens show is
 * checked against the profile kept in UserManager and against the test server, whose endpoints
 * AppTestSupport can make unreachable and whose requests it can inspect. personalPage opens the
 * personal page from main, and the profile-editing tests go on from there to MineEditActivity.
 * Comments and replies are posted through postComment beforehand so the lists have known contents;
 * a reply names the number of the comment it answers.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.newPhone;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.smsLogin;
import static com.alvavio.mz.famousknowledge.AppStartDriver.texts;
import static com.alvavio.mz.famousknowledge.AppStartDriver.withText;
import static com.alvavio.mz.famousknowledge.AppTestSupport.postComment;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.CommentSaveResp;
import com.alvavio.mz.famousknowledge.fragment.Mine.MinePersonalAllFragment;
import com.alvavio.mz.famousknowledge.fragment.Mine.MinePersonalCommountFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;


/**
 * Profile jobs from the Mine tab: the personal page with its action feed, editing the profile, the
 * reply messages, about us.
 */
public class ProfileJobsTest extends AppTestCase {

    /** Mine tab → 个人主页. */
    private static MineMyPersonalActivity personalPage(MainActivity main) throws Exception {
        // From main, tv_authormain opens the personal page; on the personal page the same id opens
        // the edit screen.
        click(main, R.id.tv_authormain);
        return next(main);
    }

    @Test
    public void personalPageShowsTheProfileAndTheActionFeed() throws Exception {
        MainActivity main = smsLogin(newPhone());
        // 23 comments are more than one page of 20, so both lists need a second page.
        for (int i = 1; i <= 23; i++) {
            postComment(main, "第" + i + "条评论", "");
        }
        MineMyPersonalActivity personal = personalPage(main);
        waitFor(() -> texts(personal.getWindow().getDecorView()).contains("评论(23)"));
        assertEquals(UserManager.getManager(main).getNickName(), ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
        // A new account follows nobody.
        assertEquals("0", ((TextView) personal.findViewById(R.id.tv_mygznum)).getText().toString());
        ViewPager pager = personal.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager).contains("评论了这篇文章"));
        assertTrue(texts(pager).contains("什么是稀缺"));

        // a next page that did not come is asked for again when the list's end shows next
        MinePersonalAllFragment all = (MinePersonalAllFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        View feed = all.getView().findViewById(R.id.item_list);
        // With the action query unreachable, the first scroll to the end asks for page 2, and that
        // request fails.
        AppTestSupport.unreachable("mine/queryUserAction", true);
        AppStartDriver.scrollToEnd(feed);
        waitFor(() -> AppTestSupport.sent("mine/queryUserAction", "\"page\":\"2\""));
        // All pending answers, the failed one included, are in before the endpoint is made
        // reachable again.
        AppTestSupport.awaitAnswers();
        AppTestSupport.unreachable("mine/queryUserAction", false);
        RecyclerView rows = feed.findViewById(android.R.id.list);
        // Scrolling from the last row back to the top, one position at a time, takes the end out
        // of view, so the next scroll to the end reaches it anew and must ask again for the
        // missing page.
        for (int top = rows.getAdapter().getItemCount() - 1; top >= 0; top--) {
            rows.scrollToPosition(top);
            waitFor(() -> true);
        }
        AppStartDriver.scrollToEnd(feed);
        // Once that page is answered, the feed holds at least the 23 comment actions.
        waitFor(() -> all.adapter.getCount() >= 23);

        // the 评论 tab: a page of 20, then the rest once its end is shown
        pager.setCurrentItem(1, false);
        MinePersonalCommountFragment comments = (MinePersonalCommountFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The adapter is null until the tab has one, hence the null check.
        waitFor(() -> comments.adapter != null && comments.adapter.getCount() >= 20);
        AppStartDriver.scrollToEnd(comments.getView().findViewById(R.id.item_list));
        waitFor(() -> comments.adapter.getCount() >= 23);
        AppStartDriver.scrollToEnd(comments.getView().findViewById(R.id.item_list));
        // A second scroll to the end adds nothing, so after 23 no row is loaded twice.
        assertEquals(23, comments.adapter.getCount());
    }

    @Test
    public void personalPageShowsTheKeptProfileWhenItsQueryFails() throws Exception {
        MainActivity main = smsLogin(newPhone());
        // With the profile query failing, the page must still show the nickname kept in
        // UserManager.
        AppTestSupport.unreachable("mine/queryUserInfo", true);
        MineMyPersonalActivity personal = personalPage(main);
        waitFor(() -> texts(personal.getWindow().getDecorView()).contains("评论"));
        assertEquals(UserManager.getManager(main).getNickName(), ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void editedNicknameIsSavedAndShown() throws Exception {
        MainActivity main = smsLogin(newPhone());
        MineMyPersonalActivity personal = personalPage(main);
        click(personal, R.id.tv_authormain);
        MineEditActivity edit = next(personal);
        EditText name = edit.findViewById(R.id.tv_name);
        // The edit screen fills the nickname in first, and a new account's nickname starts with
        // 用户.
        waitFor(() -> name.getText().toString().startsWith("用户"));
        name.requestFocus();
        // Each field gets focus before its text is set and loses it afterwards; the order of saves
        // the next comment gives follows from these focus moves.
        name.setText("小红");
        EditText signature = edit.findViewById(R.id.tv_singname);
        signature.requestFocus();
        // the signature is saved while the nickname's save still waits for its answer
        signature.setText("爱读书");
        name.requestFocus();
        waitFor(() -> true);
        // Back must finish the screen even with a save still pending, and the personal page then
        // shows the new name.
        edit.onBackPressed();
        waitFor(edit::isFinishing);
        AppStartDriver.backTo(personal);
        waitFor(() -> ((TextView) personal.findViewById(R.id.tv_name)).getText().toString().equals("小红"));
        // The new nickname is kept in UserManager too.
        assertEquals("小红", UserManager.getManager(main).getNickName());
    }

    @Test
    public void messagesListTheRepliesToMyComments() throws Exception {
        String me = newPhone();
        MainActivity main = smsLogin(me);
        CommentSaveResp.DataBean mine = postComment(main, "讲得真好", "");
        // clearUp ends the session, so the next smsLogin signs in a different account.
        UserManager.getManager(main).clearUp();
        MainActivity other = smsLogin(newPhone());
        // The reply names the first account's comment by its number, getNo.
        postComment(other, "我也这么觉得", mine.getNo());
        UserManager.getManager(other).clearUp();

        MainActivity back = smsLogin(me);
        click(back, R.id.include_message);
        MessageActivity messages = next(back);
        waitFor(() -> texts(messages.findViewById(R.id.item_list)).contains("我也这么觉得"));
        // Each reply row quotes the comment it answers after the 我的评论： prefix.
        assertTrue(texts(messages.findViewById(R.id.item_list)).contains("我的评论：讲得真好"));
    }

    @Test
    public void aboutUsShowsTheAppAndItsVersion() throws Exception {
        MainActivity main = smsLogin(newPhone());
        click(main, R.id.include_set);
        Activity setting = next(main);
        click(setting, R.id.include_aboutus);
        MineAboutUs about = next(setting);
        assertEquals("名家知识 V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void birthdayAndProfessionArePicked() throws Exception {
        MainActivity main = smsLogin(newPhone());
        MineMyPersonalActivity personal = personalPage(main);
        click(personal, R.id.tv_authormain);
        MineEditActivity edit = next(personal);
        click(edit, R.id.tv_brith);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the date picker without turning it saves the date it opens on, 1990-01.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "1990-01".equals(((TextView) edit.findViewById(R.id.tv_brith)).getText().toString()));
        // a wheel confirmed as it opens saves the value it shows
        click(edit, R.id.tv_profession);
        // The profession wheel's button is found among all shown dialogs, as the Select_Bank_Ok of
        // one still showing, rather than taken from the latest dialog.
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> (View) d.findViewById(R.id.Select_Bank_Ok))
                .filter(ok -> ok != null).findFirst().get().performClick();
        // 法师 is the value the wheel shows as it opens.
        waitFor(() -> "法师".equals(((TextView) edit.findViewById(R.id.tv_profession)).getText().toString()));
        edit.finish();
        click(personal, R.id.tv_authormain);
        MineEditActivity again = next(personal);
        // A new edit screen shows both values, so they were saved and not only set on the old
        // screen's views.
        waitFor(() -> "1990-01".equals(((TextView) again.findViewById(R.id.tv_brith)).getText().toString()));
        assertEquals("法师", ((TextView) again.findViewById(R.id.tv_profession)).getText().toString());
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndKept() throws Exception {
        // External storage is reported as mounted before the avatar is picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = smsLogin(newPhone());
        MineMyPersonalActivity personal = personalPage(main);
        click(personal, R.id.tv_authormain);
        MineEditActivity edit = next(personal);
        click(edit, R.id.iv_header);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        ShadowActivity shadow = shadowOf(edit);
        // The gallery choice starts ACTION_PICK, and its result, a content Uri, makes the screen
        // start the crop action next.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer carries a 250×250 blue bitmap in the "data" extra.
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadow.receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
        waitFor(() -> true);

        edit.onBackPressed();
        AppStartDriver.backTo(personal);
        String base = AppTestSupport.server().baseUrl() + "/files/head";
        // The kept head URL must point at the test server's /files/head path, so the upload
        // reached the server and its URL was stored.
        waitFor(() -> UserManager.getManager(main).getHeadUrlFromDB().startsWith(base));
    }
}
