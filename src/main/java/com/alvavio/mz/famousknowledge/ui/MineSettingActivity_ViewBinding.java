/*
 * Binds a MineSettingActivity's views by id into its fields: the header title, the share view, and
 * the account-safety and about-us rows. Clicks on four views (those two rows, the exit row and the
 * header back row) go through debouncing listeners to the activity's one onViewClicked handler.
 * The clicked views are held here so unbind can detach their listeners later. unbind clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity the bindings were written into; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private MineSettingActivity target;

  /**
   * This field and the three below hold the clicked views only so unbind can remove the listeners
   * set on them.
   */
  private View view2131230938;

  private View view2131230936;

  private View view2131231026;

  private View view2131231032;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // findRequiredView throws if source has no view with this id; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.include_accountsafty, "field 'include_accountsafty' and method 'onViewClicked'");
    target.include_accountsafty = Utils.castView(view, R.id.include_accountsafty, "field 'include_accountsafty'", LinearLayout.class);
    view2131230938 = view;
    // The debouncing listener hands the click to doClick; all four listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_aboutus, "field 'include_aboutus' and method 'onViewClicked'");
    target.include_aboutus = Utils.castView(view, R.id.include_aboutus, "field 'include_aboutus'", LinearLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit and back rows get only a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    view2131231032 = view;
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
    MineSettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.include_accountsafty = null;
    target.include_aboutus = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
