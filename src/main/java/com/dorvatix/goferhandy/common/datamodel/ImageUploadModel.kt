/*
 * Fields absent from the JSON keep their empty-string defaults, so a missing image URL reads as
 * empty text.
 */
package com.dorvatix.goferhandy.common.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of upload_profile_image. */
class ImageUploadModel {
    @SerializedName("status_code")
    @Expose var statusCode: String = ""

    @SerializedName("status_message")
    @Expose var statusMessage: String = ""

    @SerializedName("image_url")
    @Expose var imageUrl: String = ""
}
