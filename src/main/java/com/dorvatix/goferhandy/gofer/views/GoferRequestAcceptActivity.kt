/*
 * Shows an accepted job to the rider: provider name, rating, vehicle, OTP and waiting charge, plus
 * a map with pickup and drop pins and a car marker. The car follows lat/lng values from the job's
 * live-tracking node in the realtime database. The job comes either from the "driverDetails" extra
 * or, when that is absent and a trip id is stored, from a REQ_TRIP_DETAIL request answered in
 * onSuccessResponse; both paths end in showJob, which the map-ready callback also replays because
 * the map may arrive later. moveCar animates the marker and, on the first position or when
 * checkDirection is true, launches drawPolyline on an IO coroutine toward the pickup or the drop,
 * depending on tripStatus. onDestroy detaches the push receiver, the tracking listener and the
 * timer.
 */
package com.dorvatix.goferhandy.gofer.views

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb
import com.dorvatix.goferhandy.common.datamodels.JobModel
import com.dorvatix.goferhandy.common.drawpolyline.DownloadTask
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat
import com.dorvatix.goferhandy.common.firebase_keys.FirebaseDbKeys
import com.dorvatix.goferhandy.common.helper.LatLngInterpolator
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.emergency.SosActivity
import com.dorvatix.goferhandy.gofer.viewmodel.GoferHomeViewModel
import com.dorvatix.goferhandy.google.direction.GetDirectionData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Trip tracking: the provider's details and OTP, the car moving on the map from the live
 * tracking node, the route and ETA to the pickup (before the job begins) or the drop.
 */
class GoferRequestAcceptActivity : CommonActivity(), ApiListeneres {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var dbHelper: SqLiteDb
    @Inject
    lateinit var gson: Gson

    lateinit var meetlayout: RelativeLayout
    lateinit var bottomlayout: RelativeLayout
    lateinit var tvEta: TextView
    lateinit var driver_image: ImageView
    lateinit var driver_rating: TextView
    lateinit var driver_car_name: TextView
    lateinit var startChat: TextView
    lateinit var tvDriverOTP: TextView
    lateinit var llt_message: LinearLayout
    lateinit var driver_name: TextView
    lateinit var tvWaititingChargeFeeForAcceptedCar: TextView
    lateinit var driver_car_number: TextView
    lateinit var pickup_location: TextView
    lateinit var sos: TextView
    lateinit var driver_profile_details: RelativeLayout

    val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the next moveCar fetches a route again; moveCar clears it after each launch and
     * the push receiver sets it back.
     */
    var checkDirection = true
    /**
     * Minutes used for the ETA text and for the profile screen's duration extra; starts at 0.
     */
    var overallDuration = 0
    lateinit var timerDirection: Timer
    /**
     * Points at LIVE_TRACKING/<jobId> under the realtime-db root; it is created only by the first
     * showJob that reaches the map, which is why onDestroy checks isInitialized before detaching.
     */
    lateinit var mFirebaseDatabasePolylines: DatabaseReference

    /**
     * Last job passed to showJob; the map callback, status refresh, chat, SOS and profile actions
     * read it and return early or fall back while it is null.
     */
    private var jobModel: JobModel? = null
    private var mMap: GoogleMap? = null
    private var carMarker: Marker? = null
    private var routePolyline: Polyline? = null
    /**
     * Last car position given to moveCar; while it is null no route has been requested, so the
     * next moveCar uses DrawRoute instead of MoveMarker.
     */
    private var carLatLng: LatLng? = null

    /**
     * Reads lat and lng through toString, so both numeric and string values parse; a missing or
     * non-numeric coordinate skips the update.
     */
    private val liveTrackingListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val lat = snapshot.child("lat").getValue()?.toString()?.toDoubleOrNull() ?: return
            val lng = snapshot.child("lng").getValue()?.toString()?.toDoubleOrNull() ?: return
            moveCar(LatLng(lat, lng))
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    /**
     * Reads the latest push from sessionManager.pushJson rather than from the intent. A custom
     * block with arrive_now, begin_job or begin_trip updates the address and OTP, then replays the
     * last car position with checkDirection set, so the route is fetched again toward the
     * destination the new status selects. Parse errors are printed and ignored.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val custom = JSONObject(sessionManager.pushJson ?: return).getJSONObject("custom")
                if (custom.has("arrive_now") || custom.has("begin_job") || custom.has("begin_trip")) {
                    showTripStatus()
                    checkDirection = true
                    carLatLng?.let { moveCar(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gofer_request_accept)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        // The map is added at runtime, so showJob may run before it is ready; the callback repeats
        // showJob with the stored job to draw the pins and the car then.
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment.getMapAsync { googleMap ->
            mMap = googleMap
            googleMap.setOnMarkerClickListener(MarkerInfoWindowHideListener)
            jobModel?.let { showJob(it) }
        }
        val details = intent.getSerializableExtra("driverDetails") as? JobModel
        if (details != null) {
            showJob(details)
        } else if (!TextUtils.isEmpty(sessionManager.tripId)) {
            val viewModel = ViewModelProvider(this).get(GoferHomeViewModel::class.java)
            viewModel.initAppController()
            viewModel.apiListeneres = this
            val params = HashMap<String, String>()
            params["token"] = sessionManager.accessToken ?: ""
            params["job_id"] = sessionManager.tripId!!
            viewModel.apiRequest(Enums.REQ_TRIP_DETAIL, params, this)
        }
        // Registered here and unregistered in onDestroy, so pushes are handled for the whole
        // lifetime of the screen, not only while it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter(Config.PUSH_NOTIFICATION))
        timerDirection = Timer()
        // First run after 30 s, then every 30 s until onDestroy cancels the timer.
        timerDirection.schedule(StartDistanceTimerTask(this), 30000, 30000)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        // Both lateinit fields can still be unset if no job reached the map, hence the
        // isInitialized checks.
        if (this::mFirebaseDatabasePolylines.isInitialized) mFirebaseDatabasePolylines.removeEventListener(liveTrackingListener)
        if (this::timerDirection.isInitialized) timerDirection.cancel()
        super.onDestroy()
    }

    /**
     * Only a JobModel value is shown; any other response type is ignored.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        (jsonResponse.value as? JobModel)?.let { showJob(it) }
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        commonMethods.showMessage(this, commonMethods.getAlertDialog(this), errorResponse)
    }

    /**
     * Fills the views even without a map. The map part clears all markers and the polyline,
     * re-adds the pickup (default) and drop (green) pins, and places the car at the provider's
     * coordinates, or at the pickup when those are missing.
     */
    private fun showJob(job: JobModel) {
        jobModel = job
        val users = job.users ?: return
        // Kept in the session, which onCreate uses to request the job again when no extra is
        // passed.
        sessionManager.tripId = users.jobId.toString()
        driver_name.text = job.providerName
        driver_rating.text = job.providerRating?.toString() ?: ""
        driver_car_name.text = users.vehicleName
        driver_car_number.text = users.vehicleNumber
        tvDriverOTP.text = users.otp ?: ""
        // Symbol and charge are joined as text, e.g. "Rs" and "20" give "Rs20"; a missing part
        // becomes empty.
        tvWaititingChargeFeeForAcceptedCar.text = (users.currencySymbol ?: "") + (users.waitingCharge ?: "")
        if (!TextUtils.isEmpty(job.providerImage)) Picasso.get().load(job.providerImage).into(driver_image)
        // Case-insensitive match; manual bookings hide the message row.
        llt_message.visibility = if (sessionManager.bookingType.equals("Manual Booking", true)) View.GONE else View.VISIBLE
        showTripStatus()
        val map = mMap ?: return
        map.clear()
        // map.clear removed the old objects, so these references are dropped and moveCar adds a
        // fresh car marker; a null routePolyline also makes moveMarkerPolyline fall back to a full
        // draw.
        carMarker = null
        routePolyline = null
        point(users.pickupLat, users.pickupLng)?.let { map.addMarker(MarkerOptions().position(it).title(users.pickup)) }
        point(users.dropLat, users.dropLng)?.let { map.addMarker(MarkerOptions().position(it).title(users.drop).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))) }
        (point(job.provider_latitude, job.provider_longitude) ?: point(users.pickupLat, users.pickupLng))?.let { moveCar(it) }
        if (!this::mFirebaseDatabasePolylines.isInitialized) {
            mFirebaseDatabasePolylines = FirebaseDatabase.getInstance().getReference(getString(R.string.real_time_db))
                .child(FirebaseDbKeys.LIVE_TRACKING).child(users.jobId.toString())
            mFirebaseDatabasePolylines.addValueEventListener(liveTrackingListener)
        }
    }

    /** Once the provider has arrived (begin_trip) the route and address are the drop's; the OTP is needed until the job begins (end_trip). */
    private fun isTripBegun() = sessionManager.tripStatus.equals(CommonKeys.TripStatus.BeginTrip, true) || sessionManager.tripStatus.equals(CommonKeys.TripStatus.EndTrip, true)

    /**
     * Shows the pickup address until the trip begins and the drop address afterwards; the OTP is
     * hidden at EndTrip or when the job has none.
     */
    private fun showTripStatus() {
        val users = jobModel?.users ?: return
        pickup_location.text = if (isTripBegun()) users.drop else users.pickup
        tvDriverOTP.visibility = if (sessionManager.tripStatus.equals(CommonKeys.TripStatus.EndTrip, true) || TextUtils.isEmpty(users.otp)) View.GONE else View.VISIBLE
    }

    /**
     * Null when either value is missing or not a number, e.g. "12.5" and "" give null.
     */
    private fun point(lat: String?, lng: String?): LatLng? {
        val latitude = lat?.toDoubleOrNull() ?: return null
        val longitude = lng?.toDoubleOrNull() ?: return null
        return LatLng(latitude, longitude)
    }

    /** Moves the car marker to the new position and, when a direction check is due, redraws the route. */
    private fun moveCar(latLng: LatLng) {
        val map = mMap ?: return
        val users = jobModel?.users ?: return
        val marker = carMarker
        // The first position adds a flat marker centred on the point, so it can rotate about its
        // middle.
        if (marker == null) {
            carMarker = map.addMarker(MarkerOptions().position(latLng).icon(CommonMethods.vectorToBitmap(R.drawable.car, this)).flat(true).anchor(0.5f, 0.5f))
        } else if (marker.position != latLng) {
            val start = marker.position
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 1000
            animator.addUpdateListener(MarkerAnimationUpdateListener(arrayOfNulls(1), LatLngInterpolator.LinearFixed(), start, latLng, marker, marker.rotation, bearing(start, latLng)))
            animator.start()
        }
        // Captured before carLatLng is overwritten: true only for the first position.
        val routeStart = carLatLng == null
        carLatLng = latLng
        val dest = if (isTripBegun()) point(users.dropLat, users.dropLng) else point(users.pickupLat, users.pickupLng)
        // The first call uses DrawRoute; later calls fetch with MoveMarker only when
        // checkDirection is true. Clearing the flag first makes following positions skip fetching
        // until it is set again.
        if (dest != null && (routeStart || checkDirection)) {
            checkDirection = false
            val type = if (routeStart) CommonKeys.DownloadTask.DrawRoute else CommonKeys.DownloadTask.MoveMarker
            CoroutineScope(Dispatchers.IO).launch { drawPolyline(latLng, dest, type) }
        }
    }

    /**
     * Location.distanceBetween puts the distance in result[0] and the initial bearing in degrees
     * in result[1]; only the bearing is used.
     */
    private fun bearing(from: LatLng, to: LatLng): Float {
        val result = FloatArray(2)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[1]
    }

    private fun showEta() {
        // plurals.minutes picks its form from overallDuration and fills in the number, e.g. 1
        // gives the singular text and 5 the plural.
        tvEta.text = resources.getQuantityString(R.plurals.minutes, overallDuration, overallDuration)
    }

    fun getDirectionsUrl(origin: LatLng, dest: LatLng): String = GetDirectionData().getDirectionsUrl(origin, dest)

    /**
     * Runs the download on the IO dispatcher and returns the response text to the suspending
     * caller.
     */
    suspend fun downloadUrl(strUrl: String): String = withContext(Dispatchers.IO) { DownloadTask().downloadUrl(strUrl) }

    /**
     * The ETA comes from overallDuration, not from the duration argument. Null points are dropped
     * and, with none left, nothing is drawn; otherwise the old polyline is replaced and the camera
     * fits all route points with 100 px padding.
     */
    fun drawRoutePolyline(lineOptions: PolylineOptions, points: ArrayList<LatLng?>, distance: String?, duration: Int, overviewPolyline: String?) {
        showEta()
        val map = mMap ?: return
        val route = points.filterNotNull()
        if (route.isEmpty()) return
        routePolyline?.remove()
        routePolyline = map.addPolyline(lineOptions)
        val bounds = LatLngBounds.builder()
        for (point in route) bounds.include(point)
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }

    fun moveMarkerPolyline(lineOptions: PolylineOptions, points: ArrayList<LatLng?>, distance: String?, duration: Int, overviewPolyline: String?, stepPoints: ArrayList<Any>) {
        showEta()
        // Updates the existing polyline's points in place; when no polyline exists yet, setPoints
        // is not reached and a full draw with camera fit runs instead.
        routePolyline?.setPoints(points.filterNotNull()) ?: drawRoutePolyline(lineOptions, points, distance, duration, overviewPolyline)
    }

    /**
     * Does nothing until a job is loaded; provider and job values are passed to the chat screen as
     * strings.
     */
    fun startChat() {
        val job = jobModel ?: return
        val intent = Intent(this, ActivityChat::class.java)
        intent.putExtra(CommonKeys.JOBID, job.users?.jobId.toString())
        intent.putExtra(CommonKeys.PROVIDERID, job.providerId.toString())
        intent.putExtra(CommonKeys.PROVIDERIMAGE, job.providerImage ?: "")
        intent.putExtra(CommonKeys.PROVIDERNAME, job.providerName ?: "")
        intent.putExtra(CommonKeys.PROVIDERRATING, job.providerRating.toString())
        startActivity(intent)
    }

    fun sos() {
        val intent = Intent(this, SosActivity::class.java)
        // Uses the car position if known, else the pickup; with neither, 0.0/0.0 is sent.
        val at = carLatLng ?: point(jobModel?.users?.pickupLat, jobModel?.users?.pickupLng)
        intent.putExtra("latitude", at?.latitude ?: 0.0)
        intent.putExtra("longitude", at?.longitude ?: 0.0)
        startActivity(intent)
    }

    fun bottomlayout() {
        val job = jobModel ?: return
        val intent = Intent(this, GoferDriverProfileActivity::class.java)
        intent.putExtra("driverDetails", job)
        // The duration text uses the same plural formatting as showEta.
        intent.putExtra("duration", resources.getQuantityString(R.plurals.minutes, overallDuration, overallDuration))
        startActivity(intent)
    }

    fun onback() {
        onBackPressed()
    }
}
