/*
 * The screen holds one chosen AddressModel in `selected`. There are two ways to fill it. Typing
 * more than two characters starts a debounced text lookup whose result is listed for tapping.
 * Showing the map looks up the address under the camera target each time the map stops moving.
 * drop_done sends the chosen coordinates and address to uploadUserLocation. On success, onSuccess
 * stores the address in the session as home or work and opens Setting with the address. The
 * settingText guard keeps programmatic text changes from clearing the choice or starting a search.
 */
package com.dorvatix.goferhandy.common.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.RunTimePermission
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.google.placesearch.AddressModel
import com.dorvatix.goferhandy.google.placesearch.FetchAddress
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sets the home ("searchhome") or work ("searchwork") address: search by text or move the map
 * under the pin, then done saves it (update_user_location) and returns to the settings screen.
 */
class AddHome : CommonActivity(), ServiceListener {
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

    @BindView(R.id.destclose)
    lateinit var destclose: ImageView
    @BindView(R.id.destadddress)
    lateinit var destadddress: EditText
    @BindView(R.id.pin_map)
    lateinit var pin_map: ImageView
    @BindView(R.id.drop_done)
    lateinit var drop_done: TextView
    @BindView(R.id.iv_back_arrow)
    lateinit var iv_back_arrow: ImageView
    @BindView(R.id.location_placesearch)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.rlt_mapFrag)
    lateinit var rlt_mapFrag: RelativeLayout
    @BindView(R.id.pb_address_searchbar_loading)
    lateinit var pbAddressSearchbarLoading: ProgressBar

    private lateinit var dialog: AlertDialog
    /**
     * This scope runs lookups on the main thread and is cancelled in onDestroy.
     */
    private val scope = MainScope()
    /**
     * Holds the pending debounced text search.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val results = ArrayList<AddressModel>()
    private var selected: AddressModel? = null
    /**
     * The screen edits the home address unless a non-empty "searchwork" extra is present.
     */
    private var isHome = true
    /**
     * While true, the text watcher ignores changes.
     */
    private var settingText = false

    @OnClick(R.id.destclose)
    fun destclose() {
        destadddress.setText("")
        selected = null
    }

    @OnClick(R.id.iv_back_arrow)
    fun onArrow() {
        onBackPressed()
    }

    @OnClick(R.id.setlocaion_onmap)
    fun setlocaion_onmap() {
        mRecyclerView.visibility = View.GONE
        rlt_mapFrag.visibility = View.VISIBLE
        // The map fragment is created only once. Later taps only switch which panel is visible.
        if (supportFragmentManager.findFragmentById(R.id.map) != null) return
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow attaches the fragment right away, before getMapAsync is called.
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            selected?.latLng?.let { map.moveCamera(CameraUpdateFactory.newLatLng(it)) }
            // The address under the pin is looked up whenever the map comes to rest.
            map.setOnCameraIdleListener { lookup(map.cameraPosition.target, null) }
        }
    }

    @OnClick(R.id.drop_done)
    fun drop_done() {
        val address = selected
        // Both coordinates and a non-empty address are required.
        if (address?.latLng == null || address.fullAddress.isNullOrEmpty()) {
            commonMethods.showMessage(this, dialog, getString(R.string.choose_location))
            return
        }
        val params = HashMap<String, String>()
        // A missing token is sent as an empty string.
        params[CommonKeys.API_KEY_TOKEN] = sessionManager.accessToken ?: ""
        params[CommonKeys.API_KEY_LATITUDE] = address.latLng!!.latitude.toString()
        params[CommonKeys.API_KEY_LONGITUDE] = address.latLng!!.longitude.toString()
        // The address is sent under the home key or the work key, depending on isHome.
        params[if (isHome) CommonKeys.API_KEY_HOME else CommonKeys.API_KEY_WORK] = address.fullAddress!!
        commonMethods.showProgressDialog(this)
        apiService.uploadUserLocation(params).enqueue(RequestCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_home)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        dialog = commonMethods.getAlertDialog(this)
        commonMethods.imageChangeforLocality(this, iv_back_arrow)
        isHome = intent.getStringExtra("searchwork").isNullOrEmpty()
        rlt_mapFrag.visibility = View.GONE
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = AddressResultAdapter(results) { select(it) }
        // The existing address is prefilled through setAddressText, so it neither clears
        // `selected` nor starts a search.
        setAddressText(intent.getStringExtra(if (isHome) "Home" else "Work") ?: "")
        destadddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (settingText) return
                // Each keystroke cancels the pending search and restarts the 500 ms timer, so
                // quickly typing "abcd" looks up only "abcd". Text of two characters or fewer
                // clears the choice but does not search.
                handler.removeCallbacksAndMessages(null)
                selected = null
                val text = s.toString().trim()
                if (text.length > 2) handler.postDelayed({ lookup(null, text) }, 500)
            }
        })
    }

    override fun onDestroy() {
        // Pending searches and running lookups are stopped so that neither touches a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    private fun setAddressText(text: String) {
        // The flag is raised around setText so the watcher skips this change.
        settingText = true
        destadddress.setText(text)
        settingText = false
    }

    /** Text search fills the result list; a map position sets the address directly. */
    private fun lookup(latLng: LatLng?, text: String?) {
        pbAddressSearchbarLoading.visibility = View.VISIBLE
        scope.launch {
            val address = FetchAddress(this@AddHome).fetchAddress(latLng, text)
            pbAddressSearchbarLoading.visibility = View.GONE
            // The list is emptied on every lookup. An empty address leaves it empty.
            results.clear()
            if (address.fullAddress.isNullOrEmpty()) {
                mRecyclerView.adapter?.notifyDataSetChanged()
                return@launch
            }
            if (latLng != null) {
                // When the geocoded result has no coordinates, the map target is used instead.
                if (address.latLng == null) address.latLng = latLng
                select(address)
            } else {
                // A text search adds at most one result to the list.
                results.add(address)
                mRecyclerView.visibility = View.VISIBLE
                mRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun select(address: AddressModel) {
        selected = address
        setAddressText(address.fullAddress ?: "")
        results.clear()
        // Choosing an address empties the list, so only the text field shows the choice.
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        commonMethods.hideProgressDialog()
        if (!jsonResp.isSuccess) {
            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
            return
        }
        // The session stores the address under home or work, matching the key sent in drop_done.
        if (isHome) sessionManager.homeAddress = selected!!.fullAddress else sessionManager.workAddress = selected!!.fullAddress
        val intent = Intent(this, Setting::class.java)
        // Setting geocodes the saved address again and sends it with updateRiderLoc.
        intent.putExtra(if (isHome) "hometextstr" else "worktextstr", selected!!.fullAddress)
        // BUSINESSID is passed on from this screen's intent and defaults to "1".
        intent.putExtra(CommonKeys.BUSINESSID, getIntent().getStringExtra(CommonKeys.BUSINESSID) ?: "1")
        // CLEAR_TOP returns to an existing Setting instead of adding another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onFailure(jsonResp: JsonResponse, data: String) {
        commonMethods.hideProgressDialog()
        commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
    }
}
