/*
 * Turns a parsed Directions answer into map data. parse runs each step polyline of each route
 * through decodePoly and flattens the results into lat/lng string maps, while the other readers
 * use only the first leg of routes[0]. Every JSON read throws JSONException when a key or index is
 * absent, including when the routes array is empty.
 */
package com.dorvatix.goferhandy.common.drawpolyline

import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

/**
 * Reads a Directions API answer: route points, distance, duration, overview polyline and step
 * points.
 */
class DirectionsJSONParser {

    /** Each route as a list of points, every point a map with "lat" and "lng". */
    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes = ArrayList<List<HashMap<String, String>>>()
        val jRoutes = jObject.getJSONArray("routes")
        for (i in 0 until jRoutes.length()) {
            // Points from all legs and steps of one route are appended to this single list, in
            // order.
            val path = ArrayList<HashMap<String, String>>()
            val jLegs = jRoutes.getJSONObject(i).getJSONArray("legs")
            for (j in 0 until jLegs.length()) {
                val jSteps = jLegs.getJSONObject(j).getJSONArray("steps")
                for (k in 0 until jSteps.length()) {
                    val polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")
                    for (point in decodePoly(polyline)) {
                        path.add(hashMapOf("lat" to point.latitude.toString(), "lng" to point.longitude.toString()))
                    }
                }
            }
            routes.add(path)
        }
        return routes
    }

    fun parseDistance(jObject: JSONObject): String =
        firstLeg(jObject).getJSONObject("distance").getString("text")

    /** Duration of the first route in minutes, at least 1. */
    fun parseDuration(jObject: JSONObject): Int {
        val seconds = firstLeg(jObject).getJSONObject("duration").getInt("value")
        // Rounds seconds up to whole minutes: 61 gives (61+59)/60 = 2, 120 gives 2, and 0 gives 0,
        // which max raises to 1.
        return Math.max(1, (seconds + 59) / 60)
    }

    fun parseOverviewPolyline(jObject: JSONObject): String =
        jObject.getJSONArray("routes").getJSONObject(0).getJSONObject("overview_polyline").getString("points")

    /** Start point of every step of the first route, then the end point of the last one (LatLng items). */
    fun parseStepPoints(jObject: JSONObject): ArrayList<Any> {
        val points = ArrayList<Any>()
        val jSteps = firstLeg(jObject).getJSONArray("steps")
        for (k in 0 until jSteps.length()) {
            points.add(latLng(jSteps.getJSONObject(k).getJSONObject("start_location")))
            // Only the last step also adds its end location, so n steps give n+1 points and zero
            // steps give none.
            if (k == jSteps.length() - 1) points.add(latLng(jSteps.getJSONObject(k).getJSONObject("end_location")))
        }
        return points
    }

    private fun firstLeg(jObject: JSONObject): JSONObject =
        jObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0)

    private fun latLng(location: JSONObject) = LatLng(location.getDouble("lat"), location.getDouble("lng"))

    /** Decodes Google's encoded polyline format. */
    fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            do {
                // Each character minus 63 carries five data bits, with 0x20 as a continue flag;
                // chunks are stacked low bits first.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit is the sign: 5 gives (5 shr 1).inv() = -3, and 4 gives 2. Each value is
            // a delta added to the running total.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // The totals are in units of 1e-5 degrees, so 3812345 becomes 38.12345.
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
