/*
 * Binds CommonDetailActivity's single list field to the item_list view, searching the decor view
 * unless another root is given, and clears the field on unbind. The lookup is required and typed,
 * so the layout must contain item_list as an EasyRecyclerView. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;

public class CommonDetailActivity_ViewBinding implements Unbinder {
  private CommonDetailActivity target;

  @UiThread
  public CommonDetailActivity_ViewBinding(CommonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDetailActivity_ViewBinding(CommonDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
