/*
 * Computes intermediate coordinates between two points for a given fraction. Latitude is
 * interpolated linearly, and longitude wraps across the antimeridian.
 */
package com.dorvatix.goferhandy.common.helper

import com.google.android.gms.maps.model.LatLng

public interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                // Example: 170 to -170 gives a delta of -340, which becomes 20, so fraction 0.5
                // lands at 180.
                lngDelta -= Math.signum(lngDelta) * 360
            }
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }
}
