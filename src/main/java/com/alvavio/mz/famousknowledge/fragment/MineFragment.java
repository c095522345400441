/*
 * Renders the "mine" tab: a header with the avatar, name and signature stored by UserManager, plus
 * entries for settings and messages. Every tap handled by onViewClicked reads the stored token
 * first. A user without a token goes to LoginActivity; otherwise the matching screen opens.
 * onStart refills the header each time the fragment starts, so a login or profile change made on
 * another screen appears when the user returns.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.ui.MessageActivity;
import com.alvavio.mz.famousknowledge.ui.MineMyPersonalActivity;
import com.alvavio.mz.famousknowledge.ui.MineSettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment{
    @BindView(R.id.ll_btnlist)
    LinearLayout ll_btnlist;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.ll_mygz)
    LinearLayout ll_mygz;
    @BindView(R.id.ll_mygroup)
    LinearLayout ll_mygroup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        // The settings and message entries are included layouts that share child ids, so each
        // child is found through its include id first. The label "设置" means Settings.
        TextView tv_set = (TextView) ll_btnlist.findViewById(R.id.include_set).findViewById(R.id.tv_small_content);
        tv_set.setText("设置");
        ImageView tv_message = (ImageView) ll_btnlist.findViewById(R.id.include_message).findViewById(R.id.tv_small_img);
        tv_message.setBackground(getResources().getDrawable(R.mipmap.letter));
        // The group entry is hidden every time the view is set up.
        ll_mygroup.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @OnClick({R.id.include_message, R.id.include_set, R.id.tv_authormain, R.id.tv_name})
    public void onViewClicked(View view) {
        // The token is read on every click rather than cached, so a login or logout elsewhere
        // takes effect at once. TextUtils.isEmpty treats both null and "" as logged out.
        final String token = UserManager.getManager(getActivity()).getTokenFromDB();
        switch (view.getId()) {
            case R.id.tv_authormain:  //作者详情
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineMyPersonalActivity.class));
                }
                break;
            // Tapping the name only leads to login; with a token present it does nothing.
            case R.id.tv_name:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.include_set:  //设置界面
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineSettingActivity.class));
                }
                break;
            case R.id.include_message:  //消息界面
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String headUrl = UserManager.getManager(getActivity()).getHeadUrlFromDB();
        String nickName = UserManager.getManager(getActivity()).getNickName();
        String signature = UserManager.getManager(getActivity()).getSignature();
        // Glide loads the avatar into the circular view, and dontAnimate skips Glide's transition
        // animation.
        Glide.with(getActivity()).load(headUrl).dontAnimate().into(civ_header);
        // A null or empty nickname shows the "tap to log in" prompt, which pairs with the tv_name
        // case in onViewClicked.
        if (TextUtils.isEmpty(nickName)) {
            tv_name.setText("点击登录");
        } else {
            tv_name.setText("" + nickName);
        }
        // Because of the string concatenation, a null signature is shown as the text "null".
        tv_summary.setText("" + signature);
    }
}
