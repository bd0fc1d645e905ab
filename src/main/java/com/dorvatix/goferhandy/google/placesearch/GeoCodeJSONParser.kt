/*
 * Turns a geocoding JSON response into an AddressModel, using only the first element of "results".
 * It takes the formatted address from that element. It scans the element's address components for
 * country, postal code and locality, and builds a LatLng from geometry.location. Parsing errors
 * are caught and printed, so the caller always gets a model, with null for every field not reached
 * before the failure.
 */
package com.dorvatix.goferhandy.google.placesearch

import com.google.android.gms.maps.model.LatLng

import org.json.JSONException
import org.json.JSONObject

class GeoCodeJSONParser {
    /**
     * Receives a JSONObject and returns an AddressModel object
     */
    fun parse(jObject: JSONObject): AddressModel {
        // Each field stays null unless parsed, and fields read before an exception keep their
        // values.
        var fullAddress: String? = null
        var locality: String? = null
        var postalCode: String? = null
        var countryName: String? = null
        var countryCode: String? = null
        var latLng: LatLng? = null
        try {
            val jResults = jObject.getJSONArray("results")
            fullAddress = jResults.getJSONObject(0).getString("formatted_address")
            for (i in 0 until jResults.getJSONObject(0).getJSONArray("address_components").length()) {
                // Only the first entry of a component's "types" array is compared against each
                // wanted type.
                if (jResults.getJSONObject(0).getJSONArray("address_components")
                                .getJSONObject(i).getJSONArray("types").getString(0) == "country") {
                    // If more than one component matches, the later one overwrites the earlier.
                    countryName = jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getString("long_name")
                    countryCode = jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getString("short_name")
                }
                if (jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getJSONArray("types").getString(0) == "postal_code") {
                    postalCode = jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getString("long_name")
                }
                if (jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getJSONArray("types").getString(0) == "locality") {
                    locality = jResults.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getString("long_name")
                }
            }
            val lng = jResults.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lng")
            val lat = jResults.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lat")
            latLng = LatLng(lat.toDouble(), lng.toDouble())
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val locationFromGeocodeAPI = AddressModel()
        locationFromGeocodeAPI.fullAddress = fullAddress
        locationFromGeocodeAPI.latLng = latLng
        locationFromGeocodeAPI.locality = locality
        locationFromGeocodeAPI.postalCode = postalCode
        locationFromGeocodeAPI.countryCode = countryCode
        locationFromGeocodeAPI.countryName = countryName
        return locationFromGeocodeAPI
    }
}
