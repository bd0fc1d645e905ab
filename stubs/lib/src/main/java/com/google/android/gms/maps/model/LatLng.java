// Stand-in for Google Maps (play-services-maps needs Play services to render): a point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = -180 <= longitude && longitude < 180 ? longitude : ((longitude - 180) % 360 + 360) % 360 - 180;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && Double.compare(latitude, ((LatLng) o).latitude) == 0 && Double.compare(longitude, ((LatLng) o).longitude) == 0;
    }

    @Override
    public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }

    @Override
    public String toString() { return "lat/lng: (" + latitude + "," + longitude + ")"; }
}
