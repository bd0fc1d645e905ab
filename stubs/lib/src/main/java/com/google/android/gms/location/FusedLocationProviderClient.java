// Stand-in for fused location (play-services-location needs Play services): reads and follows the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) { manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            // Takes the newest cached fix across all platform providers instead of the fused
            // provider's last location.
            for (String p : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // fastestInterval is never read here, while the real client may deliver updates as
                // often as it allows.
                if (manager.getAllProviders().contains(p))
                    manager.requestLocationUpdates(p, request.getInterval(), request.getSmallestDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        synchronized (LISTENERS) { LISTENERS.put(callback, listener); }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener l;
        synchronized (LISTENERS) { l = LISTENERS.remove(callback); }
        if (l != null) manager.removeUpdates(l);
        return Tasks.forResult(null);
    }
}
