// Stand-in for the Sinch RTC SDK (no registry serves it): places calls and hands incoming ones to its listeners.
package com.sinch.android.rtc.calling;

import com.sinch.android.rtc.SinchClient;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallClient {
    final SinchClient client;
    private final List<CallClientListener> listeners = new CopyOnWriteArrayList<>();

    public CallClient(SinchClient client) { this.client = client; }

    public void addCallClientListener(CallClientListener l) { listeners.add(l); }

    public void removeCallClientListener(CallClientListener l) { listeners.remove(l); }

    public Call callUser(String userId) {
        if (!client.isStarted()) throw new IllegalStateException("SinchClient not started");
        return Call.place(this, client.getLocalUserId(), userId);
    }

    void incoming(Call call) { for (CallClientListener l : listeners) l.onIncomingCall(this, call); }

    public void hangupAll() { Call.hangupAll(this); }
}
