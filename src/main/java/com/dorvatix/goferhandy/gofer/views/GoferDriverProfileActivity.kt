/*
 * Shows the en-route screen for a booked job: the provider's name, rating, vehicle, expected
 * arrival clock time, and either the pickup or drop location depending on the session's trip
 * status. onCreate reads a serialized JobModel from the launching intent into companion-object
 * fields, copies provider details into SessionManager and fills the bound views. The call, message
 * and cancel click handlers later read those same companion fields to build their intents. A local
 * broadcast receiver is created in onCreate, registered in onResume and unregistered in onPause;
 * it disables the cancel button once a pushed payload reports that the trip has begun.
 */
package com.dorvatix.goferhandy.gofer.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.JobModel
import com.dorvatix.goferhandy.common.datamodels.Users
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.voip.CallProcessingActivity

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class GoferDriverProfileActivity : CommonActivity() {

    @BindView(R.id.arrival_txt)
     lateinit var arrival_txt: TextView
    @BindView(R.id.driver_name)
     lateinit var driver_name: TextView
    @BindView(R.id.vehicle_name)
     lateinit var vehicle_name: TextView
    @BindView(R.id.pickup_location)
     lateinit var pickup_location: TextView
    @BindView(R.id.driver_car_number)
     lateinit var driver_car_number: TextView
    @BindView(R.id.arrivel_time)
     lateinit var arrivel_time: TextView
    @BindView(R.id.starrating)
     lateinit var starrating: TextView
    @BindView(R.id.profile_image1)
     lateinit var driver_profile_image: ImageView
    @BindView(R.id.lltDriverMessage)
     lateinit var lltDriverMessage: RelativeLayout
    @Inject
    lateinit var commonMethods: CommonMethods
    @BindView(R.id.cancel)
     lateinit var cancel: RelativeLayout
    @BindView(R.id.cancel_txt)
     lateinit var cancel_txt: TextView
    /**
     * Duration text from the launching intent's "duration" extra; when it is empty, the arrival
     * label falls back to a one-minute plural string.
     */
    var totalDuration: String = ""
    @BindView(R.id.common_profile)
    lateinit var commonProfile: View

    @OnClick(R.id.iv_back_arrow)
    fun onback() {
        onBackPressed()
    }

    @OnClick(R.id.cancel)
    fun cancel() {
        val i = Intent(this, CancelYourTripActivity::class.java)
        // The job id is sent as a string, together with the business id, so CancelYourTripActivity
        // knows which job to cancel.
        i.putExtra(CommonKeys.JOBID, tripDetailsModel.users?.jobId.toString())
        i.putExtra(CommonKeys.BUSINESSID, tripDetailsModel.users?.businessId)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)


    }

    @OnClick(R.id.btnCallDriverLay)
    fun callToDriver() {
        val i = Intent(this, CallProcessingActivity::class.java)
        i.putExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, 1)
        // The provider id from the job is passed as the caller id, so the call screen targets the
        // provider shown on this page.
        i.putExtra(CommonKeys.KEY_CALLER_ID, tripDetailsModel.providerId.toString())

        startActivity(i)
    }

    @OnClick(R.id.btnMessageLay)
    fun messageToDriver() {
        val chatIntent = Intent(applicationContext, ActivityChat::class.java)
        // The provider's image, name and rating travel with the job id, so ActivityChat receives
        // the same provider details this screen displays.
        chatIntent.putExtra(CommonKeys.JOBID, tripDetailsModel.users?.jobId.toString())
        chatIntent.putExtra(CommonKeys.PROVIDERID, tripDetailsModel.providerId.toString())
        chatIntent.putExtra(CommonKeys.PROVIDERIMAGE, tripDetailsModel.providerImage)
        chatIntent.putExtra(CommonKeys.PROVIDERNAME, tripDetailsModel.providerName)
        chatIntent.putExtra(CommonKeys.PROVIDERRATING, tripDetailsModel.providerRating.toString())
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(chatIntent)
    }

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Stays null until receivePushNotification runs in onCreate; onResume and onPause dereference
     * it with !!, so that call must come first.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Held statically, so the job data is shared by every instance and outlives this activity;
     * reading either field before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var tripDetailsModel: JobModel
        lateinit var riderdetails: Users
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gofer_driver_profile_page)


        val extras = intent.extras


        // Views must be bound and dependencies injected before any bound view, commonMethods or
        // sessionManager is touched below.
        ButterKnife.bind(this)
        AppController.getAppComponent().inject(this)


        //Back_Arrow
        commonMethods.imageChangeforLocality(this, findViewById<ImageView>(R.id.iv_back_arrow))

        val txt_title: TextView = findViewById(R.id.tv_title)
        txt_title.text = resources.getString(R.string.en_route)

        // The fields are assigned only when the intent has extras; otherwise they keep a previous
        // instance's values or stay uninitialized, and the view setup below would throw.
        extras?.let {
            tripDetailsModel = intent.getSerializableExtra("driverDetails") as JobModel
            riderdetails = tripDetailsModel.users!!
            totalDuration = intent.getStringExtra("duration") ?: ""
        }


        receivePushNotification()

        // The message layout is hidden for "Manual Booking", compared case-insensitively, and
        // shown for every other booking type.
        if (sessionManager.bookingType.equals("Manual Booking", true))
            lltDriverMessage.visibility = View.GONE
        else
            lltDriverMessage.visibility = View.VISIBLE

        //SETTING ALLLLL VARIABLES CAME FROM PREVIOUS ACTIVITY
        insertDriverInfoToSession()
        driver_name!!.text = tripDetailsModel.providerName
        sessionManager.userProfile = tripDetailsModel.users?.image
        vehicle_name!!.text = tripDetailsModel.users!!.vehicleName

        // A rating of 4.5 shows "4.5"; a rating of 0.0, or one whose string form is empty, hides
        // the star view instead.
        if (tripDetailsModel.providerRating.toString() != "" && tripDetailsModel.providerRating.toString() != "0.0") {
            starrating!!.text = tripDetailsModel.providerRating.toString()
        } else {
            starrating!!.visibility = View.GONE
        }


        // An empty vehicle number hides the plate view rather than showing a blank field.
        if (tripDetailsModel.users!!.vehicleNumber == "") {
            driver_car_number!!.visibility = View.GONE

        } else {
            driver_car_number!!.visibility = View.VISIBLE
            driver_car_number!!.text = tripDetailsModel.users!!.vehicleNumber

        }
        // The arrival clock is the current time plus arrivarTime minutes, formatted on a 12-hour
        // clock; at 10:50 with 15 minutes it shows "11:05 AM".
        val calcalendar = Calendar.getInstance()
        calcalendar.add(Calendar.MINUTE, tripDetailsModel.arrivarTime)
        val simpleDateFormat = SimpleDateFormat("hh:mm a")
        arrivel_time.text = simpleDateFormat.format(calcalendar.time)

        println("sessionManager.tripStatus " + sessionManager.tripStatus)

        // BeginTrip or EndTrip selects the "to reach" wording, and any other status selects "to
        // arrive". With no duration, quantity 1 is passed to the minutes plural.
        if (TextUtils.isEmpty(totalDuration)) {
            if (sessionManager.tripStatus.equals(CommonKeys.TripStatus.BeginTrip, ignoreCase = true) ||
                sessionManager.tripStatus.equals(CommonKeys.TripStatus.EndTrip, ignoreCase = true)
            )
                arrival_txt!!.text =
                    resources.getQuantityString(R.plurals.minutes, 1, 1) + (resources.getString(
                        R.string.to_reach
                    ))
            else
                arrival_txt!!.text =
                    resources.getQuantityString(R.plurals.minutes, 1, 1) + (resources.getString(
                        R.string.to_arrive
                    ))

        } else {

            if (sessionManager.tripStatus.equals(CommonKeys.TripStatus.BeginTrip, true) || sessionManager.tripStatus.equals(CommonKeys.TripStatus.EndTrip, true))
                // The received duration text is used as given, followed by a space and the
                // matching wording.
                arrival_txt!!.text = totalDuration + " " + (resources.getString(R.string.to_reach))
            else
                arrival_txt!!.text = totalDuration + " " + (resources.getString(R.string.to_arrive))

        }

        // Once the trip has begun or ended, the location row shows the rider's drop point instead
        // of the pickup point.
        if (sessionManager.tripStatus.equals(CommonKeys.TripStatus.BeginTrip, ignoreCase = true) ||  sessionManager.tripStatus.equals(CommonKeys.TripStatus.EndTrip, ignoreCase = true))
            pickup_location!!.text = riderdetails.drop
        else
            pickup_location!!.text = riderdetails.pickup
        // Picasso loads the provider image only when the URL is non-empty, so the layout's default
        // image stays otherwise.
        if (!TextUtils.isEmpty(tripDetailsModel.providerImage)) Picasso.get().load(tripDetailsModel.providerImage).into(driver_profile_image)
        // Unlike the checks above, this comparison is case-sensitive. EndTrip disables cancel and
        // tints its background; any other status enables cancel and leaves the background tint
        // unchanged.
        if (sessionManager.tripStatus == CommonKeys.TripStatus.EndTrip) {
            cancel.isClickable = false
            cancel.isEnabled = false
            cancel_txt.setTextColor(commonMethods.dynamicTextColor(this, R.attr.txtPrimary))
            cancel.background.setTint(commonMethods.dynamicTextColor(this, R.attr.bgSecondary))
        } else {
            cancel.isClickable = true
            cancel.isEnabled = true
            cancel_txt.setTextColor(commonMethods.dynamicTextColor(this, R.attr.txtSecondary))

        }
    }

    /**
     * Stores the provider's picture, name and id and the rating in SessionManager, with the rating
     * and id converted to strings.
     */
    fun insertDriverInfoToSession() {
        sessionManager.driverProfilePic = tripDetailsModel.providerImage
        sessionManager.driverRating = tripDetailsModel.providerRating.toString()
        sessionManager.driverName = tripDetailsModel.providerName
        sessionManager.driverId = tripDetailsModel.providerId.toString()

    }

    fun receivePushNotification() {
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // REGISTRATION_COMPLETE subscribes the app to the global messaging topic;
                // PUSH_NOTIFICATION inspects the latest pushed payload.
                if (intent.action == Config.REGISTRATION_COMPLETE) {
                    FirebaseMessaging.getInstance().subscribeToTopic(Config.TOPIC_GLOBAL)
                } else if (intent.action == Config.PUSH_NOTIFICATION) {
                    // The payload is read from sessionManager.pushJson, not from the broadcast
                    // intent's extras.
                    var message = sessionManager.pushJson

                    try {
                        val jsonObject = JSONObject(message);
                        // Only the presence of the "begin_trip" key matters, not its value. If the
                        // "custom" object is missing or the JSON is malformed, the JSONException
                        // is caught and the button keeps its current state.
                        if (jsonObject.getJSONObject("custom").has("begin_trip")) {
                            cancel.isClickable = false
                            cancel.isEnabled = false
                            cancel_txt.setTextColor(commonMethods.dynamicTextColor(
                                this@GoferDriverProfileActivity,
                                R.attr.txtPrimary
                            ))
                        }

                    } catch (e: JSONException) {
                        // malformed push payload is ignored
                    }

                }
            }
        }
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so no push updates reach
        // this screen while it is paused.
        super.onPause()
        // unregistering the receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            mRegistrationBroadcastReceiver!!
        )
    }

    override fun onResume() {
        super.onResume()

        // The same receiver is registered twice, once for each action, so onReceive must tell the
        // two actions apart.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter(Config.REGISTRATION_COMPLETE)
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter(Config.PUSH_NOTIFICATION)
        )


        // Posted notifications are cleared each time the screen returns to the foreground.
        NotificationUtils.clearNotifications(applicationContext)
    }

}
