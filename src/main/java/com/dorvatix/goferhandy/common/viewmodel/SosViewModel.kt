/*
 * Sends an SOS alert through the repository and reports the result to a listener as success or
 * failure, tagged with the caller's request code. Dependencies are field-injected, so
 * initAppController must run before apiRequest. The network call runs on the IO dispatcher, and
 * the result is handled on the main thread. When offline, only a set listener hears about it,
 * through a no-internet failure message.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SosInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class SosViewModel : ViewModel() {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    @Inject
    lateinit var repositoryCommmon: RepositoryCommmon
    @Inject
    lateinit var commonMethods: CommonMethods
    lateinit var liveDataResponse: MutableLiveData<Any>
    /**
     * The JvmName rename keeps the generated property setter from clashing on the JVM with the
     * explicit setSosInterface below.
     */
    @set:JvmName("sosInterfaceValue")
    var sosInterface: SosInterface? = null
    fun setSosInterface(listener: SosInterface?) { sosInterface = listener }
    var apiResponseHandler: ApiResponseHandler? = null

    fun initAppController() {
        AppController.Companion.appComponent.inject(this)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (commonMethods.isOnline(context)) {
            CoroutineScope(Dispatchers.IO).launch {
                var response: Response<Any>? = null
                // Any exception from the repository call becomes a null response, which the
                // exception handler then receives.
                response = try { repositoryCommmon.sosAlert(hashMap) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    apiResponseHandler = apiExceptionHandler.exceptionHandler(response, context)
                    // A new LiveData is made on each response, so observers of an earlier instance
                    // do not see this result.
                    liveDataResponse = MutableLiveData()
                    if (apiResponseHandler!!.isSuccess) {
                        liveDataResponse.value = response!!.body()
                        sosInterface?.onSuccessResponse(liveDataResponse, requestCode)
                    } else {
                        sosInterface?.onFailureResponse(apiResponseHandler!!.errorResonse, requestCode)
                    }
                }
            }
        } else if (sosInterface != null) {
            sosInterface!!.onFailureResponse(context.resources.getString(R.string.no_internet_connection), requestCode)
        }
    }

}
