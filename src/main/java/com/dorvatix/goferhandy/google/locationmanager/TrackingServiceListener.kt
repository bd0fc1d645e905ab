/*
 * Adapts the Play services location callback to a plain function: each result passes only its
 * latest fix to onLocation, and a result without one calls nothing.
 */
package com.dorvatix.goferhandy.google.locationmanager

import com.dorvatix.goferhandy.common.network.AppController
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Location callback that hands each newest location to onLocation.
 */
class TrackingServiceListener(private val onLocation: (android.location.Location) -> Unit) : LocationCallback() {
    init {
        AppController.appComponent.inject(this)
    }

    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let(onLocation)
    }
}
