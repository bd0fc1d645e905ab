/*
 * Checks in-trip chat between a rider and the accepted trip's provider, both on screen and in the
 * realtime database. `chatNode` reads the trip's chat node directly, so the tests can compare what
 * the screen shows with what was stored. One test sends from the chat screen and receives a reply.
 * The other sends a provider message while the chat is closed and expects a notification that
 * opens the chat. Each test cancels its job afterwards.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat with the provider during the trip. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void freeProvider() {
        AppRun.backend().cancel(AppRun.backend().latestJobId());
    }

    private static List<String> chatNode(Activity screen, int jobId) {
        List<String> out = new ArrayList<>();
        DataSnapshot node = FirebaseDatabase.getInstance().getReference(screen.getString(R.string.real_time_db))
                .child("driver_rider_trip_chats/" + jobId + "/user_to_driver").peek();
        for (DataSnapshot m : node.getChildren()) out.add(m.child("type").getValue() + ": " + m.child("message").getValue());
        return out;
    }

    @Test
    public void messagesGoBothWays() throws Exception {
        AppRun.signedInRider("4158000011");
        Activity trip = TripTest.acceptedTrip();
        int jobId = AppRun.backend().latestJobId();
        AppRun.click(trip.findViewById(R.id.llt_message));
        Activity chat = AppRun.follow(trip, 3000);
        assertEquals(ActivityChat.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).contains("John Miller"));

        ((EditText) chat.findViewById(R.id.edt_new_msg)).setText("I'm at the gate");
        AppRun.click(chat.findViewById(R.id.iv_send));
        // The backend's own log must hold the message, which proves it left the app and not just
        // the input field.
        assertTrue(AppRun.waitFor(() -> AppRun.backend().chatLog(jobId).contains("rider: I'm at the gate"), 4000));
        // Exactly one stored entry, matching the backend's form, so sending does not write it
        // twice.
        assertEquals(List.of("rider: I'm at the gate"), chatNode(chat, jobId));

        // The provider replies through the backend; the open chat screen must show it without any
        // user action.
        AppRun.backend().chat(jobId, "Two minutes away");
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(chat).contains("Two minutes away"), 4000));
        assertTrue(AppRun.visibleTexts(chat).contains("I'm at the gate"));
        // The provider's reply is stored under the same `user_to_driver` node, so the node now
        // holds two entries.
        assertEquals(2, chatNode(chat, jobId).size());
    }

    @Test
    public void providerMessageOffTheChatIsNotified() throws Exception {
        AppRun.signedInRider("4158000012");
        TripTest.acceptedTrip();
        // No chat screen is open here, so the message can only surface as a notification.
        AppRun.backend().chat(AppRun.backend().latestJobId(), "I have arrived at the gate");
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 4000));
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("I have arrived at the gate", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content intent has to lead back into the chat screen.
        assertEquals(ActivityChat.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
