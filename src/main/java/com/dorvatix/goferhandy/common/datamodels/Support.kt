package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** A support channel (WhatsApp, Skype or a web link) from check_version. */
class Support : Serializable {
    @SerializedName("id")
    @Expose var id: Int? = null

    @SerializedName("name")
    @Expose var name: String = ""

    @SerializedName("link")
    @Expose var link: String = ""

    @SerializedName("image")
    @Expose var image: String = ""
}
