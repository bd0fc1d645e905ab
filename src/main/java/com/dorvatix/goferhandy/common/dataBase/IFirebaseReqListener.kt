/*
 * Callback through which createRequestTable's listener reports each new trip id.
 */
package com.dorvatix.goferhandy.common.dataBase

interface IFirebaseReqListener {
    fun RequestListener(id: String)
}
