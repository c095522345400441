/*
 * Shows one course unit's article page and lets the user download its audio. The unit, course and
 * expert beans come as Serializable extras on the launching Intent. init posts message -2 to the
 * handler, which fills the views, picks the download icon, loads the HTML text and fetches the
 * comments. Comment-item taps and the write-comment button also go through the handler, which
 * passes them to CommentView with a position or -1. The download button starts a download and
 * keeps its id. A receiver registered in init and unregistered in onDestroy matches that id when
 * the download finishes, shows the done icon and saves a local record.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.common.CommonCommentListAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.CommentPageResp;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.manager.ManagerCommentPage;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.alvavio.mz.famousknowledge.util.download.DownloadManagerPro;
import com.alvavio.mz.famousknowledge.util.download.ManagerDownLoad;
import com.alvavio.mz.famousknowledge.view.CommentView;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailActivity extends BaseActivity {


    @BindView(R.id.ll_header_back)
    LinearLayout ll_header_back;
    @BindView(R.id.ll_header_share)
    LinearLayout ll_header_share;
    @BindView(R.id.apptv_article_music_bg)
    AppCompatImageView apptv_article_music_bg;
    @BindView(R.id.erv_comment_item_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.appiv_article_bg)  //课程大图
    AppCompatImageView appiv_article_bg;

    @BindView(R.id.apptv_article_title)   //标题
            AppCompatTextView apptv_article_title;
    @BindView(R.id.apptv_maintitle)    //稿件主题
            AppCompatTextView apptv_maintitle;
    @BindView(R.id.apptv_subtitle1)  //订阅人数
            AppCompatTextView apptv_subtitle1;

    @BindView(R.id.apptv_subtitle2)//播放次数
            AppCompatTextView apptv_subtitle2;

    @BindView(R.id.apptv_music_maintitle) //音频主题标题
            AppCompatTextView apptv_music_maintitle;
    @BindView(R.id.apptv_music_subtitle1)// 时长
            AppCompatTextView apptv_music_subtitle1;
    @BindView(R.id.apptv_music_subtitle2) //文件大小
            AppCompatTextView apptv_music_subtitle2;
    @BindView(R.id.webview)  //内容
            WebView webView;
    @BindView(R.id.btn)  //进入课堂
            Button btn;
    @BindView(R.id.tv_comment_writetext) //写评论
            AppCompatTextView tv_comment_writetext;
    @BindView(R.id.widget_header_share) //分享
            TextView widget_header_share;

    @BindView(R.id.photo)
    CircleImageView photo;

    @BindView(R.id.btn_down)
    Button btn_down;


    //adapter
    CommonCommentListAdapter adapter = new CommonCommentListAdapter();
    /**
     * Holds the whole first comment page. CommentView gets this same list object, and the final
     * field keeps the reference stable.
     */
    final List<CommentPageResp.DataBean> list = new ArrayList<>();
    /**
     * Empty until case -2 copies the unit number in. Both the comment request and CommentView use
     * it as the target record.
     */
    String recordNo = "";
    CommentView commentView;
    OnItemChildClickListener onItemChildClickListener;

    /**
     * Case -2 reads these from the Intent. The click handler and the download callback use them
     * without null checks, so the launching Intent must supply them.
     */
    UnitAssemblePageResp.DataBean.CourseBean courseBean;
    UnitAssemblePageResp.DataBean.UnitBean unitBean;
    /** The id of the download this screen started, -1 before one. */
    private long downloadId = -1;
    UnitAssemblePageResp.DataBean.ExpertBean expert;
    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_article);
    }

    @Override
    protected void initRequestVo() {

    }

    private BroadcastReceiver receiver;

    @Override
    protected void init() {
        downloadManagerPro = new DownloadManagerPro((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));

        // The guard keeps an existing CommentView, and the comment list it holds, if init runs
        // again.
        if (commentView == null) {
            commentView = new CommentView(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Posting -2 defers view setup to a later pass of the main looper, after init returns. The
        // handler field already exists because field initializers run before init.
        handler.sendEmptyMessage(-2);
        tv_comment_writetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.sendEmptyMessage(-1);
            }
        });
        // Drops any listener left by an earlier init, so a single tap is not handled twice.
        mRecyclerView.removeOnItemTouchListener(onItemChildClickListener);
        onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item position becomes the message code. Positions are zero or more, so they
                // fall into the default branch and never collide with the negative control codes
                // -1 to -5.
                handler.sendEmptyMessage(position);
            }
        };
        mRecyclerView.addOnItemTouchListener(onItemChildClickListener);

        ll_header_share.setVisibility(View.INVISIBLE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    String path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .append(File.separator).append("rtw_mp3")
                            .append(File.separator).append("rtworld").toString();
                }


                // All filtering of completion broadcasts happens in onReceiveMsg, which checks the
                // action again, the download id and the final status.
                onReceiveMsg(intent);
            }
        };
        // The filter holds only ACTION_DOWNLOAD_COMPLETE. The matching unregister is in onDestroy.
        registerBroadcast(receiver);

    }


    private void registerBroadcast(BroadcastReceiver receiver){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver,intentFilter);
    }



    /**
     * Requests the first page of type-1 comments for recordNo: at most ten entries, cut off at the
     * current time. On success the page replaces the contents of list.
     */
    private void getCommentListData() {
        Map<String, String> map = new HashMap<>();
        map.put("recordNo", recordNo);
        map.put("page", "1");
        map.put("pageSize", "10");
        map.put("commentType", "1");
        map.put("dataEndTime", TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        ManagerCommentPage managerCommentPage = new ManagerCommentPage(this) {
            @Override
            public void success(CommentPageResp resp) {
                list.clear();
                list.addAll(resp.getData());
                int size = list.size();
                // Caps the preview at three. Seven comments give subList(0, 3); two give
                // subList(0, 2); none gives an empty view.
                if (size >= 3) {
                    size = 3;
                } else {
                    size = list.size();
                }
                List<CommentPageResp.DataBean> listNew = list.subList(0, size);
                // CommentView receives the full list, while the adapter shows at most three. It
                // gets it even when empty, so the first comment has a list to go into.
                commentView.setCommentList(ArticleDetailActivity.this.list).setCommentAdapter(adapter);
                // An empty page leaves the adapter unchanged.
                if (listNew.size() <= 0) {
                    return;
                }
                adapter.setNewData(listNew);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failure(String msg) {

            }
        };
        managerCommentPage.excute("https://api.example/api/app/v1/comment/commentPage" ,map);
    }

    public void onReceiveMsg(Intent intent) {
        long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Only the successful completion of this screen's own download counts.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE) && completedDownloadId == downloadId
                && ManagerDownLoad.getManager().getBytesAndStatus(completedDownloadId)[2] == DownloadManager.STATUS_SUCCESSFUL){
            // The record saved below points at the rtw_mp3 folder inside the public Music
            // directory, with a trailing separator.
            String path = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath())
                    .append(File.separator).append("rtw_mp3").append(File.separator).toString();
             // Message -3 stops the spinner and shows the downloaded icon before the record is
             // saved.
             handler.sendEmptyMessage(-3);
            ManagerDownLoad.getManager().save(unitBean,courseBean,path,completedDownloadId);
            Log.e("CompleteReceiver", "下载id：" + completedDownloadId+"-------下载路径：" + path);
        }

    }

    /**
     * Created on the thread that builds the activity, so every code runs on the main thread, one
     * at a time. -5 shows the spinner, -4 shows not downloaded, -3 shows downloaded, -2 sets up
     * the page, -1 writes a new comment, and a code of zero or more is a tapped comment position.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case -5:
                    // operatingAnim is assigned in case -2, which init posts before the user can
                    // press the download button that sends -5.
                    btn_down.startAnimation(operatingAnim);
                    btn_down.setBackground(getResources().getDrawable(R.mipmap.loading));
                    break;
                case -4:
                    btn_down.setBackground(getResources().getDrawable(R.mipmap.rg));
                    break;
                case -3:
                    btn_down.clearAnimation();
                    btn_down.setBackground(getResources().getDrawable(R.mipmap.right));
                    break;
                case -2:
                    unitBean = (UnitAssemblePageResp.DataBean.UnitBean) getIntent().getSerializableExtra("unitBean");       //单元对象
                    courseBean = (UnitAssemblePageResp.DataBean.CourseBean) getIntent().getSerializableExtra("courseBean"); //课程对象
                    expert = (UnitAssemblePageResp.DataBean.ExpertBean) getIntent().getSerializableExtra("expert");       //专家对象
                    recordNo = unitBean.getNo();
                    String url = courseBean.getMainImgUrl();
                    Glide.with(ArticleDetailActivity.this).load(url).centerCrop().dontAnimate().into(appiv_article_bg);            //课程大图
                    Glide.with(getBaseContext()).load(unitBean.getHeadImgUrl() + "").dontAnimate().into(photo);     //老师大图
                    apptv_article_title.setText(unitBean.getUnitTitle() + "");  //标题
                    apptv_maintitle.setText(unitBean.getUnitTitle() + ""); //稿件主题
                    apptv_subtitle1.setText((courseBean.getSubscribeNum()) + "人订阅");//订阅人数
                    apptv_subtitle2.setText((courseBean.getVisitNum()) + "次播放");  //播放次数
                    btn.setText("进入课堂");
                    // The first icon follows XmPlayerManager: suspend while it is playing,
                    // continueplay otherwise.
                    if (XmPlayerManager.getInstance(ArticleDetailActivity.this).isPlaying()) {
                        apptv_article_music_bg.setBackground(getDrawable(R.mipmap.suspend));

                    } else {
                        apptv_article_music_bg.setBackground(getDrawable(R.mipmap.continueplay));
                    }

                    // A linear interpolator gives the spinner a constant rotation speed instead of
                    // the default ease in and out.
                    operatingAnim = AnimationUtils.loadAnimation(ArticleDetailActivity.this, R.anim.rotate);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    // A non-null result means a local copy of this unit is already recorded, so
                    // the page opens on the done icon (-3). Otherwise it opens on the download
                    // icon (-4).
                    if (ManagerDownLoad.getManager().compareToLocalIsExist(unitBean.getNo()+"") != null) {
                       handler.sendEmptyMessage(-3);
                    }else {
                        handler.sendEmptyMessage(-4);
                    }
                    apptv_music_maintitle.setText(unitBean.getUnitTitle() + "");
                    apptv_music_subtitle1.setText(TimeUtil.getDurationTime(unitBean.getDuration()) + "");
                    apptv_music_subtitle2.setText(unitBean.getFileSize() + "M");
                    String data = unitBean.getTextInfo();                                                       //内容
                    // The text is passed as an HTML string with no base URL and UTF-8 encoding.
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);
                    // Scales page text to 70 percent of the default size.
                    webView.getSettings().setTextZoom(70);
                    // Runs only after recordNo is set above, because the request and CommentView
                    // both use it.
                    getCommentListData();
                    break;
                case -1:
                    commentView.setInputSend(-1, recordNo);
                    break;
                default:
                    commentView.setInputSend(msg.what, recordNo);
                    break;
            }

        }
    };

    Animation operatingAnim ;
    private DownloadManagerPro downloadManagerPro;
    @OnClick({R.id.apptv_article_music_bg,
             R.id.btn,
            R.id.ll_header_back, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.btn_down:
                // Checks the local record before starting anything, so an existing download only
                // shows a toast and keeps its icon.
                String fileNo = unitBean.getNo();
                if (ManagerDownLoad.getManager().compareToLocalIsExist(fileNo+"") != null) {
                    Toast.makeText(this, "已下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The spinner starts before the download is queued. The returned id is stored so
                // onReceiveMsg can recognise the finish.
                handler.sendEmptyMessage(-5);
                String url = unitBean.getFileUrl();
                downloadId = ManagerDownLoad.getManager().downLoadMp3(url);
                break;
            case R.id.btn:
                String no = unitBean.getNo();
                Intent intent = new Intent(ArticleDetailActivity.this, DetailActivity.class);
                // Appending an empty string sends the text "null" when the unit has no number.
                intent.putExtra("unitNo", no + "");
                startActivity(intent);
                break;
            case R.id.apptv_article_music_bg:
                MusicPlayer musicPlayer = MusicPlayer.getInstance();
                // Toggles the shared MusicPlayer and swaps the icon to match: continueplay after a
                // pause, suspend before playing.
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                    apptv_article_music_bg.setBackground(getDrawable(R.mipmap.continueplay));
                } else {
                    apptv_article_music_bg.setBackground(getDrawable(R.mipmap.suspend));
                    musicPlayer.play();
                }
                break;
        }
    }


    @Override
    protected void setListeners() {

    }


    @Override
    protected void onDestroy() {
        // The receiver is null only if init never ran. It is unregistered before super.onDestroy
        // so it cannot fire into a finished activity.
        if(receiver !=null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
