/*
 * Covers phone and password login from the sign-in landing against the backend. loginScreen
 * registers a rider, signs the device out and taps Login on the landing. enter then fills the
 * phone and password fields, and the tests tap the terms box and the sign-in button themselves.
 * The first test prepares the account on the server before logging in, then checks home, the
 * wallet and Settings. The second checks when the button turns on and what a refused password
 * leaves behind.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.LoginActivityCommon;
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with phone and password from the landing. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The login screen, reached from the app's start by a rider registered earlier (not signed in on this device). */
    static Activity loginScreen(String mobile) throws Exception {
        // clearAll drops the device sign-in that signedInRider leaves, so start lands on the
        // landing rather than home, while the account stays on the server.
        AppRun.signedInRider(mobile);
        new SessionManager().clearAll();
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.tv_login));
        Activity login = AppRun.follow(landing, 3000);
        assertEquals(LoginActivityCommon.class, login.getClass());
        return login;
    }

    /**
     * Only sets the two fields; ticking terms and tapping are left to the caller, since the button
     * stays off until terms are ticked.
     */
    static void enter(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
    }

    /** A rider whose account is in pounds, with 10.00 in its wallet, logs in on a new phone: home shows their name, Settings and the wallet their account's. */
    @Test
    public void registeredRiderLogsInAndLandsHome() throws Exception {
        Activity login = loginScreen("4156000101");
        // A server-side login gives a token used only to change the account before the app logs
        // in: its currency becomes GBP, and 10 is added to the wallet under a payment key marked
        // paid first so add_wallet accepts it.
        String token = AppRun.get("login", "mobile_number", "4156000101", "password", "secret123").getString("token");
        AppRun.get("update_user_currency", "token", token, "currency_code", "GBP");
        AppRun.backend().markPaid("topup-4156000101");
        AppRun.get("add_wallet", "token", token, "amount", "10", "pay_key", "topup-4156000101");
        enter(login, "4156000101", "secret123");
        AppRun.click(login.findViewById(R.id.cb_terms));
        AppRun.click(login.findViewById(R.id.sigin_button));
        GoferMainActivity home = (GoferMainActivity) AppRun.follow(login, 8000);
        // The welcome name appears only after the profile loads, hence the wait.
        assertTrue(AppRun.waitFor(() -> "Riley".equals(home.tvWelcomeText.getText().toString()), 8000));
        // Both readings come from the account set above: the wallet shows the 10 in pounds and
        // Settings shows GBP.
        assertEquals("£ 10.00", ((AddWalletActivity) PaymentTest.menu(home, R.id.nav_wallet)).wallet_amt.getText().toString());
        assertEquals("£ GBP", PaymentTest.text(PaymentTest.menu(home, R.id.nav_settings), R.id.currency_code));
        SessionManager session = new SessionManager();
        // The saved token must fetch this rider's profile: status_code 1, the saved user id and
        // the typed number.
        JSONObject profile = AppRun.get("get_user_profile", "token", session.getAccessToken());
        assertEquals("1", profile.getString("status_code"));
        assertEquals(session.getUserId(), profile.getString("user_id"));
        assertEquals("4156000101", profile.getString("mobile_number"));
    }

    @Test
    public void aShortPasswordOrNoTermsKeepsTheButtonOffAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen("4156000102");
        enter(login, "4156000102", "wrongpass");
        // Terms unticked: the button stays off even with a phone and a nine-character password
        // entered.
        assertFalse(login.findViewById(R.id.sigin_button).isEnabled());
        AppRun.click(login.findViewById(R.id.cb_terms));
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("12345");
        // Terms ticked, yet a five-character password still keeps it off; back at wrongpass it
        // turns on.
        assertFalse(login.findViewById(R.id.sigin_button).isEnabled());
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("wrongpass");
        assertTrue(login.findViewById(R.id.sigin_button).isEnabled());
        AppRun.click(login.findViewById(R.id.sigin_button));
        // The message is the server's own text shown in the app's dialog; the wait covers the
        // request's round trip.
        assertTrue(AppRun.waitFor(() -> "The password you entered is incorrect".equals(AppRun.shownMessage()), 8000));
        assertFalse(login.isFinishing());
        // A refused login saves no access token in the session.
        assertEquals("", new SessionManager().getAccessToken());
    }
}
