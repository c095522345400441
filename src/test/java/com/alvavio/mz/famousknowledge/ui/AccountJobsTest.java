/*
 * Walks account flows through the app's screens with AppStartDriver. click and type act on views
 * by id, next returns the activity a screen opened, and waitFor polls until an answer from the
 * server has landed. The server's sentCode supplies each SMS code. The helpers chain the Mine tab
 * to settings, account safety and the login screen. Results are checked in view text, toasts,
 * ConfigMZConstant.MZ_TOKEN, UserManager and the greenDAO user table.
 */
package com.alvavio.mz.famousknowledge.ui;

import static com.alvavio.mz.famousknowledge.AppStartDriver.click;
import static com.alvavio.mz.famousknowledge.AppStartDriver.newPhone;
import static com.alvavio.mz.famousknowledge.AppStartDriver.next;
import static com.alvavio.mz.famousknowledge.AppStartDriver.smsLogin;
import static com.alvavio.mz.famousknowledge.AppStartDriver.type;
import static com.alvavio.mz.famousknowledge.AppStartDriver.typeCode;
import static com.alvavio.mz.famousknowledge.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.AppStartDriver;
import com.alvavio.mz.famousknowledge.AppTestCase;
import com.alvavio.mz.famousknowledge.AppTestSupport;
import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.http.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/**
 * Account jobs, from the Mine tab: SMS and password login, the forgotten password, setting and
 * changing the password, changing the bound phone, logging out.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void smsLoginRegistersAndTheMineTabShowsTheUser() throws Exception {
        String phone = newPhone();
        MainActivity main = smsLogin(phone);
        // The new account's nickname ends in the number's last four digits, as substring(7) of an
        // 11-digit number gives: 13900001234 shows "用户1234".
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // The token saved in the table and the one requests use must match.
        assertEquals(UserManager.getManager(main).getTokenFromDB(), ConfigMZConstant.MZ_TOKEN);
        assertEquals(phone, UserManager.getManager(main).getTelNum());
    }

    private static Activity accountSafety(MainActivity main) throws Exception {
        click(main, R.id.include_set);
        Activity setting = next(main);
        click(setting, R.id.include_accountsafty);
        return next(setting);
    }

    /** Mine tab, signed out → 点击登录 → phone and password → 登录; returns the login screen. */
    private static LoginActivity passwordLogin(MainActivity main, String phone, String pwd) throws Exception {
        // While signed out, tapping the name row opens the login screen.
        click(main, R.id.tv_name);
        LoginActivity login = next(main);
        type(login, R.id.ed_login_account, phone);
        type(login, R.id.ed_password, pwd);
        click(login, R.id.btn_login);
        return login;
    }

    /**
     * Account safety → 修改密码 on an account without a password opens 设置密码; returns the account
     * safety screen, back in front.
     */
    private static Activity setFirstPassword(MainActivity main, String pwd) throws Exception {
        Activity safety = accountSafety(main);
        click(safety, R.id.include_accountmodify);
        MineAccountSetPwd setPwd = next(safety);
        type(setPwd, R.id.ed_password, pwd);
        click(setPwd, R.id.tv_setpassworld);
        // Waits for the set-password screen to close on the server's answer, then brings account
        // safety back to the front for the caller.
        waitFor(setPwd::isFinishing);
        AppStartDriver.backTo(safety);
        return safety;
    }

    @Test
    public void passwordIsSetThenChangedThenLogsIn() throws Exception {
        String phone = newPhone();
        MainActivity main = smsLogin(phone);
        Activity safetyAgain = setFirstPassword(main, "abc123");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The stored user row is updated too, not just the server's record.
        UserBeen user = MyApplication.getMyapp().getDaoSession().getUserBeenDao().loadAll().get(0);
        assertEquals(1, user.getIsHasPwd());

        // the same screen's row now opens 修改密码
        click(safetyAgain, R.id.include_accountmodify);
        MineAccountModifyPwd modify = next(safetyAgain);
        type(modify, R.id.ed_oldpwd, "abc999");
        type(modify, R.id.ed_newpwd, "xyz789");
        type(modify, R.id.ed_surenewpwd, "xyz788");
        // A mismatched confirmation is caught on the screen itself, so the message is checked at
        // once without waiting.
        click(modify, R.id.btn_check_modifypwd);
        assertNotNull(AppStartDriver.withText(modify.getWindow().getDecorView(), "两次输入的新密码不一致"));
        type(modify, R.id.ed_surenewpwd, "xyz789");
        click(modify, R.id.btn_check_modifypwd);
        // Once the two new passwords match, a wrong old password is refused by the server, and
        // that refusal arrives later as a toast.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.ed_oldpwd, "abc123");
        click(modify, R.id.btn_check_modifypwd);
        waitFor(modify::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        click(main, R.id.include_set);
        Activity setting = next(main);
        // Logging out from settings clears the token at once and the Mine tab goes back to its
        // signed-out label.
        click(setting, R.id.ll_exit);
        assertEquals("用户已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", ConfigMZConstant.MZ_TOKEN);
        AppStartDriver.backTo(main);
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        // The old password no longer works after the change. The new one signs in and closes the
        // login screen.
        LoginActivity login = passwordLogin(main, phone, "abc123");
        waitFor(() -> "B0003|手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.ed_password, "xyz789");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertFalse(ConfigMZConstant.MZ_TOKEN.isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() throws Exception {
        String phone = newPhone();
        smsLogin(phone);
        // Signs out without the UI, so the flow below starts from a signed-out Mine tab.
        UserManager.getManager(MyApplication.getMyapp()).clearUp();
        MainActivity main = AppStartDriver.main();
        click(main, R.id.app_include_bottom_main_ll_mine);
        click(main, R.id.tv_name);
        LoginActivity login = next(main);
        // The forget link switches the login screen's button to sending a code. After the code is
        // sent, the same button confirms the new password.
        click(login, R.id.tv_forget_pwd);
        assertEquals("发送验证码", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        type(login, R.id.ed_login_account, phone);
        click(login, R.id.btn_login);
        waitFor(() -> "确认修改密码".equals(((TextView) login.findViewById(R.id.btn_login)).getText().toString()));
        typeCode(login, R.id.verificode, AppTestSupport.server().sentCode(phone));
        type(login, R.id.ed_password, "new#pass1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        LoginActivity second = passwordLogin(main, phone, "new#pass1");
        waitFor(second::isFinishing);
        assertFalse(ConfigMZConstant.MZ_TOKEN.isEmpty());
    }

    @Test
    public void boundPhoneIsChangedWithCodesToBothNumbers() throws Exception {
        String phone = newPhone();
        String newPhone = newPhone();
        MainActivity main = smsLogin(phone);
        Activity safety = accountSafety(main);
        click(safety, R.id.include_phoneband);
        MinePhoneBandOrChangePhoneNumActivity current = next(safety);
        // The bound number is shown masked, its first three and last four digits around four
        // stars: 13912345678 shows as 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) current.findViewById(R.id.tv_phonenum)).getText().toString());
        // The current number has to be proven with its own code before the screen for the new
        // number opens.
        click(current, R.id.btn_changePhoneNum);
        click(current, R.id.tv_resend);
        waitFor(() -> AppTestSupport.server().sentCode(phone) != null);
        type(current, R.id.ed_password, AppTestSupport.server().sentCode(phone));
        click(current, R.id.btn_check);
        waitFor(current::isFinishing);

        MinePhoneBandOrChangeNewPhoneNumActivity changeTo = next(current);
        type(changeTo, R.id.ed_newpwd, newPhone);
        click(changeTo, R.id.tv_resend);
        waitFor(() -> AppTestSupport.server().sentCode(newPhone) != null);
        type(changeTo, R.id.ed_password, AppTestSupport.server().sentCode(newPhone));
        click(changeTo, R.id.btn_check);
        waitFor(changeTo::isFinishing);
        // Once both codes are accepted, the flow lands back on settings and the stored phone is
        // the new one.
        assertTrue(next(changeTo) instanceof MineSettingActivity);
        assertEquals(newPhone, UserManager.getManager(main).getTelNum());

        UserManager.getManager(main).clearUp();
        MainActivity again = smsLogin(newPhone);
        // An SMS login with the new number reaches the same account, whose nickname still ends in
        // the old number's digits.
        assertEquals("用户" + phone.substring(7), ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetFromAccountSettings() throws Exception {
        String phone = newPhone();
        MainActivity main = smsLogin(phone);
        setFirstPassword(main, "abc123");

        Activity safetyAgain = accountSafety(main);
        click(safetyAgain, R.id.include_accountmodify);
        MineAccountModifyPwd modify = next(safetyAgain);
        click(modify, R.id.tv_forget_pwd);
        MineAccountForgetPwdAndVerifyLoginActivity forget = next(modify);
        // From the change-password screen, the reset code goes to the bound phone, which the
        // screen shows.
        assertEquals("已发送至 " + phone, ((TextView) forget.findViewById(R.id.tv_alreadl_send)).getText().toString());
        click(forget, R.id.tv_resend);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(forget, R.id.verificationcodeview, AppTestSupport.server().sentCode(phone));
        type(forget, R.id.ed_login_account, "reset#99");
        click(forget, R.id.btn_login);
        waitFor(forget::isFinishing);

        UserManager.getManager(main).clearUp();
        AppStartDriver.backTo(main);
        // The password set by the reset is the one that now signs in.
        LoginActivity login = passwordLogin(main, phone, "reset#99");
        waitFor(login::isFinishing);
    }
}
