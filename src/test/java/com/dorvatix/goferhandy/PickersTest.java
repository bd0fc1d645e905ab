/*
 * Tests the language and currency bottom sheets of the sign-in landing. Each test opens a sheet
 * from the landing, and sheetRows reaches its list through the dialog held on
 * SigninSignupActivityCommon's companion. It waits for rows, then lays them out so child views
 * exist to read and tap. Picks are checked both on screen and in the session. The last test stops
 * the backend to see the failure path and starts it again in a finally.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language and currency sheets on the sign-in landing. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** The sheet's list, laid out as on a screen once it holds rows. */
    private static RecyclerView sheetRows() {
        RecyclerView rows = SigninSignupActivityCommon.Companion.getBotton_dialog().findViewById(R.id.rv_language);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() > 0, 8000);
        // A RecyclerView creates its child views only when measured and laid out; without this,
        // getChildAt would return null for name and the taps.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pickingACurrencyFromTheServersListShowsItOnTheLanding() {
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.rlt_currency));
        RecyclerView rows = sheetRows();
        // The server's list holds five currencies, with EUR second.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("EUR", name(rows, 1));
        AppRun.click(rows.getChildAt(1));
        assertTrue(AppRun.waitFor(() -> ((TextView) landing.findViewById(R.id.tv_currency)).getText().toString().equals("EUR"), 2000));
        // Picking saves both the code and its symbol in the session.
        assertEquals("EUR", new SessionManager().getCurrencyCode());
        assertEquals("€", new SessionManager().getCurrencySymbol());
    }

    @Test
    public void pickingALanguageRestartsTheAppInThatLanguage() {
        Activity landing = AppRun.start();
        AppRun.click(landing.findViewById(R.id.rlt_langauge));
        RecyclerView rows = sheetRows();
        assertEquals("Arabic", name(rows, 1));
        AppRun.click(rows.getChildAt(1));
        // The language pick restarts the landing: a new instance must open while the old one
        // finishes.
        Activity restarted = AppRun.follow(landing, 8000);
        assertEquals(SigninSignupActivityCommon.class, restarted.getClass());
        assertTrue(restarted != landing && landing.isFinishing());
        assertEquals("ar", new SessionManager().getLanguageCode());
        // The restarted landing shows Arabic as the chosen language and its labels in that
        // language.
        assertTrue(AppRun.visibleTexts(restarted).contains("Arabic"));
        assertTrue(AppRun.visibleTexts(restarted).contains("تسجيل الدخول"));
    }

    @Test
    public void theCurrencySheetShowsWhyWhenTheServerIsDown() throws Exception {
        Activity landing = AppRun.start();
        // Stopping the backend makes the currency request fail; the finally starts it again for
        // the tests that follow.
        AppRun.backend().stop();
        try {
            AppRun.click(landing.findViewById(R.id.rlt_currency));
            assertTrue(AppRun.waitFor(() -> AppRun.shownMessage() != null, 8000));
            // The failure leaves the sheet's list empty.
            assertEquals(0, ((RecyclerView) SigninSignupActivityCommon.Companion.getBotton_dialog().findViewById(R.id.rv_language)).getAdapter().getItemCount());
        } finally {
            AppRun.backend().start();
        }
    }
}
