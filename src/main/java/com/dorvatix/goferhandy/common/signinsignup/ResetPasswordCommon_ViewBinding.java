/*
 * Connects the ResetPasswordCommon layout to its fields and to two click handlers using
 * ButterKnife helpers. The constructor resolves nine view fields from the source tree. It then
 * attaches DebouncingOnClickListener instances to the continue view, which calls next, and to a
 * back-arrow view, which calls back. unbind may run only once: it nulls the fields, removes both
 * listeners and drops the kept views.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorvatix.goferhandy.R;

public final class ResetPasswordCommon_ViewBinding implements Unbinder {
    private ResetPasswordCommon target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View continueView;
    private View backArrowView;

    public ResetPasswordCommon_ViewBinding(ResetPasswordCommon target) {
        // Uses the decor view of the activity's window, so the layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordCommon_ViewBinding(final ResetPasswordCommon target, View source) {
        this.target = target;

        // The backArrow field comes from the backArrow id, while the back click is wired on a
        // separate iv_back_arrow lookup below, so the field and the clickable view can be two
        // different views.
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
        // Each required lookup throws when its id is missing and puts the quoted field name in the
        // message.
        target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
        target.input_confirmpassword = Utils.findRequiredViewAsType(source, R.id.input_confirmpassword, "field 'input_confirmpassword'", EditText.class);
        target.input_layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'input_layout_password'", TextInputLayout.class);
        target.input_confirmpassword_layout = Utils.findRequiredViewAsType(source, R.id.input_confirmpassword_layout, "field 'input_confirmpassword_layout'", TextInputLayout.class);
        target.rlt_error_new_pwd = Utils.findRequiredViewAsType(source, R.id.rlt_error_new_pwd, "field 'rlt_error_new_pwd'", RelativeLayout.class);
        target.tv_new_pass = Utils.findRequiredViewAsType(source, R.id.tv_new_pass, "field 'tv_new_pass'", TextView.class);
        target.tv_confirm_pass = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pass, "field 'tv_confirm_pass'", TextView.class);
        target.rlt_error_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.rlt_error_confirm_pwd, "field 'rlt_error_confirm_pwd'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.reset_continue, "method 'next'");
        continueView = view;
        // Debouncing drops rapid repeat taps, so next does not run twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordCommon target = this.target;
        // A second call throws rather than acting on bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backArrow = null;
        target.input_password = null;
        target.input_confirmpassword = null;
        target.input_layout_password = null;
        target.input_confirmpassword_layout = null;
        target.rlt_error_new_pwd = null;
        target.tv_new_pass = null;
        target.tv_confirm_pass = null;
        target.rlt_error_confirm_pwd = null;

        continueView.setOnClickListener(null);
        continueView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
