/*
 * Gson model of a coordinate pair held as strings, each left empty when the JSON omits it.
 */
package com.dorvatix.goferhandy.gofer.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationModel : Serializable {
    @Expose
    @SerializedName("latitude")
    var latitude: String = ""

    @Expose
    @SerializedName("longitude")
    var longitude: String = ""
}
