/*
 * Holds a parsed language response: status, available languages, defaults, and three string maps
 * that Gson fills by JSON key.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DynamicLanguageModel : Serializable {
    @SerializedName("status_code")
    @Expose
    var statusCode = ""

    @SerializedName("status_message")
    @Expose
    var statusMessage = ""

     @SerializedName("language")
    @Expose
     var language: ArrayList<Language> = ArrayList()

    @SerializedName("default_language")
    @Expose
    var defaultLanguage: String? = null

    @SerializedName("default_language_code")
    @Expose
    var defaultLanguageCode: String? = null
    /**
     * Lateinit, as are common and monthAndTime: reading one whose key was absent from the JSON
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("Gofer")
    @Expose
    lateinit var taxi: HashMap<String, String>
    @SerializedName("common")
    @Expose
    lateinit var common: HashMap<String, String>
    @SerializedName("monthandtime")
    @Expose
    lateinit var monthAndTime: HashMap<String, String>
}
