/*
 * Connects MusicPlayerActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each id, casts the view to the field's
 * declared type and stores it in the activity. Five of the views also get a
 * DebouncingOnClickListener that passes the clicked view to the activity's single onViewClicked,
 * which tells them apart by id. Those five views are kept in fields here so unbind can detach
 * their listeners. The target field marks the binding as live: unbind clears it first, so a second
 * unbind throws.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class MusicPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MusicPlayerActivity target;

  /**
   * Views that carry listeners installed here, kept so unbind can remove them; ll_header_back has
   * a listener here but no field in the activity.
   */
  private View llHomeView;
  private View llClassifyView;
  private View llCartView;
  private View llMineView;
  private View llHeaderBackView;

  @UiThread
  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPlayerActivity_ViewBinding(final MusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.app_include_bottom_main_ll_home, "field 'mLlHome'", LinearLayout.class);
    llHomeView = view;
    // The debouncing listener lets one click through and drops further clicks until that one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_classify, "field 'mLlClassify' and method 'onViewClicked'");
    target.mLlClassify = Utils.castView(view, R.id.app_include_bottom_main_ll_classify, "field 'mLlClassify'", LinearLayout.class);
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_cart, "field 'mLlShoppingCart' and method 'onViewClicked'");
    target.mLlShoppingCart = Utils.castView(view, R.id.app_include_bottom_main_ll_cart, "field 'mLlShoppingCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_mine, "field 'mLlMine' and method 'onViewClicked'");
    target.mLlMine = Utils.castView(view, R.id.app_include_bottom_main_ll_mine, "field 'mLlMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned after a checked cast to the given class; no listener is
    // attached to them.
    target.actv_pagelist = Utils.findRequiredViewAsType(source, R.id.actv_pagelist, "field 'actv_pagelist'", AppCompatTextView.class);
    target.actv_comment = Utils.findRequiredViewAsType(source, R.id.actv_comment, "field 'actv_comment'", AppCompatTextView.class);
    target.actv_follow = Utils.findRequiredViewAsType(source, R.id.actv_follow, "field 'actv_follow'", AppCompatTextView.class);
    target.actv_thumbsup = Utils.findRequiredViewAsType(source, R.id.actv_thumbsup, "field 'actv_thumbsup'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.widget_classify_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeView'", MarqueeView.class);
    target.ll_title_marquee = Utils.findRequiredViewAsType(source, R.id.ll_title_marquee, "field 'll_title_marquee'", LinearLayout.class);
    target.widget_classify_header_share = Utils.findRequiredViewAsType(source, R.id.widget_classify_header_share, "field 'widget_classify_header_share'", TextView.class);
    // The back button is looked up only for its click and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    llHeaderBackView = view;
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
    MusicPlayerActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail here instead of working on
    // half-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHome = null;
    target.mLlClassify = null;
    target.mLlShoppingCart = null;
    target.mLlMine = null;
    target.actv_pagelist = null;
    target.actv_comment = null;
    target.actv_follow = null;
    target.actv_thumbsup = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.marqueeView = null;
    target.ll_title_marquee = null;
    target.widget_classify_header_share = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
