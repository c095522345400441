/*
 * Stand-in for the Ximalaya open SDK's player (an audio streaming service, not served by any registry
 * here). It decodes no audio: it keeps the play list, the current index, the play mode, the tempo and
 * the state, and plays by a clock on the main looper, reporting to its status listeners what a player
 * reports. init() connects it: each IConnectListener.onConnected() then runs on the main looper.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmDataCallback;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The Context passed to getInstance and the id and Notification passed to init are ignored here,
 * whereas the SDK uses init to start its player service with that notification; connecting only
 * waits for one pass of the main looper, so onConnected never arrives within the call to init.
 */
public class XmPlayerManager {
    /** The clock's step, in ms of real time. */
    static final int TICK = 1000;

    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final Map<Long, Integer> breakpoints = new HashMap<>();
    private final Random random = new Random();
    private boolean connected;
    private List<Track> playList = new ArrayList<>();
    private int index = -1;
    private int position;
    private boolean playing;
    private float tempo = 1f;
    private long pauseDeadline;
    private boolean breakpointResume;
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private IXmDataCallback playListChangeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            // Progress is counted, not read from a decoder: each 1000 ms tick adds 1000 × tempo
            // ms, so at tempo 1.5 a 10 s sound (10000 ms) ends on the 7th tick (1500 × 7 = 10500,
            // clamped to 10000).
            position = Math.min(position + (int) (TICK * tempo), getDuration());
            for (IXmPlayerStatusListener l : listeners()) {
                l.onPlayProgress(position, getDuration());
            }
            if (pauseDeadline > 0 && System.currentTimeMillis() >= pauseDeadline) {
                pauseDeadline = 0;
                pause();
            } else if (position >= getDuration()) {
                complete();
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.stop();
            instance.connected = false;
            instance = null;
        }
    }

    public void init(int notificationId, Notification notification) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                for (IConnectListener l : new ArrayList<>(connectListeners)) {
                    l.onConnected();
                }
            }
        });
    }

    public void addOnConnectedListerner(final IConnectListener listener) {
        connectListeners.add(listener);
        if (connected) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (connectListeners.contains(listener)) {
                        listener.onConnected();
                    }
                }
            });
        }
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void setPlayListChangeListener(IXmDataCallback listener) {
        playListChangeListener = listener;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    private List<IXmPlayerStatusListener> listeners() {
        return new ArrayList<>(statusListeners);
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    public void setBreakpointResume(boolean resume) {
        breakpointResume = resume;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    /** Plays the list from startIndex; nothing plays before the player has connected. */
    public void playList(List<Track> list, int startIndex) {
        if (!connected) {
            return;
        }
        playList = new ArrayList<>(list);
        if (playListChangeListener != null) {
            try {
                playListChangeListener.onDataReady(new ArrayList<>(playList), true, false);
            } catch (android.os.RemoteException ignored) {
            }
        }
        index = -1;
        play(startIndex);
    }

    public void play(int newIndex) {
        if (!connected || newIndex < 0 || newIndex >= playList.size()) {
            return;
        }
        Track last = index >= 0 && index < playList.size() ? playList.get(index) : null;
        if (last != null) {
            breakpoints.put(last.getDataId(), position);
        }
        handler.removeCallbacks(tick);
        playing = false;
        index = newIndex;
        Integer saved = breakpoints.get(playList.get(index).getDataId());
        position = breakpointResume && saved != null && saved < getDuration() ? saved : 0;
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundSwitch(last, playList.get(index));
        }
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundPrepared();
        }
        play();
    }

    public void play() {
        if (playing || getCurrSound() == null) {
            return;
        }
        playing = true;
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayStart();
        }
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayPause();
        }
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(tick);
        // playing implies a current sound, so this covers a playing player too
        if (getCurrSound() != null) {
            position = 0;
            for (IXmPlayerStatusListener l : listeners()) {
                l.onPlayStop();
            }
        }
    }

    /** The sound ended: listeners hear it, then the next sound plays by the play mode unless they stopped. */
    private void complete() {
        Track done = (Track) getCurrSound();
        breakpoints.remove(done.getDataId());
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundPlayComplete();
        }
        if (!playing || done != getCurrSound()) {
            return;
        }
        playing = false;
        if (pauseDeadline == -1) {
            pauseDeadline = 0;
            return;
        }
        int next = nextIndex(true);
        if (next >= 0) {
            play(next);
        }
    }

    private int nextIndex(boolean auto) {
        int size = playList.size();
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                return auto ? index : (index + 1 < size ? index + 1 : -1);
            case PLAY_MODEL_SINGLE:
                return auto ? -1 : (index + 1 < size ? index + 1 : -1);
            case PLAY_MODEL_RANDOM:
                return size == 0 ? -1 : random.nextInt(size);
            case PLAY_MODEL_LIST_LOOP:
                return size == 0 ? -1 : (index + 1) % size;
            default:
                return index + 1 < size ? index + 1 : -1;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public int getCurrentIndex() {
        return index;
    }

    public List<Track> getPlayList() {
        return new ArrayList<>(playList);
    }

    public boolean hasPreSound() {
        return playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP ? !playList.isEmpty() : index > 0;
    }

    public boolean hasNextSound() {
        return nextIndex(false) >= 0;
    }

    public void playPre() {
        if (hasPreSound()) {
            play(index > 0 ? index - 1 : playList.size() - 1);
        }
    }

    public void playNext() {
        if (hasNextSound()) {
            play(nextIndex(false));
        }
    }

    /** The position in the current sound, in ms. */
    public int getPlayCurrPositon() {
        return position;
    }

    /** The current sound's length in ms. */
    public int getDuration() {
        PlayableModel sound = getCurrSound();
        // Length comes from the track's duration in seconds times 1000 (a 245 s track gives 245000
        // ms), not from decoded audio as in the SDK.
        return sound == null ? 0 : ((Track) sound).getDuration() * 1000;
    }

    public void seekTo(int ms) {
        position = Math.max(0, Math.min(ms, getDuration()));
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayProgress(position, getDuration());
        }
    }

    public void seekToByPercent(float percent) {
        seekTo((int) (getDuration() * percent));
    }

    /**
     * Pauses when the clock reaches the deadline (epoch ms); -1 pauses at the end of the current
     * sound, 0 cancels.
     */
    public void pausePlayInMillis(long deadline) {
        pauseDeadline = deadline;
    }

    public interface IConnectListener {
        void onConnected();
    }
}
