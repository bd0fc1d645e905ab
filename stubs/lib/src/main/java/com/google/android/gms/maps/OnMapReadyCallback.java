// Stand-in for Google Maps (play-services-maps needs Play services to render): map ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
