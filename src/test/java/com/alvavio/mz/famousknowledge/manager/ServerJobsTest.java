/*
 * Drives the app's manager classes against the MzServer from AppTestSupport: SMS code, login,
 * passwords, user marks, course detail, my-learn lists, comments and messages. Each call is
 * wrapped in await, which returns the value a callback puts in its AtomicReference. The helpers
 * turn a success into a marker string or the response object, and a failure into the server's
 * message. Who is signed in lives in the static ConfigMZConstant.MZ_TOKEN, which smsLogin sets and
 * the comment test swaps to act as two users in turn.
 */
package com.alvavio.mz.famousknowledge.manager;

import static com.alvavio.mz.famousknowledge.AppTestSupport.await;
import static com.alvavio.mz.famousknowledge.AppTestSupport.postComment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.been.User;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.been.resp.CommentSaveResp;
import com.alvavio.mz.famousknowledge.been.resp.CourseAssembleDetailResp;
import com.alvavio.mz.famousknowledge.been.resp.LoginBeenResp;
import com.alvavio.mz.famousknowledge.been.resp.MyLearnCollectionResp;
import com.alvavio.mz.famousknowledge.been.resp.SubscribCourseResp;
import com.alvavio.mz.famousknowledge.been.resp.TidingsPageResp;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.MzServer;

/**
 * The app's managers against the server stand-in: accounts, what users do, and what the answers
 * then show.
 */
public class ServerJobsTest extends AppTestCase {
    /**
     * Prefix for most endpoints here. verifySend and login build theirs from a different https
     * prefix, and both reach the same server.
     */
    private static final String API = "https://api.example/api/app/v1/";
    /**
     * sentCode on it returns the last code issued to a number, which is how the tests log in by
     * SMS.
     */
    private MzServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads arguments as key, value pairs: map("page", "1", "pageSize", "20") gives {page=1,
     * pageSize=20}. An odd count throws at keysAndValues[i + 1].
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private String verifySend(String telNum) throws InterruptedException {
        return await(answer -> new ManagerVerifySend(activity) {
            @Override
            public void success(VerifySendBeenResp obj) {
                // Any success is reported as "sent", whatever the response body holds.
                answer.set("sent");
            }

            @Override
            public void failure(String message) {
                answer.set(message);
            }
        }.excute("https://api.app.example/api/app/v1/acc/verifySend", map("telNum", telNum)));
    }

    /** Login answers: the user, or the failure message. */
    private Object login(String endpoint, Map<String, String> params) throws InterruptedException {
        // The listener is chained with setLogin on what excute returns. On success it unwraps
        // LoginBeenResp to its User data, so callers cast the result to User or compare it with a
        // message.
        return await(answer -> new ManagerLogin(activity) {
        }.excute("https://api.app.example/api/app/v1/acc/" + endpoint, params).setLogin(new ManagerLogin.ILogin() {
            @Override
            public void success(Object s) {
                answer.set(((LoginBeenResp) s).getData());
            }

            @Override
            public void failure(String message) {
                answer.set(message);
            }
        }));
    }

    /** Logs in by SMS code, as the quick login does, and keeps the token for the next calls. */
    private User smsLogin(String telNum) throws InterruptedException {
        // The code only exists after verifySend, so the order of these two calls matters.
        assertEquals("sent", verifySend(telNum));
        User user = (User) login("loginTel", map("telNum", telNum, "verCode", server.sentCode(telNum)));
        // Later managers send this token with each request, making the following calls act as this
        // user.
        ConfigMZConstant.MZ_TOKEN = user.getToken();
        return user;
    }

    /**
     * Every mark endpoint and deleteVisit go through excuteVisitMark. Any success becomes "ok".
     */
    private String opt(String endpoint, Map<String, String> params) throws InterruptedException {
        return await(answer -> new ManagerUserOpt(activity) {
        }.excuteVisitMark(API + endpoint, params).setiUserOpt(new ManagerUserOpt.IUserOpt() {
            @Override
            public void success(Object t) {
                answer.set("ok");
            }

            @Override
            public void failure(String message) {
                answer.set(message);
            }
        }));
    }

    @Test
    public void smsCodeRegistersThenAPasswordLogsIn() throws Exception {
        // A five-digit number is rejected before any code is sent.
        assertEquals("B0001|请输入11位手机号", verifySend("12345"));
        assertEquals("sent", verifySend("13900000001"));
        assertEquals("B0002|验证码错误", login("loginTel", map("telNum", "13900000001", "verCode", "000000x")));

        // The first SMS login registers the number. The nickname is "用户" plus the last four
        // digits, 13900000001 giving "用户0001", and isHasPwd starts at 0.
        User user = (User) login("loginTel", map("telNum", "13900000001", "verCode", server.sentCode("13900000001")));
        assertFalse(user.getToken().isEmpty());
        assertEquals(0, user.getIsHasPwd());
        assertEquals("用户0001", user.getNickName());

        ConfigMZConstant.MZ_TOKEN = user.getToken();
        // "123456" uses only digits and is refused. "abc123" mixes letters and digits and is
        // accepted.
        assertEquals("B0004|密码由6~20位数字、字母或者符号组成，至少两种", setPwd("123456"));
        assertEquals("ok", setPwd("abc123"));

        assertEquals("B0003|手机号或密码错误", login("loginPwd", map("telNum", "13900000001", "pwd", "abc124")));
        User again = (User) login("loginPwd", map("telNum", "13900000001", "pwd", "abc123"));
        assertEquals(user.getNo(), again.getNo());
        assertEquals(1, again.getIsHasPwd());
        // Each login issues a new token for the same user number, and isHasPwd is now 1.
        assertNotEquals(user.getToken(), again.getToken());
    }

    private String setPwd(String pwd) throws InterruptedException {
        return await(answer -> new ManagerPwd(activity) {
        }.excuteSetPwd(API + "acc/setPwd", map("pwd", pwd)).setIpwdOpt(new ManagerPwd.IPWDOpt() {
            @Override
            public void success(Object o) {
                answer.set("ok");
            }

            @Override
            public void failure(String msg) {
                answer.set(msg);
            }
        }));
    }

    @Test
    public void callsThatNeedALoginAnswerA0013() throws Exception {
        // Both an empty token and one the server never issued get A0013.
        ConfigMZConstant.MZ_TOKEN = "";
        assertEquals("A0013|用户未登录", opt("opt/collectMark", map("markValue", "1", "recordNo", "U11", "recordType", "1")));
        ConfigMZConstant.MZ_TOKEN = "not-a-token";
        assertEquals("A0013|用户未登录", opt("opt/praiseMark", map("markValue", "1", "recordNo", "U11", "recordType", "1")));
    }

    @Test
    public void subscriptionsAndCollectionsShowInLaterAnswers() throws Exception {
        smsLogin("13900000002");
        assertEquals("ok", opt("opt/subscribeMark", map("markValue", "1", "recordNo", "C3", "recordType", "1")));
        // Unit U32 belongs to course C3, so its detail shows the subscription just made, with a
        // count of 1.
        CourseAssembleDetailResp detail = await(answer -> new ManagerCourseAssembleDetail(activity) {
            @Override
            public void success(CourseAssembleDetailResp s) {
                answer.set(s);
            }

            @Override
            public void failure(String message) {
            }
        }.excute(API + "course/courseAssembleDetail", map("unitNo", "U32")));
        assertEquals("C3", detail.getData().getCourse().getNo());
        assertEquals(1, detail.getData().getCourse().getSubscribeStatus());
        assertEquals(1, detail.getData().getCourse().getSubscribeNum());

        SubscribCourseResp subscribed = await(answer -> new ManagerMyLearn(activity) {
        }.excuteSubscrib(API + "myLearn/subscribeCourse", map("page", "1", "pageSize", "20")).setiMyLearnListen(listen(answer)));
        assertEquals(1, subscribed.getData().size());
        assertEquals("C3", subscribed.getData().get(0).getRecordNo());

        assertEquals("ok", opt("opt/collectMark", map("markValue", "1", "recordNo", "U31", "recordType", "1")));
        MyLearnCollectionResp collected = await(answer -> new ManagerMyLearn(activity) {
        }.excuteColloction(API + "myLearn/collectPage", map("page", "1", "pageSize", "20")).setiMyLearnListen(listen(answer)));
        assertEquals("U31", collected.getData().getCollectList().get(0).getRecordNo());
        // deleteVisit takes the collection record's own number, not the unit number U31. A second
        // delete of it finds nothing and answers B0011.
        String recordNo = collected.getData().getCollectList().get(0).getNo();
        assertEquals("ok", opt("myLearn/deleteVisit", map("nos", recordNo)));
        assertEquals("B0011|记录不存在", opt("myLearn/deleteVisit", map("nos", recordNo)));
    }

    @SuppressWarnings("unchecked")
    private static <T> ManagerMyLearn.IMyLearnListen listen(AtomicReference<T> answer) {
        return new ManagerMyLearn.IMyLearnListen() {
            @Override
            public void success(Object o) {
                answer.set((T) o);
            }

            @Override
            public void failure(String msg) {
            }
        };
    }

    @Test
    public void repliesNestUnderTheTopCommentAndReachItsWriter() throws Exception {
        User writer = smsLogin("13900000003");
        CommentSaveResp.DataBean top = postComment(activity, "讲得很清楚", "");
        // A top-level comment has an empty parent number.
        assertEquals("", top.getParentNo());
        assertEquals(writer.getNickName(), top.getUserName());

        String writerToken = ConfigMZConstant.MZ_TOKEN;
        smsLogin("13900000004");
        CommentSaveResp.DataBean reply = postComment(activity, "同意", top.getNo());
        CommentSaveResp.DataBean replyToReply = postComment(activity, "补充一点", reply.getNo());
        // A reply to a reply is stored under the top comment, so nesting stays one level deep.
        assertEquals(top.getNo(), replyToReply.getParentNo());

        CommentPageResp page = await(answer -> new ManagerCommentPage(activity) {
            @Override
            public void success(CommentPageResp s) {
                answer.set(s);
            }

            @Override
            public void failure(String message) {
            }
        }.excute(API + "comment/commentPage", map("recordNo", "U11", "page", "1", "pageSize", "10", "commentType", "1")));
        CommentPageResp.DataBean first = page.getData().get(0);
        assertEquals(top.getNo(), first.getNo());
        // Both replies are listed as children of the top comment, newest first, which puts the
        // second reply at index 0.
        assertEquals(2, first.getChildCommentList().size());
        assertEquals("补充一点", first.getChildCommentList().get(0).getCommentData());

        // Switches back to the first user to read the messages the two replies sent to the top
        // comment's writer.
        ConfigMZConstant.MZ_TOKEN = writerToken;
        TidingsPageResp tidings = await(answer -> new ManagerMessage(activity) {
        }.excuteTidingsPage(API + "mine/tidingsPage", map("page", "1", "pageSize", "20")).setiManagerMessageResult(
                new ManagerMessage.IManagerMessageResult() {
                    @Override
                    public void success(Object basicResp) {
                        answer.set((TidingsPageResp) basicResp);
                    }

                    @Override
                    public void failure(String msg) {
                    }
                }));
        assertEquals(2, tidings.getData().size());
        assertEquals("讲得很清楚", tidings.getData().get(0).getParentCommentData());
    }
}
