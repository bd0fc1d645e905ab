/*
 * Consumes every marker click by hiding its info window and returning true, which stops the map's
 * default click behaviour.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

object MarkerInfoWindowHideListener : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            marker.hideInfoWindow()
            return true
        }

    }
