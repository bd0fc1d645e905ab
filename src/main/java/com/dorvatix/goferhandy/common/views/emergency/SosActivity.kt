/*
 * Shows an emergency screen that, once the user confirms in a dialog, sends the stored access
 * token plus a latitude and longitude taken from the launching intent through SosViewModel. The
 * activity registers itself as the view model's SosInterface, so replies come back through
 * onSuccessResponse or onFailureResponse. A reply with status code 1 or 2 hides the animated
 * loader and swaps the message icon to a check mark. Other replies show their message in the
 * shared alert dialog. A progress dialog is shown before the request and hidden when a reply
 * arrives.
 */
package com.dorvatix.goferhandy.common.views.emergency

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.interfaces.SosInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.viewmodel.SosViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity

import javax.inject.Inject

class SosActivity : CommonActivity(), SosInterface {

    @Inject
    lateinit var sessionManager: SessionManager

    @BindView(R.id.tv__alert_msg)
    lateinit var tvAlertMessage: TextView

    @BindView(R.id.close)
    lateinit var close: TextView

    @BindView(R.id.alertyourcontact)
    lateinit var alert_your_contact: LinearLayout

    @BindView(R.id.loader)
    lateinit var loader: ImageView

    @BindView(R.id.message_icon)
    lateinit var message_icon: ImageView

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var customDialog: CustomDialog
    /**
     * Shared alert dialog built in onCreate and passed to showMessage on both reply paths. It is
     * separate from the confirmation dialog that emergencyDialog builds each time.
     */
    lateinit var dialog: AlertDialog
    private lateinit var sosViewModel: SosViewModel
    protected var isInternetAvailable: Boolean = false
    /**
     * Coordinates sent with the alert; they stay 0.0 when the intent carries no matching extra.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /*
       * Initiate Activity for override
       * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. Injection must run before commonMethods is used further down.
        setContentView(R.layout.activity_sos_)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        initViewModel()
        val view : TextView = findViewById(R.id.tv_title)


        view.text = getString(R.string.sos)

        isInternetAvailable = commonMethods.isOnline(applicationContext)
        dialog = commonMethods.getAlertDialog(this)

        var imageViewTarget: DrawableImageViewTarget = DrawableImageViewTarget(loader)

        // Glide plays the loader drawable into the ImageView, which stays visible until a success
        // reply hides it.
        Glide.with(this.getApplicationContext()).load(R.drawable.dot_loader).into(imageViewTarget)

        tvAlertMessage.text = getString(R.string.app_name)+ " "+getString(R.string.location_collect_data) + " " + getString(R.string.location_ensure) + " " + getString(R.string.app_name) + " " + getString(R.string.location_smooth)

        latitude = intent.getDoubleExtra("latitude",0.0)

        longitude = intent.getDoubleExtra("longitude", 0.0)

        val backArrow: ImageView = findViewById(R.id.iv_back_arrow)

        backArrow.setSafeOnClickListener {
            onBackPressed()
        }

        alert_your_contact.setSafeOnClickListener {
            emergencyDialog()
        }

    }


    /**
     * Builds a confirmation dialog from the common layout, hiding its single-button row and
     * showing the OK and Cancel pair. OK starts the request and then dismisses the dialog.
     */
    fun emergencyDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogStyle)
        val viewGroup: ViewGroup? = null
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_common, viewGroup)
        builder.setView(dialogView)
        val dialog = builder.create()

        val buttonOk = dialogView.findViewById<Button>(R.id.button_ok)
        val buttonCommonOkay = dialogView.findViewById<Button>(R.id.button_common_ok)
        val buttonCancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_custom_message)
        val commonBtnLayout = dialogView.findViewById<LinearLayout>(R.id.common_buttons)
        tvMessage.text = getString(R.string.continue_send_alert)
        buttonCommonOkay.visibility = View.GONE
        commonBtnLayout.visibility = View.VISIBLE

        buttonOk.setSafeOnClickListener {
            sendSos()
            dialog.dismiss()
        }

        buttonCancel.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun onSuccessSOS(mResultSos: GenericModel) {
        commonMethods.hideProgressDialog()

        // Regex.matches needs the whole string to match, so only a status code of exactly "1" or
        // "2" counts as success; for example, "10" falls through to the message branch. Both
        // success codes lead to the same result.
        if(Regex("1").matches(mResultSos.statusCode)) {
            loader.visibility = View.GONE
            message_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checksymbol))

        }else if (Regex("2").matches(mResultSos.statusCode)) {
            loader.visibility = View.GONE
            message_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checksymbol))
        }else{
            // When a non-success reply carries no message text, nothing is shown beyond hiding the
            // progress dialog.
            if (!TextUtils.isEmpty(mResultSos.statusMessage))
                commonMethods.showMessage(this@SosActivity, dialog, mResultSos.statusMessage)
        }

    }


    private fun initViewModel() {
        // The view model is scoped to this activity, and registering this activity as its
        // interface is what routes replies back here.
        sosViewModel = ViewModelProvider(this).get(SosViewModel::class.java)
        sosViewModel.initAppController()
        sosViewModel.setSosInterface(this)
    }


    private fun sendSos() {
            commonMethods.showProgressDialog(this@SosActivity)
            // Request code -1 is passed along, but neither callback checks it.
            sosViewModel.apiRequest(-1, getSosParams(), this)

    }

    private fun getSosParams(): HashMap<String, String> {
        val param = HashMap<String, String>()
        // The !! throws if the session holds no access token, so no request is made in that case.
        param[CommonKeys.API_KEY_TOKEN] = sessionManager.accessToken!!
        param[CommonKeys.API_KEY_LATITUDE] = latitude.toString()
        param[CommonKeys.API_KEY_LONGITUDE] = longitude.toString()
        return param
    }



    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        jsonResponse.observe(this, Observer<Any> //we will get json response in jsonResponse variable
        {
            // The observer reads the LiveData's current value and casts it to GenericModel; a
            // value of any other type throws ClassCastException here.
            val mResultSos = jsonResponse.value as GenericModel
            onSuccessSOS(mResultSos)
        })
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        if (!TextUtils.isEmpty(errorResponse)){
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this@SosActivity, dialog, errorResponse)
        }
    }




}
