/*
 * Connects the RegisterActvityCommon registration layout to the activity's fields and click
 * handlers using ButterKnife helpers. The constructor looks up fifteen view fields in the source
 * tree. It keeps four clickable views privately and gives each a DebouncingOnClickListener that
 * calls a target method: back, next, alreadyHaveAccount or alreadyHaveAnAccount. unbind undoes all
 * of it once by clearing the fields, detaching the listeners and forgetting the target.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dorvatix.goferhandy.R;

public final class RegisterActvityCommon_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private RegisterActvityCommon target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View backArrowView;
    private View btnContinueView;
    private View nextLoginView;
    private View alreadyAccountView;

    public RegisterActvityCommon_ViewBinding(RegisterActvityCommon target) {
        // Searches from the window's decor view, which holds these ids only after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActvityCommon_ViewBinding(final RegisterActvityCommon target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing and names the quoted field in the
        // error. A layout edit that drops one of these ids therefore fails at bind time rather
        // than later.
        target.input_first = Utils.findRequiredViewAsType(source, R.id.input_first, "field 'input_first'", EditText.class);
        target.input_last = Utils.findRequiredViewAsType(source, R.id.input_last, "field 'input_last'", EditText.class);
        target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.input_pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'input_pwd_layout'", TextInputLayout.class);
        target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
        target.signinterms = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'signinterms'", TextView.class);
        // The country picker is looked up under mobile_code, so here the layout ids and the field
        // names do not match one for one.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.mobile_code, "field 'ccp'", CountryCodePicker.class);
        target.edt_referral = Utils.findRequiredViewAsType(source, R.id.input_referral, "field 'edt_referral'", EditText.class);

        View view;
        // backArrow gets both a field and a click handler, so the same view is cast for the field
        // and also kept for unbind.
        view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'backArrow' and method 'back'");
        target.backArrow = Utils.castView(view, com.miningtaxi.user.R.id.iv_back_arrow, "field 'backArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // Debouncing stops a quick double tap on continue from calling next twice.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'next'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        target.rltErrorPwd = Utils.findRequiredViewAsType(source, R.id.rlt_error_pwd, "field 'rltErrorPwd'", RelativeLayout.class);
        target.rltErrorEmail = Utils.findRequiredViewAsType(source, R.id.rlt_error_email, "field 'rltErrorEmail'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // cbTerms is bound here only as a field, with no click handler.
        target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", RadioButton.class);
        // next_login and tv_already_account are two separate views, each forwarding to its own
        // method; neither is stored on the target.
        view = Utils.findRequiredView(source, R.id.next_login, "method 'alreadyHaveAccount'");
        nextLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alreadyHaveAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_already_account, "method 'alreadyHaveAnAccount'");
        alreadyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alreadyHaveAnAccount();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActvityCommon target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_first = null;
        target.input_last = null;
        target.input_email = null;
        target.edtPwd = null;
        target.input_pwd_layout = null;
        target.input_phone = null;
        target.signinterms = null;
        target.ccp = null;
        target.edt_referral = null;
        target.backArrow = null;
        target.btnContinue = null;
        target.rltErrorPwd = null;
        target.rltErrorEmail = null;
        target.tvTitle = null;
        target.cbTerms = null;

        // Detaching the listeners releases the hold that the anonymous listeners keep on the
        // activity.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
        nextLoginView.setOnClickListener(null);
        nextLoginView = null;
        alreadyAccountView.setOnClickListener(null);
        alreadyAccountView = null;
    }
}
