/*
 * Fills DownLoadFragment's eight annotated view fields from a layout root and clears them again in
 * unbind. No click listeners are attached here, so unbind only has to null the fields.
 */
package com.alvavio.mz.famousknowledge.fragment;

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

public class DownLoadFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards it is null, which marks the bindings as released.
   */
  private DownLoadFragment target;

  @UiThread
  public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that lacks
    // any of these views fails at bind time rather than on first use.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ll_header_back = Utils.findRequiredViewAsType(source, R.id.ll_header_back, "field 'll_header_back'", LinearLayout.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.ll_header_share = Utils.findRequiredViewAsType(source, R.id.ll_header_share, "field 'll_header_share'", LinearLayout.class);
    target.tv_header_tv = Utils.findRequiredViewAsType(source, R.id.tv_header_tv, "field 'tv_header_tv'", AppCompatTextView.class);
    target.widget_header_share = Utils.findRequiredViewAsType(source, R.id.widget_header_share, "field 'widget_header_share'", TextView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFragment target = this.target;
    // The local copy is taken and the field cleared first, so a repeat call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old view tree
    // alive.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.ll_header_back = null;
    target.ll_indicator = null;
    target.ll_header_share = null;
    target.tv_header_tv = null;
    target.widget_header_share = null;
    target.tv_news = null;
  }
}
