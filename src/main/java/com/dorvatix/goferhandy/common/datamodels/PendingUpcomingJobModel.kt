/*
 * Wraps one page of the job-list response, with its status fields, paging counters and jobs. Every
 * property has a non-null default, so a missing key leaves 0, empty text or an empty list.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PendingUpcomingJobModel {
    @Expose
    @SerializedName("status_code")
    var statusCode: String = ""

    @Expose
    @SerializedName("status_message")
    var statusMessage: String = ""

    @Expose
    @SerializedName("current_page")
    var currentPage: Int = 0

    @Expose
    @SerializedName("total_pages")
    var totalPages: Int = 0

    @Expose
    @SerializedName("data")
    var data: ArrayList<PendingJobModel> = arrayListOf()
}
