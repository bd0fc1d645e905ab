// Stand-in for the Sinch RTC SDK (no registry serves it): one party's side of an in-process call.
package com.sinch.android.rtc.calling;

import com.sinch.android.rtc.Sinch;
import com.sinch.android.rtc.SinchClient;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No media is carried: answering only moves both sides to ESTABLISHED and fires their listeners,
 * while an SDK call also connects audio.
 */
public class Call {
    private static final List<Call> CALLS = new CopyOnWriteArrayList<>();
    private final String callId, localUserId, remoteUserId;
    private final CallClient owner;
    private final boolean outgoing;
    private final List<CallListener> listeners = new CopyOnWriteArrayList<>();
    private Call peer;
    private volatile CallState state = CallState.INITIATING;

    private Call(String callId, CallClient owner, String localUserId, String remoteUserId, boolean outgoing) {
        this.callId = callId; this.owner = owner; this.localUserId = localUserId; this.remoteUserId = remoteUserId; this.outgoing = outgoing;
    }

    /** Called by CallClient.callUser, or by Sinch.placeCall with no owner for a caller outside this JVM. */
    public static Call place(CallClient from, String fromUserId, String toUserId) {
        String id = UUID.randomUUID().toString();
        SinchClient callee = Sinch.CLIENTS.get(toUserId);
        CallClient to = callee != null && callee.isReachable() ? callee.getCallClient() : null;
        Call out = new Call(id, from, fromUserId, toUserId, true), in = new Call(id, to, toUserId, fromUserId, false);
        out.peer = in; in.peer = out;
        out.state = in.state = CallState.PROGRESSING;
        CALLS.add(out); CALLS.add(in);
        Sinch.post(() -> {
            if (to != null) to.incoming(in);
            for (CallListener l : out.listeners) l.onCallProgressing(out);
        });
        return out;
    }

    public static Call active(String userId) {
        for (int i = CALLS.size() - 1; i >= 0; i--) if (CALLS.get(i).localUserId.equals(userId)) return CALLS.get(i);
        return null;
    }

    static void hangupAll(CallClient client) { for (Call c : CALLS) if (c.owner == client) c.hangup(); }

    public String getCallId() { return callId; }

    public String getRemoteUserId() { return remoteUserId; }

    public CallState getState() { return state; }

    public boolean isOutgoing() { return outgoing; }

    public void addCallListener(CallListener l) { listeners.add(l); }

    public void removeCallListener(CallListener l) { listeners.remove(l); }

    public synchronized void answer() {
        if (outgoing || state != CallState.PROGRESSING) return;
        state = peer.state = CallState.ESTABLISHED;
        Sinch.post(() -> { fire(this, 1); fire(peer, 1); });
    }

    public synchronized void hangup() {
        if (state == CallState.ENDED) return;
        state = peer.state = CallState.ENDED;
        CALLS.remove(this); CALLS.remove(peer);
        Sinch.post(() -> { fire(this, 2); fire(peer, 2); });
    }

    private static void fire(Call c, int what) {
        for (CallListener l : c.listeners) if (what == 1) l.onCallEstablished(c); else l.onCallEnded(c);
    }
}
