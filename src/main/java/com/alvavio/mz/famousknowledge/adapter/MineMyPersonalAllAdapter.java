/*
 * Shows the signed-in user's activity on articles. Each row has the user's avatar and nickname,
 * the article's image, title and abstract, the time of the action and, for comments, the comment
 * text. The avatar and nickname come from UserManager rather than from the row data, so every row
 * shows the same user. Tapping the bottom area opens DetailActivity, passing the record number as
 * "unitNo".
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserActionResp;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineMyPersonalAllAdapter extends RecyclerArrayAdapter<QueryUserActionResp.DataBean> {
    Context context;
    public MineMyPersonalAllAdapter(Context context){
        super(context);
        this.context=context;
    }
    /**
     * getViewType always returns 0, so both paths return the same holder type.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new DynamicArticleHolder(parent);
        }
        return new DynamicArticleHolder(parent);
    }
    public class DynamicArticleHolder extends BaseViewHolder<QueryUserActionResp.DataBean>{
        TextView tv_main_title = $(R.id.tv_main_title);
        CircleImageView iv_dk_header = $(R.id.iv_dk_header);
        TextView tv_mine_personal_name = $(R.id.tv_mine_personal_name);
        TextView tv_mine_personal_time = $(R.id.tv_mine_personal_time);
        ImageView mine_personal_img = $(R.id.mine_personal_img);
        TextView mine_personal_title = $(R.id.mine_personal_title);
        TextView mine_personal_content = $(R.id.mine_personal_content);
        LinearLayout ll_include_item_comment = $(R.id.ll_include_item_comment);
        AppCompatTextView item_comment_name = $(R.id.item_comment_name);
        AppCompatTextView item_comment_content = $(R.id.item_comment_content);
        LinearLayout app_include_bottom_main_root =$(R.id.app_include_bottom_main_root);
        TextView tv_dk_follow =$(R.id.tv_dk_follow);
        public DynamicArticleHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_mypersonal);
        }

        @Override
        public void setData(QueryUserActionResp.DataBean data) {
            super.setData(data);
            String headUrlFromDB = UserManager.getManager(context).getHeadUrlFromDB();
            String nickName = UserManager.getManager(context).getNickName();//昵称
            // Glide shows the placeholder while loading. dontAnimate skips the crossfade, so
            // recycled rows swap images without a fade.
            Glide.with(getContext()).load(data.getRecordImgUrl()).dontAnimate().placeholder(R.mipmap.default_h).into(mine_personal_img);
            // Prefixing "" hands Glide the string "null" rather than null when no avatar is
            // stored.
            Glide.with(getContext()).load(""+headUrlFromDB).dontAnimate().placeholder(R.mipmap.default_head).into(iv_dk_header);
            tv_mine_personal_name.setText(""+nickName);
            // createTime must be a numeric string. Long.valueOf throws NumberFormatException on
            // anything else, including null, and the whole bind fails.
            String descriptionTimeFromTimestamp = TimeUtil.getDescriptionTimeFromTimestamp(Long.valueOf(data.getCreateTime()));
            tv_mine_personal_time.setText(descriptionTimeFromTimestamp);
            mine_personal_title.setText(""+data.getRecordTitle());
            mine_personal_content.setText(""+data.getRecordAbstract());
            String optType = data.getOptType();//1：评论；3：点赞
            // An empty or unknown optType shows no label and no comment box.
            tv_dk_follow.setText("");
            ll_include_item_comment.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(optType)){
                // Comment rows ("1") show the comment box with the comment text, while like rows
                // ("3") keep it hidden.
                if ("1".equals(optType)){
                    tv_dk_follow.setText("评论了这篇文章");
                    ll_include_item_comment.setVisibility(View.VISIBLE);
                    item_comment_content.setText(data.getRecordComment());
                }else if ("3".equals(optType)){
                    tv_dk_follow.setText("点赞了这篇文章");
                    ll_include_item_comment.setVisibility(View.GONE);
                }
            }
            app_include_bottom_main_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, DetailActivity.class);
                    // A null record number is sent as the text "null".
                    intent.putExtra("unitNo",""+data.getRecordNo());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
