/*
 * Binds LessionListFragment's recyclerView field to the EasyRecyclerView with id item_list under
 * the given view, and nulls that field again on unbind, which may be called only once.
 */
package com.alvavio.mz.famousknowledge.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alvavio.mz.famousknowledge.R;

public class LessionListFragment_ViewBinding implements Unbinder {
  private LessionListFragment target;

  @UiThread
  public LessionListFragment_ViewBinding(LessionListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessionListFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
