/*
 * Screen with a retry of an earlier ride request. tryAgain decodes the original parameters from
 * the request_params extra as a JSON string map and resends them on the IO dispatcher behind a
 * progress dialog. On status_code "1" it marks a request as pending and passes the same extras on
 * to GoferSendingRequestActivity, then finishes itself; on any other outcome it shows the server's
 * message. callAdmin fetches common data with the session token and opens the dialer on the
 * returned admin contact. Injection in onCreate happens before either click path can read the
 * injected fields.
 */
package com.dorvatix.goferhandy.gofer.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown when no provider took the request: try again sends the same request once more, back
 * returns home, call admin dials the admin contact.
 */
class GoferDriverNotAcceptActivity : CommonActivity() {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson

    lateinit var try_again: TextView
    lateinit var drivernotaccept_back: ImageView
    lateinit var tv_call: TextView
    lateinit var rlt_contact_admin: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gofer_driver_not_accept)
        ButterKnife.bind(this)
        // Injection comes after setContentView and binding but before any click handler can run,
        // and both handlers depend on the injected fields.
        AppController.appComponent.inject(this)
        drivernotaccept_back.setOnClickListener { onBackPressed() }
        try_again.setOnClickListener { tryAgain() }
    }

    private fun tokenParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        // A missing access token is sent as an empty string rather than left out of the map.
        params["token"] = sessionManager.accessToken ?: ""
        return params
    }

    private fun tryAgain() {
        // Without the saved JSON there is nothing to resend, so the tap does nothing and no dialog
        // appears.
        val json = intent.getStringExtra("request_params") ?: return
        // The TypeToken keeps the generic type, so Gson builds a HashMap<String, String> rather
        // than a map of raw parsed values.
        val params: HashMap<String, String> = gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
        commonMethods.showProgressDialog(this)
        CoroutineScope(Dispatchers.Main).launch {
            val body = try {
                // The body is read as a raw map; a body of any other type becomes null and is then
                // treated like a failed call.
                withContext(Dispatchers.IO) { apiService.sendRequest(params) }.body() as? Map<*, *>
            } catch (e: Exception) {
                null
            }
            // The dialog is hidden on every path, because both a thrown call and a bad body fall
            // through to this point with body set to null.
            commonMethods.hideProgressDialog()
            // Success needs status_code to equal the string "1"; any other value, including a
            // missing key, goes to the message branch.
            if (body != null && body["status_code"] == "1") {
                sessionManager.isrequest = true
                val sending = Intent(this@GoferDriverNotAcceptActivity, GoferSendingRequestActivity::class.java)
                sending.putExtra("carname", intent.getStringExtra("carname"))
                // request_id is passed on as text, and a missing key gives a null extra.
                sending.putExtra("request_id", body["request_id"]?.toString())
                // Forwards the original JSON string, not a re-serialized copy of the decoded map.
                sending.putExtra("request_params", json)
                // Falls back to 30 when this screen was started without request_second.
                sending.putExtra("request_second", intent.getIntExtra("request_second", 30))
                startActivity(sending)
                // Finishing removes this screen, so back from the sending screen doesn't return
                // here.
                finish()
            } else {
                // Prefers the server's status_message and falls back to the generic server error
                // when there is no body or no message.
                commonMethods.showMessage(this@GoferDriverNotAcceptActivity, commonMethods.getAlertDialog(this@GoferDriverNotAcceptActivity),
                    body?.get("status_message")?.toString() ?: getString(R.string.internal_server_error))
            }
        }
    }

    fun callAdmin() {
        CoroutineScope(Dispatchers.Main).launch {
            val adminContact = try {
                // Any exception leaves adminContact null, which skips the dial the same way an
                // empty contact does.
                withContext(Dispatchers.IO) { apiService.getCommonData(tokenParams()) }.body()?.adminContact
            } catch (e: Exception) {
                null
            }
            if (!adminContact.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$adminContact")))
        }
    }
}
