/*
 * Connects the search activity's annotated fields to their views and routes the clear-history and
 * cancel buttons to its onViewClicked, which tells them apart by view id. Both button views are
 * held only so unbind can remove their listeners. unbind then nulls the activity's view fields and
 * throws if it is called a second time.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearHistoryBtnView;

  private View tvCancleView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view serves as root, so every id is looked up across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id or holds a view of
    // another class there.
    target.sv_search = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'sv_search'", SearchView.class);
    target.mSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'mSearchHistoryLl'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.flowlayout_search_history_lv = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history_lv, "field 'flowlayout_search_history_lv'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_history_btn, "method 'onViewClicked'");
    clearHistoryBtnView = view;
    // Both buttons share one handler method, and the debounced listener ignores a repeat tap that
    // lands before the previous one has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_search = null;
    target.mSearchHistoryLl = null;
    target.mFlowLayout = null;
    target.flowlayout_search_history_lv = null;

    clearHistoryBtnView.setOnClickListener(null);
    clearHistoryBtnView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
