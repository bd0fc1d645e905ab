/*
 * A callback that receives a file path and an optional OkHttp RequestBody.
 */
package com.dorvatix.goferhandy.common.interfaces

import okhttp3.RequestBody

interface ImageListener {
    fun onImageCompress(filePath: String, requestBody: RequestBody?)
}
