/*
 * Gson model holding only the status code and message of an answer.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeZoneModel {
    @SerializedName("status_code")
    @Expose var statusCode: String = ""

    @SerializedName("status_message")
    @Expose var statusMessage: String = ""
}
