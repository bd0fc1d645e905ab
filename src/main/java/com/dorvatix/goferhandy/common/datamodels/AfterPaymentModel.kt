/*
 * Holds the response Gson parses after a payment call; each field maps one JSON key and stays an
 * empty string when that key is absent.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model class for the response after a payment */
class AfterPaymentModel {
    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""


    @SerializedName("two_step_id")
    @Expose
    var twoStepId: String = ""
}
