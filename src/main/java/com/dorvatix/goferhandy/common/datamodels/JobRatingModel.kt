/*
 * Reply status code and message, each an empty string when the JSON omits it.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JobRatingModel {

    @SerializedName("status_code")
    @Expose
    var statusCode = ""

    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""
}
