/*
 * Lets a user sign in with a country-coded mobile number and a password. Two text watchers and the
 * terms radio button keep the sign-in button enabled only while both fields pass CommonViewModel
 * validation and the terms are checked. Pressing the button checks connectivity, builds a
 * parameter map from the fields and the session, and sends a REQ_LOGIN request through
 * CommonViewModel, which reports back through onSuccessResponse or onFailureResponse as the
 * SiginCommonInterface. A status code of "1" stores the user id and token in the session and opens
 * the main screen, while any other code shows the server's message. The sign-up and
 * forgot-password links start FacebookAccountKitActivity, and onActivityResult sends the phone
 * details it returns to the register or reset-password screen, chosen by request code.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.miningtaxi.user.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.SigninResult
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

/**
 * Login activity.
 *
 * The user enters a mobile number with its country code and a password, which are validated
 * through the API; on success the user id and access token are stored in the session.
 */

class LoginActivityCommon : CommonActivity(), SiginCommonInterface {

    @BindView(R.id.edt_pwd)
    lateinit var password_edit: EditText

    @BindView(R.id.cb_terms)
    lateinit var cbTerms: RadioButton

    @BindView(R.id.sigin_button)
    lateinit var sigin_button: Button

    @BindView(R.id.tv_agreement)
    lateinit var signinterms: TextView

    @BindView(R.id.ccp)
    lateinit var ccp: CountryCodePicker

    @BindView(R.id.edt_phone)
    lateinit var phone: EditText

    @BindView(R.id.iv_back_arrow)
    lateinit var backArrow: ImageView

    /**
     * Only used in onCreate, to set up the app controller and build the terms text shown in
     * signinterms.
     */
    var registerCommonViewModel: RegisterCommonViewModel? = null
    /**
     * Holds the result of the last connectivity check made in signIn.
     */
    protected var isInternetAvailable: Boolean = false
    private var termsBool: Boolean = false
    /**
     * Shared by every showMessage call in this activity. It is first assigned in onResume and
     * replaced in onActivityResult and when a login reply has a failing status.
     */
    lateinit var dialog: AlertDialog

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var gson: Gson

    /**
     * Handles validation, the login request and clearing social credentials. It is created in
     * initViews, so it must exist before either text watcher or the terms button can fire.
     */
    private lateinit var commonViewModel: CommonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sslogin_common)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        val textView: TextView = findViewById(R.id.tv_title)
        textView.text = getString(R.string.sign_in)
        registerCommonViewModel = ViewModelProvider(this).get(RegisterCommonViewModel::class.java)
        this.registerCommonViewModel?.initAppController()
        this.registerCommonViewModel?.customTextView(signinterms, this, this)
        // Sets the underline flag on top of the view's existing paint flags instead of replacing
        // them.
        findViewById<TextView>(R.id.tv_dont_have_an_account).paintFlags = findViewById<TextView>(R.id.tv_dont_have_an_account).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        initViews()
    }


    override fun onResume() {
        super.onResume()
        // A fresh dialog is built on every resume, so the lateinit field is set before any button
        // handler can show a message.
        dialog = commonMethods.getAlertDialog(this)

    }

    /**
     * View should be initialized and click listener.
     */
    private fun initViews() {

        // Lets the picker preselect a country code on its own rather than starting from a fixed
        // default.
        ccp.setAutoDetectedCountry(true)
        val typedValue = TypedValue()
        // Resolves the theme's txtPrimary attribute into a colour value, so the selected-country
        // label follows the current theme.
        theme.resolveAttribute(R.attr.txtPrimary, typedValue, true)
        ccp.textView_selectedCountry.setTextColor(typedValue.data)
        // Both Persian ("fa") and Arabic ("ar") locales switch the picker's country names to
        // Arabic. Every other language keeps the picker's default.
        if (Locale.getDefault().language == "fa" || Locale.getDefault().language == "ar") {
            ccp.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        }
        // Sign-in stays disabled until a watcher or the terms button finds both fields valid and
        // the terms checked.
        sigin_button.setEnabled(false)
        password_edit.addTextChangedListener(NameTextWatcher(password_edit))
        phone.addTextChangedListener(NameTextWatcher(phone))
        commonMethods.imageChangeforLocality(this@LoginActivityCommon, backArrow)
        // The application asks the Android system for hide the keyboard
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(phone.windowToken, 0)
        inputManager.hideSoftInputFromWindow(password_edit.windowToken, 0)
        // Set up after the watchers are attached but before any typing can happen, because the
        // watchers call commonViewModel on each keystroke.
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        commonViewModel.initAppController(this@LoginActivityCommon, this)
        commonViewModel.setCommonInterface(this)
    }


    /**
     * NameTextWatch for edit text.
     */
    private inner class NameTextWatcher constructor(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Called on every edit of either field, so the button state always reflects all three
         * conditions. For example, with the terms unchecked, a valid phone and a valid password
         * still leave the button disabled and on the secondary background.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (commonViewModel.validatePassword("validate", password_edit)
                    && commonViewModel.validateMobile("validate", phone)
                    && cbTerms.isChecked) {
                sigin_button.isEnabled = true
                sigin_button.setBackgroundResource(R.drawable.bg_curved_primary)
            } else {
                sigin_button.isEnabled = false
                sigin_button.setBackgroundResource(R.drawable.bg_curved_secondary)
            }

        }

        /**
         * Re-checks the edited field
         */
        override fun afterTextChanged(s: Editable) {
            // Only the field this watcher was built for is re-checked in "check" mode. The other
            // field is left as it is.
            when (view.id) {
                R.id.edt_pwd ->
                    commonViewModel.validatePassword("check", password_edit)
                R.id.edt_phone ->
                    commonViewModel.validateMobile("check", phone)
            }
        }

    }


    /*
 * This method is triggered on click action.
 */
    @OnClick(R.id.tv_dont_have_an_account)
    fun dontHaveAnAccount() {

        // The device id must be non-null, non-empty, and not the literal text "null" before
        // sign-up can start.
        if (sessionManager.deviceId != null && sessionManager.deviceId != "" && !sessionManager.deviceId.isNullOrEmpty() && sessionManager.deviceId != "null") {

            openFacebookAccountKitActivity();
        } else {

            // The property commonMethods.fireBaseToken is read, then the same device-id test runs
            // again. If it still fails, the device_id message is shown and no activity opens.
            commonMethods.fireBaseToken
            if (sessionManager.deviceId != null && sessionManager.deviceId != "" && !sessionManager.deviceId
                            .isNullOrEmpty() && sessionManager.deviceId != "null") {

                openFacebookAccountKitActivity();

            } else {

                commonMethods.showMessage(this@LoginActivityCommon, dialog, getString(R.string.device_id))
            }
        }

    }

    /**
     * This method is triggered on click action.
     */
    @OnClick(R.id.forgot_password)
    fun forgetPassword(){

        // The second argument, 1, is passed as is. The phone details come back through
        // onActivityResult.
        FacebookAccountKitActivity.openFacebookAccountKitActivity(this,1)

    }

    /**
     * Open facebook AccountKit Activity
     */
    private fun openFacebookAccountKitActivity(){

        val intent = Intent(this@LoginActivityCommon, FacebookAccountKitActivity::class.java)
        // A usableType of 0 goes with the register request code, so the result reaches the
        // register branch of onActivityResult.
        intent.putExtra("usableType", 0)
        startActivityForResult(intent, CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rebuilt here because onActivityResult runs before onResume when this activity returns to
        // the foreground.
        dialog = commonMethods.getAlertDialog(this@LoginActivityCommon)

        if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT) {
            if (resultCode == Activity.RESULT_OK) {
                // Each extra is forced non-null, so a RESULT_OK reply missing any of the three
                // phone extras throws here.
                val phone: String = data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY)!!
                val countryCode: String = data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY)!!
                val countyNameCode: String = data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY)!!
                openPasswordResetActivity(phone, countryCode, countyNameCode)

            }

        } else if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN) {



            if (resultCode == Activity.RESULT_OK){
                commonViewModel.clearSocialCredintials()

                // Unlike the reset branch, these extras use toString(), so a missing extra arrives
                // at the register screen as the text "null" instead of throwing.
                openRegisterActivity(data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY).toString(),
                    data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY).toString(),data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY).toString())
            }

        }

    }

    private fun openRegisterActivity(phone:String,countryCode:String,countyNameCode:String){

        val intent = Intent(applicationContext, RegisterActvityCommon::class.java)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY,phone)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY,countryCode)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY,countyNameCode)
        startActivity(intent)
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        // Finishing removes the login screen from the back stack, so Back on the register screen
        // does not return here.
        finish()
    }

    private fun openPasswordResetActivity(
        phone: String,
        countryCode: String,
        countyNameCode: String
    ){
        val intent = Intent(applicationContext, ResetPasswordCommon::class.java)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY, phone)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY, countryCode)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY, countyNameCode)
        startActivity(intent)
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        // The login screen is also finished here, so the reset-password screen replaces it.
        finish()
    }


    /*
  * This method is triggered on click action.
  */

    @OnClick(R.id.iv_back_arrow)
    fun backPressed() {
        // Turns off the transition animation for the back navigation that follows.
        overridePendingTransition(0, 0)
        super.onBackPressed()

    }

    /*
* This method is triggered on click action.
*/
    @OnClick(R.id.cb_terms)
    fun acceptTerms() {

        // Repeats the watcher's three-part test, because checking the terms fires no text change.
        if (commonViewModel.validatePassword("validate", password_edit)
                && commonViewModel.validateMobile("validate", phone)
                && cbTerms.isChecked) {
            sigin_button.isEnabled=true
            sigin_button.setBackgroundResource(R.drawable.bg_curved_primary)
        } else {
            sigin_button.isEnabled=false
            sigin_button.setBackgroundResource(R.drawable.bg_curved_secondary)
        }
    }

    /**
     * Initiate and react to sign_in button
     */
    @OnClick(R.id.sigin_button)
    fun signIn() {

        // Connectivity is checked on each press. When offline, no request is sent and only the
        // no-internet message appears.
        isInternetAvailable = commonMethods.isOnline(this@LoginActivityCommon)

        if (isInternetAvailable)
            initLoginApi()
        else
            commonMethods.showMessage(this@LoginActivityCommon, dialog,
                    resources.getString(R.string.no_internet_connection))


    }

    /**
     * Init the Connection
     */
    fun initLoginApi() {
        // The back arrow stays hidden while the request runs. It comes back in onSuccessLogin or
        // when the reply has a status other than "1".
        backArrow.visibility = View.GONE
        commonMethods.showProgressDialog(this@LoginActivityCommon)
        // REQ_LOGIN must match the check in onSuccessResponse, or the login reply is never
        // handled.
        this.commonViewModel.apiRequest(Enums.REQ_LOGIN, getLoginParams(), this)
        getLoginParams()
    }

    /**
     * Getting login param
     */
    private fun getLoginParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Trimming drops leading and trailing characters at or below the space character, such as
        // spaces, tabs and newlines.
        params["mobile_number"] = phone.text.toString().trim { it <= ' ' }
        // Every "+" is removed from the picker's selected name code. For example, a value of "+91"
        // would become "91".
        params["country_code"] = ccp.getSelectedCountryNameCode().replace("\\+".toRegex(), "")
        // Each session value is forced non-null, so a missing type, device type, device id or
        // language code throws before any request is made.
        params["user_type"] = sessionManager.getType()!!
        params["password"] = password_edit.text.toString().trim { it <= ' ' }
        params["device_type"] = sessionManager.getDeviceType()!!
        params["device_id"] = sessionManager.getDeviceId()!!
        params["language"] = sessionManager.getLanguageCode()!!
        // Building the parameters also stores the same country code in the session.
        sessionManager.setCountryCode(ccp.getSelectedCountryNameCode().replace("\\+".toRegex(), ""))
        return params
    }

    /**
     * Getting the response
     */
    fun onSuccessLogin(signinResult: SigninResult) {

        // Stores the user id and token from the reply in the session before the main screen opens.
        sessionManager.setIsrequest(false)
        sessionManager.setUserId(signinResult.userId)
        sessionManager.setAccessToken(signinResult.token)
        commonMethods.hideProgressDialog()
        backArrow.visibility = View.VISIBLE
        val intent = Intent(this@LoginActivityCommon, GoferMainActivity::class.java)
        intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
        // SplashActivity.checkVersionModel must already be set, or this throws.
        intent.putExtra("bussiness_type", SplashActivity.checkVersionModel!!.business_id)
        val bundle = Bundle()
        bundle.putSerializable("PickupDrop", null)
        val activityOptions = ActivityOptions.makeCustomAnimation(this@LoginActivityCommon, R.anim.cb_fade_in, R.anim.cb_face_out)
        // Opens the main screen with a fade animation, and finish() removes the login screen so
        // Back cannot return to it.
        startActivity(intent, activityOptions.toBundle())
        finish()
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {

        // The observer is tied to this activity's lifecycle, so it receives no replies after the
        // activity is destroyed.
        jsonResponse.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {

                commonMethods.hideProgressDialog()
                // The progress dialog is hidden for any request code, but only REQ_LOGIN is treated
                // as a login reply.
                if (requestCode == Enums.REQ_LOGIN) {
                    commonViewModel.clearSocialCredintials()
                    // Reads the LiveData's current value and casts it, so a login reply is
                    // expected to be a SigninResult.
                    val signinResult = jsonResponse.value as SigninResult
                    // Only a status code of exactly "1" counts as success. Any other value shows
                    // statusMessage and keeps the user on this screen.
                    if (signinResult.statusCode == "1") {
                        onSuccessLogin(signinResult)
                    } else {
                        dialog = commonMethods.getAlertDialog(this@LoginActivityCommon)
                        commonMethods.showMessage(this@LoginActivityCommon, dialog, signinResult.statusMessage)
                        backArrow.visibility = View.VISIBLE
                        commonMethods.hideProgressDialog()
                    }
                }
            }

        })


    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {

        // With an empty error string, nothing happens, so the progress dialog stays up and no
        // message is shown.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this@LoginActivityCommon, dialog, errorResponse)
        }
    }

}
