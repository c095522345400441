/*
 * Binds DKActivity's list and refresh-layout fields by id, searching the decor view unless another
 * root is passed, and sets both to null on unbind. Both lookups are required and typed, so the
 * layout must contain item_list as a RecyclerView and swiperereshlayout as a SmartRefreshLayout.
 * unbind may run once; a second call throws IllegalStateException.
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

public class DKActivity_ViewBinding implements Unbinder {
  private DKActivity target;

  @UiThread
  public DKActivity_ViewBinding(DKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DKActivity_ViewBinding(DKActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
