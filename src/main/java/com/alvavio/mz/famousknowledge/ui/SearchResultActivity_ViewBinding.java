/*
 * Connects a SearchResultActivity to its views. The constructor looks up the list, the refresh
 * layout, the header title and the share label by id and stores them in the activity's fields. It
 * then attaches debounced click listeners to the back and share rows, and both forward to the
 * activity's onViewClicked. The two rows are kept in this binding so that unbind can detach their
 * listeners. unbind clears everything once, and a second call throws.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View llHeaderBackView;

  private View llHeaderShareView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The window's decor view is the lookup root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSMLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'mSMLayout'", SmartRefreshLayout.class);
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // Both rows call the same onViewClicked with the clicked view, so that method must branch on
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    llHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_share, "method 'onViewClicked'");
    llHeaderShareView = view;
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
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind fails at the null check instead of
    // touching views that were already released.
    this.target = null;

    target.mRecyclerView = null;
    target.mSMLayout = null;
    target.tv_header_tv = null;
    target.widget_header_share = null;

    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
    llHeaderShareView.setOnClickListener(null);
    llHeaderShareView = null;
  }
}
