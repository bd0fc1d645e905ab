/*
 * Sends a location update through the repository and reports the outcome to a listener, tagged
 * with the caller's request code. initAppController must run before apiRequest so the injected
 * properties are set. The network call runs on the IO dispatcher. The result is then classified on
 * the main thread and delivered either as a success carrying a new LiveData with the response
 * body, or as a failure message.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.EditCurrentLocationInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryHandy
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import javax.inject.Inject

class EditCurrentLocationViewModel : ViewModel() {

    @Inject
    lateinit var respository: RepositoryHandy

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var sessionManager: SessionManager

    var editCurrentLocationInterface: EditCurrentLocationInterface? = null
    var apiResponseHandler: ApiResponseHandler? = null
    lateinit var liveDataResponse: MutableLiveData<Any>
    /**
     * Parent job of every coroutine launched here, so cancelling it in onCleared stops pending
     * updates.
     */
    private val viewModelJob = Job()

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * Without this call, apiRequest throws UninitializedPropertyAccessException on the first
     * lateinit property it reads.
     */
    fun initAppController() {
        AppController.appComponent.inject(this@EditCurrentLocationViewModel)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (commonMethods.isOnline(context)) {
            // requestCode does not choose the endpoint; every request goes to updateLocation.
            CoroutineScope(Dispatchers.IO + viewModelJob).launch {
                val response = respository.updateLocation(hashMap)
                // LiveData.setValue and the listener callbacks must run on the main thread.
                withContext(Dispatchers.Main) {
                    apiResponseHandler = apiExceptionHandler.exceptionHandler(response, context)
                    // A new LiveData is made per response, so observers of an earlier instance
                    // never receive later results.
                    liveDataResponse = MutableLiveData()

                    if (apiResponseHandler!!.isSuccess) {
                        liveDataResponse.value = response.body()
                        editCurrentLocationInterface?.onSuccessResponse(liveDataResponse, requestCode)
                    } else {
                        editCurrentLocationInterface?.onFailureResponse(apiResponseHandler!!.errorResonse, requestCode)
                    }
                }
            }
        } else {
            // When offline, the failure is reported at once and no request is made.
            editCurrentLocationInterface?.onFailureResponse(
                context.resources.getString(R.string.no_internet_connection),
                requestCode
            )
        }
    }
}
