/*
 * Builds the home screen as a RecyclerView with five fixed rows once home data is set: an
 * auto-playing banner, a horizontal menu of course categories, an audio block of one morning track
 * plus four daily talk tracks, a two-column course grid with a reshuffle button, and an
 * excellent-course list. Most taps start DetailActivity, LessonActivity, KnowledgeActivity or
 * DKActivity with a course or content number in the intent. Tapping an audio title highlights it,
 * and when MusicPlayer.PLAYER_STATE is true it records the title as last played and starts the
 * shared MusicPlayer on that list. A receiver registered in the constructor re-highlights the
 * title matching MusicPlayer.MUSIC_ID whenever a "broad_music_switch_listener" broadcast arrives,
 * so unregisterBroadcast must be called when the adapter is dropped. Several view holders read
 * mDataBean while they are being constructed, so setDataBean has to come before any row is
 * created.
 */
package com.alvavio.mz.famousknowledge.adapter;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.Listener.MyItemClickListener;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.been.resp.HomeListResp;
import com.alvavio.mz.famousknowledge.manager.ManagerMusicPlayListRecords;
import com.alvavio.mz.famousknowledge.manager.ManagerUserOpt;
import com.alvavio.mz.famousknowledge.ui.DKActivity;
import com.alvavio.mz.famousknowledge.ui.DetailActivity;
import com.alvavio.mz.famousknowledge.ui.KnowledgeActivity;
import com.alvavio.mz.famousknowledge.ui.LessonActivity;
import com.alvavio.mz.famousknowledge.util.GlideImageLoader;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.view.MusicPlayer;
import com.alvavio.mz.famousknowledge.view.SpaceItemDecoration;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions map one-to-one onto the five TYPE_ constants below, and each type has its own
 * holder class; onBindViewHolder dispatches on the holder class rather than on the position.
 */
public class HomeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnMyItemClickListener listener;
    /**
     * View types double as row positions: getViewType maps positions 0 to 4 straight onto these
     * values, so reordering rows means changing both the constants and getViewType.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_SCROLL = 1;
    private static final int TYPE_WORLD_KNOW = 2;
    private static final int TYPE_DK = 3;
    private static final int TYPE_EXCELLENT_COURSE = 4;
    private Context mContext;
    /**
     * Assigned in each MyDKViewHolder constructor, not here, so onBindViewHolder feeds data to the
     * grid adapter of whichever DK holder was created last; it stays null until that row is first
     * created.
     */
    private HomeDkItemViewAdapter homeDkItemViewAdapter;

    /**
     * Remembered from the last bind of the audio row so the broadcast receiver, which runs outside
     * any bind call, can recolor the five titles.
     */
    MyWorldKnowViewHolder worldKnowHolder;
    /**
     * Both lists are re-read from mDataBean on each bind of the audio row; the tap listeners and
     * the receiver read these fields when they run rather than a captured copy, so a later bind
     * with new data changes what a tap plays.
     */
    List<HomeListResp.DataBean.KnewWorldMorningBean> knewWorldMorningBeanList;
    List<HomeListResp.DataBean.TalkWorldEverydayBean> talkWorldEverydayBeanList;


    /**
     * Wiring happens once per adapter: a status listener is added to the MusicPlayer singleton and
     * a receiver is registered on mContext, which must later be released through
     * unregisterBroadcast.
     */
    public HomeAdapter(Context context) {
        this.mContext = context;
        // Built as an empty anonymous subclass bound to this context; the DK row's reshuffle
        // button uses it for its network call.
        managerUserOpt = new ManagerUserOpt(context) {
        };


        // rtiXmPlayerStatusListener is a field initializer, and Java runs those before the
        // constructor body, so it is already non-null when it is passed here.
        MusicPlayer.getInstance().addRTPlayerStatusListener(rtiXmPlayerStatusListener);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "broad_music_switch_listener")) {
                    // talkWorldEverydayBeanList is assigned only after the morning list was found
                    // non-empty and worldKnowHolder was set. Passing this guard therefore means the
                    // morning list has an item 0, worldKnowHolder is bound and indices 0 to 3 exist.
                    if (talkWorldEverydayBeanList == null || talkWorldEverydayBeanList.size() < 4) {
                        return;
                    }
                    // The five checks run independently against the id last stored on MusicPlayer:
                    // the matching title turns mainRed and the other four turn mainGray88.
                    // MUSIC_POSITION is the index within the list that owns the track, so the
                    // morning item and the first talk item both map to 0.
                    if (MusicPlayer.MUSIC_ID.equals(knewWorldMorningBeanList.get(0).getNo())) {
                        worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                        worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));

                        MusicPlayer.MUSIC_POSITION = 0;
                    }
                    // Talk item k belongs to title k+1, so item 0 lights apptv_subtitle1 while
                    // keeping position 0, the same state a tap on that title leaves.
                    if (MusicPlayer.MUSIC_ID.equals(talkWorldEverydayBeanList.get(0).getNo())) {

                        worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                        worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));

                        MusicPlayer.MUSIC_POSITION = 0;
                    }
                    if (MusicPlayer.MUSIC_ID.equals(talkWorldEverydayBeanList.get(1).getNo())) {
                        worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                        worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        MusicPlayer.MUSIC_POSITION = 1;
                    }
                    if (MusicPlayer.MUSIC_ID.equals(talkWorldEverydayBeanList.get(2).getNo())) {
                        worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                        worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        MusicPlayer.MUSIC_POSITION = 2;
                    }
                    // Example: if MUSIC_ID equals the number of talk item 3, apptv_subtitle4 turns
                    // red and MUSIC_POSITION becomes 3, matching the tap handler for
                    // apptv_subtitle4.
                    if (MusicPlayer.MUSIC_ID.equals(talkWorldEverydayBeanList.get(3).getNo())) {
                        worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                        worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                        MusicPlayer.MUSIC_POSITION = 3;
                    }

                }
            }
        };
        // Registered on mContext until the home fragment is destroyed (unregisterBroadcast).
        registerBroadcast(broadcastReceiver);
    }

    private int video_position = 0;

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The filter admits only the custom action string; the receiver also compares the action, so
     * any other action delivered to it does nothing.
     */
    private void registerBroadcast(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_music_switch_listener");
        mContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so call this once per adapter, after the constructor has registered it.
     */
    public void unregisterBroadcast() {
        mContext.unregisterReceiver(broadcastReceiver);
    }


    /**
     * Every player status callback is a no-op; the only use of this listener in this class is
     * handing it to MusicPlayer in the constructor.
     */
    MusicPlayer.RTIXmPlayerStatusListener rtiXmPlayerStatusListener = new MusicPlayer.RTIXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int progress) {

        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel curModel) {

        }

        @Override
        public void onPlayProgress(int currPos, int total) {

        }

    };

    /**
     * The whole home response; while it is null getItemCount reports no rows.
     */
    private HomeListResp.DataBean mDataBean;

    /**
     * Only stores the reference and doesn't notify, so the caller must refresh the RecyclerView.
     * Holders already built keep what they read in their constructors, such as the menu counts and
     * the excellent-course adapter.
     */
    public void setDataBean(HomeListResp.DataBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    /**
     * Each view type inflates its own layout into its own holder; the holder constructors reach
     * into mDataBean, which is non-null here because no rows exist before setDataBean.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.widget_include_home_header, parent, false);
            return new MyBannerViewHolder(view);
        } else if (viewType == TYPE_SCROLL) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.widget_include_home_scroll, parent, false);
            return new MyScrollViewHolder(view);
        } else if (viewType == TYPE_WORLD_KNOW) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.widget_include_home_worldknow, parent, false);
            return new MyWorldKnowViewHolder(view);
        } else if (viewType == TYPE_DK) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_dk, parent, false);
            return new MyDKViewHolder(view);
        } else if (viewType == TYPE_EXCELLENT_COURSE) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_excellent, parent, false);
            return new MyexcellentCourseViewHolder(view);
        }
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_dk, parent, false);
        return new MyexcellentCourseViewHolder(view);
    }

    /**
     * Assigned in the constructor; the same instance goes to registerReceiver and
     * unregisterReceiver, and Android matches receivers by instance.
     */
    BroadcastReceiver broadcastReceiver;


    private ManagerUserOpt managerUserOpt;

    /**
     * One Glide target shared by all audio taps: when a cover drawable arrives it becomes the
     * floating music button's background. Because the target is reused, a newer load takes the
     * place of an older one that is still in flight.
     */
    private SimpleTarget target = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, GlideAnimation glideAnimation) {
            MusicPlayer.getInstance().setFloatingMusicButtonBackGound(resource);
        }
    };


    /**
     * Every branch reads mDataBean, which is non-null whenever rows exist because getItemCount
     * returns 0 until it is set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyBannerViewHolder) {
            MyBannerViewHolder myBannerViewHolder = (MyBannerViewHolder) holder;
            // The banners are copied into a local list that the click listener closes over, so a
            // tap resolves against the list as it was at this bind.
            final List<HomeListResp.DataBean.BannerBean> bannerImg = new ArrayList<>();
            for (HomeListResp.DataBean.BannerBean bannerBean : mDataBean.getBanner()) {
                bannerImg.add(bannerBean);
            }
            // Slides advance every 3000 ms, and images are loaded through GlideImageLoader.
            myBannerViewHolder.mBanner.setImages(bannerImg)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .start();
            myBannerViewHolder.mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position here is the banner page index, not the adapter row; for
                    // example, tapping the third slide sends the content number of
                    // bannerImg.get(2) as the "no" extra.
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("no", "" + bannerImg.get(position).getContentNo());
                    mContext.startActivity(intent);
                }
            });

        } else if (holder instanceof MyScrollViewHolder) {
            MyScrollViewHolder myScrollViewHolder = (MyScrollViewHolder) holder;
            // Only redraws the menu entries built in the holder constructor; the counts are not
            // re-read from mDataBean here.
            myScrollViewHolder.adapter.notifyDataSetChanged();
        } else if (holder instanceof MyWorldKnowViewHolder) {
            // Saved for the broadcast receiver. When the morning list is empty the method returns
            // before anything else in this row is bound, and talkWorldEverydayBeanList keeps its
            // earlier value.
            worldKnowHolder = (MyWorldKnowViewHolder) holder;
            knewWorldMorningBeanList = mDataBean.getKnewWorldMorning();
            if (knewWorldMorningBeanList.size() <= 0) {
                return;
            }
            // Title 0 always shows morning item 0; prefixing the empty string turns a null title
            // into the text "null" instead of throwing.
            worldKnowHolder.apptv_subtitle0.setText("" + knewWorldMorningBeanList.get(0).getUnitTitle());

            worldKnowHolder.apptv_subtitle0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                    worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    // The highlight changes on every tap, but playback, the last-played record and
                    // the saved preference change only when MusicPlayer.PLAYER_STATE is true.
                    if (MusicPlayer.PLAYER_STATE) {
                        MusicPlayer.MUSIC_POSITION = 0;
                        // MUSIC_ID is set before the record and preference writes below, because
                        // both of them read it.
                        MusicPlayer.MUSIC_ID = knewWorldMorningBeanList.get(0).getNo();
                        ManagerMusicPlayListRecords.getManager()
                                .Builder(mContext)
                                .updataLastMusicList(
                                        knewWorldMorningBeanList.get(0).getCourseNo(),
                                        MusicPlayer.MUSIC_ID,0
                                );
                        SharedPrefUtil.putString(mContext, "LAST_PALY_NO", MusicPlayer.MUSIC_ID);
                        // The whole morning list becomes the play queue and playback starts at
                        // MUSIC_POSITION 0; that track's cover is then loaded into target for the
                        // floating button.
                        List<Track> tracks = MusicPlayer.getInstance().setPlayerWithWorldKnowListReal(knewWorldMorningBeanList);
                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                        Glide.with(mContext.getApplicationContext()).load("" + tracks.get(0).getCoverUrlLarge()).into(target);
                        MusicPlayer.getInstance().setFloatingMusicButtonExtraFab(true);
                    }
                }
            });
            // The talk block's heading and photo are fixed here rather than taken from the
            // response.
            worldKnowHolder.apptv_maintitle.setText("每天谈世界");
            worldKnowHolder.photo.setBackground(mContext.getDrawable(R.mipmap.everytalk));

            // worldknow_btn lives in the include_worldknow_btn block and opens the morning list's
            // course, using the course number of item 0.
            worldKnowHolder.worldknow_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The size check is repeated at tap time because the listener reads the field,
                    // and a later bind may have replaced it.
                    if (knewWorldMorningBeanList.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("no", "" + knewWorldMorningBeanList.get(0).getCourseNo());
                    mContext.startActivity(intent);
                }
            });


            // Titles 1 to 4 need four talk items; with fewer, the method returns, those titles
            // keep their old text and listeners, and btn gets no listener in this bind.
            talkWorldEverydayBeanList = mDataBean.getTalkWorldEveryday();

            if (talkWorldEverydayBeanList.size() < 4) {
                return;
            }
            worldKnowHolder.apptv_subtitle1.setText("" + talkWorldEverydayBeanList.get(0).getUnitTitle());
            worldKnowHolder.apptv_subtitle2.setText("" + talkWorldEverydayBeanList.get(1).getUnitTitle());
            worldKnowHolder.apptv_subtitle3.setText("" + talkWorldEverydayBeanList.get(2).getUnitTitle());
            worldKnowHolder.apptv_subtitle4.setText("" + talkWorldEverydayBeanList.get(3).getUnitTitle());

            // The four talk handlers differ only in their index: title k+1 plays talk item k, sets
            // MUSIC_POSITION to k, records k as the position and loads the cover of track k. For
            // example, tapping apptv_subtitle2 queues the whole talk list and starts at index 1.
            worldKnowHolder.apptv_subtitle1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                    worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    if (MusicPlayer.PLAYER_STATE) {
                        MusicPlayer.MUSIC_POSITION = 0;
                        MusicPlayer.MUSIC_ID = talkWorldEverydayBeanList.get(0).getNo();
                        ManagerMusicPlayListRecords.getManager()
                                .Builder(mContext)
                                .updataLastMusicList(
                                        talkWorldEverydayBeanList.get(0).getCourseNo(),
                                        MusicPlayer.MUSIC_ID, 0
                                );
                        SharedPrefUtil.putString(mContext, "LAST_PALY_NO", MusicPlayer.MUSIC_ID);
                        List<Track> tracks = MusicPlayer.getInstance().setPlayerWithWorldEverydayListReal(talkWorldEverydayBeanList);
                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                        Glide.with(mContext.getApplicationContext()).load("" + tracks.get(0).getCoverUrlLarge()).into(target);
                        MusicPlayer.getInstance().setFloatingMusicButtonExtraFab(true);
                    }
                }
            });
            worldKnowHolder.apptv_subtitle2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                    worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    if (MusicPlayer.PLAYER_STATE) {
                        MusicPlayer.MUSIC_POSITION = 1;
                        MusicPlayer.MUSIC_ID = talkWorldEverydayBeanList.get(1).getNo();
                        ManagerMusicPlayListRecords.getManager()
                                .Builder(mContext)
                                .updataLastMusicList(
                                        talkWorldEverydayBeanList.get(1).getCourseNo(),
                                        MusicPlayer.MUSIC_ID, 1
                                );
                        SharedPrefUtil.putString(mContext, "LAST_PALY_NO", MusicPlayer.MUSIC_ID);
                        List<Track> tracks = MusicPlayer.getInstance().setPlayerWithWorldEverydayListReal(talkWorldEverydayBeanList);
                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                        // The cover is taken from the same index as the tapped talk item, so the
                        // floating button shows track 1's image.
                        Glide.with(mContext.getApplicationContext()).load("" + tracks.get(1).getCoverUrlLarge()).into(target);
                        MusicPlayer.getInstance().setFloatingMusicButtonExtraFab(true);
                    }
                }
            });
            worldKnowHolder.apptv_subtitle3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                    worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    if (MusicPlayer.PLAYER_STATE) {
                        MusicPlayer.MUSIC_POSITION = 2;
                        MusicPlayer.MUSIC_ID = talkWorldEverydayBeanList.get(2).getNo();
                        ManagerMusicPlayListRecords.getManager()
                                .Builder(mContext)
                                .updataLastMusicList(
                                        talkWorldEverydayBeanList.get(2).getCourseNo(),
                                        MusicPlayer.MUSIC_ID, 2
                                );
                        SharedPrefUtil.putString(mContext, "LAST_PALY_NO", MusicPlayer.MUSIC_ID);
                        List<Track> tracks = MusicPlayer.getInstance().setPlayerWithWorldEverydayListReal(talkWorldEverydayBeanList);
                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                        Glide.with(mContext.getApplicationContext()).load("" + tracks.get(2).getCoverUrlLarge()).into(target);
                        MusicPlayer.getInstance().setFloatingMusicButtonExtraFab(true);
                    }
                }
            });
            worldKnowHolder.apptv_subtitle4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    worldKnowHolder.apptv_subtitle0.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle1.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle2.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle3.setTextColor(mContext.getResources().getColor(R.color.mainGray88));
                    worldKnowHolder.apptv_subtitle4.setTextColor(mContext.getResources().getColor(R.color.mainRed));
                    if (MusicPlayer.PLAYER_STATE) {
                        MusicPlayer.MUSIC_POSITION = 3;
                        MusicPlayer.MUSIC_ID = talkWorldEverydayBeanList.get(3).getNo();
                        ManagerMusicPlayListRecords.getManager()
                                .Builder(mContext)
                                .updataLastMusicList(
                                        talkWorldEverydayBeanList.get(3).getCourseNo(),
                                        MusicPlayer.MUSIC_ID, 3
                                );
                        SharedPrefUtil.putString(mContext, "LAST_PALY_NO", MusicPlayer.MUSIC_ID);
                        List<Track> tracks = MusicPlayer.getInstance().setPlayerWithWorldEverydayListReal(talkWorldEverydayBeanList);

                        MusicPlayer.getInstance().setTrackList(tracks);
                        MusicPlayer.getInstance().playList(tracks, MusicPlayer.MUSIC_POSITION);
                        Glide.with(mContext.getApplicationContext()).load("" + tracks.get(3).getCoverUrlLarge()).into(target);
                        MusicPlayer.getInstance().setFloatingMusicButtonExtraFab(true);
                    }
                }
            });


            // This btn is the one inside include_everytalk (the worldknow_btn lookup uses the
            // other include); it opens the course of talk item 0.
            worldKnowHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (talkWorldEverydayBeanList.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("no", "" + talkWorldEverydayBeanList.get(0).getCourseNo());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof MyDKViewHolder) {
            MyDKViewHolder realHolder = (MyDKViewHolder) holder;
            // On each bind, the current course list goes to the grid adapter of the most recently
            // created DK holder.
            homeDkItemViewAdapter.setNewData(mDataBean.getCourse());
            homeDkItemViewAdapter.notifyDataSetChanged();
            realHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for another group of courses; on success the new list is written back
                    // into mDataBean before it is shown, because the grid's item click looks up
                    // mDataBean.getCourse() by position.
                    managerUserOpt.excuteAnotherGroup("https://api.example/api/app/v1/home/anotherGroup", null)
                            .setiUserOpt(new ManagerUserOpt.IUserOpt() {
                                @Override
                                public void success(Object resp) {
                                    // A null response stops here, leaving mDataBean and the grid
                                    // as they were.
                                    if (resp == null) {
                                        return;
                                    }
                                    List<HomeListResp.DataBean.CourseBean> data = (List<HomeListResp.DataBean.CourseBean>) resp;
                                    mDataBean.setCourse(data);
                                    homeDkItemViewAdapter.setNewData(data);
                                    homeDkItemViewAdapter.notifyDataSetChanged();
                                }

                                // Failures are ignored; the current grid stays as it is.
                                @Override
                                public void failure(String errorCode) {

                                }
                            });
                }
            });
            realHolder.aciv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap creates a fresh WebView with JavaScript enabled and shows it as the
                    // content of a plain AlertDialog.
                    WebView webView = new WebView(mContext);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.loadUrl("https://www.company.example");
                    new AlertDialog.Builder(mContext).setView(webView).show();
                }
            });
            realHolder.item_subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LessonActivity.class);
                    intent.putExtra("itemPosition", "0");
                    mContext.startActivity(intent);
                }
            });
            // The image for this row comes from mDataBean.getRtworld(); dontAnimate turns off
            // Glide's load animation for it.
            Glide.with(mContext).load("" + mDataBean.getRtworld()).dontAnimate().into(realHolder.aciv);

        } else if (holder instanceof MyexcellentCourseViewHolder) {
            MyexcellentCourseViewHolder realHolder = (MyexcellentCourseViewHolder) holder;
            // Binding sets only the header; the course list itself comes from the adapter built in
            // the holder constructor.
            realHolder.item_title.setText("精品课程");
            realHolder.ll_title.setBackgroundColor(
                    mContext.getResources().getColor(R.color.activity_home_bg));
            realHolder.item_subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LessonActivity.class);
                    // itemPosition 1 is the same value the menu row sends for its second entry,
                    // 精品课程, so both taps open LessonActivity the same way.
                    intent.putExtra("itemPosition", 1);
                    mContext.startActivity(intent);
                }
            });


        }


        // Every row gets an empty click handler, which makes the row view clickable without any
        // action, so a tap on the row's own background has no effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Five rows, one per view type, once data is set, and zero before; this is what keeps the
     * holder constructors from reading a null mDataBean.
     */
    @Override
    public int getItemCount() {
        if (mDataBean == null) {
            return 0;
        }
        return 5;
    }

    /**
     * Positions 0 to 4 map straight onto the five types; anything else falls back to the banner
     * type, though getItemCount only ever reports 0 or 5 rows.
     */
    private int getViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        } else if (position == 1) {
            return TYPE_SCROLL;
        } else if (position == 2) {
            return TYPE_WORLD_KNOW;
        } else if (position == 3) {
            return TYPE_DK;
        } else if (position == 4) {
            return TYPE_EXCELLENT_COURSE;
        }
        return TYPE_BANNER;
    }

    /**
     * Holds only the banner view from widget_include_home_header; images and the click listener
     * are set on every bind.
     */
    class MyBannerViewHolder extends RecyclerView.ViewHolder {
        Banner mBanner;

        public MyBannerViewHolder(View view) {
            super(view);
            mBanner = view.findViewById(R.id.app_home_header_banner);
        }
    }

    /**
     * Builds the four-entry horizontal category menu once, at creation, taking the two course
     * counts from mDataBean.
     */
    class MyScrollViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRecyclerView;
        /**
         * Each holder owns its own menu adapter and entry list.
         */
        ScrollViewItemAdapter adapter = new ScrollViewItemAdapter();
        OnItemChildClickListener onItemChildClickListener;
        List<ScrollViewItemAdapterBean> strings = new ArrayList<>();

        public MyScrollViewHolder(final View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.item_knowledge_list);
            // A horizontal layout keeps the four entries in one scrolling row.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ScrollViewItemAdapterBean scrollViewItemAdapterBean = new ScrollViewItemAdapterBean();

            // Entry order matters: position 0 and position 1 are passed as itemPosition to
            // LessonActivity; 知识 and 大咖 follow and open their own screens.
            scrollViewItemAdapterBean.setName("全部课程");//课程
            scrollViewItemAdapterBean.setImg(R.mipmap.scroll_class);
            // The count is stored as text for the subtitle; for example, 12 becomes "12" and shows
            // as 共有12门课.
            scrollViewItemAdapterBean.setData(mDataBean.getAllCourseCount() + "");
            strings.add(scrollViewItemAdapterBean);
            ScrollViewItemAdapterBean scrollViewItemAdapterBean1 = new ScrollViewItemAdapterBean();

            scrollViewItemAdapterBean1.setName("精品课程");
            scrollViewItemAdapterBean1.setImg(R.mipmap.scroll_excllent);
            scrollViewItemAdapterBean1.setData(mDataBean.getExcellentCourseCount() + "");
            strings.add(scrollViewItemAdapterBean1);
            ScrollViewItemAdapterBean scrollViewItemAdapterBean2 = new ScrollViewItemAdapterBean();

            scrollViewItemAdapterBean2.setName("知识");
            scrollViewItemAdapterBean2.setImg(R.mipmap.scroll_knowledge);
            strings.add(scrollViewItemAdapterBean2);
            ScrollViewItemAdapterBean scrollViewItemAdapterBean3 = new ScrollViewItemAdapterBean();

            scrollViewItemAdapterBean3.setName("大咖");
            scrollViewItemAdapterBean3.setImg(R.mipmap.scroll_dk);
            strings.add(scrollViewItemAdapterBean3);

            adapter.addData(strings);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.removeOnItemTouchListener(onItemChildClickListener);
            // OnItemChildClickListener is a RecyclerView item-touch listener from the same adapter
            // library. It reports taps on child views registered with addOnClickListener, which
            // convert does for item_ll.
            onItemChildClickListener = new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == 2) {
                        mContext.startActivity(new Intent(mContext, KnowledgeActivity.class));
                        return;
                    }
                    if (position == 3) {
                        mContext.startActivity(new Intent(mContext, DKActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mContext, LessonActivity.class);
                    intent.putExtra("itemPosition", position);
                    mContext.startActivity(intent);
                }
            };
            mRecyclerView.addOnItemTouchListener(onItemChildClickListener);
        }
    }

    /**
     * Sets up the two-column course grid and replaces the adapter-wide homeDkItemViewAdapter with
     * this holder's own instance.
     */
    class MyDKViewHolder extends RecyclerView.ViewHolder {
        OnItemChildClickListener onItemChildClickListener;
        AppCompatImageView aciv;
        AppCompatTextView item_subtitle;
        Button btn;

        public MyDKViewHolder(View view) {
            super(view);
            // aciv shows the image loaded on bind and also opens the WebView dialog when tapped.
            aciv = view.findViewById(R.id.item_ads);
            item_subtitle = view.findViewById(R.id.item_subtitle);
            btn = view.findViewById(R.id.btn);
            homeDkItemViewAdapter = new HomeDkItemViewAdapter();
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            final EasyRecyclerView mRecyclerView = view.findViewById(R.id.item_list);
            mRecyclerView.setLayoutManager(layoutManager);
            // The 15 spacing decoration is added in the constructor rather than on bind, so
            // rebinding does not stack extra decorations.
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(15));
            mRecyclerView.setAdapter(homeDkItemViewAdapter);
            mRecyclerView.removeOnItemTouchListener(onItemChildClickListener);
            onItemChildClickListener = new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads mDataBean at tap time, so it follows whichever list was stored last,
                    // by setDataBean or by the reshuffle call.
                    String no = mDataBean.getCourse().get(position).getNo();
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("no", no);
                    mContext.startActivity(intent);
                }
            };
            mRecyclerView.addOnItemTouchListener(onItemChildClickListener);
        }
    }

    /**
     * Used for the excellent row and also as the fallback holder in onCreateViewHolder.
     */
    class MyexcellentCourseViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView item_title;
        AppCompatTextView item_subtitle;
        EasyRecyclerView mRecyclerView;
        MyExcellentCourseAdapter myExcellentCourseAdapter;
        LinearLayout ll_title;

        public MyexcellentCourseViewHolder(View view) {
            super(view);
            ll_title = view.findViewById(R.id.ll_title);
            item_title = view.findViewById(R.id.item_title);
            mRecyclerView = view.findViewById(R.id.item_list);
            item_subtitle = view.findViewById(R.id.item_subtitle);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The list adapter is built once per holder from the excellent courses present in
            // mDataBean at creation; binding never replaces it.
            myExcellentCourseAdapter = new MyExcellentCourseAdapter(mContext, mDataBean.getExcellentCourse());
            // The click ignores its data argument and re-reads mDataBean.getExcellentCourse() by
            // position, so it follows the current mDataBean even if the shown list came from an
            // older one.
            myExcellentCourseAdapter.setOnMyItemClickListener(new MyItemClickListener<HomeListResp.DataBean.ExcellentCourseBean>() {
                @Override
                public void myClick(View view, int position, HomeListResp.DataBean.ExcellentCourseBean data) {
                    String no = mDataBean.getExcellentCourse().get(position).getNo();
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("no", no);
                    mContext.startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(myExcellentCourseAdapter);
        }
    }


    /**
     * Binds one menu entry into item_p_v_w_w: icon, label and optional count line, registering
     * item_ll as the clickable child so the holder's OnItemChildClickListener receives its taps.
     */
    class ScrollViewItemAdapter extends BaseQuickAdapter<ScrollViewItemAdapterBean, BaseViewHolder> {

        public ScrollViewItemAdapter() {
            super(R.layout.item_p_v_w_w);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScrollViewItemAdapterBean item) {
            helper.addOnClickListener(R.id.item_ll);
            helper.setBackgroundRes(R.id.tv_small_img, item.getImg());
            helper.setText(R.id.tv_main_title, item.getName() + "");
            // 知识 and 大咖 have no count.
            helper.setText(R.id.tv_subject_title, item.getData() == null ? "" : "共有" + item.getData() + "门课");
        }
    }

    /**
     * Plain holder for one menu entry: a label, a drawable resource id and an optional course
     * count as text; data stays null for entries without a count.
     */
    class ScrollViewItemAdapterBean {
        private String name;
        private String data;
        private int img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * The includes reuse the same ids (apptv_subtitle, btn), so each lookup is scoped to its
     * include container; a search from the root returns only the first view with that id.
     */
    class MyWorldKnowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout include_everytalk, include_worldknow_btn, include_worldknow, include_every1, include_every2, include_every3, include_every4;
        //每天谈世界
        AppCompatTextView apptv_maintitle;
        CircleImageView photo;
        Button btn, worldknow_btn;

        AppCompatTextView apptv_subtitle0, apptv_subtitle1, apptv_subtitle2, apptv_subtitle3, apptv_subtitle4;

        public MyWorldKnowViewHolder(View view) {
            super(view);


            include_everytalk = view.findViewById(R.id.include_everytalk);
            include_worldknow_btn = view.findViewById(R.id.include_worldknow_btn);

            apptv_maintitle = include_everytalk.findViewById(R.id.apptv_maintitle);
            photo = include_everytalk.findViewById(R.id.photo);
            btn = include_everytalk.findViewById(R.id.btn);

            worldknow_btn = include_worldknow_btn.findViewById(R.id.btn);

            include_worldknow = view.findViewById(R.id.include_worldknow);

            include_every1 = view.findViewById(R.id.include_every1);
            include_every2 = view.findViewById(R.id.include_every2);
            include_every3 = view.findViewById(R.id.include_every3);
            include_every4 = view.findViewById(R.id.include_every4);


            // Title 0 sits in the morning block, and titles 1 to 4 come from include_every1 to
            // include_every4 in order, matching talk items 0 to 3.
            apptv_subtitle0 = include_worldknow.findViewById(R.id.apptv_subtitle);
            apptv_subtitle1 = include_every1.findViewById(R.id.apptv_subtitle);
            apptv_subtitle2 = include_every2.findViewById(R.id.apptv_subtitle);
            apptv_subtitle3 = include_every3.findViewById(R.id.apptv_subtitle);
            apptv_subtitle4 = include_every4.findViewById(R.id.apptv_subtitle);

        }
    }

    /**
     * Callback taking a row position and a string value; setOnMyItemClickListener stores it in the
     * listener field.
     */
    public interface OnMyItemClickListener {
        void myClick(View view, int position, String data);
    }

}
