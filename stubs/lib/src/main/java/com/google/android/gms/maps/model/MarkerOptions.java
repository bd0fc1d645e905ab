// Stand-in for Google Maps (play-services-maps needs Play services to render): how to add a marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    float anchorU = 0.5f, anchorV = 1f, rotation;
    boolean flat, visible = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }

    /**
     * Marker never reads this; Google Maps lays flat markers against the map surface.
     */
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }

    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public String getTitle() { return title; }
}
