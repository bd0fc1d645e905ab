// Stand-in for the Sinch RTC SDK (no registry serves it): a client that registers its user id in the in-process switch.
package com.sinch.android.rtc;

import android.content.Context;
import com.sinch.android.rtc.calling.CallClient;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SinchClient {
    private final Context context;
    private final String userId;
    private final CallClient callClient = new CallClient(this);
    private final List<SinchClientListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started, listening, managedPush;

    SinchClient(Context context, String userId) { this.context = context; this.userId = userId; }

    public String getLocalUserId() { return userId; }

    public CallClient getCallClient() { return callClient; }

    public AudioController getAudioController() { return new AudioController(context); }

    public void addSinchClientListener(SinchClientListener l) { listeners.add(l); }

    public void setSupportManagedPush(boolean enabled) { managedPush = enabled; }

    /**
     * This stub ignores the name, while the SDK shows it in the push notifications it sends for
     * calls.
     */
    public void setPushNotificationDisplayName(String name) { }

    public void startListeningOnActiveConnection() { listening = true; }

    public void stopListeningOnActiveConnection() { listening = false; }

    /** Whether an incoming call reaches this client: started, and reachable by connection or push. */
    public boolean isReachable() { return started && (listening || managedPush); }

    public boolean isStarted() { return started; }

    public void start() {
        ClientRegistration reg = new ClientRegistration() {
            public void register(String jwt) {
                // Any non-empty string registers the user, while the service would reject a token
                // whose signature does not match the application.
                if (jwt == null || jwt.isEmpty()) { registerFailed(); return; }
                started = true;
                Sinch.CLIENTS.put(userId, SinchClient.this);
                for (SinchClientListener l : listeners) { l.onUserRegistered(); l.onClientStarted(SinchClient.this); }
            }

            public void registerFailed() {
                SinchError e = new SinchError(2000, "registration failed for " + userId);
                for (SinchClientListener l : listeners) { l.onUserRegistrationFailed(e); l.onClientFailed(SinchClient.this, e); }
            }
        };
        Sinch.post(() -> { for (SinchClientListener l : listeners) l.onCredentialsRequired(reg); });
    }

    public void terminateGracefully() {
        started = false;
        Sinch.CLIENTS.remove(userId, this);
        callClient.hangupAll();
    }
}
