/*
 * Sends a password update request and validates the fields of a reset-password form.
 * initAppController fills the injected fields, and it must run before anything else. apiRequest
 * checks that the device is online, calls repository.updatePassword on an IO coroutine, then moves
 * to the main thread. There apiExceptionHandler judges the response, and apiListeneres receives
 * either a new LiveData or an error message. Each validator checks one EditText, shows a message
 * and moves focus through requestFocus, returning false on failure.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.ProfileActivity
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class ResetPwdViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService
    /**
     * Set again for every response in apiRequest, so it always holds the outcome of the latest
     * request.
     */
    var apiResponseHandler: ApiResponseHandler? = null
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    /**
     * The caller sets this before apiRequest. If it is null, every result, including the offline
     * message, is dropped.
     */
    var apiListeneres: ApiListeneres? = null
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var repository: RepositoryCommmon
    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * A new instance replaces this on every response, so observers of an older instance get no
     * later values. Reading it before the first response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveDataResponse: MutableLiveData<Any>

    /**
     * With a SupervisorJob, a failed request does not cancel the other requests in requestScope.
     * onCleared cancels the job and all its requests.
     */
    private val requestJob = SupervisorJob()
    private val requestScope = CoroutineScope(Dispatchers.IO + requestJob)


    fun initAppController() {
        AppController.getAppComponent().inject(this)
    }



    /**
     * linkedHashMap must not be null, since the !! inside the coroutine would throw there.
     * requestCode is passed back to the listener unchanged so callers can tell requests apart.
     */
    fun apiRequest(requestCode: Int, linkedHashMap: HashMap<String, String>?, context: Context) {

        if (commonMethods!!.isOnline(context)) {
            requestScope.launch {
                val response = repository!!.updatePassword(linkedHashMap!!)

                // LiveData.value may only be set on the main thread, so the handling and callbacks
                // run here rather than on IO.
                withContext(Dispatchers.Main) {
                    apiResponseHandler = apiExceptionHandler!!.exceptionHandler(response, context)

                    liveDataResponse = MutableLiveData<Any>()

                    if (apiResponseHandler!!.isSuccess!!) {
                        liveDataResponse!!.value = response.body()
                        apiListeneres?.onSuccessResponse(liveDataResponse, requestCode)

                    } else {
                        // The failure callback receives the error text from the handler, not the
                        // raw response.
                        apiListeneres?.onFailureResponse(apiResponseHandler!!.errorResonse, requestCode)

                    }
                }
            }
        } else
            apiListeneres?.onFailureResponse(context.resources.getString(R.string.no_internet_connection), requestCode)

    }



    fun validatePhone(editText: EditText, context: Context, dialog: AlertDialog, activity: AppCompatActivity): Boolean {

        // Fails if the text is blank after trimming or under 6 characters after trimming. For
        // example "  123  " fails, since its trimmed length is 3.
        if (editText.text.toString().trim { it <= ' ' }.length == 0 || editText.text.toString().trim { it <= ' ' }.length < 6) {
            val message = context.getString(R.string.error_msg_phone)
            commonMethods!!.showMessage(context, dialog, message)
            requestFocus(editText, activity)
            return false
        }

        return true
    }

    /**
     * type is inserted into the errormsg_profile text. The error shows on the field itself, unlike
     * validatePhone, which uses the dialog.
     */
    fun validateText(input: EditText, type: String,context: Context,activity: AppCompatActivity): Boolean {

        if (input.text.toString().trim { it <= ' ' }.length == 0) {
            val message = context.resources.getString(R.string.errormsg_profile, type)

            input.error = message

            requestFocus(input, activity)
            return false
        }

        return true
    }

    fun validateEmail(editText: EditText, context: Context,activity: AppCompatActivity): Boolean {
        val email = editText.text.toString().trim({ it <= ' ' })
        // The isEmpty check comes first, so isValidEmail never sees an empty string.
        if (email.isEmpty() || !ProfileActivity.isValidEmail(email)) {
            editText.error = context.getString(R.string.enter_valid_email_id)
            requestFocus(editText, activity)
            return false
        }
        return true
    }

    fun requestFocus(view: View, activity: AppCompatActivity) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onCleared() {
        super.onCleared()
        requestJob.cancel()
    }


}
