/*
 * Links MineAccountForgetPwdAndVerifyLoginActivity's annotated fields and its onViewClicked
 * handler to the inflated views. The constructor finds each required view under source by id and
 * casts it to the field's type. For the resend, submit and back views it also installs a
 * debouncing click listener that forwards to onViewClicked. Those three views are kept in fields
 * so that unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.VerificationCodeView;

public class MineAccountForgetPwdAndVerifyLoginActivity_ViewBinding implements Unbinder {
  private MineAccountForgetPwdAndVerifyLoginActivity target;

  /**
   * The resend view, kept so unbind can remove its click listener.
   */
  private View view2131231284;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131230837;

  /**
   * The back row, which has only a click binding and no field in the activity.
   */
  private View view2131231032;

  @UiThread
  public MineAccountForgetPwdAndVerifyLoginActivity_ViewBinding(
      MineAccountForgetPwdAndVerifyLoginActivity target) {
    // The window's decor view is the root, so the lookup covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountForgetPwdAndVerifyLoginActivity_ViewBinding(
      final MineAccountForgetPwdAndVerifyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_alreadl_send = Utils.findRequiredViewAsType(source, R.id.tv_alreadl_send, "field 'tv_alreadl_send'", TextView.class);
    // This view is found once, then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'onViewClicked'");
    target.tv_resend = Utils.castView(view, R.id.tv_resend, "field 'tv_resend'", TextView.class);
    view2131231284 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
    target.ed_login_account = Utils.findRequiredViewAsType(source, R.id.ed_login_account, "field 'ed_login_account'", EditText.class);
    target.show_password = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'show_password'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; no activity field receives this view.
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
    // The target is copied and then cleared, so a second unbind fails the null check and throws
    // instead of running twice.
    MineAccountForgetPwdAndVerifyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_alreadl_send = null;
    target.tv_resend = null;
    target.verificationcodeview = null;
    target.ed_login_account = null;
    target.show_password = null;
    target.btn_login = null;

    // Each listener captures the target, so it is removed before the view reference is dropped.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
