// Stand-in for the Sinch RTC SDK (no registry serves it): answers the credentials request with a signed token.
package com.sinch.android.rtc;

public interface ClientRegistration {
    void register(String jwt);

    void registerFailed();
}
