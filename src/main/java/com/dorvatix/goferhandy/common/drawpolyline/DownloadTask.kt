package com.dorvatix.goferhandy.common.drawpolyline

import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import java.net.URL
import javax.inject.Inject

/**
 * Downloads the answer of a directions url; call it off the main thread.
 */
class DownloadTask {
    @Inject
    lateinit var commonMethods: CommonMethods

    init {
        AppController.appComponent.inject(this)
    }

    /** The whole answer as text, or an empty string on any failure. */
    fun downloadUrl(strUrl: String): String = try {
        URL(strUrl).readText()
    } catch (e: Exception) {
        CommonMethods.DebuggableLogD("Exception", e.toString())
        ""
    }
}
