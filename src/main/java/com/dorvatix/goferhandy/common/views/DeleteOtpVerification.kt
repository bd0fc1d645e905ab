/*
 * An Android screen where the user enters an OTP to confirm deleting their account. A text watcher
 * stores the trimmed input in otp once it has at least four characters and enables the continue
 * button. The button sends otp to deleteOtpVerification, and a resend tap calls deleteResendOtp.
 * Both replies come back through the ServiceListener callbacks, where the request code picks the
 * branch. A status code of "1" logs the user out, keeping a few preferences, and opens the sign-in
 * screen; back navigation goes to Setting.
 */
package com.dorvatix.goferhandy.common.views

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.datamodels.OtpVerificationModel
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RequestCallback

import javax.inject.Inject

class DeleteOtpVerification :  CommonActivity(),ServiceListener{

    /**
     * Holds the trimmed OTP only while the field has four or more characters and is reset to an
     * empty string otherwise, so verifyOTP sends nothing for short input.
     */
    private var otp: String =""
    @Inject
    lateinit var customDialog: CustomDialog
    /**
     * Set false by countdownTimerForOTPBackpress and back to true when its timer finishes;
     * OtpTextBackWatcher acts on backspace only while it is true.
     */
    private var isDeletable: Boolean = true
    private var isForForgotPassword: Int = 0
    @BindView(R.id.btn_continue_otp)
    lateinit var btn_continue_otp:Button
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @BindView(R.id.otpValue)
    lateinit var otpValue: EditText
    @BindView(R.id.tv_resend_button)
    lateinit var tvResendOTP: TextView
    @BindView(R.id.rl_edittexts)
    lateinit var rlEdittexts: RelativeLayout
    @BindView(R.id.tv_otp_error_field)
    lateinit var tvOTPErrorMessage: TextView
    private val resendOTPWaitingSecond: Long = 120000
    private var resentCountdownTimer: CountDownTimer? = null
    private var backPressCounter: CountDownTimer? = null
    /**
     * Rebuilt in every onResume and passed to showMessage for resend results and the no-internet
     * notice.
     */
    var dialog: AlertDialog? = null
    private var isInternetAvailable: Boolean = false
    private var receivedOTPFromServer: String? = null
    @OnClick(R.id.btn_continue_otp)
    fun verifiedOtp() {
        verifyOTP()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_mobile_number_verification)
        // Binding must follow setContentView so the @BindView fields resolve, and it must precede
        // initOTPTextviewListener, which uses otpValue.
        ButterKnife.bind(this)
        AppController.getAppComponent().inject(this)
        initOTPTextviewListener()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.otp_verification)
        // businuessId keeps its default "1" unless the launching intent carries BUSINESSID; the
        // non-null assertion throws if that extra is present but yields null.
        if (intent.hasExtra(CommonKeys.BUSINESSID)) {
            businuessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        }
    }

    private var businuessId = "1"

    @OnClick(R.id.iv_left_arrow)
    fun onBack() {
        onBackPressed()
    }

    /**
     * Reads the preferences to keep before clearAll and writes them back afterwards. Language,
     * currency code, language code, currency symbol and Apple client id survive the logout while
     * the rest of the session is wiped.
     */
    private fun redirectionActivity() {
        val language = sessionManager!!.language
        val currencyCode = sessionManager!!.currencyCode
        val languageCode = sessionManager!!.languageCode
        val currencySymbol = sessionManager!!.currencySymbol
        val appleLoginClientId = sessionManager!!.appleLoginClientId
        // Detaches the push listener and stops the call service before the tokens are cleared and
        // Firebase is signed out.
        AddFirebaseDatabase().removeFirebasePushListener(this@DeleteOtpVerification)
        CommonMethods.stopSinchService(this@DeleteOtpVerification)
        sessionManager!!.clearToken()
        sessionManager!!.clearAll()
        sessionManager!!.clearPaymentType()
        CommonKeys.isFirstSetpaymentMethod = false
        Firebase.auth.signOut()
        sessionManager!!.language = language
        sessionManager!!.currencyCode = currencyCode
        sessionManager!!.languageCode = languageCode
        sessionManager!!.appleLoginClientId = appleLoginClientId
        sessionManager!!.currencySymbol = currencySymbol
        val intent = Intent(getApplicationContext(), SigninSignupActivityCommon::class.java)

        // CLEAR_TOP with NEW_TASK starts the sign-in screen for a fresh logged-out flow, and
        // finish removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        dialog = commonMethods!!.getAlertDialog(this@DeleteOtpVerification)
    }

    @Inject
    lateinit var gson: Gson

    @OnClick(R.id.tv_resend_button)
    fun resendOTP() {
        isInternetAvailable = commonMethods!!.isOnline(this)
        isInternetAvailable = commonMethods!!.isOnline(this)
        // Without a connection, no request is made and only the no-internet message is shown.
        if (isInternetAvailable) {
            callSendOTPAPI()
        } else {
            commonMethods!!.showMessage(this, dialog, getResources().getString(R.string.no_internet_connection))
        }
    }

    private fun verifyOTP() {
        // With otp empty, which covers any input shorter than four characters, a tap on continue
        // sends nothing.
        if (!otp.equals("", ignoreCase = true)) otpVerificationAPI()
    }

    /**
     * API call for OTP verification
     */
    private fun otpVerificationAPI() {
        // Verification sends accessToken while resend sends token; either assertion throws if the
        // session lacks the value.
        val token = sessionManager!!.accessToken!!
        val languageCode = sessionManager!!.languageCode!!
        val otpPojoCall = apiService.deleteOtpVerification(token, otp,languageCode)
        // This request code routes the response to the verification branch in onSuccess.
        otpPojoCall.enqueue(RequestCallback(Enums.REQ_OTP_VERIFIACTION, this))
    }

    private fun shakeEdittexts() {
        // A 20-pixel horizontal shift that CycleInterpolator(3f) repeats for three cycles over 500
        // ms, which reads as a shake.
        val anim = TranslateAnimation(0f, 20f, 0f, 0f)
        anim.duration = 500
        anim.interpolator = CycleInterpolator(3f)
        rlEdittexts!!.startAnimation(anim)
    }

    private fun showOTPMismatchIssue() {
        shakeEdittexts()
        tvOTPErrorMessage!!.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    private fun initOTPTextviewListener() {
        otpValue!!.addTextChangedListener(OtpTextWatcher())
    }

    private fun setBgColor(attr: Int, cv: CardView) {
        val outValue = TypedValue()
        theme.resolveAttribute(attr, outValue, true)
        cv.setCardBackgroundColor(ContextCompat.getColor(this, outValue.resourceId))
    }

    /**
     * Get passed values from below screen
     */
    private fun getIntentValues() {
        try {
            isForForgotPassword = intent.getIntExtra("usableType", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * To start timer when only user press back button
     */
    fun countdownTimerForOTPBackpress() {
        // Cancels any pending timer first so only one reset is scheduled. With a 100 ms total and
        // a 1000 ms interval, onFinish fires after about 100 ms and deletion is re-armed.
        isDeletable = false
        if (backPressCounter != null) backPressCounter!!.cancel()
        backPressCounter = object : CountDownTimer(100, 1000) {
            /**
             * Called when the timer is finished so update the flags
             */
            override fun onFinish() {
                isDeletable = true
            }

            /**
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()
    }

    /**
     * OTP resend API call
     */
    private fun callSendOTPAPI() {

        val token = sessionManager!!.token!!
        val languageCode = sessionManager!!.languageCode!!
        val resendOtpCall = apiService.deleteResendOtp(token,languageCode)
        // Request code 159 routes this reply to the first branch of onSuccess.
        resendOtpCall.enqueue(RequestCallback(159, this))
    }

    override fun onSuccess(commonJsonResponse: JsonResponse, data: String) {
        val requestCode = commonJsonResponse.requestCode
        // The request code stored in the response selects the branch: 159 for resend,
        // REQ_OTP_VERIFIACTION for verification, and anything else falls to the last branch.
        when (requestCode) {
            159 -> {
                // A failed resend with an empty statusMsg shows nothing.
                if (commonJsonResponse.isSuccess) {
                    // The screen stays open so the new OTP can be entered.
                    commonMethods.showMessage(this, dialog, commonJsonResponse.statusMsg)
                } else if (!TextUtils.isEmpty(commonJsonResponse.statusMsg)) {

                    showSettingsAlert(commonJsonResponse.statusMsg)
                }

            }
            Enums.REQ_OTP_VERIFIACTION -> {
                if (commonJsonResponse.isSuccess) {
                    // The inner payload is parsed again. Its statusCode is compared as the string
                    // "1"; any other value shows statusMessage in a dialog whose OK closes this
                    // screen.
                    val responsePojo = gson!!.fromJson(commonJsonResponse.strResponse, OtpVerificationModel::class.java)
                    if (responsePojo.statusCode.equals("1")) {
                        Toast.makeText(this, R.string.account_deletion, Toast.LENGTH_SHORT).show()
                        redirectionActivity()
                    } else {
                        showSettingsAlert(responsePojo.statusMessage)
                    }

                } else {
                    // A rejected OTP triggers the shake and error label only when the server
                    // supplied a message.
                    if (!TextUtils.isEmpty(commonJsonResponse.statusMsg))
                        showOTPMismatchIssue()
                }
            }

            else -> {
                // Covers every request code other than REQ_OTP_VERIFIACTION and 159.
                if (commonJsonResponse.isSuccess) {
                    // On success the continue button is disabled and shown in the secondary style
                    // until the text watcher enables it again.
                    btn_continue_otp!!.isClickable = false
                    btn_continue_otp!!.setBackgroundResource(R.drawable.bg_curved_secondary)
                } else {
                    if (!TextUtils.isEmpty(commonJsonResponse.statusMsg)) {
                        commonMethods!!.hideProgressDialog()
                        showSettingsAlert(commonJsonResponse.statusMsg)
                    }
                }
            }
        }
    }

    /**
     * Shows a status message; pressing OK closes the dialog and this screen
     */
    private fun showSettingsAlert(statusMsg: String?) {
        try {

            // Skips the dialog when the activity is already finishing, since a window cannot be
            // shown for it; any exception while building the dialog is printed and swallowed.
            if (!isFinishing) {
                val inflater = layoutInflater
                val layout = inflater.inflate(R.layout.custom_dialog_common, null)
                val builder = AlertDialog.Builder(this, R.style.customDialog)
                builder.setCancelable(true)
                builder.setView(layout)
                val tv_error_message = layout.findViewById<TextView>(R.id.tv_custom_message)
                tv_error_message!!.text = statusMsg
                val btn_ok = layout.findViewById<Button>(R.id.button_common_ok)
                btn_ok!!.visibility = View.VISIBLE
                val common_buttons = layout.findViewById<LinearLayout>(R.id.common_buttons)
                // Hides the two-button row so only the single OK button appears.
                common_buttons!!.visibility = View.GONE
                val alertDialog = builder.create()
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                btn_ok.visibility = View.VISIBLE
                // OK both dismisses the dialog and finishes the activity, so every message shown
                // here ends the screen.
                btn_ok.setSafeOnClickListener{
                    alertDialog.dismiss()
                    this@DeleteOtpVerification.finish()
                }
                alertDialog.show()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onFailure(commonJsonResponse: JsonResponse, data: String) {
        // Every transport failure hides the progress dialog, shows the generic server error and
        // closes the screen, whatever the request.
        commonMethods!!.hideProgressDialog()
        showErrorMessageAndCloseActivity()
    }

    /**
     * Display server error message
     */
    private fun showErrorMessageAndCloseActivity() {
        CommonMethods.showServerInternalErrorMessage(this)
        finish()
    }

    /**
     * Textwatcher for OTP edittext
     */
    private inner class OtpTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
            // Both checks test the trimmed text; the length test alone decides the outcome. "12"
            // disables the button, while "1234" or " 1234 " enables it and stores "1234".
            if (!otpValue!!.text.toString().trim { it <= ' ' }.isEmpty() && otpValue!!.text.trim().length >= 4) {
                otp = otpValue!!.text.toString().trim { it <= ' ' }
                btn_continue_otp!!.isClickable = true
                btn_continue_otp!!.setBackgroundResource(R.drawable.bg_curved_primary)
                tvOTPErrorMessage!!.visibility = View.GONE
            } else {
                otp = ""
                tvOTPErrorMessage!!.visibility = View.VISIBLE
                btn_continue_otp!!.isClickable = false
                btn_continue_otp!!.setBackgroundResource(R.drawable.bg_curved_secondary)
                tvOTPErrorMessage!!.visibility = View.GONE
            }
        }

        override fun afterTextChanged(editable: Editable) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }
    }

    /**
     * Key listener that clears the OTP field on backspace
     */
    private inner class OtpTextBackWatcher : View.OnKeyListener {
        override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

            CommonMethods.DebuggableLogD("keycode", "" + keyCode)
            CommonMethods.DebuggableLogD("keyEvent", keyEvent.toString())
            // Backspace clears the whole field rather than one character and consumes the key. It
            // then blocks further clears for about 100 ms, and during that window the key returns
            // false and gets default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL && isDeletable) { //backspace.
                if (view.id == R.id.otpValue) {
                    otpValue!!.text.clear()
                }
                countdownTimerForOTPBackpress()
                return true
            }
            return false
        }
    }

    override fun onBackPressed() {
        // After the default back handling, Setting is opened with the session's serviceId as
        // BUSINESSID using a left-to-right slide, and this screen is finished.
        super.onBackPressed()
        val settingIntent = Intent(this, Setting::class.java)
        settingIntent.putExtra(CommonKeys.BUSINESSID, sessionManager!!.serviceId)
        startActivity(settingIntent)
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right)
        finish()

    }
}
