/*
 * Binds a course summary row showing the course abstract, the expert's avatar, name and follower
 * count, and a follow button. Tapping the expert block opens the expert's detail screen with the
 * expert number. Tapping follow sends the user to login when no token is stored; otherwise it
 * posts a follow or unfollow request, and success flips the stored status and the button text. The
 * text change goes through a holder Handler, using code 2 for followed and 3 for not followed.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.CourseAssembleDetailResp;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.ui.DKDetailActivity;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class LessionSummaryDetailAdapter extends RecyclerArrayAdapter<CourseAssembleDetailResp> {
    /**
     * Follow state of the last bound expert, where 0 means not followed. It sits on the adapter,
     * so every holder shares it, and the click listener and its success callback both read it. It
     * decides which markValue the next click sends.
     */
    int attentionStatus;
    private Context mContext;
    public LessionSummaryDetailAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }
    /**
     * Every row uses type 0, so OnCreateViewHolder always builds a DynamicArticleHolder.
     */
    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new DynamicArticleHolder(parent);
        }
        return new DynamicArticleHolder(parent);
    }
    public class DynamicArticleHolder extends BaseViewHolder<CourseAssembleDetailResp>{
        public DynamicArticleHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_detail_summary);
        }
        AppCompatTextView tv_detail_summary= $(R.id.tv_detail_summary);
        CircleImageView iv_dk_header= $(R.id.iv_dk_header);
        TextView tv_dk_name=$(R.id.tv_dk_name);
        TextView tv_dk_alreadyfollow= $(R.id.tv_dk_alreadyfollow);
        TextView tv_dk_follow= $(R.id.tv_dk_follow);
        ManagerUserOpt managerUserOpt;
        LinearLayout ll_famousfollow=$(R.id.ll_famousfollow);
        @Override
        public void setData(CourseAssembleDetailResp data) {
            super.setData(data);
            // A new empty anonymous subclass is made on each bind. The follow click uses the one
            // from this holder's latest bind.
            managerUserOpt=new ManagerUserOpt(mContext) {
            };
            String headIcon=data.getData().getExpert().getHeadImgUrl();
            attentionStatus=data.getData().getExpert().getAttentionStatus();
            String expertNo=data.getData().getExpert().getNo();
            // Sets the button text from the server status: 0 shows the follow label, and any other
            // value shows the followed label.
            if (attentionStatus==0){
                handler.sendEmptyMessage(3);
            }else{
                handler.sendEmptyMessage(2);
            }
            tv_detail_summary.setText(data.getData().getCourse().getCourseAbstract());
            Glide.with(mContext).load(headIcon).into(iv_dk_header);
            ll_famousfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, DKDetailActivity.class);
                    intent.putExtra("no",""+data.getData().getExpert().getNo());
                    mContext.startActivity(intent);
                }
            });
            String expertName=data.getData().getExpert().getExpertName();
            tv_dk_name.setText(expertName);
            tv_dk_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(UserManager.getManager(mContext).getToken())) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }else {
                        Map<String, String> likeArticleParams = new HashMap<>();
                        // markValue asks for the opposite of the current state: 0 sends "1" to
                        // follow, and any other value sends "0" to unfollow.
                        if (attentionStatus == 0) {
                            likeArticleParams.put("markValue", "1");
                        } else {
                            likeArticleParams.put("markValue", "0");
                        }

                        likeArticleParams.put("recordNo", "" + expertNo);
                        likeArticleParams.put("recordType", "1");//关注专家类型为1
                        managerUserOpt.excuteAttentionMark("https://api.example/api/app/v1/opt/attentionMark",likeArticleParams).setiUserOpt(new ManagerUserOpt.IUserOpt() {

                            @Override
                            public void success(Object data) {
                              // Only success changes the state. It flips attentionStatus and the
                              // label together, so the next click sends the reverse request;
                              // failure leaves both unchanged.
                              if (attentionStatus==0) {
                                    attentionStatus=1;
                                    handler.sendEmptyMessage(2);
                                } else {
                                    attentionStatus=0;
                                    handler.sendEmptyMessage(3);
                                }
                            }

                            @Override
                            public void failure(String backErrorMsg) {
                            }
                        });
                    }
                }
            });
            // The follower count comes from the bound data, and the follow toggle does not change
            // it.
            tv_dk_alreadyfollow.setText("已被"+data.getData().getExpert().getFansNum()+"人关注");
        }
        /**
         * Although declared after setData in the source, this field is initialized with the other
         * fields at construction, so it exists before setData first posts to it.
         */
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 2:
                        tv_dk_follow.setText("已关注");
                        break;
                    case 3:
                        tv_dk_follow.setText("关注");
                        break;
                }
            }
        };
    }
}
