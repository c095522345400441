/*
 * Binds SymposiumDetailActivity's RecyclerView and SmartRefreshLayout by id into the activity's
 * fields, and unbind sets both back to null. Each lookup throws if its id is absent or the view
 * has the wrong type.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SymposiumDetailActivity_ViewBinding implements Unbinder {
  private SymposiumDetailActivity target;

  @UiThread
  public SymposiumDetailActivity_ViewBinding(SymposiumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymposiumDetailActivity_ViewBinding(SymposiumDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSMLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'mSMLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymposiumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the target is dropped, a second unbind throws at the check above instead of clearing
    // again.
    this.target = null;

    target.mRecyclerView = null;
    target.mSMLayout = null;
  }
}
