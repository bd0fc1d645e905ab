/*
 * Sends an SOS update to the server through the injected repository and reports the result to a
 * listener. initAppController must run first, because it fills every lateinit dependency through
 * the app component. apiRequest checks connectivity and then runs the repository call on the IO
 * dispatcher under this ViewModel's job. Back on the main thread it hands the response to the
 * exception handler, which decides between success and failure. On success the listener gets a
 * LiveData holding the body; on failure it gets an error message, and both callbacks carry the
 * caller's request code.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.EmergencyContactInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Used to make api request to server
 */
class EmergencyContactViewModel : ViewModel() {

    @Inject
    lateinit var respository: RepositoryCommmon

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * Renames the generated setter on the JVM so it does not clash with
     * setEmergencyContactInterface below, which has the same signature.
     */
    @set:JvmName("emergencyContactInterfaceValue")
    var emergencyContactInterface: EmergencyContactInterface? = null
    fun setEmergencyContactInterface(listener: EmergencyContactInterface?) { emergencyContactInterface = listener }

    var apiResponseHandler: ApiResponseHandler? = null
    /**
     * Replaced by a new instance on each main-thread result, so reading it before the first
     * response throws.
     */
    lateinit var liveDataResponse: MutableLiveData<Any>

    /**
     * A SupervisorJob keeps one failed request from cancelling the others, and cancelling it in
     * onCleared stops all pending requests.
     */
    private val viewModelJob = SupervisorJob()

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /**
     * Use to make api call to update SOS
     *
     * @param requestCode assign request code
     * @param hashMap     assign parameter
     * @param context     Used to get context of activity or fragment
     */

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (commonMethods.isOnline(context)) {
            CoroutineScope(Dispatchers.IO + viewModelJob).launch {
                // Cancellation is rethrown so it still propagates. Any other exception becomes a
                // null response, which is passed on to the exception handler.
                val response = try { respository.updateSos(hashMap) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    apiResponseHandler =
                        apiExceptionHandler.exceptionHandler(response, context)

                    // Observers of an earlier instance do not see this result.
                    liveDataResponse = MutableLiveData()

                    if (apiResponseHandler!!.isSuccess()) {
                        // This branch is reached only when the handler reports success, and the
                        // non-null assertion relies on the response being present then.
                        liveDataResponse.value = response!!.body()
                        emergencyContactInterface?.onSuccessResponse(
                            liveDataResponse,
                            requestCode
                        )
                    } else {
                        emergencyContactInterface?.onFailureResponse(
                            apiResponseHandler!!.getErrorResonse(),
                            requestCode
                        )
                    }
                }
            }
        } else {
            // When offline, no request is made and the listener is called at once on the caller's
            // thread.
            emergencyContactInterface?.onFailureResponse(
                context.resources.getString(R.string.no_internet_connection),
                requestCode
            )
        }
    }
}
