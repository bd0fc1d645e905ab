/*
 * Gson model holding the status pair, the tokens, the user id, the currency and the wallet amount.
 * Every field defaults to an empty string, so keys the server leaves out read as empty text.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of login, register and forgotpassword. */
class SigninResult {
    @SerializedName("status_code")
    @Expose var statusCode: String = ""

    @SerializedName("status_message")
    @Expose var statusMessage: String = ""

    @SerializedName("token")
    @Expose var token: String = ""

    @SerializedName("access_token")
    @Expose var accessToken: String = ""

    @SerializedName("user_id")
    @Expose var userId: String = ""

    @SerializedName("currency_code")
    @Expose var currencyCode: String = ""

    @SerializedName("currency_symbol")
    @Expose var currencySymbol: String = ""

    @SerializedName("wallet_amount")
    @Expose var walletAmount: String = ""
}
