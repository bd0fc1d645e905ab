/*
 * Drives one VoIP call screen over the Sinch Call API. onCreate either places an outgoing call
 * through GoferSinchService's client or takes the call that service holds. If no call is obtained,
 * it closes the screen. Otherwise it registers itself as the call's CallListener and asks the
 * server for the other party's details. Call-state callbacks update the status text on the UI
 * thread, and onCallEnded clears CommonKeys.isCallProcessing and closes the screen. The detail
 * reply returns through the ServiceListener methods via RequestCallback. onDestroy removes the
 * listener from the call.
 */
package com.dorvatix.goferhandy.common.voip

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.sinch.android.rtc.calling.Call
import com.sinch.android.rtc.calling.CallListener
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * Call screen on GoferSinchService's client: type 0 answers the incoming call, type 1 calls the
 * provider in KEY_CALLER_ID. The other party's name and photo come from get_caller_detail.
 */
class CallProcessingActivity : CommonActivity(), CallListener, ServiceListener {

    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var customDialog: CustomDialog
    @Inject lateinit var gson: Gson

    /**
     * Null when no call could be obtained. Every later use is a safe call, apart from the one just
     * after the null check in onCreate.
     */
    private var call: Call? = null
    private lateinit var tvCallState: TextView
    private lateinit var btnAnswer: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_processing)
        AppController.appComponent.inject(this)
        tvCallState = findViewById(R.id.tv_call_state)
        btnAnswer = findViewById(R.id.btn_answer)
        // The CommonKeys.keyCaller value shows at once, and onSuccess may replace it with the
        // fetched first name.
        findViewById<TextView>(R.id.tv_caller_name).text = CommonKeys.keyCaller
        btnAnswer.setOnClickListener {
            call?.answer()
            // Answering hides the button; with a null call the tap only hides it.
            btnAnswer.visibility = View.GONE
        }
        findViewById<Button>(R.id.btn_hangup).setOnClickListener {
            call?.hangup()
            // Hanging up closes the screen at once instead of waiting for onCallEnded.
            finish()
        }
        // A missing extra defaults to 0, so any value other than 1 takes the incoming path.
        val isOutgoing = intent.getIntExtra(CommonKeys.TYPE_INTENT_ARGUMENT_KEY, 0) == 1
        val otherUserId: String?
        if (isOutgoing) {
            btnAnswer.visibility = View.GONE
            otherUserId = intent.getStringExtra(CommonKeys.KEY_CALLER_ID)
            call = try {
                // A null client makes the safe-call chain null, and any exception from callUser is
                // caught as null; both reach the check below.
                GoferSinchService.sinchClient?.callClient?.callUser(otherUserId)
            } catch (e: Exception) {
                null
            }
        } else {
            call = try {
                // The catch covers the service's call property never having been initialised,
                // which also yields a null call.
                GoferSinchService.call
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            otherUserId = call?.remoteUserId
        }
        // With no call there is nothing to listen to, so the screen shows call_unavailable and
        // closes. The return skips the listener and the request.
        if (call == null) {
            CommonMethods.showUserMessage(this, getString(R.string.call_unavailable))
            finish()
            return
        }
        // The null case returned above, so !! cannot fail here.
        call!!.addCallListener(this)
        tvCallState.text = getString(R.string.calling)
        // The direction is sent as "1" for outgoing and "0" for incoming. otherUserId.toString()
        // sends the text "null" when the id is null.
        apiService.getCallerDetail(sessionManager.accessToken.toString(), otherUserId.toString(), if (isOutgoing) "1" else "0")
            .enqueue(RequestCallback(REQUEST_CODE_CALLER_DETAIL, this))
    }

    override fun onCallProgressing(progressingCall: Call?) {
        // View changes go through runOnUiThread, so these callbacks work from any thread.
        runOnUiThread { tvCallState.text = getString(R.string.calling) }
    }

    override fun onCallEstablished(establishedCall: Call?) {
        runOnUiThread { tvCallState.text = getString(R.string.call_connected) }
    }

    override fun onCallEnded(endedCall: Call?) {
        // The flag is cleared on the calling thread before the finish is posted to the UI thread.
        CommonKeys.isCallProcessing = false
        runOnUiThread { finish() }
    }

    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        // An unsuccessful reply leaves the initial name and photo in place.
        if (!jsonResp.isSuccess) return
        val response = jsonResp.strResponse.toString()
        val name = commonMethods.getJsonValue(response, "first_name", String::class.java).toString()
        // Only a non-empty first name replaces the CommonKeys.keyCaller text.
        if (!TextUtils.isEmpty(name)) findViewById<TextView>(R.id.tv_caller_name).text = name
        val image = commonMethods.getJsonValue(response, "profile_image", String::class.java).toString()
        if (!TextUtils.isEmpty(image)) {
            // If loading the photo fails, the view shows ic_default_profile_pic.
            Picasso.get().load(image).error(R.drawable.ic_default_profile_pic).into(findViewById<ImageView>(R.id.profile_image1))
        }
    }

    /**
     * Failures are ignored, so the screen keeps its initial name and photo.
     */
    override fun onFailure(jsonResp: JsonResponse, data: String) {
    }

    override fun onDestroy() {
        // Stops further callbacks into this activity. call is null here when onCreate returned
        // early.
        call?.removeCallListener(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Tags the caller-detail request passed to RequestCallback.
         */
        const val REQUEST_CODE_CALLER_DETAIL = 161
    }
}
