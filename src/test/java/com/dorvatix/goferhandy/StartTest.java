/*
 * Tests where SplashActivity leads: a new user reaches the sign-in landing, a signed-in rider goes
 * home once, changed backend versions show a dialog whose Skip goes on, and an unreachable server
 * shows an error and stays. Some tests launch through AppRun.launch and inspect the screen
 * reached; others build the splash directly and read the started intents through nextStarted.
 * Tests that change or stop the backend restore it in finally so later tests start from the same
 * state.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start, from SplashActivity as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Polls the application's queue of started activities until one appears or the timeout passes,
     * returning null on timeout; the one-element array carries the value out of the lambda.
     */
    private static Intent nextStarted(long timeoutMs) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so a later call sees only
        // activities started after this one.
        AppRun.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    @Test
    public void newUserLandsOnSignInWithTheServersLanguageAndCurrency() {
        AppRun.backend();
        Activity screen = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(SigninSignupActivityCommon.class, screen.getClass());
        assertTrue(AppRun.visibleTexts(screen).contains("English"));
        assertTrue(AppRun.visibleTexts(screen).contains("USD"));
        // The landing receives the currency USD as the default_currency_code extra.
        assertEquals("USD", screen.getIntent().getStringExtra("default_currency_code"));
    }

    @Test
    public void signedInUserGoesHome() throws Exception {
        AppRun.signedInRider("4155550101");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(8000);
        assertNotNull(next);
        assertEquals(GoferMainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll within 1500 ms must find nothing, showing the splash started home only
        // once.
        assertEquals("home opens once", null, nextStarted(1500));
    }

    @Test
    public void skipUpdateShowsTheDialogAndSkipGoesOn() {
        // Changes the versions the backend reports; finally puts back "1.0" and "1.0" even when an
        // assertion fails.
        AppRun.backend().setVersions("0.1", "99.0");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView skip = dialog.findViewById(R.id.button_cancel);
            // The cancel button of this dialog must read the skip string.
            assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.skip), skip.getText().toString());
            AppRun.click(skip);
            Intent next = nextStarted(4000);
            assertNotNull(next);
            assertEquals(SigninSignupActivityCommon.class.getName(), next.getComponent().getClassName());
        } finally {
            AppRun.backend().setVersions("1.0", "1.0");
        }
    }

    @Test
    public void serverDownShowsTheErrorAndStays() throws Exception {
        // Stops the backend; finally starts it again so later tests can reach it.
        AppRun.backend().stop();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message);
            assertTrue(message.getText().length() > 0);
            // With the server down, the splash starts no activity and does not finish.
            assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
            assertTrue(!splash.isFinishing());
        } finally {
            AppRun.backend().start();
        }
    }
}
