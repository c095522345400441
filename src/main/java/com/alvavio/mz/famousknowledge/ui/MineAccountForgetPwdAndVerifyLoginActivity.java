/*
 * Runs the reset-password screen, where a new password is paired with the verification code sent
 * to the user's phone. init reads the stored phone number into telnum and shows it. The listeners
 * added in setListeners do three things: they keep codeNum set to the last complete code, recolor
 * the submit button by password length and switch the password between masked and plain text.
 * onViewClicked reads telnum and codeNum when the user taps resend or submit, and builds the
 * request map for the resend or reset call.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;
import com.alvavio.mz.famousknowledge.manager.ManagerVerifySend;
import com.alvavio.mz.famousknowledge.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class MineAccountForgetPwdAndVerifyLoginActivity extends BaseActivity {
    /**
     * Phone number from UserManager, set in init and sent as "telNum" in both the resend and the
     * reset request; it stays null until init has run.
     */
    String telnum;
    /**
     * Last full code from the code view; it stays null until onComplete fires, so the submit check
     * asks for a code.
     */
    String codeNum;
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.tv_alreadl_send)
    TextView tv_alreadl_send;
    @BindView(R.id.tv_resend)
    TextView tv_resend;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    @BindView(R.id.ed_login_account)
    EditText ed_login_account;
    @BindView(R.id.show_password)
    ToggleButton show_password;
    @BindView(R.id.btn_login)
    Button btn_login;

    /**
     * 修改密码---重设密码
     */
    ManagerPwd managerPwd = new ManagerPwd(this) {
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_account_forget_verfycode);
    }

    @Override
    protected void setListeners() {
        // A checked toggle shows plain text with the open-eye icon, and an unchecked one masks the
        // text with the closed-eye icon.
        show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ed_login_account.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye_click));
                } else {
                    ed_login_account.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye));
                }
                // Swapping the transformation method can move the cursor, so the selection is put
                // back after the last character, letting the user keep typing at the end.
                CharSequence text = ed_login_account.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        ed_login_account.addTextChangedListener(new TextWatcher() {
            // Holds the full text passed to onTextChanged, which afterTextChanged then measures.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Six characters is the same threshold the submit check uses, so the button shows
                // red exactly when the length gate would pass: "abc12" (5) is gray, "abc123" is
                // red. Only the background changes; the button stays clickable either way.
                if (temp.length() >= 6) {
                    btn_login.setBackground(getDrawable(R.drawable.shape_red));
                } else {
                    btn_login.setBackground(getDrawable(R.drawable.shape_gray));
                }
            }
        });
        // onComplete fills codeNum; the submit handler then requires exactly 6 characters.
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                codeNum = content;
            }
        });
    }

    @Override
    protected void init() {
        tv_header_tv.setText("");
        widget_header_share.setVisibility(View.GONE);
        // The number is read once per screen; both requests reuse it without asking the user.
        telnum = UserManager.getManager(MineAccountForgetPwdAndVerifyLoginActivity.this).getTelNum();
        tv_alreadl_send.setText("已发送至 " + telnum);
    }

    @OnClick({R.id.tv_resend, R.id.btn_login, R.id.ll_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The resend request carries only "telNum", and either result just shows a toast.
            case R.id.tv_resend:
                //再次发送验证码
                Map<String, String> mapresend = new HashMap<>();
                mapresend.put("telNum", telnum);
                new ManagerVerifySend(MineAccountForgetPwdAndVerifyLoginActivity.this) {
                    @Override
                    public void success(VerifySendBeenResp result) {
                        showToast("发送成功");
                    }

                    @Override
                    public void failure(String error) {
                        showToast("发送失败");
                    }
                }.excute("https://api.example/api/app/v1/acc/verifySend", mapresend);
                break;
            case R.id.btn_login:
                // The text is trimmed first, so "  abc123 " is checked and sent as "abc123".
                String pwd = ed_login_account.getText().toString().trim();
                // Too short returns with no message; the gray button is the only feedback.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6)
                    return;
                // A missing code, or one of any length other than 6, stops here with a prompt.
                if (codeNum == null || codeNum.length() != 6) {
                    showToast("请填写验证码");
                    return;
                }
                // PwdCheckUtil.isLetterDigitSymbol is the last gate; the request goes out only
                // after length, code and format all pass.
                if (!PwdCheckUtil.isLetterDigitSymbol(pwd)) {
                    showToast("密码不符合规范");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("pwd", pwd);
                map.put("telNum", telnum);
                map.put("verCode", codeNum);
                // The listener is set on the object that excuteAcc_resetPwd returns. Success
                // closes the screen, and failure shows a toast and keeps the input.
                managerPwd.excuteAcc_resetPwd("https://api.example/api/app/v1/acc/resetPwd", map)
                        .setIpwdOpt(new ManagerPwd.IPWDOpt() {
                            @Override
                            public void success(Object result) {
                                finish();
                            }

                            @Override
                            public void failure(String error) {
                                showToast("重置失败");
                            }
                        });
                break;
            case R.id.ll_header_back:
                finish();
                break;
        }
    }

    /**
     * Left empty; this screen has no request setup here.
     */
    @Override
    protected void initRequestVo() {

    }
}
