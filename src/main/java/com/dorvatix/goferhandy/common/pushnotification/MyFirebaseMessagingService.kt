/*
 * Dependencies are injected in onCreate, which the service runs before it delivers any token or
 * message. A new token is only stored locally; this class does not call updateDevice.
 */
package com.dorvatix.goferhandy.common.pushnotification

import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import org.json.JSONObject

/** Routes data pushes to CommonMethods.handleDataMessage and keeps a new token as the device id. */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate() {
        super.onCreate()
        AppController.appComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        sessionManager.deviceId = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Notification-only messages carry no data and are skipped.
        if (remoteMessage.data.isEmpty()) return
        try {
            val json = JSONObject()
            // A value that starts with { after trimming is parsed as a nested object, so
            // {"job":"{\"id\":5}"} becomes {"job":{"id":5}}; other values stay strings. Malformed
            // nested JSON throws, and the catch logs it without calling handleDataMessage.
            remoteMessage.data.forEach { (key, value) -> json.put(key, if (value.trim().startsWith("{")) JSONObject(value) else value) }
            commonMethods.handleDataMessage(json, applicationContext)
        } catch (e: Exception) {
            CommonMethods.DebuggableLogE("MyFirebaseMessaging", "Exception: " + e.message)
        }
    }
}
