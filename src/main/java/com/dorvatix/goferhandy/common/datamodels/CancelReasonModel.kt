package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model class for cancel reason */
class CancelReasonModel {

    /*cancel reason id*/
    @SerializedName("id")
    @Expose
    var id: Int = 0

    /*cancel reason*/
    @SerializedName("reason")
    @Expose
    var reason: String = ""

    /**
     * Both fields are raw strings and stay empty when the server omits them.
     */
    @SerializedName("cancelled_by")
    @Expose
    var cancelledBy: String = ""

    @SerializedName("status")
    @Expose
    var status: String = ""
}
