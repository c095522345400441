/*
 * Binds SymposiumActivity's indicator, pager, back row, title and news label by id into the
 * activity's fields, and unbind sets them back to null. Each lookup throws if its id is missing or
 * the view has the wrong type, so the layout must contain all five. No click listeners are
 * attached here.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SymposiumActivity_ViewBinding implements Unbinder {
  private SymposiumActivity target;

  @UiThread
  public SymposiumActivity_ViewBinding(SymposiumActivity target) {
    // The decor view serves as the root, so the views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymposiumActivity_ViewBinding(SymposiumActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llback = Utils.findRequiredViewAsType(source, R.id.app_home_title_ll_news, "field 'llback'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.app_home_title_tv_news, "field 'title'", AppCompatTextView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymposiumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llback = null;
    target.title = null;
    target.tv_news = null;
  }
}
