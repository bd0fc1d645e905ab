/*
 * Gson model of a rider profile reply: status code and message, name, image, and the request
 * options as FeaturesInCarModel items. Every field starts non-null, so an omitted key leaves an
 * empty string or an empty list.
 */
package com.dorvatix.goferhandy.gofer.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RiderProfile : Serializable {
    @Expose
    @SerializedName("status_code")
    var statusCode: String = ""

    @Expose
    @SerializedName("status_message")
    var statusMessage: String = ""

    @Expose
    @SerializedName("first_name")
    var firstName: String = ""

    @Expose
    @SerializedName("last_name")
    var lastName: String = ""

    @Expose
    @SerializedName("profile_image")
    var profileImage: String = ""

    @Expose
    @SerializedName("request_options")
    var requestOptions: ArrayList<FeaturesInCarModel> = ArrayList()
}
