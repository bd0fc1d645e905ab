/*
 * Holds shared settings Gson reads from a common-data response: Firebase and Sinch credentials, an
 * admin contact, payment gateway keys and mode, a saved card's brand and last digits, and a few
 * feature flags. It implements Serializable, so the whole object can be written with Java
 * serialization.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommonDataModel : Serializable {

    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""

    @SerializedName("firebase_token")
    @Expose
    var firebaseToken: String = ""

    @SerializedName("sinch_key")
    @Expose
    var sinchKey: String = ""

    @SerializedName("sinch_secret_key")
    @Expose
    var sinchSecretKey: String = ""

    @SerializedName("admin_contact")
    @Expose
    var adminContact: String = ""

    /* payment gateways*/
    @SerializedName("stripe_publish_key")
    @Expose
    var stripePublishKey: String = ""

    @SerializedName("paypal_client")
    @Expose
    var paypalClient: String = ""

    /**
     * This is the only nullable field here; the others default to an empty string, 0, false or
     * true.
     */
    @SerializedName("request_second")
    @Expose
    var request_second: String? = null

    /*paypal mode*/
    @SerializedName("paypal_mode")
    @Expose
    var paypalMode:Int=0

    @SerializedName("brand")
    @Expose
    var brand:String=""

    @SerializedName("last4")
    @Expose
    var last4:String=""

    @SerializedName("driver_km")
    @Expose
    var driverKm:String=""

    /**
     * Defaults to true, so web payment counts as enabled when the response leaves out
     * is_web_payment.
     */
    @SerializedName("is_web_payment")
    @Expose
    var isWebPaymentEnable:Boolean=true

    @SerializedName("covid_future")
    @Expose
    var isCovidFuture = false

}
