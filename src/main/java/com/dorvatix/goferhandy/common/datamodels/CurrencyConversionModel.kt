/*
 * Holds what Gson reads from the currency-conversion response: amount, currency code and wallet
 * amount, alongside payment values such as the intent client secret, the Braintree client token, a
 * two-step id and a saved card's brand and last digits. Every field is a non-null String that
 * stays empty when its key is missing.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model class for get the details of the currency conversion */
class CurrencyConversionModel {

    /*status message */
    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    /*status code */
    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""


    @SerializedName("intent_client_secret")
    @com.sinch.gson.annotations.Expose
    var intent_client_secret: String = ""

    @SerializedName("brand")
    @com.sinch.gson.annotations.Expose
    var brand:String=""

    @SerializedName("last4")
    @com.sinch.gson.annotations.Expose
    var last4:String=""

    /*wallet amount */
    @SerializedName("wallet_amount")
    @Expose
    var walletAmount: String = ""

    /*currency code*/
    @SerializedName("currency_code")
    @Expose
    var currencyCode: String = ""

    @SerializedName("amount")
    @Expose
    var amount: String = ""

    /**
     * The property name's casing differs from the key braintree_clientToken, but SerializedName
     * binds them anyway.
     */
    @SerializedName("braintree_clientToken")
    @Expose
    var braintreeClienttoken: String = ""

    @SerializedName("two_step_id")
    @Expose
    var two_step_id: String = ""


}
