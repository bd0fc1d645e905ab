// Stand-in for the Sinch RTC SDK (no registry serves it): client lifecycle callbacks.
package com.sinch.android.rtc;

public interface SinchClientListener {
    void onCredentialsRequired(ClientRegistration registration);

    void onUserRegistered();

    void onUserRegistrationFailed(SinchError error);

    void onPushTokenRegistered();

    void onPushTokenRegistrationFailed(SinchError error);

    void onClientStarted(SinchClient client);

    void onClientFailed(SinchClient client, SinchError error);

    void onLogMessage(int level, String area, String message);
}
