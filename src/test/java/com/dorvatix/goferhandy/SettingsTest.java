/*
 * Drives the Settings screen end to end under Robolectric: each test signs a rider in and opens
 * Settings through openSettings, taps the screen's views through AppRun, and then checks both what
 * the screen shows and what the backend's get_user_profile reports for the session token. profile
 * and profileHas read the server side, and row finds a list entry by its tv_name text, so that
 * waitFor can poll until an asynchronous load or save has finished. Each test signs in with a
 * different mobile number.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon;
import com.dorvatix.goferhandy.common.views.AddHome;
import com.dorvatix.goferhandy.common.views.DeleteOtpVerification;
import com.dorvatix.goferhandy.common.views.Setting;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;

import java.time.Duration;

/** Settings from the home menu: profile summary, currency, home address, logout, delete account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A signed-in rider starts the app and opens Settings from the home screen's menu; the profile has loaded. */
    static Setting openSettings(String mobile) throws Exception {
        AppRun.signedInRider(mobile);
        Activity home = AppRun.start();
        assertEquals(GoferMainActivity.class, home.getClass());
        // Idles the main looper for two seconds so that startup work the home activity posted to
        // the main thread runs before the drawer menu is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // follow waits up to 3000 ms for the activity that the menu action started and returns it,
        // which must be Setting or the cast fails.
        Setting settings = (Setting) AppRun.follow(home, 3000);
        // Waiting for this exact name shows that the profile response has been bound to the
        // screen; without the wait, later checks could read fields that are still empty.
        assertTrue(AppRun.waitFor(() -> "Riley Rider".equals(settings.nametext.getText().toString()), 8000));
        return settings;
    }

    static JSONObject profile() throws Exception {
        // Asks the backend directly with the session's access token, so the result reflects what
        // the server stored, not what the screen shows.
        return AppRun.get("get_user_profile", "token", new SessionManager().getAccessToken());
    }

    /** Whether the stand-in's profile of the signed-in rider holds the value. */
    static boolean profileHas(String key, String value) {
        // Any failure, such as a failed request, a missing key or bad JSON, becomes false, so
        // waitFor keeps polling instead of the test throwing early.
        try {
            return value.equals(profile().getString(key));
        } catch (Exception e) {
            return false;
        }
    }

    /** The row of a list in a dialog or screen whose tv_name reads the text. */
    static View row(RecyclerView list, String text) {
        // Only the children the RecyclerView has currently laid out are searched, so a row that is
        // not laid out yields null; callers wrap this in waitFor to cover a list that is still
        // loading.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void settingsShowTheProfileAndSaveANewCurrency() throws Exception {
        Setting settings = openSettings("4161000001");
        // The screen must show the mobile number, the email and the currency with its symbol in
        // front, as in "$ USD".
        assertTrue(AppRun.visibleTexts(settings).containsAll(java.util.List.of("4161000001", "riley4161000001@example.com", "$ USD")));
        AppRun.click(settings.currencylayout);
        assertTrue(AppRun.waitFor(() -> row(settings.recyclerView1, "EUR") != null, 8000));
        AppRun.click(row(settings.recyclerView1, "EUR"));
        // The server must store the code EUR first; the label then shows it with its symbol, "€
        // EUR", and the session keeps the bare code.
        assertTrue(AppRun.waitFor(() -> profileHas("currency_code", "EUR"), 8000));
        assertEquals("€ EUR", settings.currency_code.getText().toString());
        assertEquals("EUR", new SessionManager().getCurrencyCode());
    }

    @Test
    public void aNewLanguageIsSentAndTheAppStartsAgainInIt() throws Exception {
        Setting settings = openSettings("4161000005");
        AppRun.click(settings.languagelayout);
        assertTrue(AppRun.waitFor(() -> row(settings.languageView, "Arabic") != null, 8000));
        AppRun.click(row(settings.languageView, "Arabic"));
        // Choosing a language restarts the app into the home activity; the language is then
        // checked in the session, in the server profile and in the drawer titles.
        Activity restarted = AppRun.follow(settings, 3000);
        assertEquals(GoferMainActivity.class, restarted.getClass());
        assertEquals("ar", new SessionManager().getLanguageCode());
        assertTrue(AppRun.waitFor(() -> profileHas("language", "ar"), 8000));
        android.view.Menu drawer = ((NavigationView) restarted.findViewById(R.id.nav_view)).getMenu();
        assertEquals("الإعدادات", drawer.findItem(R.id.nav_settings).getTitle().toString());
        assertEquals("وظائفك", drawer.findItem(R.id.nav_trips).getTitle().toString());
    }

    @Test
    public void aHomeAddressFoundBySearchIsSavedAndShown() throws Exception {
        ShadowGeocoder.setIsPresent(false); // Robolectric's Geocoder never answers a name lookup: take the app's web geocoding path
        Setting settings = openSettings("4161000002");
        AppRun.click(settings.home_lay);
        AddHome addHome = (AddHome) AppRun.follow(settings, 3000);
        addHome.destadddress.setText("Union Square");
        // Idles one second so work posted after the text change runs before the test waits for
        // suggestion rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppRun.waitFor(() -> addHome.mRecyclerView.getChildCount() > 0, 8000));
        AppRun.click(addHome.mRecyclerView.getChildAt(0));
        // Tapping the first suggestion fills the field with this full address, which is then
        // expected in the profile and on Settings.
        String address = "Union Square, 333 Post St, San Francisco 94108, United States";
        assertEquals(address, addHome.destadddress.getText().toString());
        AppRun.click(addHome.drop_done);
        // Done returns to a new Setting activity, so the checks use after rather than the earlier
        // settings instance.
        Setting after = (Setting) AppRun.follow(addHome, 3000);
        assertTrue(AppRun.waitFor(() -> profileHas("home", address), 8000));
        // The address must be both set as text and visible, since the row can hold text while
        // hidden.
        assertTrue(AppRun.waitFor(() -> address.equals(after.textadress.getText().toString()) && after.textadress.isShown(), 8000));
    }

    @Test
    public void logoutKeepsLanguageAndCurrencyAndLandsOnSignIn() throws Exception {
        Setting settings = openSettings("4161000003");
        // The token is read before logout empties it; it is used at the end to show that the
        // server no longer accepts it, answering status_code "0".
        String token = new SessionManager().getAccessToken();
        AppRun.click(settings.findViewById(R.id.llt_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.click(confirm.findViewById(R.id.signout_signout));
        Activity landing = AppRun.follow(settings, 3000);
        assertEquals(SigninSignupActivityCommon.class, landing.getClass());
        SessionManager session = new SessionManager();
        assertTrue(android.text.TextUtils.isEmpty(session.getAccessToken()));
        // Logout clears the token but keeps currency USD and language en, and the landing shows
        // English and USD.
        assertEquals("USD", session.getCurrencyCode());
        assertEquals("en", session.getLanguageCode());
        assertTrue(AppRun.visibleTexts(landing).containsAll(java.util.List.of("English", "USD")));
        assertEquals("0", AppRun.get("get_user_profile", "token", token).getString("status_code"));
    }

    /** Delete account: the confirmation, the OTP screen (a wrong code, a resent one), then the landing; the account is gone. */
    @Test
    public void deletingTheAccountNeedsTheOtpAndRemovesIt() throws Exception {
        Setting settings = openSettings("4161000004");
        AppRun.click(settings.llt_delete);
        // The confirmation may appear after a delay, so the test waits until the latest dialog is
        // showing and holds the signout_signout button, which this dialog reuses for its confirm
        // action.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.signout_signout) != null, 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.signout_signout));
        DeleteOtpVerification verify = (DeleteOtpVerification) AppRun.follow(settings, 3000);
        // Reads the OTP the backend issued for this number; a non-null value shows the
        // confirmation triggered the send.
        String first = AppRun.backend().deleteOtp("4161000004");
        assertNotNull(first);
        // Enters a code that surely differs from the issued one: "1111" if the issued code is
        // "0000", otherwise "0000".
        verify.otpValue.setText(first.equals("0000") ? "1111" : "0000");
        AppRun.click(verify.btn_continue_otp);
        assertTrue(AppRun.waitFor(() -> verify.tvOTPErrorMessage.isShown(), 8000));
        AppRun.click(verify.tvResendOTP);
        assertTrue(AppRun.waitFor(() -> "The OTP was sent again".equals(AppRun.shownMessage()), 8000));
        // A resend keeps the verification screen open rather than finishing it.
        assertTrue(!verify.isFinishing());
        // Reads the OTP again after the resend, so the newest code is entered.
        verify.otpValue.setText(AppRun.backend().deleteOtp("4161000004"));
        AppRun.click(verify.btn_continue_otp);
        Activity landing = AppRun.follow(verify, 3000);
        assertEquals(SigninSignupActivityCommon.class, landing.getClass());
        // Login now reports the number as not registered, which shows the account was removed on
        // the server.
        assertEquals("This mobile number is not registered",
                AppRun.get("login", "mobile_number", "4161000004", "password", "secret123").getString("status_message"));
    }
}
