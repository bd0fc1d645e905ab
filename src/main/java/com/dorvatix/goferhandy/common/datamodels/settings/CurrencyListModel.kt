/*
 * Holds one currency entry, a code and a symbol, which Gson fills from JSON keys of the same
 * names.
 */
package com.dorvatix.goferhandy.common.datamodels.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrencyListModel {

    @Expose
    @SerializedName("code")
    var code=""

    @Expose
    @SerializedName("symbol")
    var symbol = ""
}
