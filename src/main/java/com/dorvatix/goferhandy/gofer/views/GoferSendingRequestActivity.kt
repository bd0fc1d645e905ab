/*
 * Waits for a provider to accept a ride request while a progress ring fills over request_second
 * seconds (30 by default). An accept_request push loads the job and opens
 * GoferRequestAcceptActivity. A NO_PROVIDERS broadcast, or the timeout after a confirmed cancel,
 * opens GoferDriverNotAcceptActivity, a no_cars push just closes the screen, and decline cancels
 * on the server before finishing. The handled flag, shared by the timer, the receiver and the
 * network callbacks, stops the ticks and blocks repeated accept or no_cars handling once an
 * outcome is under way.
 */
package com.dorvatix.goferhandy.gofer.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.helper.CircularMusicProgressBar
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RoundedLayout
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.R
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Waits for a provider to take the ride request: an accept push opens the trip screen, a no-cars
 * push opens GoferDriverNotAcceptActivity, decline cancels the request.
 */
class GoferSendingRequestActivity : CommonActivity() {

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

    lateinit var carname_request: TextView
    lateinit var progressBar: CircularMusicProgressBar
    lateinit var rl: RoundedLayout
    lateinit var btnDecline: Button

    /**
     * Sent with the cancel call; empty when the extra is missing.
     */
    private var requestId = ""
    /**
     * True once an outcome is under way; tick stops re-posting itself, and accept and no_cars
     * pushes are ignored. Only a failed job load after an accept resets it.
     */
    private var handled = false
    /**
     * Replaced by the request_second extra, clamped to at least 1 so the percentage never divides
     * by zero.
     */
    private var requestSeconds = 30
    private var elapsedSeconds = 0
    private val handler = Handler(Looper.getMainLooper())

    /** Fills the progress ring once a second; when the request time is up, no provider took it. */
    private val tick = object : Runnable {
        override fun run() {
            if (handled) return
            elapsedSeconds++
            progressBar.setValue(elapsedSeconds * 100f / requestSeconds)
            if (elapsedSeconds >= requestSeconds) cancelRequest { noProviders() } else handler.postDelayed(this, 1000)
        }
    }

    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // NO_PROVIDERS skips both the JSON and the handled check; noProviders guards itself
            // with isFinishing.
            if (intent.action == Config.NO_PROVIDERS) {
                noProviders()
                return
            }
            try {
                // The payload is read from sessionManager.pushJson, not from the intent; a missing
                // value returns without action.
                val custom = JSONObject(sessionManager.pushJson ?: return).getJSONObject("custom")
                if (custom.has("accept_request")) {
                    accepted(custom.getJSONObject("accept_request").getString("job_id"))
                } else if (custom.has("no_cars") && !handled) {
                    // CommonMethods shows the no-cars dialog, which leads home.
                    handled = true
                    sessionManager.isrequest = false
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gofer_sending_request)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        carname_request.text = intent.getStringExtra("carname") ?: ""
        requestId = intent.getStringExtra("request_id") ?: ""
        requestSeconds = Math.max(1, intent.getIntExtra("request_second", 30))
        // Decline finishes only after the server confirms; on failure an error shows and the
        // screen stays.
        btnDecline.setOnClickListener { cancelRequest { finish() } }
        // First tick after 1 s.
        handler.postDelayed(tick, 1000)
        val filter = IntentFilter(Config.PUSH_NOTIFICATION)
        filter.addAction(Config.NO_PROVIDERS)
        // One receiver handles both actions; onDestroy removes it together with any pending tick.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter)
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    private fun params(): HashMap<String, String> {
        val params = HashMap<String, String>()
        // A missing access token is sent as an empty string.
        params["token"] = sessionManager.accessToken ?: ""
        return params
    }

    /**
     * Shows a progress dialog, calls cancelRequest on IO and resumes on Main. Only statusCode "1"
     * clears isrequest, sets handled and runs onCancelled; a thrown exception or any other status
     * shows the server message or internal_server_error.
     */
    private fun cancelRequest(onCancelled: () -> Unit) {
        val params = params()
        params["request_id"] = requestId
        commonMethods.showProgressDialog(this)
        CoroutineScope(Dispatchers.Main).launch {
            val response = try {
                withContext(Dispatchers.IO) { apiService.cancelRequest(params) }
            } catch (e: Exception) {
                null
            }
            commonMethods.hideProgressDialog()
            val body = response?.body()
            if (body != null && body.statusCode == "1") {
                sessionManager.isrequest = false
                handled = true
                onCancelled()
            } else {
                commonMethods.showMessage(this@GoferSendingRequestActivity, commonMethods.getAlertDialog(this@GoferSendingRequestActivity),
                    body?.statusMessage ?: getString(R.string.internal_server_error))
            }
        }
    }

    /** Loads the accepted job and opens the trip screen with it. */
    private fun accepted(jobId: String) {
        // Claimed before the network call, so duplicate accept pushes and further ticks are
        // ignored while the job loads.
        if (handled) return
        handled = true
        val params = params()
        params["job_id"] = jobId
        CoroutineScope(Dispatchers.Main).launch {
            val jobModel = try {
                withContext(Dispatchers.IO) { apiService.getJobDetails(params) }.body()
            } catch (e: Exception) {
                null
            }
            // A failed call or a job without users releases handled and restarts the tick from the
            // current elapsed count; removeCallbacks first keeps only one tick pending.
            if (jobModel?.users == null) {
                handled = false
                commonMethods.showMessage(this@GoferSendingRequestActivity, commonMethods.getAlertDialog(this@GoferSendingRequestActivity),
                    getString(R.string.internal_server_error))
                handler.removeCallbacks(tick)
                handler.postDelayed(tick, 1000)
                return@launch
            }
            // Session state is set before the trip screen opens, because that screen reads tripId
            // and tripStatus.
            sessionManager.isrequest = false
            sessionManager.tripId = jobId
            sessionManager.tripStatus = CommonKeys.TripStatus.ArriveNow
            sessionManager.driverAndRiderAbleToChat = true
            val intent = Intent(this@GoferSendingRequestActivity, GoferRequestAcceptActivity::class.java)
            intent.putExtra("driverDetails", jobModel)
            intent.putExtra("isTripBegin", false)
            startActivity(intent)
            finish()
        }
    }

    private fun noProviders() {
        // A second trigger after the screen has started finishing, e.g. a NO_PROVIDERS broadcast
        // after the timeout, is ignored.
        if (isFinishing) return
        handled = true
        sessionManager.isrequest = false
        val intent = Intent(this, GoferDriverNotAcceptActivity::class.java)
        // request_params is forwarded from this screen's own launch intent, along with the car
        // name and the request time.
        intent.putExtra("request_params", getIntent().getStringExtra("request_params"))
        intent.putExtra("carname", carname_request.text.toString())
        intent.putExtra("request_second", requestSeconds)
        intent.putExtra(CommonKeys.BUSINESSID, CommonKeys.BUSINESSTYPE.GOFER)
        startActivity(intent)
        finish()
    }
}
