/*
 * Runs a foreground Android service that builds, starts and holds a Sinch voice client for the
 * logged-in user, so incoming calls reach the app even when no screen is open. onCreate promotes
 * the service to the foreground first, then builds the client from the session's user id, key and
 * secret, and the client later calls onCredentialsRequired for a signed token. The client is kept
 * in the companion's sinchClient, which MyBinder exposes to bound callers. Each incoming call is
 * stored in the companion's call before CallProcessingActivity is opened or a notification is
 * posted. onDestroy shuts the client down only if it has started.
 */
package com.dorvatix.goferhandy.common.voip

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sinch.android.rtc.ClientRegistration
import com.sinch.android.rtc.Sinch
import com.sinch.android.rtc.SinchClient
import com.sinch.android.rtc.SinchClientListener
import com.sinch.android.rtc.SinchError
import com.sinch.android.rtc.calling.Call
import com.sinch.android.rtc.calling.CallClient
import com.sinch.android.rtc.calling.CallClientListener
import com.sinch.android.rtc.calling.CallListener
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.JWT
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the client's listener for lifecycle, registration and log events; most of these
 * callbacks only log.
 */
class GoferSinchService : Service(), SinchClientListener {

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var mContext: Context
    internal var mPushTokenIsRegistered: Boolean? = true

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind returns a new MyBinder, but every one reads the same companion sinchClient, so
        // all bound callers share one client.
        return MyBinder()
    }

    override fun onDestroy() {

        Log.d(TAG, "onDestroy gets called")

        // The client is stored only after start() was called without throwing, so null here means
        // creation failed; a client that has not started is left as is.
        if (sinchClient != null && sinchClient!!.isStarted) {
            sinchClient!!.terminateGracefully()
        }

        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()

        // Injection must come before the session reads below, since sessionManager is lateinit and
        // would throw if read first.
        AppController.getAppComponent().inject(this)

        mContext = applicationContext

        // On Android 8 and above a notification needs a channel, so that path creates one before
        // going foreground; older versions use the companion's builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else
            startForeground(
                NOTIFICATION_ID,
                createNotification(this@GoferSinchService)
            )

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        }


        // The session returns "" for unset values, so a missing user id, key or secret reaches
        // createSinchClient as an empty string.
        createSinchClient(sessionManager.userId!!, sessionManager.sinchKey!!, sessionManager.sinchSecret!!, mContext)
    }

    inner class MyBinder : Binder() {

        /**
         * Read-through property that returns the companion value at access time, so it is null
         * until createSinchClient succeeds.
         */
        val sinchClients: SinchClient?
            get() = sinchClient
    }

    /**
     * Builds the client, wires its listeners, enables managed push, then starts it; any exception
     * leaves sinchClient as it was (null on first create) and is only printed.
     */
    private fun createSinchClient(
        userCallId: String,
        sinchKey: String,
        sinchSecret: String,
        context: Context?
    ) {
        val client: SinchClient
        try {
            client = Sinch.getSinchClientBuilder()
                .context(context)
                .environmentHost("ocra.api.sinch.com")
                .userId(userCallId)
                .callerIdentifier("")
                .applicationKey(sinchKey).build()

            // Listeners are added before start() so callbacks raised while starting, such as
            // onCredentialsRequired, reach this service.
            client.addSinchClientListener(this)
            client.callClient.addCallClientListener(SinchCallClientListener())

            //Able to enabled push notification while the client app not running
            //And also callback function work after push notification through this service

            client.setSupportManagedPush(true)

            // Name shown on the push notifications sent for this user.
            client.setPushNotificationDisplayName(getString(R.string.missed_call))
            // Keeps the client listening for calls over its live connection as well as through
            // managed push.
            client.startListeningOnActiveConnection()
            client.start()
            // Assigned only after start() returns, so binders and listeners see either null or a
            // client on which start() has been called.
            sinchClient = client
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    //This is the way it should be call for android version above 8
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        //This is the important code which make our service as foreground

        val foregroundChannelId = "com.dorvatix.goferhandyprovider"
        val channelName = "My Background Service"
        // High importance lets the channel show heads-up alerts; creating a channel whose id
        // already exists on a later onCreate updates it instead of adding a second one.
        val chan = NotificationChannel(
            foregroundChannelId, channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(this, foregroundChannelId)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.app_logo_transparent)
            .setContentTitle("App is running in background")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // This path uses notification id 2, while the pre-Oreo path uses NOTIFICATION_ID, which is
        // 1.
        startForeground(2, notification)


    }


    /**
     * The client calls this when it needs to authenticate; a token is signed from key, secret and
     * user id and handed to the callback, and a null callback throws at the !!.
     */
    override fun onCredentialsRequired(registrationCallback: ClientRegistration?) {
        val sinchKey = sessionManager.sinchKey
        val sinchSecret = sessionManager.sinchSecret
        val userCallId = sessionManager.userId
        // Credentials are rebuilt from the session on every request; a cleared user id is passed
        // as an empty string.
        val webTokens = JWT.create(sinchKey, sinchSecret, userCallId!!)

        registrationCallback!!.register(webTokens)

    }

    override fun onUserRegistered() {
        Log.d(TAG, "onUserRegistered called")
    }

    /**
     * Failures are only logged; the service keeps running and nothing here retries the
     * registration.
     */
    override fun onUserRegistrationFailed(error: SinchError?) {
        Log.d(TAG, "onUserRegistrationFailed " + error)
    }

    override fun onPushTokenRegistered() {
        Log.d(TAG, "onPushTokenRegistered")
    }

    override fun onPushTokenRegistrationFailed(error: SinchError?) {
        Log.d(TAG, "onPushTokenRegistrationFailed " + error)
    }

    override fun onClientStarted(sinchClient: SinchClient?) {
        Log.d(TAG, "onClientStarted")
    }


    override fun onClientFailed(sinchClient: SinchClient?, error: SinchError?) {
        Log.d(TAG, "onClientFailed " + error)
    }

    override fun onLogMessage(level: Int, area: String?, message: String?) {
        Log.d(TAG, "onLogMessage " + area + " " + message)
    }

    /**
     * START_NOT_STICKY means that if the system kills the process, the service is not recreated
     * until something starts or binds it again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Returning true asks the system to call onRebind when clients bind again after all of
        // them had unbound.
        return true
    }

    /**
     * Handles each incoming call: stores it, attaches a listener that resets the processing flag,
     * then either posts a notification or opens the call screen.
     */
    private inner class SinchCallClientListener : CallClientListener {
        override fun onIncomingCall(callClient: CallClient, incomingCall: Call) {
            System.out.println("onInComingCall")
            // Overwrites any earlier call; reading the lateinit companion field before the first
            // incoming call throws.
            call = incomingCall
            call.addCallListener(object : CallListener {
                override fun onCallEnded(endedCall: Call?) {
                    System.out.println("onCallEnded")
                    // Resets the flag that the background path sets below and calls
                    // NotificationUtils.clearNotifications, so the next call starts from a reset
                    // state.
                    CommonKeys.isCallProcessing = false
                    NotificationUtils.clearNotifications(mContext)
                }

                override fun onCallEstablished(establishedCall: Call?) {
                    System.out.println("onCallEstablished")
                }

                override fun onCallProgressing(progressingCall: Call?) {
                    System.out.println("onCallProgressing")
                }
            })
            try {
                // Android 10 and later restricts starting activities from the background, so when
                // the app is in the background the call is announced through a notification that
                // carries the intent; otherwise the activity opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(mContext)) {
                    System.out.println("isAppIsInBackground")
                    // Formats the current time as a string of the form yyyy-MM-dd HH:mm:ss in the
                    // device's default time zone.
                    val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

                    CommonKeys.isCallProcessing = true
                    val callInitiate = Intent(mContext, CallProcessingActivity::class.java)
                    // The same type argument, 0, is passed on both paths.
                    callInitiate.putExtra(
                        CommonKeys.TYPE_INTENT_ARGUMENT_KEY,
                        0
                    )
                    callInitiate.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    val notificationUtils = NotificationUtils(mContext)
                    // The message is the stored caller name followed by the calling string, and
                    // the intent is handed over so the notification can open
                    // CallProcessingActivity.
                    notificationUtils.showNotificationMessage(
                        "",
                        mContext.getString(R.string.app_name),
                        CommonKeys.keyCaller + getString(R.string.calling),
                        timeStamp, callInitiate, null
                    )

                    // Sends an in-process broadcast to receivers registered for
                    // Config.PUSH_NOTIFICATION, with a fixed message extra.
                    val pushNotification = Intent(Config.PUSH_NOTIFICATION)
                    pushNotification.putExtra("message", "message")
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(pushNotification)
                } else {
                    val callInitiate = Intent(applicationContext, CallProcessingActivity::class.java)
                    callInitiate.putExtra(
                        CommonKeys.TYPE_INTENT_ARGUMENT_KEY,
                        0
                    )
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-activity context such as the application context.
                    callInitiate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    applicationContext.startActivity(callInitiate)
                }
            } catch (e: Exception) {
                // Failures are only printed; the call stays stored and its listener stays
                // attached.
                e.printStackTrace()
            }


        }
    }

    companion object {

        private val TAG = GoferSinchService::class.java.simpleName
        private const val NOTIFICATION_ID = 1  //Foreground service id
        const val NOTIFICATION_CHANNEL_ID = "SinchClientServiceChannel"
        const val NOTIFICATION_PENDING_INTENT_ID = 1212
        /**
         * Shared by all instances and binders of the service, and set only by createSinchClient.
         */
        var sinchClient: SinchClient? = null
        lateinit var call: Call

        //Present always untill our service running

        private fun createNotification(context: Context): Notification {
            // Used only on the pre-Android 8 path, where channel ids are ignored; low priority
            // keeps the ongoing notification unobtrusive.
            val builder = NotificationCompat.Builder(context, "default")
            builder.setSmallIcon(R.drawable.app_logo_transparent).setPriority(NotificationCompat.PRIORITY_LOW).setCategory(Notification.CATEGORY_SERVICE)

            val intent = Intent(context, GoferMainActivity::class.java)

            builder.setContentTitle(context.getString(R.string.app_name))
                .setTicker(context.getString(R.string.app_name))
                .color = ContextCompat.getColor(context, R.color.colorAccent)
            // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and above;
            // tapping opens GoferMainActivity with request code 0.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            return builder.build()

        }
    }
}
