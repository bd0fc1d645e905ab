/*
 * Collects a phone number with its country code, asks the server to validate it and, when the
 * server-side OTP setting is on, switches to a code-entry panel before handing the number back to
 * the calling activity. Button taps send requests through RequestCallback, and both replies return
 * to onSuccess, which tells them apart by request code: a validation reply either opens the OTP
 * panel or finishes, and a verification reply either finishes or shakes the input. The flag
 * isPhoneNumberLayoutIsVisible records which panel is showing and steers the continue button, the
 * back arrows and the hardware back key. Butter Knife binding and Dagger injection in onCreate
 * have to run before any bound view or injected field is used.
 */
package com.dorvatix.goferhandy.common.facebookAccountKit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.datamodels.OtpVerificationModel
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ServiceListener so that RequestCallback can deliver both the number-validation reply
 * and the OTP-verification reply to this activity.
 */
class FacebookAccountKitActivity : CommonActivity(), ServiceListener {

    @BindView(R.id.phone) lateinit var edtxPhoneNumber: EditText
    @BindView(R.id.ccp) lateinit var ccp: CountryCodePicker;
    @BindView(R.id.cb_terms) lateinit var cbTerms: RadioButton
    @BindView(R.id.fab_verify) lateinit var cvNext: CardView
    @BindView(R.id.btn_continue) lateinit var btn_continue: Button
    @BindView(R.id.btn_continue_otp) lateinit var btn_continue_otp: Button

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var customDialog: CustomDialog
    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var gson: Gson
    var dialog: AlertDialog? = null
    @BindView(R.id.cl_otp_input) lateinit var ctlOTP: ConstraintLayout
    @BindView(R.id.cl_phone_number_input) lateinit var ctlPhoneNumber: ConstraintLayout
    @BindView(R.id.tv_otp_resend_label) lateinit var tvResendOTPLabel: TextView
    @BindView(R.id.tv_resend_button) lateinit var tvResendOTP: TextView
    @BindView(R.id.tv_otp_resend_countdown) lateinit var tvResendOTPCountdown: TextView
    @BindView(R.id.tv_otp_error_field) lateinit var tvOTPErrorMessage: TextView
    @BindView(R.id.rl_edittexts) lateinit var rlEdittexts: RelativeLayout
    @BindView(R.id.tv_mobile_heading) lateinit var mobileNumberHeading: TextView
    @BindView(com.miningtaxi.user.R.id.tv_back_otp_arrow) lateinit var tvOTPback: TextView
    @BindView(com.miningtaxi.user.R.id.tv_back_phone_arrow) lateinit var tvPhoneBack: TextView

    @BindView(R.id.imgv_next) lateinit var imgvArrow: ImageView
    @BindView(R.id.pb_number_verification) lateinit var pbNumberVerification: ProgressBar

    @BindView(R.id.tv_agreement) lateinit var signinterms: TextView
    lateinit var termpolicy: String
    /**
     * True while the phone panel is shown. showOTPfield sets it to false and showPhoneNumberField
     * sets it back to true, and the continue button and back handling branch on it.
     */
    private var isPhoneNumberLayoutIsVisible: Boolean = true
    /**
     * Trimmed contents of otpValue, kept current by OtpTextWatcher. An empty string means there is
     * nothing to verify, so verifyOTP makes no call.
     */
    private var otp: String = ""


    /**
     * Read from the "usableType" extra, defaulting to 0, and sent as a string in the last argument
     * of numbervalidation.
     */
    private var isForForgotPassword: Int = 0
    private var resentCountdownTimer: CountDownTimer? = null
    /**
     * 2 * 60 * 1000 = 120000 ms, so the resend countdown runs for two minutes.
     */
    private val resendOTPWaitingMillis = 2L * 60 * 1000

    @BindView(R.id.otpValue) lateinit var otpValue: EditText
    private var isInternetAvailable: Boolean = false
    /**
     * Gates the delete-key handling in OtpTextBackWatcher. It is false for about 100 ms after each
     * handled delete press.
     */
    private var isDeletable: Boolean = true

    private var backPressCounter: CountDownTimer? = null
    /**
     * Holds the "otp" field from a successful validation reply when OTP is enabled.
     */
    private var receivedOTPFromServer: String? = null
    @BindView(R.id.one)
    lateinit var edtxOne: EditText
    @BindView(R.id.four)
    lateinit var edtxFour: EditText
    @BindView(R.id.two)
    lateinit var edtxTwo: EditText
    @BindView(R.id.three)
    lateinit var edtxThree: EditText

    private var textChanged = false

    companion object {
        /**
         * Starts the screen for a result with usableType 0. The caller matches the reply by
         * ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT.
         */
        fun openFacebookAccountKitActivity(activity: Activity) {
            val intent = Intent(activity, FacebookAccountKitActivity::class.java)
            intent.putExtra("usableType", 0)
            activity.startActivityForResult(intent, CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT)
        }

        /**
         * Same as the overload above, except that type is stored as "usableType" and later
         * forwarded to numbervalidation.
         */
        fun openFacebookAccountKitActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, FacebookAccountKitActivity::class.java)
            intent.putExtra("usableType", type)
            activity.startActivityForResult(intent, CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT)
        }
    }

    // Ok Button click
    @OnClick(R.id.button_custom_ok)
    fun startAnimationd() {
        // Acts only while the phone panel is showing and the number has more than five characters;
        // shorter input is ignored without a message. It checks connectivity before sending and
        // shows the offline message otherwise.
        if (isPhoneNumberLayoutIsVisible) {
            if (edtxPhoneNumber.getText().toString().length > 5) {
                isInternetAvailable = commonMethods.isOnline(this@FacebookAccountKitActivity)
                isInternetAvailable = commonMethods.isOnline(this@FacebookAccountKitActivity)
                if (isInternetAvailable) {
                    callSendOTPAPI()
                } else {
                    commonMethods.showMessage(this@FacebookAccountKitActivity, dialog, resources.getString(R.string.no_internet_connection))
                }
            }
        }
    }

    @OnClick(R.id.btn_continue_otp)
    fun verifiedOtp() {
        verifyOTP()
    }

    @OnClick(R.id.cb_terms)
    fun cbCheck() {
        // Continue-button rule: more than five characters and terms checked gives an enabled
        // button with the primary background; anything else disables it with the secondary
        // background. The same rule runs in afterTextChanged and showPhoneNumberField.
        if (edtxPhoneNumber.getText().toString().length > 5 && cbTerms.isChecked) {
            btn_continue.isEnabled = true
            btn_continue.setBackgroundResource(R.drawable.bg_curved_primary)
        } else {
            btn_continue.isEnabled = false
            btn_continue.setBackgroundResource(R.drawable.bg_curved_secondary)
        }
    }


    /**
     * Builds the result intent from the trimmed number, the country code with its plus removed
     * (for example "+91" becomes "91") and the country name code. It then returns RESULT_OK and
     * closes the screen.
     */
    private fun redirectionActivity() {
        val data = Intent()

        data.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY, edtxPhoneNumber.text.toString().trim { it <= ' ' })
        data.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY, ccp.selectedCountryCodeWithPlus.replace("\\+".toRegex(), ""))
        data.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY, ccp.selectedCountryCodeWithPlus.replace("\\+".toRegex(), ""))
        data.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY, ccp.selectedCountryNameCode.replace("\\+".toRegex(), ""))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Follows the same path as the first send. A successful reply runs showOTPfield again, which
     * restarts the two-minute countdown.
     */
    @OnClick(R.id.tv_resend_button)
    fun resendOTP() {
        isInternetAvailable = commonMethods.isOnline(this@FacebookAccountKitActivity)
        isInternetAvailable = commonMethods.isOnline(this@FacebookAccountKitActivity)
        if (isInternetAvailable) {
            callSendOTPAPI()
        } else {
            commonMethods.showMessage(this@FacebookAccountKitActivity, dialog, resources.getString(R.string.no_internet_connection))
        }
    }

    private fun verifyOTP() {
        // The comparison ignores case, but only emptiness matters here, so an empty otp sends no
        // request.
        if (!otp.equals("", ignoreCase = true))
            otpVerificationAPI()
    }

    /**
     * The progress bar stays visible until onSuccess hides it. REQ_OTP_VERIFIACTION routes the
     * reply to the verification branch there. languageCode!! throws if the session holds no
     * language.
     */
    private fun otpVerificationAPI() {
        showProgressBarAndHideArrow(true)
        val requestCall = apiService.otpVerification(edtxPhoneNumber.getText().toString(), ccp.selectedCountryCode.replace("\\+".toRegex(), ""), otp, sessionManager.languageCode!!)
        requestCall.enqueue(RequestCallback(Enums.REQ_OTP_VERIFIACTION, this@FacebookAccountKitActivity))
    }

    /**
     * Shifts rlEdittexts 20 px sideways and back. With CycleInterpolator(3f), this happens three
     * times within 500 ms.
     */
    private fun shakeEdittexts() {
        val translateAnimation = TranslateAnimation(0f, 20f, 0f, 0f)
        translateAnimation.duration = 500
        translateAnimation.interpolator = CycleInterpolator(3f)
        rlEdittexts.startAnimation(translateAnimation)
    }

    private fun showOTPMismatchIssue() {
        shakeEdittexts()
        tvOTPErrorMessage.visibility = View.VISIBLE
    }

    /**
     * Switches the resend area to countdown mode and cancels any earlier timer first, so two
     * timers never write to the same label.
     */
    private fun runCountdownTimer() {
        tvResendOTP.visibility = View.GONE
        tvResendOTPCountdown.visibility = View.VISIBLE
        tvResendOTPLabel.text = resources.getString(R.string.otp_again)

        if (resentCountdownTimer != null) {
            resentCountdownTimer!!.cancel()
        }

        // Ticks each second; for example, with 95000 ms left the label shows "95" followed by the
        // sec string. onFinish swaps the countdown for the resend link and changes the label text.
        resentCountdownTimer = object : CountDownTimer(resendOTPWaitingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvResendOTPCountdown.text = (millisUntilFinished / 1000).toString() + getString(R.string.sec)
            }

            override fun onFinish() {
                tvResendOTPCountdown.visibility = View.GONE
                tvResendOTPLabel.text = resources.getString(R.string.didnt_receive_otp)
                tvResendOTP.visibility = View.VISIBLE
            }
        }

        resentCountdownTimer!!.start()
    }

    /**
     * Serves both the OTP-panel back arrow and onBackPressed. From the OTP panel, it returns to
     * the phone panel, hides every resend view, stops the timer and reapplies the continue-button
     * rule. From the phone panel, it leaves the screen.
     */
    @OnClick(R.id.tv_back_otp_arrow)
    fun showPhoneNumberField() {
        if (ctlOTP.visibility == View.VISIBLE) {
            ctlPhoneNumber.visibility = View.VISIBLE
            ctlOTP.visibility = View.GONE
            isPhoneNumberLayoutIsVisible = true
            tvResendOTP.visibility = View.GONE
            tvResendOTPLabel.visibility = View.GONE
            tvResendOTPCountdown.visibility = View.GONE
            if (resentCountdownTimer != null) {
                resentCountdownTimer!!.cancel()
            }
            if (edtxPhoneNumber.getText().toString().length > 5 && cbTerms.isChecked) {
                btn_continue.isEnabled = true
                btn_continue.setBackgroundResource(R.drawable.bg_curved_primary)
            } else {
                btn_continue.isEnabled = false
                btn_continue.setBackgroundResource(R.drawable.bg_curved_secondary)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears the flag before starting the timer. The label is made visible after runCountdownTimer
     * has already set its text.
     */
    private fun showOTPfield() {
        ctlPhoneNumber.visibility = View.GONE
        ctlOTP.visibility = View.VISIBLE
        isPhoneNumberLayoutIsVisible = false
        runCountdownTimer()
        tvResendOTPLabel.visibility = View.VISIBLE
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and injection
     * must come before the commonMethods calls below.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_number_verification);
        ButterKnife.bind(this);
        AppController.getAppComponent().inject(this);

        initViews();

        initOTPTextviewListener();
        val titleText = findViewById<TextView>(R.id.tv_title);
        titleText.setText(getString(R.string.mobile_verify))

        val imgBack = findViewById<ImageView>(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this@FacebookAccountKitActivity, imgBack)

        val imgPhoneBack = findViewById<TextView>(R.id.tv_back_phone_arrow)
        commonMethods.imageChangeforLocality(this@FacebookAccountKitActivity, imgPhoneBack)

        val imgOTPBack = findViewById<TextView>(R.id.tv_back_otp_arrow)
        commonMethods.imageChangeforLocality(this@FacebookAccountKitActivity, imgOTPBack)
        customTextView(signinterms, this, this)
    }

    /**
     * Builds the text sigin_terms1, terms_conditions, sigin_terms3, privacy_policy and a final
     * ".", with the two policy names made clickable and coloured. The same StyleSpan object is set
     * twice; setting it again moves it, so the final bold range runs from the start through
     * privacy_policy and leaves out the trailing ".".
     */
    fun customTextView(view: TextView, context: Context, activity: Activity) {
        termpolicy = context.getString(R.string.termPolicyUrl)
        val boldSpan1 = StyleSpan(Typeface.BOLD)
        val spanTxt = SpannableStringBuilder(context.resources.getString(R.string.sigin_terms1))
        spanTxt.append(" ")
        spanTxt.append(context.resources.getString(R.string.terms_conditions))
        spanTxt.setSpan(boldSpan1, 0, spanTxt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The link range is the last terms_conditions.length characters, measured before anything
        // else is appended. For example, if sigin_terms1 has 10 characters and terms_conditions
        // has 5, the text is 16 characters long and the link covers 11 to 16.
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val termsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(termpolicy))
                termsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(termsIntent)
            }
        }, spanTxt.length - context.resources.getString(R.string.terms_conditions).length, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours the same terms range with the colour resolved from the theme attribute txtThird.
        spanTxt.setSpan(ForegroundColorSpan(resolveThemeColor(context, R.attr.txtThird)), spanTxt.length - context.resources.getString(R.string.terms_conditions).length,
                        spanTxt.length, 0)

        spanTxt.append(" ")
        spanTxt.append(context.resources.getString(R.string.sigin_terms3))
        spanTxt.append(" ")

        spanTxt.append(context.resources.getString(R.string.privacy_policy))
        spanTxt.setSpan(boldSpan1, 0, spanTxt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The privacy link covers the privacy_policy text just appended. It is set before "." is
        // appended, so the full stop is not clickable.
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.PrivacyURL)))
                privacyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(privacyIntent)
            }
        }, spanTxt.length - context.resources.getString(R.string.privacy_policy).length, spanTxt.length, 0)
        spanTxt.setSpan(ForegroundColorSpan(resolveThemeColor(context, R.attr.txtThird)), spanTxt.length - context.resources.getString(R.string.privacy_policy).length,
                        spanTxt.length, 0)
        spanTxt.append(".")
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it, the links
        // would render but not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * Reads only resourceId, so the attribute has to reference a colour resource rather than hold
     * a literal colour value.
     */
    private fun resolveThemeColor(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrId, typedValue, true)
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    /**
     * Intent values are read first. The continue button starts disabled until the length-and-terms
     * rule is met. Here, txtPrimary's raw data is used directly as the colour, unlike
     * resolveThemeColor.
     */
    private fun initViews() {
        getIntentValues()
        ccp.setAutoDetectedCountry(true);
        val typedValue = TypedValue()
        btn_continue.isEnabled = false
        theme.resolveAttribute(R.attr.txtPrimary, typedValue, true)
        ccp.textView_selectedCountry.setTextColor(typedValue.data);
        // A device language of "fa" or "ar" switches the country picker to Arabic.
        if ((Locale.getDefault().getLanguage() == "fa") or (Locale.getDefault().getLanguage() == "ar")) {
            ccp.changeDefaultLanguage(CountryCodePicker.Language.ARABIC);
        }
        edtxPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Warns on every change while a number longer than one character starts with 0,
                // but leaves the text as typed.
                if (s.toString().startsWith("0") && s.toString().length != 1) {
                    Toast.makeText(this@FacebookAccountKitActivity, this@FacebookAccountKitActivity.resources.getString(R.string.start_zero), Toast.LENGTH_SHORT).show()
                }
            }

            override fun afterTextChanged(s: Editable) {

                // A lone "0" is cleared. s.clear() fires the watcher again with empty text, and
                // that pass falls through to the disable branch.
                if (s.toString().length == 1 && s.toString().startsWith("0")) {
                    s.clear()
                    Toast.makeText(this@FacebookAccountKitActivity, this@FacebookAccountKitActivity.resources.getString(R.string.start_zero), Toast.LENGTH_SHORT).show()
                } else if (edtxPhoneNumber.getText().toString().length > 5 && cbTerms.isChecked) {
                    btn_continue.isEnabled = true
                    btn_continue.setBackgroundResource(R.drawable.bg_curved_primary)
                } else {
                    btn_continue.isEnabled = false
                    btn_continue.setBackgroundResource(R.drawable.bg_curved_secondary)
                }
            }
        })
        initDirectionChanges();
    }

    /**
     * Resolves a theme attribute to a colour resource and applies it as the card's background.
     */
    private fun setBgColor(themes: Int, cd: CardView) {
        val typedValue = TypedValue()
        theme.resolveAttribute(themes, typedValue, true)
        cd.setCardBackgroundColor(ContextCompat.getColor(this@FacebookAccountKitActivity, typedValue.resourceId))
    }


    /**
     * A layout_direction string of "1" rotates both back arrows by 180 degrees so they point the
     * other way in right-to-left layouts.
     */
    private fun initDirectionChanges() {
        if ("1" == getResources().getString(R.string.layout_direction)) {
            tvPhoneBack.setRotation(180f)
            tvOTPback.setRotation(180f)
        }
    }

    /**
     * getIntExtra returns 0 when the extra is absent.
     */
    private fun getIntentValues() {
        try {
            isForForgotPassword = intent.getIntExtra("usableType", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Disable the default transition animation
        overridePendingTransition(0, 0)
    }

    /**
     * The only listener attached here; it keeps otp and the verify button style in step with
     * otpValue.
     */
    private fun initOTPTextviewListener() {
        otpValue.addTextChangedListener(OtpTextWatcher())
    }

    /**
     * The interval of 1000 ms is longer than the total of 100 ms, so only onFinish matters:
     * isDeletable turns back on after about 100 ms. Delete presses within that window are not
     * consumed by OtpTextBackWatcher.
     */
    fun countdownTimerForOTPBackpress() {
        isDeletable = false
        if (backPressCounter != null) {
            backPressCounter!!.cancel()
        }
        backPressCounter = object : CountDownTimer(100, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                isDeletable = true
            }
        }
        backPressCounter!!.start()
    }

    /**
     * Sends the typed number, the country name code, the session type and language, and
     * isForForgotPassword as a string. Both session values are forced non-null with !!, so a
     * missing value throws before the request is sent.
     */
    private fun callSendOTPAPI() {
        showProgressBarAndHideArrow(true)
        apiService.numbervalidation(edtxPhoneNumber.getText().toString(), ccp.selectedCountryNameCode.replace("\\+".toRegex(), ""),
                                      sessionManager.type!!, sessionManager.languageCode!!, isForForgotPassword.toString())
                .enqueue(RequestCallback(Enums.REQ_MOBILE_VERIFICATION, this@FacebookAccountKitActivity))
    }

    /**
     * The progress bar and the arrow image take turns, so exactly one of them is visible after
     * each call.
     */
    private fun showProgressBarAndHideArrow(status: Boolean) {
        if (status) {
            pbNumberVerification.visibility = View.VISIBLE
            imgvArrow.visibility = View.GONE
        } else {
            pbNumberVerification.visibility = View.GONE
            imgvArrow.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog is rebuilt on each resume, and the offline messages in the click handlers pass it
     * to showMessage.
     */
    override fun onResume() {
        super.onResume()
        dialog = commonMethods.getAlertDialog(this)
    }

    /**
     * Cancelling the resend timer stops its callbacks from updating views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        resentCountdownTimer?.cancel()
        super.onDestroy()
    }

    override fun onSuccess(jsonResponse: JsonResponse, message: String) {
        // Hides the progress bar before branching, so it is hidden for both request types and for
        // failed replies.
        showProgressBarAndHideArrow(false)

        when {
            // Any response other than OTP verification is treated as phone number validation
            jsonResponse.requestCode != Enums.REQ_OTP_VERIFIACTION -> if (jsonResponse.isSuccess()) {
                // otpEnabled comes from SplashActivity.checkVersionModel, and !! throws if the
                // model or flag is null. When enabled, the server's otp value is stored and the
                // verify button is reset to the secondary style before the OTP panel opens.
                if (SplashActivity.checkVersionModel?.otpEnabled!!) {
                    receivedOTPFromServer = commonMethods.getJsonValue(jsonResponse.strResponse, "otp", String::class.java) as String
                    btn_continue_otp.setBackgroundResource(R.drawable.bg_curved_secondary)
                    showOTPfield()
                } else {
                    redirectionActivity()
                }
            } else {
                // A failed validation with a message shows an alert whose OK button closes the
                // screen. With an empty message, nothing else happens and the user stays on the
                // phone panel.
                if (!TextUtils.isEmpty(jsonResponse.statusMsg)) {
                    commonMethods.hideProgressDialog()
                    showSettingsAlert(jsonResponse.statusMsg)
                }
            }

            //=============  OTP verification Request =======================
            else -> if (jsonResponse.isSuccess()) {
                // The reply body is parsed into OtpVerificationModel. A false status keeps the OTP
                // panel open, shakes the fields and shows the error line.
                val otpVerificationModel = gson.fromJson(jsonResponse.strResponse, OtpVerificationModel::class.java)
                if (otpVerificationModel.status) {
                    redirectionActivity()
                } else {
                    showOTPMismatchIssue()
                }
            } else if (!TextUtils.isEmpty(jsonResponse.statusMsg)) {
                showSettingsAlert(jsonResponse.statusMsg)
            }
        }
    }

    /**
     * Spreads the first four characters across four single-character fields. A string shorter than
     * four characters throws StringIndexOutOfBoundsException from substring, and null does
     * nothing.
     */
    private fun setOtp(otp: String?) {
        if (otp != null) {
            edtxOne.setText(otp.substring(0, 1))
            edtxTwo.setText(otp.substring(1, 2))
            edtxThree.setText(otp.substring(2, 3))
            edtxFour.setText(otp.substring(3, 4))
        }
    }

    /**
     * Builds the alert only while the activity is not finishing. It hides the common button row,
     * shows a single OK that dismisses the alert and closes the screen, and prints and swallows
     * any exception.
     */
    private fun showSettingsAlert(message: String?) {
        try {
            if (!isFinishing) {
                val factory = layoutInflater
                val view = factory.inflate(R.layout.custom_dialog_common, null)
                val dialogBuilder = AlertDialog.Builder(this, R.style.customDialog)
                dialogBuilder.setCancelable(true)
                dialogBuilder.setView(view)
                val textView = view.findViewById<TextView>(R.id.tv_custom_message)
                textView.text = message
                val button = view.findViewById<Button>(R.id.button_common_ok)
                button.visibility = View.VISIBLE
                val llCommonbuttons = view.findViewById<LinearLayout>(R.id.common_buttons)
                llCommonbuttons.visibility = View.GONE
                val alertDialog = dialogBuilder.create()
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                button.visibility = View.VISIBLE
                button.setSafeOnClickListener {
                    alertDialog.dismiss()
                    finish()
                }
                alertDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any request failure shows the server error message and closes the screen. No result is set,
     * so the caller receives RESULT_CANCELED.
     */
    override fun onFailure(jsonResponse: JsonResponse, message: String) {
        commonMethods.hideProgressDialog()
        showErrorMessageAndCloseActivity()
    }

    private fun showErrorMessageAndCloseActivity() {
        CommonMethods.showServerInternalErrorMessage(this@FacebookAccountKitActivity)
        finish()
    }

    override fun onBackPressed() {
        // From the OTP panel, the back key returns to the phone panel instead of leaving the
        // screen.
        if (isPhoneNumberLayoutIsVisible) {
            super.onBackPressed()
            // Disable the default transition animation
            overridePendingTransition(0, 0)
        } else {
            showPhoneNumberField()
        }
    }

    /**
     * Only onTextChanged changes state. Any non-blank input stores the trimmed code, gives the
     * verify button the primary style and hides the error; blank input clears otp and shows the
     * error. The button's enabled state is never changed, so verifyOTP's empty check is what
     * blocks a blank submit.
     */
    private inner class OtpTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")

            val length = otpValue.text.toString().trim { it <= ' ' }.length
            if (length > 0) {
                otp = otpValue.text.toString().trim { it <= ' ' }
                btn_continue_otp.setBackgroundResource(R.drawable.bg_curved_primary)
                tvOTPErrorMessage.visibility = View.GONE
            } else {
                otp = ""
                tvOTPErrorMessage.visibility = View.VISIBLE
                btn_continue_otp.setBackgroundResource(R.drawable.bg_curved_secondary)
            }
        }

        override fun afterTextChanged(editable: Editable) {
            CommonMethods.DebuggableLogI("Gofer", "Textchange")
        }
    }

    /**
     * A delete key press while isDeletable is true clears the whole otpValue field, starts the 100
     * ms lockout and consumes the event. Other keys return false so they are handled normally.
     */
    private inner class OtpTextBackWatcher : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            CommonMethods.DebuggableLogD("keycode", keyCode.toString() + "")
            CommonMethods.DebuggableLogD("keyEvent", "" + event.toString())
            if (keyCode == KeyEvent.KEYCODE_DEL && isDeletable) {
                if (v.id == R.id.otpValue) {
                    otpValue.text.clear()
                }
                countdownTimerForOTPBackpress()
                return true
            }
            return false
        }
    }

}
