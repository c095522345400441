/*
 * Binds MineMyPersonalActivity's fields to views found under a root view and routes clicks on the
 * edit label, the fan row, the following row and the back row to the activity's onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * root. The four clickable views are also kept here, so unbind can clear every activity field and
 * still detach their listeners; a second unbind throws.
 */
package com.alvavio.mz.famousknowledge.ui;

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
import com.alvavio.mz.famousknowledge.widget.MyNestedScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineMyPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private MineMyPersonalActivity target;

  /**
   * Kept apart from the activity field so its listener can be removed after that field is nulled.
   */
  private View tvAuthormainView;

  /**
   * The fan, following and back rows have no activity fields, so these references are the only way
   * to detach their listeners.
   */
  private View llMyfollowView;

  private View llMygzView;

  private View llHeaderBackView;

  @UiThread
  public MineMyPersonalActivity_ViewBinding(MineMyPersonalActivity target) {
    // The decor view is the window's root, so any view in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMyPersonalActivity_ViewBinding(final MineMyPersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has a
    // different class, so layout mismatches show up as soon as binding runs.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    // tv_authormain is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_authormain, "field 'tv_authormain' and method 'onViewClicked'");
    target.tv_authormain = Utils.castView(view, R.id.tv_authormain, "field 'tv_authormain'", TextView.class);
    tvAuthormainView = view;
    // The debouncing listener drops a click that arrives while another is being handled, which
    // keeps a double tap from opening the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_group_header = Utils.findRequiredViewAsType(source, R.id.ll_group_header, "field 'll_group_header'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Error descriptions use the field name rather than the id, so a missing view_pager is
    // reported as viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScroll.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.tv_mygznum = Utils.findRequiredViewAsType(source, R.id.tv_mygznum, "field 'tv_mygznum'", TextView.class);
    target.tv_myfollownum = Utils.findRequiredViewAsType(source, R.id.tv_myfollownum, "field 'tv_myfollownum'", TextView.class);
    // ll_myfollow is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_myfollow, "method 'onViewClicked'");
    llMyfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mygz, "method 'onViewClicked'");
    llMygzView = view;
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
    MineMyPersonalActivity target = this.target;
    // A second unbind throws rather than acting on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_name = null;
    target.civ_header = null;
    target.tv_summary = null;
    target.tv_authormain = null;
    target.ll_group_header = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.magicIndicator = null;
    target.magicIndicatorTitle = null;
    target.tv_mygznum = null;
    target.tv_myfollownum = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    tvAuthormainView.setOnClickListener(null);
    tvAuthormainView = null;
    llMyfollowView.setOnClickListener(null);
    llMyfollowView = null;
    llMygzView.setOnClickListener(null);
    llMygzView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
  }
}
