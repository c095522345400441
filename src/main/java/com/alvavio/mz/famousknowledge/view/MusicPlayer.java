/*
 * Wraps the Ximalaya XmPlayerManager in one shared instance. It turns course units, lessons and
 * morning-feed beans into Track lists, plays them, and mirrors player events into the app. Setup
 * has a required order: initPlayer stores the context and creates the SDK manager that the
 * playback methods call. After that the floating button is attached, and addOnConnectedListerner
 * and addRTPlayerStatusListener register their callbacks. On each sound switch, the registered SDK
 * listener updates the button cover through Glide, the static MUSIC_ID and MUSIC_POSITION, the
 * SharedPreferences keys, the play-history manager and a broadcast. It then forwards the event to
 * the RTIXmPlayerStatusListener given to addRTPlayerStatusListener.
 */
package com.alvavio.mz.famousknowledge.view;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cpacm.FloatingMusicButton;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.alvavio.mz.famousknowledge.been.resp.UnitAssemblePageResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.LessionBeen;
import com.alvavio.mz.famousknowledge.db.MusicRecordsBean;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayListRecords;
import com.alvavio.mz.famousknowledge.reciver.CustomBroadCastManager;
import com.alvavio.mz.famousknowledge.ui.MainActivity;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.util.TimeUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmDataCallback;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音乐播放器
 */

public class MusicPlayer {
    /**
     * Lazily created by getInstance. It and the static fields below are shared by every caller of
     * this class.
     */
    private static MusicPlayer musicPlayer;
    public static boolean PLAYER_STATE = false;
    /**
     * 任务指令
     */
    public static int TASK_INSTRUCTION = 0;
    /**
     * 播放状态
     */
    public static int PLAY_STATE = 1;
    /**
     * 记录音乐ID
     */
    public static String MUSIC_ID = "";
    /**
     * 记录专辑ID
     */
    public static String COLLECTION_ID = "";
    /**
     * 记录播放位置
     */
    public static int MUSIC_POSITION = 0;
    /**
     * 记录播放列表
     */
    public List<Track> trackList;
    public UnitAssemblePageResp unitAssemblePageResp;

    /**
     * 浮动音乐播放按钮
     */
    private static FloatingMusicButton floatingMusicButton;

    /**
     * Set only by initPlayer. SharedPreferences access and Glide loads read it, so
     * builderFloatingMusicButton, the listeners and the converters need initPlayer to have run
     * first.
     */
    private Context mContext;

    /**
     * Held only for callers through its getter and setter. addRTPlayerStatusListener forwards
     * events to its own argument, not to this field.
     */
    private RTIXmPlayerStatusListener rtiXmPlayerStatusListener;

    public long countDown = 0L;

    public UnitAssemblePageResp getUnitAssemblePageResp() {
        return unitAssemblePageResp;
    }

    public void setUnitAssemblePageResp(UnitAssemblePageResp unitAssemblePageResp) {
        this.unitAssemblePageResp = unitAssemblePageResp;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    public RTIXmPlayerStatusListener getRtiXmPlayerStatusListener() {
        return rtiXmPlayerStatusListener;
    }

    public void setRtiXmPlayerStatusListener(RTIXmPlayerStatusListener rtiXmPlayerStatusListener) {
        this.rtiXmPlayerStatusListener = rtiXmPlayerStatusListener;
    }

    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    /**
     * 当下播放的音频信息
     */
    private Track track;
    /**
     * Read when the floating button is tapped, so it must be set before the first tap or the click
     * handler has nothing to call.
     */
    public MusicPlayerInter musicPlayerInter;

    public void setMusicPlayerInter(MusicPlayerInter musicPlayerInter) {
        this.musicPlayerInter = musicPlayerInter;
    }

    /**
     * Created in initPlayer. The playback methods below delegate to it directly and do not check
     * it for null.
     */
    private XmPlayerManager xmPlayerManager;

    /**
     * The single SDK listener this wrapper keeps registered. addRTPlayerStatusListener removes the
     * old one before building and registering a new one.
     */
    private IXmPlayerStatusListener xmPlayerStatusListener;

    /**
     * 保存的key值
     */
    public static final String LAST_PALY_NO="LAST_PALY_NO";
    /**
     * LAST_PALY_NO holds the last item number, or a collection id from the three-argument
     * playList. LAST_PALY_IMG holds the last cover URL and LAST_PALY_POSITION the last list index.
     */
    public static final String LAST_PALY_IMG="LAST_PALY_IMG";
    public static final String LAST_PALY_POSITION="LAST_PALY_POSITION";

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static MusicPlayer getInstance() {
        if (musicPlayer == null) {
            synchronized (MusicPlayer.class) {
                if (musicPlayer == null) {
                    musicPlayer = new MusicPlayer();
                }
            }
        }
        return musicPlayer;
    }

    /**
     * 关联悬浮按钮
     */
    public MusicPlayer builderFloatingMusicButton(FloatingMusicButton floatingMusicButton) {
        // The button is stored in a static field, so the most recently attached button is the one
        // every later callback and the Glide target update. An empty saved cover URL means nothing
        // has been played yet, so the button stays hidden until onPlayStart shows it.
        this.floatingMusicButton = floatingMusicButton;
        //没有播放记录时不显示
        if (TextUtils.isEmpty(SharedPrefUtil.getString(mContext,LAST_PALY_IMG,""))){
            this.floatingMusicButton.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 设置是否旋转
     */
    public MusicPlayer setFloatingMusicButtonExtraFab(boolean extraFab) {
        // Reads the button field directly, so builderFloatingMusicButton must be called first.
        this.floatingMusicButton.rotate(extraFab);
        return this;
    }

    /**
     * 设置背景
     *
     * @param drawable
     */
    public MusicPlayer setFloatingMusicButtonBackGound(Drawable drawable) {
        this.floatingMusicButton.setCoverDrawable(drawable);
        return this;
    }

    /**
     * Glide target that puts each loaded cover image onto the floating button. onSoundSwitch loads
     * into it on every switch.
     */
    private SimpleTarget target = new SimpleTarget<Drawable>() {

        @Override
        public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
            floatingMusicButton.setCoverDrawable(resource);
        }
    };

    /**
     * 设置点击监听
     */
    public MusicPlayer setFloatingMusicButtonClickListen() {

        this.floatingMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interface is looked up at click time, so setMusicPlayerInter may be called
                // after this listener is installed, as long as it comes before the first tap.
                musicPlayerInter.onFloatingMusicButtonClickListen();
            }
        });
        return this;
    }

    public interface MusicPlayerInter {
        void onFloatingMusicButtonClickListen();
    }

    /**
     * 添加连接监听，连接后移除该监听
     *
     * @param context
     * @param controlMusicPlayerCallBack
     */
    public MusicPlayer addOnConnectedListerner(Context context, final ControlMusicPlayerCallBack controlMusicPlayerCallBack) {
        // The listener removes itself on its first onConnected, so each call runs the setup and
        // the callback once. It restores the saved play mode (2, list loop, when nothing is
        // saved), turns on breakpoint resume and only then tells the caller. xmPlayerManager must
        // already exist, so initPlayer comes first.
        xmPlayerManager.addOnConnectedListerner(new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                //移除连接监听
                xmPlayerManager.removeOnConnectedListerner(this);
                // 设置播放顺序：保存的模式，未保存时为列表循环
                setPlayMode(SharedPrefUtil.getInt(mContext, "PLAY_MODEL", 2));
                xmPlayerManager.setBreakpointResume(true);//断点播放
                controlMusicPlayerCallBack.onConnected();
            }
        });
        return this;
    }

    public interface ControlMusicPlayerCallBack {
        void onConnected();
    }

    public interface RTIXmPlayerStatusListener {
        void onPlayStart();

        void onBufferingStart();

        void onBufferingStop();

        void onBufferProgress(int percent);

        void onPlayProgress(int currPos, int duration);

        void onSoundSwitch(PlayableModel curModel);

        void onSoundPrepared();
    }

    /**
     * 添加播放监听器，去除上一次的播放监听
     *
     * @param rtiXmPlayerStatusListener
     */
    public MusicPlayer addRTPlayerStatusListener(final RTIXmPlayerStatusListener rtiXmPlayerStatusListener) {
        // Unregisters the previous wrapper so only one forwards events. Every forwarding callback
        // calls the given listener without a null check, so it must not be null.
        removePlayerStatusListener();
        xmPlayerStatusListener = new IXmPlayerStatusListener() {
            @Override
            public void onPlayStart() {
                // Shows the button even when builderFloatingMusicButton hid it for lack of play
                // history. It broadcasts the current sound before notifying the caller.
                floatingMusicButton.setVisibility(View.VISIBLE);
                CustomBroadCastManager.getCustomBroadCastManager().sendMusicStartPlay(mContext,xmPlayerManager.getCurrSound());
                rtiXmPlayerStatusListener.onPlayStart();
            }

            // onPlayPause, onPlayStop and onSoundPlayComplete do nothing, and onError returns
            // false without forwarding. The caller never hears of these events.
            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onSoundPlayComplete() {
                // the play mode decides what plays next
            }

            @Override
            public void onSoundPrepared() {
                rtiXmPlayerStatusListener.onSoundPrepared();
            }

            @Override
            public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
                //记录当前的播放索引
                int curIndex = xmPlayerManager.getCurrentIndex();
                // Only a Track supplies an item number and a collection id. For Schedule and
                // Radio, id and the local COLLECTION_ID stay empty, and for any other model type
                // img stays null.
                if (curModel != null) {
                    String biaoti = null;
                    String img = null;
                    String id = "";
                    // This local shadows the static COLLECTION_ID, so the static field is not
                    // updated on a switch.
                    String COLLECTION_ID = "";
                    if (curModel instanceof Track) {
                        // Kept in the track field so getTrack returns the last Track switched to.
                        // Schedule and Radio switches leave it as it was.
                        track = (Track) curModel;
                        biaoti = track.getTrackTitle();
                        img = track.getCoverUrlLarge();
                        // The converters below put the item number in downloadUrl and the course
                        // number in radioName, so these lines read them back. Appending "" turns a
                        // null number into the text "null".
                        id = track.getDownloadUrl()+"";
                        COLLECTION_ID = track.getRadioName();
                    } else if (curModel instanceof Schedule) {
                        Schedule schedule = (Schedule) curModel;
                        biaoti = schedule.getRelatedProgram().getProgramName();
                        img = schedule.getRelatedProgram().getBackPicUrl();
                    } else if (curModel instanceof Radio) {
                        Radio radio = (Radio) curModel;
                        biaoti = radio.getRadioName();
                        img = radio.getCoverUrlLarge();
                    }
                    // Appending "" means a null cover is requested as the text "null".
                    Glide.with(mContext.getApplicationContext()).load(img + "").into(target);
                    //播放id记录
                    MUSIC_ID = id;
                    //记录播放的历史
                    ManagerMusicPlayListRecords.getManager().Builder(mContext).updataLastMusicList(COLLECTION_ID, MUSIC_ID, curIndex);

                    //保存上次播放的记录
                    SharedPrefUtil.putString(mContext,LAST_PALY_NO,id);
                    SharedPrefUtil.putString(mContext,LAST_PALY_IMG,img);
                    // The index from getCurrentIndex replaces the start index that playList saved
                    // under the same key.
                    SharedPrefUtil.putInt(mContext,LAST_PALY_POSITION,curIndex);

                    //当前的位置
                    MUSIC_POSITION = curIndex;

                    //发送广播
                    CustomBroadCastManager.getCustomBroadCastManager().send(mContext, curModel);
                    // The caller is notified last, after the history, preferences and broadcast
                    // are all written.
                    rtiXmPlayerStatusListener.onSoundSwitch(curModel);
                }
            }

            @Override
            public void onBufferingStart() {
                rtiXmPlayerStatusListener.onBufferingStart();
            }

            @Override
            public void onBufferingStop() {
                rtiXmPlayerStatusListener.onBufferingStop();
            }

            @Override
            public void onBufferProgress(int percent) {
                rtiXmPlayerStatusListener.onBufferProgress(percent);
            }

            @Override
            public void onPlayProgress(int currPos, int duration) {
                rtiXmPlayerStatusListener.onPlayProgress(currPos, duration);
            }

            @Override
            public boolean onError(XmPlayerException e) {
                return false;
            }
        };
        // Registered only after the wrapper is complete. removePlayerStatusListener takes it off
        // again.
        xmPlayerManager.addPlayerStatusListener(xmPlayerStatusListener);
        return this;
    }

    /**
     * 播放专辑内容
     */
    public void playList(List<Track> list, int index) {
        // Saves the start index to SharedPreferences and ConfigMZConstant before handing the list
        // to the SDK. onSoundSwitch later overwrites LAST_PALY_POSITION with the index actually
        // playing.
        SharedPrefUtil.putInt(mContext,LAST_PALY_POSITION,index);
        ConfigMZConstant.CURRENT_COURSE_LAST_POSITION=index;
        xmPlayerManager.playList(list, index);
    }

    /**
     * 播放专辑内容
     */
    public void playList(List<Track> list, int index, String collection_id) {
        // Stores collection_id under LAST_PALY_NO. On the next switch, onSoundSwitch fills that
        // key with the item number of the new sound.
        SharedPrefUtil.putString(mContext,LAST_PALY_NO,collection_id);
        SharedPrefUtil.putInt(mContext,LAST_PALY_POSITION,index);
        ConfigMZConstant.CURRENT_COURSE_LAST_POSITION=index;
        xmPlayerManager.playList(list, index);
    }

    /**
     * 删除监听
     */
    public void removePlayerStatusListener() {
        // The null check lets this run before initPlayer. If no listener was ever added,
        // xmPlayerStatusListener is still null and is passed to the SDK as it is.
        if (xmPlayerManager != null) {
            xmPlayerManager.removePlayerStatusListener(xmPlayerStatusListener);
        }
    }

    /**
     * 初始化
     */
    public MusicPlayer initPlayer(Context context) {
        //获得上下文
        this.mContext = context;
        //播放管理器
        xmPlayerManager = XmPlayerManager.getInstance(context);

        //通知--初始化下
        Notification notification = XmNotificationCreater.getInstanse(context).initNotification(context, MainActivity.class);
        // The current time, narrowed to int, is the first init argument, paired with the
        // notification built with MainActivity.class.
        xmPlayerManager.init((int) System.currentTimeMillis(), notification);

        // 设置播放列表变化监听
        xmPlayerManager.setPlayListChangeListener(new IXmDataCallback() {
            // The play-list change callbacks are empty and asBinder returns null, so list changes
            // are not acted on here.
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void onDataReady(List<Track> list, boolean isSuccess, boolean hasMore) throws RemoteException {
            }

            @Override
            public void onError(int code, String message, boolean hasMore) throws RemoteException {
            }
        });

        // 获取分类
        Map<String, String> params = new HashMap<String, String>();
        // Both callbacks ignore the category result. The permission request below casts context to
        // Activity, so initPlayer needs an Activity context or it throws ClassCastException.
        CommonRequest.getCategories(params, new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(CategoryList categoryList) {

            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // 申请sd卡写入权限
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        return this;
    }


    /**
     * 把课程单元转为播放列表
     *
     * @param unitBean 课程单元
     */
    public List<Track> setPlayListByUnit(UnitAssemblePageResp.DataBean.UnitBean unitBean) {
        // Wraps one course unit as a single-element list, filling the same Track fields the list
        // converters use.
        List<Track> trackList = new ArrayList<>();
        Track track = new Track();

        track.setKind("track");
        track.setCreatedAt(unitBean.getCreateTime());
        track.setDuration(unitBean.getDuration());//时长
        track.setPlayUrl64(unitBean.getFileUrl());
        // The data id set below hashes this title together with TimeUtil.getCurrentTime(),
        // multiplies by -1, takes Math.abs and negates the result, so it is always zero or
        // negative. For example, a hash of 5 gives -5, abs 5, id -5, and Integer.MIN_VALUE also
        // stays negative.
        track.setTrackTitle(unitBean.getUnitTitle());//播放的标题
        //给不同的音频，唯一的id
        track.setDataId(-Math.abs((track.getTrackTitle() + TimeUtil.getCurrentTime()).hashCode() * -1));
        track.setCanDownload(true);
        // downloadUrl carries the unit number, which onSoundSwitch reads back as MUSIC_ID and
        // saves as LAST_PALY_NO.
        track.setDownloadUrl(unitBean.getNo());//音频编号，辨别用的
        //设置封面图片
        track.setCoverUrlLarge(unitBean.getHeadImgUrl());
        // The size is turned into text, so a null size is stored as "null".
        track.setPlaySize64m4a(unitBean.getFileSize() + "");
        //加专辑id，用于标记音频所属的专辑
        track.setRadioName(unitBean.getCourseNo());
        trackList.add(track);
        return trackList;
    }

    /**
     * 把知道世界转播放列表
     *
     * @param data 信息流接口早安-知道世界
     * @return List
     */
    public List<Track> setPlayerWithWorldKnowListReal(List<HomeListResp.DataBean.KnewWorldMorningBean> data) {
        // Makes one Track per bean in input order, and an empty input gives an empty list. Tags
        // and intro carry the course title and abstract.
        List<Track> trackList = new ArrayList<>();
        Track track;
        for (HomeListResp.DataBean.KnewWorldMorningBean knewWorldMorningBean : data) {
            track = new Track();
            track.setKind("track");
            track.setCreatedAt(knewWorldMorningBean.getCreateTime());
            track.setDuration(knewWorldMorningBean.getDuration());//时长
            track.setPlayUrl64(knewWorldMorningBean.getFileUrl());
            track.setTrackTitle(knewWorldMorningBean.getUnitTitle());//播放的标题
            //给不同的音频，唯一的id
            track.setDataId(-Math.abs((track.getTrackTitle() + TimeUtil.getCurrentTime()).hashCode() * -1));
            track.setCanDownload(true);
            track.setDownloadUrl(knewWorldMorningBean.getNo());//音频编号，辨别用的
            //设置封面图片
            track.setCoverUrlLarge(knewWorldMorningBean.getHeadImgUrl());
            track.setPlaySize64m4a(knewWorldMorningBean.getFileSize() + "");
            //加专辑id，用于标记音频所属的专辑
            track.setRadioName(knewWorldMorningBean.getCourseNo());
            // Appending "" stores a missing course title or abstract as the text "null" rather
            // than null.
            track.setTrackTags(knewWorldMorningBean.getCourseTitle() + "");
            track.setTrackIntro(knewWorldMorningBean.getCourseAbstract() + "");
            trackList.add(track);
        }
        return trackList;
    }

    /**
     * 把每日一谈转播放列表
     *
     * @param data 信息流接口早安-每日一谈
     * @return List
     */
    public List<Track> setPlayerWithWorldEverydayListReal(List<HomeListResp.DataBean.TalkWorldEverydayBean> data) {
        // Same mapping as the morning list, applied to the everyday-talk beans, including the
        // negative data id scheme.
        List<Track> trackList = new ArrayList<>();
        Track track;
        for (HomeListResp.DataBean.TalkWorldEverydayBean talkWorldEverydayBean : data) {
            track = new Track();
            track.setKind("track");
            track.setCreatedAt(talkWorldEverydayBean.getCreateTime());
            track.setDuration(talkWorldEverydayBean.getDuration());//时长
            track.setPlayUrl64(talkWorldEverydayBean.getFileUrl());
            track.setTrackTitle(talkWorldEverydayBean.getUnitTitle());//播放的标题
            //给不同的音频，唯一的id
            track.setDataId(-Math.abs((track.getTrackTitle() + TimeUtil.getCurrentTime()).hashCode() * -1));
            track.setCanDownload(true);
            track.setDownloadUrl(talkWorldEverydayBean.getNo());//音频编号，辨别用的
            //加专辑id，用于标记音频所属的专辑
            track.setRadioName(talkWorldEverydayBean.getCourseNo());
            //设置封面图片
            track.setCoverUrlLarge(talkWorldEverydayBean.getHeadImgUrl());
            track.setPlaySize64m4a(talkWorldEverydayBean.getFileSize() + "");
            track.setTrackTags(talkWorldEverydayBean.getCourseTitle() + "");
            track.setTrackIntro(talkWorldEverydayBean.getCourseAbstract() + "");
            trackList.add(track);
        }
        return trackList;
    }

    /**
     * 把课程音频列表转为播放列表
     *
     * @param list 播放历史
     * @return List
     */
    public List<Track> setPlayerWithLessionBeenListReal(List<LessionBeen> list) {
        // Makes one Track per lesson and also records the lesson id. The lesson title doubles as
        // intro and tags.
        List<Track> trackList = new ArrayList<>();
        Track track;
        for (LessionBeen lession : list) {
            track = new Track();
            track.setKind("track");
            track.setCreatedAt(lession.getCreateTime());
            // An empty duration becomes 0. Any other text is parsed with Integer.valueOf, so
            // non-numeric text throws NumberFormatException.
            if (TextUtils.isEmpty(lession.getLessionTime()))
                track.setDuration(0);
            else track.setDuration(Integer.valueOf(lession.getLessionTime()));//时长
            track.setWeikeLessonId(lession.getId());
            // The local file when the lesson has one, else its remote URL.
            track.setPlayUrl64(TextUtils.isEmpty(lession.getLessionLocalUrl()) ? lession.getLessionUrl() : lession.getLessionLocalUrl());
            track.setTrackTitle(lession.getLessionTitle());//播放的标题
            //给不同的音频，唯一的id
            track.setDataId(-Math.abs((track.getTrackTitle() + TimeUtil.getCurrentTime()).hashCode() * -1));
            track.setCanDownload(true);
            track.setDownloadUrl(lession.getLessionNo());//音频编号，辨别用的
            //设置封面图片
            track.setCoverUrlLarge(lession.getLessionHeadUrl());
            track.setPlaySize64m4a(lession.getLessionSize());
            //加专辑id，用于标记音频所属的专辑
            track.setRadioName(lession.getLessionCourseNo());
            track.setTrackIntro(lession.getLessionTitle() + "");
            track.setTrackTags(lession.getLessionTitle() + "");
            trackList.add(track);
        }
        return trackList;
    }

    /*********************************************************************************************************************************
     *************                                                  播放器主要使用的方法
     *********************************************************************************************************************************/

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    /**
     * 销毁
     */
    public void release() {
        // Releases the SDK's static manager. The xmPlayerManager field still points at the old
        // manager afterwards.
        XmPlayerManager.release();
    }

    /**
     * 返回是否正在播放音频
     *
     * @return true：正在播放 false：不在播放
     */
    public boolean isPlaying() {
        return xmPlayerManager.isPlaying();
    }

    /**
     * 获取当前播放的音频信息
     */
    public PlayableModel getCurrentMusicInfo() {
        return xmPlayerManager.getCurrSound();
    }

    /**
     * 开始播放
     */
    public void play() {
        xmPlayerManager.play();
    }

    /**
     * 暂停
     */
    public void pause() {
        xmPlayerManager.pause();
    }

    /**
     * 停止播放音频
     */
    public void stop() {
        xmPlayerManager.stop();
    }

    /**
     * 获取当前音频文件播放的位置
     *
     * @return 播放进度值，单位是毫秒
     */
    public int getPlayCurrPositon() {
        return xmPlayerManager.getPlayCurrPositon();
    }

    /**
     * 按百分比设置进度
     *
     * @param seekPercent 拖动的百分比
     */
    public void seekToByPercent(float seekPercent) {
        xmPlayerManager.seekToByPercent(seekPercent);
    }

    /**
     * 判断是否有上一首音频
     *
     * @return true：有上一首 false：没有上一首
     */
    public boolean hasPreSound() {
        return xmPlayerManager.hasPreSound();
    }

    /**
     * 播放列表的上一首
     */
    public void playPre() {
        xmPlayerManager.playPre();
    }

    /**
     * 判断是否有下一首音频
     *
     * @return true：有下一首 false：没有下一首
     */
    public boolean hasNextSound() {
        return xmPlayerManager.hasNextSound();
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        xmPlayerManager.playNext();
    }

    /**
     * 跳转到指定位置播放
     *
     * @param time 时间，单位毫秒
     */
    public void seekTo(int time) {
        xmPlayerManager.seekTo(time);
    }

    /**
     * 获取当前音频的总时长
     *
     * @return long 音频时长，单位是毫秒
     */
    public long getDuration() {
        return xmPlayerManager.getDuration();
    }

    /**
     * 按时间定时
     *
     * @param countDownMillis 倒计时时间（毫秒）
     */
    public void pausePlayInMillis(long countDownMillis) {
        // Hands the countdown to the SDK. The countDown field is not updated by this call.
        xmPlayerManager.pausePlayInMillis(countDownMillis);
    }

    /**
     * 设置播放的语速
     *
     * @param speed 播放语速
     */
    public void setTempo(float speed) {
        xmPlayerManager.setTempo(speed);
    }


    /**
     * 设置播放模式并保存
     *
     * @param type 播放模式
     */
    public void setPlayMode(int type) {
        // res is the value saved. Only 2 and 4 are saved as given, while 1, 3, 5 and any other
        // value save 3. So after setPlayMode(1) random play runs now, but the next connection
        // restores 3, plain list order. An unknown value such as 7 leaves the SDK mode unchanged
        // yet still saves 3.
        int res = 3;
        switch (type) {
            case 1:
                xmPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM);
                break;
            case 2:
                xmPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
                res = 2;
                break;
            case 3:
                xmPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST);
                break;
            case 4:
                xmPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP);
                res = 4;
                break;
            case 5:
                xmPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);
                break;
        }
        // addOnConnectedListerner reads this key back on the next connection.
        SharedPrefUtil.putInt(mContext, "PLAY_MODEL", res);
    }

    /**
     * 反转播放列表顺序
     */
    public List<Track> sort(MusicRecordsBean mMusicRecordsBean, int musicSort) {
        //如果列表中存在数据
        if (trackList != null && trackList.size() > 0) {
            // Builds the reversed copy first, then refills the same list object, so callers
            // holding trackList see the new order.
            List<Track> trackLists = new ArrayList<>();
            //拿到当下播放的音频位置（还没有播放记录时为 -1，不对应任何位置）
            int current = mMusicRecordsBean == null ? -1 : mMusicRecordsBean.getSymposiumPosition();
            //循环设置位置
            for (int i = trackList.size() - 1; i >= 0; i--) {
                trackLists.add(trackList.get(i));
                // Index current moves to size-1-current. With 5 tracks and current 1, the tracks
                // at i = 4, 3 and 2 are already in trackLists, so after adding it the size is 4
                // and MUSIC_POSITION becomes 3. That position is saved to the records manager.
                if (current == i) {
                    MUSIC_POSITION = trackLists.size() - 1;
                    //保存反转后的当前位置
                    ManagerMusicPlayListRecords.getManager().Builder(mContext).updataLastMusicList(mMusicRecordsBean.getSymposiumNo(), mMusicRecordsBean.getLastMusicPlayRecordNo(), MUSIC_POSITION);
                }
            }
            trackList.clear();
            trackList.addAll(trackLists);
            // Only 1 or 2 are saved under MUSIC_SORT. Other values reverse the list without
            // changing the saved order.
            if (musicSort == 1) {
                SharedPrefUtil.putInt(mContext, "MUSIC_SORT", 1);
            }
            if (musicSort == 2) {
                SharedPrefUtil.putInt(mContext, "MUSIC_SORT", 2);
            }
        }
        // Returns the same field, unchanged, when it was null or empty.
        return trackList;
    }
}
