// Stand-in for the Sinch RTC SDK (no registry serves it): incoming call callback.
package com.sinch.android.rtc.calling;

public interface CallClientListener {
    void onIncomingCall(CallClient callClient, Call call);
}
