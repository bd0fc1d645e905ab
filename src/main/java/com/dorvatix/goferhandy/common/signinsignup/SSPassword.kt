/*
 * next checks the password length, then sends the phone number from the intent and the session's
 * device data to CommonViewModel as REQ_LOGIN. The view model answers through the
 * SiginCommonInterface callbacks registered in onCreate. The forgot-password and create-account
 * taps open another activity. onActivityResult then forwards that activity's result extras to
 * ResetPasswordCommon or to RegisterActvityCommon.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.SigninResult
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import javax.inject.Inject

/**
 * Password step of the phone sign-in: logs in (REQ_LOGIN) with the phone number in the intent,
 * or goes on to forgot password or to a new account.
 */
class SSPassword : CommonActivity(), SiginCommonInterface {

    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var customDialog: CustomDialog
    @Inject lateinit var gson: Gson

    @BindView(R.id.forgorpassword) lateinit var forgorpassword: TextView
    @BindView(R.id.input_password) lateinit var input_password: EditText
    @BindView(R.id.input_layout_password) lateinit var input_layout_password: TextInputLayout
    @BindView(R.id.backArrow) lateinit var backArrow: ImageView

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes.
     */
    private lateinit var commonViewModel: CommonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ss_password)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        commonViewModel.initAppController(this, this)
        commonViewModel.commonInterface = this
        commonMethods.imageChangeforLocality(this, backArrow)
    }

    @OnClick(R.id.forgorpassword)
    fun forgorpassword() {
        // The reset path continues in onActivityResult, which opens ResetPasswordCommon for the
        // start request code.
        FacebookAccountKitActivity.openFacebookAccountKitActivity(this, 1)
    }

    @OnClick(R.id.createacount)
    fun createacount() {
        val intent = Intent(this, FacebookAccountKitActivity::class.java)
        intent.putExtra("usableType", 0)
        // The result comes back under ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN and is handled in
        // onActivityResult.
        startActivityForResult(intent, CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN)
    }

    @OnClick(R.id.next)
    fun next() {
        val password = input_password.text.toString()
        // Trims spaces and control characters first: "  12345 " has 5 characters left, so it is
        // rejected with the layout error.
        if (password.trim { it <= ' ' }.length < 6) {
            input_layout_password.error = getString(R.string.password_validation_msg)
            return
        }
        // Clears any error left from an earlier failed attempt.
        input_layout_password.error = null
        commonMethods.showProgressDialog(this)
        val params = HashMap<String, String>()
        // The phone data come from the extras this activity was started with; a missing one is
        // sent as the text "null".
        params["mobile_number"] = intent.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY).toString()
        params["country_code"] = intent.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY).toString()
        params["user_type"] = sessionManager.type.toString()
        params["password"] = password
        params["device_type"] = sessionManager.deviceType.toString()
        params["device_id"] = sessionManager.deviceId.toString()
        params["language"] = sessionManager.languageCode.toString()
        // Unlike ResetPasswordCommon, this request goes through CommonViewModel under
        // Enums.REQ_LOGIN.
        commonViewModel.apiRequest(Enums.REQ_LOGIN, params, this)
    }

    @OnClick(R.id.back)
    fun back() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, and this screen stays open.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT) {
            // Every returned extra is forwarded, which is how ResetPasswordCommon receives the
            // phone number and country code.
            startActivity(Intent(this, ResetPasswordCommon::class.java).putExtras(data))
        } else if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN) {
            // Stored social credentials are cleared before the registration screen starts.
            commonViewModel.clearSocialCredintials()
            startActivity(Intent(this, RegisterActvityCommon::class.java).putExtras(data))
        } else return
        // Reached only for the two handled codes; any other code has already returned without
        // finishing.
        finish()
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        commonMethods.hideProgressDialog()
        val signinResult = jsonResponse.value as SigninResult
        // A statusCode of "1" saves the user id and token before the main screen opens.
        if (signinResult.statusCode == "1") {
            sessionManager.setIsrequest(false)
            sessionManager.setUserId(signinResult.userId)
            sessionManager.setAccessToken(signinResult.token)
            val intent = Intent(this, GoferMainActivity::class.java)
            intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
            intent.putExtra("bussiness_type", SplashActivity.checkVersionModel?.business_id)
            // No clear-task flags are set, so only this activity finishes and earlier activities
            // stay on the back stack.
            startActivity(intent)
            finish()
        } else {
            commonMethods.showMessage(this, this, signinResult.statusMessage)
        }
    }

    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        commonMethods.hideProgressDialog()
        // An empty error only closes the progress dialog.
        if (!TextUtils.isEmpty(errorResponse)) commonMethods.showMessage(this, this, errorResponse)
    }
}
