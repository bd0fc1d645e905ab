/*
 * Carries the start-up configuration Gson reads from the version-check response: which sign-in
 * options and OTP are on, whether an update is forced, the default currency and language, a client
 * id, service-flow switches and a support list. The Boolean fields default to false and the
 * nullable strings to null when their keys are missing, so callers must null-check the strings
 * before use.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model class for the check version response */
class CheckVersionModel {

    @SerializedName("apple_login")
    @Expose
    var appleLogin = false

    @SerializedName("google_login")
    @Expose
    var googleLogin = false

    @SerializedName("facebook_login")
    @Expose
    var facebookLogin = false

    @SerializedName("otp_enabled")
    @Expose
    var otpEnabled = false

    @SerializedName("status_message")
    @Expose
    var statusMessage: String? = null

    @SerializedName("status_code")
    @Expose
    var statusCode: String? = null


    /**
     * Held as a String rather than a Boolean, so any check on it in a caller is a string
     * comparison.
     */
    @SerializedName("force_update")
    @Expose
    var forceUpdate: String? = null

    @SerializedName("default_curreny_code")
    @Expose
    var defaultCurrenyCode: String? = null

    @SerializedName("default_curreny_symbol")
    @Expose
    var defaultCurrenySymbol: String? = null


    @SerializedName("default_language")
    @Expose
    var defaultLanguage: String? = null


    @SerializedName("default_language_code")
    @Expose
    var defaultLanguageCode: String? = null

    @SerializedName("client_id")
    @Expose
    var clientId: String? = null

    @Expose
    @SerializedName("enable_referral")
    var enableReferral: Boolean = false

    /**
     * From here down, the property names repeat the snake-case JSON keys, and unlike the strings
     * above they are non-null and default to an empty string or false.
     */
    @SerializedName("business_id")
    @Expose
    var business_id: String = ""

    @SerializedName("category_id")
    @Expose
    var category_id: String = ""

    @SerializedName("is_18_plus_req")
    @Expose
    var is_18_plus_req: Boolean = false

    @SerializedName("single_service")
    @Expose
    var single_service: Boolean = false

    @SerializedName("single_sub_service")
    @Expose
    var single_sub_service: Boolean = false

    @SerializedName("receipt_image_req")
    @Expose
    var receipt_image_req: Boolean = false

    /**
     * A missing support key leaves this an empty list rather than null.
     */
    @SerializedName("support")
    @Expose
    var support: ArrayList<Support> = ArrayList()

}
