/*
 * Binds the views of a DeleteOtpVerification activity with Butter Knife and sends taps on the
 * resend, continue and back-arrow views to its resendOTP, verifiedOtp and onBack methods. The
 * constructor does every lookup and listener setup in one pass. Each clickable view is also kept
 * in a private field here, so that unbind can detach its listener later. unbind can succeed only
 * once: it nulls the activity's fields and these listeners, and a second call throws.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class DeleteOtpVerification_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how it detects a repeated call.
   */
  private DeleteOtpVerification target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View resendButtonView;

  private View continueButtonView;

  private View backArrowView;

  public DeleteOtpVerification_ViewBinding(DeleteOtpVerification target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteOtpVerification_ViewBinding(final DeleteOtpVerification target, View source) {
    this.target = target;

    View view;
    // The same view becomes tvResendOTP and also gets the resendOTP listener. findRequiredView
    // throws if the id is absent, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_resend_button, "field 'tvResendOTP' and method 'resendOTP'");
    target.tvResendOTP = Utils.castView(view, R.id.tv_resend_button, "field 'tvResendOTP'", TextView.class);
    resendButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls resendOTP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendOTP();
      }
    });
    target.tvOTPErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_otp_error_field, "field 'tvOTPErrorMessage'", TextView.class);
    target.rlEdittexts = Utils.findRequiredViewAsType(source, R.id.rl_edittexts, "field 'rlEdittexts'", RelativeLayout.class);
    target.otpValue = Utils.findRequiredViewAsType(source, R.id.otpValue, "field 'otpValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_otp, "field 'btn_continue_otp' and method 'verifiedOtp'");
    target.btn_continue_otp = Utils.castView(view, R.id.btn_continue_otp, "field 'btn_continue_otp'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifiedOtp();
      }
    });
    // The back arrow is looked up by an id from the com.miningtaxi.user R class and is given only
    // a listener, with no field on the activity.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'onBack'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteOtpVerification target = this.target;
    // This guard makes a second unbind fail loudly instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResendOTP = null;
    target.tvOTPErrorMessage = null;
    target.rlEdittexts = null;
    target.otpValue = null;
    target.btn_continue_otp = null;

    // Clearing the listeners releases the anonymous classes, which capture the activity.
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
