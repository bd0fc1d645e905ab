/*
 * Drives the rider app under Robolectric from the splash screen to the home drawer, then checks
 * the support and referral screens it opens. fromHomeMenu is the shared route in: it launches the
 * splash, empties the queue of intents started on the way, taps a drawer item and follows to the
 * screen that item opens. row forces a RecyclerView to lay out so its rows exist before their
 * texts are read or a row is clicked. Each test signs in a different rider first. The error test
 * stops the backend and restarts it in a finally block, so the tests after it find the backend
 * running.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.common.views.SupportActivityCommon;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Support links from the version check, and the rider's referrals. */
@RunWith(RobolectricTestRunner.class)
public class SupportAndReferralTest {

    /** From the app's start to home, then the drawer menu's item. */
    static Activity fromHomeMenu(int item) {
        // Registers Picasso's content provider by hand, under the app-specific authority, before
        // any screen loads images through it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dorvatix.goferhandy.com.squareup.picasso");
        // The assertion below requires that a signed-in start lands on the home screen and not on
        // another screen.
        Activity home = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(GoferMainActivity.class, home.getClass());
        Application app = ApplicationProvider.getApplicationContext();
        // Empties the application's queue of intents started during the launch, so the next intent
        // read is the one the menu starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Opens the drawer with its menu icon, as a user would, before the item is looked up.
        AppRun.click(home.findViewById(R.id.iv_menu));
        NavigationView menu = home.findViewById(R.id.nav_view);
        // Fails here if the item is hidden for a signed-in rider, rather than later with a less
        // clear error.
        assertTrue(menu.getMenu().findItem(item).isVisible());
        // Runs the item's handler directly; the flags argument 0 asks for no extra behaviour.
        menu.getMenu().performIdentifierAction(item, 0);
        // Waits up to 8000 ms for the screen the item opened and returns it.
        return AppRun.follow(home, 8000);
    }

    /**
     * Robolectric lays out nothing until asked, so the list is measured at exactly 1080x1920 and
     * laid out before a child is read. The result is null when index is past the rows that fit.
     */
    private static View row(Activity a, int list, int index) {
        RecyclerView r = a.findViewById(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.getChildAt(index);
    }

    @Test
    public void supportListsTheServersLinksAndOpensWhatsApp() throws Exception {
        AppRun.signedInRider("4163000011");
        Activity support = fromHomeMenu(R.id.nav_support);
        assertEquals(SupportActivityCommon.class, support.getClass());
        // Called only to force the layout, so that visibleTexts below can see the rows.
        row(support, R.id.rv_support_list, 0);
        // The three labels come from the server's support list.
        assertTrue(AppRun.visibleTexts(support).containsAll(List.of("WhatsApp", "Skype", "Call us")));

        AppRun.click(row(support, R.id.rv_support_list, 0));
        Intent open = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent carries the server's number and an empty text parameter.
        assertEquals("whatsapp://send?phone=15550100100&text=", open.getDataString());
    }

    @Test
    public void skypeWithoutTheSkypeAppOpensItsStoreListing() throws Exception {
        AppRun.signedInRider("4163000012");
        Activity support = fromHomeMenu(R.id.nav_support);
        AppRun.click(row(support, R.id.rv_support_list, 1));
        Application app = ApplicationProvider.getApplicationContext();
        // With no installed app to handle the second row's link, the screen opens the store
        // listing's market URI instead.
        assertEquals("market://details?id=com.skype.raider", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** A friend signs up with the rider's code, as the sign-up screen sends it. */
    private static void friendSignsUpWith(String code, String mobile) throws Exception {
        // The sign-up calls run in the screen's order. Number validation returns the OTP that
        // verification needs, and the code is passed to register, which ties the friend to the
        // rider.
        String otp = AppRun.get("numbervalidation", "mobile_number", mobile, "country_code", "US", "user_type", "User", "language", "en", "forgotpassword", "0").optString("otp");
        AppRun.get("otp_verification", "mobile_number", mobile, "country_code", "US", "otp", otp, "language", "en");
        AppRun.get("register", "mobile_number", mobile, "country_code", "US", "first_name", "Fran", "last_name", "Friend", "email_id", "fran" + mobile + "@example.com",
                "password", "secret123", "user_type", "User", "device_type", "2", "device_id", "friend-device", "referral_code", code);
    }

    @Test
    public void referralsShowTheCodeEarningsAndFriendsAndTheCodeIsCopiedAndShared() throws Exception {
        JSONObject rider = AppRun.signedInRider("4163000013");
        // The code is read from the server, so the assertions below do not depend on a fixed
        // value.
        String code = AppRun.get("get_referral_details", "token", rider.getString("token")).getString("referral_code");
        // The friend must be registered before the screen opens, so that the loaded list already
        // includes them.
        friendSignsUpWith(code, "4163000014");

        Activity referrals = fromHomeMenu(R.id.nav_referral);
        // The code block is shown only after the details arrive, so this waits up to 8000 ms for
        // it.
        assertTrue(AppRun.waitFor(() -> referrals.findViewById(R.id.constraintLayout_referral_code).getVisibility() == View.VISIBLE, 8000));
        // Called only to lay out the in-progress list before its texts are read.
        row(referrals, R.id.rv_in_completed_referrals, 0);
        List<String> texts = AppRun.visibleTexts(referrals);
        // The list is passed as the message, so a failure prints every visible text. The expected
        // texts are the code, the rider's total, the friend's name and the friend's amount.
        assertTrue(texts.toString(), texts.containsAll(List.of(code, "$0.00", "Fran Friend", "$5.00")));
        // No friend has completed yet, so the completed section stays hidden.
        assertEquals(View.GONE, referrals.findViewById(R.id.constraintLayout_completed_friends).getVisibility());

        // Copying places the code as the clip's first item and shows a toast; both are checked
        // below.
        AppRun.click(referrals.findViewById(R.id.imag_copy));
        ClipboardManager clipboard = (ClipboardManager) referrals.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(referrals.getString(R.string.referral_code_copied), ShadowToast.getTextOfLatestToast());

        AppRun.click(referrals.findViewById(R.id.imag_share));
        // Sharing starts a chooser, and the send intent with the text is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(referrals).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void referralsWithTheServerDownShowTheError() throws Exception {
        AppRun.signedInRider("4163000015");
        // The restart in finally runs even when an assertion fails.
        AppRun.backend().stop();
        try {
            // Built directly instead of through the drawer.
            Activity referrals = Robolectric.buildActivity(ShowReferralOptionsCommon.class).setup().get();
            // A dialog counts only while it is showing and holds the custom message view, so any
            // other dialog is passed over.
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message) != null, 8000));
            // The code block stays hidden when the details request failed.
            assertEquals(View.GONE, referrals.findViewById(R.id.constraintLayout_referral_code).getVisibility());
        } finally {
            AppRun.backend().start();
        }
    }
}
