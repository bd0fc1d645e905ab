package com.dorvatix.goferhandy.common.firebaseChat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps listening to the current job's chat after the chat screen is left, and notifies each new
 * provider message while the chat screen is closed. A tap reopens the chat of that job
 * with the provider kept in the session by the provider screen.
 */
class FirebaseChatNotificationService : Service(), FirebaseChatHandler.FirebaseChatHandlerInterface {

    private var firebaseChatHandler: FirebaseChatHandler? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (firebaseChatHandler == null && FirebaseChatHandler.jobId.isNotEmpty()) {
            firebaseChatHandler = FirebaseChatHandler(this, 0)
        }
        return START_NOT_STICKY
    }

    override fun pushMessage(firebaseChatModelClass: FirebaseChatModelClass?) {
        if (firebaseChatModelClass == null || ActivityChat.isOnChat
            || firebaseChatModelClass.type == CommonKeys.FIREBASE_CHAT_TYPE_RIDER) return
        val intent = Intent(this, ActivityChat::class.java)
        intent.putExtra(CommonKeys.JOBID, FirebaseChatHandler.jobId)
        val sessionManager = SessionManager()
        intent.putExtra(CommonKeys.PROVIDERID, sessionManager.driverId)
        intent.putExtra(CommonKeys.PROVIDERNAME, sessionManager.driverName)
        intent.putExtra(CommonKeys.PROVIDERRATING, sessionManager.driverRating)
        intent.putExtra(CommonKeys.PROVIDERIMAGE, sessionManager.driverProfilePic)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        NotificationUtils(this).showNotificationMessage(
            FirebaseChatHandler.jobId, getString(R.string.app_name),
            firebaseChatModelClass.message.toString(), timeStamp, intent, null
        )
    }

    override fun onDestroy() {
        firebaseChatHandler?.unRegister()
        super.onDestroy()
    }
}
