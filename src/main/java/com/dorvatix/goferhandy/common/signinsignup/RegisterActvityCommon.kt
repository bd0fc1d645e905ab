/*
 * Registration screen that collects first name, last name, email, phone and password, checks each
 * field as it is typed, and enables the continue button only when the first-name, last-name, email
 * and password flags are all true. The activity starts with a phone number and country name code
 * passed in as intent extras, and it prefills names and email from the session. On continue it
 * checks connectivity. It then builds a parameter map for a normal or a social signup, depending
 * on whether any social id is stored, and passes it to RegisterCommonViewModel under REQ_SIGNUP.
 * The view model answers through onSuccessResponse or onFailureResponse, and a success stores the
 * token and user id and opens GoferMainActivity. In onCreate, views must be bound before
 * injection, the intent extras must be read next, and initViews must run last.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.SigninResult
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

import java.io.UnsupportedEncodingException

import javax.inject.Inject

/**
 * Implements SiginCommonInterface so the view model, given this activity in initViews, can report
 * signup results back here.
 */
class RegisterActvityCommon : CommonActivity(), SiginCommonInterface {
    /**
     * Filled by the AppController component inject call in onCreate, which runs after ButterKnife
     * has bound the views.
     */
    @Inject
    lateinit var customDialog: CustomDialog

    @BindView(R.id.input_first)
    lateinit var input_first: EditText

    @BindView(R.id.input_last)
    lateinit var input_last: EditText

    @BindView(R.id.input_email)
    lateinit var input_email: EditText

    @BindView(R.id.input_phone)
    lateinit var input_phone: EditText

    @BindView(R.id.edt_pwd)
    lateinit var edtPwd: EditText

    @BindView(R.id.pwd_layout)
    lateinit var input_pwd_layout: TextInputLayout
    /**
     * Created in initViews; every later call goes through ?. so it does nothing if the view model
     * is not yet created.
     */
    var registerCommonViewModel: RegisterCommonViewModel? = null

    @BindView(R.id.cb_terms)
    lateinit var cbTerms: RadioButton

    @BindView(R.id.mobile_code)
    lateinit var ccp: CountryCodePicker

    @BindView(R.id.tv_agreement)
    lateinit var signinterms: TextView

    @BindView(R.id.btn_continue)
    lateinit var btnContinue: Button

    @BindView(R.id.rlt_error_email)
    lateinit var rltErrorEmail: RelativeLayout

    @BindView(R.id.rlt_error_pwd)
    lateinit var rltErrorPwd: RelativeLayout

    @BindView(R.id.input_referral)
    lateinit var edt_referral: EditText
    /**
     * Reassigned from commonMethods.getAlertDialog on every onResume, so it is not set before the
     * first resume.
     */
    lateinit var dialog: AlertDialog

    @BindView(com.miningtaxi.user.R.id.iv_back_arrow)
    lateinit var backArrow: ImageView

    @BindView(com.miningtaxi.user.R.id.tv_title)
    lateinit var tvTitle: TextView
    /**
     * These six strings are copied from the session in initViews with toString(); only the names
     * and email are shown in the form, and profile is read again from the session in socialSignup.
     */
    lateinit var firstname: String
    lateinit var lastname: String
    lateinit var email: String
    lateinit var profile: String
    lateinit var fbid: String
    lateinit var gpid: String
    /**
     * Only the first-name, last-name, email and password flags are read by btnEnableDisable; each
     * is written by its own validate method, and pwdBool is also forced true for social sign-in.
     */
    private var termsBool = false
    private var firstNameBool = false
    private var lastNameBool = false
    private var emailBool = false
    private var pwdBool = false
    /**
     * Set in initViews when authType is google, facebook or apple; the password field is then
     * hidden and its flag preset to true.
     */
    private var isSocialLogin = false
    protected var isInternetAvailable = false

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sessionManager: SessionManager
    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Submits only while the button is enabled, which btnEnableDisable allows only when all four
     * tracked flags are true.
     */
    @OnClick(R.id.btn_continue)
    fun next() {
        if (btnContinue.isEnabled) submitForm()
    }

    @OnClick(R.id.next_login)
    fun alreadyHaveAccount() {
        openLoginActivity()
    }

    @OnClick(R.id.tv_already_account)
    fun alreadyHaveAnAccount() {
        // The device id counts as missing when it is null, empty or the literal text "null". After
        // the token call it is checked again at once: if it is still missing, a message is shown
        // and the screen stays; otherwise login opens.
        if (sessionManager.deviceId == null || sessionManager.deviceId == "" || sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null") {
            commonMethods.getFireBaseToken()
            if (sessionManager.deviceId == null || sessionManager.deviceId == "" || sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null") {
                commonMethods.showMessage(this, this, getString(R.string.device_id))
            } else {
                openLoginActivity()
            }
        } else {
            openLoginActivity()
        }
    }

    private fun openLoginActivity() {
        // Starts the login screen from the application context and leaves this activity on the
        // back stack.
        startActivity(Intent(applicationContext, LoginActivityCommon::class.java))
    }

    @OnClick(R.id.iv_back_arrow)
    fun back() {
        // Routes to the overridden onBackPressed, so the arrow also shows the cancel-signup sheet.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_common)
        // Binding must come before the intent is read, because
        // getMobileNumerAndCountryCodeFromIntent writes into input_phone and ccp.
        ButterKnife.bind(this)
        AppController.getAppComponent().inject(this)
        getMobileNumerAndCountryCodeFromIntent()
        val mTextView = findViewById<TextView>(R.id.tv_login_link)
        // Adds the underline flag to the existing paint flags, keeping the flags already set.
        mTextView.paintFlags = mTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        initViews()
    }

    /**
     * Filled only from intent extras; normalSignup and socialSignup send the number as
     * mobile_number and the name code as country_code.
     */
    private var facebookKitVerifiedMobileNumber: String = ""
    private var facebookVerifiedMobileNumberCountryCode: String = ""
    private var facebookVerifiedMobileNumberCountryNameCode: String = ""

    /**
     * The fields are prefilled with setText before the text watchers are attached, so prefilled
     * text does not trigger validation. Only the explicit calls at the end of this method check it
     * at start-up.
     */
    private fun initViews() {
        registerCommonViewModel = ViewModelProvider(this).get(RegisterCommonViewModel::class.java)
        registerCommonViewModel?.initAppController()
        registerCommonViewModel?.setRegisterCommonInterface(this)
        registerCommonViewModel?.setLocale(this, this)
        commonMethods.imageChangeforLocality(this, backArrow)
        firstname = sessionManager.firstName.toString()
        lastname = sessionManager.lastName.toString()
        email = sessionManager.email.toString()
        profile = sessionManager.profilepicture.toString()
        fbid = sessionManager.facebookId.toString()
        gpid = sessionManager.googleId.toString()
        tvTitle.text = resources.getString(R.string.register)
        btnContinue.isEnabled = false
        input_first.setText(firstname)
        input_last.setText(lastname)
        input_email.setText(email)
        // The email field is locked only when a stored apple id and a prefilled email are both
        // non-empty; the !! throws if appleId is null.
        if (sessionManager.appleId!!.length > 0 && input_email.text.toString().length > 0) {
            input_email.isEnabled = false
            input_email.isFocusableInTouchMode = false
            input_email.isClickable = false
        }
        if ("google" == commonMethods.authType || "facebook" == commonMethods.authType || "apple" == commonMethods.authType) {
            input_pwd_layout.visibility = View.GONE
            isSocialLogin = true
        }
        val typedValue = TypedValue()
        // Resolves the theme's txtPrimary attribute into a color value so the picker's country
        // text follows the current theme.
        theme.resolveAttribute(R.attr.txtPrimary, typedValue, true)
        ccp.textView_selectedCountry.setTextColor(typedValue.data)
        val direction = this.getString(R.string.layout_direction)
        // Only when the layout_direction resource equals "1" does the picker switch to Arabic with
        // right-aligned text.
        val layout_direction = "1" == direction
        if (layout_direction) {
            ccp.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
            ccp.setCurrentTextGravity(CountryCodePicker.TextGravity.RIGHT)
            ccp.gravity = Gravity.START
        }
        // All five fields share one watcher class, which picks the matching validate method by
        // view id.
        input_first.addTextChangedListener(NameTextWatcher(input_first))
        input_last.addTextChangedListener(NameTextWatcher(input_last))
        input_email.addTextChangedListener(NameTextWatcher(input_email))
        input_phone.addTextChangedListener(NameTextWatcher(input_phone))
        edtPwd.addTextChangedListener(NameTextWatcher(edtPwd))
        // For social sign-in the password flag is preset before the email check, so a valid
        // prefilled email alone can satisfy those two flags.
        if (isSocialLogin) {
            pwdBool = true
            validateEmail()
        }
        // Runs the checks once for the prefilled values; validateFirst requests focus on an empty
        // first name, which also forces the keyboard open.
        validateFirst()
        validateLast()
        validatePhone()
    }

    fun btnEnableDisable() {
        if (firstNameBool == true && lastNameBool == true && emailBool == true && pwdBool == true) {
            btnContinue.isEnabled = true
            btnContinue.background = ContextCompat.getDrawable(this, R.drawable.bg_curved_primary)
        } else {
            btnContinue.isEnabled = false
            btnContinue.background = ContextCompat.getDrawable(this, R.drawable.bg_curved_secondary)
        }
    }

    private fun submitForm() {
        // Connectivity is checked again on each press, so a connection lost after the screen
        // opened is caught before the request.
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (!isInternetAvailable) {
            // Pass the error message
            commonMethods.showMessage(this, this, getString(R.string.no_internet_connection))
        } else {
            registerWithType()
        }
    }

    private fun validateFirst(): Boolean {
        // The trim with it <= ' ' removes spaces and control characters at both ends, so "   "
        // counts as empty.
        val value = input_first.text.toString().trim { it <= ' ' }
        if (value.isEmpty()) {
            requestFocus(input_first)
            firstNameBool = false
            btnEnableDisable()
            return false
        }
        firstNameBool = true
        btnEnableDisable()
        return true
    }

    private fun getMobileNumerAndCountryCodeFromIntent() {
        val intentVal = intent
        if (intentVal != null) {
            // The activity must be started with all three extras; each !! throws if its extra is
            // absent. The phone field and the country picker are then locked to these values.
            facebookKitVerifiedMobileNumber = intentVal.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY)!!
            facebookVerifiedMobileNumberCountryCode = intentVal.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY)!!
            facebookVerifiedMobileNumberCountryNameCode = intentVal.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY)!!

            input_phone.setText(facebookKitVerifiedMobileNumber)
            input_phone.isEnabled = false
            ccp.setCountryForNameCode(facebookVerifiedMobileNumberCountryNameCode)
            ccp.setCcpClickable(false)
        }
    }

    private fun validateLast(): Boolean {
        val value = input_last.text.toString().trim { it <= ' ' }
        // Unlike validateFirst, an empty last name does not request focus.
        if (value.isEmpty()) {
            lastNameBool = false
            btnEnableDisable()
            return false
        } else {
            lastNameBool = true
            btnEnableDisable()
        }
        return true
    }

    private fun validateEmail(): Boolean {
        val value = input_email.text.toString().trim { it <= ' ' }
        // The error layout is shown on any invalid value and hidden again as soon as the value
        // passes.
        if (value.isEmpty() || !isValidEmail(value)) {
            rltErrorEmail.visibility = View.VISIBLE
            emailBool = false
            btnEnableDisable()
            return false
        } else {
            rltErrorEmail.visibility = View.GONE
            emailBool = true
            btnEnableDisable()
        }
        return true
    }

    /**
     * Validating Phone Number Length
     */
    private fun validatePhone(): Boolean {
        val value = input_phone.text.toString().trim { it <= ' ' }
        // The length check uses the untrimmed text and needs at least 8 characters: "1234567"
        // fails and "12345678" passes. No flag is set here, so the result only triggers a button
        // refresh.
        if (value.isEmpty() || !(input_phone.text.toString().length >= 8)) {
            btnEnableDisable()
            return false
        } else {
            btnEnableDisable()
        }
        return true
    }

    private fun validatePassword(): Boolean {
        val value = edtPwd.text.toString().trim { it <= ' ' }
        // Emptiness is tested on the trimmed text but length on the raw text. Six spaces therefore
        // fail as empty, "abc12" fails on length and "abc123" passes.
        if (value.isEmpty() || !(edtPwd.text.toString().length >= 6)) {
            requestFocus(edtPwd)
            rltErrorPwd.visibility = View.VISIBLE
            pwdBool = false
            btnEnableDisable()
            return false
        } else {
            pwdBool = true
            rltErrorPwd.visibility = View.GONE
            btnEnableDisable()
        }
        return true
    }

    private fun requestFocus(view: View) {
        // The soft-input mode is set to always visible only if the view actually took focus.
        if (view.requestFocus()) {
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private inner class NameTextWatcher internal constructor(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }

        /**
         * Each edit re-runs the check for the field that changed, and each check ends by
         * refreshing the continue button.
         */
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.edt_pwd -> validatePassword()
                R.id.input_phone -> validatePhone()
                R.id.input_email -> validateEmail()
                R.id.input_first -> validateFirst()
                R.id.input_last -> validateLast()
            }
        }

    }

    /**
     * Does not call super, so leaving requires confirming in the bottom sheet. Confirming reopens
     * SigninSignupActivityCommon with the NEW_TASK and CLEAR_TOP flags, plays a slide animation
     * and finishes this activity.
     */
    override fun onBackPressed() {
        val view = layoutInflater.inflate(R.layout.dialogsignup_cancel, null)
        val dialog = BottomSheetDialog(
                this, R.style.AlertDialogCustom)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val confirm = dialog.findViewById<View>(R.id.signup_cancel_confirm) as Button
        val cancel = dialog.findViewById<View>(R.id.signup_cancel) as Button
        cancel.setSafeOnClickListener {
            dialog.dismiss()
        }
        confirm.setSafeOnClickListener {
            dialog.dismiss()
            val i = Intent(this, SigninSignupActivityCommon::class.java)
            // start in a new task and clear the activities on top
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            overridePendingTransition(
                    R.anim.ub__slide_in_left,
                    R.anim.ub__slide_out_right)
            finish()
        }
        dialog.show()
    }

    private fun registerWithType() {
        CommonMethods.DebuggableLogI("google id", sessionManager.googleId.toString() + "test")
        CommonMethods.DebuggableLogI("fb id", sessionManager.facebookId.toString() + "test")
        // No social id stored means a normal signup
        if (sessionManager.googleId == "" && sessionManager.facebookId == "" && sessionManager.appleId == "") {
            CommonMethods.DebuggableLogI("register type", "normal")
            normalSignup()
        } else {
            CommonMethods.DebuggableLogI("register type", "Social")
            socialSignup()
        }
    }

    private fun normalSignup() {
        // The progress dialog shown here is hidden in onSuccessResponse, or in onFailureResponse
        // when the error text is not empty.
        commonMethods.showProgressDialog(this)

        val param = HashMap<String, String?>()
        // "0" marks a normal signup; socialSignup sends "1" plus user_image. Both use REQ_SIGNUP,
        // the only code onSuccessResponse handles.
        val newUser = "0"
        val userType = sessionManager.type.toString()
        param["new_user"] = newUser
        param["user_type"] = userType
        param["mobile_number"] = facebookKitVerifiedMobileNumber
        param["country_code"] = facebookVerifiedMobileNumberCountryNameCode
        param["first_name"] = input_first.text.toString()
        param["last_name"] = input_last.text.toString()
        param["password"] = edtPwd.text.toString()
        param["email_id"] = input_email.text.toString()
        param["device_type"] = sessionManager.deviceType.toString()
        param["device_id"] = sessionManager.deviceId.toString()
        param["language"] = sessionManager.languageCode.toString()
        param["referral_code"] = edt_referral.text.toString().trim { it <= ' ' }
        param["auth_type"] = commonMethods.authType
        param["auth_id"] = commonMethods.authId.toString()

        // The country name code is saved to the session before the request is sent, whatever the
        // outcome.
        sessionManager.setCountryCode(facebookVerifiedMobileNumberCountryNameCode)

        registerCommonViewModel?.apiRequest(Enums.REQ_SIGNUP, param, this)
    }

    /**
     * Builds the same map as normalSignup with two differences: new_user is "1" and user_image is
     * the stored profile picture. It sends whatever edtPwd holds, even when the password layout is
     * hidden.
     */
    fun socialSignup() {
        var image = ""
        try {
            image = sessionManager.profilepicture.toString()
            println("Fb Profile image Two : $image")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        commonMethods.showProgressDialog(this)

        val param = HashMap<String, String?>()
        val newUser = "1"
        val userType = sessionManager.type.toString()
        param["new_user"] = newUser
        param["user_type"] = userType
        param["mobile_number"] = facebookKitVerifiedMobileNumber
        param["country_code"] = facebookVerifiedMobileNumberCountryNameCode
        param["first_name"] = input_first.text.toString()
        param["last_name"] = input_last.text.toString()
        param["password"] = edtPwd.text.toString()
        param["email_id"] = input_email.text.toString()
        param["user_image"] = image
        param["device_type"] = sessionManager.deviceType.toString()
        param["device_id"] = sessionManager.deviceId.toString()
        param["language"] = sessionManager.languageCode.toString()
        param["referral_code"] = edt_referral.text.toString().trim { it <= ' ' }
        param["auth_type"] = commonMethods.authType
        param["auth_id"] = commonMethods.authId.toString()

        sessionManager.setCountryCode(facebookVerifiedMobileNumberCountryNameCode)

        registerCommonViewModel?.apiRequest(Enums.REQ_SIGNUP, param, this)
    }

    private fun dialogfunction(Message: String) {
        // Builds a dialog that cannot be cancelled and closes only through its OK button.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(Message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok)) { dialog, which -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Blanks all three social ids, so a later registerWithType call would choose the normal
     * signup. It also blanks the stored names and email.
     */
    fun clearSocialCredintials() {
        sessionManager.facebookId = ""
        sessionManager.appleId = ""
        sessionManager.googleId = ""
        sessionManager.firstName = ""
        sessionManager.lastName = ""
        sessionManager.email = ""
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume rather than once in onCreate.
        dialog = commonMethods.getAlertDialog(this)
    }

    fun onSuccessRegister(signinResult: SigninResult) {
        // Copies the temporary phone number into the stored phone number and saves the token and
        // user id before the main screen starts.
        sessionManager.isrequest = false
        sessionManager.accessToken = signinResult.token
        sessionManager.phoneNumber = sessionManager.temporaryPhonenumber
        sessionManager.userId = signinResult.userId
        val intent = Intent(this, GoferMainActivity::class.java)
        intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
        // SplashActivity.checkVersionModel must already be loaded; the !! throws if it is null.
        intent.putExtra("bussiness_type", SplashActivity.checkVersionModel!!.business_id)
        val bundle = Bundle()
        bundle.putSerializable("PickupDrop", null)
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.cb_fade_in, R.anim.cb_face_out).toBundle())
        finish()
        // The new-user flag is set after finish() is called; finish does not stop this method, so
        // the flag is still written.
        sessionManager.isNewUser = true
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        // Every emission from the LiveData hides the progress dialog, whatever the request code.
        jsonResponse.observe(this, Observer { o: Any ->
            commonMethods.hideProgressDialog()
            if (requestCode == Enums.REQ_SIGNUP) {
                // The cast assumes the response for REQ_SIGNUP is a SigninResult; any other type
                // throws ClassCastException.
                val signinResult = jsonResponse.value as SigninResult
                // Only a statusCode of "1" counts as success; any other code shows the server's
                // message and makes the back arrow visible.
                if (signinResult.statusCode.equals("1")) {
                    onSuccessRegister(signinResult)
                } else {
                    commonMethods.showMessage(this@RegisterActvityCommon, this@RegisterActvityCommon, signinResult.statusMessage)
                    backArrow.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        // With an empty error string, nothing happens: the progress dialog stays on screen and no
        // message is shown.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this, this, errorResponse)
        }
    }

    fun enableButton() {

    }

}
