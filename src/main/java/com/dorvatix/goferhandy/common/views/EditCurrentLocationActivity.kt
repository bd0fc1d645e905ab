package com.dorvatix.goferhandy.common.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.RunTimePermission
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.interfaces.EditCurrentLocationInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.viewmodel.EditCurrentLocationViewModel
import com.dorvatix.goferhandy.google.placesearch.AddressModel
import com.dorvatix.goferhandy.google.placesearch.FetchAddress
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Changes the pickup location: by search, the saved home/work address or the map pin, for now or
 * for a chosen date and time. The location is sent to the server (update_location) and returned
 * to the caller as latitude, longitude and searchAddress (plus the selected date and time).
 */
class EditCurrentLocationActivity : CommonActivity(), EditCurrentLocationInterface {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var runTimePermission: RunTimePermission

    @BindView(R.id.edt_search) lateinit var edtSearch: EditText
    @BindView(R.id.pin_map) lateinit var pin_map: ImageView
    @BindView(R.id.rlt_clear) lateinit var rltClear: ImageView
    @BindView(R.id.tv_date_time) lateinit var tvDateTime: TextView
    @BindView(R.id.drop_done) lateinit var drop_done: TextView
    @BindView(R.id.tv_home_txt) lateinit var tvHomeTxt: TextView
    @BindView(R.id.tv_home) lateinit var homeaddress: TextView
    @BindView(R.id.tv_work_txt) lateinit var tvWorkTxt: TextView
    @BindView(R.id.tv_work) lateinit var workaddress: TextView
    @BindView(R.id.rlt_date) lateinit var rltDate: RelativeLayout
    @BindView(R.id.rlt_home) lateinit var homelayoyt: RelativeLayout
    @BindView(R.id.rlt_work) lateinit var worklayout: RelativeLayout
    @BindView(R.id.location_placesearch) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.address_search) lateinit var address_search: ScrollView
    @BindView(R.id.pb_address_searchbar_loading) lateinit var pbAddressSearchbarLoading: ProgressBar
    @BindView(R.id.rlt_select_loc) lateinit var rltSelectLoc: RelativeLayout
    @BindView(R.id.rlt_loc_on_map) lateinit var rltLocOnMap: RelativeLayout
    @BindView(R.id.rlt_book_later) lateinit var rltBookLater: RelativeLayout
    @BindView(R.id.tv_book_later) lateinit var tvBookLater: Button
    @BindView(R.id.tv_book_now) lateinit var tvBookNow: Button
    @BindView(R.id.rlt_curr_loc) lateinit var rlt_curr_loc: RelativeLayout

    private lateinit var dialog: AlertDialog
    private lateinit var viewModel: EditCurrentLocationViewModel
    private val scope = MainScope()
    private var lookupJob: Job? = null
    private val handler = Handler(Looper.getMainLooper())
    private val results = ArrayList<AddressModel>()
    private var selected: AddressModel? = null
    private var mapTarget: LatLng? = null
    private var settingText = false
    private var scheduleDate = ""
    private var scheduleTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_current_location)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        dialog = commonMethods.getAlertDialog(this)
        val back = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this, back)
        back.setSafeOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.change_location)
        viewModel = ViewModelProvider(this).get(EditCurrentLocationViewModel::class.java)
        viewModel.initAppController()
        viewModel.editCurrentLocationInterface = this

        showSaved(homelayoyt, homeaddress, sessionManager.homeAddress)
        showSaved(worklayout, workaddress, sessionManager.workAddress)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = AddressResultAdapter(results) { select(it) }
        rltLocOnMap.visibility = View.GONE
        drop_done.visibility = View.GONE

        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                lookupJob?.cancel()
                pbAddressSearchbarLoading.visibility = View.GONE
                if (settingText) return
                handler.removeCallbacksAndMessages(null)
                selected = null
                val text = s.toString().trim()
                if (text.length > 2) handler.postDelayed({ lookup(null, text, false) }, 500)
            }
        })
        rltClear.setSafeOnClickListener { setSearchText(""); selected = null }
        homelayoyt.setSafeOnClickListener { lookup(null, homeaddress.text.toString(), true) }
        worklayout.setSafeOnClickListener { lookup(null, workaddress.text.toString(), true) }
        rlt_curr_loc.setSafeOnClickListener { showMap() }
        drop_done.setSafeOnClickListener { mapTarget?.let { lookup(it, null, true) } }
        rltDate.setSafeOnClickListener { pickDateTime() }
        tvBookLater.setSafeOnClickListener { if (scheduleDate.isEmpty()) pickDateTime() else confirm() }
        tvBookNow.setSafeOnClickListener { scheduleDate = ""; scheduleTime = ""; confirm() }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    private fun showSaved(row: View, text: TextView, address: String?) {
        row.visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        text.text = address ?: ""
    }

    private fun setSearchText(text: String) {
        settingText = true
        edtSearch.setText(text)
        settingText = false
    }

    private fun showMap() {
        rltSelectLoc.visibility = View.GONE
        rltLocOnMap.visibility = View.VISIBLE
        drop_done.visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentById(R.id.map) != null) return
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            mapTarget = map.cameraPosition.target
            map.setOnCameraIdleListener { mapTarget = map.cameraPosition.target }
        }
    }

    /** Looks an address up by text or position; `pick` takes the result, otherwise it is listed. */
    private fun lookup(latLng: LatLng?, text: String?, pick: Boolean) {
        if (latLng == null && text.isNullOrEmpty()) return
        pbAddressSearchbarLoading.visibility = View.VISIBLE
        lookupJob?.cancel()
        lookupJob = scope.launch {
            val address = FetchAddress(this@EditCurrentLocationActivity).fetchAddress(latLng, text)
            pbAddressSearchbarLoading.visibility = View.GONE
            results.clear()
            if (!address.fullAddress.isNullOrEmpty()) {
                if (address.latLng == null) address.latLng = latLng
                if (pick) select(address) else results.add(address)
            }
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun select(address: AddressModel) {
        selected = address
        setSearchText(address.fullAddress ?: "")
        results.clear()
        mRecyclerView.adapter?.notifyDataSetChanged()
        rltLocOnMap.visibility = View.GONE
        drop_done.visibility = View.GONE
        rltSelectLoc.visibility = View.VISIBLE
    }

    private fun pickDateTime() {
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                scheduleDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
                scheduleTime = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
                tvDateTime.text = "$scheduleDate $scheduleTime"
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun confirm() {
        val latLng = selected?.latLng
        if (latLng == null) {
            commonMethods.showMessage(this, dialog, getString(R.string.choose_location))
            return
        }
        val params = HashMap<String, String>()
        params["token"] = sessionManager.accessToken ?: ""
        params[CommonKeys.API_KEY_LATITUDE] = latLng.latitude.toString()
        params[CommonKeys.API_KEY_LONGITUDE] = latLng.longitude.toString()
        commonMethods.showProgressDialog(this)
        viewModel.apiRequest(CommonKeys.UpdateUserLoc.UpdateUserLocSearch, params, this)
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        commonMethods.hideProgressDialog()
        val address = selected ?: return
        val data = Intent()
        data.putExtra(CommonKeys.API_KEY_LATITUDE, address.latLng!!.latitude.toString())
        data.putExtra(CommonKeys.API_KEY_LONGITUDE, address.latLng!!.longitude.toString())
        data.putExtra(CommonKeys.SEARCHADDRESS, address.fullAddress)
        data.putExtra(CommonKeys.CalendarTime.selectedDate, scheduleDate)
        data.putExtra(CommonKeys.CalendarTime.selectedTime, scheduleTime)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        commonMethods.hideProgressDialog()
        commonMethods.showMessage(this, dialog, errorResponse)
    }
}
