/*
 * Supplies an Android animator with positions linearly interpolated between two LatLng points.
 */
package com.dorvatix.goferhandy.common.map

import android.animation.TypeEvaluator

import com.google.android.gms.maps.model.LatLng

class RouteEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(t: Float, startPoint: LatLng, endPoint: LatLng): LatLng {
        // At t 0.5, latitudes 10 and 20 give 15, and longitude is interpolated the same way.
        val latitude = startPoint.latitude + (endPoint.latitude - startPoint.latitude) * t
        val longitude = startPoint.longitude + t * (endPoint.longitude - startPoint.longitude)
        return LatLng(latitude, longitude)
    }
}
