/*
 * Success and failure callbacks, each given the parsed JsonResponse and the raw data string.
 */
package com.dorvatix.goferhandy.common.interfaces

import com.dorvatix.goferhandy.common.datamodels.JsonResponse

interface ServiceListener {
    fun onSuccess(jsonResp: JsonResponse, data: String)
    fun onFailure(jsonResp: JsonResponse, data: String)
}
