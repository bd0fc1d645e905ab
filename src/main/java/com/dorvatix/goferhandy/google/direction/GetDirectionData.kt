/*
 * Builds a driving-mode Directions request URL from two coordinates. The constructor injects
 * sessionManager through the app component, and the map key from sessionManager ends the URL, or
 * an empty key when none is stored.
 */
package com.dorvatix.goferhandy.google.direction

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

/**
 * Builds Directions API urls on the maps base url setting (R.string.googleApiBaseUrl).
 */
class GetDirectionData {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager

    init {
        AppController.appComponent.inject(this)
    }

    /**
     * Coordinates print as Kotlin doubles, so an origin of (12.5, 77.6) gives "origin=12.5,77.6".
     * The base url must end in '/', because "directions/" is appended to it directly.
     */
    fun getDirectionsUrl(origin: LatLng, dest: LatLng): String =
        AppController.context.getString(R.string.googleApiBaseUrl) + "directions/json?origin=" + origin.latitude + "," + origin.longitude +
            "&destination=" + dest.latitude + "," + dest.longitude + "&sensor=false&mode=driving&key=" + (sessionManager.googleMapKey ?: "")
}
