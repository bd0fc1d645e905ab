/*
 * Serializable page of a user's jobs that Gson maps from a response: status message and code,
 * paging counters, and the job entries.
 */
package com.dorvatix.goferhandy.common.trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class UserJobsModel : Serializable {

    @SerializedName("status_message")
    @Expose
    var statusMessage: String? = null

    @SerializedName("status_code")
    @Expose
    var statusCode: String? = null

    @SerializedName("total_pages")
    @Expose
    var totalPages: Int? = null

    @SerializedName("current_page")
    @Expose
    var current_page: Int? = null

    /**
     * Starts as an empty list, which remains when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    var jobsList: ArrayList<JobDetails> = ArrayList()
}
