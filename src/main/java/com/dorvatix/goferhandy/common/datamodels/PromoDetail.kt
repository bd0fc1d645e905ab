/*
 * Describes one promo code parsed from JSON. Because it is Serializable, an instance can be
 * written whole with Java serialization, and every field has a non-null default.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromoDetail : Serializable {
    @SerializedName("id")
    @Expose var id: Int = 0

    /**
     * This is the only field without annotations. Gson still maps it by its field name unless
     * Expose-only exclusion is configured.
     */
    var defaultPromoId: Int = 0

    @SerializedName("code")
    @Expose var code: String = ""

    @SerializedName("amount")
    @Expose var amount: String = "0"

    @SerializedName("expire_date")
    @Expose var expireDate: String = ""

    @SerializedName("price")
    @Expose var price: String = ""

    @SerializedName("type")
    @Expose var type: String = ""

    @SerializedName("business_id")
    @Expose var businessId: String = ""

    @SerializedName("description")
    @Expose var description: String = ""

    @SerializedName("percentage")
    @Expose var percentage: Int = 0
}
