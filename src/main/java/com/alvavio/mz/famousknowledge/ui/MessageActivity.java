/*
 * Shows the replies other users left to the current user's comments. init sets the header, a
 * divider and an adapter whose rows are MessageHolder views. initRequestVo requests the first page
 * of 20 items dated up to now through ManagerMessage and replaces the list with the result. When
 * the result is empty, the empty-state text is shown. A failure whose message contains A0013 opens
 * LoginActivity and closes this screen.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.TidingsPageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMessage;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息：别人对我的评论的回复，最新在前
 */
public class MessageActivity extends BaseActivity {
    /**
     * Created in init and filled only in the success callback, so initRequestVo relies on init
     * having run first.
     */
    private RecyclerArrayAdapter<TidingsPageResp.DataBean> adapter;
    private TextView tv_no_data;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void init() {
        ((AppCompatTextView) findViewById(R.id.tv_header_tv)).setText("消息");
        findViewById(R.id.widget_header_share).setVisibility(View.GONE);
        tv_no_data = findViewById(R.id.tv_no_data);
        EasyRecyclerView recyclerView = findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider in mainGrayF8 whose thickness is the one dimension; the cast truncates it to
        // whole pixels.
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8),
                (int) getResources().getDimension(R.dimen.one)));
        adapter = new RecyclerArrayAdapter<TidingsPageResp.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequestVo() {
        Map<String, String> map = new HashMap<>();
        // Only the first page of 20 is requested. dataEndTime limits the list to entries up to the
        // current local time, written as yyyy-MM-dd HH:mm:ss.
        map.put("page", "1");
        map.put("pageSize", "20");
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        new ManagerMessage(this) {
        }.excuteTidingsPage("https://api.example/api/app/v1/mine/tidingsPage", map).setiManagerMessageResult(new ManagerMessage.IManagerMessageResult() {
            @Override
            public void success(Object basicResp) {
                // clear followed by addAll replaces the rows instead of appending, so repeating
                // the request does not duplicate them. The empty check then runs on the new
                // contents.
                adapter.clear();
                adapter.addAll(((TidingsPageResp) basicResp).getData());
                tv_no_data.setVisibility(adapter.getAllData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failure(String msg) {
                // A0013 may appear anywhere in the message. Other failures leave the list
                // unchanged.
                if (msg.contains("A0013")) {
                    startActivity(new Intent(MessageActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.ll_header_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_header_back) {
            finish();
        }
    }

    /**
     * Row for one reply, inflated from item_message. It shows the replier's name, the reply text,
     * the user's own quoted comment, a relative time and the avatar.
     */
    class MessageHolder extends BaseViewHolder<TidingsPageResp.DataBean> {

        MessageHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
        }

        @Override
        public void setData(TidingsPageResp.DataBean data) {
            ((TextView) $(R.id.tv_message_name)).setText(data.getUserName() + " 回复了你");
            ((TextView) $(R.id.tv_message_content)).setText(data.getCommentData());
            ((TextView) $(R.id.tv_message_reply)).setText("我的评论：" + data.getParentCommentData());
            ((TextView) $(R.id.tv_message_time)).setText(TimeUtil.getDescriptionTimeFromTimestamp(data.getCreateTime()));
            // Concatenating with an empty string turns a null URL into the text null. default_head
            // shows while the image loads, and dontAnimate skips the fade.
            Glide.with(getContext()).load("" + data.getUserHeadImgUrl()).placeholder(R.mipmap.default_head).dontAnimate().into((ImageView) $(R.id.iv_message_header));
        }
    }
}
