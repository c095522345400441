/*
 * Wires ClassifyFragment's annotated view fields and its onViewClicked handler to views found
 * under a layout root. The constructor looks up each required view and assigns it to the fragment.
 * It also attaches a debouncing listener to each of the three clickable ids and keeps those views
 * in its own fields. unbind later uses the same references to detach the listeners, then clears
 * the fragment's fields so it stops holding views once its layout is gone.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private ClassifyFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131231034;

  private View view2131231020;

  private View view2131231316;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than on first use.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ll_header_share = Utils.findRequiredViewAsType(source, R.id.ll_header_share, "field 'll_header_share'", LinearLayout.class);
    target.ll_header_back = Utils.findRequiredViewAsType(source, R.id.ll_header_back, "field 'll_header_back'", LinearLayout.class);
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view2131231034 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.widget_header_share, "method 'onViewClicked'");
    view2131231316 = view;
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
    ClassifyFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.ll_header_share = null;
    target.ll_header_back = null;
    target.tv_header_tv = null;
    target.tv_news = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // classes.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
  }
}
