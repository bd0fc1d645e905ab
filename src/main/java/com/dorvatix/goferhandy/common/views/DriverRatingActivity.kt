/*
 * Rating screen shown after a job ends. It reads the job id, business id, provider name and
 * provider picture from the launching intent, takes a star rating, a comment and an optional tip
 * amount, and posts the rating and comment through ApiService.jobRating. onCreate has to inject
 * dependencies and bind views before getIntentValues and initView touch them. The server result
 * comes back through the ServiceListener callbacks via RequestCallback. A successful rating, a
 * back press and skip each restart GoferMainActivity in a cleared task. Tip state lives in
 * driverTipsAmount and the companion flag istripamount, which the bottom sheet and the close icon
 * both change.
 */
package com.dorvatix.goferhandy.common.views

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.CommonMethods.Companion.DebuggableLogD
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity

import javax.inject.Inject

/**
 * Receives network results as the ServiceListener passed to RequestCallback in submitRating.
 */
class DriverRatingActivity : CommonActivity(), ServiceListener {

    @field:BindView(R.id.rider_rating)
    lateinit var riderrate: SimpleRatingBar

    @field:BindView(R.id.rider_comments)
    lateinit var ridercomments: TextView

    @field:BindView(R.id.tv_skip)
    lateinit var tvSkip: TextView

    @field:BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @field:BindView(R.id.profile_image1)
    lateinit var profile_image1: RoundedImageView

    @field:BindView(R.id.imgv_tip)
    lateinit var imgv_tip: ImageView

    @field:BindView(R.id.tv_tip_text)
    lateinit var tv_tip_text: TextView

    @field:BindView(R.id.rl_driver_tip)
    lateinit var rl_driver_tip: RelativeLayout

    @field:BindView(R.id.tv_provider_name)
    lateinit var tvProviderName: TextView

    lateinit var dialog: AlertDialog
    /**
     * Stays empty until a tip is confirmed in the bottom sheet; the close icon later sets it to
     * the literal text "null".
     */
    private var driverTipsAmount: String = ""
    private var jobId = ""
    /**
     * Stays "1" unless the intent carries BUSINESSID.
     */
    var businessType = "1"
    /**
     * Read once in onCreate, so the value does not change if connectivity changes while the screen
     * is open.
     */
    protected var isInternetAvailable: Boolean = false
    var isFromPush = false

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var gson: Gson


    @OnClick(R.id.imgv_tip)
    fun img_close(){
        // Acts only after a tip has been set, and restores the label, icon and background to their
        // empty-tip look.
        if(istripamount){
            tv_tip_text.text = resources.getString(R.string.add_tip)
            driverTipsAmount = "null"
            println("driverTipsAmount" + driverTipsAmount)
            imgv_tip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tip))
            rl_driver_tip.background  = ContextCompat.getDrawable(this, R.drawable.empty_tip_background)
            istripamount = false
        }

    }
    @OnClick(R.id.btn_submit)
    fun submit() {
        // Relies on the connectivity value captured in onCreate rather than checking again.
        if (!isInternetAvailable) {
            commonMethods.showMessage(this, dialog, resources.getString(R.string.no_internet_connection))
        } else {
            // The stored driver name, rating and picture are cleared before the zero-rating check,
            // so they are cleared even when no request is sent.
            sessionManager.clearDriverNameRatingAndProfilePicture()
            val rating = riderrate.rating
            DebuggableLogD(
                "OUTPUT REBAI",
                rating.toString()
            )
            // Compares the string form of the rating, and an untouched bar gives "0.0"; for
            // example 3.5 becomes "3.5", which passes and is submitted.
            if ("0.0" == rating.toString()) {
                commonMethods.showMessage(this, dialog, resources.getString(R.string.please_give_rating))
                DebuggableLogD("OUTPUT REBAI", "error_msg_rating")
            } else {
                val comments = ridercomments.text.toString()
                // Each tab, newline and carriage return becomes a space, so "good\njob" is sent as
                // "good job".
                val tabsAndLineBreaks = "[\\t\\n\\r]".toRegex()
                val cleanedComments = tabsAndLineBreaks.replace(comments, " ")
                // These session flags are reset before the request goes out, so they stay reset
                // even if the request later fails.
                sessionManager.isrequest = false
                sessionManager.trip = false
                submitRating(rating, cleanedComments)
            }
        }
    }

    /**
     * Assigned only when the intent carries a non-empty profile image; reading it in any other
     * case throws UninitializedPropertyAccessException.
     */
    lateinit internal var user_thumb_image: String

    @OnClick(R.id.rl_driver_tip)
    fun enterTips() {
        openBottomSheetToEnterTipsAmount()
    }

    @OnClick(R.id.tv_skip)
    fun skip() {
        (Intent(this, GoferMainActivity::class.java)).apply {
            // The combined flags clear the existing task, so GoferMainActivity becomes the only
            // activity and back cannot return to this screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
            val bundle = Bundle()
            bundle.putSerializable("PickupDrop", null)
            // Inside apply, this is the Intent, so the activity is named explicitly when the fade
            // animation options are built.
            startActivity(this, ActivityOptions.makeCustomAnimation(this@DriverRatingActivity, R.anim.cb_fade_in, R.anim.cb_face_out).toBundle())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driverrating_common)
        // Injection must come before commonMethods is used to check connectivity, and
        // ButterKnife.bind must come before getIntentValues writes into bound views.
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        val ivBack = findViewById<ImageView>(R.id.iv_back_arrow)
        ivBack.visibility = View.GONE
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        dialog = commonMethods.getAlertDialog(this)
        getIntentValues()
        initView()
        // When the layout_direction resource equals "1", the stars are anchored to the right.
        if ("1" == resources.getString(R.string.layout_direction)) {
            riderrate.gravity = SimpleRatingBar.Gravity.Right
        }
        ridercomments.clearFocus()
        tv_tip_text.text = resources.getString(R.string.add_tip)
    }

    private fun initView() {
        tvTitle.text = resources.getString(R.string.rate_your_ride)
        tvSkip.visibility = View.VISIBLE
        if (sessionManager.covid_future) findViewById<TextView>(R.id.tv_covide_note).visibility =
            View.VISIBLE
        else findViewById<TextView>(R.id.tv_covide_note).visibility = View.GONE
        NotificationUtils.clearNotifications(this)
        // Resets the shared ratingPage flag in CommonKeys once this screen is being shown.
        CommonKeys.ratingPage = false
    }

    private fun getIntentValues() {
        // Each field keeps its default when the matching extra is absent.
        if (intent.hasExtra(CommonKeys.JOBID)) jobId = intent.getStringExtra(CommonKeys.JOBID)!!
        if (intent.hasExtra(CommonKeys.FROMPUSH)) isFromPush = intent.getBooleanExtra(CommonKeys.FROMPUSH, false)
        if (intent.hasExtra(CommonKeys.BUSINESSID))
            businessType = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        // The provider name replaces the layout text only when the extra is present and non-empty.
        if (intent.getStringExtra(CommonKeys.PROVIDERNAME) != null && !TextUtils.isEmpty(
                intent.getStringExtra(
                    CommonKeys.PROVIDERNAME
                )
            )
        ) {
            val providerName = intent.getStringExtra(CommonKeys.PROVIDERNAME)!!
            tvProviderName.text = providerName
        }

        if(intent.getStringExtra(CommonKeys.PROVIDERPROFILEIMAGE) != null && !TextUtils.isEmpty(intent.getStringExtra(CommonKeys.PROVIDERPROFILEIMAGE))){
            user_thumb_image = intent.getStringExtra(CommonKeys.PROVIDERPROFILEIMAGE)!!
            // Picasso loads the image asynchronously into the rounded view.
            Picasso.get()
                .load(user_thumb_image)
                .into(profile_image1)
        }
    }

    /**
     * The progress dialog opened here is hidden in onSuccess or onFailure. The rating goes as its
     * Float text, so 4.0 is sent as "4.0", together with the session token and type.
     */
    fun submitRating(rating: Float, ridercomment: String) {
        commonMethods.showProgressDialog(this)
        apiService.jobRating(sessionManager.accessToken.toString(),
            jobId,rating.toString(),ridercomment,sessionManager.type.toString())
            .enqueue(RequestCallback(this))
    }


    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        // On success the dialog is hidden before leaving for the main screen; an unsuccessful
        // response only shows its statusMsg when that message is not empty.
        if (jsonResp.isSuccess) {
            commonMethods.hideProgressDialog()
            onsuccessRate()
        } else if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
            commonMethods.hideProgressDialog()
        }
    }

    private fun onsuccessRate() {
        (Intent(this, GoferMainActivity::class.java)).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
            val bundle = Bundle()
            bundle.putSerializable("PickupDrop", null)
            startActivity(this, ActivityOptions.makeCustomAnimation(this@DriverRatingActivity, R.anim.cb_fade_in, R.anim.cb_face_out).toBundle())
        }
    }

    /**
     * The message and the dialog hiding both depend on statusMsg being non-empty.
     */
    override fun onFailure(jsonResp: JsonResponse, data: String) {
        if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
            commonMethods.showMessage(this, dialog, jsonResp.statusMsg)
            commonMethods.hideProgressDialog()
        }
    }


    fun openBottomSheetToEnterTipsAmount() {
        val layout = layoutInflater.inflate(R.layout.bottomsheet_tip_amount_common, null)
        // This local dialog hides the activity's alert dialog field inside this method and its
        // listeners.
        val dialog = BottomSheetDialog(this,R.style.DialogStyle)
        dialog.setContentView(layout)
        val tv_currency_symbol = layout.findViewById<TextView>(R.id.tv_currency_symbol)
        val ed_tripAmount = layout.findViewById<EditText>(R.id.ed_tripAmount)
        val btn_setTripAmount = layout.findViewById<Button>(R.id.btn_setTripAmount)
        val imgv_close_tips_popup = layout.findViewById<ImageView>(R.id.imgv_close_tips_popup)

        println("getCurrencySymbol" + sessionManager.currencySymbol.toString() + "")
        tv_currency_symbol.text = sessionManager.currencySymbol

        ed_tripAmount.isFocusable = true
        ed_tripAmount.requestFocus()


        ed_tripAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Typing a leading dot rewrites the text to "0." and moves the cursor to the end;
                // the rewrite triggers this watcher again, but "0." does not start with a dot, so
                // it does not loop.
                if (s.toString().startsWith(".")) {
                    ed_tripAmount.setText("0.")
                    ed_tripAmount.setSelection(ed_tripAmount.text.toString().length)
                }
            }
        })

        imgv_close_tips_popup.setSafeOnClickListener {
            dialog.cancel()
            overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right)
        }

        btn_setTripAmount.setSafeOnClickListener {
            // The pattern accepts digits with an optional fractional part: "12" and "12.50" pass,
            // while "12." or a lone "0." fail and show the toast, leaving the sheet open.
            if(ed_tripAmount.text.toString().trim().isNotEmpty() && ed_tripAmount.text.toString().trim().matches("\\d+(?:\\.\\d+)?".toRegex())){
                dialog.cancel()
                driverTipsAmount = ed_tripAmount.text.toString().trim()
                istripamount = true
                imgv_tip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_round_common))
                rl_driver_tip.background = ContextCompat.getDrawable(this, R.drawable.filled_tip_background)
                // The label shows the session currency symbol joined directly to the typed amount,
                // for example symbol plus "5".
                tv_tip_text.text = resources.getString(R.string.add_tip_amt, sessionManager.currencySymbol + driverTipsAmount)
                println("driverTipsAmount" + driverTipsAmount)
            }
            else Toast.makeText(this,"Please enter amount",Toast.LENGTH_SHORT).show()
        }
        dialog.show()
    }

    /**
     * Back behaves like a finished rating: it opens the main screen in a cleared task without
     * sending anything.
     */
    override fun onBackPressed() {
        onsuccessRate()
    }

    companion object {
        /**
         * Because it sits in the companion object, the flag is shared by every instance and
         * outlives this activity within the process, so a tip set on one rating screen leaves the
         * close icon active on a later one.
         */
        private var istripamount = false
    }
}
