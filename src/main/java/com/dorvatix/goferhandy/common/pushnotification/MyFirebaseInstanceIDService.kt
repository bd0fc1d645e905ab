/*
 * The work happens in the completion listener of the instance-id task, so onStartCommand returns
 * at once. The token then goes to SessionManager, to updateDevice, and to local receivers of
 * REGISTRATION_COMPLETE, which read it from the "token" extra. Dependencies are injected in
 * onCreate, which runs before onStartCommand.
 */
package com.dorvatix.goferhandy.common.pushnotification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import javax.inject.Inject

/** Fetches the push token, keeps it as the device id, tells the server when signed in, then stops. */
class MyFirebaseInstanceIDService : Service() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var commonMethods: CommonMethods

    override fun onCreate() {
        super.onCreate()
        AppController.appComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on the main thread when the task completes; each start registers its own listener.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result!!.token
                sessionManager.deviceId = token
                val accessToken = sessionManager.accessToken
                // Without an access token only the local copy and the broadcast happen. The server
                // response is handled by a bare RequestCallback.
                if (!accessToken.isNullOrEmpty()) {
                    apiService.updateDevice(accessToken, sessionManager.type.toString(), sessionManager.deviceType.toString(), token)
                            .enqueue(RequestCallback())
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.REGISTRATION_COMPLETE).putExtra("token", token))
            }
            // stopSelf(startId) stops the service only if no newer start arrived in the meantime,
            // so overlapping starts each finish before it ends.
            stopSelf(startId)
        }
        // If the process is killed, the system does not recreate the service to redeliver this
        // start.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
