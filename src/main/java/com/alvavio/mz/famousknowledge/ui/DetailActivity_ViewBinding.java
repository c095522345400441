/*
 * Connects DetailActivity's annotated fields to views found under a root view, and routes clicks
 * on the subscribe button and the back area to onViewClicked. unbind undoes both. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a missing id
 * or wrong view type throws while binding instead of leaving a null field.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.MyNestedScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View actvDetailBtnView;
  private View llHeaderBackView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in one pass, so it must run after the content view is set.
   */
  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScroll.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.tv_detail_img = Utils.findRequiredViewAsType(source, R.id.tv_detail_img, "field 'tv_detail_img'", ImageView.class);
    target.actv_detail_content = Utils.findRequiredViewAsType(source, R.id.actv_detail_content, "field 'actv_detail_content'", AppCompatTextView.class);
    target.actv_detail_classTotalNum = Utils.findRequiredViewAsType(source, R.id.actv_detail_classTotalNum, "field 'actv_detail_classTotalNum'", AppCompatTextView.class);
    target.actv_detail_classUpdateNum = Utils.findRequiredViewAsType(source, R.id.actv_detail_classUpdateNum, "field 'actv_detail_classUpdateNum'", AppCompatTextView.class);
    // This view is both a field and a click target, so it is found once, cast separately, and its
    // raw reference kept for unbind; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.actv_detail_btn, "field 'actv_detail_btn' and method 'onViewClicked'");
    target.actv_detail_btn = Utils.castView(view, R.id.actv_detail_btn, "field 'actv_detail_btn'", AppCompatTextView.class);
    actvDetailBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the next
    // main-loop pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // The back area has no field, so it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    llHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once only: target is cleared first, so a second call throws IllegalStateException. It
   * nulls every view field and removes both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.scrollView = null;
    target.magicIndicator = null;
    target.magicIndicatorTitle = null;
    target.tv_detail_img = null;
    target.actv_detail_content = null;
    target.actv_detail_classTotalNum = null;
    target.actv_detail_classUpdateNum = null;
    target.actv_detail_btn = null;
    target.tv_header_tv = null;
    target.widget_header_share = null;

    actvDetailBtnView.setOnClickListener(null);
    actvDetailBtnView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
