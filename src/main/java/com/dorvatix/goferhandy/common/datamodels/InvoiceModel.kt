/*
 * One invoice row read from JSON: key and value, plus bar, colour, comment and param strings, each
 * empty when its key is missing.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InvoiceModel : Serializable {
    @SerializedName("key")
    @Expose
    var key = ""

    @SerializedName("value")
    @Expose
    var value = ""

    @SerializedName("bar")
    @Expose
    var bar = ""

    @SerializedName("colour")
    @Expose
    var colour = ""

    @SerializedName("comment")
    @Expose
    var fareComments = ""

    @SerializedName("param")
    @Expose
    var param = ""
}
