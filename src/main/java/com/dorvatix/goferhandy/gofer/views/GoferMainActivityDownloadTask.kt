/*
 * Fetches directions between two points, turns them into a polyline and hands the result to the
 * activity's drawing code. The suspend extension builds the request URL, downloads the response,
 * then parses routes, distance, the encoded overview polyline, step waypoints and duration with
 * DirectionsJSONParser. It records the duration on the activity and gathers every route point into
 * PolylineOptions. Finally it switches to the main thread and, depending on polyLineType, either
 * draws the route or moves a marker along it.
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

suspend fun GoferMainActivity.downloadTask( origin: LatLng, dest: LatLng, polyLineType: String) {
        val url = getDirectionsUrl(origin, dest)           /*To get url from origin to destination*/
        val result = downloadUrl(url)             /*To fetch data from url*/
        // If parsing fails, these defaults remain: no routes, empty distance, zero duration and no
        // waypoints. A failure partway through keeps whatever was parsed before it.
        var routes: List<List<HashMap<String, String>>>? = null
        var distance = ""
        var duration = 0
        var encodedPolyline = ""
        var listWayPoints = ArrayList<Any?>()
        try {
            val json = JSONObject(result)
            val parser = DirectionsJSONParser()
            routes = parser.parse(json)
            distance = parser.parseDistance(json)
            encodedPolyline = parser.parseOverviewPolyline(json)
            listWayPoints = parser.parseStepPoints(json) as ArrayList<Any?>
            duration = parser.parseDuration(json)
            // This runs only when every parse call above has succeeded.
            setOverallDuration(duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        println("Distances : $distance")
        // The list is shared by all routes. With two routes, the second addAll gets the first
        // route's points again plus its own.
        val points = ArrayList<LatLng>()
        var lineOptions = PolylineOptions()
        if (routes != null) {
            for (i in routes.indices) {            /*Traversing through all the routes*/
                val path = routes[i]
                for (j in path.indices) {             /*Fetching all the points in i-th route*/
                    val point = path[j]
                    // A point with no "lat" or "lng" makes !! throw here, outside the try, so the
                    // exception leaves the function.
                    val lat = java.lang.Double.parseDouble(point["lat"]!!)
                    val lng = java.lang.Double.parseDouble(point["lng"]!!)
                    val position = LatLng(lat, lng)
                    points.add(position)
                }
                lineOptions.addAll(points)           /*Adding all the points in the route to LineOptions*/
                lineOptions.width(8f)                /*Setting width of 8px for polyline*/
                lineOptions.color(commonMethods.dynamicTextColor(
                        this,
                        R.attr.bgPrimary))
                lineOptions.geodesic(true)
            }
        }
        // Map drawing has to happen on the main thread. A polyLineType that matches neither key
        // draws nothing.
        withContext(Dispatchers.Main) {
            if (polyLineType.equals(CommonKeys.DownloadTask.DrawRoute)) {
                drawRoutePolyline(lineOptions, points, distance, duration, encodedPolyline)

            } else if (polyLineType.equals(CommonKeys.DownloadTask.MoveMarker)) {
                // Unlike the route branch, this one also receives the parsed step waypoints.
                moveMarkerPolyline(lineOptions, points, distance, duration, encodedPolyline, listWayPoints)
            } }
}
