/*
 * Turns an exception into a message for the user. Known network failures map to string resources,
 * other exceptions keep their own message, and cancellation gives an empty string.
 */
package com.dorvatix.goferhandy.common.helper

import android.content.Context

import com.dorvatix.goferhandy.R

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import okhttp3.internal.http2.ConnectionShutdownException

public class ErrorMessageHandlers {

    /**
     * Keeps the message from the most recent call.
     */
    var msg=""

    /**
     * Order matters here. The timeout, unknown host and shutdown exceptions are all IOException
     * subclasses, so they must be tested before the generic IOException branch.
     */
    fun getUpdatedErrorMessage(e: Exception, context: Context): String {
        if (e is SocketTimeoutException) {
            msg = context.resources.getString(R.string.error_timeout)
        } else if (e is UnknownHostException) {
            msg = context.resources.getString(R.string.error_no_connection)
        } else if (e is ConnectionShutdownException) {
            msg = context.resources.getString(R.string.error_shutdown_connection)
        } else if (e is IOException) {
            msg = context.resources.getString(R.string.error_internal_server)
        } else if (e is IllegalStateException && e !is CancellationException) {
            msg = e.message.orEmpty()
        } else if (e is CancellationException) {
            msg = ""
        } else {
            msg = e.message.orEmpty()
        }
        // A cancelled coroutine job is not reported as an error.
        return if (msg.equals("Job was cancelled", true)) "" else msg
    }





}
