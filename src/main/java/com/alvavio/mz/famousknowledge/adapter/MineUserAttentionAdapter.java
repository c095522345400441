/*
 * Binds each followed user to a row with avatar, name and relative follow time, plus a button that
 * toggles following. setData puts the button in the 取消关注 state on every bind. A click reads the
 * button text to choose a mark and sends it with the user number through a new ManagerUserOpt. On
 * success it posts to the holder's Handler, which flips the button to the other state. Since every
 * bind resets the button, a flipped state lasts only until the row is bound again.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserAttentionResp;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.util.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MineUserAttentionAdapter extends RecyclerArrayAdapter<QueryUserAttentionResp.DataBean> {

    /**
     * Used for Glide loads, for resources and as the ManagerUserOpt context.
     */
    private Context mContext;

    /**
     * Holds the mark sent by the most recent click: "1" when the button read 关注, otherwise "0". It
     * is one field for the whole adapter; the success callback reads the mark its own request sent.
     */
    String markValue = "0";

    public MineUserAttentionAdapter(Context context) {
        super(context);
        this.mContext = context;
        // Resources are fetched once here and shared by setData and every holder's Handler.
        resources = mContext.getResources();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }


    Resources resources;

    public class QuestionViewHolder extends BaseViewHolder<QueryUserAttentionResp.DataBean> {
        CircleImageView photo = $(R.id.photo);

        AppCompatTextView apptv_maintitle = $(R.id.apptv_maintitle);
        AppCompatTextView apptv_subtitle1 = $(R.id.apptv_subtitle1);
        AppCompatTextView apptv_subtitle2 = $(R.id.apptv_subtitle2);
        Button btn = $(R.id.btn);

        // 1: show the "follow" state, 2: show the "unfollow" state
        private Handler mHandler = new Handler() {
            // A no-argument Handler runs messages on the looper of the thread that built the
            // holder, so the success callback changes the button here rather than touching the
            // view itself.
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The 关注 text set here is what the next click reads to send mark "1".
                    case 1:
                        btn.setBackground(resources.getDrawable(R.drawable.shape_red));
                        btn.setTextColor(resources.getColor(R.color.white));
                        btn.setText("关注");
                        break;
                    case 2:
                        btn.setBackground(resources.getDrawable(R.drawable.shape_black));
                        btn.setTextColor(resources.getColor(R.color.balck));
                        btn.setText("取消关注");
                        break;
                }
            };

        };

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_mine_myattention);
        }

        @Override
        public void setData(QueryUserAttentionResp.DataBean data) {
            super.setData(data);
            // The second subtitle is hidden on every row of this list.
            apptv_subtitle2.setVisibility(View.GONE);

            // Recycled rows may still show another user's toggled state, so each bind starts from
            // unfollow.
            btn.setText("取消关注");
            btn.setTextColor(resources.getColor(R.color.balck));
            btn.setBackground(resources.getDrawable(R.drawable.shape_black));

            // Concatenating with "" turns any value, null included, into a String for setText.
            apptv_maintitle.setText("" + data.getAttentionUserName());
            Glide.with(mContext).load("" + data.getAttentionUserImgUrl()).placeholder(R.mipmap.default_head).into(photo);


            // The follow record's createTime is shown as relative text.
            apptv_subtitle1.setText(TimeUtil.getDescriptionTimeFromTimestamp(data.getCreateTime()));

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Reset before each click so a "1" left by an earlier click is not sent again.
                  markValue = "0";
                    // 关注 on the button means the user is not followed, so mark "1" asks to follow;
                    // with 取消关注 the mark stays "0".
                    if("关注".equals(btn.getText())){
                        markValue = "1";

                    }
                    Map<String, String> mapParam = new HashMap<>();

                    mapParam.put("markValue", markValue);
                    // recordNo is the followed user's number; recordType is fixed at "1" for every
                    // request.
                    mapParam.put("recordNo", data.getAttentionUserNo() + "");
                    mapParam.put("recordType", "1");
                    // a manager of its own, so that this click's answer comes back to this row
                    new ManagerUserOpt(mContext) {
                    }.excuteAttentionMark("https://api.example/api/app/v1/opt/attentionMark", mapParam)
                            .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                                @Override
                                public void success(Object o) {
                                    // Mark "1" was a follow, so message 2 shows the unfollow
                                    // state; mark "0" gets message 1 and shows 关注 again.
                                    if("1".equals(mapParam.get("markValue"))){
                                        mHandler.sendEmptyMessage(2);
                                    }else {
                                        mHandler.sendEmptyMessage(1);

                                    }
                                }

                                @Override
                                public void failure(String reason) {

                                }
                            });
                }
            });
        }

    }


}
