/*
 * Mutable holder for one address lookup: coordinates plus text parts, each null until assigned.
 */
package com.dorvatix.goferhandy.google.placesearch

import com.google.android.gms.maps.model.LatLng

class AddressModel {
    var fullAddress: String? = null
    var latLng: LatLng? = null
    var locality: String? = null
    var postalCode: String? = null
    var countryCode: String? = null
    var countryName: String? = null
}
