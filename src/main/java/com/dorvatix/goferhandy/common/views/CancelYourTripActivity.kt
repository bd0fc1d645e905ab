/*
 * Shows a screen where the user picks a cancel reason from a spinner and cancels a job, or an
 * order when the business type is "3", "5" or "6". onCreate reads the intent extras and sends
 * request 125 for the reasons. onSuccessResponse routes each reply by
 * commonViewModel.responseCode: 125 fills the spinner, and REQ_CANCEL_TRIP clears the trip state
 * in the session and shows the success dialog. A push receiver is registered in onResume and
 * removed in onPause. The message dialog used by every showMessage call is also created in
 * onResume.
 */
package com.dorvatix.goferhandy.common.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.CancelReasonModel
import com.dorvatix.goferhandy.common.datamodels.CancelResultModel
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.trips.YourTrips
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/*
* CancelYourTripActivity lets the user pick a cancel reason (loaded from the api into the spinner) and cancel a job or an order, depending on the business type.
* */
class CancelYourTripActivity : CommonActivity() , SiginCommonInterface {

    /**
     * Built in receivePushNotification, which runs in onCreate, so the !! calls in onResume and
     * onPause depend on onCreate having run first.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Refreshed from commonMethods.isOnline in onCreate and again on each cancel tap.
     */
    protected var isInternetAvailable: Boolean = false
    var cancelreason: String? = null
    /**
     * Recreated on every onResume by getAlertDialog and passed to every showMessage call, so a
     * message can only be shown after the first onResume.
     */
    lateinit var dialog: AlertDialog

    /**
     * Assigned from the reply to request 125.
     */
    lateinit var cancelResultModel: CancelResultModel
    /**
     * The "set_edit_view" extra passed through toString, so a missing extra becomes the text
     * "null". It is forwarded to YourTrips as "business_type".
     */
    var editTimeType = ""
    /**
     * The "upcome" extra, read the same way. The value "upcome" makes the success dialog open
     * YourTrips instead of GoferMainActivity.
     */
    var type = ""
    /**
     * Read from the cancel_reason box on each tap and sent as cancel_comments.
     */
    lateinit var cancelmessage: String
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var apiService: ApiService
    @BindView(R.id.cancel_reason)
    lateinit var cancel_reason: EditText

    @BindView(R.id.cancelreservation)
    lateinit var btnCancel: Button

    @BindView(R.id.spinner)
    lateinit var spinner: Spinner

    /**
     * Defaults to "1" and is replaced by the CommonKeys.BUSINESSID extra. "3", "5" and "6" switch
     * the titles to order wording and make both requests send order_id instead of job_id.
     */
    private var businessType = "1"
    /**
     * Index 0 is a placeholder with id 0 added before the server reasons, so a spinner position
     * equals the list index and position 0 means no reason was chosen.
     */
    var cancelReasonModels = ArrayList<CancelReasonModel>()
    /**
     * "0" unless getIntentValues finds a "jobId" extra; orderId works the same way with "orderId".
     */
    var jobId = "0"
    var orderId = "0"
    var tripId = "0"
    var businessId = "1"
    /**
     * Both are reassigned each time redirectionActivity inflates a new success dialog.
     */
    lateinit var tvMessage: TextView
    lateinit var okbtn: Button


    @OnClick(R.id.iv_back_arrow)
    fun back() {
        finish()
    }

    private lateinit var commonViewModel: CommonViewModel


    @OnClick(R.id.cancelreservation)
    fun cancelreservation() {
        // Connectivity is checked at tap time. When offline, only a message is shown and no
        // request is sent.
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (!isInternetAvailable) {
            commonMethods.showMessage(this, dialog,
                    resources.getString(R.string.no_internet_connection))
        } else {

            cancelmessage = cancel_reason.text.toString()

            // When the "upcome" extra equals "upcome", the job id comes from the CommonKeys.JOBID
            // extra, or the "orderId" extra for order rows. Otherwise the jobId field is used.
            if (intent.getStringExtra("upcome") != null
                    && intent.getStringExtra("upcome") != ""
                    && intent.getStringExtra("upcome") == "upcome") {

                // If the CommonKeys.JOBID extra is absent, the orderId field is passed instead.
                // For order business types cancelTrip ignores this argument and always sends the
                // orderId field.
                cancelTrip(intent.getStringExtra(CommonKeys.JOBID) ?: orderId)
            } else {
                cancelTrip(jobId)
            }
        }
    }

    /*
     * onCreate(Bundle savedInstanceState) - where all the initialization will happen
     * */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views must be bound and the component injected before commonMethods and btnCancel
        // are used below.
        setContentView(R.layout.activity_cancel_your_trip_common)
        ButterKnife.bind(this)
        AppController.getAppComponent().inject(this)

        // The view model must exist before getCancelReason sends its request through it.
        initViewModel()
        commonMethods.imageChangeforLocality(this@CancelYourTripActivity,findViewById<android.widget.ImageView>(R.id.iv_back_arrow))


        // If the extra is null, toString gives the text "null" rather than an empty string.
        editTimeType = (intent.getStringExtra("set_edit_view") as String?).toString()
        receivePushNotification()
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        type = (intent.getStringExtra("upcome") as String?).toString()

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.cancel_your_job)
        // The title defaults to the job wording and is overwritten only for order business types.
        if (intent.hasExtra(CommonKeys.BUSINESSID)) {
            businessType = intent.getStringExtra(CommonKeys.BUSINESSID)!!
            if (businessType == "3" || businessType == "5" || businessType == "6") {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.text = getString(R.string.cancel_order)
                btnCancel.text = getString(R.string.cancel_order)
            }
        }

        // getIntentValues has to run before getCancelReason, because the request reads jobId or
        // orderId. For example, a "jobId" extra of "42" with business type "1" sends job_id=42.
        getIntentValues()
        getCancelReason()
    }
    private fun initViewModel() {
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        commonViewModel.initAppController(this, this)
        commonViewModel.commonInterface = this
    }
    /*
    api call to get cancel reason
    */
    fun getCancelReason(){
        // The request carries token, business_id, and job_id or order_id. Its code 125 is the one
        // onSuccessResponse compares with responseCode. The progress dialog shown here is hidden
        // in the observer.
        val hMap = HashMap<String, String>()
        // Throws if the session has no access token.
        hMap.put("token", sessionManager.accessToken!!)
        hMap.put("business_id", businessType!!)

        if (businessType != "3" && businessType!="5" && businessType!="6") {
            hMap.put("job_id", jobId)
        } else {
            hMap.put("order_id", orderId.toString())
        }

        commonMethods.showProgressDialog(this)
        commonViewModel.apiRequest(125, hMap, this)
    }

    private fun getIntentValues() {


        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId")!!
        }

        if (intent.hasExtra("jobId")) {
            jobId = intent.getStringExtra("jobId")!!

        }

        if (intent.hasExtra("business_id")) {
            businessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        }
    }

    /**
     * A position of 0 is the placeholder, so only a message is shown. For example, if the server
     * returns reasons A (id 7) and B (id 9), the list becomes [placeholder, A, B], and choosing B
     * gives pos 2 and reason_id "9".
     */
    fun cancelTrip(jobId: String) {

        val pos = spinner.selectedItemPosition

        if (pos > 0) {
            commonMethods.showProgressDialog(this)
            val valueMap = HashMap<String, String>()
            valueMap["reason_id"] = cancelReasonModels[pos].id.toString()
            valueMap["cancel_comments"] = cancelmessage
            // Throws if the session has no user type.
            valueMap["user_type"] = sessionManager.type!!
            valueMap["token"] = sessionManager.accessToken!!
            valueMap["business_id"] = businessType


            // Job business types send the jobId argument and order types send the orderId field.
            // reason_id is written again with the same value set above.
            if (businessType != "3" && businessType!="6" && businessType!="5" ) {
                valueMap.put("job_id", jobId)
                valueMap.put("reason_id", cancelReasonModels[pos].id.toString())
            } else {
                valueMap.put("order_id", orderId.toString())
                valueMap.put("reason_id", cancelReasonModels[pos].id.toString())

            }

            // The reply comes back through onSuccessResponse under REQ_CANCEL_TRIP.
            commonViewModel.apiRequest(Enums.REQ_CANCEL_TRIP, valueMap, this)

        } else {
            commonMethods.showMessage(this, dialog, resources.getString(R.string.select_reason))

        }

    }

    fun cancelScheduleTrip(jobId: String) {

        val pos = spinner.selectedItemPosition

        if (pos > 0) {
            commonMethods.showProgressDialog(this)
        } else {
            commonMethods.showMessage(this, dialog, resources.getString(R.string.select_reason))
        }
    }

    /*show the success dialog, then redirect to another activity*/
    private fun redirectionActivity() {

        val dialogView: View
        val alertDialog: AlertDialog

        dialogView = layoutInflater.inflate(R.layout.custom_dialog_common, null)
        val dialogBuilder = AlertDialog.Builder(this, R.style.customDialog)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(dialogView)

        tvMessage = dialogView.findViewById(R.id.tv_custom_message)
        okbtn = dialogView.findViewById(R.id.button_common_ok)

        okbtn.setText(getString(R.string.ok))
        tvMessage.setText(resources.getString(R.string.success_cancel))
        okbtn.setVisibility(View.VISIBLE)
        val buttonLayout = dialogView.findViewById<LinearLayout>(R.id.common_buttons)
        // Hides the shared button row so that only the single OK button is shown.
        buttonLayout.visibility = View.GONE


        alertDialog = dialogBuilder.create()
        // Called before show, as the window feature must be requested before the dialog's content
        // appears.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // If show throws, the exception is printed and the OK listener is never attached.
        try {
            alertDialog.show()

            okbtn.setOnClickListener {
                alertDialog.dismiss()
                // This activity is not finished here; the next screen is started on top of it.
                if (type == "upcome") {
                    val intent = Intent(applicationContext, YourTrips::class.java)
                    intent.putExtra("upcome", "upcome")
                    intent.putExtra("business_type", editTimeType)
                    intent.putExtra(CommonKeys.BUSINESSID, businessType)


                    startActivity(intent)
                    overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
                } else {

                    val intent = Intent(this@CancelYourTripActivity, GoferMainActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*
    show list of cancel reasons
    */
    private fun onSuccessCancelReason(cancelResultModel: CancelResultModel?) {

        // A null result leaves the spinner without an adapter, so every tap on cancel gets the
        // select-reason message.
        if(cancelResultModel!=null){
            val cancelReasonModel = CancelReasonModel()
            cancelReasonModel.id = 0
            cancelReasonModel.reason = resources.getString(R.string.select_reason)
            // The placeholder goes in first so that cancelTrip's pos > 0 check lines up with the
            // real reasons.
            cancelReasonModels.add(cancelReasonModel)
            cancelReasonModels.addAll(cancelResultModel.cancelReasons)

            // Reason texts in the same order as cancelReasonModels, for the adapter.
            val reasonTexts: Array<String?> = arrayOfNulls(cancelReasonModels.size)

            for (x in cancelReasonModels.indices) {
                reasonTexts[x] = cancelReasonModels[x].reason
            }
            val spinnerArrayAdapter = ArrayAdapter(this, R.layout.spinner_layout, reasonTexts!!)
            spinner.setAdapter(spinnerArrayAdapter)

            spinnerArrayAdapter.notifyDataSetChanged()
            // Only changes the button look: primary for a real reason, secondary for the
            // placeholder. cancelTrip checks the position again on its own.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                    if (position >= 1) {
                        btnCancel.setBackgroundResource(R.drawable.bg_curved_primary)
                    } else {
                        btnCancel.setBackgroundResource(R.drawable.bg_curved_secondary)
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                }
            }
        }

    }
    /**
     * Method to display the firebase notification
     */
    fun receivePushNotification() {
        // REGISTRATION_COMPLETE subscribes to the global topic. PUSH_NOTIFICATION reads the JSON
        // saved in the session, not the broadcast intent, and opens GoferMainActivity when its
        // "custom" object has a "begin_trip" key.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // checking for type intent filter
                if (intent.action == Config.REGISTRATION_COMPLETE) {
                    // registration complete: subscribe to the global topic
                    FirebaseMessaging.getInstance().subscribeToTopic(Config.TOPIC_GLOBAL)

                } else if (intent.action == Config.PUSH_NOTIFICATION) {

                    val pushJson = sessionManager!!.pushJson

                    try {
                        // Malformed JSON or a missing "custom" object throws JSONException, which
                        // is caught and printed, so nothing is opened.
                        val data = JSONObject(pushJson)
                        val custom = data.getJSONObject("custom")
                        if (custom.has("begin_trip")) {
                            val move_tocompleted = Intent(applicationContext, GoferMainActivity::class.java)
                            startActivity(move_tocompleted)

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        // Pairs with the two registrations in onResume. The same receiver is removed for both
        // actions.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)
    }

    /**
     * {@inheritDoc}
     */
    public override fun onResume() {
        super.onResume()
        // A new dialog is made on every resume, and the receiver is registered again for both
        // actions.
        dialog = commonMethods.getAlertDialog(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver!!,
                IntentFilter(Config.REGISTRATION_COMPLETE))

        // register new push message receiver
        // by doing this, the activity will be notified each time a new
        // message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver!!,
                IntentFilter(Config.PUSH_NOTIFICATION))

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(applicationContext)

    }

    /**
     * The branches check commonViewModel.responseCode, not the requestCode argument. 125 is the
     * cancel reason list and REQ_CANCEL_TRIP is the cancel itself, matching the codes passed to
     * apiRequest.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {

        // Runs on the main thread for each value the LiveData emits while the activity is at least
        // started. The progress dialog is hidden first, and any exception from hiding it is
        // caught.
        jsonResponse.observe(this, Observer {

            try {
                commonMethods.hideProgressDialog()
            }catch (e: Exception){
                e.printStackTrace()
            }

            // 125: cancel reasons
            if (commonViewModel.responseCode!=null
                    && commonViewModel.responseCode == 125){

                // The value is cast to the model for this request. A statusCode of "1" fills the
                // spinner. Otherwise statusMessage is shown only when it is non-empty.
                cancelResultModel = jsonResponse.value as CancelResultModel
                if (cancelResultModel?.statusCode == "1") {
                    commonMethods.hideProgressDialog()
                    onSuccessCancelReason(cancelResultModel)
                } else {
                    if(!TextUtils.isEmpty(cancelResultModel?.statusMessage)){
                        commonMethods.hideProgressDialog()
                        commonMethods.showMessage(this,dialog,cancelResultModel.statusMessage)
                    }
                }
            }

            else if (commonViewModel.responseCode!=null
                    && commonViewModel.responseCode == Enums.REQ_CANCEL_TRIP){
                val genericModel = jsonResponse.value as GenericModel
                if (genericModel.statusCode == "1") {
                    commonMethods.hideProgressDialog()

                    // Live tracking and trip nodes, the job id, chat permission and the chat and
                    // Sinch services are all cleared before the dialog appears. This happens
                    // whether or not the user taps OK.
                    commonMethods.removeLiveTrackingNodesAfterCompletedTrip(this)
                    commonMethods.removeTripNodesAfterCompletedTrip(this)
                    sessionManager.clearJobID()
                    sessionManager.driverAndRiderAbleToChat = false
                    CommonMethods.stopFirebaseChatListenerService(this)
                    CommonMethods.stopSinchService(this)

                    sessionManager.isrequest = false
                    sessionManager.trip = false

                    redirectionActivity() // shows the success dialog, then navigates on OK
                } else {
                    if(!TextUtils.isEmpty(genericModel.statusMessage)){
                        commonMethods.hideProgressDialog()
                        commonMethods.showMessage(this,dialog,genericModel.statusMessage)
                    }
                }
            }



        })

    }

    /**
     * Only a non-empty error hides the progress dialog and is shown. An empty error does neither.
     */
    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
    if(!TextUtils.isEmpty(errorResponse)){
        commonMethods.hideProgressDialog()
        commonMethods.showMessage(this,dialog,errorResponse)
    }
}


}
