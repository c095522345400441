/*
 * Connects DKDetailActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. It also attaches click listeners
 * that send both the follow button and the back layout to onViewClicked. unbind reverses this by
 * clearing every field and listener, and it may run only once per binding.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DKDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DKDetailActivity target;

  /**
   * Holds the back layout so unbind can detach its listener.
   */
  private View view2131231032;

  /**
   * Holds the follow button so unbind can detach its listener.
   */
  private View view2131230835;

  @UiThread
  public DKDetailActivity_ViewBinding(DKDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DKDetailActivity_ViewBinding(final DKDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", TextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dk_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.mnd_dk_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageView.class);
    target.tv_dk_header = Utils.findRequiredViewAsType(source, R.id.tv_dk_header, "field 'tv_dk_header'", ImageView.class);
    target.tv_dk_expertName = Utils.findRequiredViewAsType(source, R.id.tv_dk_expertName, "field 'tv_dk_expertName'", TextView.class);
    target.tv_subject_title = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tv_subject_title'", TextView.class);
    // The follow button is both a field and a click target, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_dk_follow, "field 'btn_dk_follow' and method 'onViewClicked'");
    target.btn_dk_follow = Utils.castView(view, R.id.btn_dk_follow, "field 'btn_dk_follow'", Button.class);
    view2131230835 = view;
    // A debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dk_concent = Utils.findRequiredViewAsType(source, R.id.tv_dk_concent, "field 'tv_dk_concent'", TextView.class);
    target.tv_dk_goodAt = Utils.findRequiredViewAsType(source, R.id.tv_dk_goodAt, "field 'tv_dk_goodAt'", TextView.class);
    target.tv_dk_wheel = Utils.findRequiredViewAsType(source, R.id.tv_dk_wheel, "field 'tv_dk_wheel'", TextView.class);
    target.tv_fansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tv_fansnum'", TextView.class);
    // The back layout has no field in the activity, so it only gets a listener.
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
    DKDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind fail even if the steps below are interrupted.
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.expandableTextView = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.magicIndicator = null;
    target.magicIndicatorTitle = null;
    target.expandable_text = null;
    target.expand_collapse = null;
    target.tv_dk_header = null;
    target.tv_dk_expertName = null;
    target.tv_subject_title = null;
    target.btn_dk_follow = null;
    target.tv_dk_concent = null;
    target.tv_dk_goodAt = null;
    target.tv_dk_wheel = null;
    target.tv_fansnum = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks once unbind has run.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
