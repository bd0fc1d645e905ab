/*
 * Maps the profile JSON keys to fields. The status pair is non-null, while the profile fields are
 * nullable, so an explicit JSON null can be stored there.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** The rider's profile (get_user_profile, update_user_profile, get_caller_detail), with the account's currency and wallet. */
class UserProfileModel : Serializable {
    @SerializedName("status_code")
    @Expose var statusCode: String = ""

    @SerializedName("status_message")
    @Expose var statusMessage: String = ""

    @SerializedName("first_name")
    @Expose var firstName: String? = ""

    @SerializedName("last_name")
    @Expose var lastName: String? = ""

    @SerializedName("email_id")
    @Expose var emailId: String? = ""

    @SerializedName("mobile_number")
    @Expose var mobileNumber: String? = ""

    @SerializedName("country_code")
    @Expose var countryCode: String? = ""

    @SerializedName("profile_image")
    @Expose var profileImage: String? = ""

    /**
     * Read as a JSON boolean, unlike the other fields, which are text.
     */
    @SerializedName("password")
    @Expose var password: Boolean = false

    @SerializedName("currency_code")
    @Expose var currencyCode: String? = ""

    @SerializedName("currency_symbol")
    @Expose var currencySymbol: String? = ""

    /**
     * The wallet amount stays text, so callers must parse it before doing arithmetic; a null or
     * empty value needs handling first.
     */
    @SerializedName("wallet_amount")
    @Expose var walletAmount: String? = ""
}
