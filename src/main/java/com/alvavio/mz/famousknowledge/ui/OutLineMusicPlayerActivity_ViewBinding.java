/*
 * Binds the music player activity's views to its fields and wires its header back button, then
 * undoes both on unbind. The constructor looks up each view by resource id under one root view,
 * casting it to the field's type. It attaches a debounced click listener that forwards to the
 * activity's onViewClicked. The back-button view is kept in a field so unbind can detach its
 * listener, and unbind clears the target first, so a second call throws.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class OutLineMusicPlayerActivity_ViewBinding implements Unbinder {
  private OutLineMusicPlayerActivity target;

  private View llHeaderBackView;

  @UiThread
  public OutLineMusicPlayerActivity_ViewBinding(OutLineMusicPlayerActivity target) {
    // With no explicit root, the window's decor view is used, so every lookup searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutLineMusicPlayerActivity_ViewBinding(final OutLineMusicPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view is not of the given class; some field names differ from their ids, such as mBtnPlay
    // bound to play_or_pause and mProgress to buffering_progress.
    target.item_music_subtitle = Utils.findRequiredViewAsType(source, R.id.item_music_subtitle, "field 'item_music_subtitle'", ImageView.class);
    target.pre_sound = Utils.findRequiredViewAsType(source, R.id.pre_sound, "field 'pre_sound'", ImageView.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.play_or_pause, "field 'mBtnPlay'", ImageView.class);
    target.next_sound = Utils.findRequiredViewAsType(source, R.id.next_sound, "field 'next_sound'", ImageView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.buffering_progress, "field 'mProgress'", ProgressBar.class);
    target.mBtnPreSound = Utils.findRequiredViewAsType(source, R.id.pre_15s_sound, "field 'mBtnPreSound'", ImageView.class);
    target.mBtnNextSound = Utils.findRequiredViewAsType(source, R.id.next_15s_sound, "field 'mBtnNextSound'", ImageView.class);
    target.item_music_speed_content = Utils.findRequiredViewAsType(source, R.id.item_music_speed_content, "field 'item_music_speed_content'", LinearLayout.class);
    target.item_music_task_content = Utils.findRequiredViewAsType(source, R.id.item_music_task_content, "field 'item_music_task_content'", LinearLayout.class);
    target.time_start = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'time_start'", TextView.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    target.actv_speed = Utils.findRequiredViewAsType(source, R.id.actv_speed, "field 'actv_speed'", AppCompatTextView.class);
    target.item_music_task = Utils.findRequiredViewAsType(source, R.id.item_music_task, "field 'item_music_task'", AppCompatTextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeView'", MarqueeView.class);
    target.widget_classify_header_share = Utils.findRequiredViewAsType(source, R.id.widget_classify_header_share, "field 'widget_classify_header_share'", TextView.class);
    // No activity field receives this view; it is held here only so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    llHeaderBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap's reset
    // has run, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLineMusicPlayerActivity target = this.target;
    // Because target is cleared before the fields are nulled, unbind works only once and any
    // repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_music_subtitle = null;
    target.pre_sound = null;
    target.mBtnPlay = null;
    target.next_sound = null;
    target.seek_bar = null;
    target.mProgress = null;
    target.mBtnPreSound = null;
    target.mBtnNextSound = null;
    target.item_music_speed_content = null;
    target.item_music_task_content = null;
    target.time_start = null;
    target.time_end = null;
    target.actv_speed = null;
    target.item_music_task = null;
    target.marqueeView = null;
    target.widget_classify_header_share = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
