/*
 * Binds the recyclerView field of a MinePersonalAllFragment to the item_list view under the given
 * root, and unbind clears it again. The binding holds the fragment until unbind.
 */
package com.alvavio.mz.famousknowledge.fragment.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;

public class MinePersonalAllFragment_ViewBinding implements Unbinder {
  private MinePersonalAllFragment target;

  @UiThread
  public MinePersonalAllFragment_ViewBinding(MinePersonalAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when item_list is absent or is not an
    // EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalAllFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
