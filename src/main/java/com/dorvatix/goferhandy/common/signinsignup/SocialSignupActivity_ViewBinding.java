/*
 * Binds the social sign-up screen's views to SocialSignupActivity with ButterKnife. The
 * constructor stores seven views into activity fields and attaches debouncing listeners to three
 * of them, sending clicks to back, fblogin and gplogin. Those three views are also kept here so
 * unbind can detach them. unbind, allowed once, nulls all seven fields and removes the three
 * listeners.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

public final class SocialSignupActivity_ViewBinding implements Unbinder {
  private SocialSignupActivity target;

  private View socialbackView;

  private View facebookloginView;

  private View googleloginView;

  public SocialSignupActivity_ViewBinding(SocialSignupActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SocialSignupActivity_ViewBinding(final SocialSignupActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the socialback field and wires back, so the field and the listener always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.socialback, "field 'socialback' and method 'back'");
    target.socialback = Utils.castView(view, R.id.socialback, "field 'socialback'", RelativeLayout.class);
    socialbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebooklogin, "field 'facebooklogin' and method 'fblogin'");
    target.facebooklogin = Utils.castView(view, R.id.facebooklogin, "field 'facebooklogin'", RelativeLayout.class);
    facebookloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fblogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.googlelogin, "field 'googlelogin' and method 'gplogin'");
    target.googlelogin = Utils.castView(view, R.id.googlelogin, "field 'googlelogin'", RelativeLayout.class);
    googleloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gplogin();
      }
    });
    // appleLogin and the Apple button below are bound as fields only; this binding attaches no
    // click listener to either.
    target.appleLogin = Utils.findRequiredViewAsType(source, R.id.apple_login, "field 'appleLogin'", RelativeLayout.class);
    // Its id comes from a different package's R class; the layout must still contain it or binding
    // throws with this description.
    target.signInWithAppleButtonBlack = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.sign_in_with_apple_button_white, "field 'signInWithAppleButtonBlack'", SignInWithAppleButton.class);
    target.social = Utils.findRequiredViewAsType(source, R.id.social, "field 'social'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialSignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialback = null;
    target.facebooklogin = null;
    target.googlelogin = null;
    target.appleLogin = null;
    target.signInWithAppleButtonBlack = null;
    target.social = null;
    target.choose = null;

    // Only the three views that received listeners are detached; the four field-only views need
    // nothing beyond the nulling above.
    socialbackView.setOnClickListener(null);
    socialbackView = null;
    facebookloginView.setOnClickListener(null);
    facebookloginView = null;
    googleloginView.setOnClickListener(null);
    googleloginView = null;
  }
}
