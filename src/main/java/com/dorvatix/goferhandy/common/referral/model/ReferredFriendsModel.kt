/*
 * Gson model of the get_referral_details body; ShowReferralOptionsCommon reads the code, the
 * amounts and both lists.
 */
package com.dorvatix.goferhandy.common.referral.model

import com.google.gson.annotations.SerializedName

class ReferredFriendsModel {
    @SerializedName("status_code")
    var statusCode: String? = null
    @SerializedName("status_message")
    var statusMessage: String? = null
    @SerializedName("referral_code")
    var referralCode: String = ""
    @SerializedName("referral_amount")
    var referralAmount: String = ""
    @SerializedName("total_earning")
    var totalEarning: String = ""
    @SerializedName("pending_referrals")
    var pendingReferrals = ArrayList<CompletedOrPendingReferrals>()
    @SerializedName("completed_referrals")
    var completedReferrals = ArrayList<CompletedOrPendingReferrals>()
}
