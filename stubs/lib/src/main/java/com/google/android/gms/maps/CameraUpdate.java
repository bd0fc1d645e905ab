// Stand-in for Google Maps (play-services-maps needs Play services to render): a camera change.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) { this.change = change; }
}
