/*
 * Shows the detail screen for one record as a single list. The header holds the article body and
 * author info, the rows are related articles, and the footer holds up to three comments plus an
 * entry for writing one. initRequestVo reads the record number and comment type from the intent
 * and requests the detail; that response builds the header and footer, and building the footer
 * requests the comments. Clicks on a comment row and on the write button both go through a Handler
 * to commentView.setInputSend, passing a row position or -1.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.common.CommonCommentListAdapter;
import com.alvavio.mz.famousknowledge.adapter.common.CommonDetailAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.ArticleDetailResp;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerArticleDetail;
import com.alvavio.mz.famousknowledge.manager.ManagerCommentPage;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.CommentView;
import com.alvavio.mz.famousknowledge.view.NormalDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用的详情文本 (包含评论区)
 */
public class CommonDetailActivity extends BaseActivity {

    @BindView(R.id.item_list)
    EasyRecyclerView mRecyclerView;
    /**
     * The record number is sent as "no" for the detail request and as "recordNo" for the comment
     * request.
     */
    String no;
    String commentType;
    CommonDetailAdapter commonDetailAdapter;

    /**
     * Holds the whole first page of comments; the footer adapter shows only its first entries, and
     * commentView receives the full list.
     */
    final List<CommentPageResp.DataBean> list = new ArrayList<>();
    CommentView commentView;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.widget_common_recyclerview);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Row dividers use the mainGrayF8 color, with a height taken from the "one" dimension
        // resource.
        mRecyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(this, R.color.mainGrayF8),
                (int) getResources().getDimension(R.dimen.one)));
        commonDetailAdapter = new CommonDetailAdapter();
        mRecyclerView.setAdapter(commonDetailAdapter);
    }

    @Override
    protected void initRequestVo() {
        // Both values come from the bundle stored under the extra "no". String.valueOf turns a
        // missing key into the text "null", so that text would then be sent in the requests.
        no = String.valueOf(getIntent().getBundleExtra("no").get("no"));
        commentType = String.valueOf(getIntent().getBundleExtra("no").get("commentType"));
        getArticleDetailData();
    }

    /**
     * 获取文章详情数据
     */
    public void getArticleDetailData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("no", no);
        new ManagerArticleDetail(this) {
            @Override
            public void success(ArticleDetailResp o) {
                // Each successful response adds another header and footer, so calling
                // getArticleDetailData a second time would stack a second pair.
                commonDetailAdapter.addHeaderView(addHeaderData(o.getData().getArticleDetail()));
                // Building the footer also starts the comment request, so comments are requested
                // only after the article detail has arrived.
                commonDetailAdapter.addFooterView(addFooterData());
                commonDetailAdapter.setNewData(o.getData().getRelatedArticle());
                commonDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String message) {
            }
        }.excute("https://api.knowledge.example/api/app/v1/article/detail", parms);
    }

    // 添加相关评论
    final CommonCommentListAdapter adapter = new CommonCommentListAdapter();

    public View addFooterData() {
        // commentView is created here and is read by both the comment callback and the handler, so
        // both rely on this line having run.
        commentView = new CommentView(this).setCommentType(commentType);

        View view = LayoutInflater.from(this).inflate(R.layout.include_comment, null);
        getCommentListData();
        // 填充评论View
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.erv_comment_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommonDetailActivity.this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tv_comment_writetext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the write button, as opposed to a comment row position.
                handler.sendEmptyMessage(-1);
            }
        });

        recyclerView.removeOnItemTouchListener(onItemChildClickListener);
        onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's position becomes msg.what; for example, tapping the third
                // comment sends 2, which leads to setInputSend(2, no).
                handler.sendEmptyMessage(position);
            }
        };
        recyclerView.addOnItemTouchListener(onItemChildClickListener);
        return view;
    }

    private void getCommentListData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("recordNo", no);
        // Asks for the first page of ten comments, which the callback trims to three for display.
        parms.put("page", "1");
        parms.put("pageSize", "10");
        parms.put("commentType", commentType);
        // dataEndTime sends the current time in the given pattern, limiting the page to comments
        // up to that moment.
        parms.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        new ManagerCommentPage(this) {
            @Override
            public void success(CommentPageResp o) {
                list.clear();
                list.addAll(o.getData());
                // Caps the shown rows at three: with 7 comments size is 3 and rows 0 to 2 appear;
                // with 2 comments both appear.
                int size = list.size() < 3 ? list.size() : 3;
                // subList gives the adapter a view of the first size entries of list, not a
                // separate copy.
                adapter.setNewData(list.subList(0, size));
                adapter.notifyDataSetChanged();
                // commentView receives the full page rather than the three rows shown, together
                // with the footer's adapter.
                commentView.setCommentList(list).setCommentAdapter(adapter);
            }

            @Override
            public void failure(String message) {

            }
        }.excute("https://api.knowledge.example/api/app/v1/comment/commentPage", parms);
    }


    OnItemChildClickListener onItemChildClickListener;
    /**
     * A Handler built without a Looper attaches to the thread that creates it; field initialisers
     * run while the activity is constructed, which happens on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -1 comes from the write button and any other value is a comment row position; both
            // branches pass that value on as the first argument of setInputSend.
            if (msg.what != -1) {
                commentView.setInputSend(msg.what, no);
            } else {
                commentView.setInputSend(-1, no);
            }
        }
    };

    // 添加文章详情数据
    public View addHeaderData(ArticleDetailResp.DataBean.ArticleDetailBean o) {
        // The layout is inflated with no parent, so the header's own layout parameters depend on
        // the adapter it is added to.
        View articleDetailView = LayoutInflater.from(this).inflate(R.layout.include_common_detail, null);

        ImageView ivDkHeader;
        TextView tvDkName, tvDkAlreadyfollow, tvDkFollow;
        // 专家信息(达人)
        ivDkHeader = (ImageView) articleDetailView.findViewById(R.id.iv_dk_header);
        tvDkName = (TextView) articleDetailView.findViewById(R.id.tv_dk_name);
        tvDkAlreadyfollow = (TextView) articleDetailView.findViewById(R.id.tv_dk_alreadyfollow);
        tvDkFollow = (TextView) articleDetailView.findViewById(R.id.tv_dk_follow);


        WebView article_detail_webview = (WebView) articleDetailView.findViewById(R.id.webview);
        // Wraps the article HTML in a page with a viewport meta tag and a rule that stretches
        // every image to full width; the base URL and history URL are both null.
        article_detail_webview.loadDataWithBaseURL(null,
                "<html> \n" +
                        "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=0;\" name=\"viewport\"/>\n" +
                        "<head> \n" +
                        "<style type=\"text/css\"> \n" +
                        "img{width:100%}" +
                        "</style> \n" +
                        "</head> \n" +
                        "<body>" + o.getArticleData() + "</body></html>",
                "text/html", "utf-8", null);

        // 文字缩放为70%
        article_detail_webview.getSettings().setTextZoom(70);
        // 允许JS执行
        article_detail_webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebChromeClient is set on the article view.
        article_detail_webview.setWebChromeClient(new WebChromeClient());
        /* 底部数据公式*/
        AppCompatTextView detailPraiseNum, detailCommentNum, detailForwardNum, detailCollectNum;
        detailPraiseNum = (AppCompatTextView) articleDetailView.findViewById(R.id.item_praiseNum);
        detailCommentNum = (AppCompatTextView) articleDetailView.findViewById(R.id.item_commentNum);
        detailForwardNum = (AppCompatTextView) articleDetailView.findViewById(R.id.item_forwardNum);
        detailCollectNum = (AppCompatTextView) articleDetailView.findViewById(R.id.item_collectNum);

        // Concatenating with "" turns each count into its text form for setText.
        detailPraiseNum.setText(o.getPraiseNum() + "");
        detailCommentNum.setText(o.getCommentNum() + "");
        detailForwardNum.setText(o.getForwardNum() + "");
        detailCollectNum.setText(o.getCollectNum() + "");
        // =======================数据公式 end

        /* 专家头像， 信息 (文章)*/
        ImageView articleViewIvHeader;
        TextView articleViewTvName, articleViewTvTime, articleViewTvFollow;
        articleViewIvHeader = (ImageView) articleDetailView.findViewById(R.id.iv_header);
        articleViewTvName = (TextView) articleDetailView.findViewById(R.id.tv_name);
        articleViewTvTime = (TextView) articleDetailView.findViewById(R.id.tv_time);
        articleViewTvFollow = (TextView) articleDetailView.findViewById(R.id.tv_follow);

        // The author name fills both the expert block and the article block.
        tvDkName.setText(o.getAuthorName());
        // The creation timestamp is shown as a date only, in the yyyy-MM-dd pattern.
        articleViewTvTime.setText(TimeUtil.getFormatTimeFromTimestamp(o.getCreateTime(), "yyyy-MM-dd"));
        articleViewTvName.setText(o.getAuthorName());
        // =======================专家头像， 信息 (文章) end

        /* 达人信息*/
        tvDkAlreadyfollow.setText(o.getFansNum() + "");

        // Both avatars load a local drawable rather than an image from the response.
        Glide.with(this).load(R.drawable.xgj_load).into(ivDkHeader);
        Glide.with(this).load(R.drawable.xgj_load).into(articleViewIvHeader);
        // =======================专家信息

        return articleDetailView;
    }
}
