/*
 * The profile screen's requests follow the same path as the other view models. After an online
 * check, the request code picks a RepositoryCommmon call, which runs on the IO dispatcher. Its
 * response, or null, goes to apiExceptionHandler.handOn on the main thread with the listener set
 * through setApiListeneres. The three validators each return false on bad input. Each one shows an
 * error, focuses the field and asks for the soft keyboard. initAppController must be called before
 * either part is used.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.views.ProfileActivity
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.Response

/** Profile screen: field checks, update and get profile, update password, upload photo. */
class ProfileViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var profileRepository: RepositoryCommmon

    @Inject
    lateinit var commonMethods: CommonMethods

    private var apiListeneres: ApiListeneres? = null

    fun setApiListeneres(apiListeneres: ApiListeneres?) {
        this.apiListeneres = apiListeneres
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /**
     * The three map-based codes need a non-null hashMap, and the image upload needs requestBody. A
     * missing one throws inside the try and ends as a null response.
     */
    fun apiRequestProfile(requestCode: Int, hashMap: HashMap<String, String>?, requestBody: RequestBody?, context: Context) {
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                when (requestCode) {
                    Enums.REQ_UPDATE_PROFILE -> profileRepository.updateUserProfileDetails(hashMap!!)
                    Enums.REQ_GET_USER_PROFILE -> profileRepository.getUserProfile(hashMap!!)
                    Enums.REQ_CHANGE_PASSWORD -> profileRepository.updateUserPassWord(hashMap!!)
                    // The upload sends the session access token as its own argument beside the
                    // body.
                    Enums.REQ_UPLOAD_PROFILE_IMG -> profileRepository.updateUserProfileImage(requestBody!!, sessionManager.accessToken)
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }

    fun validatePhone(editText: EditText, context: Context, dialog: AlertDialog, activity: AppCompatActivity): Boolean {
        // Blank input is checked after trimming, but the length check uses the untrimmed text. So
        // " 12345" (6 characters) passes. The error appears in the dialog, not on the field.
        if (editText.text.toString().trim().isEmpty() || editText.text.toString().length < 6) {
            commonMethods.showMessage(context, dialog, context.getString(R.string.error_msg_phone))
            requestFocus(editText, activity)
            return false
        }
        return true
    }

    fun validateText(input: EditText, type: String, context: Context, activity: AppCompatActivity): Boolean {
        if (input.text.toString().trim().isEmpty()) {
            // The caller's `type` string becomes the field's error text.
            input.error = type
            requestFocus(input, activity)
            return false
        }
        return true
    }

    fun validateEmail(editText: EditText, context: Context, activity: AppCompatActivity): Boolean {
        val email = editText.text.toString().trim()
        // The address is trimmed before the blank check and before ProfileActivity.isValidEmail
        // runs.
        if (email.isEmpty() || !ProfileActivity.isValidEmail(email)) {
            editText.error = context.getString(R.string.enter_valid_email_id)
            requestFocus(editText, activity)
            return false
        }
        return true
    }

    private fun requestFocus(view: View, activity: AppCompatActivity) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
}
