/*
 * Drives booking on a Google map. onCreate wires the views, the view model (with this activity as
 * its listener) and the vehicle list, then requests common data, the profile and, when resuming,
 * the trip details. A pickup comes from the fused location provider, place search or the edit
 * screen. Both setPickup and the drop result feed searchCar, which asks for fares and draws the
 * route. requestuber builds requestParams from the chosen vehicle plus the session's payment and
 * promo, then either detours through the peak-price screen or calls sendRequest. Every API result
 * comes back to onSuccessResponse or onFailureResponse, which branch on the body type or the
 * request code.
 */
package com.dorvatix.goferhandy.gofer.views

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.RunTimePermission
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase
import com.dorvatix.goferhandy.common.datamodels.CommonDataModel
import com.dorvatix.goferhandy.common.datamodels.DeliveryDetails
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.datamodels.JobModel
import com.dorvatix.goferhandy.common.datamodels.PromoModel
import com.dorvatix.goferhandy.common.datamodels.UserProfileModel
import com.dorvatix.goferhandy.common.datamodels.VehiclesList
import com.dorvatix.goferhandy.common.drawpolyline.DownloadTask
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.trips.YourTrips
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity
import com.dorvatix.goferhandy.common.views.PeakPricingDelivery
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity
import com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon
import com.dorvatix.goferhandy.common.views.Setting
import com.dorvatix.goferhandy.common.views.SupportActivityCommon
import com.dorvatix.goferhandy.common.views.emergency.EmergencyContact
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity
import com.dorvatix.goferhandy.common.views.payment.PaymentPage
import com.dorvatix.goferhandy.common.voip.GoferSinchService
import com.dorvatix.goferhandy.common.views.promocode.PromoCode
import com.dorvatix.goferhandy.gofer.adapter.CarDetailsListAdapter
import com.dorvatix.goferhandy.gofer.viewmodel.GoferHomeViewModel
import com.dorvatix.goferhandy.google.direction.GetDirectionData
import com.dorvatix.goferhandy.google.placesearch.FetchAddress
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home screen: map with nearby vehicles, pickup and destination, vehicle list with fares, promo,
 * payment method, schedule a ride and request a ride.
 */
class GoferMainActivity : CommonActivity(), OnMapReadyCallback, ApiListeneres {

    @Inject
    lateinit var dbHelper: SqLiteDb
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var runTimePermission: RunTimePermission

    lateinit var rideicon: ImageView
    lateinit var tvWaititingChargeFeeForAcceptedCar: TextView
    lateinit var whereto_and_schedule: RelativeLayout
    lateinit var rltChangeLocation: RelativeLayout
    lateinit var rltWelcome: RelativeLayout
    lateinit var tvChangeLocation: TextView
    lateinit var toolbar: Toolbar
    lateinit var navigationView: NavigationView
    lateinit var drawer: DrawerLayout
    lateinit var whereto: TextView
    lateinit var llt_wallet: LinearLayout
    lateinit var llt_promo: LinearLayout
    lateinit var whereAndCurr: RelativeLayout
    lateinit var no_car_txt: TextView
    lateinit var listView: RecyclerView
    lateinit var paymentmethod: RelativeLayout
    lateinit var paymentmethod_img: ImageView
    lateinit var wallet_img: ImageView
    lateinit var paymentmethod_type: TextView
    lateinit var driver_image: ImageView
    lateinit var menulayout: RelativeLayout
    lateinit var ivFilter: ImageView
    lateinit var ivMenu: ImageView
    lateinit var tvWelcomeText: TextView
    lateinit var edtPickupAddress: EditText
    lateinit var edtDestAddress: EditText
    lateinit var goButton: Button
    lateinit var layoutScheduleRide: RelativeLayout
    lateinit var rltAddPromo: LinearLayout
    lateinit var scheduleDateTime: TextView
    lateinit var content_main: RelativeLayout
    lateinit var no_car: RelativeLayout
    lateinit var loading_car: LinearLayout
    lateinit var requestubers: RelativeLayout
    lateinit var edit_map: RelativeLayout
    lateinit var scheduleride: ImageView
    lateinit var requestuber: TextView
    lateinit var tvWaitingChargeInfo: TextView
    lateinit var textView1: TextView
    lateinit var request_view: ViewGroup
    lateinit var show_seat_availability: ViewGroup
    lateinit var rltContactAdmin: RelativeLayout
    lateinit var poolRate: TextView
    lateinit var tvRemovePromo: TextView
    lateinit var tv_promo_code: TextView
    lateinit var appBarLayout: AppBarLayout
    lateinit var rltAddPromoIv: RelativeLayout
    lateinit var rltRemovePromo: RelativeLayout
    lateinit var ivAddPromo: ImageView
    lateinit var ivRemovePromo: ImageView

    val handler = Handler(Looper.getMainLooper())
    var checkDirection = false
    lateinit var timerDirection: Timer
    lateinit var mFirebaseDatabasePolylines: DatabaseReference

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes; onCreate points
     * its listener at the current activity each time.
     */
    private lateinit var goferHomeViewModel: GoferHomeViewModel
    private var mMap: GoogleMap? = null
    /**
     * Null until a location fix or a chosen place arrives; the fused fix only fills it while it is
     * still null, so a late fix never replaces a pickup the user chose.
     */
    private var pickupLatLng: LatLng? = null
    /**
     * Null means no destination yet; searchCar then opens the destination search instead of asking
     * for fares.
     */
    private var dropLatLng: LatLng? = null
    private var routePolyline: Polyline? = null
    /**
     * Markers of nearby vehicles, all removed and rebuilt on each nearest-cars result.
     */
    private val carMarkers = ArrayList<Marker>()
    /**
     * Backing list handed to carDetailsListAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private val vehicles = ArrayList<VehiclesList>()
    private lateinit var carDetailsListAdapter: CarDetailsListAdapter
    /**
     * Compared by identity in selectCar: a second tap on the same object opens the fare breakdown
     * instead of reselecting.
     */
    private var selectedCar: VehiclesList? = null
    /**
     * An empty date means book now; a non-empty date makes sendRequest use the scheduled-ride
     * endpoint and relabels the request button.
     */
    private var scheduleDate = ""
    private var scheduleTime = ""
    /**
     * Only ever 1 or 2: reset to 1 when the seat panel opens and toggled by rltSeatClick.
     */
    private var seatCount = 1
    /**
     * Filled from common data; while it is empty, the admin contact dialog doesn't open.
     */
    private var adminContact = ""
    /**
     * Seconds passed on to the sending screen; stays 30 until common data supplies a
     * request_second that parses.
     */
    private var requestSecond = 30
    private var overallDuration = 0
    /**
     * Last request built by requestuber, kept so the peak-price result can add peak_id before
     * sending, and forwarded as JSON to the sending screen.
     */
    private var requestParams = HashMap<String, String>()
    /**
     * Original request button label, captured in onCreate so setSchedule and ride can restore it.
     */
    private var requestLabel: CharSequence = ""

    companion object {
        var internetFlag = false
        /**
         * Request codes for started screens; onActivityResult checks the peak-hours code from
         * CommonKeys before any of these.
         */
        private const val REQUEST_PICKUP = 1
        private const val REQUEST_DROP = 2
        private const val REQUEST_LOCATION_PERMISSION = 3
        private const val REQUEST_EDIT_LOCATION = 4

        /** Rotation between start and end at the given fraction, turning the short way round. */
        fun computeRotation(fraction: Float, start: Float, end: Float): Float {
            // Worked example with start 350, end 10 and fraction 0.5: normalizeEnd is -340,
            // normalizedEndAbs is 20, direction is 1, rotation is 20, result is 360, and 0 is
            // returned, halfway across north.
            val normalizeEnd = end - start
            // Adding 360 before taking the remainder keeps the value non-negative for inputs
            // within 0 to 360, since Kotlin's % keeps the sign of the dividend.
            val normalizedEndAbs = (normalizeEnd + 360) % 360
            val direction = if (normalizedEndAbs > 180) -1f else 1f
            // Over 180 degrees turns the other way; start 10 and end 350 give normalizedEndAbs
            // 340, so rotation becomes -20.
            val rotation = if (direction > 0) normalizedEndAbs else normalizedEndAbs - 360
            val result = fraction * rotation + start
            // Folds the result back into 0 to 360, so 370 becomes 10 and -10 becomes 350.
            return (result + 360) % 360
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gofer_main)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        goferHomeViewModel = ViewModelProvider(this).get(GoferHomeViewModel::class.java)
        // Injects the view model's own fields; apiRequest below needs them before it can check
        // connectivity.
        goferHomeViewModel.initAppController()
        // Set before the first apiRequest, because an offline check reports its failure to the
        // listener at once.
        goferHomeViewModel.apiListeneres = this
        // Read after ButterKnife.bind, so it holds the label from the layout.
        requestLabel = requestuber.text

        ivMenu.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        sessionManager.serviceId = CommonKeys.BUSINESSTYPE.GOFER
        // The referral entry shows only when the session says referrals are enabled.
        navigationView.menu.findItem(R.id.nav_referral).isVisible = sessionManager.isReferralOptionEnabled
        navigationView.setNavigationItemSelectedListener {
            drawer.closeDrawer(GravityCompat.START)
            // The drawer closes before the screen starts, and the Boolean result tells the
            // navigation view whether to mark the item selected.
            openMenuItem(it.itemId)
        }
        showProfile()
        // Taps go to selectCar; the adapter shares the vehicles list that search results refill.
        carDetailsListAdapter = CarDetailsListAdapter(this, vehicles) { selectCar(it) }
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = carDetailsListAdapter

        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        // The map arrives asynchronously in onMapReady, so mMap stays null until then and every
        // map user checks it first.
        mapFragment.getMapAsync(this)

        // Common data fills adminContact, request_second and the payment and calling settings; the
        // profile result refreshes the welcome name and photo.
        goferHomeViewModel.apiRequest(Enums.REQ_COMMON_DATA, tokenParams(), this)
        goferHomeViewModel.apiRequest(Enums.REQ_GET_USER_PROFILE, commonMethods.getRiderProfile(false, null), this)
        // Trip details are fetched only when the screen is started to resume a trip and a trip id
        // is stored; the reply comes back as JobModel and goes to openTrip.
        if (intent.getBooleanExtra(CommonKeys.TRIP_RESUME, false) && !TextUtils.isEmpty(sessionManager.tripId)) {
            val params = tokenParams()
            params["job_id"] = sessionManager.tripId!!
            goferHomeViewModel.apiRequest(Enums.REQ_TRIP_DETAIL, params, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // PaymentPage and PromoCode are started without a result, so the payment view and promo
        // list are re-read each time the screen returns.
        updatePaymentView()
        goferHomeViewModel.apiRequest(Enums.REQ_GET_PROMO, tokenParams(), this)
    }

    override fun onDestroy() {
        // timerDirection is lateinit, so it is cancelled only once something has assigned it.
        if (this::timerDirection.isInitialized) timerDirection.cancel()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setOnMarkerClickListener(MarkerInfoWindowHideListener)
        // Without fine location, the permission request goes out and fetchCurrentLocation waits
        // for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_PERMISSION)
        } else {
            fetchCurrentLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry, fine location, is checked; a denial leaves the pickup unset.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) fetchCurrentLocation()
    }

    private fun fetchCurrentLocation() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // With both GPS and network providers off, the dialog offers the location settings and
        // this method returns without asking for a fix.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder(this).setMessage(R.string.location_ensure).setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setNegativeButton(android.R.string.cancel, NoGpsDialogCancelListener).show()
            return
        }
        try {
            // lastLocation may be null when the device has no recent fix, and the pickup then
            // stays unset.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                if (location != null && pickupLatLng == null) setPickup(LatLng(location.latitude, location.longitude), null)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /** Sets the pickup point; without an address text the address is looked up. */
    private fun setPickup(latLng: LatLng, address: String?) {
        pickupLatLng = latLng
        // Zoom 16 centers the camera on the new pickup at street level.
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        if (address != null) {
            edtPickupAddress.setText(address)
        } else {
            // fetchAddress is a suspend call, so the address text fills in after the camera has
            // already moved.
            CoroutineScope(Dispatchers.Main).launch {
                val addressModel = FetchAddress(this@GoferMainActivity).fetchAddress(latLng, null)
                edtPickupAddress.setText(addressModel.fullAddress ?: "")
            }
        }
        // One parameter map, the token plus latitude and longitude, serves both the nearest-cars
        // request and the location update.
        val params = tokenParams()
        params[CommonKeys.API_KEY_LATITUDE] = latLng.latitude.toString()
        params[CommonKeys.API_KEY_LONGITUDE] = latLng.longitude.toString()
        goferHomeViewModel.apiRequest(Enums.REQ_NEAREST_CARS, params, this)
        goferHomeViewModel.apiRequest(Enums.REQ_UPDATE_LOCATION, params, this)
        // A pickup changed after a destination is set runs the fare search again.
        if (dropLatLng != null) searchCar()
    }

    private fun tokenParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["token"] = sessionManager.accessToken ?: ""
        return params
    }

    private fun openPlaceSearch(requestCode: Int, type: String) {
        val intent = Intent(this, PlaceSearchActivity::class.java)
        intent.putExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, type)
        // The current pickup is passed to the search only when one is known.
        pickupLatLng?.let {
            intent.putExtra("latitude", it.latitude)
            intent.putExtra("longitude", it.longitude)
        }
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The peak-hours result is handled first: acceptance adds peak_id to the stored request
        // and sends it, and any other result code drops the request.
        if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_SHOW_PEAK_HOURS_DETAILS) {
            if (resultCode == CommonKeys.PEAK_PRICE_ACCEPTED) {
                requestParams["peak_id"] = selectedCar?.peakId ?: ""
                sendRequest()
            }
            return
        }
        // Other codes need RESULT_OK and data; a cancelled search keeps the previous location.
        if (resultCode != RESULT_OK || data == null) return
        // Missing extras default to 0.0, which would put the point at latitude 0, longitude 0.
        val latLng = LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
        val address = data.getStringExtra("address") ?: ""
        if (requestCode == REQUEST_PICKUP) {
            setPickup(latLng, address)
        } else if (requestCode == REQUEST_DROP) {
            dropLatLng = latLng
            edtDestAddress.setText(address)
            whereto.text = address
            searchCar()
        } else if (requestCode == REQUEST_EDIT_LOCATION) {
            setPickup(LatLng(data.getStringExtra(CommonKeys.API_KEY_LATITUDE)!!.toDouble(), data.getStringExtra(CommonKeys.API_KEY_LONGITUDE)!!.toDouble()), data.getStringExtra(CommonKeys.SEARCHADDRESS) ?: "")
            val date = data.getStringExtra(CommonKeys.CalendarTime.selectedDate) ?: ""
            // An empty date clears any schedule through setSchedule, since that hides the row and
            // restores the label.
            setSchedule(date, data.getStringExtra(CommonKeys.CalendarTime.selectedTime) ?: "")
        }
    }

    private fun openMenuItem(id: Int): Boolean {
        // An unknown id returns false before any screen starts.
        val intent = when (id) {
            R.id.nav_trips -> Intent(this, YourTrips::class.java).putExtra("business_type", CommonKeys.BuisnuessType.Gofer)
            R.id.nav_payment -> Intent(this, PaymentPage::class.java).putExtra("viewType", "")
            R.id.nav_wallet -> Intent(this, AddWalletActivity::class.java)
            R.id.nav_settings -> Intent(this, Setting::class.java)
            R.id.nav_emergency -> Intent(this, EmergencyContact::class.java)
            R.id.nav_support -> Intent(this, SupportActivityCommon::class.java)
            R.id.nav_referral -> Intent(this, ShowReferralOptionsCommon::class.java)
            else -> return false
        }
        // Every screen started from the menu also gets the GOFER business id.
        startActivity(intent.putExtra(CommonKeys.BUSINESSID, CommonKeys.BUSINESSTYPE.GOFER))
        return true
    }

    /**
     * Resets to the first panel: clears the destination, vehicle, schedule and route and shows the
     * start views; the pickup and the nearby-car markers stay.
     */
    fun ride() {
        dropLatLng = null
        selectedCar = null
        scheduleDate = ""
        scheduleTime = ""
        requestuber.text = requestLabel
        edtDestAddress.setText("")
        routePolyline?.remove()
        routePolyline = null
        request_view.visibility = View.GONE
        show_seat_availability.visibility = View.GONE
        layoutScheduleRide.visibility = View.GONE
        edit_map.visibility = View.GONE
        rltChangeLocation.visibility = View.GONE
        whereto_and_schedule.visibility = View.VISIBLE
        rltWelcome.visibility = View.VISIBLE
    }

    fun editMap() {
        // Its result comes back under REQUEST_EDIT_LOCATION with the pickup and the schedule
        // together.
        startActivityForResult(Intent(this, EditCurrentLocationActivity::class.java), REQUEST_EDIT_LOCATION)
    }

    fun whereto() {
        openPlaceSearch(REQUEST_DROP, CommonKeys.CurrentUserLocation.DropLocation)
    }

    fun pickupAddress() {
        openPlaceSearch(REQUEST_PICKUP, CommonKeys.CurrentUserLocation.PickupLocation)
    }

    /** Looks up the vehicles and fares between pickup and destination and draws the route. */
    fun searchCar() {
        val pickup = pickupLatLng
        val drop = dropLatLng
        // A missing pickup or drop opens the matching place search, and its result leads back here
        // through setPickup or the drop branch of onActivityResult.
        if (pickup == null) {
            pickupAddress()
            return
        }
        if (drop == null) {
            whereto()
            return
        }
        // Switches to the request panel in its loading state; the list or the no-car message
        // appears only once REQ_SEARCH_CARS answers.
        whereto_and_schedule.visibility = View.GONE
        rltWelcome.visibility = View.GONE
        edit_map.visibility = View.VISIBLE
        rltChangeLocation.visibility = View.VISIBLE
        request_view.visibility = View.VISIBLE
        loading_car.visibility = View.VISIBLE
        no_car.visibility = View.GONE
        listView.visibility = View.GONE
        // The request button stays hidden until selectCar picks a vehicle from the results.
        requestubers.visibility = View.GONE
        val params = tokenParams()
        params["pickup_latitude"] = pickup.latitude.toString()
        params["pickup_longitude"] = pickup.longitude.toString()
        params["drop_latitude"] = drop.latitude.toString()
        params["drop_longitude"] = drop.longitude.toString()
        goferHomeViewModel.apiRequest(Enums.REQ_SEARCH_CARS, params, this)
        // Route drawing runs on the IO dispatcher alongside the fare request and doesn't depend on
        // its result.
        CoroutineScope(Dispatchers.IO).launch { downloadTask(pickup, drop, CommonKeys.DownloadTask.DrawRoute) }
    }

    fun scheduleDateAndTime() {
        val now = Calendar.getInstance()
        // The time picker opens from the date callback, preset to the current time in 24-hour
        // format.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val picked = Calendar.getInstance()
                // month is 0-based as in Calendar; the formatted date adds 1, so month 0 and day 5
                // give "-01-05".
                picked.set(year, month, day, hour, minute)
                // picked keeps the seconds of an instant taken just before the fresh now, so
                // choosing the current minute counts as past and is refused.
                if (picked.before(Calendar.getInstance())) {
                    commonMethods.showMessage(this, commonMethods.getAlertDialog(this), getString(R.string.valid_time))
                    return@TimePickerDialog
                }
                setSchedule(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day), String.format(Locale.ENGLISH, "%02d:%02d", hour, minute))
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun setSchedule(date: String, time: String) {
        scheduleDate = date
        scheduleTime = time
        scheduleDateTime.text = "$scheduleDate $scheduleTime"
        // An empty date hides the schedule row and restores the original label; a non-empty one
        // shows the row and relabels the button as schedule trip.
        layoutScheduleRide.visibility = if (date.isEmpty()) View.GONE else View.VISIBLE
        requestuber.text = if (date.isEmpty()) requestLabel else getString(R.string.schedule_trip)
    }

    fun schedulerideSearchCar() {
        scheduleDateAndTime()
    }

    fun requestuber() {
        // Nothing happens until a vehicle is selected.
        val car = selectedCar ?: return
        // The first tap on a pool vehicle for an immediate ride only opens the seat panel.
        // PoolRequest calls this again while the panel is still visible, so that second pass
        // builds the request.
        if (car.isPool && scheduleDate.isEmpty() && show_seat_availability.visibility != View.VISIBLE) {
            seatCount = 1
            poolRate.text = getString(R.string.seat_count) + " " + seatCount
            show_seat_availability.visibility = View.VISIBLE
            return
        }
        val params = tokenParams()
        params["pickup_latitude"] = pickupLatLng!!.latitude.toString()
        params["pickup_longitude"] = pickupLatLng!!.longitude.toString()
        params["drop_latitude"] = dropLatLng!!.latitude.toString()
        params["drop_longitude"] = dropLatLng!!.longitude.toString()
        params["pickup_location"] = edtPickupAddress.text.toString()
        params["drop_location"] = edtDestAddress.text.toString()
        params["vehicle_id"] = car.vehicleId ?: ""
        // Cash is used when no payment method key is stored.
        params["payment_method"] = sessionManager.paymentMethodkey ?: CommonKeys.PAYMENT_CASH
        // The wallet flag goes out as the text Yes or No.
        params["is_wallet"] = if (sessionManager.isWallet) "Yes" else "No"
        params["promo_id"] = sessionManager.promoId ?: ""
        params["seats"] = seatCount.toString()
        // Schedule fields go out only for a scheduled ride; sendRequest uses the same test to
        // choose the endpoint.
        if (scheduleDate.isNotEmpty()) {
            params["schedule_date"] = scheduleDate
            params["schedule_time"] = scheduleTime
        }
        requestParams = params
        // Peak pricing needs both the applyPeak flag and a non-empty peak price. The peak screen
        // then decides, and onActivityResult sends the request only on acceptance.
        if (car.applyPeak == CommonKeys.YES && car.peakPrice.isNotEmpty()) {
            val intent = Intent(this, PeakPricingDelivery::class.java)
            intent.putExtra(CommonKeys.scheduleParams, params)
            intent.putExtra("peak_id", car.peakId)
            intent.putExtra("isBookNow", scheduleDate.isEmpty())
            intent.putExtra(CommonKeys.KEY_PEAK_PRICE, car.peakPrice)
            intent.putExtra(CommonKeys.KEY_MIN_FARE, car.minFare)
            intent.putExtra(CommonKeys.KEY_PER_MINUTES, car.perMin)
            intent.putExtra(CommonKeys.KEY_PER_KM, car.perKm)
            startActivityForResult(intent, CommonKeys.ACTIVITY_REQUEST_CODE_SHOW_PEAK_HOURS_DETAILS)
        } else {
            sendRequest()
        }
    }

    private fun sendRequest() {
        // Whichever of onSuccessResponse or onFailureResponse receives the result hides the dialog
        // again.
        commonMethods.showProgressDialog(this)
        goferHomeViewModel.apiRequest(if (scheduleDate.isNotEmpty()) Enums.REQ_SAVE_SCHEDULE_RIDE else Enums.REQ_SEND_REQUEST, requestParams, this)
    }

    fun rltSeatClick() {
        // Toggles between 1 and 2 seats; there is no other count.
        seatCount = if (seatCount == 1) 2 else 1
        poolRate.text = getString(R.string.seat_count) + " " + seatCount
    }

    fun setRltContactAdmin() {
        // adminContact stays empty until common data arrives, so earlier taps do nothing.
        if (adminContact.isEmpty()) return
        val dialog = AlertDialog.Builder(this).setMessage(adminContact).create()
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.calling)) { _, _ ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$adminContact")))
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), DialogDismissListener)
        dialog.show()
    }

    fun onRemovePromo() {
        // Clears the promo in the shared flag and the session only; no request goes to the server
        // from here.
        CommonKeys.promoApplied = false
        sessionManager.promoId = ""
        showPromo(null)
    }

    fun onAddPromo() {
        val intent = Intent(this, PromoCode::class.java)
        intent.putExtra(CommonKeys.BUSINESSID, CommonKeys.BUSINESSTYPE.GOFER)
        startActivity(intent)
    }

    fun backPool() {
        // Hiding the panel means the next requestuber tap on a pool vehicle opens it again with
        // the count reset to 1.
        show_seat_availability.visibility = View.GONE
    }

    fun PoolRequest() {
        // The panel is still visible during this call, which makes requestuber build and send the
        // request instead of reopening the panel.
        requestuber()
        show_seat_availability.visibility = View.GONE
    }

    fun paymentchange() {
        val intent = Intent(this, PaymentPage::class.java)
        intent.putExtra(CommonKeys.BUSINESSID, CommonKeys.BUSINESSTYPE.GOFER)
        intent.putExtra("viewType", "")
        intent.putExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, 1)
        startActivity(intent)
    }

    fun logOut() {
        AlertDialog.Builder(this).setMessage(R.string.gofer_logout_message).setCancelable(true)
            .setPositiveButton(R.string.ok) { _, _ ->
                val params = tokenParams()
                // On success the GenericModel branch of onSuccessResponse clears the session and
                // restarts at sign-in.
                params["user_type"] = CommonKeys.userType
                goferHomeViewModel.apiRequest(Enums.REQ_LOGOUT, params, this)
            }
            .setNegativeButton(android.R.string.cancel, DialogDismissListener).show()
    }

    private fun selectCar(car: VehiclesList) {
        // Identity, not equality: tapping the already selected vehicle opens its fare breakdown
        // instead.
        if (car === selectedCar) {
            startActivity(Intent(this, GoferFareBreakdown::class.java).putExtra("carDetails", car))
            return
        }
        selectedCar = car
        // Only the tapped vehicle keeps isSelected true in the shared list before the adapter
        // redraws.
        for (v in vehicles) v.isSelected = v === car
        carDetailsListAdapter.notifyDataSetChanged()
        requestubers.visibility = View.VISIBLE
        tvWaitingChargeInfo.text = (sessionManager.currencySymbol ?: "") + car.waitingCharge
        // waitingTime is parsed leniently; text that isn't a number counts as 0 minutes, both for
        // choosing the plural and for the number shown.
        tvWaititingChargeFeeForAcceptedCar.text = resources.getQuantityString(R.plurals.minutes, car.waitingTime.toIntOrNull() ?: 0, car.waitingTime.toIntOrNull() ?: 0)
    }

    private fun updatePaymentView() {
        // A missing or empty payment method shows as cash.
        paymentmethod_type.text = if (TextUtils.isEmpty(sessionManager.paymentMethod)) getString(R.string.cash) else sessionManager.paymentMethod
        wallet_img.visibility = if (sessionManager.isWallet) View.VISIBLE else View.GONE
        // The wallet row follows the wallet icon, so both show only when the session has the
        // wallet turned on.
        llt_wallet.visibility = wallet_img.visibility
    }

    private fun showProfile() {
        // Empty session values leave the layout defaults in place instead of blanking them.
        if (!TextUtils.isEmpty(sessionManager.firstName)) tvWelcomeText.text = sessionManager.firstName
        if (!TextUtils.isEmpty(sessionManager.userProfile)) Picasso.get().load(sessionManager.userProfile).into(driver_image)
    }

    private fun showPromo(code: String?) {
        // A null or empty code counts as no promo: the code row and the remove controls hide and
        // the add icon shows.
        val applied = !TextUtils.isEmpty(code)
        tv_promo_code.text = code ?: ""
        llt_promo.visibility = if (applied) View.VISIBLE else View.GONE
        rltRemovePromo.visibility = llt_promo.visibility
        tvRemovePromo.visibility = llt_promo.visibility
        rltAddPromoIv.visibility = if (applied) View.GONE else View.VISIBLE
    }

    private fun showNearbyCars(locations: List<LatLng>) {
        // Old markers are removed before the map check, so even without a map the list ends up
        // empty.
        for (marker in carMarkers) marker.remove()
        carMarkers.clear()
        val map = mMap ?: return
        for (latLng in locations) {
            // Flat markers lie against the map surface and turn with it when the camera rotates.
            carMarkers.add(map.addMarker(MarkerOptions().position(latLng).icon(CommonMethods.vectorToBitmap(R.drawable.car, this)).flat(true)))
        }
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        // Hides the progress dialog for every result, including requests that never showed it.
        commonMethods.hideProgressDialog()
        // The body is re-serialized into a JSON tree only to read status_code; a body without that
        // key counts as success.
        val bodyJson = gson.toJsonTree(jsonResponse.value) as? JsonObject
        if (bodyJson?.get("status_code") != null && bodyJson.get("status_code").asString != "1") {
            // Sends the server's message down the failure path with the same request code, so the
            // screens there react as they would to a failed call.
            onFailureResponse(bodyJson.get("status_message")?.asString ?: getString(R.string.internal_server_error), requestCode)
            return
        }
        // Branches on the body's runtime type; only the GenericModel and Map branches also look at
        // the request code.
        when (val body = jsonResponse.value) {
            is VehiclesList -> showNearbyCars(body.location.mapNotNull { l -> l.latitude.toDoubleOrNull()?.let { LatLng(it, l.longitude.toDouble()) } })
            is DeliveryDetails -> {
                loading_car.visibility = View.GONE
                vehicles.clear()
                vehicles.addAll(body.vehiclesList)
                listView.visibility = if (vehicles.isEmpty()) View.GONE else View.VISIBLE
                no_car.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
                (vehicles.firstOrNull { it.isSelected } ?: vehicles.firstOrNull())?.let { selectCar(it) }
            }
            is PromoModel -> showPromo(body.promoDetails.firstOrNull { it.id.toString() == sessionManager.promoId }?.code)
            is CommonDataModel -> {
                adminContact = body.adminContact
                sessionManager.stripePublishKey = body.stripePublishKey
                sessionManager.payementModeWebView = body.isWebPaymentEnable
                // initStripeData runs only when a non-empty publish key came back.
                if (body.stripePublishKey.isNotEmpty()) commonMethods.initStripeData(applicationContext)
                // A missing or unparseable request_second keeps the current value, which is 30 at
                // first.
                requestSecond = body.request_second?.toIntOrNull() ?: requestSecond
                sessionManager.sinchKey = body.sinchKey
                sessionManager.sinchSecret = body.sinchSecretKey
                // startSinchService runs only while GoferSinchService.sinchClient is still null.
                if (GoferSinchService.sinchClient == null) CommonMethods.startSinchService(this)
                AddFirebaseDatabase().firebasePushListener(this)
            }
            is UserProfileModel -> {
                sessionManager.firstName = body.firstName
                sessionManager.lastName = body.lastName
                sessionManager.userProfile = body.profileImage
                sessionManager.currencyCode = body.currencyCode
                sessionManager.currencySymbol = body.currencySymbol
                sessionManager.walletAmount = body.walletAmount
                // Session values are written before showProfile, which reads them back from the
                // session.
                showProfile()
            }
            is JobModel -> openTrip(body)
            is GenericModel -> {
                // Both logout and a scheduled ride reply with GenericModel, so the request code
                // picks the branch and any other code is ignored.
                if (requestCode == Enums.REQ_LOGOUT) {
                    sessionManager.clearToken()
                    sessionManager.clearAll()
                    val intent = Intent(this, SigninSignupActivityCommon::class.java)
                    // NEW_TASK with CLEAR_TASK empties the back stack, so back can't return to a
                    // signed-out home screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                } else if (requestCode == Enums.REQ_SAVE_SCHEDULE_RIDE) {
                    val intent = Intent(this, ScheduleDetailsActivity::class.java)
                    // Passes the date and time text exactly as setSchedule displayed it.
                    intent.putExtra(CommonKeys.CalendarTime.selectedValue, scheduleDateTime.text.toString())
                    intent.putExtra("amount", selectedCar?.fareEstimation)
                    startActivity(intent)
                    // Resets the booking panels after the hand-off, so returning shows a fresh
                    // start.
                    ride()
                }
            }
            is Map<*, *> -> if (requestCode == Enums.REQ_SEND_REQUEST) {
                sessionManager.isrequest = true
                val intent = Intent(this, GoferSendingRequestActivity::class.java)
                intent.putExtra("carname", selectedCar?.vehicleName)
                intent.putExtra("request_id", body["request_id"]?.toString())
                intent.putExtra("request_params", gson.toJson(requestParams))
                intent.putExtra("request_second", requestSecond)
                startActivity(intent)
                ride()
            }
        }
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        commonMethods.hideProgressDialog()
        // Failures of other codes, such as promo or profile, only hide the progress dialog.
        when (requestCode) {
            // A failed nearby search clears the old markers rather than leaving stale ones.
            Enums.REQ_NEAREST_CARS -> showNearbyCars(emptyList())
            Enums.REQ_SEARCH_CARS -> {
                loading_car.visibility = View.GONE
                no_car.visibility = View.VISIBLE
                // Also reached from onSuccessResponse when status_code isn't "1", and the server's
                // message then replaces the no-car text.
                no_car_txt.text = errorResponse
            }
            Enums.REQ_SEND_REQUEST, Enums.REQ_SAVE_SCHEDULE_RIDE, Enums.REQ_LOGOUT ->
                commonMethods.showMessage(this, commonMethods.getAlertDialog(this), errorResponse)
        }
    }

    private fun openTrip(jobModel: JobModel) {
        // Without users or a jobStatus, no trip screen opens.
        val status = jobModel.users?.jobStatus ?: return
        // Only scheduled, begun and ended jobs map to a trip status; any other status returns
        // before the session is touched.
        sessionManager.tripStatus = when (status) {
            CommonKeys.JobStatus.Scheduled -> CommonKeys.TripStatus.ArriveNow
            CommonKeys.JobStatus.Begin_Trip -> CommonKeys.TripStatus.BeginTrip
            CommonKeys.JobStatus.End_Trip -> CommonKeys.TripStatus.EndTrip
            else -> return
        }
        val intent = Intent(this, GoferRequestAcceptActivity::class.java)
        intent.putExtra("driverDetails", jobModel)
        // isTripBegin is true only for the ended-trip status.
        intent.putExtra("isTripBegin", status == CommonKeys.JobStatus.End_Trip)
        startActivity(intent)
    }

    fun setOverallDuration(duration: Int) {
        overallDuration = duration
    }

    fun getDirectionsUrl(origin: LatLng, dest: LatLng): String = GetDirectionData().getDirectionsUrl(origin, dest)

    /**
     * Switches to the IO dispatcher even when called from the main thread.
     */
    suspend fun downloadUrl(strUrl: String): String = withContext(Dispatchers.IO) { DownloadTask().downloadUrl(strUrl) }

    fun drawRoutePolyline(lineOptions: PolylineOptions, points: ArrayList<LatLng>, distance: String, duration: Int, encodedPolyline: String) {
        val map = mMap ?: return
        // The old route is removed before the empty check, so an empty point list leaves no route
        // drawn.
        routePolyline?.remove()
        if (points.isEmpty()) return
        routePolyline = map.addPolyline(lineOptions)
        val bounds = LatLngBounds.builder()
        for (point in points) bounds.include(point)
        // 100 pixels of padding keeps the route's end points off the screen edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        // Shows distance and minutes as the destination hint, so "5 km" and 12 give "5 km, 12
        // min".
        edtDestAddress.hint = "$distance, $duration min"
    }

    fun moveMarkerPolyline(lineOptions: PolylineOptions, points: ArrayList<LatLng>, distance: String, duration: Int, encodedPolyline: String, listWayPoints: ArrayList<Any?>) {
        // An existing route only has its points replaced, leaving the camera and the hint as they
        // were; only when there is no route is it drawn from scratch.
        routePolyline?.setPoints(points) ?: drawRoutePolyline(lineOptions, points, distance, duration, encodedPolyline)
    }
}
