/*
 * Binds one lecture row of a classify list: a course header with a subscribe toggle, an expert
 * card with a follow toggle, the unit's HTML body in a WebView, a grid of related courses and the
 * first comments. convert stores the row's unit and expert numbers in fields. The follow,
 * subscribe and comment handlers read those fields, and the status fields, when they are clicked
 * rather than when they are created. Each successful server call flips a status field and its
 * button label. getCommentListData fetches page one of comments keyed by recordNo, so it relies on
 * convert having set that field first. Comment taps go through inputSend and a Handler message to
 * CommentView.setInputSend.
 */
package com.alvavio.mz.famousknowledge.provider.classifyprovider;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.LearnedAlreadyAndLearnedOthersAdapter;
import com.alvavio.mz.famousknowledge.adapter.common.CommonCommentListAdapter;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerCommentPage;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.ui.ArticleDetailActivity;
import com.alvavio.mz.famousknowledge.ui.DKDetailActivity;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.ui.LoginActivity;
import com.alvavio.mz.famousknowledge.ui.MusicPlayerActivity;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.view.CommentView;
import com.alvavio.mz.famousknowledge.view.SpaceItemDecoration;
import com.alvavio.mz.rtsjlibrary.http.AppManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSubjectProvider extends BaseItemProvider<UnitAssemblePageResp.DataBean, BaseViewHolder> {

    /**
     * Unit number of the row last bound by convert. It keys both the comment fetch and comment
     * sending, and stays empty until a convert call gets past the try block.
     */
    String recordNo="";
    String dkNo;
    /**
     * Zero means not subscribed; any other value is shown as subscribed. After a successful toggle
     * it is set to 0 or 1.
     */
    int subscribeStatus;
    /**
     * Same rule as subscribeStatus, but for following the expert: zero means not followed, and a
     * successful toggle sets it to 0 or 1.
     */
    int attentionstate;
    /**
     * Created lazily on the first convert, so one CommentView serves every row this provider
     * binds.
     */
    CommentView commentView;
    ManagerUserOpt managerUserOpt =new ManagerUserOpt(mContext) {};
    /**
     * Holds the whole first page of comments, while the adapter below is given at most three of
     * them.
     */
    final List<CommentPageResp.DataBean> list= new ArrayList<>();
    CommonCommentListAdapter adapter = new CommonCommentListAdapter();
    /**
     * Kept in a field so the listener from an earlier bind can be removed before a new one is
     * attached.
     */
    OnItemChildClickListener onItemChildClickListener;
    LearnedAlreadyAndLearnedOthersAdapter learnedAlreadyAndLearnedOthersAdapter;
    /**
     * A single instance, so the remove-then-add in convert always leaves exactly one spacing
     * decoration on the grid.
     */
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_classify_introduction_item0;
    }

    @Override
    public void convert(final BaseViewHolder helper, final UnitAssemblePageResp.DataBean data, int position) {

        //讲座专有
        if (data == null) return;
        // A row without a unit or expert throws here, and the catch returns, leaving that row
        // unbound.
        try {
            recordNo = data.getUnit().getNo();
            dkNo =  data.getExpert().getNo();
        } catch (Exception e) {
            return;
         }

         // Only the first bind creates the view; later binds reuse it.
         if (commentView == null) {
            commentView = new CommentView(mContext);
        }
        subscribeStatus = data.getCourse().getSubscribeStatus();
        if (subscribeStatus == 0) {
            helper.setText(R.id.btn, "订阅");
        } else {
            helper.setText(R.id.btn, "已订阅");
        }

        //大咖
        LinearLayout view = helper.getView(R.id.include_music_dk_item);
        // Opens the expert's detail screen, reading dkNo at click time.
        view.findViewById(R.id.ll_music_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DKDetailActivity.class);
                intent.putExtra("no", dkNo + "");
                mContext.startActivity(intent);
            }
        });
        ((AppCompatTextView) view.findViewById(R.id.apptv_maintitle)).setText(data.getExpert().getExpertName() + "");
        ((AppCompatTextView) view.findViewById(R.id.apptv_subtitle1)).setText("已被" + data.getExpert().getFansNum() + "人关注");
       // INVISIBLE rather than GONE keeps the second subtitle's space in the card layout.
       view.findViewById(R.id.apptv_subtitle2).setVisibility(View.INVISIBLE);

        Button btn=view.findViewById(R.id.btn);
        attentionstate = data.getExpert().getAttentionStatus();
        if (attentionstate == 0) {
            btn.setText("关注");
        } else {
            btn.setText("已关注");
        }
        Glide.with(mContext).load(data.getExpert().getHeadImgUrl()).dontAnimate().into(((CircleImageView) view.findViewById(R.id.photo)));

         /**
         * 大咖
         * 关注
         */
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and empty tokens, so either case opens
                // the login screen instead of sending the request.
                if (TextUtils.isEmpty(UserManager.getManager(mContext).getToken())) {
                    mContext.startActivity(
                            new Intent(mContext, LoginActivity.class)
                    );
                    return;
                }
                Map<String, String> map = new HashMap<>();
                //markValue=0:为取消 markValue=1:为确认
                if (attentionstate == 0) {
                    map.put("markValue", "1");
                } else {
                    map.put("markValue", "0");
                }
                // The request carries the expert number from dkNo, not the course number.
                map.put("recordNo", dkNo+"");
                map.put("recordType", "1");
                managerUserOpt.excuteAttentionMark("https://api.example/api/app/v1/opt/attentionMark", map).setiUserOpt
                        (new ManagerUserOpt.IUserOpt() {
                            @Override
                            public void success(Object object) {
                                // The flip happens only on success, so a failed call leaves the
                                // label as it was. Example: state 0 sends markValue 1, and on
                                // success the state becomes 1 and the button shows the followed
                                // label.
                                attentionstate = attentionstate == 0 ? 1 : 0;
                                btn.setText(attentionstate > 0 ? "已关注" : "关注");
                            }

                            @Override
                            public void failure(String msg) {
                            }
                        });
            }
        });

        /**
         * course
         */
        helper.getView(R.id.ll_music_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String no =  data.getCourse().getNo();
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("no", no + "");
                mContext.startActivity(intent);
            }
        });
        WebView webView=helper.getView(R.id.apptv_contentarea);
        // Loads the unit's HTML text with a null base URL, so the content has no page origin.
        webView.loadDataWithBaseURL(null, data.getUnit().getTextInfo(), "text/html", "utf-8", null);
        // Disabling the view and hiding its scrollbars makes it a display-only block inside the
        // row.
        webView.setEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // A text zoom of 70 renders the HTML text at 70 percent of its default size.
        webView.getSettings().setTextZoom(70);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
         Glide.with(mContext).load(data.getUnit().getHeadImgUrl()).dontAnimate().into(((CircleImageView) helper.getView(R.id.photo)));
         helper.setText(R.id.apptv_maintitle, data.getCourse().getCourseTitle() + "");
        helper.setText(R.id.apptv_subtitle1, data.getCourse().getSubscribeNum() + "人订阅");
        helper.setText(R.id.apptv_subtitle2, data.getCourse().getVisitNum() + "次播放");
        // Only the date part of the unit's creation time is shown.
        helper.setText(R.id.actv_introduction_time, "" + TimeUtil.getFormatTimeFromTimestamp(data.getUnit().getCreateTime(), "yyyy-MM-dd"));
        /**
         * 订阅课程
         */
        helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(UserManager.getManager(mContext).getToken())) {
                    mContext.startActivity(
                            new Intent(mContext, LoginActivity.class)
                    );
                    return;
                }
                Map<String, String> map = new HashMap<>();
                //markValue=0:为取消 markValue=1:为确认
                if (subscribeStatus == 0) {
                    map.put("markValue", "1");
                } else {
                    map.put("markValue", "0");
                }
                map.put("recordNo", data.getCourse().getNo() + "");
                map.put("recordType", "1");
                managerUserOpt.excuteSubscribeMark("https://api.example/api/app/v1/opt/subscribeMark", map).setiUserOpt
                        (new ManagerUserOpt.IUserOpt() {
                            @Override
                            public void success(Object object) {
                                // As with following, the state and label change only after the
                                // server reports success.
                                if (subscribeStatus == 0) {
                                    subscribeStatus = 1;
                                    helper.setText(R.id.btn, "已订阅");
                                } else {
                                    subscribeStatus = 0;
                                    helper.setText(R.id.btn, "订阅");
                                }
                            }

                            @Override
                            public void failure(String msg) {
                            }
                        });
            }
        });
        /**
         *   讲座推荐详情
         */
         helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The unit, course and expert beans are passed whole as extras, so the article
                // screen needs no extra lookup.
                intent.putExtra("unitBean", data.getUnit());
                intent.putExtra("courseBean", data.getCourse());
                intent.putExtra("expert", data.getExpert());
                mContext.startActivity(intent);
            }
        });

        /**
         * 已学会 和已学会人还学
         */
        EasyRecyclerView recyclerView = helper.getView(R.id.item_list);
         GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // one spacing for the list, however often the row is bound
        recyclerView.removeItemDecoration(spaceItemDecoration);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
         // Each bind builds a fresh adapter, filled from the row's related courses in list order.
         learnedAlreadyAndLearnedOthersAdapter = new LearnedAlreadyAndLearnedOthersAdapter(mContext);
        learnedAlreadyAndLearnedOthersAdapter.addAll(data.getRelatedCourse());
        learnedAlreadyAndLearnedOthersAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes getRelatedCourse directly, which matches because addAll kept
                // the same order.
                String no =   data.getRelatedCourse().get(position).getNo();
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("no", no);
                mContext.startActivity(intent);
                // After the course detail screen is started, any open MusicPlayerActivity is
                // finished.
                AppManager.getAppManager().finishActivity(MusicPlayerActivity.class);
            }
        });
        recyclerView.setAdapter(learnedAlreadyAndLearnedOthersAdapter);


        /**
         * 评论
         */
         getCommentListData();
        RecyclerView erv_comment_item_list = helper.getView(R.id.erv_comment_item_list);
        erv_comment_item_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        erv_comment_item_list.setAdapter(adapter);
        helper.getView(R.id.tv_comment_writetext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 marks a tap on the write-comment field rather than on a listed comment.
                inputSend(-1);
            }
        });
        //点击评论条目
        erv_comment_item_list.removeOnItemTouchListener(onItemChildClickListener);
        onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                inputSend(position);
            }
        };
        erv_comment_item_list.addOnItemTouchListener(onItemChildClickListener);

    }

    /**
     * 获取评论数据
     */
    private void getCommentListData() {
        // Asks for the newest page: page 1 with 10 items, commentType 1, and dataEndTime set to
        // now as the upper time bound.
        Map<String, String> map = new HashMap<>();
        map.put("recordNo", recordNo);
        map.put("page", 1+"");
        map.put("pageSize", 10+"");
        map.put("commentType", 1+"");
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
         new ManagerCommentPage(mContext) {
            @Override
            public void success(CommentPageResp obj) {
                 // The list is cleared first, so a repeated fetch replaces the old comments
                 // instead of appending to them.
                 list.clear();
                list.addAll(obj.getData());
                // Caps the preview at three. For example, 7 comments show 3, and 2 comments show
                // both.
                int dataSize = list.size() < 3 ? list.size() : 3;
                // subList is a view backed by list, so the adapter shows the first entries of the
                // same list object.
                adapter.setNewData(list.subList(0, dataSize));
                adapter.notifyDataSetChanged();
                // CommentView receives the full page and the same adapter, so input handled there
                // can update the comments shown in the row.
                commentView.setCommentList(list).setCommentAdapter(adapter);
             }

            @Override
            public void failure(String msg) {

            }
        }.excute("https://api.example/api/app/v1/comment/commentPage", map);
    }

    public void inputSend( int position) {
         // The login check reads the token through getTokenFromDB, while the follow and subscribe
         // clicks use getToken.
         if (TextUtils.isEmpty(UserManager.getManager(mContext).getTokenFromDB())) {
            mContext.startActivity(
                    new Intent(mContext, LoginActivity.class)
            );
        } else {
            // The position travels as msg.what, so -1 and comment indexes both fit in the message
            // without extra fields.
            handler.sendEmptyMessage(position);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both branches pass msg.what and recordNo to CommentView, with -1 for the write field
            // and an index for a tapped comment.
            if (msg.what != -1) {
                commentView.setInputSend(msg.what, recordNo);
            } else {
                commentView.setInputSend(-1, recordNo);
            }
        }
    };



}
