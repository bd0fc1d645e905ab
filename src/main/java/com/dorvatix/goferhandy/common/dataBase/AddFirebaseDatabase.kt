/*
 * Receives Firebase Cloud Messaging pushes and mirrors job state through the Realtime Database.
 * Sinch call payloads start the call service, and other data payloads are parsed as JSON and
 * passed to commonMethods.handleDataMessage. createRequestTable resets the user's TripId to "0"
 * and listens on the user node, reporting each new trip id to an IFirebaseReqListener.
 * removeRequestTable and removeNodesAfterCompletedTrip detach that listener, and
 * firebasePushListener watches the user's notification node, handles its JSON and then deletes the
 * user node. The database reference, queries and push listener are held in the companion object,
 * so all instances share them and each setup call replaces them.
 */
package com.dorvatix.goferhandy.common.dataBase

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sinch.android.rtc.SinchHelpers
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.firebase_keys.FirebaseDbKeys
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.voip.GoferSinchService

import javax.inject.Inject

import org.json.JSONObject

class AddFirebaseDatabase : FirebaseMessagingService() {
    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    internal lateinit var sessionManager: SessionManager
    private var firebaseReqListener: IFirebaseReqListener? = null
    private var mSearchedDriverReferenceListener: ValueEventListener? = null

    init {
        // Injection runs while the instance is built, so commonMethods and sessionManager are set
        // before any callback uses them.
        AppController.appComponent.inject(this)
    }

    private val TAG = "Android_Debug"
    /**
     * While this is false, every parsed data payload is forwarded to handleDataMessage.
     */
    private var isChatOn = false
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        CommonMethods.DebuggableLogE(TAG, "From: " + remoteMessage.from)
        CommonMethods.DebuggableLogE(TAG, "Message: " + remoteMessage.data)
        // Sinch call payloads only start the call service and skip the JSON handling below.
        if (SinchHelpers.isSinchPushPayload(remoteMessage.data)) {
            initSinchService()
            return
        }
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val jsonObject: JSONObject
            try {
                // The payload map's string form is parsed here; if it does not parse, the catch
                // below logs the error and nothing is handled.
                jsonObject = JSONObject(remoteMessage.data.toString())
                if (!isChatOn) {
                    commonMethods.handleDataMessage(jsonObject, applicationContext)
                }
                // Check if message contains a notification payload.
                remoteMessage.notification?.let {
                    CommonMethods.DebuggableLogE(TAG, "Notification Body: " + remoteMessage.notification?.getBody())
                }
            } catch (e: Exception) {
                CommonMethods.DebuggableLogE(TAG, "Exception: " + e.message)
            }
        }
    }

    private fun initSinchService() {
        val accessToken = sessionManager.accessToken
        // The service is started only for a session with a non-empty stored access token.
        if (!accessToken.isNullOrEmpty()) {
            println("Tracking Firebase GoferSinch")
            // From Android O a service started by a push handler must be started as a foreground
            // service, so the two branches differ.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, Intent(this, GoferSinchService::class.java))
            } else {
                startService(Intent(this, GoferSinchService::class.java))
            }
        }
    }

    /**
     * Requires sessionManager.userId, otherwise the !! throws. Writing "0" first means the
     * listener's first callback sees "0" and ignores it, so only a trip id written later reaches
     * RequestListener.
     */
    fun createRequestTable(firebaseReqListener: IFirebaseReqListener, context: Context) {
        this.firebaseReqListener = firebaseReqListener
        mFirebaseDatabase =
                FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
        mFirebaseDatabase!!.child(FirebaseDbKeys.User)
                .child(sessionManager.userId!!)
                .child(FirebaseDbKeys.TripId).setValue("0")
        // The query covers the whole user node, so the listener fires on any change under it, not
        // only on TripId.
        query = mFirebaseDatabase!!.child(FirebaseDbKeys.User).child(sessionManager.userId!!)
        addRequestChangeListener()
    }

    /*Remove request table in database request new already created*/
    fun removeRequestTable() {
        // The user node is deleted first; if createRequestTable never ran, the null query or
        // listener throws, the catch prints it, and the deletion already made stays.
        try {
            mFirebaseDatabase!!.child(FirebaseDbKeys.User)
                    .child(sessionManager.userId!!)
                    .removeValue()
            query!!.removeEventListener(mSearchedDriverReferenceListener!!)
            mFirebaseDatabase!!.removeEventListener(mSearchedDriverReferenceListener!!)
            mSearchedDriverReferenceListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Remove push notification listener*/
    fun removeFirebasePushListener(context: Context) {
        try {
            // The reference is rebuilt here so the path to detach from exists even when no
            // listener was set up in this process.
            mFirebaseDatabase =  FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
            pushNotificationQuery = mFirebaseDatabase!!.child(FirebaseDbKeys.User)
                    .child(sessionManager.userId!!).child(FirebaseDbKeys.Notification)

            // Both removals are guarded, so with no active push listener this only clears the
            // fields.
            if (firebaseDbPush != null && pushNotificationQuery != null) {
                pushNotificationQuery!!.removeEventListener(firebaseDbPush!!)

            }
            if (firebaseDbPush != null && mFirebaseDatabase != null) {
                mFirebaseDatabase!!.removeEventListener(firebaseDbPush!!)
            }

            pushNotificationQuery = null
            firebaseDbPush = null
        } catch (e: Exception) {
            println("Exception :")
            e.printStackTrace()
        }

    }

    //Remove nodes after completing the trip
    fun removeNodesAfterCompletedTrip(context: Context) {
        try {
            // Deletes TRIP/<tripId>, which needs sessionManager.tripId to be set or the !! throws
            // before anything is removed.
            mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
            mFirebaseDatabase!!.child(FirebaseDbKeys.TRIP)
                    .child(sessionManager.tripId!!).removeValue()
            // If createRequestTable never ran, this throws; the catch keeps the trip deletion done
            // above.
            query!!.removeEventListener(mSearchedDriverReferenceListener!!)
            mFirebaseDatabase!!.removeEventListener(mSearchedDriverReferenceListener!!)
            mSearchedDriverReferenceListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // to Addlistener newRequestChange
    private fun addRequestChangeListener() {
        // ValueEventListener is a way to read data from firebase databse
        // particlular request(userId) will returns Trip Id
        //check value event listner for a request at particular time
        mSearchedDriverReferenceListener = query!!.addValueEventListener(object : ValueEventListener {
            // Example: TripId "0" is ignored; "123" while the session holds "122" stores "123" and
            // calls RequestListener("123"); a later callback still holding "123" is ignored as a
            // duplicate.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                //particlular request(userId) will returns Trip Id
                if (dataSnapshot.hasChild(FirebaseDbKeys.TripId)) {
                    val tripId =
                            dataSnapshot.child(FirebaseDbKeys.TripId).getValue(String::class.java)!!
                    println("get Trip id $tripId")
                    if (!TextUtils.isEmpty(tripId) && !tripId.equals("0", ignoreCase = true)
                            && !tripId.equals(sessionManager.tripId, ignoreCase = true)) {
                        sessionManager.tripId = tripId
                        firebaseReqListener!!.RequestListener(tripId)
                    }
                } else {
                    // When the user node no longer has a TripId, for example after
                    // removeRequestTable or the push handler deletes it, the listener detaches
                    // itself.
                    query!!.removeEventListener(this)
                    mFirebaseDatabase!!.removeEventListener(this)
                    mFirebaseDatabase!!.onDisconnect()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                CommonMethods.DebuggableLogE(TAG, "Failed to read user", error.toException())
            }
        })
    }

    /**
     * Shared across instances, so a listener attached through one instance can be removed through
     * another.
     */
    companion object {
        private var query: Query? = null
        private var pushNotificationQuery: Query? = null
        private var firebaseDbPush: ValueEventListener?= null
        private var mFirebaseDatabase: DatabaseReference? = null
    }

    fun firebasePushListener(context: Context) {

        try {
            // Any earlier push listener is detached first, so repeated calls do not stack
            // listeners on the notification node.
            if (firebaseDbPush != null) {
                pushNotificationQuery?.removeEventListener(firebaseDbPush!!)
                mFirebaseDatabase?.removeEventListener(firebaseDbPush!!)
            }
            pushNotificationQuery = null
            firebaseDbPush = null
            mFirebaseDatabase = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mFirebaseDatabase =
            FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
        pushNotificationQuery = mFirebaseDatabase!!.child(FirebaseDbKeys.User)
            .child(sessionManager.userId!!)
            .child(FirebaseDbKeys.Notification)
        firebaseDbPush = pushNotificationQuery!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (dataSnapshot.key.equals(FirebaseDbKeys.Notification, ignoreCase = false)) {
                    val data = dataSnapshot.getValue(String::class.java)
                    CommonMethods.DebuggableLogE(TAG, "DATA PUSH: $data")

                    // Null or empty data, such as the callback fired by the deletion below, is
                    // skipped.
                    if (!TextUtils.isEmpty(data)) {
                        val tripObject = JSONObject(data)
                        // Marks that this message arrived through the database rather than through
                        // an FCM push.
                        CommonKeys.notifFromPush = true
                        commonMethods.handleDataMessage(tripObject, context)
                        mFirebaseDatabase =
                                FirebaseDatabase.getInstance()
                                        .getReference(context.getString(R.string.real_time_db))
                        // Deleting the whole user node clears the notification so it is not
                        // handled again. It also removes the TripId child, so the request listener
                        // detaches on its next callback.
                        mFirebaseDatabase!!.child(FirebaseDbKeys.User)
                                .child(sessionManager.userId!!).removeValue()
                    }
                } else {
                    pushNotificationQuery!!.removeEventListener(this)
                    mFirebaseDatabase!!.removeEventListener(this)
                    mFirebaseDatabase!!.onDisconnect()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                CommonMethods.DebuggableLogE(TAG, "Failed to read user", error.toException())
            }
        })

    }

    //to update payment changed state in firebase

    fun updatePaymentChangedNode(isWalletAvail: String, paymentType: String, context: Context, jobId: String) {
        // Payment code, followed by "W" when the wallet is used and "P" when a promo applies
        var afterPayment = FirebaseDbKeys.PaymentChangeMode.TYPE_PAYPAL

        // Example: PAYMENT_CARD with isWalletAvail "yes" and promoCount 2 gives TYPE_STRIPE +
        // WALLET_ADDED + PROMO_ADDED; an unmatched type keeps the TYPE_PAYPAL default.
        if (paymentType == CommonKeys.PAYMENT_PAYPAL) {
            afterPayment = FirebaseDbKeys.PaymentChangeMode.TYPE_PAYPAL
        } else if (paymentType == CommonKeys.PAYMENT_CARD) {
            afterPayment = FirebaseDbKeys.PaymentChangeMode.TYPE_STRIPE
        } else if (paymentType == CommonKeys.PAYMENT_CASH) {
            afterPayment = FirebaseDbKeys.PaymentChangeMode.TYPE_CASH
        } else if (paymentType == CommonKeys.PAYMENT_BRAINTREE) {
            afterPayment = FirebaseDbKeys.PaymentChangeMode.TYPE_BRAINTREE
        }

        if (isWalletAvail.equals("yes", ignoreCase = true)) {
            afterPayment += FirebaseDbKeys.PaymentChangeMode.WALLET_ADDED
        }

        if (sessionManager.promoCount > 0) {
            afterPayment += FirebaseDbKeys.PaymentChangeMode.PROMO_ADDED
        }
        mFirebaseDatabase =
                FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
        // The combined code is written under TRIP/<jobId>/REFRESH_PAYMENT_SCREEN, replacing the
        // previous value.
        mFirebaseDatabase!!.child(FirebaseDbKeys.TRIP).child(jobId)
                .child(FirebaseDbKeys.REFRESH_PAYMENT_SCREEN)
                .setValue(afterPayment)
    }
}
