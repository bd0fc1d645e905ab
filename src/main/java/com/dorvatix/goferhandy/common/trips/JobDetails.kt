/*
 * Serializable job entry that Gson fills from the "users" and "waiting_charge" JSON keys; both
 * fields stay null when absent.
 */
package com.dorvatix.goferhandy.common.trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorvatix.goferhandy.common.datamodels.Users

import java.io.Serializable

class JobDetails : Serializable {
    @SerializedName("users")
    @Expose
    var users: Users? = null

    @SerializedName("waiting_charge")
    @Expose
    var waiting_charge: String? = null
}
