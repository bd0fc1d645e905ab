/*
 * Holds a promo response with its status text, PromoDetail entries, wallet amount and stripe key.
 * Because PromoDetail is also Serializable, the whole object, list included, can go through Java
 * serialization.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class PromoModel: Serializable {
    @Expose
    @SerializedName("status_code")
    var status_code: String = ""

    @SerializedName("promo_details")
    @Expose
    var promoDetails: ArrayList<PromoDetail> = arrayListOf()

    @SerializedName("status_message")
    @Expose
    var status_message:String = ""

    @Expose
    @SerializedName("wallet_amount")
    var walletAmount:String = ""

    @Expose
    @SerializedName("stripe_key")
    var stripeKey:String = ""
}
