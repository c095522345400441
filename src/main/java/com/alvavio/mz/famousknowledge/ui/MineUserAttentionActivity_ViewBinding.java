/*
 * Binds MineUserAttentionActivity's header title, share view, refresh layout and list fields by
 * view id. Clicks on the header back row go through a debouncing listener to the activity's
 * onViewClicked. The back row is held here so unbind can detach its listener; unbind clears the
 * four bound fields, and a second call throws.
 */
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

public class MineUserAttentionActivity_ViewBinding implements Unbinder {
  private MineUserAttentionActivity target;

  /**
   * Back row view, kept only so unbind can remove its listener.
   */
  private View view2131231032;

  @UiThread
  public MineUserAttentionActivity_ViewBinding(MineUserAttentionActivity target) {
    // Searches under the window's decor view, which needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUserAttentionActivity_ViewBinding(final MineUserAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the given class; the text
    // names the field in that error.
    target.mSMLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'mSMLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", EasyRecyclerView.class);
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
    MineUserAttentionActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.mSMLayout = null;
    target.mRecyclerView = null;

    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
