/*
 * Runs the app's launch sequence: it resets booking and delivery session values, downloads
 * translated strings, checks the app version, then opens either the sign-in screen or the main
 * screen. Control passes through server callbacks. onCreate sends the language request,
 * onSuccessResponse applies the strings and only then sends the version request, and each success
 * handler sets its own completion flag. moveToNextScreen navigates only when both flags are true,
 * and a required-update dialog can stop the flow before that. The last responses are kept in
 * companion fields that live beyond this activity.
 */
package com.dorvatix.goferhandy.common.views

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.CheckVersionModel
import com.dorvatix.goferhandy.common.datamodels.DynamicLanguageModel
import com.dorvatix.goferhandy.common.datamodels.Language
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.Reword
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@Suppress("DEPRECATION")
class SplashActivity : CommonActivity(), SiginCommonInterface {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    private lateinit var commonViewModel: CommonViewModel
    @Inject
    lateinit var gson: Gson
    /**
     * Shared message dialog for offline, status and failure messages; it is rebuilt in onResume.
     */
    lateinit var dialog: androidx.appcompat.app.AlertDialog
    private lateinit var scaleDown: Animation
    private var flage = false
    /**
     * Set by the version step, either directly or from the skip button of the update dialog;
     * moveToNextScreen needs it and isDynContCompleted both true.
     */
    private var isCheckVersionCompleted = false
    private var isDynContCompleted = false
    /**
     * Access token read once in onCreate; null or empty means no signed-in user and routes to the
     * sign-in screen.
     */
    private var userId: String? = null
    /**
     * Both default values are only passed as extras to the sign-in screen.
     */
    private var defaultLanguage: String = ""
    private var defaultCurrencyCode: String = ""

    companion object{
        private val SPLASH_TIME_OUT = 2000
        /**
         * Static, so it outlives this activity; it is assigned from each check-version response
         * before onSuccessCheckVersion runs.
         */
        var checkVersionModel: CheckVersionModel?=null
        /**
         * Lateinit static; reading it before the first language response arrives throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var dynamicLanguageModel: DynamicLanguageModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Injection must come before the next line, because commonMethods and sessionManager are
        // lateinit and would throw if read first.
        AppController.getAppComponent().inject(this)
        dialog = commonMethods.getAlertDialog(this)
        // These resets run on every launch, so a new session always starts as an immediate booking
        // with no stored time or date.
        sessionManager.type = CommonKeys.USERTYPE
        sessionManager.deviceType = CommonKeys.deviceTypeAndroid
        sessionManager.updateLocation = 0
        Constants.changedPickupLatlng = null
        sessionManager.bookingTime = ""
        sessionManager.bookingValue = ""
        sessionManager.bookingDate = ""
        sessionManager.bookingMethod = "book_now"
        CommonKeys.isDeliveryFirst = true
        // This sets the session type to "user", which replaces the USERTYPE value set a few lines
        // above, so both request builders send "user".
        clearDeliveryAllSessions()
        // Must run before callForceUpdateAPI, which sends its request through commonViewModel.
        initViewModel()

      var  systemLocale: Locale? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = resources.configuration.locales[0]
        } else {
            systemLocale = resources.configuration.locale
        }
        userId = sessionManager.accessToken
        scaleDown = AnimationUtils.loadAnimation(this, R.anim.ub__fade_out_scale_down)
        callForceUpdateAPI()
    }

    private fun initViewModel() {
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        commonViewModel.initAppController(this, this)
        commonViewModel.setCommonInterface(this)
    }

    private fun callForceUpdateAPI() {
        // When offline, only a message is shown and no request is sent, so neither flag is set and
        // the splash screen stays open.
        if (!commonMethods.isOnline(applicationContext)) {
            commonMethods.showMessage(this, dialog, getString(R.string.no_internet_connection))
        } else {
            commonViewModel.apiRequest(Enums.REG_GET_DYNAMIC_LANGUAGE, getDynamicLangParams(), this)
        }
    }

    /**
     * Builds the first request of the chain; user_type!! throws if the session type is null.
     */
    private fun getDynamicLangParams(): HashMap<String, String> {
        var jsonParams: HashMap<String, String> = HashMap<String, String>()
        jsonParams.put("user_type", sessionManager.type!!)
        jsonParams.put("language", sessionManager.languageCode.toString())
        return jsonParams
    }

    /**
     * Called only after a successful language response; each !! throws NullPointerException if
     * that session value is null.
     */
    private fun getCheckVersionParams(): HashMap<String, String> {
        var jsonParams: HashMap<String, String> = HashMap<String, String>()
        jsonParams.put("token", sessionManager.accessToken!!)
        jsonParams.put("user_type", sessionManager.type!!)
        jsonParams.put("device_id", sessionManager.deviceId!!)
        jsonParams.put("version", CommonMethods.getAppVersionNameFromGradle())
        jsonParams.put("device_type", CommonKeys.deviceTypeAndroid)
        jsonParams.put("language", sessionManager.languageCode!!)
        return jsonParams
    }

    override fun onResume() {
        super.onResume()
        dialog = commonMethods.getAlertDialog(this)
    }

    @SuppressLint("NewApi")
    private fun setLocale() {
        // A stored language applies its code as the JVM default locale and the resource
        // configuration; with none stored it falls back to English/"en" without changing the
        // configuration.
        if (sessionManager.language != "") {
            val lang = sessionManager.languageCode
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)
        } else {
            sessionManager.language = "English"
            sessionManager.languageCode = "en"
        }
    }

    private fun onSuccessDynamicLanguage(dynamicLanguageModel: DynamicLanguageModel) {
        // On first launch no language is stored, so the server's default name and code are adopted
        // before any lookup below.
        if(sessionManager.language ==""){
            sessionManager.language = dynamicLanguageModel.defaultLanguage
            sessionManager.languageCode = dynamicLanguageModel.defaultLanguageCode
        }

        val languageData = dynamicLanguageModel.language
        // The match is by display name; if no entry matches, the previously stored layoutDirection
        // stays.
        for( language in languageData){
            if(language.lang == sessionManager.language){
                sessionManager.layoutDirection = language.isRtl
                break
            }
        }

        // Every map is registered under the same session locale, and updateLanguages adds a
        // "layout_direction" entry so it can be read like any other string.
        Restring.putStrings(Locale(sessionManager.languageCode), dynamicLanguageModel.taxi)
        Restring.putStrings(Locale(sessionManager.languageCode), dynamicLanguageModel.monthAndTime)
        Restring.putStrings(Locale(sessionManager.languageCode), dynamicLanguageModel.common)
        Restring.putStrings(Locale(sessionManager.languageCode), updateLanguages())
        // Reword then rewrites the text of views that are already inflated, because they were
        // created before these strings existed.
        Restring.setLocale(Locale(sessionManager.languageCode!!))
        setLocale()
        val rootView =
            this.window.decorView.findViewById<View>(android.R.id.content)
        Reword.reword(rootView)

        defaultLanguage = dynamicLanguageModel.defaultLanguage.toString()
        isDynContCompleted = true
        // The version request is only sent after this method returns, so this call navigates only
        // if the version flag is already true.
        moveToNextScreen()
    }

    private fun updateLanguages(): java.util.HashMap<String,String>{
        val jsonParams = java.util.HashMap<String,String>()
        // Throws NullPointerException if no layout direction has been stored.
        jsonParams.put("layout_direction",sessionManager.layoutDirection!!)
        return jsonParams
    }

    fun onSuccessCheckVersion(checkVersionModel: CheckVersionModel) {
        try {
            sessionManager.isReferralOptionEnabled = checkVersionModel.enableReferral
                sessionManager.appleLoginClientId = checkVersionModel.clientId
            CommonKeys.isSingleService = checkVersionModel.single_service
            defaultCurrencyCode = checkVersionModel.defaultCurrenyCode.toString()
            // Server currency defaults fill the session only when no currency has been chosen yet,
            // so a user's choice is kept.
            if(sessionManager.currencyCode  == ""){
                sessionManager.currencyCode = checkVersionModel.defaultCurrenyCode
                sessionManager.currencySymbol = checkVersionModel.defaultCurrenySymbol
            }

            // A null value throws here and is caught below, leaving isCheckVersionCompleted false
            // so the app never moves on.
            val forceUpdate = checkVersionModel.forceUpdate!!
            // Only the two update constants open the dialog; any other value completes the version
            // step immediately.
            if (forceUpdate == Constants.SKIP_UPDATE || forceUpdate == Constants.FORCE_UPDATE) {
                showSettingsAlert(forceUpdate)
            }else{
                isCheckVersionCompleted = true
                moveToNextScreen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    @SuppressLint("UseRequireInsteadOfGet")
     fun showSettingsAlert(forceUpdateType: String) {
        try {
            // Skips showing a dialog on an activity that is already finishing.
            if (!isFinishing) {
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.custom_dialog_common, null)
                val dialogBuilder =
                    androidx.appcompat.app.AlertDialog.Builder(this, R.style.customDialog)
                // Not cancelable, so the back key cannot close it; a button must be pressed.
                dialogBuilder.setCancelable(false)
                dialogBuilder.setView(dialogView)
                val textMessage = dialogView.findViewById<TextView>(R.id.tv_custom_message)
                val textTitle = dialogView.findViewById<TextView>(R.id.tv_custom__title)
                val btnOk = dialogView.findViewById<Button>(R.id.button_ok)
                val btnCancel = dialogView.findViewById<Button>(R.id.button_cancel)
                btnCancel.text = getString(R.string.skip)
                btnOk.text = getString(R.string.visit_play_store)
                // A skippable update keeps the skip button, while a forced update hides it,
                // leaving only the store button.
                if (forceUpdateType == Constants.SKIP_UPDATE) {
                    textTitle.text = getString(R.string.new_version_available)
                    textMessage.text = getString(R.string.update_our_app)
                } else {
                    btnCancel.visibility = View.GONE
                    textTitle.text = getString(R.string.new_version_available)
                    textMessage.text = getString(R.string.update_description)
                }

                val buttons = dialogView.findViewById<LinearLayout>(R.id.common_buttons)
                buttons.visibility = View.VISIBLE
                // This local dialog shadows the message dialog field for the rest of this block.
                val dialog = dialogBuilder.create()
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Opening the store finishes the activity without setting the version flag, so no
                // next screen is opened.
                btnOk.setSafeOnClickListener {
                    dialog.dismiss()
                    CommonMethods.openPlayStore(this@SplashActivity)
                    finish()
                }
                // Skipping counts as a completed version check and tries to navigate.
                btnCancel.setSafeOnClickListener {
                    dialog.dismiss()
                    isCheckVersionCompleted = true
                    moveToNextScreen()
                }
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    fun moveToNextScreen() {
        if (isCheckVersionCompleted && isDynContCompleted) {
            if (userId == null || "" == userId) {
                val i = Intent(applicationContext, SigninSignupActivityCommon::class.java)
                i.putExtra("default_currency_code",defaultCurrencyCode)
                i.putExtra("default_language",defaultLanguage)
                // If building or starting with the fade animation throws, the same intent is
                // started without it.
                try {
                    startActivity(i,
                        ActivityOptions.makeCustomAnimation(applicationContext, R.anim.cb_fade_in, R.anim.cb_face_out)
                            .toBundle()
                    )
                } catch (e: Exception) {
                    startActivity(i)

                }
                finish()
            } else {
                val intent = Intent(this, GoferMainActivity::class.java)
                intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
                // Safe to unwrap here, since the version flag is set only after checkVersionModel
                // has been assigned from a response.
                intent.putExtra("bussiness_type", checkVersionModel!!.business_id)
                val bundle = Bundle()
                bundle.putSerializable("PickupDrop", null)
                startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(this, R.anim.cb_fade_in, R.anim.cb_face_out)
                        .toBundle()
                )
                finish()
            }
        }
    }


    /**
     * Returns a one-entry map whose "language" key holds the display names in list order; an empty
     * list gives an empty array.
     */
    fun getStringLang(language: ArrayList<Language>): Map<String, Array<CharSequence>> {
        val result = HashMap<String, Array<CharSequence>>()
        var languageNames: MutableList<CharSequence> = ArrayList()
        for (i in 0 until language.size) {
            languageNames.add(language.get(i).lang)
        }
        result.put("language", languageNames.toTypedArray())
        return result
    }

    /**
     * Same shape as getStringLang, but it collects each entry's key under "languageCode".
     */
    fun getStringLangCode(language: ArrayList<Language>): Map<String, Array<CharSequence>> {
        val result = HashMap<String, Array<CharSequence>>()
        var languageCodes: MutableList<CharSequence> = ArrayList()
        for (i in 0 until language.size) {
            languageCodes.add(language.get(i).key)
        }
        result.put("languageCode", languageCodes.toTypedArray())
        return result
    }



    /**
     * Responses are told apart by commonViewModel.getResponseCode(), not by the requestCode
     * argument. Each response comes in a LiveData of its own, so it is handled once.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
       // Observing with this activity as owner stops delivery once the activity is destroyed.
       jsonResponse.observe(this,Observer<Any>{
            try {
                // A failure to hide the progress dialog is only logged, so handling the response
                // still goes on.
                commonMethods.hideProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (commonViewModel.getResponseCode() == Enums.REG_GET_CHECK_VERSION) {
                checkVersionModel = jsonResponse.value as CheckVersionModel
                // Status "1" means success; otherwise a message appears only if one was sent, and
                // with an empty message the splash stays silently.
                if (checkVersionModel?.statusCode == "1") {
                    onSuccessCheckVersion(checkVersionModel!!)
                } else if (!TextUtils.isEmpty(checkVersionModel?.statusMessage)) {
                    commonMethods.showMessage(
                        this,
                        dialog, checkVersionModel?.statusMessage!!
                    )
                }

            } else if (commonViewModel.getResponseCode() == Enums.REG_GET_DYNAMIC_LANGUAGE) {
                 // Stored in the companion field, so the language data stays reachable after this
                 // activity finishes.
                 dynamicLanguageModel = jsonResponse.value as DynamicLanguageModel
                if(dynamicLanguageModel.statusCode.equals("1")){
                    // Requests run one after another. Check version is only sent after the
                    // language data has been applied, so the version dialog and later screens use
                    // the downloaded strings.
                    onSuccessDynamicLanguage(dynamicLanguageModel)
                    commonViewModel.apiRequest(Enums.REG_GET_CHECK_VERSION, getCheckVersionParams(), this)
                }else{
                    // A failed language response never sends the version request, so the app
                    // cannot move past the splash.
                    if (!TextUtils.isEmpty(dynamicLanguageModel.statusMessage)) {
                        commonMethods.showMessage(
                            this,
                            dialog, dynamicLanguageModel.statusMessage
                        )
                    }
                }


                }


        })

    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        // An empty error string neither hides the progress dialog nor shows a message.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this, dialog, errorResponse)
        }

    }
    /**
     * Clears the stored delivery schedule and menu selection, and marks the session as first use.
     */
    fun clearDeliveryAllSessions(){
        sessionManager!!.setDeliveredTime("")
        sessionManager!!.setHomeScheduledDay("")
        sessionManager!!.setType("user")
        sessionManager!!.setOrderType(0)
        sessionManager!!.setScheduledDay("")
        sessionManager!!.setScheduleMin("")
        sessionManager!!.setScheduleDate("")
        sessionManager!!.setAddedTime("")
        sessionManager!!.setIsFirst(true)
        sessionManager!!.setClickedMenu(0)
    }
}
