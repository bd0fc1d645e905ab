// Stand-in for fused location (play-services-location needs Play services): how often to report.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100, PRIORITY_BALANCED_POWER_ACCURACY = 102, PRIORITY_LOW_POWER = 104, PRIORITY_NO_POWER = 105;
    private long interval = 3600000, fastestInterval = 600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private float smallestDisplacement;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    /**
     * Stored but never read: the client asks GPS and network whatever the priority, unlike the
     * real one.
     */
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public LocationRequest setSmallestDisplacement(float meters) { smallestDisplacement = meters; return this; }

    public long getInterval() { return interval; }

    public float getSmallestDisplacement() { return smallestDisplacement; }
}
