/*
 * Binds a MyLearnHistoryActivity to its views: the constructor looks up five views into the
 * activity's fields and gives three more views debounced click listeners that all call the
 * activity's onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind, and the three clickable views whose listeners unbind must
 * remove.
 */
public class MyLearnHistoryActivity_ViewBinding implements Unbinder {
  private MyLearnHistoryActivity target;

  /**
   * Kept only so unbind can reach this view and clear its click listener.
   */
  private View view2131230844;

  private View view2131230845;

  private View view2131231032;

  @UiThread
  public MyLearnHistoryActivity_ViewBinding(MyLearnHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearnHistoryActivity_ViewBinding(final MyLearnHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the tree or the view has another
    // type; the quoted text names the field in that error.
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.mSMLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'mSMLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_header_share = Utils.findRequiredViewAsType(source, R.id.ll_header_share, "field 'll_header_share'", LinearLayout.class);
    // Only the view is checked here, not its type, because it just receives a click listener and
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.cb_content, "method 'onViewClicked'");
    view2131230844 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so
    // onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_recourse, "method 'onViewClicked'");
    view2131230845 = view;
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
    // Reading target into a local and nulling the field first means a second unbind hits the null
    // check and throws.
    MyLearnHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.mSMLayout = null;
    target.mRecyclerView = null;
    target.ll_header_share = null;

    // Removing the listener drops the anonymous class, which captures target, so the view no
    // longer refers to the activity.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
