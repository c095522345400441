/*
 * Connects MineAccountSafety's annotated fields and click handler to views found under a given
 * root, and undoes that in unbind. The constructor fills each field, keeps each clickable view in
 * its own field, and gives each one a listener that forwards the tap to onViewClicked. unbind
 * clears the target's fields, removes those listeners and drops the kept views. It can run only
 * once per binding.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

public class MineAccountSafety_ViewBinding implements Unbinder {
  private MineAccountSafety target;

  private View view2131230937;

  private View view2131230952;

  private View view2131230950;

  private View view2131231032;

  @UiThread
  public MineAccountSafety_ViewBinding(MineAccountSafety target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountSafety_ViewBinding(final MineAccountSafety target, View source) {
    this.target = target;

    View view;
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.include_accountmodify, "field 'include_accountmodify' and method 'onViewClicked'");
    target.include_accountmodify = Utils.castView(view, R.id.include_accountmodify, "field 'include_accountmodify'", LinearLayout.class);
    view2131230937 = view;
    // The debouncing listener lets one tap through and drops further taps until it resets, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_phoneband, "field 'include_phoneband' and method 'onViewClicked'");
    target.include_phoneband = Utils.castView(view, R.id.include_phoneband, "field 'include_phoneband'", LinearLayout.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_weichatband, "field 'include_weichatband' and method 'onViewClicked'");
    target.include_weichatband = Utils.castView(view, R.id.include_weichatband, "field 'include_weichatband'", LinearLayout.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control has no field on the activity; only its listener is kept, through
    // view2131231032, so that unbind can remove it.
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
    MineAccountSafety target = this.target;
    // Clearing target before the other steps makes a second unbind fail at this check instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.include_accountmodify = null;
    target.include_phoneband = null;
    target.include_weichatband = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
