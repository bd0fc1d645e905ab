/*
 * One language entry: key and lang are lateinit, so reading one missing from the JSON throws;
 * isRtl is a string defaulting to "0".
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Language : Serializable {
    @SerializedName("key")
    @Expose
    lateinit var key:String
    @SerializedName("Lang")
    @Expose
    lateinit var lang:String
    @SerializedName("is_rtl")
    @Expose
    var isRtl:String="0"
}
