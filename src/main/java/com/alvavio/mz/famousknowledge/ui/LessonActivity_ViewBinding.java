/*
 * Connects LessonActivity's four annotated view fields and its two header click targets to views
 * looked up by id in a view tree, and unbind reverses every assignment. Both header views forward
 * clicks to the same onViewClicked, which tells them apart by view id. The click views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  private View view2131231032;

  private View view2131231033;

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target) {
    // With no explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonActivity_ViewBinding(final LessonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has the
    // wrong type, so a layout lacking any of these ids fails right when binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    view2131231032 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or search fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_share, "method 'onViewClicked'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonActivity target = this.target;
    // A second unbind is rejected. Clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.tv_header_tv = null;
    target.widget_header_share = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous callbacks.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
