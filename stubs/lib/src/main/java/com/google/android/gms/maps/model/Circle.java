// Stand-in for Google Maps (play-services-maps needs Play services to render): a circle kept by the map stand-in.
package com.google.android.gms.maps.model;

public final class Circle {
    private final Runnable onChange, onRemove;
    private LatLng center;
    private double radius;
    /**
     * These are final, so stroke and fill stay as added; Google Maps circles can change them
     * through setters.
     */
    final int strokeColor, fillColor;
    final float strokeWidth;

    /** Made by GoogleMap.addCircle. */
    public Circle(CircleOptions o, Runnable onChange, Runnable onRemove) {
        center = o.center; radius = o.radius; strokeColor = o.strokeColor; fillColor = o.fillColor; strokeWidth = o.strokeWidth;
        this.onChange = onChange; this.onRemove = onRemove;
    }

    public LatLng getCenter() { return center; }

    public void setCenter(LatLng center) { this.center = center; onChange.run(); }

    public double getRadius() { return radius; }

    public void setRadius(double radius) { this.radius = radius; onChange.run(); }

    public int getStrokeColor() { return strokeColor; }

    public int getFillColor() { return fillColor; }

    public float getStrokeWidth() { return strokeWidth; }

    public void remove() { onRemove.run(); }
}
