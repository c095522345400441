/*
 * Settings screen with two include rows that open the account-safety and about-us screens, plus a
 * back header and a logout row. init labels each include's shared row layout and hides its image.
 * onViewClicked dispatches the four bound clicks. Logout clears the stored user through
 * UserManager, then shows a toast and closes the screen.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.http.UserManager;

public class MineSettingActivity extends BaseActivity {
    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;
    @BindView(R.id.widget_header_share)
    TextView				 widget_header_share;
    @BindView(R.id.include_accountsafty)
    LinearLayout include_accountsafty;
    @BindView(R.id.include_aboutus)
    LinearLayout include_aboutus;




    @Override
    protected void initRequestVo() {

    }


    @Override
    protected void setMyContentView() {
    	setContentView(R.layout.activity_mine_setting);
    }

    @Override
    protected void setListeners() {

    }
    /**
     * Four ids share one handler, and view.getId() picks the action; each case ends in break, so
     * no click runs two actions.
     */
    @OnClick({R.id.include_accountsafty,R.id.include_aboutus,R.id.ll_header_back,R.id.ll_exit})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.include_accountsafty:
                startActivity(new Intent(this, MineAccountSafety.class));
                break;
            case R.id.include_aboutus:
                startActivity(new Intent(this, MineAboutUs.class));
                break;
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ll_exit:
                //删除用户信息
                UserManager.getManager(this).clearUp();
                // The toast and finish follow clearUp, so the screen closes only after the clear
                // call has returned.
                showToast("用户已退出登录");
                finish();
                break;
        }
    }
    @Override
    protected void init() {

        tv_header_tv.setText("设置");
        // Both includes reuse one row layout with the same child ids, so each child is looked up
        // inside its own include rather than from the activity.
        TextView tv_small_content = (TextView) include_accountsafty.findViewById(R.id.tv_small_content);
        ImageView tv_small_img = (ImageView) include_accountsafty.findViewById(R.id.tv_small_img);
        tv_small_content.setText("账号与安全");
        tv_small_img.setVisibility(View.GONE);

        TextView tv_small_content2 = (TextView) include_aboutus.findViewById(R.id.tv_small_content);
        ImageView tv_small_img2 = (ImageView) include_aboutus.findViewById(R.id.tv_small_img);
        tv_small_content2.setText("关于我们");
        tv_small_img2.setVisibility(View.GONE);

        widget_header_share.setVisibility(View.GONE);
    }
}
