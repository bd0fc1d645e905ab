/*
 * Runs the settings screen, which shows the signed-in user's profile, saved home and work
 * addresses, language and currency, and handles sign-out and a two-step account deletion. Each
 * server action is enqueued through apiService with a RequestCallback carrying a request code.
 * Every reply returns to onSuccess or onFailure, which dispatch on that code to the matching
 * handler. Fields such as homegettext, workgettext, currency and isChecked are shared between
 * click handlers, dialogs and those response handlers. The language and currency pickers are
 * bottom sheets whose dismiss listener reads the companion flags langclick and currencyclick to
 * decide whether to push a change to the server.
 */
package com.dorvatix.goferhandy.common.views

import android.app.ActivityOptions
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.http.AndroidHttpClient
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.currency.CurrencyListAdapter
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.datamodels.UserProfileModel
import com.dorvatix.goferhandy.common.datamodels.settings.CurrencyListModel
import com.dorvatix.goferhandy.common.datamodels.settings.CurrencyModelList
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.language.LanguageAdapter
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.BasicResponseHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ServiceListener so that each RequestCallback created here with `this` reports back to
 * onSuccess or onFailure on this instance.
 */
class Setting : CommonActivity(), ServiceListener {
    /**
     * Holds the mobile number; loaddata fills it from the profile's "mobile_number" field.
     */
    @BindView(R.id.edt_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.tv_email)
    lateinit var tvEmail: TextView

    /**
     * Shows the saved home address; loaddata hides it when the profile's "home" value is an empty
     * string.
     */
    @BindView(R.id.textadress)
    lateinit var textadress: TextView

    /**
     * Shows the saved work address; loaddata hides it when the profile's "work" value is an empty
     * string.
     */
    @BindView(R.id.worktext)
    lateinit var worktext: TextView

    @BindView(R.id.home_lay)
    lateinit var home_lay: RelativeLayout

    @BindView(R.id.rlt_work)
    lateinit var rltWork: RelativeLayout

    /**
     * Set from the profile's country code in loaddata and then made non-clickable, so it only
     * displays the country.
     */
    @BindView(R.id.ccp)
    lateinit var ccp: CountryCodePicker

    @BindView(R.id.profile_image)
    lateinit var profile_image: RoundedImageView

    @BindView(R.id.hometext)
    lateinit var hometext: TextView

    @BindView(R.id.nametext)
    lateinit var nametext: TextView

    @BindView(R.id.languagelayout)
    lateinit var languagelayout: RelativeLayout

    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * Row that starts account deletion; onCreate wires its click to deleteAccount.
     */
    @BindView(R.id.llt_delete)
    lateinit var llt_delete: RelativeLayout

    /**
     * Alert dialog created in onCreate and passed to every showMessage call, so it must exist
     * before any message is shown.
     */
    lateinit var dialog: AlertDialog

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var gson: Gson

    /**
     * Assigned only in loaddata; profile() checks isInitialized so a tap before the first profile
     * response does nothing.
     */
    lateinit var userProfileModel: UserProfileModel

    @BindView(R.id.tv_language)
    lateinit var language: TextView

    @BindView(R.id.currencylayout)
    lateinit var currencylayout: RelativeLayout

    @BindView(R.id.currency_code)
    lateinit var currency_code: TextView

    /**
     * Currency code last read from the session; updateCurrency sends it, and the REQ_UPDATE_CURR
     * success branch writes it back to the session.
     */
    lateinit var currency: String

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Home address, first read from the session in onCreate and then replaced by the profile's
     * "home" value in loaddata; it is passed to AddHome and sent with the home location upload.
     */
    lateinit var homegettext: String
    /**
     * Work counterpart of homegettext, filled the same way and sent with the work location upload.
     */
    lateinit var workgettext: String
    lateinit var recyclerView1: RecyclerView

    /**
     * Sampled once in onCreate and again only in currency_list, so the logout, delete and picker
     * gates use whatever value was last sampled.
     */
    protected var isInternetAvailable: Boolean = false

    companion object {
        /**
         * Read and reset by the language sheet's dismiss listener; when true, the language change
         * is sent to the server and the app restarts.
         */
        var langclick: Boolean? = false

        /**
         * Read and reset by the currency sheet's dismiss listener; when true, the session currency
         * is sent to the server.
         */
        var currencyclick: Boolean? = false
        /**
         * Holds whichever bottom sheet was opened last, language or currency, since both pickers
         * assign it.
         */
        var botton_dialog1: BottomSheetDialog? = null
        var alertDialogStores1: android.app.AlertDialog? = null
        var alertDialogStores2: android.app.AlertDialog? = null

        /**
         * Deletes depth-first: each child is removed before its parent, and the first child that
         * fails stops the walk with false. For a folder a holding b/c.txt, the order is c.txt,
         * then b, then a. A plain file skips the loop and is deleted directly.
         */
        fun deleteDir(dir: File?): Boolean {
            if (dir != null && dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (child in children) {
                        val success = deleteDir(File(dir, child))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return dir!!.delete()
        }
    }

    /**
     * Latitude string written by the Geocoder path on the background thread.
     */
    lateinit var lat: String
    /**
     * Rebuilt in onPostExecute with latitude, longitude, address and token before updateRiderLoc
     * sends it.
     */
    lateinit var locationHashMap: HashMap<String, String>
    /**
     * Longitude string written alongside lat by the Geocoder path.
     */
    lateinit var log: String
    /**
     * Country name of the geocoded address, set by either geocoding path.
     */
    lateinit var countrys: String
    /**
     * Single HTTP client per activity instance, used only by the Google geocode fallback and
     * closed in onDestroy.
     */
    val ANDROID_HTTP_CLIENT: AndroidHttpClient = AndroidHttpClient.newInstance(Setting::class.java.name)
    lateinit var currencyListAdapter: CurrencyListAdapter
    lateinit var Language: String
    lateinit var LanguageCode: String
    /**
     * Same list instance handed to CurrencyListAdapter; onSuccessGetCurr refills it in place so
     * the adapter sees the new entries.
     */
    var currencyList = ArrayList<CurrencyListModel>()
    /**
     * Fixed at "1"; profile() opens the profile screen only for this value.
     */
    var buisnuessType: String = "1"
    lateinit var languageAdapter: LanguageAdapter
    lateinit var languageView: RecyclerView
    /**
     * Defaults to "1" and is replaced by the BUSINESSID extra when present, then forwarded to
     * GoferMainActivity when leaving the screen.
     */
    private var businuessId: String = "1"
    /**
     * Deletion step flag sent to the delete API: "0" for the first request and "1" for the
     * confirmed one.
     */
    var isChecked = "0"

    @OnClick(R.id.back)
    fun back() {
        onBackPressed()
    }

    /**
     * Opens AddHome in work-search mode, with "searchwork" set and "searchhome" empty, passing
     * both current addresses so the screen can show them.
     */
    @OnClick(R.id.works)
    fun workaddress() {
        val intent = Intent(applicationContext, AddHome::class.java)
        intent.putExtra("searchhome", "")
        intent.putExtra("searchwork", "searchwork")
        intent.putExtra("Home", homegettext)
        intent.putExtra("Work", workgettext)
        intent.putExtra("Work", workgettext)
        intent.putExtra(CommonKeys.LOCATIONPAGE, "setting")
        intent.putExtra(CommonKeys.BUSINESSID, "1")
        startActivity(intent)
    }

    @OnClick(R.id.rlt_work)
    fun goWorkAddress() {
        workaddress()
    }

    /**
     * The profile model is passed as an extra, so ProfileActivity starts from the last loaded data
     * rather than fetching again.
     */
    @OnClick(R.id.profile)
    fun profile() {
        // Only business type "1" opens the profile screen; other types ignore the tap, as does a
        // tap before the profile has loaded.
        if (buisnuessType == "1" && ::userProfileModel.isInitialized) {
            val intent = Intent(applicationContext, ProfileActivity::class.java)
            intent.putExtra(CommonKeys.GETPROFILEINTENT, userProfileModel)
            startActivity(intent)
        }
    }

    /**
     * Shows a sign-out confirmation; only the confirm button triggers the logout request, and only
     * when the stored connectivity flag is true.
     */
    @OnClick(R.id.signedinas)
    fun logOut() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null)
        val dialog = Dialog(this@Setting, R.style.customDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val btnCancel = dialog.findViewById<TextView>(R.id.signout_cancel)
        btnCancel.setSafeOnClickListener {
            dialog.dismiss()
        }
        val btn_yes = dialog.findViewById<TextView>(R.id.signout_signout)
        btn_yes.setSafeOnClickListener {
            dialog.dismiss()
            if (!isInternetAvailable) {
                // The local dialog shadows the field, so the shared alert field is reached through
                // this@Setting.
                commonMethods.showMessage(
                    this, this@Setting.dialog,
                    resources
                        .getString(R.string.no_internet_connection)
                )
            } else {
                logout()
            }
        }
        dialog.show()
    }

    // The first request goes out with isChecked "0"; after it succeeds the dialog confirms with "1"
    fun deleteAccount() {
        // Worked trace: on the first tap isChecked is "0", so the request goes out without a
        // dialog. On success, onSuccess sets "1" and calls this method again, which shows the
        // dialog. Cancel resets the flag to "0", and confirm sends the request again with "1",
        // which leads to onSuccessDelete.
        if (isChecked == "0") {
            deleteApi()
        } else {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null)
            val dialog = Dialog(this@Setting, R.style.customDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            // Back presses and outside taps cannot close the dialog, so it ends through a button,
            // and Cancel is the button that resets isChecked.
            dialog.setCancelable(false)
            val btnCancel = dialog.findViewById<TextView>(R.id.signout_cancel)
            btnCancel.setSafeOnClickListener {
                isChecked = "0"
                dialog.dismiss()
            }
            val btn_yes = dialog.findViewById<TextView>(R.id.signout_signout)
            btn_yes.setSafeOnClickListener {
                dialog.dismiss()
                if (!isInternetAvailable) {
                    commonMethods.showMessage(
                        this, this@Setting.dialog,
                        resources
                            .getString(R.string.no_internet_connection)
                    )
                } else {
                    deleteApi()
                }
            }
            dialog.show()
        }
    }

    /**
     * Sends the current isChecked step; the progress dialog shown here is hidden in onSuccess or
     * onFailure. The !! throws if the session has no access token.
     */
    fun deleteApi() {
        commonMethods.showProgressDialog(this)
        val accessToken = sessionManager.accessToken!!
        apiService.deleteAccount(accessToken, isChecked)
            .enqueue(RequestCallback(Enums.REQ_DELETE, this))
    }

    /**
     * Opens AddHome in home-search mode, the mirror of workaddress with the search flags swapped,
     * and also adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    @OnClick(R.id.hometext)
    fun hometext() {


        val intent = Intent(applicationContext, AddHome::class.java)
        intent.putExtra("searchhome", "searchhome")
        intent.putExtra("searchwork", "")
        intent.putExtra("Home", homegettext)
        intent.putExtra("Work", workgettext)
        intent.putExtra(CommonKeys.LOCATIONPAGE, "setting")
        intent.putExtra(CommonKeys.BUSINESSID, "1")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
    }

    @OnClick(R.id.AddHome)
    fun AddHome() {
        hometext()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife binds views, and injection must finish before
        // commonMethods or sessionManager are used below.
        setContentView(R.layout.activity_setting_common)
        ButterKnife.bind(this@Setting)
        AppController.appComponent.inject(this)

        val headingTxt = findViewById<TextView>(R.id.tv_title)
        headingTxt.text = getString(R.string.settings)
        // Connectivity is read once here; the later branches in onCreate and the click handlers
        // rely on this value.
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        dialog = commonMethods.getAlertDialog(this)


        //Arrowback change to locality
        val backIcon = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this@Setting, backIcon)


        homegettext = sessionManager.homeAddress.toString()

        workgettext = sessionManager.workAddress.toString()

        // Kotlin's toString on a null value yields the text "null". The label joins symbol and
        // code, so "$" and "USD" display as "$ USD".
        currency = sessionManager.currencyCode.toString()
        currency_code.text = sessionManager.currencySymbol + " " + currency
        val hometextstr = intent.getStringExtra("hometextstr")
        val worktextstr = intent.getStringExtra("worktextstr")
        // Placeholder only; onResume replaces it with the session language.
        language.text = "English"
        // Without a "hometextstr" extra, the home row shows the add-home prompt.
        if (hometextstr == null) {
            hometext.text = resources.getString(R.string.add_home)
        }

        if (intent.hasExtra(CommonKeys.BUSINESSID)) {
            businuessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        }


        val animationin1 = AnimationUtils.loadAnimation(
            this@Setting,
            R.anim.bottom_up_lay
        )
        val parent = findViewById<ViewGroup>(R.id.parent_lay)
        parent.startAnimation(animationin1)
        parent.setVisibility(View.VISIBLE)

        llt_delete.setSafeOnClickListener{
            deleteAccount()
        }

        // A non-empty "hometextstr" extra triggers geocoding of homegettext, the session's home
        // address, not of the extra's own text; the result is then uploaded as the home location.
        if (hometextstr != null && hometextstr != "") {
            if (!isInternetAvailable) {
                commonMethods.showMessage(
                    this, dialog,
                    resources
                        .getString(R.string.no_internet_connection)
                )
            } else {
                fetchLocation(homegettext, "homeclick")
            }
        }
        // Same as the home case, but it geocodes workgettext and uploads it as the work location.
        if (worktextstr != null && worktextstr != "") {
            if (!isInternetAvailable) {
                commonMethods.showMessage(
                    this, dialog,
                    resources
                        .getString(R.string.no_internet_connection)
                )
            } else {
                fetchLocation(workgettext, "workclick")
            }
        }

        currencylayout.setSafeOnClickListener {
            if (isInternetAvailable) {
                // The row is disabled before the sheet opens, to block a second open from quick
                // taps; currency_list and the dismiss listener enable it again.
                currencylayout.setClickable(false)
                currency_list()
            }
        }
        languagelayout.setSafeOnClickListener {
            if (isInternetAvailable) {
                // Disabled for the same reason as the currency row; languagelist enables it again.
                languagelayout.setClickable(false)
                languagelist()
            }
        }

        // The profile loads only when the connectivity sample was true; otherwise the screen keeps
        // the session values set above.
        if (!isInternetAvailable) {
            commonMethods.showMessage(
                this, dialog,
                resources
                    .getString(R.string.no_internet_connection)
            )
        } else {
            getUserDetails()

        }


    }



    override fun onDestroy() {
        super.onDestroy()
        // Releases the HTTP client used by the geocode fallback once the activity is gone.
        ANDROID_HTTP_CLIENT.close()
    }

    override fun onBackPressed() {
        // callHandymainActivity starts the main screen and finishes this one before the default
        // back handling runs.
        callHandymainActivity()
        super.onBackPressed()
    }

    /**
     * Clears the cached past and upcoming service data and resets the page count, so the main
     * screen starts its lists from the beginning, then passes the business id on.
     */
    fun callHandymainActivity() {
        sessionManager.pastservices = ""
        sessionManager.upcomingService = ""
        CommonKeys.pageCount = 0
        val intent = Intent(this@Setting, GoferMainActivity::class.java)
        intent.putExtra(CommonKeys.TRIP_RESUME, false)
        intent.putExtra(CommonKeys.BUSINESSID, businuessId)
        startActivity(intent)
        finish()
    }

    fun clearApplicationData() {
        // On API 24 and above the whole app data directory is targeted; on older versions only the
        // cache directory is.
        deleteDir(if (Build.VERSION.SDK_INT >= 24) dataDir else cacheDir)
    }

    /**
     * Unlike the companion version, this one returns false for a null path or a path that is
     * neither a directory nor a file. Directory contents are still removed depth-first, and the
     * walk stops at the first failure.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (child in children) {
                val success = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
            return dir!!.delete()
        } else if (dir != null && dir.isFile) {
            return dir!!.delete()
        } else {
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! requires a language in the session; the label is refreshed on every resume, so a
        // change made elsewhere shows up when the user returns.
        Language = sessionManager.language!!
        language.text = Language
        val profileArray = sessionManager.profileDetail
        CommonMethods.DebuggableLogV(
            "ProfileArraydetail",
            "ProfileArraydetail$profileArray"
        )
        // The flag is cleared before the reload so a flag set elsewhere triggers exactly one
        // profile fetch.
        if (CommonKeys.callProfile) {
            CommonKeys.callProfile = false
            getUserDetails()
        }
    }

    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        try {
            // The progress dialog is hidden up front, with any exception caught, and several
            // branches hide it again.
            commonMethods.hideProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When the response is not marked online, no request code is examined; only a non-empty
        // data string is shown.
        if (jsonResp.isOnline) {
            val requestCode = jsonResp.requestCode
            // Request codes tie each response to its call. For 1021, a success with status "1"
            // reloads the profile.
            when (requestCode) {
                Enums.REQ_DELETE -> {
                    // A successful first step, with isChecked "0", advances to the confirmation
                    // dialog. A successful confirmed step opens the OTP screen.
                    if (jsonResp.isSuccess) {
                        commonMethods.hideProgressDialog()
                        if (isChecked == "0") {
                            isChecked = "1"
                            deleteAccount()
                        } else {
                            onSuccessDelete()
                        }
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                1021 -> {
                    if (jsonResp.isSuccess) {
                        commonMethods.hideProgressDialog()
                        val statusCode = jsonResp.statusCode
                        if (statusCode.matches(Regex("1"))) {
                            getUserDetails()
                        }
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                Enums.REQ_LOGOUT -> {
                    if (jsonResp.isSuccess) {
                        commonMethods.hideProgressDialog()
                        onSuccessLogout()
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                // Unlike the other branches, this one hides the progress dialog before checking
                // success.
                Enums.REQ_GET_USER_PROFILE -> {
                    commonMethods.hideProgressDialog()
                    if (jsonResp.isSuccess) {
                        onSuccessGetProf(jsonResp)
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                Enums.REQ_CURRENCYLIST -> {
                    if (jsonResp.isSuccess) {
                        commonMethods.hideProgressDialog()
                        onSuccessGetCurr(jsonResp)
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                Enums.REQ_UPDATE_LANG -> {
                    if (jsonResp.isSuccess) {
                        CommonMethods.DebuggableLogI("Settings", "Language")
                        commonMethods.hideProgressDialog()
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                Enums.REQ_UPDATE_CURR -> {
                    if (jsonResp.isSuccess) {

                        commonMethods.hideProgressDialog()
                        // The currency chosen in the sheet is stored only after the server accepts
                        // it.
                        sessionManager.currencyCode = currency
                        val wallet_amout =
                            commonMethods.getJsonValue(
                                jsonResp.strResponse,
                                "wallet_amount",
                                String::class.java
                            )
                        // wallet_amount arrives as text, is parsed as a float and truncated toward
                        // zero, so "12.75" becomes 12 and is stored as "12".
                        val roundedValue: Int =
                            java.lang.Float.parseFloat(wallet_amout as String).toInt()
                        val new_wallet_amount = Integer.toString(roundedValue)
                        println("ic_wallet amout : $new_wallet_amount")
                        sessionManager.walletAmount = new_wallet_amount
                    } else {
                        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                            commonMethods.hideProgressDialog()
                            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
                        }
                    }
                }
                else -> commonMethods.hideProgressDialog()
            }
        } else if (!TextUtils.isEmpty(data)) {
            commonMethods.showMessage(this, dialog, data)
        }
    }

    /**
     * The progress dialog is hidden and the message shown only when statusMsg is non-empty.
     */
    override fun onFailure(jsonResp: JsonResponse, data: String) {
        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
        }
    }

    /**
     * For status "1", the raw profile is cached in the session and rendered. For "2", the server
     * message is shown, and any other status does nothing. matches needs the whole string to
     * match, so "10" is not treated as "1".
     */
    fun onSuccessGetProf(jsonResp: JsonResponse) {
        val statusCode = jsonResp.statusCode
        when {
            statusCode.matches(Regex("1")) -> {
                sessionManager.profileDetail = jsonResp.strResponse
                loaddata(jsonResp.strResponse)
            }
            statusCode.matches(Regex("2")) ->
                commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
        }
    }

    /**
     * Language, currency, language code, currency symbol and the Apple client id are read before
     * clearAll and written back afterwards, so they survive sign-out. The push listener and Sinch
     * service stop before the session is cleared, and Firebase sign-out follows. The sign-in
     * screen then opens on a cleared task.
     */
    fun onSuccessLogout() {
        val language = sessionManager.language
        val currencyCode = sessionManager.currencyCode
        val languagecode = sessionManager.languageCode
        val currencySymbol = sessionManager.currencySymbol
        val APPLE_LOGIN_CLIENT_ID = sessionManager.appleLoginClientId


        val addFirebaseDatabase = AddFirebaseDatabase()
        addFirebaseDatabase.removeFirebasePushListener(this)
        CommonMethods.stopSinchService(this@Setting)
        sessionManager.clearToken()
        sessionManager.clearAll()
        sessionManager.clearPaymentType()
        CommonKeys.isFirstSetpaymentMethod = false
        Firebase.auth.signOut()

        sessionManager.language = language
        sessionManager.currencyCode = currencyCode
        sessionManager.languageCode = languagecode
        sessionManager.appleLoginClientId = APPLE_LOGIN_CLIENT_ID
        sessionManager.currencySymbol = currencySymbol
        val intent1 = Intent(applicationContext, SigninSignupActivityCommon::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent1)
        finish()
    }

    /**
     * Opens the OTP verification screen with a fade animation; this activity is not finished here.
     */
    fun onSuccessDelete() {
        val intent = Intent(applicationContext, DeleteOtpVerification::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val options = ActivityOptions
            .makeCustomAnimation(this, R.anim.cb_fade_in, R.anim.cb_face_out)
        startActivity(intent, options.toBundle())
    }

    /**
     * The same JSON is parsed twice: Gson fills userProfileModel, and JSONObject reads the fields
     * shown on screen. getString throws JSONException on a missing key, which is caught and
     * logged, so fields after the missing one keep their previous values.
     */
    fun loaddata(profiledetails: String) {
        userProfileModel = gson.fromJson<UserProfileModel>(
            profiledetails,
            UserProfileModel::class.java
        )
        try {
            val jsonObj = JSONObject(profiledetails)
            val firstname: String
            val last_name: String
            val mobile_number: String
            val email_id: String
            val profile_image: String
            val country_code: String
            val home: String
            val work: String
            firstname = jsonObj.getString("first_name")
            last_name = jsonObj.getString("last_name")
            mobile_number = jsonObj.getString("mobile_number")
            email_id = jsonObj.getString("email_id")
            profile_image = jsonObj.getString("profile_image")
            country_code = jsonObj.getString("country_code")
            home = jsonObj.getString("home")
            work = jsonObj.getString("work")
            homegettext = home
            workgettext = work
            // An empty "home" hides its label; a non-empty one shows it and sets the
            // personalLocUpdated flag.
            if (home == "") {
                textadress.visibility = View.GONE
            } else {
                textadress.visibility = View.VISIBLE
                CommonKeys.personalLocUpdated = true
            }
            if (work == "") {
                worktext.visibility = View.GONE
            } else {
                worktext.visibility = View.VISIBLE
            }
            textadress.text = home
            worktext.text = work
            // Expects a two-letter region code, for example "IN", rather than a dialling prefix.
            ccp.setCountryForNameCode(country_code)
            ccp.setCcpClickable(false)
            tvPhone.text = mobile_number
            tvEmail.text = email_id
            nametext.text = "$firstname $last_name"
            Picasso.get().load(profile_image).into(this.profile_image)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun logout() {
        commonMethods.showProgressDialog(this)

        // Sends the access token and the session user type; the !! operators throw if either is
        // missing.
        val userAccessToken = sessionManager.accessToken!!
        val type = sessionManager.type!!
        val LogouttypeModelCall = apiService.logOutApi(userAccessToken, type)

        LogouttypeModelCall.enqueue(
            RequestCallback(
                Enums.REQ_LOGOUT,
                this
            )
        )

    }

    fun getUserDetails() {
        commonMethods.showProgressDialog(this)
        val userAccessToken = sessionManager.accessToken!!
        // The session currency code is sent with the token; the response arrives as
        // REQ_GET_USER_PROFILE.
        val userCurrencyCode = sessionManager.currencyCode!!
        apiService.getUserProfile(userAccessToken, userCurrencyCode)
            .enqueue(
                RequestCallback(
                    Enums.REQ_GET_USER_PROFILE,
                    this
                )
            )
    }

    /**
     * Address handed from fetchLocation to its background task; the Google fallback replaces it
     * with the URL-encoded form.
     */
    lateinit var getAddress: String

    /**
     * Geocodes an address off the main thread and uploads it as home or work, depending on type.
     * The platform Geocoder is tried first with up to 5 results, and the first result is used. An
     * empty result list makes list[0] throw, which is swallowed, so locations stays null and the
     * Google fallback runs. A null list returns null at once and skips the fallback.
     */
    fun fetchLocation(addresss: String, type: String) {
        getAddress = addresss
        val geocodeTask = object : AsyncTask<Void, Void, String>() {
            internal var locations: String? = null

            override fun doInBackground(vararg params: Void): String? {
                if (Geocoder.isPresent()) {
                    try {
                        val geocoder = Geocoder(applicationContext, Locale.getDefault())
                        val list = geocoder.getFromLocationName(getAddress, 5) ?: return null
                        val address = list[0]

                        //Getting Country name of address
                        countrys = list[0].countryName

                        address.getLatitude()
                        address.getLongitude()
                        lat = address.latitude.toString()
                        log = address.longitude.toString()
                        locations = "$lat,$log"
                    } catch (ignored: Exception) {
                    }

                }
                // The fallback runs only when the Geocoder path produced no coordinates.
                return locations ?: fetchLocationUsingGoogleMap()
            }

            private fun fetchLocationUsingGoogleMap(): String? {
                var fetchLocation: String? = null
                // The address is URL-encoded for the query string. The field itself is overwritten,
                // so the encoded form is what remains in getAddress afterwards.
                getAddress = URLEncoder.encode(getAddress, "UTF-8")
                // The base URL comes from a string resource and the key from the session; the
                // request asks the Google Geocoding JSON endpoint for the encoded address.
                val requestApi =
                    getString(R.string.googleApiBaseUrl) + "geocode/json?address=" + getAddress + "&sensor=false&key=" + sessionManager
                        .googleMapKey


                try {
                    val jsonObj = JSONObject(
                        ANDROID_HTTP_CLIENT.execute(
                            HttpGet(requestApi),
                            BasicResponseHandler()
                        )
                    )
                    // Only the first result is used; its geometry.location gives lat and lng, kept
                    // as strings. This local lat shadows the field of the same name.
                    val lng = (jsonObj.get("results") as JSONArray).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getString("lng")
                    val lat = (jsonObj.get("results") as JSONArray)
                        .getJSONObject(0).getJSONObject("geometry")
                        .getJSONObject("location").getString("lat")

                    val countyLength = (jsonObj.get("results") as JSONArray)
                        .getJSONObject(0).getJSONArray("address_components").length()

                    // Scans the first result's address components; each whose first type is
                    // "country" sets countrys, so the last such component wins.
                    for (j in 0 until countyLength) {
                        if ((jsonObj.get("results") as JSONArray).getJSONObject(0)
                                .getJSONArray("address_components")
                                .getJSONObject(j).getJSONArray("types")
                                .getString(0) == "country"
                        ) {
                            countrys = (jsonObj.get("results") as JSONArray)
                                .getJSONObject(0).getJSONArray("address_components")
                                .getJSONObject(j).getString("long_name")
                        }
                    }
                    fetchLocation = "$lat,$lng"

                    return fetchLocation
                } catch (e: Exception) {
                    // Any failure, such as a network error, a missing key or an empty results
                    // array, is logged, and null is returned.
                    e.printStackTrace()
                }

                return fetchLocation
            }

            // Runs on the main thread. A result such as "12.97,77.59" splits into 12.97 and 77.59.
            // A null result does nothing, so no upload happens.
            override fun onPostExecute(strLoc: String?) {
                if (strLoc != null) {

                    var latLogArray = strLoc.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    var parsedLat: Double = java.lang.Double.parseDouble(latLogArray[0])
                    var parsedLng: Double = java.lang.Double.parseDouble(latLogArray[1])
                    var data = LatLng(parsedLat, parsedLng);

                    // The uploaded address is homegettext, the address as typed, paired with the
                    // geocoded coordinates.
                    if ("homeclick" == type) {
                        locationHashMap = HashMap()
                        locationHashMap.put(CommonKeys.API_KEY_LATITUDE, data.latitude.toString())
                        locationHashMap.put(CommonKeys.API_KEY_LONGITUDE, data.longitude.toString())
                        locationHashMap.put(CommonKeys.API_KEY_HOME, homegettext)
                        locationHashMap.put(CommonKeys.API_KEY_TOKEN, "" + sessionManager.accessToken)
                        updateRiderLoc()
                    }
                    // Only one branch can match a given type; the work branch uses the work key
                    // and workgettext.
                    if ("workclick" == type) {
                        locationHashMap = HashMap()
                        locationHashMap.put(CommonKeys.API_KEY_LATITUDE, data.latitude.toString())
                        locationHashMap.put(CommonKeys.API_KEY_LONGITUDE, data.longitude.toString())
                        locationHashMap.put(CommonKeys.API_KEY_WORK, workgettext)
                        locationHashMap.put(CommonKeys.API_KEY_TOKEN, "" + sessionManager.accessToken)
                        updateRiderLoc()
                    }
                }


            }
        }
        geocodeTask.execute()
    }


    /**
     * Builds the language sheet from SplashActivity.dynamicLanguageModel.language. The row is made
     * clickable again as soon as the sheet shows.
     */
    fun languagelist() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.language_bottomsheet_common, null)

        val title = view.findViewById<TextView>(R.id.header)
        title.text = resources.getString(R.string.select_language)
        languageView = view.findViewById(R.id.rv_language)
        languageAdapter = LanguageAdapter(
            this,
            SplashActivity.dynamicLanguageModel.language, this
        )
        languageView.layoutManager =
            LinearLayoutManager(applicationContext!!, RecyclerView.VERTICAL, false)
        languageView.adapter = languageAdapter
        botton_dialog1 = BottomSheetDialog(this, R.style.MaterialDialogSheet)
        botton_dialog1?.setContentView(view)
        botton_dialog1?.show()
        languagelayout.setClickable(true)
        botton_dialog1?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        botton_dialog1?.setOnDismissListener(DialogInterface.OnDismissListener {
            // When a language was picked, the choice is sent to the server, the locale is applied,
            // and the app restarts at SplashActivity on a cleared task, so every screen reloads
            // its text.
            if (langclick!!) {
                langclick = false
                val langcode = sessionManager.languageCode
                val language = sessionManager.language
                this.language.text = language
                updateLanguage()
                setLocale(langcode!!)
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            languagelayout.setClickable(true)


        })

    }

    /**
     * Replaces the locale in this context's resource configuration and sets the layout direction
     * from it, so a right-to-left language such as "ar" also mirrors layouts.
     */
    fun setLocale(lang: String) {
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        conf.setLayoutDirection(myLocale)
        res.updateConfiguration(conf, dm)
    }

    /**
     * Reuses the language sheet layout with a currency title. Connectivity is sampled again before
     * the list is requested. The sheet is shown even when offline, in which case the list keeps
     * its earlier contents.
     */
    fun currency_list() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.language_bottomsheet_common, null)
        val title = view.findViewById<TextView>(R.id.header)
        title.text = resources.getString(R.string.selectcurrency)
        recyclerView1 = view.findViewById(R.id.rv_language)
        currencyListAdapter = CurrencyListAdapter(this, currencyList, this)
        recyclerView1.layoutManager =
            LinearLayoutManager(applicationContext!!, RecyclerView.VERTICAL, false)
        recyclerView1.adapter = currencyListAdapter
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (isInternetAvailable) {
            currencyList()
        } else {
            commonMethods.showMessage(
                this, dialog, resources.getString(
                    R.string.no_internet_connection
                )
            )
        }

        botton_dialog1 = BottomSheetDialog(this, R.style.MaterialDialogSheet)
        botton_dialog1?.setContentView(view)
        botton_dialog1?.show()
        currencylayout.setClickable(true)
        botton_dialog1?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        botton_dialog1?.setOnDismissListener(DialogInterface.OnDismissListener {
            // When a currency was picked, the session's currency code and symbol are shown at
            // once, the currencyUpdated flag is set, and updateCurrency sends the change.
            if (currencyclick!!) {
                currencyclick = false
                currencyclick = false
                currency = sessionManager.currencyCode!!
                System.out.print("currency" + currency)
                currency_code.text = sessionManager.currencySymbol + " " + currency
                CommonKeys.currencyUpdated = true
                updateCurrency()
            }
            currencylayout.setClickable(true)


        })

    }




    /**
     * The reply arrives as REQ_CURRENCYLIST and is handled by onSuccessGetCurr.
     */
    fun currencyList() {
        commonMethods.showProgressDialog(this)
        val currencyAccessToken = sessionManager.accessToken!!
        val currencyModelCall = apiService.currencyList(currencyAccessToken)
        currencyModelCall.enqueue(
            RequestCallback(
                Enums.REQ_CURRENCYLIST,
                this
            )
        )
    }

    /**
     * Relies on currencyListAdapter, which currency_list assigns before requesting the list.
     * Clearing and refilling the shared list keeps the adapter pointed at the same instance.
     */
    fun onSuccessGetCurr(jsonResp: JsonResponse) {
        val currencyModel =
            gson.fromJson(jsonResp.strResponse, CurrencyModelList::class.java)
        val currencyList = currencyModel.currencyList

        this.currencyList.clear()
        this.currencyList.addAll(currencyList)
        currencyListAdapter.notifyDataChanged()

    }


    /**
     * The label is updated before the request goes out; the REQ_UPDATE_CURR branch stores the code
     * and the new wallet amount on success.
     */
    fun updateCurrency() {
        commonMethods.showProgressDialog(this)

        this.currency = sessionManager.currencyCode!!
        this.currency_code.text = sessionManager.currencySymbol + " " + this.currency
        val userAccessToken = sessionManager.accessToken!!
        val updateCurrencyModelCall = apiService.updateCurrency(userAccessToken, currency)

        updateCurrencyModelCall.enqueue(
            RequestCallback(
                Enums.REQ_UPDATE_CURR,
                this
            )
        )

    }

    /**
     * locationHashMap must already be built, as onPostExecute does; the reply comes back under
     * request code 1021.
     */
    fun updateRiderLoc() {
        commonMethods.showProgressDialog(this)
        apiService.uploadUserLocation(locationHashMap).enqueue(RequestCallback(1021, this))
    }

    /**
     * Reads the language and code chosen in the sheet from the session and sends the code. No
     * progress dialog is shown here, though the REQ_UPDATE_LANG branch hides one.
     */
    fun updateLanguage() {
        Language = sessionManager.language!!
        LanguageCode = sessionManager.languageCode!!
        language.text = Language
        val userAccessToken = sessionManager.accessToken!!
        val updatelanguageModelCall =
            apiService.updateLanguage(userAccessToken, LanguageCode)
        updatelanguageModelCall.enqueue(
            RequestCallback(
                Enums.REQ_UPDATE_LANG,
                this
            )
        )
    }


}
