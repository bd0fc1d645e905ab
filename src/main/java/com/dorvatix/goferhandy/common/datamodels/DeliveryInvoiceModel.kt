/*
 * Holds the fare result Gson reads for a delivery: the total fare as a Double, the fare estimation
 * as text, a promo id, the invoice lines and a flag for whether the receiver pays.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryInvoiceModel {

    /*Fare estimation */
    @SerializedName("fare_estimation")
    @Expose
    var fareEstimation: String = ""

    /*total fare */
    @SerializedName("total_fare")
    @Expose
    var totalFare: Double = 0.0

    /*status message*/
    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    /*status code*/
    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""

    /*promo code id */
    @SerializedName("promo_id")
    @Expose
    var promoId: String = ""

    @SerializedName("invoice")
    @Expose
    var invoice: ArrayList<InvoiceModel> = ArrayList()

    /**
     * Defaults to true, so the receiver counts as paying when receiver_payment is missing.
     */
    @SerializedName("receiver_payment")
    @Expose
    var isReceiverPayment = true
}
