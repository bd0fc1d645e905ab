/*
 * next validates both fields, then sends the phone number from the intent extras plus the
 * session's device data through ResetPwdViewModel under REQUEST_CODE_RESET_PASSWORD. The view
 * model answers through ApiListeneres, which is set in onCreate. A success status stores the user
 * id and token and opens GoferMainActivity on a cleared task.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.viewmodel.ResetPwdViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import javax.inject.Inject

/**
 * New password for the verified phone number in the intent (forgotpassword); a successful reset
 * signs the user in.
 */
class ResetPasswordCommon : CommonActivity(), ApiListeneres {

    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var customDialog: CustomDialog
    @Inject lateinit var gson: Gson

    @BindView(R.id.backArrow) lateinit var backArrow: ImageView
    @BindView(R.id.input_password) lateinit var input_password: EditText
    @BindView(R.id.input_confirmpassword) lateinit var input_confirmpassword: EditText
    @BindView(R.id.input_layout_password) lateinit var input_layout_password: TextInputLayout
    @BindView(R.id.input_confirmpassword_layout) lateinit var input_confirmpassword_layout: TextInputLayout
    @BindView(R.id.rlt_error_new_pwd) lateinit var rlt_error_new_pwd: RelativeLayout
    @BindView(R.id.tv_new_pass) lateinit var tv_new_pass: TextView
    @BindView(R.id.tv_confirm_pass) lateinit var tv_confirm_pass: TextView
    @BindView(R.id.rlt_error_confirm_pwd) lateinit var rlt_error_confirm_pwd: RelativeLayout

    /**
     * Scoped to this activity by ViewModelProvider, so a configuration change keeps the same
     * instance.
     */
    private lateinit var resetPwdViewModel: ResetPwdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password_common)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        resetPwdViewModel = ViewModelProvider(this).get(ResetPwdViewModel::class.java)
        // Both setup calls finish in onCreate, before any tap on next can reach apiRequest.
        resetPwdViewModel.initAppController()
        resetPwdViewModel.apiListeneres = this
        commonMethods.imageChangeforLocality(this, backArrow)
        backArrow.setOnClickListener { back() }
    }

    @OnClick(com.miningtaxi.user.R.id.reset_continue)
    fun next() {
        val password = input_password.text.toString()
        // Length is counted after trimming spaces and control characters: "  abc12 " trims to 5
        // characters and fails, while "abc123" passes.
        val isValid = password.trim { it <= ' ' }.length >= 6
        // The confirmation is compared untrimmed, so a trailing space in only one field counts as
        // a mismatch.
        val isSame = password == input_confirmpassword.text.toString()
        // Both error rows update before the method returns, so the user sees every failing field
        // at once.
        rlt_error_new_pwd.visibility = if (isValid) View.GONE else View.VISIBLE
        rlt_error_confirm_pwd.visibility = if (isSame) View.GONE else View.VISIBLE
        if (!isValid || !isSame) return
        commonMethods.showProgressDialog(this)
        val params = HashMap<String, String>()
        // A missing extra becomes the text "null" through toString. These extras arrive forwarded
        // by SSPassword's onActivityResult.
        params["mobile_number"] = intent.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY).toString()
        params["country_code"] = intent.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY).toString()
        params["password"] = password
        params["user_type"] = sessionManager.type.toString()
        params["device_type"] = sessionManager.deviceType.toString()
        params["device_id"] = sessionManager.deviceId.toString()
        params["language"] = sessionManager.languageCode.toString()
        resetPwdViewModel.apiRequest(REQUEST_CODE_RESET_PASSWORD, params, this)
    }

    @OnClick(com.miningtaxi.user.R.id.iv_back_arrow)
    fun back() {
        onBackPressed()
    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        commonMethods.hideProgressDialog()
        // Assumes the view model posted a SigninResult; a statusCode of "1" takes the sign-in
        // branch.
        val signinResult = jsonResponse.value as SigninResult
        if (signinResult.statusCode == "1") {
            // The new user id and token are saved before GoferMainActivity starts.
            sessionManager.setIsrequest(false)
            sessionManager.setUserId(signinResult.userId)
            sessionManager.setAccessToken(signinResult.token)
            val intent = Intent(this, GoferMainActivity::class.java)
            intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)
            // business_id is null when SplashActivity has not loaded checkVersionModel.
            intent.putExtra("bussiness_type", SplashActivity.checkVersionModel?.business_id)
            // Clearing the task removes the sign-in screens, so pressing Back on the main screen
            // does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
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

    companion object {
        /**
         * Passed to ResetPwdViewModel.apiRequest as the request code.
         */
        const val REQUEST_CODE_RESET_PASSWORD = 143
    }
}
