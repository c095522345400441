/*
 * Binds MineEditActivity's fields to views found under a root view and routes clicks on six of
 * them to the activity's onViewClicked. The two-argument constructor looks up each required view,
 * stores it in the activity field, and attaches a debouncing click listener for the gender, birth,
 * education, profession, header-image and back views. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears every activity field, detaches the six
 * listeners and may run only once per instance.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MineEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MineEditActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still reach it
   * after the activity fields are cleared.
   */
  private View tvGenderView;

  private View tvBrithView;

  private View tvEducationView;

  private View tvProfessionView;

  /**
   * The header image and back row have no activity field, so these references are unbind's only
   * handles for detaching their listeners.
   */
  private View ivHeaderView;

  private View llHeaderBackView;

  @UiThread
  public MineEditActivity_ViewBinding(MineEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditActivity_ViewBinding(final MineEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class, so a layout change that drops or retypes a view fails here at bind time.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_singname = Utils.findRequiredViewAsType(source, R.id.tv_singname, "field 'tv_singname'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    // One lookup serves both the field and the click listener, and the description names both, so
    // an error for a missing view says which member needed it.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onViewClicked'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    tvGenderView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap reaches onViewClicked once; the clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brith, "field 'tv_brith' and method 'onViewClicked'");
    target.tv_brith = Utils.castView(view, R.id.tv_brith, "field 'tv_brith'", TextView.class);
    tvBrithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onViewClicked'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tv_profession' and method 'onViewClicked'");
    target.tv_profession = Utils.castView(view, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    tvProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_mine_edit = Utils.findRequiredViewAsType(source, R.id.ll_mine_edit, "field 'll_mine_edit'", LinearLayout.class);
    // iv_header is looked up only for its listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_header, "method 'onViewClicked'");
    ivHeaderView = view;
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
    MineEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_singname = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_brith = null;
    target.tv_education = null;
    target.tv_profession = null;
    target.ll_mine_edit = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding on to it.
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvBrithView.setOnClickListener(null);
    tvBrithView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvProfessionView.setOnClickListener(null);
    tvProfessionView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
