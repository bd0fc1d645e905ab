// Stand-in for the forked Sign in with Apple button (no registry serves it): Apple's sign-in page is not rebuilt, so a click cancels unless a test set the callback page's answer.
package com.willowtreeapps.signinwithapplebutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import androidx.fragment.app.FragmentManager;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;

public class SignInWithAppleButton extends Button {
    private static String nextResponse;

    public SignInWithAppleButton(Context context) { super(context); }

    public SignInWithAppleButton(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Test hook: the body the callback page (BaseUrl.appleCallbackUrl) answers the next sign-in with; null cancels. */
    public static void setNextResult(String successResponse) { nextResponse = successResponse; }

    public void setUpSignInWithAppleOnClick(FragmentManager fragmentManager, SignInWithAppleConfiguration configuration,
                                            String buttonText, SignInWithAppleCallback callback) {
        setText(buttonText);
        setOnClickListener(v -> {
            String response = nextResponse;
            nextResponse = null;
            if (response == null) callback.onSignInWithAppleCancel(); else callback.onSuccessOnSignIn(response);
        });
    }
}
