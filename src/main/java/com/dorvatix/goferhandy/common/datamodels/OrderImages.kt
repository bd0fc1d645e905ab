/*
 * One image entry of an order, read from the JSON key image; it is Serializable, so it can be put
 * into a Bundle.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderImages : Serializable {
    @SerializedName("image")
    @Expose var image: String = ""
}
