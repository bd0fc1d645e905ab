/*
 * Gson model of one vehicle feature: id, name and isSelected, all exposed for both reading and
 * writing JSON.
 */
package com.dorvatix.goferhandy.gofer.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeaturesInCarModel : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
