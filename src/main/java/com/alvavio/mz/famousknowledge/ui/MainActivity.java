/*
 * Hosts the app's four main screens in a pager driven by a bottom tab bar, and controls a floating
 * music button through the MusicPlayer singleton. init fills the pager and starts LockService. It
 * then sets the button's saved cover image and click behaviour, initialises the config manager,
 * copies the stored token into a global, and registers a download-complete receiver that onDestroy
 * removes. Tapping the music button while the player flag is set either opens the player screen
 * directly or first fetches the last course's unit list and turns it into Track objects. onRestart
 * keeps the button in step with real playback, and two back presses within two seconds finish the
 * activity.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cpacm.FloatingMusicButton;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.adapter.ViewPagerAdapter;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.UnitPageResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.fragment.ClassifyFragment;
import com.alvavio.mz.famousknowledge.fragment.DownLoadFragment;
import com.alvavio.mz.famousknowledge.fragment.HomeFragment;
import com.alvavio.mz.famousknowledge.fragment.MineFragment;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerMZConfigInfo;
import com.alvavio.mz.famousknowledge.manager.ManagerUnitPage;
import com.alvavio.mz.famousknowledge.service.LockService;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.util.StatusBarUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.famousknowledge.widget.NoScrollViewPager;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    /**
     * Pager that holds the four fragments. addFragments turns swiping off, so only the tab bar
     * changes pages.
     */
    @BindView(R.id.app_act_main_vp)
    NoScrollViewPager mViewPager;
    @BindView(R.id.app_include_bottom_main_ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.app_include_bottom_main_ll_classify)
    LinearLayout mLlClassify;
    /**
     * This tab is called shopping cart, but it drives pager index 2, which holds the
     * DownLoadFragment.
     */
    @BindView(R.id.app_include_bottom_main_ll_cart)
    LinearLayout mLlShoppingCart;
    @BindView(R.id.app_include_bottom_main_ll_mine)
    LinearLayout mLlMine;
    @BindView(R.id.fmm)
    FloatingMusicButton extraFab;

    /**
     * Default button background, applied through the player builder in init.
     */
    @BindDrawable(R.drawable.lock_btn_play)
    Drawable lock_btn_play;

    MusicPlayer musicPlayer = MusicPlayer.getInstance();
    /**
     * One list reused for every course fetch. It is cleared, refilled, and then handed to the
     * player.
     */
    List<Track> tracks = new ArrayList<>();
    /**
     * Glide callback. Whenever the cover image finishes loading, it becomes the floating button's
     * background through the player singleton.
     */
    private SimpleTarget target = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
            MusicPlayer.getInstance().setFloatingMusicButtonBackGound(resource);
        }
    };

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long clickTime;

    /**
     * Kept in a field so that onDestroy can unregister this same instance.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_act_main);
    }

    @Override
    protected void init() {
        addFragments();

        Intent service = new Intent(MainActivity.this, LockService.class);
        startService(service);

        // Loads the last played cover URL from preferences. The URL is an empty string if none was
        // ever saved.
        Glide.with(getApplicationContext()).load(SharedPrefUtil.getString(this, "LAST_PALY_IMG", "")).into(target);

        // These builder calls attach the singleton to this activity's button, set its default
        // background and click handling, and install the callback below.
        musicPlayer.builderFloatingMusicButton(extraFab)
                .setFloatingMusicButtonBackGound(lock_btn_play)
                .setFloatingMusicButtonClickListen()

                .setMusicPlayerInter(new MusicPlayer.MusicPlayerInter() {
                    @Override
                    public void onFloatingMusicButtonClickListen() {
                        // Clicks do nothing unless the player's global state flag is set.
                        if (MusicPlayer.PLAYER_STATE) {
                            // Restores the last position (-1 if never saved) and course id (empty
                            // if never saved) into the player's globals. Both branches below rely
                            // on these values.
                            MusicPlayer.MUSIC_POSITION = SharedPrefUtil.getInt(MainActivity.this, "LAST_PALY_POSITION", -1);
                            MusicPlayer.MUSIC_ID = SharedPrefUtil.getString(MainActivity.this, "LAST_PALY_NO", "");
                            // If a track list is already loaded, the player screen opens at once.
                            // Otherwise courseAssembleDetail fetches the list and opens the screen
                            // itself on success.
                            if (MusicPlayer.getInstance().getTrackList() != null) {
                                startActivity(MusicPlayerActivity.class);
                            } else {
                                courseAssembleDetail();
                            }
                        }
                    }
                });

        ManagerMZConfigInfo.getInstance().init();
        getTokenCheck();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    //其中downloadId指的是和当前下载的关联的id
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    String fileAbsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "rtw_mp3" + File.separator + "rtworld";
                }
            }
        };

        registerBroadcast(receiver);

    }


    /**
     * The filter matches only DownloadManager's completion action. The registration lasts until
     * onDestroy unregisters it.
     */
    private void registerBroadcast(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filter);
    }


    /**
     * Requests page 1, with up to 20 units, for the course in MusicPlayer.MUSIC_ID. On success it
     * hands the resulting tracks to the player and opens MusicPlayerActivity. A failed request is
     * ignored, so the tap has no visible effect.
     */
    private void courseAssembleDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("no", MusicPlayer.MUSIC_ID + "");
        map.put("page", "1");
        map.put("pageSize", "20");
        new ManagerUnitPage(this) {
            @Override
            public void success(UnitPageResp resp) {
                List<UnitPageResp.DataBean.UnitListBean> unitList = resp.getData().getUnitList();

                // Clearing first means a repeated fetch replaces the previous course's tracks
                // instead of appending to them.
                tracks.clear();
                for (UnitPageResp.DataBean.UnitListBean unitListBean : unitList) {
                    Track track = new Track();
                    track.setKind("track");
                    track.setCreatedAt(unitListBean.getCreateTime());
                    track.setDuration(unitListBean.getDuration());
                    // The unit's file URL is stored as the play URL. Other unit and course data go
                    // into Track fields with different names: the unit number into downloadUrl,
                    // the course number into radioName, and the course title into the tags.
                    track.setPlayUrl64(unitListBean.getFileUrl());
                    track.setTrackTitle(unitListBean.getUnitTitle());
                    // The id is derived from the title hash and is always zero or negative. For a
                    // hash of 5: 5 * -1 gives -5, abs gives 5, and the leading minus gives -5.
                    // Integer.MIN_VALUE stays MIN_VALUE because its absolute value overflows.
                    // Equal titles produce equal ids.
                    track.setDataId(-Math.abs(track.getTrackTitle().hashCode() * -1));
                    track.setCanDownload(true);
                    track.setPlaySize64m4a(unitListBean.getFileSize() + "");
                    track.setTrackTags(unitListBean.getCourseTitle());
                    track.setTrackIntro(unitListBean.getCourseAbstract());
                    track.setRadioName(unitListBean.getCourseNo());
                    track.setCoverUrlLarge(unitListBean.getCourseHeadImgUrl());
                    track.setDownloadUrl(unitListBean.getNo());
                    tracks.add(track);
                }
                MusicPlayer.getInstance().setTrackList(tracks);
                startActivity(MusicPlayerActivity.class);

            }

            @Override
            public void failure(String errorInfo) {

            }
        }.excute("https://api.example/api/app/v1/course/unitPage", map);

    }

    /**
     * Copies the locally stored token into ConfigMZConstant.MZ_TOKEN, the shared static. Whatever
     * getTokenFromDB returns is stored unchanged.
     */
    private void getTokenCheck() {
        //读取本地保存的token
        String tokenFromDB = UserManager.getManager(this).getTokenFromDB();
        ConfigMZConstant.MZ_TOKEN = tokenFromDB;

    }


    /**
     * Fragment order fixes the tab indices used in onViewClicked: 0 home, 1 classify, 2 download,
     * 3 mine. Home is marked selected to match page 0, which the pager shows first.
     */
    private void addFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new DownLoadFragment());
        fragments.add(new MineFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setScroll(false);
        mViewPager.setOffscreenPageLimit(0);

        mLlHome.setSelected(true);
    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (XmPlayerManager.getInstance(this).isPlaying()) {

            musicPlayer.setFloatingMusicButtonExtraFab(true);
        } else {

            musicPlayer.setFloatingMusicButtonExtraFab(false);
        }
    }


    @Override
    protected void onDestroy() {

        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    @OnClick({R.id.app_include_bottom_main_ll_home, R.id.app_include_bottom_main_ll_classify, R.id.app_include_bottom_main_ll_cart, R.id.app_include_bottom_main_ll_mine, R.id.fmm, R.id.btn_crash_test })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_include_bottom_main_ll_home:
                StatusBarUtil.setStatusBar(this, Color.WHITE);
                mViewPager.setCurrentItem(0);
                tabSelected(mLlHome);
                break;
            case R.id.app_include_bottom_main_ll_classify:
                StatusBarUtil.setStatusBar(this, Color.WHITE);
                mViewPager.setCurrentItem(1);
                tabSelected(mLlClassify);
                break;
            case R.id.app_include_bottom_main_ll_cart:
                StatusBarUtil.setStatusBar(this, Color.WHITE);
                mViewPager.setCurrentItem(2);
                tabSelected(mLlShoppingCart);
                break;
            case R.id.app_include_bottom_main_ll_mine:
                // The mine tab is the only one with a non-white status bar; its color comes from
                // resources.
                StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.mainRed));
                mViewPager.setCurrentItem(3);
                tabSelected(mLlMine);
                break;
            case R.id.btn_crash_test:
                System.out.println(s.equals("any string"));
                break;
            default:
                break;
        }
    }
    String s;

    /**
     * Clears all four tabs before selecting the target, so exactly one tab is highlighted after
     * each call.
     */
    private void tabSelected(LinearLayout target) {
        mLlHome.setSelected(false);
        mLlClassify.setSelected(false);
        mLlShoppingCart.setSelected(false);
        mLlMine.setSelected(false);

        target.setSelected(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            long curTime = System.currentTimeMillis();

            if (curTime - clickTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                clickTime = curTime;
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
