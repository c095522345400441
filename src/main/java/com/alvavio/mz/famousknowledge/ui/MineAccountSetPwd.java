/*
 * Lets a user who has no password set one. The typed text is checked locally and sent through a
 * ManagerPwd request; on success, the local user row is marked as having a password before the
 * screen closes. init must run before any tap on the set button, because that tap uses the
 * managerPwd that init creates. setListeners wires the eye toggle, which shows or masks the typed
 * text. MineAccountSafety later reads the same flag to choose between this screen and the
 * change-password one.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v7.widget.AppCompatTextView;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.db.UserBeenDao;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;

import java.util.HashMap;
import java.util.Map;

public class MineAccountSetPwd extends BaseActivity {



    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_setpwd);
    }
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @BindView(R.id.show_password)
    ToggleButton show_password;

    /**
     * Created in init and null until then.
     */
    ManagerPwd managerPwd;
    @OnClick({R.id.ll_header_back,R.id.tv_setpassworld})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setpassworld:
                String pwd = ed_password.getText().toString().trim();
                // The text is trimmed first, so "  abc12 " counts as five characters and is
                // rejected here with no message, while "abc123" goes on to the rule check.
                if(TextUtils.isEmpty(pwd)||pwd.length()<6){
                    return;
                }

                // The character rule lives in PwdCheckUtil; only this second check shows a toast.
                if(!PwdCheckUtil.isLetterDigitSymbol(pwd)){
                    showToast("密码不符合规范");
                    return;
                }
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("pwd",pwd);
                // The request body holds one entry, pwd. The callback registered through
                // setIpwdOpt reports the outcome, and failure leaves the screen open with no local
                // change.
                managerPwd.excuteSetPwd("https://api.example/api/app/v1/acc/setPwd",stringStringMap).setIpwdOpt(new ManagerPwd.IPWDOpt() {
                    @Override
                    public void success(Object o) {
                        showToast("设置成功");
                        /*修改数据库的密码的状态*/
                        UserBeenDao userBeenDao = MyApplication.getMyapp().getDaoSession().getUserBeenDao();
                        String token = UserManager.getManager(MineAccountSetPwd.this).getToken();
                        userBeenDao.loadAll();
                        // The local flag changes only after the server confirms. The row is found
                        // by current token and the still-unset flag, as in MineAccountSafety.
                        // No such row (the flag is already set) leaves nothing to change.
                        UserBeen userBeen = userBeenDao.queryBuilder().where(UserBeenDao.Properties.Token.eq(token)).where(UserBeenDao.Properties.IsHasPwd.eq(0)).unique();
                        if (userBeen != null) {
                            userBeen.setIsHasPwd(1);
                            userBeenDao.update(userBeen);
                        }


                        // When the row was found and updated, MineAccountSafety's next
                        // password-row tap finds the flag set and opens the change screen instead
                        // of this one.
                        finish();
                    }
                    @Override
                    public void failure(String msg) {

                    }
                });
                break;
            case R.id.ll_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void setListeners() {
        show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Checked shows the text in plain form and switches to the open-eye image;
                    // unchecked masks it again.
                    ed_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye_click));
                }else{
                    ed_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show_password.setBackground(getDrawable(R.mipmap.login_eye));
                }
                // Swapping the transformation method resets the cursor, so these lines put it back
                // after the last character.
                CharSequence text = ed_password.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
    }

    @Override
    protected void init() {
        tv_header_tv.setText("设置密码");
        widget_header_share.setVisibility(View.GONE);
         // An empty anonymous subclass of ManagerPwd, built with this activity.
         managerPwd = new ManagerPwd(this) {
         };
    }

    @Override
    protected void initRequestVo() {

    }
}
