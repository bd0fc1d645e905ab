/*
 * Pairs a coordinate with a country string in one immutable result.
 */
package com.dorvatix.goferhandy.common.helper

import com.google.android.gms.maps.model.LatLng

class ReturnValues(val latLng:LatLng,val country:String) {
}
