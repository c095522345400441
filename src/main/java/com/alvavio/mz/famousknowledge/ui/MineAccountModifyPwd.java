/*
 * Runs the change-password screen, which takes the old password, a new one and a confirmation. A
 * watcher on each field recolors the submit button from that field's length. Submit runs
 * checkModifyPwd, which checks length, matching and format before it sends "oldPwd" and "pwd". The
 * forgot-password link opens the reset screen and closes this one.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;

import java.util.HashMap;
import java.util.Map;

public class MineAccountModifyPwd extends BaseActivity {

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.tv_pointout)
    TextView tv_pointout;
    @BindView(R.id.ed_oldpwd)
    EditText ed_oldpwd;
    @BindView(R.id.ed_newpwd)
    EditText ed_newpwd;
    @BindView(R.id.ed_surenewpwd)
    EditText ed_surenewpwd;
    @BindView(R.id.btn_check_modifypwd)
    Button btn_check_modifypwd;

    /**
     * 修改密码---重设密码
     */
    ManagerPwd managerPwd = new ManagerPwd(this) {
    };
    /**
     * These three are snapshots of the fields, taken in checkModifyPwd only after the length check
     * passes.
     */
    private String oldStringPwd;
    private String newStringPwd;
    private String surenewStringPwd;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_modify_pwd);
    }

    @Override
    protected void setListeners() {
        //旧密码修改监听
        ed_oldpwd.addTextChangedListener(new TextWatcher() {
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
                // Each watcher looks only at its own field, so the last field edited sets the
                // color. For example, old "abc123" turns the button red, and typing "ab" into the
                // new field then turns it gray even though the old password is still long.
                if (temp.length() >= 6) {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_red));
                } else {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_gray));
                }
            }
        });
        //新密码修改监听
        ed_newpwd.addTextChangedListener(new TextWatcher() {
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
                if (temp.length() >= 6) {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_red));
                } else {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_gray));
                }
            }
        });
        //重复新密码修改监听
        ed_surenewpwd.addTextChangedListener(new TextWatcher() {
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
                if (temp.length() >= 6) {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_red));
                } else {
                    btn_check_modifypwd.setBackground(getDrawable(R.drawable.shape_gray));
                }
            }
        });
    }


    @OnClick({R.id.ll_header_back, R.id.tv_forget_pwd, R.id.btn_check_modifypwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            // finish() removes this screen, so pressing back on the reset screen does not come
            // back here.
            case R.id.tv_forget_pwd:
                startActivity(MineAccountForgetPwdAndVerifyLoginActivity.class);
                finish();
                break;
            case R.id.btn_check_modifypwd:
                //验证密码是否符合要求
                checkModifyPwd();
                break;
        }
    }

    //验证密码是否符合要求
    private void checkModifyPwd() {
        // Hiding the hint first means it shows only for a mismatch in the current attempt.
        tv_pointout.setVisibility(View.GONE);
        // If any field is shorter than 6 characters, the method returns with no message.
        if (ed_oldpwd.getText().length() < 6 || ed_newpwd.getText().length() < 6 ||
                ed_surenewpwd.getText().length() < 6) {
            return;
        }
        oldStringPwd = ed_oldpwd.getText().toString();
        newStringPwd = ed_newpwd.getText().toString();
        surenewStringPwd = ed_surenewpwd.getText().toString();
        // The comparison is exact and untrimmed: "abc123" against "abc124", or against "abc123 ",
        // shows the mismatch hint.
        if (!newStringPwd.equals(surenewStringPwd)) {
            tv_pointout.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(surenewStringPwd) || surenewStringPwd.length() < 6)
            return;

        // The format check runs on the confirmed value, which equals the new one at this point.
        if (!PwdCheckUtil.isLetterDigitSymbol(surenewStringPwd)) {
            showToast("密码不符合规范");
            return;
        }

        // Only the old and new passwords are sent; no phone number or code is included.
        Map<String, String> map = new HashMap<>();
        map.put("oldPwd", oldStringPwd);
        map.put("pwd", surenewStringPwd);
        managerPwd.excuteChangePwd("https://api.example/api/app/v1/acc/changePwd", map)
                .setIpwdOpt(new ManagerPwd.IPWDOpt() {
                    @Override
                    public void success(Object result) {
                        showToast("修改密码成功");
                        finish();
                    }

                    @Override
                    public void failure(String error) {
                        // The error is split on "|" and the second part is shown, so "a|b" shows
                        // "b".
                        String[] errors = error.split("\\|");
                        showToast(errors[1]+"");
                    }
                });
    }

    @Override
    protected void init() {
        // This screen sets its own title, unlike the reset screen, which clears it.
        tv_header_tv.setText("修改密码");
        widget_header_share.setVisibility(View.GONE);
    }

    @Override
    protected void initRequestVo() {

    }
}
