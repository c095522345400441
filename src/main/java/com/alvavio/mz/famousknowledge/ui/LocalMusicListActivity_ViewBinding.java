package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects LocalMusicListActivity's four annotated view fields and its back-button click to views
 * looked up by id, and unbind undoes them. The single click target is kept in a field so that
 * unbind can remove its listener.
 */
public class LocalMusicListActivity_ViewBinding implements Unbinder {
  private LocalMusicListActivity target;

  private View view2131231032;

  @UiThread
  public LocalMusicListActivity_ViewBinding(LocalMusicListActivity target) {
    // With no explicit root, binding searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalMusicListActivity_ViewBinding(final LocalMusicListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // A missing or wrongly typed view under any of these ids makes findRequiredViewAsType throw
    // during binding.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onViewClicked'");
    view2131231032 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the back handler, which sets a result
    // and finishes, runs once per burst.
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
    LocalMusicListActivity target = this.target;
    // Only the first unbind succeeds. Later calls throw because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops the callback's reference to the activity.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
