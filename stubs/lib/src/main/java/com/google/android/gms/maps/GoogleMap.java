// Stand-in for Google Maps (play-services-maps needs Play services to render): keeps markers, polylines, circles and the camera as plain objects and draws them flat.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class GoogleMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnCameraMoveListener { void onCameraMove(); }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1, REASON_API_ANIMATION = 2, REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClick;
    private OnMapClickListener mapClick;
    private OnCameraIdleListener cameraIdle;
    private OnCameraMoveListener cameraMove;
    private OnCameraMoveStartedListener cameraMoveStarted;
    private boolean myLocationEnabled;
    private View view;

    void attach(View view) { this.view = view; }

    private void changed() { if (view != null) view.postInvalidate(); }

    public Marker addMarker(MarkerOptions o) {
        Marker[] m = new Marker[1];
        m[0] = new Marker(o, this::changed, () -> { markers.remove(m[0]); changed(); });
        markers.add(m[0]);
        changed();
        return m[0];
    }

    public Polyline addPolyline(PolylineOptions o) {
        Polyline[] p = new Polyline[1];
        p[0] = new Polyline(o, this::changed, () -> { polylines.remove(p[0]); changed(); });
        polylines.add(p[0]);
        changed();
        return p[0];
    }

    public Circle addCircle(CircleOptions o) {
        Circle[] c = new Circle[1];
        c[0] = new Circle(o, this::changed, () -> { circles.remove(c[0]); changed(); });
        circles.add(c[0]);
        changed();
        return c[0];
    }

    public void clear() { markers.clear(); polylines.clear(); circles.clear(); changed(); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null); }

    public void animateCamera(CameraUpdate update) { move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null); }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) { move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback); }

    /**
     * The duration is ignored and the camera jumps at once, so onCancel is never called; Google
     * Maps animates over durationMs and can cancel.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) { animateCamera(update, callback); }

    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        camera = update.change.apply(camera);
        changed();
        // Move-started, move, finish and idle each fire once, in one posted task after the jump;
        // Google Maps calls onCameraMove repeatedly while the camera travels.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraMoveStarted != null) cameraMoveStarted.onCameraMoveStarted(reason);
            if (cameraMove != null) cameraMove.onCameraMove();
            if (callback != null) callback.onFinish();
            if (cameraIdle != null) cameraIdle.onCameraIdle();
        });
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean setMapStyle(MapStyleOptions style) {
        try {
            // The style is only checked to parse as a JSON array and never changes the drawing,
            // while Google Maps applies it.
            if (style != null) new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Only a flag: no permission check and no location dot, whereas Google Maps throws
     * SecurityException without location permission and otherwise shows the dot.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setPadding(int left, int top, int right, int bottom) { if (view != null) view.setPadding(left, top, right, bottom); }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClick = l; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClick = l; }

    public void setOnCameraIdleListener(OnCameraIdleListener l) { cameraIdle = l; }

    public void setOnCameraMoveListener(OnCameraMoveListener l) { cameraMove = l; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { cameraMoveStarted = l; }

    /** Stand-in hook: what is on the map. */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public List<Circle> getCircles() { return new ArrayList<>(circles); }

    /** Stand-in hook: a tap on a marker; unless the listener consumes it, the info window opens and the camera centers on it. */
    public void clickMarker(Marker marker) {
        if (markerClick != null && markerClick.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        move(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    /** Stand-in hook: a tap on the map. */
    public void clickMap(LatLng point) { if (mapClick != null) mapClick.onMapClick(point); }

    /** Stand-in hook: the user drags the map until target is in the middle. */
    public void dragCameraTo(LatLng target) { move(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE, null); }

    private PointF toScreen(LatLng p, int w, int h, float density) {
        double world = 256 * density * Math.pow(2, camera.zoom);
        return new PointF((float) ((x(p) - x(camera.target)) * world + w / 2.0), (float) ((y(p) - y(camera.target)) * world + h / 2.0));
    }

    private static double x(LatLng p) { return (p.longitude + 180) / 360; }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Draws circles, polylines and markers on the view's canvas with no base map tiles, unlike
     * Google Maps, which renders the map beneath them.
     */
    void draw(Canvas c, int w, int h, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double metersPerPx = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom) / density;
        for (Circle circle : circles) {
            PointF p = toScreen(circle.getCenter(), w, h, density);
            float r = (float) (circle.getRadius() / metersPerPx);
            paint.setStyle(Paint.Style.FILL); paint.setColor(circle.getFillColor()); c.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE); paint.setColor(circle.getStrokeColor()); paint.setStrokeWidth(circle.getStrokeWidth()); c.drawCircle(p.x, p.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : polylines) {
            Path path = new Path();
            for (LatLng ll : line.getPoints()) {
                PointF p = toScreen(ll, w, h, density);
                if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            paint.setColor(line.getColor()); paint.setStrokeWidth(line.getWidth());
            c.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : markers) m.draw(c, toScreen(m.getPosition(), w, h, density), paint);
    }
}
