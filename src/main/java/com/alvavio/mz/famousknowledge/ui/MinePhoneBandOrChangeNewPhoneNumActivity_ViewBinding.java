/*
 * Connects MinePhoneBandOrChangeNewPhoneNumActivity to its layout. The constructor finds each view
 * by id, casts it into the matching activity field, and routes four clickable views to
 * onViewClicked. Those four views are kept in fields so that unbind can detach their listeners.
 * unbind then clears every view reference the binding set on the activity. A binding can be
 * unbound only once.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MinePhoneBandOrChangeNewPhoneNumActivity_ViewBinding implements Unbinder {
  private MinePhoneBandOrChangeNewPhoneNumActivity target;

  private View btnCheckView;

  private View tvResendView;

  private View btnChangePhoneNumView;

  private View llHeaderBackView;

  @UiThread
  public MinePhoneBandOrChangeNewPhoneNumActivity_ViewBinding(
      MinePhoneBandOrChangeNewPhoneNumActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePhoneBandOrChangeNewPhoneNumActivity_ViewBinding(
      final MinePhoneBandOrChangeNewPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has another type; the
    // quoted text names the field in that error.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tv_phonenum'", TextView.class);
    target.ll_showphonenum = Utils.findRequiredViewAsType(source, R.id.ll_showphonenum, "field 'll_showphonenum'", LinearLayout.class);
    target.ll_changephonenum = Utils.findRequiredViewAsType(source, R.id.ll_changephonenum, "field 'll_changephonenum'", LinearLayout.class);
    target.ed_newpwd = Utils.findRequiredViewAsType(source, R.id.ed_newpwd, "field 'ed_newpwd'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    // btn_check is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onViewClicked'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", Button.class);
    btnCheckView = view;
    // The debouncing listener drops clicks that come before an accepted click has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'onViewClicked'");
    target.tv_resend = Utils.castView(view, R.id.tv_resend, "field 'tv_resend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_changePhoneNum and ll_header_back are click targets only; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.btn_changePhoneNum, "method 'onViewClicked'");
    btnChangePhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MinePhoneBandOrChangeNewPhoneNumActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_phonenum = null;
    target.ll_showphonenum = null;
    target.ll_changephonenum = null;
    target.ed_newpwd = null;
    target.ed_password = null;
    target.btn_check = null;
    target.tv_resend = null;

    // Removing the listeners means the views no longer hold the inner classes that point back at
    // the activity.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnChangePhoneNumView.setOnClickListener(null);
    btnChangePhoneNumView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
