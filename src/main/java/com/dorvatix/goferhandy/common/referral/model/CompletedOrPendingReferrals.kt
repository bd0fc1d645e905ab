/*
 * Gson model of one referred friend, used by both the pending and the completed lists. Absent
 * numbers read as 0 and absent strings as null.
 */
package com.dorvatix.goferhandy.common.referral.model

import com.google.gson.annotations.SerializedName

class CompletedOrPendingReferrals {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("profile_image")
    var profileImage: String? = null
    @SerializedName("earnable_amount")
    var earnableAmount: String? = null
    @SerializedName("remaining_days")
    var remainingDays: Long = 0
    @SerializedName("remaining_trips")
    var remainingTrips: Long = 0
    @SerializedName("status")
    var status: String? = null
    /**
     * The key is spelled orginal_status to match the JSON.
     */
    @SerializedName("orginal_status")
    var orginal_status: String? = null
}
