/*
 * Holds a provider id read as text from the JSON id key, and it defaults to empty.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Providers: Serializable {
    @SerializedName("id")
    @Expose
    var id:String=""
}
