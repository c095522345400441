/*
 * Connects LoginActivity's fields to the views in its layout and sends clicks on five of those
 * views to the activity's onViewClicked. The constructor looks up each required view under the
 * given root and assigns it to the matching field, checking its type. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener, so that unbind can
 * detach the listener later. It also resolves two colors and one string into the activity once,
 * when the binding is made. unbind undoes the view work and can run only once per binding.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.widget.VerificationCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and a second unbind call uses that null to
     * detect the repeat.
     */
    private LoginActivity target;

    /**
     * These views are kept only so that unbind can clear their listeners. Each one pairs with
     * exactly one setOnClickListener call in the constructor.
     */
    private View view2131230761;
    private View view2131230767;
    private View view2131230760;
    private View view2131231259;
    private View view2131230837;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A single scratch reference, reused for every view that needs both a field and a click
        // listener.
        View view;
        // findRequiredView throws if the id is absent under source. castView throws if the view is
        // not of the stated class. A layout missing any of these ids therefore fails here, not
        // later with a null field. The description text only names the field and method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.activity_login_back, "field 'activity_login_back' and method 'onViewClicked'");
        target.activity_login_back = Utils.castView(view, R.id.activity_login_back, "field 'activity_login_back'", LinearLayout.class);
        view2131230761 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before forwarding them. All
        // five clickable views share the one onViewClicked handler, which has to tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_quicklogin, "field 'activity_login_quicklogin' and method 'onViewClicked'");
        target.activity_login_quicklogin = Utils.castView(view, R.id.activity_login_quicklogin, "field 'activity_login_quicklogin'", TextView.class);
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_accountpwdlogin, "field 'activity_login_accountpwdlogin' and method 'onViewClicked'");
        target.activity_login_accountpwdlogin = Utils.castView(view, R.id.activity_login_accountpwdlogin, "field 'activity_login_accountpwdlogin'", TextView.class);
        view2131230760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and type-checked in a single call and are not kept
        // privately.
        target.ed_login_account = Utils.findRequiredViewAsType(source, R.id.ed_login_account, "field 'ed_login_account'", TextView.class);
        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", TextView.class);
        target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
        target.activity_login_rl_password = Utils.findRequiredViewAsType(source, R.id.activity_login_rl_password, "field 'activity_login_rl_password'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onViewClicked'");
        target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activity_login_name = Utils.findRequiredViewAsType(source, R.id.activity_login_name, "field 'activity_login_name'", TextView.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
        target.activity_login_text1 = Utils.findRequiredViewAsType(source, R.id.activity_login_text1, "field 'activity_login_text1'", TextView.class);
        target.activity_login_loginchannel = Utils.findRequiredViewAsType(source, R.id.activity_login_loginchannel, "field 'activity_login_loginchannel'", LinearLayout.class);
        target.activity_login_loginchannel1 = Utils.findRequiredViewAsType(source, R.id.activity_login_loginchannel1, "field 'activity_login_loginchannel1'", LinearLayout.class);
        target.activity_login_loginchannel2 = Utils.findRequiredViewAsType(source, R.id.activity_login_loginchannel2, "field 'activity_login_loginchannel2'", LinearLayout.class);
        target.activity_login_loginchannel3 = Utils.findRequiredViewAsType(source, R.id.activity_login_loginchannel3, "field 'activity_login_loginchannel3'", LinearLayout.class);
        // The cast target is the app's own widget class, so the layout must declare this id with
        // that class or a subclass of it.
        target.verificode = Utils.findRequiredViewAsType(source, R.id.verificode, "field 'verificode'", VerificationCodeView.class);
        target.activity_login_text2 = Utils.findRequiredViewAsType(source, R.id.activity_login_text2, "field 'activity_login_text2'", TextView.class);
        target.show_password = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'show_password'", ToggleButton.class);
        // Colors and the string are resolved through the root view's context, so they follow that
        // context's configuration at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        // The forget-password color field receives the value of R.color.dominant_hue.
        target.color_tv_forget_pwd = ContextCompat.getColor(context, R.color.dominant_hue);
        target.app_color_main_title_tv = ContextCompat.getColor(context, R.color.app_color_main_title_tv);
        target.userAgreement = res.getString(R.string.user_agreement);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_login_back = null;
        target.activity_login_quicklogin = null;
        target.activity_login_accountpwdlogin = null;
        target.ed_login_account = null;
        target.ed_password = null;
        target.relat = null;
        target.activity_login_rl_password = null;
        target.tv_forget_pwd = null;
        target.btn_login = null;
        target.activity_login_name = null;
        target.tv_register = null;
        target.activity_login_text1 = null;
        target.activity_login_loginchannel = null;
        target.activity_login_loginchannel1 = null;
        target.activity_login_loginchannel2 = null;
        target.activity_login_loginchannel3 = null;
        target.verificode = null;
        target.activity_login_text2 = null;
        target.show_password = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity. The kept view reference is then released.
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131230760.setOnClickListener(null);
        view2131230760 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131230837.setOnClickListener(null);
        view2131230837 = null;
    }
}
