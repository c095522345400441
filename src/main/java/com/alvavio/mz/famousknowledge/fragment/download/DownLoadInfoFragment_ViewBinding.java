/*
 * Binds the fragment's empty-state TextView: the constructor finds tv_no_data in the source view
 * and stores it on the fragment. unbind clears that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.alvavio.mz.famousknowledge.fragment.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class DownLoadInfoFragment_ViewBinding implements Unbinder {
  private DownLoadInfoFragment target;

  @UiThread
  public DownLoadInfoFragment_ViewBinding(DownLoadInfoFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
  }
}
