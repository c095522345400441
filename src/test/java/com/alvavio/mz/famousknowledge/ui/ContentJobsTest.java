/*
 * Walks content features reached from the home tab under Robolectric: the banner course and its
 * lessons, subscribing and how the course then shows under 我学, courses by category and from the
 * excellent-courses section, experts, search with its history, following an expert, and the
 * recommended list. Screens are opened through AppStartDriver and read with texts and withText.
 * page narrows a check to one ViewPager page, so only that tab's rows are seen. Paging is checked
 * by pulling a list up, finding the request body with "page":"2" through AppTestSupport.sent, and
 * then counting rows to see that none were lost or repeated.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.http.UserManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Content jobs from the home tab: a course from the banner, subscribing, courses by category,
 * search, the expert and following.
 */
public class ContentJobsTest extends AppTestCase {

    /** Waits for the home feed, then taps the banner's first course. */
    static DetailActivity courseFromBanner(MainActivity main) throws Exception {
        // Selecting the home tab first makes the banner reachable whichever tab main was left on.
        click(main, R.id.app_include_bottom_main_ll_home);
        waitFor(() -> main.findViewById(R.id.app_home_header_banner) != null);
        ((ViewGroup) main.findViewById(R.id.app_home_header_banner)).getChildAt(0).performClick();
        DetailActivity detail = next(main);
        // The course title appearing in the description shows that the detail answer has arrived.
        waitFor(() -> texts(detail.findViewById(R.id.actv_detail_content)).contains("经济学的十堂课"));
        return detail;
    }

    private static void idle() {
        // Advances AppTestSupport's clock by one fixed step. It is used after tab switches and
        // pulls so that their delayed work has run before the next check.
        AppTestSupport.advance(1000);
    }

    @Test
    public void bannerOpensTheCourseWithItsLessons() throws Exception {
        DetailActivity detail = courseFromBanner(AppStartDriver.main());
        // The course has three lessons, so the header reads "总课时:3学时".
        assertEquals("总课时:3学时", ((TextView) detail.findViewById(R.id.actv_detail_classTotalNum)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The detail pager opens on its second page, index 1, where the lessons are listed.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> texts(pager).contains("供给与需求"));
        // the list's end asks for the next page, which brings no more
        waitFor(() -> texts(pager).contains("没有更多了"));
        // The first page's rows stay listed after the empty next page has been asked for.
        assertTrue(texts(pager).contains("什么是稀缺"));
    }

    @Test
    public void subscribedCourseShowsUnderMyLearnAfterTheLoginItAsks() throws Exception {
        String phone = newPhone();
        MainActivity main = smsLogin(phone);
        DetailActivity detail = courseFromBanner(main);
        // A fresh account sees the course as not yet subscribed, so the button starts as "订阅".
        assertEquals("订阅", ((TextView) detail.findViewById(R.id.actv_detail_btn)).getText().toString());
        click(detail, R.id.actv_detail_btn);
        waitFor(() -> ((TextView) detail.findViewById(R.id.actv_detail_btn)).getText().toString().equals("已订阅"));
        detail.finish();
        // Clearing the user signs the app out while main stays open, so 我学 is next seen signed
        // out.
        UserManager.getManager(main).clearUp();
        AppStartDriver.backTo(main);

        // signed out, 我学 asks for a login; left, it asks again when the empty list is pulled
        click(main, R.id.app_include_bottom_main_ll_classify);
        idle();
        // The login screen that 我学 opens is closed without signing in, which leaves the list
        // empty.
        AppStartDriver.awaitNext(main).finish();
        AppStartDriver.backTo(main);
        ViewPager myLearn = main.findViewById(R.id.view_pager);
        // false pulls the list down to refresh it. On a signed-out, empty list this opens the
        // login screen again, and the same phone then signs back in there.
        AppStartDriver.pull(page(myLearn, 0).findViewById(R.id.swiperereshlayout), false);
        LoginActivity login = AppStartDriver.awaitNext(main);
        AppStartDriver.smsLogin(login, phone);
        AppStartDriver.backTo(main);
        // Signed in again, the 订阅 page lists the course that was subscribed before signing out.
        waitFor(() -> texts(myLearn).contains("经济学的十堂课"));

        // 推荐 and back reloads 订阅; its row, tapped before the answer, opens the course
        myLearn.setCurrentItem(1);
        myLearn.setCurrentItem(0);
        PlayerJobsTest.row(page(myLearn, 0), "经济学的十堂课").performClick();
        // The row is clicked before the reload answers, so the intent that main starts is taken
        // straight from Robolectric's queue; its "no" extra must be "C1".
        assertEquals("C1", shadowOf(main).getNextStartedActivity().getStringExtra("no"));
    }

    @Test
    public void coursesAreListedByCategory() throws Exception {
        MainActivity main = AppStartDriver.main();
        LessonActivity lessons = AppStartDriver.fromHome(main, "全部课程");
        List<String> tabs = texts(lessons.findViewById(R.id.magic_indicator));
        // The category tabs appear in exactly this order, starting with 全部.
        assertEquals(Arrays.asList("全部", "经济", "历史", "管理"), tabs);
        ViewPager pager = lessons.findViewById(R.id.view_pager);
        waitFor(() -> texts(page(pager, 0)).contains("经济学的十堂课"));
        // 全部 holds courses from both 经济 and 历史.
        assertTrue(texts(page(pager, 0)).contains("宋朝人的一天"));

        tap(withText(lessons.findViewById(R.id.magic_indicator), "历史"));
        idle();
        // 历史 is the third tab, so the pager moves to index 2.
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> texts(page(pager, 2)).contains("宋朝人的一天"));
        // The 历史 page holds only its own category's courses.
        assertFalse(texts(page(pager, 2)).contains("经济学的十堂课"));

        // pulling up asks for the category's next page and keeps the rows shown
        AppStartDriver.pull(page(pager, 2).findViewById(R.id.swiperereshlayout), true);
        // The pull must send a course page request whose body asks for page 2.
        waitFor(() -> AppTestSupport.sent("course/coursePage", "\"page\":\"2\""));
        idle();
        // After the next page, the first page's row appears exactly once: it is neither lost nor
        // repeated.
        assertEquals(1, Collections.frequency(texts(page(pager, 2)), "宋朝人的一天"));
    }

    @Test
    public void excellentCoursesOpenFromTheirHomeSection() throws Exception {
        MainActivity main = AppStartDriver.main();
        RecyclerView home = main.findViewById(R.id.widget_home_list);
        // Position 4 exists only once the feed holds more than four items.
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 4);
        // Scrolling there lays out the section whose "更多" opens the course list.
        home.scrollToPosition(4);
        waitFor(() -> withText(home, "更多") != null);
        tap(withText(home, "更多"));
        LessonActivity lessons = next(main);
        ViewPager pager = lessons.findViewById(R.id.view_pager);
        waitFor(() -> texts(page(pager, 0)).contains("经济学的十堂课"));
        // Opened from that section, the list shows the economics course but not the history one.
        assertFalse(texts(page(pager, 0)).contains("宋朝人的一天"));
    }

    @Test
    public void expertsAreListedAndOpenTheirPage() throws Exception {
        MainActivity main = AppStartDriver.main();
        DKActivity experts = AppStartDriver.fromHome(main, "大咖");
        waitFor(() -> withText(experts.getWindow().getDecorView(), "李清和") != null);
        tap(withText(experts.getWindow().getDecorView(), "李清和"));
        DKDetailActivity expert = next(experts);
        // The expert's name on the page shows that the expert's answer has arrived.
        waitFor(() -> "李清和".equals(((TextView) expert.findViewById(R.id.tv_dk_expertName)).getText().toString()));
        ViewPager pager = expert.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager).contains("宋朝人的一天"));
        // The expert's pager lists only that expert's courses.
        assertFalse(texts(pager).contains("经济学的十堂课"));
    }

    static View page(ViewPager pager, int position) {
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        // Until the page's fragment has a view, the whole pager is returned, so callers search
        // every page instead of getting null.
        return view == null ? pager : view;
    }

    @Test
    public void searchFindsCoursesByTitle() throws Exception {
        MainActivity main = AppStartDriver.main();
        click(main, R.id.app_home_title_tv_news);
        SearchActivity search = next(main);
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("时间", true);
        waitFor(() -> true);
        SearchResultActivity result = next(search);
        // Results match the keyword in the title: "时间管理" contains 时间, while "高效团队" does not.
        waitFor(() -> texts(result.findViewById(R.id.item_list)).contains("时间管理"));
        assertFalse(texts(result.findViewById(R.id.item_list)).contains("高效团队"));

        // the keyword joins the history; cleared, the history shows only what is searched after
        View history = search.findViewById(R.id.flowlayout_search_history_lv);
        // After one search, the history holds exactly that keyword.
        assertEquals(Collections.singletonList("时间"), texts(history));
        click(search, R.id.clear_history_btn);
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("团队", true);
        waitFor(() -> true);
        // After clearing, the history holds only "团队", so the earlier keyword is gone.
        assertEquals(Collections.singletonList("团队"), texts(history));
    }

    @Test
    public void followedExpertShowsOnTheExpertPageAndInMyFollows() throws Exception {
        MainActivity main = smsLogin(newPhone());
        DetailActivity detail = courseFromBanner(main);
        ((View) withText(detail.findViewById(R.id.magic_indicator), "简介").getParent()).performClick();
        // The tab was clicked through the parent of its text, and this step lets the pager move to
        // 简介 before it is read.
        idle();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager).contains("王明远"));
        // The "关注" button sits beside the teacher on the 简介 page.
        TextView follow = (TextView) withText(pager, "关注");
        follow.performClick();
        // The button's text changes to "已关注" once the follow is accepted.
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        // This view opens the followed expert's page, which next returns.
        detail.findViewById(R.id.ll_famousfollow).performClick();
        waitFor(() -> true);
        DKDetailActivity expert = next(detail);
        waitFor(() -> texts(expert.getWindow().getDecorView()).contains("王明远"));
        detail.finish();
        expert.finish();
        AppStartDriver.backTo(main);

        click(main, R.id.app_include_bottom_main_ll_mine);
        click(main, R.id.tv_authormain);
        MineMyPersonalActivity personal = next(main);
        // The follow count on the personal page must read "1", for the expert just followed.
        waitFor(() -> "1".equals(((TextView) personal.findViewById(R.id.tv_mygznum)).getText().toString()));
        click(personal, R.id.ll_mygz);
        MineUserAttentionActivity follows = next(personal);
        waitFor(() -> texts(follows.findViewById(R.id.item_list)).contains("王明远"));
        // pulling up for more keeps the followed expert and ends the list
        AppStartDriver.pull(follows.findViewById(R.id.swiperereshlayout), true);
        waitFor(() -> texts(follows.findViewById(R.id.item_list)).contains("没有更多了"));
        assertTrue(texts(follows.findViewById(R.id.item_list)).contains("王明远"));
    }

    @Test
    public void recommendedCoursesAreListedUnderMyLearn() throws Exception {
        MainActivity main = AppStartDriver.main();
        click(main, R.id.app_include_bottom_main_ll_classify);
        idle();
        ((View) withText(main.findViewById(R.id.magic_indicator), "推荐").getParent()).performClick();
        // 推荐 is the second tab, so the pager must be at index 1.
        idle();
        ViewPager myLearn = main.findViewById(R.id.view_pager);
        assertEquals(1, myLearn.getCurrentItem());
        waitFor(() -> texts(page(myLearn, 1)).contains("知天下·早知道"));
        // "知天下·早知道" must be the first row, not merely present.
        assertEquals("知天下·早知道", texts(page(myLearn, 1)).get(0));

        // pulling up at the list's end asks for the next page and keeps the rows shown
        RecyclerView list = page(myLearn, 1).findViewById(R.id.item_list);
        // The row count is taken before the pull; the count afterwards must be the same.
        int rows = list.getAdapter().getItemCount();
        // Scrolling to the end first puts the list where a pull up asks for more.
        AppStartDriver.scrollToEnd(list);
        AppStartDriver.pull(page(myLearn, 1).findViewById(R.id.swiperereshlayout), true);
        waitFor(() -> AppTestSupport.sent("myLearn/recommendCourse", "\"page\":\"2\""));
        idle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
