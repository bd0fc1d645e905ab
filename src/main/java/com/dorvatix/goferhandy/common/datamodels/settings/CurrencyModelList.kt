/*
 * Gson target for a currency list response: a status message and a status code, both strings, plus
 * the CurrencyListModel entries, which stay empty until filled.
 */
package com.dorvatix.goferhandy.common.datamodels.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CurrencyModelList {

    @Expose
    @SerializedName("status_message")
    var statusMessage = ""

    @Expose
    @SerializedName("status_code")
    var statusCode = ""

    @Expose
    @SerializedName("currency_list")
    var currencyList = ArrayList<CurrencyListModel>()

}
