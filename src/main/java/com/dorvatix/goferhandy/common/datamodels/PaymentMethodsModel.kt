/*
 * Gson model holding a status pair and a list of payment methods, each with a key, a value, an
 * icon and a default flag.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** Answer of get_payment_list. */
class PaymentMethodsModel : Serializable {
    @SerializedName("status_code")
    @Expose var statusCode: String = ""

    @SerializedName("status_message")
    @Expose var statusMessage: String = ""

    /**
     * Starts as an empty list, so a missing payment_list key leaves an empty list rather than
     * null.
     */
    @SerializedName("payment_list")
    @Expose var paymentlist: ArrayList<PaymentMethods> = ArrayList()

    class PaymentMethods : Serializable {
        @SerializedName("key")
        @Expose var paymenMethodKey: String = ""

        @SerializedName("value")
        @Expose var paymenMethodvalue: String = ""

        @SerializedName("icon")
        @Expose var paymenMethodIcon: String = ""

        // Nothing here stops more than one entry from carrying true.
        @SerializedName("is_default")
        @Expose var isDefaultPaymentMethod: Boolean = false
    }
}
