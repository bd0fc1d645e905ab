/*
 * Holds one emergency contact that Gson parses from the id, name and mobile_number keys, each
 * defaulting to an empty string.
 */
package com.dorvatix.goferhandy.common.views.emergency

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmergencyContactModel {

    @SerializedName("id")
    @Expose
    var id : String=""

    @SerializedName("name")
    @Expose
    var name : String=""

    @SerializedName("mobile_number")
    @Expose
    var mobileNumber : String=""
}
