/*
 * Wraps a service name; serviceName maps to JSON "name" and is separate from the constructor's
 * servicename.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FilterModel(val servicename:String) : Serializable {
    @SerializedName("name")
    @Expose
    var serviceName:String ="";

}
