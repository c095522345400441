/*
 * Turns a playback event into a system broadcast: a bare track switch, a track switch carrying the
 * track's details, or a play start carrying the same details. The detailed variants read the
 * title, large cover URL, download URL and radio name from a Track and put them under the keys
 * title, coverUrl, no and course. A null model, or one that is not a Track, sends nothing.
 * Switches use the action broad_music_switch_listener and play starts use
 * broad_music_play_listener.
 */
package com.alvavio.mz.famousknowledge.reciver.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * @package com.alvavio.mz.famousknowledge.reciver.impl
 */
public class BroadCastImpl implements BroadCastInter {
    /**
     * One Intent serves every call. Each call overwrites the action; the plain switch send drops
     * the extras an earlier call set.
     */
    private Intent intent = new Intent();


    @Override
    public void sendBroad(Context context) {
        intent.setAction("broad_music_switch_listener");
        // Removes the four detail extras a previous detailed call left behind, so a bare switch
        // arrives with no extras.
        intent.replaceExtras((Bundle) null);
        context.sendBroadcast(intent);

    }

    @Override
    public void sendBroad(Context context, PlayableModel model) {
        intent.setAction("broad_music_switch_listener");
        if (model != null) {
            if (model instanceof Track) {
                Track track = (Track) model;
                String title = track.getTrackTitle();
                String coverUrlLarge = track.getCoverUrlLarge();
                // Concatenating with an empty string turns a null download URL into the text
                // "null" instead of a null extra.
                String no = "" + track.getDownloadUrl();
                String course = track.getRadioName();
                intent.putExtra("title", title);
                intent.putExtra("coverUrl", coverUrlLarge);
                intent.putExtra("no", no);
                intent.putExtra("course", course);
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void sendBroadFromPlayStart(Context context, PlayableModel model) {
        // All four keys are rewritten on each detailed call, so a play start sent after a switch
        // carries the current track's values.
        intent.setAction("broad_music_play_listener");
        if (model != null) {
            if (model instanceof Track) {
                Track track = (Track) model;
                String title = track.getTrackTitle();
                String coverUrlLarge = track.getCoverUrlLarge();
                String no = "" + track.getDownloadUrl();
                String course = track.getRadioName();
                intent.putExtra("title", title);
                intent.putExtra("coverUrl", coverUrlLarge);
                intent.putExtra("no", no);
                intent.putExtra("course", course);
                context.sendBroadcast(intent);
            }
        }
    }
}
