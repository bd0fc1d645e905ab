// Stand-in for the Sinch RTC SDK (no registry serves it): an in-process call switch between clients of this JVM.
package com.sinch.android.rtc;

import android.os.Handler;
import android.os.Looper;
import com.sinch.android.rtc.calling.Call;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Sinch {
    /** Started clients by user id. */
    public static final Map<String, SinchClient> CLIENTS = new ConcurrentHashMap<>();

    public static SinchClientBuilder getSinchClientBuilder() { return new SinchClientBuilder(); }

    /** Stand-in hook: a user with no client in this JVM (the provider) calls toUserId; returns the caller's side. */
    public static Call placeCall(String fromUserId, String toUserId) { return Call.place(null, fromUserId, toUserId); }

    /** Stand-in hook: userId's newest call that has not ended, or null; answer() or hangup() it for the provider. */
    public static Call activeCall(String userId) { return Call.active(userId); }

    public static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run(); else new Handler(main).post(r);
    }
}
