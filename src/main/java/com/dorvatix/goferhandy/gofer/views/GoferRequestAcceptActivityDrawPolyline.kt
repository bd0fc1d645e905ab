/*
 * Builds the route between two points. It downloads the directions JSON for the origin–destination
 * URL, then parses the routes, distance, overview polyline, step points and total duration. The
 * first route is turned into polyline options. Finally, on the main thread, everything is passed
 * to drawRoutePolyline or moveMarkerPolyline, chosen by polyLineType. Download and parsing run in
 * the caller's coroutine context; only the final hand-off switches to Dispatchers.Main.
 */
package com.dorvatix.goferhandy.gofer.views

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.drawpolyline.DirectionsJSONParser
import com.dorvatix.goferhandy.common.utils.CommonKeys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

suspend fun GoferRequestAcceptActivity.drawPolyline(origin: LatLng, dest: LatLng, polyLineType: String) {
    val url = getDirectionsUrl(origin, dest)
    // Start downloading json data for the directions url
    val data: String = downloadUrl(url)
    var routes: List<List<HashMap<String, String>>>? = null
    var strDistance: String? = ""
    var strOverlayPolyline: String? = ""
    var arrStepPoints = ArrayList<Any>()
    var nTotalDuration = 0
    // If any parse throws, the values set before it are kept and the rest stay at their defaults.
    // Because routes may then be null, points comes out empty. overallDuration is updated only
    // when every parse succeeds.
    try {
        val jObject = JSONObject(data)
        val parser = DirectionsJSONParser()
        routes = parser.parse(jObject)
        strDistance = parser.parseDistance(jObject)
        strOverlayPolyline = parser.parseOverviewPolyline(jObject)
        arrStepPoints = parser.parseStepPoints(jObject)
        nTotalDuration = parser.parseDuration(jObject)
        overallDuration = nTotalDuration
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    println("Distances : $strDistance")

    val points: ArrayList<LatLng?> = ArrayList()
    val lineOptions = PolylineOptions()
    // Points of the first route go into one list, which is also handed on for drawing
    routes?.let {
        for (i in it.indices) {
            val path = it[i]
            for (j in path.indices) {
                val point = path[j]
                // Each point must hold numeric "lat" and "lng" strings: a missing key fails the !!
                // and bad text fails parseDouble. Both are outside the try, so they propagate out
                // of this function.
                val lat = java.lang.Double.parseDouble(point["lat"]!!)
                val lng = java.lang.Double.parseDouble(point["lng"]!!)
                val position = LatLng(lat, lng)
                points.add(position)
            }
            lineOptions.addAll(points)
            lineOptions.width(8f)
            lineOptions.color(commonMethods.dynamicTextColor(this@drawPolyline,R.attr.bgPrimary))
            lineOptions.geodesic(true)
            // Only the first (primary) route is drawn.
            break
        }
    }

    withContext(Dispatchers.Main) {
        // If polyLineType matches neither key, nothing is drawn and the parsed results are
        // dropped.
        if (polyLineType == CommonKeys.DownloadTask.DrawRoute) {
            drawRoutePolyline(lineOptions, points, strDistance, nTotalDuration, strOverlayPolyline)
        } else if (polyLineType == CommonKeys.DownloadTask.MoveMarker) {
            moveMarkerPolyline(lineOptions, points, strDistance, nTotalDuration, strOverlayPolyline, arrStepPoints)
        }
    }
}
