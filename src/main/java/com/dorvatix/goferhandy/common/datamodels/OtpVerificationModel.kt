/*
 * Verification reply: status code and message strings plus a boolean status that stays false when
 * the JSON omits it.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OtpVerificationModel : Serializable {
    @SerializedName("status_code")
    @Expose
    var statusCode = ""

    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    @SerializedName("status")
    @Expose
    var status: Boolean = false

}
