/*
 * Shows an account settings screen with a password row, a phone binding row and an
 * include_weichatband row, each built from the same small row layout. init fills each row's icon
 * and label through that row's child views, and marks the phone row as bound when the user manager
 * holds a non-empty number. initRequestVo reads the password flag from the local user table into
 * isHasPwd. A tap on the password row reruns that lookup before choosing between the
 * change-password and set-password screens, and the header back control closes the screen.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.db.UserBeenDao;
import com.alvavio.mz.famousknowledge.http.UserManager;

public class MineAccountSafety extends BaseActivity {


    @BindView(R.id.include_accountmodify)
    LinearLayout include_accountmodify;
    @BindView(R.id.include_phoneband)
    LinearLayout include_phoneband;
    @BindView(R.id.include_weichatband)
    LinearLayout include_weichatband;
    /**
     * Above 0 means the current user already has a password. It is filled in by initRequestVo from
     * the local user table, on start and on each tap of the password row.
     */
    private int isHasPwd=0;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_safety);
    }
    @BindView(R.id.tv_header_tv)  AppCompatTextView tv_header_tv;

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;
    @OnClick({R.id.include_accountmodify,
            R.id.include_phoneband, R.id.include_weichatband, R.id.ll_header_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.include_accountmodify:
                // The flag is read again: a password set since the screen opened counts.
                initRequestVo();
                if(isHasPwd>0){
                    /*修改*/
                    intent    = new Intent(this,MineAccountModifyPwd.class);
                    startActivity(intent);
                }else{
                    /*没有密码*/
                    intent    = new Intent(this,MineAccountSetPwd.class);
                    startActivity(intent);
                }
                break;
            // The phone row opens the same screen whether or not a number is already bound.
            case R.id.include_phoneband:
                intent    = new Intent(this,MinePhoneBandOrChangePhoneNumActivity.class);
                startActivity(intent);
                break;
            case R.id.include_weichatband:
                break;
            case R.id.ll_header_back:
                finish();
        }
    }

    @Override
    protected void init() {

        //设置标题
        tv_header_tv.setText("账号");
        //设置修改密码按钮
        TextView tv_small_content = (TextView) include_accountmodify.findViewById(R.id.tv_small_content);
        // Every row is an included layout with the same child ids, so each lookup goes through
        // that row's own view; a lookup on the activity could return another row's child.
        ImageView tv_small_img =   (ImageView) include_accountmodify.findViewById(R.id.tv_small_img);
        tv_small_img.setBackground(getDrawable(R.mipmap.change_password));
        tv_small_content.setText("修改密码");


        TextView tv_small_content_bandphone = (TextView) include_phoneband.findViewById(R.id.tv_small_content);
        ImageView tv_small_img_bandphone   =   (ImageView) include_phoneband.findViewById(R.id.tv_small_img);
        tv_small_img_bandphone.setBackground(getDrawable(R.mipmap.mobile));
        tv_small_content_bandphone.setText("手机绑定");
        //未绑定或者绑定
        TextView tv_bindstate =   (TextView) include_phoneband.findViewById(R.id.tv_bindstate);
        // The state text is shown in every case; when getNo is null or empty, the text from the
        // layout stays.
        tv_bindstate.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(UserManager.getManager(this).getNo()))  {
            tv_bindstate.setText("已绑定");
        }
        //隐藏微信绑定
        include_weichatband.setVisibility(View.GONE);
        //隐藏分享
        widget_header_share.setVisibility(View.GONE);


    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initRequestVo() {
        //查询是否有密码
        UserBeenDao userBeenDao = MyApplication.getMyapp().getDaoSession().getUserBeenDao();
        String token = UserManager.getManager(this).getToken();
        userBeenDao.loadAll();
        // The query asks for a row with the current token whose flag is still 0. greenDAO's
        // unique() gives null when no row matches and throws when several do. So a stored row with
        // flag 1, and also no row for this token at all, both end as isHasPwd 1.
        UserBeen userBeen = userBeenDao.queryBuilder().where(UserBeenDao.Properties.Token.eq(token)).where(UserBeenDao.Properties.IsHasPwd.eq(0)).unique();
        /*查不到无密码的记录说明已有密码*/
        if(userBeen==null){
            isHasPwd=1;
        }else{
            isHasPwd=0;
        }
    }
}
