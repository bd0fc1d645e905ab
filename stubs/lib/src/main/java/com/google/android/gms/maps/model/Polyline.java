// Stand-in for Google Maps (play-services-maps needs Play services to render): a polyline kept by the map stand-in.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onChange, onRemove;
    private List<LatLng> points;
    private float width;
    private int color;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions o, Runnable onChange, Runnable onRemove) {
        points = new ArrayList<>(o.points); width = o.width; color = o.color;
        this.onChange = onChange; this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); onChange.run(); }

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; onChange.run(); }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; onChange.run(); }

    public void remove() { onRemove.run(); }
}
