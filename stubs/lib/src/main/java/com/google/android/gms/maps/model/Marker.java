// Stand-in for Google Maps (play-services-maps needs Play services to render): a marker kept by the map stand-in.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

public final class Marker {
    private final Runnable onChange, onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Object tag;
    private float rotation;
    private final float anchorU, anchorV;
    private boolean visible, infoWindowShown;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions o, Runnable onChange, Runnable onRemove) {
        if (o.position == null) throw new IllegalArgumentException("no position");
        position = o.position; icon = o.icon; title = o.title; rotation = o.rotation;
        anchorU = o.anchorU; anchorV = o.anchorV; visible = o.visible;
        this.onChange = onChange; this.onRemove = onRemove;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; onChange.run(); }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) { this.rotation = rotation; onChange.run(); }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; onChange.run(); }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; onChange.run(); }

    public void showInfoWindow() { infoWindowShown = title != null; }

    public void hideInfoWindow() { infoWindowShown = false; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() { onRemove.run(); }

    /** Draws the marker at p (screen pixels) for the map stand-in's view. */
    public void draw(Canvas c, PointF p, Paint paint) {
        if (!visible) return;
        Bitmap b = icon != null ? icon.bitmap : null;
        c.save();
        c.rotate(rotation, p.x, p.y);
        if (b != null) c.drawBitmap(b, p.x - anchorU * b.getWidth(), p.y - anchorV * b.getHeight(), paint);
        else {
            // Resource and default icons both land here as a dot of radius 12 in the icon's hue
            // (red for resources), not the image or pin Google Maps draws.
            paint.setColor(Color.HSVToColor(new float[]{icon != null ? icon.hue : 0, 1, 1}));
            c.drawCircle(p.x, p.y - 12, 12, paint);
        }
        c.restore();
    }
}
