/*
 * Requires implementers to expose a Resources object and a YourTrips instance.
 */
package com.dorvatix.goferhandy.common.interfaces

import android.content.res.Resources
import com.dorvatix.goferhandy.common.trips.YourTrips

interface YourTripsListener {
    val res: Resources
    val instance: YourTrips
}
