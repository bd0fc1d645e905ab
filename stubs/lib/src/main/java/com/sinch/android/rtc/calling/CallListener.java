// Stand-in for the Sinch RTC SDK (no registry serves it): call progress callbacks.
package com.sinch.android.rtc.calling;

public interface CallListener {
    void onCallProgressing(Call call);

    void onCallEstablished(Call call);

    void onCallEnded(Call call);
}
