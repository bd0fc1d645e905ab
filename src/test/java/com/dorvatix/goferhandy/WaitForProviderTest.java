/*
 * Gets a rider's request onto the waiting screen through the home screen, then has the backend
 * accept it, decline it, or see it cancelled. It checks which screen follows and what the server
 * then holds for the job. requested reuses HomeTest to sign in and pick a destination, taps the
 * request button and returns the waiting screen. jobField reads one field of the backend's job
 * record as a string.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.gofer.views.GoferDriverNotAcceptActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Waiting for a provider after a request; accepted, none, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class WaitForProviderTest {

    static GoferSendingRequestActivity requested(String mobile) throws Exception {
        // Pushes are wired first so that the accept and decline reach the waiting screen.
        AppRun.wirePushes();
        GoferMainActivity home = HomeTest.home(mobile);
        HomeTest.destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        AppRun.click(home.requestuber);
        // Following from home within 3000 ms, the request button must lead to the waiting screen.
        Activity waiting = AppRun.follow(home, 3000);
        assertEquals(GoferSendingRequestActivity.class, waiting.getClass());
        return (GoferSendingRequestActivity) waiting;
    }

    @SuppressWarnings("unchecked")
    private static String jobField(int jobId, String field) {
        // String.valueOf turns an absent field into "null", so a missing field fails the
        // comparisons instead of throwing.
        return String.valueOf(((Map<String, Object>) AppRun.backend().job(jobId).get("job")).get(field));
    }

    @Test
    public void acceptedRequestOpensTheTripScreen() throws Exception {
        GoferSendingRequestActivity waiting = requested("4157000011");
        int job = AppRun.backend().latestJobId();
        AppRun.backend().accept(job, null);
        Activity trip = AppRun.follow(waiting, 3000);
        assertEquals(GoferRequestAcceptActivity.class, trip.getClass());
        // The trip screen shows the provider name held for the job.
        assertTrue(AppRun.visibleTexts(trip).contains(jobField(job, "name")));
        // The waiting screen finishes once the trip screen opens.
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void noProviderOffersContactAdminAndTryAgain() throws Exception {
        GoferSendingRequestActivity waiting = requested("4157000012");
        int first = AppRun.backend().latestJobId();
        // A decline leads to the no-provider screen.
        AppRun.backend().decline(first);
        GoferDriverNotAcceptActivity none = (GoferDriverNotAcceptActivity) AppRun.follow(waiting, 3000);

        AppRun.click(none.rlt_contact_admin);
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] dial = new Intent[1];
        // Waits up to 5000 ms for any started intent, then checks that it dials the admin's
        // number.
        assertTrue(AppRun.waitFor(() -> (dial[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:+15550100100", dial[0].getDataString());

        AppRun.click(none.try_again);
        Activity again = AppRun.follow(none, 3000);
        assertEquals(GoferSendingRequestActivity.class, again.getClass());
        int second = AppRun.backend().latestJobId();
        // Try again posts a new job, so its id is higher than the declined one and its status is
        // Searching.
        assertTrue(second > first);
        assertEquals("Searching", jobField(second, "status"));
    }

    @Test
    public void cancelRequestCancelsItOnTheServer() throws Exception {
        GoferSendingRequestActivity waiting = requested("4157000013");
        int job = AppRun.backend().latestJobId();
        // The decline button cancels on the server and finishes the screen.
        AppRun.click(waiting.btnDecline);
        assertTrue(AppRun.waitFor(waiting::isFinishing, 5000));
        assertEquals("Request cancelled", jobField(job, "status"));
    }
}
