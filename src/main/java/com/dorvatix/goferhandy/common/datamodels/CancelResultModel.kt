package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model class for cancel reason */
class CancelResultModel {

    /*status message*/
    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    /*status code*/
    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""

    /* cancel reason lists*/
    @SerializedName("cancel_reasons")
    @Expose
    var cancelReasons: List<CancelReasonModel> = ArrayList()
}
