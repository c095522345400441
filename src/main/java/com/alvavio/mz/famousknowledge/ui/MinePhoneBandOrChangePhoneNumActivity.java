/*
 * First step of changing the bound phone number. init finds the signed-in user's row by token,
 * shows the stored number masked, and pre-fills the number field with it. The change button swaps
 * the display panel for the input panel, where the user requests a code, enters it and submits.
 * Submitting sends telNum and verCode through managerPwd for verification. On success it opens
 * MinePhoneBandOrChangeNewPhoneNumActivity and closes this screen. The telnum field links the
 * steps: init loads it, each submit click overwrites it, and resend reads it.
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

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.VerifySendBeenResp;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.db.UserBeenDao;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerPwd;
import com.alvavio.mz.famousknowledge.manager.ManagerVerifySend;

import java.util.HashMap;
import java.util.Map;

public class MinePhoneBandOrChangePhoneNumActivity extends BaseActivity {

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
     * Number that resend uses; it starts as the stored number from init and becomes the trimmed
     * input after any submit click, valid or not.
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
     * Anonymous subclass with no overrides, bound to this activity at construction and used only
     * for the verification request.
     */
    ManagerPwd managerPwd = new ManagerPwd(this) {
    };


    @Override
    protected void setListeners() {
        ed_password.addTextChangedListener(new TextWatcher() {

            // Latest text from onTextChanged; afterTextChanged for the same edit runs after it and
            // reads it.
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
                // Visual cue only: six or more code characters turn the button red, fewer turn it
                // gray; the click handler checks the length again.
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
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            // Only panel visibility changes here; ed_newpwd already holds the stored number that
            // init wrote.
            case R.id.btn_changePhoneNum:
                ll_showphonenum.setVisibility(View.GONE);
                ll_changephonenum.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_check:
                //非空验证
                telnum = ed_newpwd.getText().toString().trim();
                String code = ed_password.getText().toString().trim();
                // A number under 11 characters or a code under 6 returns without a toast or
                // request, for example "1234567890" with any code.
                if (TextUtils.isEmpty(telnum)||telnum.length()<11||code.length()<6) {
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("telNum",telnum);
                map.put("verCode",code);
                //Manager请求
                managerPwd.excuteAcc_verifyCheck("https://api.app.example/api/app/v1/acc/verifyCheck", map).setIpwdOpt(new ManagerPwd.IPWDOpt() {
                    @Override
                    public void success(Object o) {
                    	// Verification passed: the new-number screen opens and this one finishes,
                    	// so pressing back from the next step does not return here.
                    	startActivity(MinePhoneBandOrChangeNewPhoneNumActivity.class);
                        finish();
                    }

                    @Override
                    public void failure(String e) {
                        // Server errors come as text split on "|", and the second part is shown:
                        // "fail|wrong code" becomes "wrong code".
                        String[] split = e.split("\\|");
                        Toast.makeText(MinePhoneBandOrChangePhoneNumActivity.this, "" + split[1], Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_resend:
                // Resend reads the telnum field, not the edit box, so an edited number is used
                // only after a submit click has copied it.
                if (!TextUtils.isEmpty(telnum)&&telnum.length()==11){
                    Map<String,String> map2 = new HashMap<>();
                    map2.put("telNum",telnum);
                    //Manager请求
                    new ManagerVerifySend(this) {
                        @Override
                        public void success(VerifySendBeenResp resp) {
                            MinePhoneBandOrChangePhoneNumActivity.this.showToast("发送成功");
                        }
                        @Override
                        public void failure(String e) {
                            String[] split = e.split("\\|");
                            Toast.makeText(MinePhoneBandOrChangePhoneNumActivity.this, "" + split[1], Toast.LENGTH_SHORT).show();
                        }
                    }.excute("https://api.app.example/api/app/v1/acc/verifySend",map2);
                }else {
                    showToast("手机号格式不正确");
                }
                break;
        }
    }



    @Override
    protected void init() {
        tv_header_tv.setText("绑定手机号");
        widget_header_share.setVisibility(View.GONE);
        ll_showphonenum.setVisibility(View.VISIBLE);
        ll_changephonenum.setVisibility(View.GONE);
        //取出用户telnumber
        UserBeenDao dao = MyApplication.getMyapp().getDaoSession().getUserBeenDao();
        String token = UserManager.getManager(this).getToken();
        UserBeen unique = dao.queryBuilder().where(UserBeenDao.Properties.Token.eq(token)).unique();

        if (unique != null){
            telnum = unique.getTelNumber();
            try {
                // Keeps the first three and last four digits: "12345678901" shows as
                // "123****8901". A null or shorter number throws inside the try and shows "****!",
                // while a missing row shows "****@".
                String substring = telnum.substring(0, 3);
                String substring1 = telnum.substring(7, 11);
                tv_phonenum.setText(substring+"****"+substring1);
            }catch (Exception e){
                tv_phonenum.setText("****!");
            }

        }else {
            tv_phonenum.setText("****@");
        }
        // Fills the change panel with the stored number, or leaves it empty when there is none, so
        // the code can be requested for the current number.
        ed_newpwd.setText(telnum == null ? "" : telnum);


    }
}
