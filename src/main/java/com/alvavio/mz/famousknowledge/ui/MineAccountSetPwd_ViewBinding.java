/*
 * Binds MineAccountSetPwd's header title, share view, password field and eye toggle from a root
 * view, and routes taps on the back control and the set button to onViewClicked. Those two
 * clickable views are kept in fields only so that unbind can remove their listeners. unbind also
 * nulls the activity's bound fields and fails if it is called a second time.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MineAccountSetPwd_ViewBinding implements Unbinder {
  private MineAccountSetPwd target;

  private View view2131231032;

  private View view2131231288;

  @UiThread
  public MineAccountSetPwd_ViewBinding(MineAccountSetPwd target) {
    // Lookups start at the decor view, so this needs the activity's layout to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountSetPwd_ViewBinding(final MineAccountSetPwd target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.show_password = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'show_password'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setpassworld, "method 'onViewClicked'");
    view2131231288 = view;
    // Debounced like the back control, so a quick double tap on the set button sends one request
    // rather than two.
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
    MineAccountSetPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.ed_password = null;
    target.show_password = null;

    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
  }
}
