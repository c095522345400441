/*
 * Second step of changing the bound phone number: the user types a new 11-digit number, asks for a
 * verification code, types the code, and submits both. init switches the layout it shares with the
 * first step straight to its change panel. A text watcher recolours the submit button once the
 * code reaches six characters. Submitting sends telNum and verCode through managerPwd; on success
 * the local user row gets the new number and the settings screen opens. The telnum field carries
 * the number read at the latest submit or resend click into that success callback.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;
import com.alvavio.mz.famousknowledge.manager.ManagerVerifySend;

import java.util.HashMap;
import java.util.Map;

public class MinePhoneBandOrChangeNewPhoneNumActivity extends BaseActivity {

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView				 widget_header_share;
    @BindView(R.id.tv_phonenum)
    TextView tv_phonenum;
    @BindView(R.id.ll_showphonenum)
    LinearLayout ll_showphonenum;
    @BindView(R.id.ll_changephonenum)
    LinearLayout ll_changephonenum;
    @BindView(R.id.ed_newpwd)
    EditText ed_newpwd;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.btn_check)
    Button btn_check;
    @BindView(R.id.tv_resend)
    TextView         tv_resend;
    /**
     * Trimmed text of ed_newpwd, overwritten by every submit or resend click; the change-number
     * success callback saves whatever it holds at that moment.
     */
    String telnum;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_phonebandorchangephonenum);
    }

    @Override
    protected void initRequestVo() {
    }

    /**
     * Anonymous subclass with no overrides, built with this activity as its context when the
     * instance is created, and used only for the change-number request.
     */
    ManagerPwd managerPwd = new ManagerPwd(this) {
    };


    @Override
    protected void setListeners() {
        ed_password.addTextChangedListener(new TextWatcher() {

            // Latest text passed to onTextChanged, which Android calls before afterTextChanged for
            // the same edit, so afterTextChanged reads the current code.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button background changes: five characters leave it gray and the sixth
                // turns it red; the click handler still checks the length itself.
                if (temp.length() >= 6) {
                    btn_check.setBackground(getDrawable(R.drawable.shape_red));
                } else {
                    btn_check.setBackground(getDrawable(R.drawable.shape_gray));
                }
            }
        });

    }

    @OnClick({R.id.ll_header_back, R.id.btn_changePhoneNum,R.id.btn_check ,R.id.tv_resend})
    public void onViewClicked(View view) {
        // btn_changePhoneNum is bound to this method as well but has no case here, so its clicks
        // do nothing on this screen.
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.btn_check:
                //非空验证
                telnum = ed_newpwd.getText().toString().trim();
                String code = ed_password.getText().toString().trim();
                // Silent rejection: a 10-digit number or a 5-character code returns with no
                // message and no request; only minimum lengths are checked, so a 12-digit number
                // passes.
                if (TextUtils.isEmpty(telnum) || telnum.length() < 11 || code.length() < 6) {
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("telNum", telnum);
                map.put("verCode", code);
                //Manager请求
                managerPwd.excuteAcc_changeTel("https://api.app.example/api/app/v1/acc/changeTel", map).setIpwdOpt(new ManagerPwd.IPWDOpt() {
                    @Override
                    public void success(Object o) {
                        // the user row keeps the number now bound
                        UserManager userManager = UserManager.getManager(MinePhoneBandOrChangeNewPhoneNumActivity.this);
                        // The row is found by the id UserManager holds for the current user, then
                        // saved back with the new number before the screen moves on to settings.
                        UserBeen userBeen = userManager.searchById(userManager.getId());
                        userBeen.setTelNumber(telnum);
                        userManager.save(userBeen);
                        startActivity(MineSettingActivity.class);
                        finish();
                    }

                    @Override
                    public void failure(String e) {
                        // Errors arrive as text split on "|", and the second part is shown: for
                        // "fail|wrong code" the toast reads "wrong code".
                        String[] split = e.split("\\|");
                        Toast.makeText(MinePhoneBandOrChangeNewPhoneNumActivity.this, "" + split[1], Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_resend://重新获取验证码
                telnum = ed_newpwd.getText().toString().trim();
                // Unlike submit, resend requires exactly 11 characters, so a 12-digit entry gets
                // the format-error toast instead of a request.
                if (!TextUtils.isEmpty(telnum) && telnum.length() == 11) {
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("telNum", telnum);
                    //Manager请求
                    new ManagerVerifySend(this) {
                        @Override
                        public void success(VerifySendBeenResp resp) {
                            MinePhoneBandOrChangeNewPhoneNumActivity.this.showToast("发送成功");
                        }

                        @Override
                        public void failure(String e) {
                            String[] split = e.split("\\|");
                            Toast.makeText(MinePhoneBandOrChangeNewPhoneNumActivity.this, "" + split[1], Toast.LENGTH_SHORT).show();
                        }
                    }.excute("https://api.app.example/api/app/v1/acc/verifySend", map2);
                } else {
                    showToast("手机号格式不正确");
                }
                break;
        }
    }



    @Override
    protected void init() {
        // Both steps use one layout, so init hides the current-number panel and the share widget,
        // shows the change panel, and puts a new-number hint in ed_newpwd.
        tv_header_tv.setText("绑定手机号");
        widget_header_share.setVisibility(View.GONE);
        ll_showphonenum.setVisibility(View.GONE);
        ll_changephonenum.setVisibility(View.VISIBLE);
        ed_newpwd.setHint("输入新的手机号");


    }
}
