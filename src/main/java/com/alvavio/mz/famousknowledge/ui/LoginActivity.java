/*
 * Runs the login screen as one layout whose sections selectView shows or hides to form five
 * panels: quick SMS login (0), account and password login (1), setting a new password (2),
 * entering the phone number for a reset (3) and entering an SMS code (4). PageStackManager keeps
 * the history of panels and onViewClicked reads its top, while the back button pops it. The login
 * button's label decides which action runs, and each label is set by selectView. Phone numbers
 * flow through verifySend into telnum, and the finished SMS code flows through the verificode
 * listener into verCode. Both login paths save the returned token and user data, then close the
 * activity.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.User;
import com.alvavio.mz.famousknowledge.been.resp.LoginBeenResp;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.exception.MZException;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerLogin;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;
import com.alvavio.mz.famousknowledge.manager.ManagerVerifySend;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class LoginActivity extends FragmentActivity {

    @BindView(R.id.activity_login_back)
    LinearLayout activity_login_back;//返回按钮
    @BindView(R.id.activity_login_text1)
    TextView activity_login_text1;//登陆页面标题
    @BindView(R.id.activity_login_name)
    TextView activity_login_name;
    @BindView(R.id.activity_login_text2)
    TextView activity_login_text2;
    @BindView(R.id.activity_login_loginchannel1)
    LinearLayout activity_login_loginchannel1;
    @BindView(R.id.activity_login_loginchannel2)
    LinearLayout activity_login_loginchannel2;
    @BindView(R.id.activity_login_loginchannel3)
    LinearLayout activity_login_loginchannel3;
    @BindView(R.id.activity_login_loginchannel)
    LinearLayout activity_login_loginchannel;//快捷登入和账号密码登入选择项
    @BindView(R.id.btn_login)
    Button btn_login;//登陆按钮
    ManagerLogin managerLogin;
    @BindView(R.id.activity_login_quicklogin)
    TextView activity_login_quicklogin;
    @BindView(R.id.activity_login_accountpwdlogin)
    TextView activity_login_accountpwdlogin;
    @BindView(R.id.activity_login_rl_password)
    RelativeLayout activity_login_rl_password;
    @BindView(R.id.relat)
    RelativeLayout relat;


    @BindView(R.id.ed_password)
    TextView ed_password;//密码编辑框
    @BindView(R.id.ed_login_account)
    TextView ed_login_account;//账号输入框
    @BindView(R.id.show_password)
    ToggleButton show_password;//显示密码切换
    @BindView(R.id.verificode)
    VerificationCodeView verificode;//验证码输入框

    @BindView(R.id.tv_register)
    TextView tv_register;//用户协议
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;//忘记密码

    /**
     * Must be at least 36 characters long, because setImportWorldURL puts a span on characters 30
     * to 35 of it.
     */
    @BindString(R.string.user_agreement)
    String userAgreement;


    /**
     * Hint colour for tv_forget_pwd on panel 0, while color_tv_forget_pwd colours its link text on
     * panel 1.
     */
    @BindColor(R.color.app_color_main_title_tv)
    int app_color_main_title_tv;
    @BindColor(R.color.dominant_hue)
    int color_tv_forget_pwd;
    /**
     * Created when the field is set up, so it exists before the first selectView call in onCreate
     * pushes panel 1.
     */
    PageStackManager pageStackManager = new PageStackManager();
    /**
     * Built with this activity as its argument before onCreate runs, and used only by the
     * confirm-reset branch of onViewClicked.
     */
    ManagerPwd managerPwd=new ManagerPwd(this){};
    /**
     * Phone number last passed to verifySend. The quick-login code callback and the panel 4
     * caption read it, and a confirmed reset overwrites it from the account box.
     */
    private String  telnum="";
    /**
     * Last complete code from verificode. It starts empty, so the reset branch's six-character
     * check fails until a code has been entered.
     */
    private  String verCode="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before selectView and init, because both use the bound views, strings
        // and colours.
        ButterKnife.bind(this);
        // Both login paths, the SMS code callback and loginByPwd, hand their result callbacks to
        // this instance.
        managerLogin=new ManagerLogin(this){};

        // Pushes panel 1 as the bottom of the page stack, so getCurPage always has an element to
        // peek at.
        selectView(true,1);//账号密码登入
        setImportWorldURL();
        init();
        StatusBarUtil.setStatusBar(this, Color.WHITE);

    }

    /**
     * 界面跳转 数据处理
     */
    public String getNextClassAndPreClass(){
        // Both extras are read from the launching Intent, which is expected to carry an extras
        // Bundle.
        Object nextClass = getIntent().getExtras().get("next_class");//跳转类名
        Object pre_class = getIntent().getExtras().get("pre_class");//跳转类名
        // If either extra is missing, the activity finishes and the error is logged through an
        // MZException that is thrown and caught at once. The same message is then returned in
        // place of a class name.
        if(nextClass==null||pre_class==null){
            finish();
            try {
                throw  new MZException("缺少跳转的类");
            } catch (MZException e) {
                e.printStackTrace();
            }
            return "缺少跳转的类";
        }
        return String.valueOf(nextClass) ;



    }

    private void init() {


        //密码可见
        show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, HideReturnsTransformationMethod shows the password as plain text.
                // When unchecked, PasswordTransformationMethod masks it, and the eye icon changes
                // to match.
                if (isChecked) {
                    ed_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye_click));
                } else {
                    ed_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye));
                }
                //这是使光标始终保持在文本末尾
                CharSequence text = ed_password.getText();
                // Only Spannable text carries a selection. For a 12-character password the cursor
                // is set to index 12.
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }


            }
        });


        verificode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // verCode is stored whatever the panel, but only the quick-login flow (top of
                // stack 0) sends a request here. On panel 2 the code waits until the confirm-reset
                // button is pressed.
                int curPage = pageStackManager.getCurPage();
                verCode = content;
                switch (curPage){
                    // Panel 0 stays on top while the code view is shown, because verifySend shows
                    // panel 4 without pushing it.
                    case 0://快速登入
                                                    {
                        // Sends the number saved by verifySend together with the code just
                        // entered.
                        Map<String, String> map = new HashMap<>();
                        map.put("telNum", telnum);
                        map.put("verCode", verCode);
                        managerLogin.excute("https://api.app.example/api/app/v1/acc/loginTel",map).setLogin(new ManagerLogin.ILogin() {
                            @Override
                            public void success(Object beanResp) {
                                // On success the token is kept in the static
                                // ConfigMZConstant.MZ_TOKEN, in shared preferences under "token"
                                // and in the UserBeen that UserManager saves. The whole User is
                                // also stored under "user", and then the activity finishes.
                                LoginBeenResp loginBeenResp = (LoginBeenResp) beanResp;
                                User data = loginBeenResp.getData();
                                // A response with no user data shows a toast and leaves the
                                // activity open with nothing stored.
                                if(data ==null){
                                    Toast.makeText(LoginActivity.this,"获取用户数据失败",Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                ConfigMZConstant.MZ_TOKEN= data.getToken();

                                SharedPrefUtil.putString(LoginActivity.this,"token",ConfigMZConstant.MZ_TOKEN);

                                SharedPrefUtil.saveOject(LoginActivity.this,"user",data);

                                UserBeen userBeen = new UserBeen();
                                userBeen.setToken(ConfigMZConstant.MZ_TOKEN);
                                userBeen.setNo(data.getNo());
                                userBeen.setAccountName(data.getAccountName());
                                userBeen.setBirthday(data.getBirthday());
                                userBeen.setNickName(data.getNickName());
                                userBeen.setIsHasPwd(data.getIsHasPwd());
                                userBeen.setTelNumber(data.getTelNumber());
                                userBeen.setHeadImgUrl(data.getHeadImgUrl());
                                userBeen.setSignature(data.getSignature());
                                userBeen.setFansNum(data.getFansNum());
                                userBeen.setAttentionNum(data.getAttentionNum());
                                UserManager.getManager(LoginActivity.this).save(userBeen);


                                finish();
                            }

                            @Override
                            public void failure(String result) {
                                // This failure text is shown as received, not split on '|' as in
                                // the reset and send-code callbacks.
                                Toast.makeText(LoginActivity.this,""+result,Toast.LENGTH_SHORT).show();
                            }
                        });


                    }
                    break;
                }
            }
        });




    }

    /**
     * 切换显示界面
     *
     * @param type 显示界面类型 ，账号密码登入，快捷登入，发送验证码，输入验证码，用户协议提示
     */
    private void selectView(boolean isAddBack,int type) {
        // Each case sets the visibility of the same nine sections, so what is shown does not
        // depend on the previous panel. A case may still leave a text unchanged.
        switch (type) {

            case 0://快捷登入
                activity_login_loginchannel3.setVisibility(View.GONE);
                activity_login_loginchannel2.setVisibility(View.GONE);
                activity_login_loginchannel1.setVisibility(View.VISIBLE);
                relat.setVisibility(View.VISIBLE);
                verificode.setVisibility(View.GONE);
                tv_forget_pwd.setVisibility(View.VISIBLE);
                activity_login_rl_password.setVisibility(View.GONE);
                tv_register.setVisibility(View.GONE);
                tv_forget_pwd.setText("未注册手机验证后自动登录");
                activity_login_name.setText("");
                tv_forget_pwd.setTextColor(app_color_main_title_tv);
                activity_login_accountpwdlogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常显示
                activity_login_quicklogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗显示
                // Case 0 sets no button label, so it keeps the one left earlier. onCreate leaves
                // "登录" through case 1, and onViewClicked needs that label to start quick login on
                // this panel.
                btn_login.setVisibility(View.VISIBLE);
                // Pushes only when isAddBack is true. Back navigation and the panel 4 overlay pass
                // false, so the panel shown is not pushed again.
                if(isAddBack){
                    pageStackManager.addPageStack(type);
                }
                break;

            case 1://  账号密码登入
                activity_login_loginchannel3.setVisibility(View.GONE);
                activity_login_loginchannel2.setVisibility(View.GONE);
                activity_login_loginchannel1.setVisibility(View.VISIBLE);
                relat.setVisibility(View.VISIBLE);
                tv_forget_pwd.setVisibility(View.VISIBLE);
                btn_login.setVisibility(View.VISIBLE);
                verificode.setVisibility(View.GONE);
                activity_login_rl_password.setVisibility(View.VISIBLE);
                tv_register.setVisibility(View.GONE);
                tv_forget_pwd.setTextColor(color_tv_forget_pwd);
                tv_forget_pwd.setText("忘记密码?");
                activity_login_name.setText("");
                activity_login_accountpwdlogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗显示
                activity_login_quicklogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常显示
                // onViewClicked compares against this label to choose the login branch.
                btn_login.setText("登录");
                if(isAddBack){
                    pageStackManager.addPageStack(type);
                }
                break;

            case 2://确认修改密码
                activity_login_rl_password.setVisibility(View.GONE);
                activity_login_loginchannel3.setVisibility(View.VISIBLE);
                activity_login_loginchannel2.setVisibility(View.GONE);
                activity_login_loginchannel1.setVisibility(View.GONE);
                // The new-password field ends up visible and is shown together with the code view.
                activity_login_rl_password.setVisibility(View.VISIBLE);
                verificode.setVisibility(View.VISIBLE);
                relat.setVisibility(View.GONE);
                tv_register.setVisibility(View.VISIBLE);
                // Replaces the agreement text set by setImportWorldURL with the password rule.
                tv_register.setText("密码由6~20位数字、字母或者符号组成，至少两种");
                tv_forget_pwd.setVisibility(View.GONE);
                activity_login_name.setText("设置新密码");
                // Must match the confirm-reset branch in onViewClicked.
                btn_login.setText("确认修改密码");
                btn_login.setVisibility(View.VISIBLE);

                if(isAddBack){
                    pageStackManager.addPageStack(type);
                }

                break;


            case 3://   输入用户名/手机号
                activity_login_loginchannel3.setVisibility(View.GONE);
                activity_login_loginchannel2.setVisibility(View.VISIBLE);
                activity_login_loginchannel1.setVisibility(View.GONE);
                activity_login_rl_password.setVisibility(View.GONE);
                verificode.setVisibility(View.GONE);
                relat.setVisibility(View.VISIBLE);
                tv_forget_pwd.setVisibility(View.GONE);
                tv_register.setVisibility(View.GONE);
                activity_login_name.setText("");
                btn_login.setVisibility(View.VISIBLE);
                // Must match the send-code branch in onViewClicked.
                btn_login.setText("发送验证码");

                if(isAddBack){
                    pageStackManager.addPageStack(type);
                }

                break;

            case 4://  输入验证码
                activity_login_loginchannel3.setVisibility(View.VISIBLE);
                activity_login_loginchannel2.setVisibility(View.GONE);
                activity_login_loginchannel1.setVisibility(View.GONE);
                tv_register.setVisibility(View.VISIBLE);//用户名/协议等
                relat.setVisibility(View.GONE);
                verificode.setVisibility(View.VISIBLE);
                activity_login_rl_password.setVisibility(View.GONE);
                // The button is hidden because the code view's completion listener carries the
                // flow on from here.
                btn_login.setVisibility(View.GONE);
                tv_forget_pwd.setVisibility(View.GONE);
                activity_login_name.setText("欢迎注册名知账号");
                // verifySend sets telnum before it calls this case.
                activity_login_text2.setText("已发送至"+telnum);
                if(isAddBack){
                    pageStackManager.addPageStack(type);
                }
                break;

            default:
                break;

        }


    }

    @OnClick({R.id.activity_login_back, R.id.btn_login, R.id.activity_login_quicklogin, R.id.activity_login_accountpwdlogin, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_back:
                // Panels 0 and 1 are entry pages, so back leaves the activity. From 2 or 3 the top
                // is popped and the panel beneath is redrawn without a push, e.g. the stack
                // [1,3,2] becomes [1,3] and panel 3 is shown.
                if(pageStackManager.getCurPage()<2){
                    finish();
                }else{

                    int i =pageStackManager.jumpPage();

                    selectView(false,i);
                }


                break;

            case R.id.activity_login_accountpwdlogin://账号密码登入
                System.out.print("账号密码登入");
                selectView(true,1);
                break;

            case R.id.activity_login_quicklogin://快捷登入
                System.out.print("快捷登入");
                selectView(true,0);
                break;

            case R.id.btn_login://登入按钮
                System.out.print("登入按钮");
                // The branch is chosen by the button's current label, which selectView sets for
                // each panel. If a label changes there, the matching string here must change too.
                if("登录".equals(btn_login.getText().toString().trim())){

                    // Quick login checks only the phone number (type 1) and then asks for an SMS
                    // code. The login request itself is sent when the code is complete.
                    if(pageStackManager.getCurPage()==0){//快速登入
                        if(!checkAccount(ed_login_account.getText().toString().trim(),ed_password.getText().toString().trim(),1)){
                            return;
                        }
                        verifySend(ed_login_account.getText().toString().trim());


                    }else if(pageStackManager.getCurPage()==1){//账号密码登入
                        // Type 0 checks the password and then, by falling through, the phone
                        // number.
                        if(!checkAccount(ed_login_account.getText().toString().trim(),ed_password.getText().toString().trim(),0)){
                            return;
                        }
                        loginByPwd(ed_login_account.getText().toString().trim(),ed_password.getText().toString().trim());
                    }




                }else if("发送验证码".equals(btn_login.getText().toString().trim())){
                    //发送请求  成功则跳转 验证码输入界面
                    if(!checkAccount(ed_login_account.getText().toString().trim(),ed_password.getText().toString().trim(),1)){
                        return;
                    }
                    // The top is 3 here, so a successful send pushes panel 2 in verifySend.
                    verifySend(ed_login_account.getText().toString().trim());


                } else if("确认修改密码".equals(btn_login.getText().toString().trim())){

                    // The phone number is read again from the account box rather than taken from
                    // the earlier verifySend.
                    telnum = ed_login_account.getText().toString().trim();
                    String pwd = ed_password.getText().toString().trim();

                    //校验参数

                    if(TextUtils.isEmpty(pwd)){
                        return;
                    }

                    // An empty password, or one shorter than 6 characters, stops here with no
                    // message shown.
                    if(pwd.length()<6){
                        return;
                    }

                    // A code counts only when exactly 6 characters were completed. The starting
                    // empty verCode fails this test.
                    if(verCode.length()!=6){
                        Toast.makeText(this,"请填写验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(!PwdCheckUtil.isLetterDigitSymbol(pwd)){
                        Toast.makeText(this,"密码不符合规范",Toast.LENGTH_SHORT).show();
                        return;
                    }



                    Map<String, String> map = new HashMap<>();
                    map.put("pwd", pwd);
                    map.put("telNum", telnum);
                    map.put("verCode", verCode);

                    managerPwd.excuteAcc_resetPwd("https://api.app.example/api/app/v1/acc/resetPwd",map).setIpwdOpt(new ManagerPwd.IPWDOpt() {
                        @Override
                        public void success(Object beanResp) {
                            // A successful reset closes the whole activity rather than going back
                            // to panel 1.
                            finish();
                        }

                        @Override
                        public void failure(String result) {
                            // Shows the second '|'-separated part of the failure text, e.g.
                            // "code|message" shows "message".
                            String[] split = result.split("\\|");
                             Toast.makeText(LoginActivity.this,""+split[1],Toast.LENGTH_SHORT).show();
                        }
                    });




                }
                break;


            case R.id.tv_forget_pwd://忘记密码
                System.out.print("忘记密码");
                // Only panel 1 treats this text as a link into the reset flow. On panel 0 it is a
                // hint and a click does nothing.
                if(pageStackManager.getCurPage()==1){//账号密码登入


                    selectView(true,3);

                }
                break;


        }

    }


    /**
     * Sends the account and password to the password-login endpoint. Its success path stores the
     * session in the same steps as the quick-login code callback in init.
     */
    private void loginByPwd(String telnum,String pwd) {

        Map<String, String> map = new HashMap<>();
        map.put("pwd", pwd);
        map.put("telNum", telnum);

        managerLogin.excuteAcc_loginPwd("https://api.app.example/api/app/v1/acc/loginPwd",map).setLogin(new ManagerLogin.ILogin() {
            @Override
            public void success(Object beanResp) {

                LoginBeenResp loginBeenResp = (LoginBeenResp) beanResp;
                User data = loginBeenResp.getData();
                if(data ==null){
                    Toast.makeText(LoginActivity.this,"获取用户数据失败",Toast.LENGTH_SHORT).show();
                    return;
                }

                ConfigMZConstant.MZ_TOKEN= data.getToken();

                SharedPrefUtil.putString(LoginActivity.this,"token",ConfigMZConstant.MZ_TOKEN);

                SharedPrefUtil.saveOject(LoginActivity.this,"user",data);

                UserBeen userBeen = new UserBeen();
                userBeen.setToken(ConfigMZConstant.MZ_TOKEN);
                userBeen.setNo(data.getNo());
                userBeen.setAccountName(data.getAccountName());
                userBeen.setBirthday(data.getBirthday());
                userBeen.setNickName(data.getNickName());
                userBeen.setIsHasPwd(data.getIsHasPwd());
                userBeen.setTelNumber(data.getTelNumber());
                userBeen.setHeadImgUrl(data.getHeadImgUrl());
                userBeen.setSignature(data.getSignature());
                userBeen.setFansNum(data.getFansNum());
                userBeen.setAttentionNum(data.getAttentionNum());
                UserManager.getManager(LoginActivity.this).save(userBeen);
                finish();
            }

            @Override
            public void failure(String result) {
                Toast.makeText(LoginActivity.this,""+result,Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void verifySend(String telnum) {

        Map<String, String> map = new HashMap<>();
        // Stored before the request, so the panel 4 caption and the quick-login code callback use
        // this number.
        this.telnum =telnum;
        map.put("telNum", this.telnum);

        new ManagerVerifySend(this){
            @Override
            public void success(VerifySendBeenResp beanResp) {
                // Shows panel 4 without pushing it. On the quick-login path the top stays 0, so
                // the code callback logs in. On the reset path (top 3) panel 2 is then pushed and
                // drawn over it, showing the code view beside the new-password field.
                selectView(false,4);
                if(pageStackManager.getCurPage()!=0){//   登入页面不用跳转
                    selectView(true,2);
                }

                Toast.makeText(LoginActivity.this,"验证码发送成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(String result) {
                // Shows the second '|'-separated part of the failure text, e.g. "code|message"
                // shows "message".
                String[] split = result.split("\\|");
                Toast.makeText(LoginActivity.this,""+split[1],Toast.LENGTH_SHORT).show();
            }
        }.excute("https://api.app.example/api/app/v1/acc/verifySend",map);


    }


    private void setImportWorldURL() {

        SpannableString spannerString = new SpannableString(userAgreement);
        // The end index 36 is exclusive, so six characters, 30 to 35, become the link. setSpan
        // throws if the string is shorter than 36 characters.
        spannerString.setSpan(new URLSpanNoUnderline("http://www.baidu.com"), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_register.setText(spannerString);//用户协议
        tv_register.setTextColor(getResources().getColor(R.color.tishi));//字体颜色
        // The one-argument setTextSize takes the size in sp.
        tv_register.setTextSize(10);
        // LinkMovementMethod passes taps on the text to the span's onClick.
        tv_register.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws the span in the dominant_hue colour with no underline. Its empty onClick replaces
     * URLSpan's, so tapping it opens nothing.
     */
    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        public void updateDrawState(TextPaint ds) {

            // super sets the link colour and underline first, and both are then overridden.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.dominant_hue));//字体颜色

        }

        public void onClick(View textView) {

        }
    }


    /**
     * Returns false after a toast for the first rule that fails. The cases fall through: type 0
     * checks the password and then the phone, type 1 checks only the phone, and type 2 checks
     * nothing. E.g. "13800000000" passes, "1380000" fails the 11-character minimum, and
     * "23800000000" fails the leading-1 rule.
     */
    private boolean checkAccount(String telnum,String pwd,int type)  {
        switch (type){
            case 0://校验账号密码
                if (TextUtils.isEmpty(pwd)) {
                            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                            return false;
                        }

            case 1://手机号
                if (TextUtils.isEmpty(telnum)) {
                            Toast.makeText(this, "用户名/手机号不能为空", Toast.LENGTH_SHORT).show();
                            return false;


                        } else {
                            if (telnum.trim().length() < 11) {
                                //联系电话需输入11位有效手机号码，不能为空的提示
                                Toast.makeText(this, "联系电话需输入11位有效手机号码，不能为空的提示。", Toast.LENGTH_LONG).show();

                                return false;

                            }
                            // Any number that reaches here has at least 11 characters, so the
                            // first-digit test always runs.
                            if(telnum.trim().length()>2){
                                if (!(telnum.trim().substring(0, 1).contains("1"))) {
                                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                                    return false;
                                }
                            }

                }

           // Types 0 and 1 fall through to here once their checks pass, and then return true.
           case  2 :
                   break;

        }

        return true;
    }

    /**
     * History of the panel types shown, with the current panel on top. onCreate pushes 1 first, so
     * the stack is not empty when it is read.
     */
    class PageStackManager{

        Stack<Integer> stack = new Stack<Integer>();

        public  void addPageStack(int type){
            stack.add(type);
        }

        public  int getCurPage(){

            return stack.peek();

        }

        /**
         * Drops the current panel and returns the one beneath. onViewClicked calls it only when
         * the top is 2 or 3, which are always pushed over an earlier entry.
         */
        public int jumpPage() {


            stack.pop();
            return stack.peek();

        }
    }
}
