// Stand-in for the Sinch RTC SDK (no registry serves it): builds a client.
package com.sinch.android.rtc;

import android.content.Context;

public class SinchClientBuilder {
    private Context context;
    private String userId, applicationKey;

    public SinchClientBuilder context(Context context) { this.context = context; return this; }

    /**
     * This stub ignores the host, so every client joins the same in-process switch in
     * Sinch.CLIENTS.
     */
    public SinchClientBuilder environmentHost(String host) { return this; }

    public SinchClientBuilder userId(String userId) { this.userId = userId; return this; }

    public SinchClientBuilder callerIdentifier(String callerIdentifier) { return this; }

    public SinchClientBuilder applicationKey(String applicationKey) { this.applicationKey = applicationKey; return this; }

    public SinchClient build() {
        if (userId == null || userId.isEmpty() || applicationKey == null) throw new IllegalStateException("userId and applicationKey are required");
        return new SinchClient(context, userId);
    }
}
