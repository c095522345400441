/*
 * Connects MainActivity's fields to its layout and sends clicks on six views to the activity's
 * onViewClicked. The constructor finds each required view under the root and assigns the
 * type-checked field. For each clickable view it keeps the view privately and attaches a
 * debouncing listener. The btn_crash_test view gets a listener but no field. unbind clears the
 * activity's view fields and the listeners, and throws if it is run twice.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpacm.FloatingMusicButton;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already released.
     */
    private MainActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View view2131230800;
    private View view2131230799;
    private View view2131230798;
    private View view2131230801;
    private View view2131230921;
    private View view2131230833;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The pager gets no listener. A missing id or a wrong type throws inside this constructor.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_act_main_vp, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_home, "field 'mLlHome' and method 'onViewClicked'");
        target.mLlHome = Utils.castView(view, R.id.app_include_bottom_main_ll_home, "field 'mLlHome'", LinearLayout.class);
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_classify, "field 'mLlClassify' and method 'onViewClicked'");
        target.mLlClassify = Utils.castView(view, R.id.app_include_bottom_main_ll_classify, "field 'mLlClassify'", LinearLayout.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_cart, "field 'mLlShoppingCart' and method 'onViewClicked'");
        target.mLlShoppingCart = Utils.castView(view, R.id.app_include_bottom_main_ll_cart, "field 'mLlShoppingCart'", LinearLayout.class);
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_include_bottom_main_ll_mine, "field 'mLlMine' and method 'onViewClicked'");
        target.mLlMine = Utils.castView(view, R.id.app_include_bottom_main_ll_mine, "field 'mLlMine'", LinearLayout.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fmm, "field 'extraFab' and method 'onViewClicked'");
        target.extraFab = Utils.castView(view, R.id.fmm, "field 'extraFab'", FloatingMusicButton.class);
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity has no field for this id, so only the private field below keeps the view,
        // for use by unbind.
        view = Utils.findRequiredView(source, R.id.btn_crash_test, "method 'onViewClicked'");
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The drawable is resolved once, at bind time, from the root view's context. unbind does
        // not clear it.
        target.lock_btn_play = ContextCompat.getDrawable(source.getContext(), R.drawable.lock_btn_play);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLlHome = null;
        target.mLlClassify = null;
        target.mLlShoppingCart = null;
        target.mLlMine = null;
        target.extraFab = null;

        // Detaching each listener removes the view's reference to the anonymous listener, which
        // holds the activity.
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
    }
}
