/*
 * Lets the user pick a place in one of two ways: typing lists Places autocomplete predictions, and
 * panning the map reverse-geocodes its resting centre into the search field. Searches run on IO
 * coroutines, and searchSeq drops any answer that a newer search has overtaken. A list row
 * resolves its place_id to coordinates, while the done button uses the last map lookup; both paths
 * end in finishWithResult. The map and the list share one area, and showMap toggles which is
 * visible.
 */
package com.dorvatix.goferhandy.taxi.views.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.google.placesearch.FetchAddress
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.net.URL
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Finds a pickup or destination: typing searches places (debounced), moving the map picks its
 * centre. The choice goes back as extras "address", "latitude" and "longitude".
 */
class PlaceSearchActivity : CommonActivity() {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog

    lateinit var mRecyclerView: RecyclerView
    /**
     * Set once a map lookup has written its address into the search field; nothing here clears it.
     */
    var isMapMove = false
    /**
     * Reset to empty when the search field is cleared.
     */
    var oldstring = ""

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var edtSearch: EditText
    private lateinit var progressBar: ProgressBar
    private lateinit var mapLayout: View
    private lateinit var dropDone: TextView
    /**
     * Start point from the caller's extras, if any. It centres the map at zoom 16 and is sent as
     * the location bias of each search.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Null until a map lookup returns an address, so the done button does nothing before that.
     */
    private var mapLatLng: LatLng? = null
    private var mapAddress = ""
    /**
     * Each entry is (prediction description, place_id); the adapter reads this list directly.
     */
    private val places = ArrayList<Pair<String, String>>()
    /**
     * Incremented by each search; a finished search publishes only if its own number is still the
     * latest.
     */
    private var searchSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        // Injection must come before anything reads sessionManager, which placesUrl does for every
        // request.
        AppController.appComponent.inject(this)
        edtSearch = findViewById(R.id.edt_search)
        progressBar = findViewById(R.id.pb_address_searchbar_loading)
        mapLayout = findViewById(R.id.rlt_mapFrag)
        dropDone = findViewById(R.id.drop_done)
        mRecyclerView = findViewById(R.id.location_placesearch)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = PlacesAdapter()
        findViewById<View>(R.id.iv_back_arrow).setOnClickListener { onBackPressed() }
        dropDone.setOnClickListener { mapLatLng?.let { finishWithResult(mapAddress, it) } }
        // Only the latitude key is checked; a missing longitude would default to 0.0.
        if (intent.hasExtra("latitude")) currentLatLng = LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
        edtSearch.addTextChangedListener(NameTextWatcher(this))
        showMap(true)
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment.getMapAsync { onMapReady(it) }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        currentLatLng?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f)) }
        googleMap.setOnCameraIdleListener {
            val target = googleMap.cameraPosition.target ?: return@setOnCameraIdleListener
            CoroutineScope(Dispatchers.Main).launch {
                // A lookup without a full address leaves the previous map choice, the field text
                // and the button untouched.
                val address = FetchAddress(this@PlaceSearchActivity).fetchAddress(target, null).fullAddress ?: return@launch
                mapLatLng = target
                mapAddress = address
                isMapMove = true
                // setText also fires NameTextWatcher, which schedules its delayed runnable just as
                // typing would.
                edtSearch.setText(address)
                dropDone.visibility = View.VISIBLE
            }
        }
    }

    private fun showMap(show: Boolean) {
        mapLayout.visibility = if (show) View.VISIBLE else View.GONE
        mRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showAddressSearchProgressbar() {
        progressBar.visibility = View.VISIBLE
        showMap(false)
    }

    /** Looks up place predictions for the text and lists them. */
    fun getFullAddressUsingEdittextStringFromGooglePlaceSearchAPI(text: String) {
        // Typing "Main St" with a start point of (12.9, 77.6) gives
        // "autocomplete/json?input=Main+St&location=12.9,77.6", and placesUrl then appends the
        // key.
        val url = placesUrl("autocomplete/json?input=" + URLEncoder.encode(text, "UTF-8") +
            (currentLatLng?.let { "&location=" + it.latitude + "," + it.longitude } ?: ""))
        val seq = ++searchSeq
        CoroutineScope(Dispatchers.Main).launch {
            val found = ArrayList<Pair<String, String>>()
            // Any network or JSON failure is only logged. Predictions parsed before the failure
            // stay in found, and a reply without predictions gives an empty list.
            withContext(Dispatchers.IO) {
                try {
                    val predictions = JSONObject(URL(url).readText()).optJSONArray("predictions")
                    for (i in 0 until (predictions?.length() ?: 0)) {
                        val prediction = predictions!!.getJSONObject(i)
                        found.add(Pair(prediction.getString("description"), prediction.getString("place_id")))
                    }
                } catch (e: Exception) {
                    CommonMethods.DebuggableLogD("Exception", e.toString())
                }
            }
            // Example: searches 1 ("Ma") and 2 ("Main") overlap. If search 1 answers after search
            // 2 began, seq is 1 while searchSeq is 2, so its results and its spinner change are
            // dropped.
            if (seq != searchSeq) return@launch
            progressBar.visibility = View.GONE
            places.clear()
            places.addAll(found)
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Resolves the row's place_id to coordinates with a details request, then returns the row's
     * description with them. On any failure it only logs, and the screen stays open.
     */
    private fun selectPlace(place: Pair<String, String>) {
        CoroutineScope(Dispatchers.Main).launch {
            val latLng = withContext(Dispatchers.IO) {
                try {
                    val location = JSONObject(URL(placesUrl("details/json?placeid=" + URLEncoder.encode(place.second, "UTF-8"))).readText())
                        .getJSONObject("result").getJSONObject("geometry").getJSONObject("location")
                    LatLng(location.getDouble("lat"), location.getDouble("lng"))
                } catch (e: Exception) {
                    CommonMethods.DebuggableLogD("Exception", e.toString())
                    null
                }
            }
            if (latLng != null) finishWithResult(place.first, latLng)
        }
    }

    /**
     * The path must already hold a query string, since the key is joined with "&"; an unset map
     * key sends an empty one.
     */
    private fun placesUrl(path: String): String =
        getString(R.string.googleApiBaseUrl) + "place/" + path + "&key=" + (sessionManager.googleMapKey ?: "")

    private fun finishWithResult(address: String, latLng: LatLng) {
        val data = Intent()
        data.putExtra("address", address)
        data.putExtra("latitude", latLng.latitude)
        data.putExtra("longitude", latLng.longitude)
        setResult(RESULT_OK, data)
        finish()
    }

    /** Waits for a pause in typing, then runs one search; empty text shows the map again. */
    class NameTextWatcher(val activity: PlaceSearchActivity) : TextWatcher {
        private var pending: Runnable? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Every edit cancels the earlier pending runnable, so only a 500 ms pause in typing
            // lets one through.
            pending?.let { activity.handler.removeCallbacks(it) }
            // Cleared text schedules nothing and switches back to the map.
            if (editable.isEmpty()) {
                activity.oldstring = ""
                activity.showMap(true)
                return
            }
            pending = AfterTextChangedRunnable(this, editable).also { activity.handler.postDelayed(it, 500) }
        }
    }

    private inner class PlacesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_common, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val place = places[position]
            // Splits at the first comma only: "Main St, Springfield, IL" shows "Main St" over
            // "Springfield, IL", and text without a comma leaves the second line empty.
            val parts = place.first.split(",", limit = 2)
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = parts[0]
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = parts.getOrElse(1) { "" }.trim()
            holder.itemView.setOnClickListener { selectPlace(place) }
        }

        override fun getItemCount(): Int = places.size
    }
}
