// Stand-in for Google Maps (play-services-maps needs Play services to render): map control switches.
package com.google.android.gms.maps;

/**
 * In the Maps SDK these switches show or hide controls and gestures on the rendered map, while
 * this stub only stores the flags.
 */
public final class UiSettings {
    private boolean myLocationButton = true, compass = true, mapToolbar = true, zoomControls, rotateGestures = true, scrollGestures = true;

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public boolean isCompassEnabled() { return compass; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public boolean isMapToolbarEnabled() { return mapToolbar; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
