/*
 * Checks voice calls between a signed-in rider and the trip's provider, made through the call
 * client that the home screen's service starts. `homeStartsTheCallService` must run before each
 * call test: it waits for that service's start intent, creates the service by hand and waits for
 * the client to report it is started. One test dials from the provider profile and the provider's
 * side answers. The other has the provider dial the rider, and the rider answers on the incoming
 * call screen. The `@After` step cancels the latest job and tears the client down, so each test
 * starts from a fresh client.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.voip.CallProcessingActivity;
import com.dorvatix.goferhandy.common.voip.GoferSinchService;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.sinch.android.rtc.Sinch;
import com.sinch.android.rtc.calling.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Calls with the provider on the call service the home screen starts. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @After
    public void freeProvider() {
        // Cancels the job the test created, so the provider is free again for the next test.
        AppRun.backend().cancel(AppRun.backend().latestJobId());
        // Ends any client the last test left running before it is dropped.
        if (GoferSinchService.Companion.getSinchClient() != null) GoferSinchService.Companion.getSinchClient().terminateGracefully();
        // Clearing the shared client matters because the wait at the end of
        // `homeStartsTheCallService` would otherwise pass at once on a stale client left from an
        // earlier test.
        GoferSinchService.Companion.setSinchClient(null);
    }

    /** The home screen's common data starts the call service, which Android then creates. */
    private static void homeStartsTheCallService() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(GoferMainActivity.class).setup();
        Intent[] started = new Intent[1];
        // `getNextStartedService` removes each intent it returns, so every poll uses up one queued
        // service start, and starts for other services are dropped. The one-slot array lets the
        // lambda hand the matching intent out, since a lambda can only capture effectively final
        // locals.
        assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(GoferSinchService.class.getName()), 6000));
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent, then created and sent a start command with flags 0 and start id 1.
        Robolectric.buildService(GoferSinchService.class, started[0]).create().startCommand(0, 1);
        // Empties the queue of started activities, so later checks of started screens see only
        // screens opened after this point.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        assertTrue(AppRun.waitFor(() -> GoferSinchService.Companion.getSinchClient() != null && GoferSinchService.Companion.getSinchClient().isStarted(), 3000));
    }

    @Test
    public void callFromTheDriverProfileConnectsAndEnds() throws Exception {
        AppRun.signedInRider("4158000021");
        homeStartsTheCallService();
        Activity trip = TripTest.acceptedTrip();
        AppRun.click(trip.findViewById(R.id.driver_profile_details));
        Activity profile = AppRun.follow(trip, 3000);
        AppRun.click(profile.findViewById(R.id.lltDriverCall));
        Activity call = AppRun.follow(profile, 3000);
        assertEquals(CallProcessingActivity.class, call.getClass());
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(call).containsAll(java.util.List.of("John", call.getString(R.string.calling))), 4000));

        // Looks up the other side's live call for "203"; it only exists if the rider's dial
        // reached the client.
        Call providerSide = Sinch.activeCall("203");
        assertNotNull(providerSide);
        providerSide.answer();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(call).contains(call.getString(R.string.call_connected)), 3000));
        AppRun.click(call.findViewById(R.id.btn_hangup));
        // Hanging up must both finish the call screen and leave no active call on the other side.
        assertTrue(AppRun.waitFor(() -> call.isFinishing() && Sinch.activeCall("203") == null, 3000));
    }

    @Test
    public void providersCallRingsAndIsAnswered() throws Exception {
        String riderId = AppRun.signedInRider("4158000022").getString("user_id");
        homeStartsTheCallService();
        TripTest.acceptedTrip();
        AppRun.backend().call(AppRun.backend().latestJobId());
        Sinch.placeCall("203", riderId);
        // A bare Activity is built only to give `follow` a screen to start from, because the
        // incoming call screen is not opened from any screen this test holds.
        Activity call = AppRun.follow(Robolectric.buildActivity(Activity.class).get(), 3000);
        assertEquals(CallProcessingActivity.class, call.getClass());
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(call).containsAll(java.util.List.of("John", call.getString(R.string.calling))), 4000));
        AppRun.click(call.findViewById(R.id.btn_answer));
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(call).contains(call.getString(R.string.call_connected)), 3000));
        // The provider ends the call this time, so the rider's screen must finish by itself.
        Sinch.activeCall("203").hangup();
        assertTrue(AppRun.waitFor(call::isFinishing, 3000));
    }
}
