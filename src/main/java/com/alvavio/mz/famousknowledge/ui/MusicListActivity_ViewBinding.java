/*
 * Binds MusicListActivity's views by id into its fields: header, refresh layout, list, play-mode
 * and order views. Clicks on the play-mode row, the order row and the header back row go through
 * debouncing listeners to the activity's one onViewClicked handler. Those three clicked views are
 * held here so unbind can remove their listeners. unbind also nulls each of the ten bound fields
 * and throws if called a second time.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicListActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound fields; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private MusicListActivity target;

  /**
   * This field and the two below hold the clicked views only so unbind can remove their listeners.
   */
  private View view2131231038;

  private View view2131231045;

  private View view2131231032;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", EasyRecyclerView.class);
    // The view is looked up once and used for both the field and the listener; castView throws if
    // it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_loop_play, "field 'll_loop_play' and method 'onViewClicked'");
    target.ll_loop_play = Utils.castView(view, R.id.ll_loop_play, "field 'll_loop_play'", LinearLayout.class);
    view2131231038 = view;
    // The debouncing listener hands the click to doClick, and onViewClicked then picks the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound to fields only and get no listener.
    target.iv_loop_play = Utils.findRequiredViewAsType(source, R.id.iv_loop_play, "field 'iv_loop_play'", ImageView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_loop_play = Utils.findRequiredViewAsType(source, R.id.tv_loop_play, "field 'tv_loop_play'", TextView.class);
    // The back row gets only a listener; the activity has no field for it.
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
    MusicListActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views go with the activity once the bindings are
    // cleared.
    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ll_loop_play = null;
    target.ll_order = null;
    target.iv_loop_play = null;
    target.iv_order = null;
    target.tv_order = null;
    target.tv_loop_play = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
