/*
 * Exercises the rider's home screen under Robolectric with a simulated device location, and checks
 * what the screen shows against answers fetched from the backend for the same inputs. Shared
 * helpers build the signed-in home screen, feed a destination back as if the place search had
 * returned it, get the map once it is ready, pick a schedule day and time, and read the app's
 * message dialog. home() keeps its controller in a static field, so backHome() only works after
 * home() in the same test. Most tests end by checking the job record the backend stored for the
 * request, or the screen or message the app showed instead.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.trips.YourTrips;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Home, pickup and destination, vehicles with fares, request and schedule a ride. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The rider's device is at Union Square, with location allowed. */
    static void deviceAtUnionSquare() {
        // Grants both location permissions on the application's shadow, then enables the GPS
        // provider and simulates one fix there; home() calls this before building the activity, so
        // the fix is already in place when the screen starts.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(37.7880);
        l.setLongitude(-122.4075);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * Set by home() and used by backHome() to replay the lifecycle of that same activity; it holds
     * whichever home was built last.
     */
    private static ActivityController<GoferMainActivity> homeController;

    /** Home as the start opens it for a signed-in rider, once the pickup is filled from the device's location. */
    static GoferMainActivity home(String mobile) throws Exception {
        // Signs the rider in first, then builds home exactly as the no-argument overload does.
        AppRun.signedInRider(mobile);
        return home();
    }

    private static GoferMainActivity home() {
        deviceAtUnionSquare();
        AppRun.installPicasso();
        // The intent carries the boolean extra whose key comes from CommonKeys, set to true, and
        // setup() takes the activity through create, start and resume before it is returned.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoferMainActivity.class).putExtra(CommonKeys.INSTANCE.getCALL_IN_COMPELTE_JOB(), true);
        homeController = Robolectric.buildActivity(GoferMainActivity.class, intent).setup();
        GoferMainActivity home = homeController.get();
        // Home counts as ready only once the pickup field has any text; if none appears within 8
        // seconds the test fails here.
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().length() > 0, 8000));
        return home;
    }

    /** The screen opened over home has finished: home comes back to the front. */
    private static void backHome() {
        // Replays the lifecycle from paused back to resumed on the stored controller, so home runs
        // its restart and resume work as it would when a screen over it closes.
        homeController.pause().stop().restart().start().resume();
        // The condition never holds, so this is a 1.5-second pause for whatever resuming set off.
        AppRun.waitFor(() -> false, 1500);
    }

    /**
     * Taps the view and returns what follow gives for home within 3 seconds; the promo test uses
     * the result as the screen the tap opened.
     */
    private static Activity opened(GoferMainActivity home, android.view.View view) {
        AppRun.click(view);
        return AppRun.follow(home, 3000);
    }

    /** Where to? gives the destination as the place search hands it back, and the vehicles are listed with the request button. */
    static void destination(GoferMainActivity home, String address, double lat, double lng) {
        AppRun.click(home.whereto);
        // The search is started for a result; the test takes that intent from home's shadow so it
        // can answer it itself.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        // The same start is also queued on the application; pulling it here keeps later
        // getNextStartedActivity checks from seeing the search.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Answers with RESULT_OK and the address, latitude and longitude extras under the keys
        // used here, so no search screen code runs at all.
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng));
        // The request button being shown is taken as the sign that home accepted the destination
        // and listed vehicles; the assertion fails after 8 seconds otherwise.
        assertTrue(AppRun.waitFor(() -> home.requestubers.isShown(), 8000));
    }

    static GoogleMap map(GoferMainActivity home) {
        // A one-element array lets the callback lambda store the map, since a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The wait's result is ignored, so if the callback has not run within 2 seconds the method
        // returns null.
        AppRun.waitFor(() -> map[0] != null, 2000);
        return map[0];
    }

    /** The clock on the Where to? row, then the day and time in the pickers, each with OK. */
    static void schedule(GoferMainActivity home, LocalDate day, int hour, int minute) {
        AppRun.click(home.scheduleride);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate months count from one, so a day in
        // March is set as month 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ok(date);
        // The time picker is looked up only after the date's OK has been handled, as the latest
        // dialog at that point.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        ok(time);
    }

    /** Taps a picker dialog's OK; the dialog hands the tap on through its handler. */
    private static void ok(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the tap posted, so the listener has finished before
        // the next dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's message dialog, once it shows. */
    private static String dialogMessage() {
        TextView[] message = new TextView[1];
        // The assignment inside the condition keeps the message view from the same check that saw
        // the dialog showing; if no showing dialog has that view within 5 seconds the assertion
        // fails.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (message[0] = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message)) != null, 5000));
        return message[0].getText().toString();
    }

    @Test
    public void pickupAndDestinationGiveVehiclesWithFaresAndTheRequestWaits() throws Exception {
        // This test starts from SplashActivity with a MAIN intent instead of home(), so it covers
        // the launch path; the rider's token is kept for the backend queries below.
        JSONObject rider = AppRun.signedInRider("4157000001");
        deviceAtUnionSquare();
        GoferMainActivity home = (GoferMainActivity) AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().toString().startsWith("Union Square"), 8000));
        int near = AppRun.get("get_nearest_vehicles", "token", rider.getString("token"), "latitude", "37.788", "longitude", "-122.4075").getJSONArray("location").length();
        // Each nearby vehicle the backend reports for the same pickup must appear as one marker on
        // the map.
        assertEquals(near, map(home).getMarkers().size());

        AppRun.click(home.whereto);
        Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity(); // the test opens the search itself
        // Built directly from the intent home sent, so the real search screen runs against the
        // test's typing.
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, searchIntent).setup().get();
        EditText text = search.findViewById(R.id.edt_search);
        // The field must already hold some text before the query is typed; the looper is idled a
        // second before and after typing so any delayed search has time to fire.
        assertTrue(AppRun.waitFor(() -> text.length() > 0, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.setText("Ferry");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppRun.waitFor(() -> search.mRecyclerView.getChildCount() > 0, 5000));
        AppRun.click(search.mRecyclerView.getChildAt(0));
        assertTrue(AppRun.waitFor(search::isFinishing, 5000));
        // The search's own result code and intent are handed to home as its activity result, the
        // same route destination() fakes by hand.
        shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The same pickup and drop coordinates are sent to search_cars, so the counts and fares
        // compared below come from the answer home should also have received.
        JSONObject cars = AppRun.get("search_cars", "token", rider.getString("token"), "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937");
        int types = cars.getJSONArray("vehicle_list").length();
        assertTrue(AppRun.waitFor(() -> home.listView.getChildCount() == types, 8000));

        List<String> seen = AppRun.visibleTexts(home);
        assertTrue(seen.contains("Ferry Building, 1 Ferry Building, San Francisco 94111, United States"));
        for (int i = 0; i < types; i++) {
            JSONObject car = cars.getJSONArray("vehicle_list").getJSONObject(i);
            assertTrue(seen.contains(car.getString("vehicle_name")));
            // Each row's fare text is "$", the fare, two spaces, the minutes and " min"; a
            // fare_estimation of 12.50 with min_time 3 must show as "$12.50  3 min".
            assertTrue(seen.contains("$" + car.getString("fare_estimation") + "  " + car.getString("min_time") + " min"));
        }
        // Exactly one polyline is expected on the map once the destination is set.
        assertTrue(AppRun.waitFor(() -> map(home).getPolylines().size() == 1, 5000));
        assertEquals("Cash", home.paymentmethod_type.getText().toString());

        AppRun.click(home.requestuber);
        Activity waiting = AppRun.follow(home, 4000);
        assertEquals(GoferSendingRequestActivity.class, waiting.getClass());
        String first = cars.getJSONArray("vehicle_list").getJSONObject(0).getString("vehicle_name");
        assertTrue(AppRun.visibleTexts(waiting).contains(first));
        // The job the request created is the backend's latest; it must be searching, for the first
        // listed vehicle and to the chosen place.
        Map<String, Object> job = (Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job");
        assertEquals("Searching", job.get("status"));
        assertEquals(first, job.get("vehicle_name"));
        assertEquals("Ferry Building, 1 Ferry Building, San Francisco 94111, United States", job.get("drop"));
    }

    @Test
    public void aRideScheduledForLaterIsSavedAsPendingAndItsDetailsShow() throws Exception {
        GoferMainActivity home = home("4157000002");
        // Tomorrow is used so the chosen time lies in the future whatever the clock reads when the
        // test runs.
        LocalDate day = LocalDate.now().plusDays(1);
        schedule(home, day, 10, 30);
        // The label reads the ISO form of the date, a space, and the time as HH:mm.
        assertEquals(day + " 10:30", home.scheduleDateTime.getText().toString());

        destination(home, "Oracle Park, 24 Willie Mays Plaza, San Francisco 94107, United States", 37.7786, -122.3893);
        // With a schedule set, the request button's text switches to the schedule_trip string.
        assertEquals(home.getString(R.string.schedule_trip), home.requestuber.getText().toString());
        AppRun.click(home.requestuber);
        Activity details = AppRun.follow(home, 3000);
        assertEquals(ScheduleDetailsActivity.class, details.getClass());
        // The first vehicle's fare for the same route is the one the details screen must show,
        // with "$" in front.
        String fare = AppRun.get("search_cars", "token", new SessionManager().getAccessToken(), "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7786", "drop_longitude", "-122.3893").getJSONArray("vehicle_list").getJSONObject(0).getString("fare_estimation");
        assertTrue(AppRun.visibleTexts(details).containsAll(List.of(day + " 10:30", "$" + fare)));
        Map<String, Object> job = (Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job");
        // A scheduled job is stored as Pending, with its date and time in separate fields.
        assertEquals("Pending", job.get("status"));
        assertEquals(day.toString(), job.get("schedule_date"));
        assertEquals("10:30", job.get("schedule_time"));
        // Done on the details screen must lead back to home.
        AppRun.click(details.findViewById(R.id.done_layout));
        assertEquals(GoferMainActivity.class, AppRun.follow(details, 3000).getClass());
    }

    @Test
    public void aTimeThatHasPassedIsRefused() throws Exception {
        GoferMainActivity home = home("4157000003");
        // Yesterday at 10:30 is always in the past, so the app must show the valid_time message
        // instead of taking the time.
        schedule(home, LocalDate.now().minusDays(1), 10, 30);
        assertEquals(home.getString(R.string.valid_time), dialogMessage());
        // The schedule row staying hidden shows the refused choice was not kept.
        assertFalse(home.layoutScheduleRide.isShown());
    }

    @Test
    public void aRequestTheServerRefusesShowsItsMessageAndStaysHome() throws Exception {
        GoferMainActivity home = home("4157000004");
        // A request made straight on the backend first leaves this rider with a job in progress,
        // so the app's own request below must be refused.
        AppRun.get("request_cars", "token", new SessionManager().getAccessToken(), "vehicle_id", "1", "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937");
        destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        AppRun.click(home.requestuber);
        assertEquals("You already have a job in progress", dialogMessage());
        // follow returning home itself means no new screen opened within a second.
        assertEquals(home, AppRun.follow(home, 1000));
    }

    @Test
    public void theDrawerOpensTheOtherScreensAndInvitesWhereReferralsAreOn() throws Exception {
        AppRun.signedInRider("4157000005");
        // Referrals are switched on in the session before home() builds the screen, so the menu
        // holds the entry for the seventh expected screen.
        new SessionManager().setReferralOptionEnabled(true);
        GoferMainActivity home = home();
        AppRun.click(home.ivMenu);
        Class<?>[] screens = {YourTrips.class, com.dorvatix.goferhandy.common.views.payment.PaymentPage.class,
                com.dorvatix.goferhandy.common.views.payment.AddWalletActivity.class, com.dorvatix.goferhandy.common.views.Setting.class,
                com.dorvatix.goferhandy.common.views.emergency.EmergencyContact.class, com.dorvatix.goferhandy.common.views.SupportActivityCommon.class,
                com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon.class};
        Application app = ApplicationProvider.getApplicationContext();
        // Menu item i must open screens[i], so the array order has to match the menu order; each
        // started intent is taken off the queue in turn, which keeps one check from seeing the
        // previous screen.
        for (int i = 0; i < screens.length; i++) {
            MenuItem item = home.navigationView.getMenu().getItem(i);
            assertTrue(item.isVisible());
            home.navigationView.getMenu().performIdentifierAction(item.getItemId(), 0);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void thePaymentRowShowsTheChosenMethodWhichGoesWithTheRequest() throws Exception {
        AppRun.signedInRider("4157000006");
        SessionManager session = new SessionManager();
        // Both values are stored before home() builds the screen, so the row shows the label; the
        // key, not the label, is what the request must carry.
        session.setPaymentMethod("PayPal");
        session.setPaymentMethodkey("paypal");
        GoferMainActivity home = home();
        assertEquals("PayPal", home.paymentmethod_type.getText().toString());
        AppRun.click(home.findViewById(R.id.paymentmethod_change));
        Intent change = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(com.dorvatix.goferhandy.common.views.payment.PaymentPage.class.getName(), change.getComponent().getClassName());
        // The payment page must get 1 under the type argument key; a missing extra reads as the
        // default 0 and fails.
        assertEquals(1, change.getIntExtra(CommonKeys.INSTANCE.getTYPE_INTENT_ARGUMENT_KEY(), 0));
        destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        AppRun.click(home.requestuber);
        AppRun.follow(home, 3000);
        // The stored payment_mode is the session's key, the lower-case paypal, not the label on
        // the row.
        assertEquals("paypal", ((Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job")).get("payment_mode"));
    }

    /** The promo that home shows, or none, goes with the request. */
    @Test
    public void theAppliedPromoShowsAndRemoveHidesIt() throws Exception {
        GoferMainActivity home = home("4157000007");
        // The code is only added on the backend; home must show no promo until it is picked from
        // the list.
        AppRun.get("add_promo_code", "token", new SessionManager().getAccessToken(), "code", "WELCOME5");
        destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        assertTrue(home.tv_promo_code.getText().toString().isEmpty());
        Activity promos = opened(home, home.findViewById(R.id.tv_promo_add));
        RecyclerView list = promos.findViewById(R.id.rcPromoItem);
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 1, 5000));
        AppRun.click(list.getChildAt(0));
        assertTrue(AppRun.waitFor(promos::isFinishing, 5000));
        // Finishing the promo screen does not move home's controller, so the test brings home back
        // through restart and resume itself.
        backHome();
        assertTrue(AppRun.waitFor(() -> home.tv_promo_code.isShown() && home.tv_promo_code.getText().toString().equals("WELCOME5"), 5000));
        AppRun.click(home.requestuber);
        GoferSendingRequestActivity waiting = (GoferSendingRequestActivity) AppRun.follow(home, 3000);
        // The first request carries the applied promo's id, 1.
        assertEquals(1, ((Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job")).get("promo_id"));
        // Declining ends the waiting screen so home can be brought back and the promo removed.
        AppRun.click(waiting.btnDecline);
        assertTrue(AppRun.waitFor(waiting::isFinishing, 5000));
        backHome();
        AppRun.click(home.tvRemovePromo);
        assertFalse(home.tvRemovePromo.isShown());
        assertTrue(home.tv_promo_code.getText().toString().isEmpty());
        destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        AppRun.click(home.requestuber);
        AppRun.follow(home, 3000);
        // After removal the next request carries 0 as promo_id.
        assertEquals(0, ((Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job")).get("promo_id"));
    }
}
