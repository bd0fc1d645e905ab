/*
 * Connects the sign-in/sign-up start screen's views to SigninSignupActivityCommon with
 * ButterKnife. The constructor resolves views by id and stores six of them into activity fields.
 * It attaches debouncing click listeners that route to lang, signIn, signUp, currency,
 * signWithGoggle and fblogin, and it keeps those six clickable views here. unbind reverses both
 * steps: it nulls the activity fields and detaches the listeners. It may be called only once.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

public final class SigninSignupActivityCommon_ViewBinding implements Unbinder {
  private SigninSignupActivityCommon target;

  /**
   * Listener-bearing views; the currency, Google and Facebook views have no activity field, so
   * these references are the only way unbind can reach them.
   */
  private View rltlanguageView;

  private View tvLoginView;

  private View tvRegisterView;

  private View rltCurrencyView;

  private View rltGoogleView;

  private View rltFbView;

  public SigninSignupActivityCommon_ViewBinding(SigninSignupActivityCommon target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SigninSignupActivityCommon_ViewBinding(final SigninSignupActivityCommon target,
      View source) {
    this.target = target;

    View view;
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    // A single lookup serves both the rltlanguage field and the lang click handler; castView
    // throws if the view found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlt_langauge, "field 'rltlanguage' and method 'lang'");
    target.rltlanguage = Utils.castView(view, R.id.rlt_langauge, "field 'rltlanguage'", RelativeLayout.class);
    rltlanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lang();
      }
    });
    // Cast to Button, so the layout's tv_login view must be a Button or a subclass of it, or
    // binding fails immediately with this description.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'signIn'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'signUp'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", Button.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp();
      }
    });
    target.rltSocialLogin = Utils.findRequiredViewAsType(source, R.id.llt_google_fb, "field 'rltSocialLogin'", LinearLayout.class);
    // This id comes from a different package's R class than most others here; the inflated layout
    // must still contain it or the required lookup throws.
    target.signInWithAppleButtonBlack = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.sign_in_with_apple_button_white, "field 'signInWithAppleButtonBlack'", SignInWithAppleButton.class);
    view = Utils.findRequiredView(source, R.id.rlt_currency, "method 'currency'");
    rltCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currency();
      }
    });
    // The Google and Facebook views are click targets only; the activity holds no field for them,
    // so this binding keeps the sole reference.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.rlt_google, "method 'signWithGoggle'");
    rltGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signWithGoggle();
      }
    });
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.rlt_fb, "method 'fblogin'");
    rltFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fblogin();
      }
    });
  }

  @Override
  public void unbind() {
    SigninSignupActivityCommon target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_language = null;
    target.rltlanguage = null;
    target.tvLogin = null;
    target.tv_register = null;
    target.rltSocialLogin = null;
    target.signInWithAppleButtonBlack = null;

    // After the activity fields are nulled, each listener is removed through this object's own
    // reference to its view, and that reference is then dropped.
    rltlanguageView.setOnClickListener(null);
    rltlanguageView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rltCurrencyView.setOnClickListener(null);
    rltCurrencyView = null;
    rltGoogleView.setOnClickListener(null);
    rltGoogleView = null;
    rltFbView.setOnClickListener(null);
    rltFbView = null;
  }
}
