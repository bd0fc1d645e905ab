/*
 * Shows a chat screen for one job between the signed-in user and a provider. The job and provider
 * details come from the launching intent and are copied into fields and into the static jobId and
 * conversationType of FirebaseChatHandler. On each resume the screen fills the header and builds a
 * fresh adapter and FirebaseChatHandler, whose pushMessage callback appends each message to the
 * list. Sending writes the trimmed text through the handler and also posts it through the view
 * model. onPause hands listening over to a background service, and onDestroy resets the shared
 * companion state.
 */
package com.dorvatix.goferhandy.common.firebaseChat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.firebase_keys.FirebaseDbKeys
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.CommonChatCallViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity

import javax.inject.Inject

@Suppress("DEPRECATED_TARGET")
@SuppressLint("SetTextI18n")
class ActivityChat : CommonActivity(),FirebaseChatHandler.FirebaseChatHandlerInterface, ApiListeneres {

    @BindView(R.id.edt_new_msg)
    lateinit var newMessage: EditText
    @BindView(R.id.rv_chat)
    lateinit var rv: RecyclerView
    @BindView(R.id.imgvu_driver_profile)
    lateinit var driverProfilePicture: RoundedImageView
    @BindView(R.id.header_tvTitle)
    lateinit var driverName: TextView
    @BindView(R.id.header_tvrating)
    lateinit var driverRating: TextView
    @BindView(R.id.imgvu_emptychat)
    lateinit var noChats: ImageView

    /**
     * Filled in onResume from the intent, defaulting to the redirected-from-notification code when
     * the extra is absent.
     */
    private var sourceActivityCode = 0
    private lateinit var adapterFirebaseRecylcerview: AdapterFirebaseRecylcerview
    private lateinit var firebaseChatHandler: FirebaseChatHandler
    private var providerId: String = ""
    private var providerName: String = ""
    private var providerRating: String = ""
    private var providerImage: String = ""

    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var commonChatCallViewModel: CommonChatCallViewModel

    /**
     * Public state that can be read from outside: isOnChat is true from the first getIntentValues
     * call until onDestroy, and jobId holds the open job's id for that same period.
     */
    companion object {
        var isOnChat = false
        var jobId: String = ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        ButterKnife.bind(this)
        getIntentValues()

        // Injection runs after getIntentValues, which touches no injected field, but before
        // initViewModel and the commonMethods calls below; moving those calls above this line
        // would throw UninitializedPropertyAccessException on the lateinit fields.
        AppController.getAppComponent().inject(this)
        initViewModel()
        commonMethods.imageChangeforLocality(this, findViewById<ImageView>(R.id.imgvu_back))
        commonMethods.imageChangeforLocality(this, findViewById<ImageView>(R.id.iv_send))
        findViewById<TextView>(R.id.header_skip).text =
            "${resources.getString(R.string.number)}# $jobId"
    }

    /**
     * get the view model
     */
    private fun initViewModel() {
        commonChatCallViewModel =
            ViewModelProvider(this).get(CommonChatCallViewModel::class.java)
        commonChatCallViewModel.initAppController()
        commonChatCallViewModel.setApiListeners(this)
    }
    /**
     * Reads the job and provider details from the launching intent
     */
    private fun getIntentValues(){
        // Runs from both onCreate and onResume, so a missing extra makes any !! below throw a
        // NullPointerException on either call.
        isOnChat = true
        jobId = intent.getStringExtra(CommonKeys.JOBID)!!
        providerId = intent.getStringExtra(CommonKeys.PROVIDERID)!!
        providerName = intent.getStringExtra(CommonKeys.PROVIDERNAME)!!
        providerRating = intent.getStringExtra(CommonKeys.PROVIDERRATING)!!
        providerImage = intent.getStringExtra(CommonKeys.PROVIDERIMAGE)!!

        // These statics are set before onResume constructs the handler, and they also feed the
        // type_of_conversation value in getChatParams.
        FirebaseChatHandler.jobId = jobId
        FirebaseChatHandler.conversationType = FirebaseDbKeys.ConversationType.U2D
    }

    private fun updateDriverProfileOnHeader() {
        val profilePhotoURL = providerImage
        val profileName = providerName
        val profileRating = providerRating

        if (!TextUtils.isEmpty(profilePhotoURL)) {
            Picasso.get().load(profilePhotoURL).error(R.drawable.car)
                .into(driverProfilePicture)
        }
        if (!TextUtils.isEmpty(profileName)) {
            driverName.text = profileName
        } else {
            driverName.text = resources.getString(R.string.driver)
        }
        // Only the exact strings "", "0.0" and "0" hide the rating; "4.5" is shown as is. The else
        // branch only sets the text and does not set visibility.
        if (profileRating == "" || profileRating == "0.0" || profileRating == "0") {
            driverRating.visibility = View.GONE
        } else {
            driverRating.text = profileRating
        }
    }

    @OnClick(R.id.imgvu_back)
    fun backPressed() {
        onBackPressed()
    }
    /**
     * The !! throws on a null message. Scrolling to itemCount - 1 lands on the newest item; with 5
     * items that is position 4. The empty-chat image is hidden once any message arrives.
     */
    override fun pushMessage(firebaseChatModelClass: FirebaseChatModelClass?) {
        adapterFirebaseRecylcerview.updateChat(firebaseChatModelClass!!)
        rv.scrollToPosition(adapterFirebaseRecylcerview.itemCount - 1)
        rv.visibility = View.VISIBLE
        noChats.visibility = View.GONE
    }
    @OnClick(R.id.iv_send)
    fun sendMessage() {
        // Offline, the toast is shown and the typed text stays in the field.
        if (commonMethods.isOnline(this)) {
            var msg: String = newMessage.text.toString()
            // The predicate removes every leading and trailing char up to and including a space,
            // control characters too. Input that is all whitespace becomes empty and returns early
            // without clearing the field.
            msg = msg.trim { it <= ' ' }
            if (msg.isEmpty()) return
            firebaseChatHandler.addMessage(msg)

            // The same text goes both to Firebase and to the chat API. The API results reach
            // onSuccessResponse and onFailureResponse, which take no action.
            commonChatCallViewModel.apiRequest(Enums.REQ_CHAT, getChatParams(), this)
            // Clear only after getChatParams has read the field. That map holds the same trimmed
            // text as the Firebase message.
            newMessage.text.clear()


        } else {
            Toast.makeText(this, resources.getString(R.string.network_failure), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the EditText directly, so it gives the message only while the field has not been
     * cleared yet.
     */
    private fun getChatParams(): HashMap<String, String>
    {
        val map = HashMap<String, String>()
        map["message"] = newMessage.text.toString().trim { it <= ' ' }
        map["job_id"] = jobId
        map["receiver_id"]= providerId
        map["type_of_conversation"] = FirebaseChatHandler.conversationType
        map["token"] = sessionManager.getAccessToken().toString()

        return map
    }
    //region Overriden methods

    public override fun onResume() {
        super.onResume()
        // Each resume replaces the adapter, so the list shows only the messages the new handler
        // pushes after this point.
        NotificationUtils.clearNotifications(this)
        getIntentValues()

        sourceActivityCode = intent.getIntExtra(
            CommonKeys.FIREBASE_CHAT_ACTIVITY_SOURCE_ACTIVITY_TYPE_CODE,
            CommonKeys.FIREBASE_CHAT_ACTIVITY_REDIRECTED_FROM_NOTIFICATION
        )
        updateDriverProfileOnHeader()


        rv.layoutManager = LinearLayoutManager(this)
        adapterFirebaseRecylcerview = AdapterFirebaseRecylcerview(
            this,
            providerImage,
            sessionManager.userProfile
        )
        rv.adapter = adapterFirebaseRecylcerview
        firebaseChatHandler = FirebaseChatHandler(this, 1)
        rv.visibility = View.VISIBLE
        // The empty-chat image stays visible until the first pushMessage hides it.
        noChats.visibility = View.VISIBLE

    }
    public override fun onPause() {
        // The handler is unregistered first. The listener service then starts only when a job is
        // open, the session allows chat, and the service is not already running, which avoids
        // starting it twice.
        firebaseChatHandler.unRegister()
        if (!TextUtils.isEmpty(jobId)) {
            if (sessionManager.isDriverAndRiderAbleToChat && !CommonMethods.isMyBackgroundServiceRunning(
                    FirebaseChatNotificationService::class.java, this
                )
            ) {
                CommonMethods.startFirebaseChatListenerService(this)
            }
        }
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing these statics tells other code that no chat screen is open; unRegister runs
        // again here even though onPause has already called it.
        isOnChat = false
        jobId = ""
        firebaseChatHandler.unRegister()
    }

    //endregion



    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {

    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {

    }
}
