/*
 * Provider rating and comments as strings, both empty when omitted; the rating needs parsing for
 * numeric use.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JobRating : Serializable {
    @SerializedName("provider_rating")
    @Expose
    var providerRating = ""

    @SerializedName("provider_comments")
    @Expose
    var providerComments = ""
}
