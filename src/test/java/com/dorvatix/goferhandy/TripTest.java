/*
 * Takes a signed-in rider's request through the provider's accept, arrive, begin and end, through
 * cancellation by either side, and through pushes written to the realtime database, checking what
 * the app shows and starts at each step. acceptedTrip posts a request, opens the waiting screen on
 * it, has the backend accept, and returns the screen the accept push opens. map, nextStarted,
 * shownDialog and job read results from the map, the intent queue, the shown dialogs and the
 * backend. The backend keeps its state across tests, so freeProvider runs after each test and
 * cancels and ends the latest job.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.helper.CommonDialog;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.PriceBreakdownService;
import com.dorvatix.goferhandy.common.views.emergency.SosActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity;
import com.dorvatix.goferhandy.gofer.views.GoferDriverProfileActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import java.util.Map;

import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trip in progress, from the accept push to the end. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /** The signed-in rider's request, waiting on GoferSendingRequestActivity, accepted by the provider: the screen the accept push opens. */
    static Activity acceptedTrip() throws Exception {
        // Pushes must be wired before the accept, or the accept push would not reach the app.
        AppRun.wirePushes();
        // The request is posted with the session's token. Its response gives request_id for the
        // waiting screen and job_id for the backend.
        org.json.JSONObject r = AppRun.post("request_cars", "token", new SessionManager().getAccessToken(), "vehicle_id", "2",
                "pickup_latitude", "37.7880", "pickup_longitude", "-122.4075", "drop_latitude", "37.7955", "drop_longitude", "-122.3937",
                "pickup_location", "Union Square", "drop_location", "Ferry Building", "payment_method", "cash");
        Intent waiting = new Intent().putExtra("carname", "Sedan").putExtra("request_id", r.getString("request_id"));
        // The waiting screen has to be running when the accept push arrives.
        Robolectric.buildActivity(GoferSendingRequestActivity.class, waiting).setup();
        AppRun.backend().accept(r.getInt("job_id"), null);
        // Following from a blank activity picks up whatever screen the push started, within 6000
        // ms.
        return AppRun.follow(Robolectric.buildActivity(Activity.class).get(), 6000);
    }

    static GoogleMap map(Activity screen) {
        // A one-element array lets the getMapAsync callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The result is null if the map is not ready within 2000 ms.
        AppRun.waitFor(() -> map[0] != null, 2000);
        return map[0];
    }

    static Intent nextStarted(Class<?> cls) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // Each pass takes one intent off the queue and drops it unless its class matches, so
        // earlier intents for other screens are used up. When time runs out, the last intent taken
        // is returned, which may be null or another screen's intent.
        AppRun.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(cls.getName()), 6000);
        return next[0];
    }

    @Test
    public void tripFollowsTheProvidersSteps() throws Exception {
        AppRun.signedInRider("4158000001");
        Activity trip = acceptedTrip();
        int jobId = AppRun.backend().latestJobId();
        List<String> texts = AppRun.visibleTexts(trip);
        assertTrue(texts.containsAll(List.of("John Miller", "Sedan", "KA 02 CD 2203", "Union Square")));
        // The OTP shown to the rider must be the one the backend holds for the job.
        assertTrue(texts.contains(job(jobId).get("otp")));

        // The provider's reported position should appear as a marker on the trip map.
        AppRun.backend().location(jobId, 37.7890, -122.4080);
        GoogleMap map = map(trip);
        // Matches a marker with no title within 1e-6 degrees of the reported point. The longitude
        // is negative, so adding 122.4080 gives zero on a match.
        assertTrue(AppRun.waitFor(() -> map.getMarkers().stream().anyMatch(m -> m.getTitle() == null
                && Math.abs(m.getPosition().latitude - 37.7890) < 1e-6 && Math.abs(m.getPosition().longitude + 122.4080) < 1e-6), 4000));
        // Some route line must be drawn once the position is known.
        assertTrue(!map.getPolylines().isEmpty());

        AppRun.click(trip.findViewById(R.id.sos));
        // SOS passes the provider's last latitude; a missing extra would read as 0 and fail.
        assertEquals(37.7890, nextStarted(SosActivity.class).getDoubleExtra("latitude", 0), 1e-6);

        AppRun.backend().arrive(jobId);
        // The arrive push opens CommonDialog with its message in the "message" extra.
        Intent dialog = nextStarted(CommonDialog.class);
        assertEquals(trip.getString(R.string.driverarrrive), dialog.getStringExtra("message"));
        // After the arrival, the trip screen lists the drop location.
        assertTrue(AppRun.visibleTexts(trip).contains("Ferry Building"));

        AppRun.backend().begin(jobId, null);
        assertEquals(trip.getString(R.string.yourtripbegin), nextStarted(CommonDialog.class).getStringExtra("message"));
        // The OTP is hidden once the trip has begun.
        assertEquals(View.GONE, trip.findViewById(R.id.driver_otp).getVisibility());

        AppRun.backend().end(jobId, null, null, 12);
        // Ending the job opens the invoice screen with the job id as a string extra.
        Intent invoice = nextStarted(PriceBreakdownService.class);
        assertEquals(String.valueOf(jobId), invoice.getStringExtra(CommonKeys.INSTANCE.getJOBID()));
        AppRun.click(trip.findViewById(R.id.iv_back_arrow));
        // The back arrow finishes the trip screen; this waits up to 1000 ms for that.
        assertTrue(AppRun.waitFor(trip::isFinishing, 1000));
    }

    static android.app.Dialog shownDialog(String message) {
        // Goes through every dialog shown so far. Hidden ones are skipped, and the message must
        // match the text exactly; null comes back if none matches.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.isShowing() ? d.findViewById(R.id.tv_custom_message) : null;
            if (t != null && message.contentEquals(t.getText())) return d;
        }
        return null;
    }

    /**
     * The backend's job record sits under its "job" key.
     */
    static Map<?, ?> job(int jobId) { return (Map<?, ?>) AppRun.backend().job(jobId).get("job"); }

    /** Frees the provider of a test's job that is still live, for the tests that follow. */
    @After
    public void freeProvider() {
        // Cancels and then ends the latest job, whatever step the test reached, so the next test's
        // request can be accepted.
        int jobId = AppRun.backend().latestJobId();
        AppRun.backend().cancel(jobId);
        AppRun.backend().end(jobId, null, null, 1);
    }

    @Test
    public void riderCancelsWithAReasonOfTheirOwn() throws Exception {
        AppRun.signedInRider("4158000002");
        Activity trip = acceptedTrip();
        int jobId = AppRun.backend().latestJobId();
        AppRun.click(trip.findViewById(R.id.driver_profile_details));
        // The profile and cancel screens are each followed from the screen before, within 3000 ms.
        Activity profile = AppRun.follow(trip, 3000);
        assertEquals(GoferDriverProfileActivity.class, profile.getClass());
        AppRun.click(profile.findViewById(R.id.cancel));
        Activity cancel = AppRun.follow(profile, 3000);
        Spinner reasons = cancel.findViewById(R.id.spinner);
        // The reasons load from the server, so this waits until all five are in the spinner.
        assertTrue(AppRun.waitFor(() -> reasons.getCount() == 5, 4000));
        // Index 2 is the reason whose label prefixes the stored text checked below. The server
        // stores it as "label: typed text".
        reasons.setSelection(2);
        ((EditText) cancel.findViewById(R.id.cancel_reason)).setText("Plans changed at work");
        AppRun.click(cancel.findViewById(R.id.cancelreservation));
        // Waits for the success dialog among all shown dialogs, since it may not be the latest
        // one.
        assertTrue(AppRun.waitFor(() -> shownDialog(cancel.getString(R.string.success_cancel)) != null, 4000));
        assertEquals("Cancelled", job(jobId).get("status"));
        assertEquals("Changed my mind: Plans changed at work", job(jobId).get("cancel_reason"));
        AppRun.click(shownDialog(cancel.getString(R.string.success_cancel)).findViewById(R.id.button_common_ok));
        // OK on the success dialog returns the rider to home.
        assertEquals(GoferMainActivity.class.getName(), nextStarted(GoferMainActivity.class).getComponent().getClassName());
    }

    @Test
    public void cancelWithoutAReasonIsRefused() throws Exception {
        AppRun.signedInRider("4158000003");
        // Built directly with job id "1" and no running trip, because only the check on the form
        // is under test.
        Activity cancel = Robolectric.buildActivity(CancelYourTripActivity.class, new Intent().putExtra("jobId", "1")).setup().get();
        Spinner reasons = cancel.findViewById(R.id.spinner);
        assertTrue(AppRun.waitFor(() -> reasons.getCount() == 5, 4000));
        // Tapping cancel with nothing chosen or typed shows the select-reason message instead of
        // calling the server.
        AppRun.click(cancel.findViewById(R.id.cancelreservation));
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000));
        assertEquals(cancel.getString(R.string.select_reason),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message)).getText().toString());
    }

    @Test
    public void providerCancelTakesTheRiderHome() throws Exception {
        AppRun.signedInRider("4158000004");
        Activity trip = acceptedTrip();
        AppRun.backend().cancel(AppRun.backend().latestJobId());
        Intent dialog = nextStarted(CommonDialog.class);
        assertEquals(trip.getString(R.string.yourtripcancelledbydriver), dialog.getStringExtra("message"));
        // Robolectric does not show a started activity, so the dialog screen is built from the
        // same intent before OK is tapped.
        Activity shown = Robolectric.buildActivity(CommonDialog.class, dialog).setup().get();
        AppRun.click(shown.findViewById(R.id.button_common_ok));
        assertNotNull(nextStarted(GoferMainActivity.class));
        // Going home after the provider cancels clears the stored trip id to an empty string.
        assertEquals("", new SessionManager().getTripId());
    }

    @Test
    public void pushThroughTheDatabaseIsHandledOnceUntilLogout() throws Exception {
        // The user id from sign-in forms the database path watched for pushes.
        String userId = AppRun.signedInRider("4158000005").getString("user_id");
        Application app = ApplicationProvider.getApplicationContext();
        // Only the home screen's setup is needed here; the activity is not kept.
        Robolectric.buildActivity(GoferMainActivity.class).setup();
        // Waits up to 6000 ms for the session key that getSinchKey returns to be filled before
        // anything is written.
        assertTrue(AppRun.waitFor(() -> !new SessionManager().getSinchKey().isEmpty(), 6000));
        // Path: the root named by real_time_db, then User/<id>/Notification.
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(app.getString(R.string.real_time_db)).child("User/" + userId + "/Notification");
        // The payload is a JSON string with an id and a cancel_Job body, the same shape a cancel
        // push has.
        node.setValue("{\"custom\":{\"id\":\"db_1\",\"cancel_Job\":{\"job_id\":\"7\",\"business_id\":\"4\"}}}");
        assertEquals(app.getString(R.string.yourtripcancelledbydriver), nextStarted(CommonDialog.class).getStringExtra("message"));
        // The node is removed once handled, so the same write is not acted on twice.
        assertTrue(AppRun.waitFor(() -> !node.peek().exists(), 2000));

        // With the listener removed, as on logout, the next write must stay unhandled.
        new AddFirebaseDatabase().removeFirebasePushListener(app);
        node.setValue("{\"custom\":{\"id\":\"db_2\",\"cancel_Job\":{\"job_id\":\"8\",\"business_id\":\"4\"}}}");
        // A condition that is never true makes waitFor simply idle for 1000 ms, giving any handler
        // time to run.
        AppRun.waitFor(() -> false, 1000);
        assertTrue(node.peek().exists());
    }
}
