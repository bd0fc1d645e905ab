// Stand-in for Google Maps (play-services-maps needs Play services to render): makes camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(p -> new CameraPosition(target, p.zoom, p.tilt, p.bearing)); }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(p -> new CameraPosition(target, zoom, p.tilt, p.bearing)); }

    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate(p -> position); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(p -> new CameraPosition(p.target, zoom, p.tilt, p.bearing)); }

    /** Centers the bounds at the zoom whose 256-px world fits the larger span in about 360 px less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = (float) (Math.log((360 - 2.0 * Math.min(padding, 150)) / 256 * 360 / Math.max(span, 1e-6)) / Math.log(2));
        return newLatLngZoom(bounds.getCenter(), Math.max(2, Math.min(21, zoom)));
    }
}
