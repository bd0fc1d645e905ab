/*
 * Binds the activity's phone, OTP and terms views to its fields and wires five click handlers
 * under ButterKnife's Unbinder contract. The constructor looks up each id in the source view and
 * fails at once when one is missing or has the wrong type. Views that get a listener are also kept
 * here so unbind can detach it. unbind may run only once, and it clears every bound field on the
 * activity and every listener it set.
 */
package com.dorvatix.goferhandy.common.facebookAccountKit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class FacebookAccountKitActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already cleared.
   */
  private FacebookAccountKitActivity target;

  /**
   * Only views with a click listener are kept, since unbind still needs them after the activity's
   * fields are nulled.
   */
  private View customOkView;
  private View cbTermsView;
  private View continueOtpView;
  private View resendView;
  private View otpBackView;

  public FacebookAccountKitActivity_ViewBinding(FacebookAccountKitActivity target) {
    // Uses the window's decor view, so this constructor works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public FacebookAccountKitActivity_ViewBinding(final FacebookAccountKitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.edtxPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'edtxPhoneNumber'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and then kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.cb_terms, "field 'cbTerms' and method 'cbCheck'");
    target.cbTerms = Utils.castView(view, R.id.cb_terms, "field 'cbTerms'", RadioButton.class);
    cbTermsView = view;
    // The debouncing listener ignores repeat clicks until the first click's posted reset has run,
    // so a quick double tap calls cbCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbCheck();
      }
    });
    // cvNext and btn_continue get fields only; this class sets no listener on them.
    target.cvNext = Utils.findRequiredViewAsType(source, R.id.fab_verify, "field 'cvNext'", CardView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_otp, "field 'btn_continue_otp' and method 'verifiedOtp'");
    target.btn_continue_otp = Utils.castView(view, R.id.btn_continue_otp, "field 'btn_continue_otp'", Button.class);
    continueOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifiedOtp();
      }
    });
    target.ctlOTP = Utils.findRequiredViewAsType(source, R.id.cl_otp_input, "field 'ctlOTP'", ConstraintLayout.class);
    target.ctlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cl_phone_number_input, "field 'ctlPhoneNumber'", ConstraintLayout.class);
    target.tvResendOTPLabel = Utils.findRequiredViewAsType(source, R.id.tv_otp_resend_label, "field 'tvResendOTPLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend_button, "field 'tvResendOTP' and method 'resendOTP'");
    target.tvResendOTP = Utils.castView(view, R.id.tv_resend_button, "field 'tvResendOTP'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTP();
      }
    });
    target.tvResendOTPCountdown = Utils.findRequiredViewAsType(source, R.id.tv_otp_resend_countdown, "field 'tvResendOTPCountdown'", TextView.class);
    target.tvOTPErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_otp_error_field, "field 'tvOTPErrorMessage'", TextView.class);
    target.rlEdittexts = Utils.findRequiredViewAsType(source, R.id.rl_edittexts, "field 'rlEdittexts'", RelativeLayout.class);
    target.mobileNumberHeading = Utils.findRequiredViewAsType(source, R.id.tv_mobile_heading, "field 'mobileNumberHeading'", TextView.class);
    // Both back arrows take their ids from a different R class than the other lookups, so the
    // inflated layout must carry those ids.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.tv_back_otp_arrow, "field 'tvOTPback' and method 'showPhoneNumberField'");
    target.tvOTPback = Utils.castView(view, com.miningtaxi.user.R.id.tv_back_otp_arrow, "field 'tvOTPback'", TextView.class);
    otpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneNumberField();
      }
    });
    target.tvPhoneBack = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_back_phone_arrow, "field 'tvPhoneBack'", TextView.class);
    target.imgvArrow = Utils.findRequiredViewAsType(source, R.id.imgv_next, "field 'imgvArrow'", ImageView.class);
    target.pbNumberVerification = Utils.findRequiredViewAsType(source, R.id.pb_number_verification, "field 'pbNumberVerification'", ProgressBar.class);
    target.signinterms = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'signinterms'", TextView.class);
    target.otpValue = Utils.findRequiredViewAsType(source, R.id.otpValue, "field 'otpValue'", EditText.class);
    target.edtxOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'edtxOne'", EditText.class);
    target.edtxFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'edtxFour'", EditText.class);
    target.edtxTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'edtxTwo'", EditText.class);
    target.edtxThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'edtxThree'", EditText.class);
    // This button has a handler but no field, so customOkView is its only reference.
    view = Utils.findRequiredView(source, R.id.button_custom_ok, "method 'startAnimationd'");
    customOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAnimationd();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookAccountKitActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.edtxPhoneNumber = null;
    target.ccp = null;
    target.cbTerms = null;
    target.cvNext = null;
    target.btn_continue = null;
    target.btn_continue_otp = null;
    target.ctlOTP = null;
    target.ctlPhoneNumber = null;
    target.tvResendOTPLabel = null;
    target.tvResendOTP = null;
    target.tvResendOTPCountdown = null;
    target.tvOTPErrorMessage = null;
    target.rlEdittexts = null;
    target.mobileNumberHeading = null;
    target.tvOTPback = null;
    target.tvPhoneBack = null;
    target.imgvArrow = null;
    target.pbNumberVerification = null;
    target.signinterms = null;
    target.otpValue = null;
    target.edtxOne = null;
    target.edtxFour = null;
    target.edtxTwo = null;
    target.edtxThree = null;

    // Each anonymous listener holds the final target, so it is removed to stop the views keeping
    // the activity reachable.
    customOkView.setOnClickListener(null);
    customOkView = null;
    cbTermsView.setOnClickListener(null);
    cbTermsView = null;
    continueOtpView.setOnClickListener(null);
    continueOtpView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    otpBackView.setOnClickListener(null);
    otpBackView = null;
  }
}
