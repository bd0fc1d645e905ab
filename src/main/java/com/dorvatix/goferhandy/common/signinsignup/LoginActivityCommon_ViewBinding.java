/*
 * Connects the LoginActivityCommon layout to its view fields and click handlers using ButterKnife
 * helpers. The constructor looks up each required view in a source view, casts it to the field's
 * type and stores it on the target. For clickable views it also keeps the view in a private field
 * and attaches a DebouncingOnClickListener that forwards to a target method. unbind reverses all
 * of this: it clears the target's view fields, detaches each listener and drops the kept views,
 * and it can be called only once.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.dorvatix.goferhandy.R;

public final class LoginActivityCommon_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes it the marker that the bindings were already cleared.
     */
    private LoginActivityCommon target;
    /**
     * These views are kept only so that unbind can detach the listeners attached here.
     */
    private View backArrowView;
    private View signInView;
    private View cbTermsView;
    private View forgotPasswordView;
    private View dontHaveAccountView;

    public LoginActivityCommon_ViewBinding(
            LoginActivityCommon target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivityCommon_ViewBinding(final LoginActivityCommon target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent from the source tree, and the quoted
        // text names the field in that error.
        target.phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'backArrow' and method 'backPressed'");
        target.backArrow = Utils.castView(view, com.miningtaxi.user.R.id.iv_back_arrow, "field 'backArrow'", ImageView.class);
        backArrowView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so fast taps on the
        // back arrow do not call backPressed several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'password_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sigin_button, "field 'sigin_button' and method 'signIn'");
        target.sigin_button = Utils.castView(view, R.id.sigin_button, "field 'sigin_button'", Button.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        // cbTerms is bound as a RadioButton, and a click runs acceptTerms on top of any
        // checked-state change the widget makes by itself.
        view = Utils.findRequiredView(source, R.id.cb_terms, "field 'cbTerms' and method 'acceptTerms'");
        target.cbTerms = Utils.castView(view, R.id.cb_terms, "field 'cbTerms'", RadioButton.class);
        cbTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acceptTerms();
            }
        });
        target.signinterms = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'signinterms'", TextView.class);
        // The forgot-password view and the no-account view get a listener but no target field, so
        // they are held only here, for unbind.
        view = Utils.findRequiredView(source, R.id.forgot_password, "method 'forgetPassword'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.tv_dont_have_an_account, "method 'dontHaveAnAccount'");
        dontHaveAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dontHaveAnAccount();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivityCommon target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.backArrow = null;
        target.ccp = null;
        target.password_edit = null;
        target.sigin_button = null;
        target.cbTerms = null;
        target.signinterms = null;

        // Clearing the listeners stops these views from holding the anonymous listeners, which
        // reference the target activity.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        cbTermsView.setOnClickListener(null);
        cbTermsView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        dontHaveAccountView.setOnClickListener(null);
        dontHaveAccountView = null;
    }
}
