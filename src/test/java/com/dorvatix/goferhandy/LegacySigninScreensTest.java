/*
 * Drives three sign-in screens with Robolectric, each started directly instead of through the
 * app's flow. Each test first calls AppRun.start so the app and its backend are up. It then builds
 * the screen, fills its fields, taps with AppRun.click and follows the next screen with
 * AppRun.follow. The password test also registers a rider and clears the local session first, so
 * only the typed password can log in.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.SSPassword;
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon;
import com.dorvatix.goferhandy.common.signinsignup.SignupNameActivity;
import com.dorvatix.goferhandy.common.signinsignup.SocialSignupActivity;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy sign-in screens only generated code names (no caller starts them): each does what its handlers imply. */
@RunWith(RobolectricTestRunner.class)
public class LegacySigninScreensTest {

    @Test
    public void passwordStepRefusesAShortPasswordAndLogsInWithTheRightOne() throws Exception {
        // Registers the rider on the backend with the password the second attempt types; clearAll
        // then removes that sign-in from this device, so only the password step can restore it.
        AppRun.signedInRider("4156000401");
        new SessionManager().clearAll();
        AppRun.start();
        // The screen gets the phone number and country code only from these extras, under the keys
        // CommonKeys provides.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SSPassword.class)
                .putExtra(CommonKeys.INSTANCE.getFACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY(), "4156000401")
                .putExtra(CommonKeys.INSTANCE.getFACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY(), "US");
        Activity step = Robolectric.buildActivity(SSPassword.class, intent).setup().get();
        ((EditText) step.findViewById(R.id.input_password)).setText("12345");
        AppRun.click(step.findViewById(R.id.next));
        assertEquals(step.getString(R.string.password_validation_msg), ((TextInputLayout) step.findViewById(R.id.input_layout_password)).getError().toString());
        ((EditText) step.findViewById(R.id.input_password)).setText("secret123");
        AppRun.click(step.findViewById(R.id.next));
        // The 8 second timeout leaves room for the login request to finish before the main screen
        // opens.
        assertEquals(GoferMainActivity.class, AppRun.follow(step, 8000).getClass());
        SessionManager session = new SessionManager();
        // The token saved by the login must fetch a profile whose user_id matches the saved id, so
        // the session belongs to this rider.
        assertEquals(session.getUserId(), AppRun.get("get_user_profile", "token", session.getAccessToken()).getString("user_id"));
    }

    @Test
    public void nameStepRefusesEmptyNamesThenVerifiesThePhoneAndPrefillsTheForm() {
        AppRun.start();
        Activity step = Robolectric.buildActivity(SignupNameActivity.class).setup().get();
        AppRun.click(step.findViewById(R.id.next));
        // With both names empty, the first-name error is the one shown.
        assertEquals(step.getString(R.string.enter_first_name), ((TextInputLayout) step.findViewById(R.id.input_layout_first)).getError().toString());
        ((EditText) step.findViewById(R.id.input_first)).setText("Nia");
        ((EditText) step.findViewById(R.id.input_last)).setText("North");
        AppRun.click(step.findViewById(R.id.next));
        // After valid names the step asks for phone verification; verifyPhone completes it with
        // this number, and the form that follows must carry both the first name and the verified
        // number.
        AppRun.verifyPhone(step, "4156000402");
        Activity form = AppRun.follow(step, 3000);
        assertEquals("Nia", ((EditText) form.findViewById(R.id.input_first)).getText().toString());
        assertEquals("4156000402", ((EditText) form.findViewById(R.id.input_phone)).getText().toString());
    }

    @Test
    public void socialChooserShowsTheAccountsTheServerEnablesAndHandsOverToTheLanding() {
        AppRun.start();
        Activity chooser = Robolectric.buildActivity(SocialSignupActivity.class).setup().get();
        // Which account buttons show follows the accounts the backend enables; both must be
        // visible here.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.googlelogin).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.apple_login).getVisibility());
        AppRun.click(chooser.findViewById(R.id.googlelogin));
        assertEquals(SigninSignupActivityCommon.class, AppRun.follow(chooser, 3000).getClass());
        // Handing over to the landing also finishes the chooser.
        assertTrue(chooser.isFinishing());
    }
}
