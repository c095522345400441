/*
 * Connects HomeFragment's annotated fields and its onViewClicked handler to views under a layout
 * root, and undoes this in unbind. A view that is both a field and a click target is found once as
 * a plain View and cast for the field. This class also keeps it so unbind can detach its listener.
 * unbind clears the fragment's seven view fields, then removes the three listeners.
 */
package com.alvavio.mz.famousknowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.RTRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check turns a second unbind call into an exception.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can reach the clickable views again.
   */
  private View view2131230796;

  private View view2131230784;

  private View view2131230797;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.widget_home_list, "field 'mRecyclerView'", RTRecyclerView.class);
    target.llsearch = Utils.findRequiredViewAsType(source, R.id.app_home_title_ll_news, "field 'llsearch'", LinearLayout.class);
    // A single lookup serves both the field and the listener, so one View instance gets both the
    // cast and the click handler.
    view = Utils.findRequiredView(source, R.id.app_home_title_ll_search, "field 'app_home_title_ll_search' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout and names the field in its message.
    target.app_home_title_ll_search = Utils.castView(view, R.id.app_home_title_ll_search, "field 'app_home_title_ll_search'", LinearLayout.class);
    view2131230796 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each id is resolved on its own, so the order of lookups does not matter.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_swiperereshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.actv_search, "field 'actv_search' and method 'onViewClicked'");
    target.actv_search = Utils.castView(view, R.id.actv_search, "field 'actv_search'", AppCompatImageView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_home_title_tv_news, "field 'app_home_title_tv_news' and method 'onViewClicked'");
    target.app_home_title_tv_news = Utils.castView(view, R.id.app_home_title_tv_news, "field 'app_home_title_tv_news'", AppCompatTextView.class);
    view2131230797 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.llsearch = null;
    target.app_home_title_ll_search = null;
    target.mRefreshLayout = null;
    target.actv_search = null;
    target.app_home_title_tv_news = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
