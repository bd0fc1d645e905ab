/*
 * Runs the steps after a provider ends a job: the invoice, payment and the rider's rating, each
 * screen built under Robolectric from the intent the app started or from one the test builds with
 * the same extras. begunJob() signs a rider in, requests a cash job on the backend and moves it
 * through accept, arrive and begin, storing the rider's token in a static field for later backend
 * calls. When pushes are wired, ending the job starts the invoice; the @After hook turns that
 * wiring off again so it does not carry into the next test. Each test checks the screen's texts
 * against the job the backend stored.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.DriverRatingActivity;
import com.dorvatix.goferhandy.common.views.PriceBreakdownService;
import com.dorvatix.goferhandy.common.datamodels.VehiclesList;
import com.dorvatix.goferhandy.gofer.views.GoferFareBreakdown;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The invoice after the provider ends the job, payment and rating. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Written by begunJob() and read by tests that post to the backend afterwards, so those tests
     * must call begunJob() first.
     */
    private static String token;

    @After
    public void unwire() {
        AppRun.unwirePushes();
    }

    /** Lets the pushes of the operator calls so far run (when AppRun.wirePushes is on) and forgets the screens they started. */
    private static void settle() {
        // Idling the main looper lets queued work run; the empty loop then takes every started
        // intent off the queue until none is left, so a later nextStarted() only sees screens
        // started after this point.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** A cash job requested as the home screen sends it (with the promo code, if one is given, added and applied), then accepted, reached and begun by the provider. */
    private static int begunJob(String mobile, String... promo) throws Exception {
        JSONObject rider = AppRun.signedInRider(mobile);
        SessionManager session = new SessionManager();
        session.setPaymentMethodkey(CommonKeys.INSTANCE.getPAYMENT_CASH());
        session.setPaymentMethod("Cash");
        token = rider.getString("token");
        // With no promo the id sent is an empty string; with one, the code is added on the backend
        // and the id of the first promo_details entry is sent.
        String promoId = promo.length == 0 ? "" : AppRun.get("add_promo_code", "token", token, "code", promo[0]).getJSONArray("promo_details").getJSONObject(0).getString("id");
        JSONObject r = AppRun.post("request_cars", "promo_id", promoId, "token", token, "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937", "pickup_location", "Union Square", "drop_location", "Ferry Building",
                "vehicle_id", "1", "payment_method", "cash", "is_wallet", "No", "seats", "1");
        int id = r.getInt("job_id");
        // Accept, arrive and begin run in this order, and settle() then drops whatever screens
        // those steps started.
        AppRun.backend().accept(id, null);
        AppRun.backend().arrive(id);
        AppRun.backend().begin(id, null);
        settle();
        return id;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> job(int id) {
        return (Map<String, Object>) AppRun.backend().job(id).get("job");
    }

    private static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // Polls up to 8 seconds for the next started intent; after a timeout this returns null,
        // which is why callers assert it is not null.
        AppRun.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 8000);
        return next[0];
    }

    private static void tapStars(SimpleRatingBar bar, int stars) {
        // The inner width between the paddings is split into five equal parts and x is the middle
        // of part stars; with padding 5 on each side and a width of 110, 4 stars gives 5 + 100 ×
        // 3.5 / 5 = 75.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void endedJobShowsTheInvoicePaysByCashAndTheRatingGoesHome() throws Exception {
        int id = begunJob("4159000001", "WELCOME5");
        // Pushes are wired only after begunJob(), so the earlier job steps start no screens and
        // the invoice is the next started intent.
        AppRun.wirePushes();
        // The last argument, 12, is what the invoice must show as "12 min".
        AppRun.backend().end(id, null, null, 12);
        Intent open = nextStarted();
        assertEquals(PriceBreakdownService.class.getName(), open.getComponent().getClassName());
        // Built from the started intent so the invoice runs with the extras that intent carries.
        Activity invoice = Robolectric.buildActivity(PriceBreakdownService.class, open).setup().get();
        Map<String, Object> job = job(id);
        String total = "$" + job.get("total_fare");
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(invoice).contains(total), 8000));
        assertTrue(AppRun.visibleTexts(invoice).contains("12 min"));
        assertTrue(AppRun.visibleTexts(invoice).contains(job.get("total_km") + " km"));
        // Every row of the stored invoice must have its value somewhere on the screen.
        for (Object row : (List<?>) job.get("invoice")) assertTrue(AppRun.visibleTexts(invoice).contains(((Map<?, ?>) row).get("value")));
        assertTrue(AppRun.visibleTexts(invoice).contains("WELCOME5"));

        // Paying cash must move the job to Rating with payment Completed and open the rating
        // screen.
        AppRun.click(invoice.findViewById(R.id.tv_payment));
        Intent rate = nextStarted();
        assertNotNull(rate);
        assertEquals(DriverRatingActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("Rating", job(id).get("status"));
        assertEquals("Completed", job(id).get("payment_status"));

        Activity rating = Robolectric.buildActivity(DriverRatingActivity.class, rate).setup().get();
        assertTrue(AppRun.visibleTexts(rating).contains("Arun Kumar"));
        // Four stars and the comment must be stored by the backend as the strings "4" and "On
        // time".
        tapStars(rating.findViewById(R.id.rider_rating), 4);
        ((TextView) rating.findViewById(R.id.rider_comments)).setText("On time");
        AppRun.click(rating.findViewById(R.id.rate_submit));
        Intent home = nextStarted();
        assertNotNull(home);
        assertEquals(GoferMainActivity.class.getName(), home.getComponent().getClassName());
        Map<String, Object> rated = job(id);
        assertEquals("Completed", rated.get("status"));
        assertEquals(Map.of("provider_rating", "4", "provider_comments", "On time"), rated.get("job_rating"));
    }

    @Test
    public void ratingWithoutStarsIsRefused() throws Exception {
        // Pushes are not wired in this test, so the rating screen is opened by hand with the
        // from-push flag and the job id as extras.
        int id = begunJob("4159000002");
        AppRun.backend().end(id, null, null, 5);
        settle();
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), DriverRatingActivity.class)
                .putExtra(CommonKeys.INSTANCE.getFROMPUSH(), true).putExtra(CommonKeys.INSTANCE.getJOBID(), String.valueOf(id));
        Activity rating = Robolectric.buildActivity(DriverRatingActivity.class, open).setup().get();
        AppRun.click(rating.findViewById(R.id.rate_submit));
        // The condition never holds, so this is a half-second pause before the message is read.
        AppRun.waitFor(() -> false, 500);
        assertEquals(rating.getString(R.string.please_give_rating), AppRun.shownMessage());
        // The stored rating stays "0" and no screen opens, showing the refusal happened before
        // anything was sent.
        assertEquals("0", ((Map<?, ?>) job(id).get("job_rating")).get("provider_rating"));
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    /**
     * Builds the invoice for a job with the given status extra; the tests pass "Rating" for a paid
     * job and an empty status for one still to pay.
     */
    private static Activity invoice(int id, String status) {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), PriceBreakdownService.class)
                .putExtra(CommonKeys.INSTANCE.getJOBID(), String.valueOf(id)).putExtra(CommonKeys.INSTANCE.getJOBSTATUS(), status);
        return Robolectric.buildActivity(PriceBreakdownService.class, open).setup().get();
    }

    @Test
    public void paidJobIsRatedOnTheInvoiceOnlyWithStars() throws Exception {
        int id = begunJob("4159000003");
        AppRun.backend().end(id, null, null, 8);
        // Payment is posted on the backend by hand, so the job is already paid when the invoice
        // opens and the provider rating area must show.
        AppRun.post("after_payment", "token", token, "job_id", String.valueOf(id), "payment_type", "cash");
        settle();
        Activity invoice = invoice(id, "Rating");
        assertTrue(AppRun.waitFor(() -> invoice.findViewById(R.id.rlt_provider).isShown(), 8000));
        AppRun.click(invoice.findViewById(R.id.tv_submit));
        assertEquals(invoice.getString(R.string.please_give_rating), AppRun.shownMessage());
        // The message dialog is closed before the stars are tapped on the invoice beneath it.
        ShadowDialog.getLatestDialog().dismiss();

        tapStars(invoice.findViewById(R.id.rb_provider_rating), 5);
        ((TextView) invoice.findViewById(R.id.edt_feedback)).setText("Great");
        AppRun.click(invoice.findViewById(R.id.tv_submit));
        Intent home = nextStarted();
        assertNotNull(home);
        assertEquals(GoferMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Map.of("provider_rating", "5", "provider_comments", "Great"), job(id).get("job_rating"));
    }

    @Test
    public void unconfirmedCardPaymentLeavesTheJobUnpaid() throws Exception {
        int id = begunJob("4159000004");
        SessionManager session = new SessionManager();
        // The session is switched to card only after the job was requested as cash, so only the
        // invoice's payment step sees the card key.
        session.setPaymentMethodkey(CommonKeys.INSTANCE.getPAYMENT_CARD());
        session.setStripePublishKey("pk_test_standin");
        AppRun.backend().end(id, null, null, 6);
        settle();
        Activity invoice = invoice(id, "");
        assertTrue(AppRun.waitFor(() -> invoice.findViewById(R.id.tv_payment).isShown(), 8000));
        AppRun.click(invoice.findViewById(R.id.tv_payment));
        ShadowActivity.IntentForResult[] relay = new ShadowActivity.IntentForResult[1];
        // Each poll takes one intent off the queue, so earlier starts are passed over until one
        // whose class name ends in PaymentRelayActivity shows up or 8 seconds run out.
        assertTrue(AppRun.waitFor(() -> (relay[0] = shadowOf(invoice).getNextStartedActivityForResult()) != null
                && relay[0].intent.getComponent().getClassName().endsWith("PaymentRelayActivity"), 8000));
        // The relay is answered with RESULT_OK, copying the relay intent's own extras back as the
        // result data.
        shadowOf(invoice).receiveResult(relay[0].intent, Activity.RESULT_OK, new Intent().putExtras(relay[0].intent));
        AppRun.waitFor(() -> AppRun.shownMessage() != null, 8000);
        // The app must then show the internal_server_error message while the backend keeps the
        // job's payment Pending.
        assertEquals(invoice.getString(R.string.internal_server_error), AppRun.shownMessage());
        assertEquals("Pending", job(id).get("payment_status"));
    }

    @Test
    public void fareBreakdownShowsTheVehicleTypesRates() throws Exception {
        JSONObject rider = AppRun.signedInRider("4159000005");
        JSONObject car = AppRun.get("search_cars", "token", rider.getString("token"), "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937").getJSONArray("vehicle_list").getJSONObject(0);
        // The first vehicle from search_cars is converted into VehiclesList with Gson and handed
        // over as the carDetails extra, so the screen must show the backend's own rates.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), GoferFareBreakdown.class)
                .putExtra("carDetails", new Gson().fromJson(car.toString(), VehiclesList.class));
        Activity fares = Robolectric.buildActivity(GoferFareBreakdown.class, open).setup().get();
        // The texts must match exactly and in this order: the title, then label and "$" value
        // pairs for base, per km, per minute and total.
        assertEquals(List.of("Fare breakdown", "Base fare", "$" + car.getString("base_fare"), "Per km", "$" + car.getString("per_km"),
                "Per minute", "$" + car.getString("per_min"), "Total", "$" + car.getString("fare_estimation")), AppRun.visibleTexts(fares));
    }
}
