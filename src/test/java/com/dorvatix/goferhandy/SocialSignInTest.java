/*
 * Tests Google, Facebook and Apple sign-in from the landing screen. Each test presets what the
 * provider class will return next (setNextAccount or setNextResult), taps the provider's button,
 * lets the outside page answer through pageAnswers where there is one, then verifies the phone and
 * completes the register form. Repeat runs with a cleared session check that the same identity
 * signs straight in, and socialsignup with the provider's id is queried to see whether the
 * identity was linked.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.RegisterActvityCommon;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Google, Facebook and Apple sign-in through socialsignup, on the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** The sign-in page outside the app (Google's, Facebook's) that the landing opened answers. */
    private static void pageAnswers(Activity landing) {
        // Takes the next activity the landing started for a result and answers it with RESULT_OK
        // and an empty Intent, so what the app learns about the account comes from the result
        // preset before the tap.
        ShadowActivity.IntentForResult r = AppRun.nextForResult(landing);
        shadowOf(landing).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
    }

    private static String social(String type, String id) throws Exception {
        // Returns only the status_code of socialsignup for this provider type and id.
        return AppRun.get("socialsignup", "auth_type", type, "auth_id", id).getString("status_code");
    }

    private static void assertSignedIn(Activity screen, String mobile) throws Exception {
        // Signed in means the home activity, a session user id matching the server profile for the
        // token, and the expected mobile number in that profile.
        assertEquals(GoferMainActivity.class, screen.getClass());
        SessionManager session = new SessionManager();
        JSONObject profile = AppRun.get("get_user_profile", "token", session.getAccessToken());
        assertEquals(session.getUserId(), profile.getString("user_id"));
        assertEquals(mobile, profile.getString("mobile_number"));
    }

    @Test
    public void googleNewUserVerifiesThePhoneRegistersThenSignsInWithOneTap() throws Exception {
        Activity landing = AppRun.start();
        GoogleSignIn.setNextAccount(new GoogleSignInAccount("g-4156000301", "Gail Gray", "gail@example.com", null));
        AppRun.click(landing.findViewById(R.id.rlt_google));
        pageAnswers(landing);
        AppRun.verifyPhone(landing, "4156000301");
        Activity form = AppRun.follow(landing, 3000);
        assertEquals(RegisterActvityCommon.class, form.getClass());
        // The form is prefilled from the account: the first name "Gail" from "Gail Gray" and the
        // email; the password layout is GONE on this social path.
        assertEquals("Gail", ((EditText) form.findViewById(R.id.input_first)).getText().toString());
        assertEquals("gail@example.com", ((EditText) form.findViewById(R.id.input_email)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.pwd_layout).getVisibility());
        AppRun.click(form.findViewById(R.id.btn_continue));
        assertSignedIn(AppRun.follow(form, 8000), "4156000301");
        // After registering, socialsignup with the same Google id answers "1".
        assertEquals("1", social("google", "g-4156000301"));

        new SessionManager().clearAll();
        // The second run skips phone verification and the form and reaches home straight after the
        // Google page answers.
        Activity again = AppRun.start();
        GoogleSignIn.setNextAccount(new GoogleSignInAccount("g-4156000301", "Gail Gray", "gail@example.com", null));
        AppRun.click(again.findViewById(R.id.rlt_google));
        pageAnswers(again);
        assertSignedIn(AppRun.follow(again, 8000), "4156000301");
    }

    @Test
    public void facebookLoginRunsTheGraphCallbackAndRegisters() throws Exception {
        Activity landing = AppRun.start();
        LoginManager.setNextResult("fb-4156000302", new JSONObject().put("name", "Fay Field").put("email", "fay@example.com"));
        AppRun.click(landing.findViewById(R.id.rlt_fb));
        pageAnswers(landing);
        AppRun.verifyPhone(landing, "4156000302");
        Activity form = AppRun.follow(landing, 3000);
        assertEquals("Fay", ((EditText) form.findViewById(R.id.input_first)).getText().toString());
        // The Facebook name "Fay Field" is split into first name "Fay" and last name "Field".
        assertEquals("Field", ((EditText) form.findViewById(R.id.input_last)).getText().toString());
        AppRun.click(form.findViewById(R.id.btn_continue));
        assertSignedIn(AppRun.follow(form, 8000), "4156000302");
        assertEquals("1", social("facebook", "fb-4156000302"));
    }

    @Test
    public void appleNewUserRegistersWithTheEmailLockedThenSignsIn() throws Exception {
        Activity landing = AppRun.start();
        // The Apple result is the JSON of the backend's apple_callback answer for this apple_id
        // and email, passed as a string.
        SignInWithAppleButton.setNextResult(AppRun.get("apple_callback", "apple_id", "a-4156000303", "email_id", "abe@example.com").toString());
        AppRun.click(landing.findViewById(R.id.sign_in_with_apple_button_white));
        AppRun.verifyPhone(landing, "4156000303");
        Activity form = AppRun.follow(landing, 3000);
        assertEquals("abe@example.com", ((EditText) form.findViewById(R.id.input_email)).getText().toString());
        // The email from Apple is locked, and Continue stays disabled until both names are typed.
        assertFalse(form.findViewById(R.id.input_email).isEnabled());
        assertFalse(form.findViewById(R.id.btn_continue).isEnabled());
        ((EditText) form.findViewById(R.id.input_first)).setText("Abe");
        ((EditText) form.findViewById(R.id.input_last)).setText("Ash");
        AppRun.click(form.findViewById(R.id.btn_continue));
        assertSignedIn(AppRun.follow(form, 8000), "4156000303");

        new SessionManager().clearAll();
        Activity again = AppRun.start();
        // The repeat sign-in sends only apple_id, without an email, and still reaches home.
        SignInWithAppleButton.setNextResult(AppRun.get("apple_callback", "apple_id", "a-4156000303").toString());
        AppRun.click(again.findViewById(R.id.sign_in_with_apple_button_white));
        assertSignedIn(AppRun.follow(again, 8000), "4156000303");
    }

    @Test
    public void aPhoneSignUpAfterAnUnfinishedGoogleSignInDropsTheGoogleAccount() throws Exception {
        Activity landing = AppRun.start();
        GoogleSignIn.setNextAccount(new GoogleSignInAccount("g-4156000304", "Hal Hunt", "hal@example.com", null));
        AppRun.click(landing.findViewById(R.id.rlt_google));
        pageAnswers(landing);
        Activity verify = AppRun.startedForResult(landing);
        // Backing out of phone verification and handing its result back to the landing leaves the
        // Google sign-in unfinished.
        verify.onBackPressed();
        AppRun.returnResult(landing, verify);
        AppRun.click(landing.findViewById(R.id.tv_register));
        AppRun.verifyPhone(landing, "4156000304");
        Activity form = AppRun.follow(landing, 3000);
        // The plain Register path then shows the password field and an empty first name, so none
        // of the Google account's details are carried over.
        assertEquals(View.VISIBLE, form.findViewById(R.id.pwd_layout).getVisibility());
        assertEquals("", ((EditText) form.findViewById(R.id.input_first)).getText().toString());
        ((EditText) form.findViewById(R.id.input_first)).setText("Hal");
        ((EditText) form.findViewById(R.id.input_last)).setText("Hunt");
        ((EditText) form.findViewById(R.id.input_email)).setText("hal@example.com");
        ((EditText) form.findViewById(R.id.edt_pwd)).setText("secret12");
        AppRun.click(form.findViewById(R.id.btn_continue));
        assertSignedIn(AppRun.follow(form, 8000), "4156000304");
        // The Google id answers "2" rather than the "1" seen after a Google registration, while
        // password login for the number works.
        assertEquals("2", social("google", "g-4156000304"));
        assertEquals("1", AppRun.get("login", "mobile_number", "4156000304", "password", "secret12").getString("status_code"));
    }
}
