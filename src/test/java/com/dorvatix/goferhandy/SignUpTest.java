/*
 * Tests sign-up from the landing screen: the Register link, phone verification with an OTP, the
 * register form, and arrival at home, along with the refusals on the way. registerForm reaches the
 * form through AppRun.verifyPhone, while other tests drive the phone screen directly via
 * startedForResult to check its input rules and the server's messages. Outcomes are checked both
 * on screen and by calling backend endpoints such as get_user_profile and login.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.RegisterActvityCommon;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign up from the landing, phone and OTP, the register form, then home. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Sets the text of the view with this id; it fails with a ClassCastException if that view is
     * not an EditText and with a NullPointerException if there is none.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The register form after the landing's Register tap and a verified phone. */
    static Activity registerForm(String mobile) {
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.tv_register));
        AppRun.verifyPhone(landing, mobile);
        // Returns the activity started after verification, which the tests expect to be the
        // register form.
        return AppRun.follow(landing, 3000);
    }

    @Test
    public void newUserVerifiesThePhoneRegistersAndLandsHome() throws Exception {
        Activity form = registerForm("4156000001");
        assertEquals(RegisterActvityCommon.class, form.getClass());
        // The verified number is carried into the form's phone field.
        assertEquals("4156000001", ((EditText) form.findViewById(R.id.input_phone)).getText().toString());
        type(form, R.id.input_first, "Ann");
        type(form, R.id.input_last, "Lee");
        type(form, R.id.input_email, "ann@example.com");
        type(form, R.id.edt_pwd, "secret12");
        AppRun.click(form.findViewById(R.id.btn_continue));
        Activity home = AppRun.follow(form, 8000);
        assertEquals(GoferMainActivity.class, home.getClass());
        SessionManager session = new SessionManager();
        JSONObject profile = AppRun.get("get_user_profile", "token", session.getAccessToken());
        // The session's user id must match the profile the server returns for the session token,
        // so the register response was stored in the session.
        assertEquals(session.getUserId(), profile.getString("user_id"));
        assertEquals("Ann", profile.getString("first_name"));
        assertEquals("4156000001", profile.getString("mobile_number"));
        // Logging in with the new password answers status_code "1", so the password was saved with
        // the account.
        assertEquals("1", AppRun.get("login", "mobile_number", "4156000001", "password", "secret12").getString("status_code"));
    }

    @Test
    public void aShortNumberOrALeadingZeroIsRefused() {
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.tv_register));
        Activity verify = AppRun.startedForResult(landing);
        type(verify, R.id.phone, "0");
        // Typing "0" is cleared at once and the start_zero toast is shown, so a number cannot
        // begin with zero.
        assertEquals("", ((EditText) verify.findViewById(R.id.phone)).getText().toString());
        assertEquals(verify.getString(R.string.start_zero), ShadowToast.getTextOfLatestToast());
        // A five-digit number with the terms accepted must still not open the OTP input.
        type(verify, R.id.phone, "41560");
        AppRun.click(verify.findViewById(R.id.cb_terms));
        AppRun.click(verify.findViewById(R.id.button_custom_ok));
        // The condition never holds, so this only idles for 1000 ms, giving any request time to
        // happen before asserting that none did.
        AppRun.waitFor(() -> false, 1000);
        assertFalse(verify.findViewById(R.id.cl_otp_input).isShown());
        // No OTP was issued for the short number.
        assertNull(AppRun.backend().lastOtp("41560"));
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndARegisteredNumberIsRefused() throws Exception {
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.tv_register));
        Activity verify = AppRun.startedForResult(landing);
        type(verify, R.id.phone, "4156000002");
        AppRun.click(verify.findViewById(R.id.cb_terms));
        AppRun.click(verify.findViewById(R.id.button_custom_ok));
        assertTrue(AppRun.waitFor(() -> verify.findViewById(R.id.cl_otp_input).isShown(), 8000));
        String otp = AppRun.backend().lastOtp("4156000002");
        // Enters a code that surely differs from the issued one: "1111" if the issued code is
        // "0000", otherwise "0000".
        type(verify, R.id.otpValue, otp.equals("0000") ? "1111" : "0000");
        AppRun.click(verify.findViewById(R.id.btn_continue_otp));
        assertTrue(AppRun.waitFor(() -> "The OTP you entered is incorrect".equals(AppRun.shownMessage()), 8000));

        // Creates an already registered rider, then clearAll drops that session so the app starts
        // signed out.
        AppRun.signedInRider("4156000003");
        new SessionManager().clearAll();
        Activity landing2 = AppRun.start();
        AppRun.click(landing2.findViewById(R.id.tv_register));
        Activity verify2 = AppRun.startedForResult(landing2);
        type(verify2, R.id.phone, "4156000003");
        // cb_terms is not ticked on this pass; the already-registered message is still expected,
        // and the OTP input stays hidden.
        AppRun.click(verify2.findViewById(R.id.button_custom_ok));
        assertTrue(AppRun.waitFor(() -> "This mobile number is already registered".equals(AppRun.shownMessage()), 8000));
        assertFalse(verify2.findViewById(R.id.cl_otp_input).isShown());
    }

    @Test
    public void theFormRefusesAShortPasswordAndABadEmailAndShowsTheServersRefusal() throws Exception {
        Activity form = registerForm("4156000004");
        type(form, R.id.input_first, "Bo");
        type(form, R.id.input_last, "Ray");
        type(form, R.id.input_email, "bo-at-example");
        type(form, R.id.edt_pwd, "12345");
        // With the email "bo-at-example" and a five-character password, both error rows show and
        // Continue stays disabled.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rlt_error_email).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rlt_error_pwd).getVisibility());
        assertFalse(form.findViewById(R.id.btn_continue).isEnabled());
        type(form, R.id.input_email, "bo@example.com");
        type(form, R.id.edt_pwd, "123456");
        type(form, R.id.input_referral, "NOSUCHCODE");
        // Once the email and the six-character password are valid, Continue is enabled even though
        // the referral code is unknown, so that refusal comes from the server.
        assertTrue(form.findViewById(R.id.btn_continue).isEnabled());
        AppRun.click(form.findViewById(R.id.btn_continue));
        assertTrue(AppRun.waitFor(() -> "The referral code is not valid".equals(AppRun.shownMessage()), 8000));
        // The refused registration created no account for this number.
        assertEquals("This mobile number is not registered", AppRun.get("login", "mobile_number", "4156000004", "password", "123456").getString("status_message"));
    }

    @Test
    public void leavingTheFormAsksFirstThenReturnsToTheLanding() {
        Activity form = registerForm("4156000005");
        // Back on the form opens a confirmation dialog instead of leaving straight away.
        form.onBackPressed();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AppRun.click(sheet.findViewById(R.id.signup_cancel_confirm));
        Activity landing = AppRun.follow(form, 3000);
        assertEquals(com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon.class, landing.getClass());
        // Confirming finishes the form and returns to a landing that shows the currency.
        assertTrue(form.isFinishing());
        assertTrue(AppRun.visibleTexts(landing).contains("USD"));
    }

    @Test
    public void theLandingOpenedOfflineSaysToTurnOnTheInternet() {
        Activity landing = AppRun.start();
        // The first landing only supplies the ConnectivityManager whose active network is removed.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) landing.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        // A fresh landing built while offline must show the turnoninternet message.
        org.robolectric.Robolectric.buildActivity(com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon.class).setup();
        assertEquals(landing.getString(R.string.turnoninternet), AppRun.shownMessage());
    }

    @Test
    public void theLoginScreensRegisterLinkVerifiesThePhoneAndOpensTheForm() throws Exception {
        Activity login = LoginTest.loginScreen("4156000006");
        AppRun.click(login.findViewById(R.id.tv_dont_have_an_account));
        // The Register link on the login screen leads through the same phone verification as on
        // the landing.
        AppRun.verifyPhone(login, "4156000007");
        Activity form = AppRun.follow(login, 3000);
        assertEquals(RegisterActvityCommon.class, form.getClass());
        assertEquals("4156000007", ((EditText) form.findViewById(R.id.input_phone)).getText().toString());
        // The login screen finishes once the form opens.
        assertTrue(login.isFinishing());
    }
}
