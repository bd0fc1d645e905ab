// Stand-in for fused location (play-services-location needs Play services): hands out the platform-backed client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() { }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(context); }
}
