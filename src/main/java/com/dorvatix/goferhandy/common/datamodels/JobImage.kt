/*
 * Groups a job's before and after images as two lists of JobImages, each wrapping one nullable
 * image string from JSON.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JobImage:Serializable {
    @SerializedName("before_images")
    @Expose
    var beforeImage: ArrayList<JobImages> = ArrayList()

    @SerializedName("after_images")
    @Expose
    var afterImage: ArrayList<JobImages> = ArrayList()

    class JobImages:Serializable{
        @SerializedName("image")
        @Expose
        var image: String? = null
    }

}
