// Stand-in for the forked Sign in with Apple button (no registry serves it): sign-in outcomes.
package com.willowtreeapps.signinwithapplebutton;

public interface SignInWithAppleCallback {
    void onSignInWithAppleSuccess(String authorizationCode);

    void onSignInWithAppleFailure(Throwable error);

    void onSignInWithAppleCancel();

    void onSuccessOnSignIn(String successResponse);
}
