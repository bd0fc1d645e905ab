// Stand-in for the Sinch RTC SDK (no registry serves it): tells Sinch pushes from others by their "sinch" key.
package com.sinch.android.rtc;

import java.util.Map;

public class SinchHelpers {
    public static boolean isSinchPushPayload(Map<String, String> payload) { return payload != null && payload.containsKey("sinch"); }
}
