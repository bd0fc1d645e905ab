/*
 * Carries only a reply's status code and message, both empty strings when the JSON omits them.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericModel {

    @SerializedName("status_code")
    @Expose
    var statusCode = ""

    @SerializedName("status_message")
    @Expose
    var statusMessage = ""
}
