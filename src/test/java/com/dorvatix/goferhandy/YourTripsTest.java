/*
 * Builds trips on the backend for a signed-in rider, then opens Your trips from the home drawer
 * and checks its Past tab (index 0) and Upcoming tab (index 1). Finished trips go through every
 * provider step, and scheduled ones are set two days ahead. ride supplies the shared request
 * fields; page, tab and row reach into the YourTrips adapter's fragment views and the tab strip;
 * next reads the next screen started. The tests cover opening trips, rescheduling through the date
 * sheet, paging, a running job, the tab kept across a restart, and server failures. Tests that
 * stop the backend or leave a job running undo that in finally.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.trips.YourTrips;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity;
import com.dorvatix.goferhandy.common.views.PriceBreakdownService;
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorvatix.goferhandy.common.utils.SingleDateAndTimePicker;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Your trips, Past and Upcoming, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class YourTripsTest {

    /**
     * Returns the 18 base key-value entries followed by any extra pairs, so extras must also come
     * in pairs.
     */
    private static String[] ride(String token, String... more) {
        String[] base = {"token", token, "vehicle_id", "3", "pickup_latitude", "37.7880", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937", "pickup_location", "Union Square",
                "drop_location", "Ferry Building", "payment_method", "cash"};
        // With the two schedule pairs as extras, for example, the array grows from 18 to 22
        // entries, and the extras are copied into indices 18 to 21.
        String[] all = java.util.Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    /** A ride requested, driven to its end by the provider, paid in cash and rated: Completed. */
    private static int finishedTrip(String token) throws Exception {
        // Runs the steps in the server's order: accept, arrive, begin and end, then a cash payment
        // and a rating of 5, leaving the job Completed.
        int id = AppRun.get("request_cars", ride(token)).getInt("job_id");
        AppRun.backend().accept(id, null);
        AppRun.backend().arrive(id);
        AppRun.backend().begin(id, null);
        AppRun.backend().end(id, null, null, 12);
        AppRun.get("after_payment", "token", token, "job_id", "" + id, "payment_type", "cash");
        AppRun.get("job_rating", "token", token, "job_id", "" + id, "rating", "5", "rating_comments", "");
        return id;
    }

    private static int scheduledRide(String token) throws Exception {
        // LocalDate.toString gives the ISO yyyy-MM-dd form of the day two days after today.
        String day = java.time.LocalDate.now().plusDays(2).toString();
        return AppRun.get("save_schedule_ride", ride(token, "schedule_date", day, "schedule_time", "10:30")).getInt("job_id");
    }

    private static JSONObject job(int id) {
        // Wraps the backend's map and returns its nested "job" object, or null when there is none.
        return new JSONObject(AppRun.backend().job(id)).optJSONObject("job");
    }

    /** Home, then the drawer's "Your jobs" item, as a signed-in user taps it. */
    private static Activity openFromHomeMenu() {
        // The home screen is built directly, skipping the splash.
        Activity home = Robolectric.buildActivity(GoferMainActivity.class).setup().get();
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_trips, 0);
        // The menu item only starts an intent, so the YourTrips screen is built from that same
        // intent.
        Intent next = next();
        assertEquals(YourTrips.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(YourTrips.class, next).setup().get();
    }

    private static View page(Activity trips, int index) {
        // The adapter's fragment at index; requireView throws if the fragment's view is not
        // created yet.
        return ((YourTrips) trips).adapter.getItem(index).requireView();
    }

    private static View tab(Activity trips, int index) {
        return ((TabLayout) trips.findViewById(R.id.tabLayout)).getTabAt(index).view;
    }

    private static View row(Activity trips, int page, int index) {
        // Null when the list has not laid out a row at index.
        return ((RecyclerView) page(trips, page).findViewById(R.id.rcView)).getChildAt(index);
    }

    /** The next screen started (permission requests, which have no component, are passed over). */
    private static Intent next() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // Intents without a component, such as permission requests, fail the check, so the loop
        // takes the next one. When time runs out, the last intent taken is returned.
        AppRun.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null, 8000);
        return next[0];
    }

    @Test
    public void pastListsTheFinishedTripAndUpcomingReschedulesTheScheduledOne() throws Exception {
        String token = AppRun.signedInRider("4160000001").getString("token");
        int done = finishedTrip(token), later = scheduledRide(token);
        JSONArray cars = AppRun.get("search_cars", ride(token)).getJSONArray("vehicle_list");
        String fare = "";
        // The expected fare is the fare_estimation of the vehicle with id 3, with "$" in front. It
        // stays empty if that vehicle is missing, which the check below would still pass.
        for (int i = 0; i < cars.length(); i++) if ("3".equals(cars.getJSONObject(i).getString("vehicle_id"))) fare = "$" + cars.getJSONObject(i).getString("fare_estimation");
        Activity trips = openFromHomeMenu();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(page(trips, 0)).contains("Job ID: " + done), 8000));
        assertTrue(AppRun.visibleTexts(page(trips, 0)).contains("Completed"));
        // Clicking the first card of Past must open the invoice for the finished job.
        AppRun.click(row(trips, 0, 0).findViewById(R.id.card_view));
        Intent invoice = next();
        assertEquals(PriceBreakdownService.class.getName(), invoice.getComponent().getClassName());
        assertEquals("" + done, invoice.getStringExtra(CommonKeys.INSTANCE.getJOBID()));

        AppRun.click(tab(trips, 1));
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(page(trips, 1)).contains("Job ID: " + later), 8000));
        assertTrue(AppRun.visibleTexts(page(trips, 1)).contains(fare));
        AppRun.click(row(trips, 1, 0).findViewById(R.id.edit));
        // The edit button opens the date sheet as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        SingleDateAndTimePicker picker = sheet.findViewById(R.id.single_day_picker);
        // The first child of the picker is its day wheel.
        NumberPicker days = (NumberPicker) picker.getChildAt(0);
        // Moves the day wheel one step forward through its internal setter. The true argument
        // makes it notify listeners, so the picker's date follows.
        ReflectionHelpers.callInstanceMethod(days, "setValueInternal", ClassParameter.from(int.class, days.getValue() + 1),
                ClassParameter.from(boolean.class, true));
        // The picker's date read in the system zone gives the values the server and the row should
        // show.
        LocalDateTime picked = LocalDateTime.ofInstant(picker.getDate().toInstant(), ZoneId.systemDefault());
        AppRun.click(sheet.findViewById(R.id.set_pickup_window));
        // Waits for the server's schedule_date to match the picked day. The time is then compared
        // as zero-padded HH:mm, so 9:05 becomes "09:05".
        assertTrue(AppRun.waitFor(() -> picked.toLocalDate().toString().equals(job(later).optString("schedule_date")), 8000));
        assertEquals(String.format("%02d:%02d", picked.getHour(), picked.getMinute()), job(later).optString("schedule_time"));
        // The row shows the weekday, month, two-digit day and 12-hour time with AM or PM, in the
        // US locale.
        String shown = DateTimeFormatter.ofPattern("EEE, MMM dd 'at' hh:mm a", Locale.US).format(picked);
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(page(trips, 1)).contains(shown), 8000));
    }

    @Test
    public void pastShowsTheCachedTripAndBothTabsSayWhyWhenTheServerIsDown() throws Exception {
        String token = AppRun.signedInRider("4160000002").getString("token");
        int done = finishedTrip(token);
        // The first open loads the finished trip while the server is up, so a copy is cached for
        // the second open.
        Activity first = openFromHomeMenu();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(page(first, 0)).contains("Job ID: " + done), 8000));
        first.finish();
        AppRun.backend().stop();
        try {
            // Reopened with the same intent after the backend has stopped.
            Activity trips = Robolectric.buildActivity(YourTrips.class, first.getIntent()).setup().get();
            // The cached row is already shown, with no wait.
            assertTrue(AppRun.visibleTexts(page(trips, 0)).contains("Job ID: " + done));
            // Past's message and Upcoming's (its tab is not the current one when its request fails)
            String why = trips.getString(R.string.error_internal_server);
            // Exactly two dialogs must be showing the internal-error message, one for each tab.
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                    && d.findViewById(R.id.tv_custom_message) != null
                    && why.equals(((TextView) d.findViewById(R.id.tv_custom_message)).getText().toString())).count() == 2, 8000));
            assertTrue(AppRun.visibleTexts(page(trips, 0)).contains("Job ID: " + done));
        } finally {
            AppRun.backend().start();
        }
    }

    @Test
    public void pastLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        String token = AppRun.signedInRider("4160000007").getString("token");
        int oldest = finishedTrip(token);
        // Eleven finished trips in all, with the oldest created first.
        for (int i = 0; i < 10; i++) finishedTrip(token);
        Activity trips = openFromHomeMenu();
        RecyclerView list = page(trips, 0).findViewById(R.id.rcView);
        // Waits for 11 items in the adapter, while the oldest is not yet among the visible rows.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 11, 8000));
        assertFalse(AppRun.visibleTexts(list).contains("Job ID: " + oldest));
        // Position 10 is the last of the 11, so scrolling there brings the oldest into view.
        list.scrollToPosition(10);
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(list).contains("Job ID: " + oldest), 8000));
    }

    @Test
    public void aRunningJobOpensTheTripScreen() throws Exception {
        String token = AppRun.signedInRider("4160000003").getString("token");
        // Requested and accepted but not ended, so the job is listed under Upcoming.
        int id = AppRun.get("request_cars", ride(token)).getInt("job_id");
        AppRun.backend().accept(id, null);
        try {
            Activity trips = openFromHomeMenu();
            AppRun.click(tab(trips, 1));
            assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(page(trips, 1)).contains("Job ID: " + id), 8000));
            AppRun.click(row(trips, 1, 0).findViewById(R.id.rltdata));
            assertEquals(GoferRequestAcceptActivity.class.getName(), next().getComponent().getClassName());
            // Opening a running job stores the trip status arrive_now in the session.
            assertEquals("arrive_now", new SessionManager().getTripStatus());
        } finally {
            // Cancelled in finally, so the provider is free even if an assertion fails.
            AppRun.backend().cancel(id);
        }
    }

    @Test
    public void upcomingScrollsBetweenARunningJobAndScheduledOnes() throws Exception {
        String token = AppRun.signedInRider("4160000008").getString("token");
        int oldest = scheduledRide(token);
        // Nine scheduled rides in all, and then one running job, so the list is longer than the
        // screen.
        for (int i = 0; i < 8; i++) scheduledRide(token);
        int id = AppRun.get("request_cars", ride(token)).getInt("job_id");
        AppRun.backend().accept(id, null);
        try {
            Activity trips = openFromHomeMenu();
            AppRun.click(tab(trips, 1));
            RecyclerView list = page(trips, 1).findViewById(R.id.rcView);
            assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(list).contains("Job ID: " + id), 8000));
            assertFalse(AppRun.visibleTexts(list).contains("Job ID: " + oldest));
            // Scrolled as a finger does, so rows leaving the screen are reused for the ones coming in
            for (int i = 0; i < 50 && !AppRun.visibleTexts(list).contains("Job ID: " + oldest); i++) list.scrollBy(0, 100);
            assertTrue(AppRun.visibleTexts(list).contains("Job ID: " + oldest));
            // Scrolling back the same way must bring the running job's row in again from a reused
            // row.
            for (int i = 0; i < 50 && !AppRun.visibleTexts(list).contains("Job ID: " + id); i++) list.scrollBy(0, -100);
            assertTrue(AppRun.visibleTexts(list).contains("Job ID: " + id));
        } finally {
            AppRun.backend().cancel(id);
        }
    }

    @Test
    public void theChosenTabIsKeptWhenTheScreenComesBack() throws Exception {
        AppRun.signedInRider("4160000005");
        // Built directly with business id and type "4", with no trips needed.
        ActivityController<YourTrips> screen = Robolectric.buildActivity(YourTrips.class,
                new Intent().putExtra(CommonKeys.INSTANCE.getBUSINESSID(), "4").putExtra("business_type", "4")).setup();
        AppRun.click(tab(screen.get(), 0));
        AppRun.click(tab(screen.get(), 1));
        // Runs the screen through stop and restart, as when the user leaves and comes back.
        screen.pause().stop().restart().start().resume();
        // Idles for 300 ms so any posted page change can run before the check.
        AppRun.waitFor(() -> false, 300);
        assertEquals(1, ((ViewPager) screen.get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aRescheduleTheServerRefusesShowsItsMessage() throws Exception {
        String token = AppRun.signedInRider("4160000006").getString("token");
        int later = scheduledRide(token);
        // Kept to show that a refused change leaves the date as it was.
        String before = job(later).optString("schedule_date");
        Activity trips = openFromHomeMenu();
        AppRun.click(tab(trips, 1));
        assertTrue(AppRun.waitFor(() -> row(trips, 1, 0) != null, 8000));
        AppRun.click(row(trips, 1, 0).findViewById(R.id.edit));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Accepting after the sheet opens means the job is no longer pending when Set is tapped,
        // so the server refuses the change.
        AppRun.backend().accept(later, null);
        try {
            AppRun.click(sheet.findViewById(R.id.set_pickup_window));
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Only a pending schedule can be changed"), 8000));
            assertEquals(before, job(later).optString("schedule_date"));
        } finally {
            AppRun.backend().cancel(later);
        }
    }
}
