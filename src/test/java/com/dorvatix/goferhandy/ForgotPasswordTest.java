/*
 * Drives the forgot-password flow end to end under Robolectric: from the login screen the rider
 * taps forgot password, verifies the phone, fills both password fields on the reset screen and
 * continues. The first test checks that home opens, that the session's token maps back to the
 * session's user id on the backend, and that only the new password logs in. The second checks that
 * unequal fields show the confirm error and leave the old password working, and that an
 * unregistered number brings up the server's message.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.ResetPasswordCommon;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the login screen, phone verification, a new password, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Logs in through the backend rather than the UI and returns its status_code string; the tests
     * read "1" as accepted and "0" as refused.
     */
    private static String login(String mobile, String password) throws Exception {
        return AppRun.get("login", "mobile_number", mobile, "password", password).getString("status_code");
    }

    @Test
    public void riderVerifiesThePhoneSetsANewPasswordAndIsSignedIn() throws Exception {
        Activity login = LoginTest.loginScreen("4156000201");
        AppRun.click(login.findViewById(R.id.forgot_password));
        AppRun.verifyPhone(login, "4156000201");
        Activity reset = AppRun.follow(login, 3000);
        assertEquals(ResetPasswordCommon.class, reset.getClass());
        ((EditText) reset.findViewById(R.id.input_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.input_confirmpassword)).setText("newpass1");
        AppRun.click(reset.findViewById(R.id.reset_continue));
        assertEquals(GoferMainActivity.class, AppRun.follow(reset, 8000).getClass());
        SessionManager session = new SessionManager();
        assertEquals(session.getUserId(), AppRun.get("get_user_profile", "token", session.getAccessToken()).getString("user_id"));
        // Together the two logins prove the password was replaced, not just added: the new one is
        // accepted and the old one refused.
        assertEquals("1", login("4156000201", "newpass1"));
        assertEquals("0", login("4156000201", "secret123"));
    }

    @Test
    public void mismatchedPasswordsAreRefusedAndAnUnknownNumberShowsTheServersMessage() throws Exception {
        Activity login = LoginTest.loginScreen("4156000202");
        AppRun.click(login.findViewById(R.id.forgot_password));
        AppRun.verifyPhone(login, "4156000202");
        Activity reset = AppRun.follow(login, 3000);
        ((EditText) reset.findViewById(R.id.input_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.input_confirmpassword)).setText("newpass2");
        AppRun.click(reset.findViewById(R.id.reset_continue));
        assertEquals(View.VISIBLE, reset.findViewById(R.id.rlt_error_confirm_pwd).getVisibility());
        // The condition never holds, so this is a plain one-second pause before the backend is
        // asked whether the old password still works.
        AppRun.waitFor(() -> false, 1000);
        assertEquals("1", login("4156000202", "secret123"));

        Activity again = LoginTest.loginScreen("4156000203");
        AppRun.click(again.findViewById(R.id.forgot_password));
        // Here the verification screen is taken from the started-for-result queue and driven by
        // hand, so a number that is not registered can be typed instead of going through
        // verifyPhone.
        Activity verify = AppRun.startedForResult(again);
        ((EditText) verify.findViewById(R.id.phone)).setText("4156000299");
        AppRun.click(verify.findViewById(R.id.button_custom_ok));
        assertTrue(AppRun.waitFor(() -> "This mobile number is not registered".equals(AppRun.shownMessage()), 8000));
    }
}
