/*
 * Links MineAccountModifyPwd's annotated fields and its onViewClicked handler to the inflated
 * views. It finds and casts each required view by id, and gives the submit button, the
 * forgot-password link and the back row a debouncing listener that forwards to onViewClicked.
 * Those three views are kept so that unbind can clear the fields and detach the listeners, and
 * unbind throws if it is called again.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MineAccountModifyPwd_ViewBinding implements Unbinder {
  private MineAccountModifyPwd target;

  /**
   * The forgot-password link, kept for unbinding; it has no activity field.
   */
  private View view2131231259;

  /**
   * The back row, kept only so its listener can be removed.
   */
  private View view2131231032;

  /**
   * The submit button, also assigned to the activity's btn_check_modifypwd.
   */
  private View view2131230832;

  @UiThread
  public MineAccountModifyPwd_ViewBinding(MineAccountModifyPwd target) {
    // The decor view root lets every id in the content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountModifyPwd_ViewBinding(final MineAccountModifyPwd target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_pointout = Utils.findRequiredViewAsType(source, R.id.tv_pointout, "field 'tv_pointout'", TextView.class);
    target.ed_oldpwd = Utils.findRequiredViewAsType(source, R.id.ed_oldpwd, "field 'ed_oldpwd'", EditText.class);
    target.ed_newpwd = Utils.findRequiredViewAsType(source, R.id.ed_newpwd, "field 'ed_newpwd'", EditText.class);
    target.ed_surenewpwd = Utils.findRequiredViewAsType(source, R.id.ed_surenewpwd, "field 'ed_surenewpwd'", EditText.class);
    // A single lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_check_modifypwd, "field 'btn_check_modifypwd' and method 'onViewClicked'");
    target.btn_check_modifypwd = Utils.castView(view, R.id.btn_check_modifypwd, "field 'btn_check_modifypwd'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The link needs only a click binding, so no cast to a field type is done.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view2131231259 = view;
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
    MineAccountModifyPwd target = this.target;
    // The target is cleared after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_pointout = null;
    target.ed_oldpwd = null;
    target.ed_newpwd = null;
    target.ed_surenewpwd = null;
    target.btn_check_modifypwd = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
