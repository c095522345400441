/*
 * Connects MineFragment's annotated fields and its click handler to views in the fragment's
 * inflated layout. The constructor looks up each required view and stores it in the target's
 * field. For the four clickable ids, it also attaches a debouncing listener that forwards to
 * onViewClicked. Those four views are also kept here, so that unbind can null the target's fields
 * and detach every listener.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener from the tv_name view. The other three view
   * fields do the same for their ids.
   */
  private View view7f080047;

  private View view7f0801c6;

  private View view7f080144;

  private View view7f0800d5;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    // tv_name is both a bound field and a click source, so one lookup fills the field and also
    // registers the listener.
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.ll_btnlist = Utils.findRequiredViewAsType(source, R.id.ll_btnlist, "field 'll_btnlist'", LinearLayout.class);
    target.ll_mygroup = Utils.findRequiredViewAsType(source, R.id.ll_mygroup, "field 'll_mygroup'", LinearLayout.class);
    target.ll_mygz = Utils.findRequiredViewAsType(source, R.id.ll_mygz, "field 'll_mygz'", LinearLayout.class);
    // include_message, include_set and tv_authormain are bound for clicks only and have no field
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.include_message, "method 'onViewClicked'");
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_set, "method 'onViewClicked'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authormain, "method 'onViewClicked'");
    view7f0800d5 = view;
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
    MineFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.civ_header = null;
    target.tv_summary = null;
    target.ll_btnlist = null;
    target.ll_mygroup = null;
    target.ll_mygz = null;

    // The anonymous listeners capture the fragment, so detaching them drops the views' references
    // back to it.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
