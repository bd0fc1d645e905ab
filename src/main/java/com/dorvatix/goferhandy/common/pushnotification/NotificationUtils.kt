/*
 * Creates one high-importance channel and posts each notification under the hash of the caller's
 * id, using that same hash as the PendingIntent request code. The companion holds stateless
 * helpers: a foreground check over running processes, cancelling every posted notification, and
 * parsing server timestamps into the notification time.
 */
package com.dorvatix.goferhandy.common.pushnotification

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorvatix.goferhandy.R
import java.text.SimpleDateFormat
import java.util.Locale

/** Shows the app's push notifications in the status bar. */
class NotificationUtils(private val mContext: Context) {

    fun showNotificationMessage(id: String?, title: String?, message: String?, timeStamp: String?, intent: Intent, imageUrl: String? = null) {
        // A null or empty message posts nothing.
        if (message.isNullOrEmpty()) return
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The same id gives the same request code and notification id, so a repeated id updates
        // the extras and replaces the visible notification. A null id is treated as an empty
        // string.
        val pendingIntent = PendingIntent.getActivity(mContext, (id ?: "").hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward; creating a channel again with the same id
        // keeps its original importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        // The notification time comes from getTimeMilliSec, which falls back to the current time
        // when timeStamp does not parse.
        val notification = NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_transparent)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        manager.notify((id ?: "").hashCode(), notification)
    }

    fun playNotificationSound() {
        try {
            RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val CHANNEL_ID = "push_notifications"

        /**
         * Returns true when the process list is unavailable, or when no foreground process lists
         * this package.
         */
        fun isAppIsInBackground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses ?: return true
            return processes.none { process ->
                process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.pkgList.contains(context.packageName)
            }
        }

        fun clearNotifications(context: Context) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }

        /**
         * The pattern is read in the device's default time zone. Null, empty or malformed input
         * returns the current time instead of throwing.
         */
        fun getTimeMilliSec(timeStamp: String?): Long = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp ?: "")!!.time
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }
}
