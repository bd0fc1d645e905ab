/*
 * Holds a job reply: status, pool flag, arrival time, provider profile and location, the user, and
 * any promo details.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JobModel : Serializable {

    @SerializedName("status_code")
    @Expose
    var statusCode: String? = null

    @SerializedName("status_message")
    @Expose
    var statusMessage: String? = null

    /**
     * Nullable boxed fields like this stay null when their key is missing, unlike arrivarTime,
     * which stays 0.
     */
    @SerializedName("is_pool")
    @Expose
    var isPool: Boolean? = null

    /**
     * The JSON key is spelled "arrivar_time" and Gson matches it exactly; the value defaults to 0
     * when absent.
     */
    @SerializedName("arrivar_time")
    @Expose
    var arrivarTime: Int = 0

    @SerializedName("provider_id")
    @Expose
    var providerId: Int? = null

    @SerializedName("provider_name")
    @Expose
    var providerName: String? = null

    @SerializedName("provider_image")
    @Expose
    var providerImage: String? = null

    @SerializedName("provider_rating")
    @Expose
    var providerRating: Float? = null

    @SerializedName("provider_address")
    @Expose
    var providerAddress: String? = null

    @SerializedName("mobile_number")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("users")
    @Expose
    var users: Users? = null

    @SerializedName("promo_details")
    @Expose
    var promoDetails: List<PromoDetail>? = null

    /**
     * Coordinates are kept as strings, empty when absent, so any numeric use needs parsing.
     */
    @SerializedName("provider_latitude")
    @Expose
    var provider_latitude: String = ""
    @SerializedName("provider_longitude")
    @Expose
    var provider_longitude: String = ""
}
