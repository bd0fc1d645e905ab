/*
 * The d, e, i, v and w methods have empty bodies, so calls to them have no effect.
 */
package com.dorvatix.goferhandy.common.utils

object LogManager {
    private const val TAG = "MCL"

    // Prefixes the message with the calling file and method name
    private fun buildLogMsg(message: String): String {
        val ste = Thread.currentThread().stackTrace[4]
        // Only a .java suffix is stripped: a frame in Main.java at run() gives [Main::run]
        // followed directly by the message, with no space.
        return "[" + ste.fileName.replace(".java", "") + "::" +
                ste.methodName +
                "]" +
                message
    }

    fun d(message: String) {
    }

    fun e(message: String) {
    }

    fun i(message: String) {
    }

    fun v(message: String) {
    }

    fun w(message: String) {
    }
}
