package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommonChatCallViewModel : ViewModel() {

    @set:JvmName("apiListenersValue")
    var apiListeners: ApiListeneres? = null // receives the api response
    fun setApiListeners(apiListeners: ApiListeneres?) { this.apiListeners = apiListeners }

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    var apiResponseHandler: ApiResponseHandler? = null
    /**
     * Assigned only when a response arrives; reading it earlier throws.
     */
    lateinit var liveDataResponse: MutableLiveData<Any>

    @Inject
    lateinit var commonRepository: RepositoryCommmon

    /**
     * <h4>initAppController</h4>
     * <p>
     * initAppController() -- Initialize the AppController
     * </p>
     *
     */
    fun initAppController() {
        // Fills apiExceptionHandler and commonRepository; call this before apiRequest, or those
        // lateinit fields throw when first read.
        AppController.appComponent.inject(this)
    }

    /**
     * <h4>apiRequest</h4>
     * <p>
     * apiRequest() -- common api request for GoferHandy
     * </p>
     *
     * @param requestCode requestCode represent the purpose of api request
     * @param hashMap contain the request goes to server body
     * @param context context passed to the exception handler
     * @see [ApiResponseHandler]
     * @see [ApiExceptionHandler]
     */
    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {

        CoroutineScope(Dispatchers.IO).launch {

            // Stays null for any request code other than REQ_CHAT or REQ_CALLER_DETAILS, and is
            // then passed to the exception handler as null.
            var response: Response<Any>? = null

            when (requestCode) {

                Enums.REQ_CHAT -> { response = commonRepository.commonUpdateChat(hashMap) }
                Enums.REQ_CALLER_DETAILS -> { response = commonRepository.commonGetCallerDetails(hashMap) }

            }

            // setValue on LiveData must run on the main thread, so the result is handled here and
            // not on the IO thread.
            withContext(Dispatchers.Main) {

                /**
                 * Pass the response through the CoroutinRetrofit exception handler
                 * */
                apiResponseHandler = apiExceptionHandler.exceptionHandler(response, context)

                // A fresh LiveData for each response, so every listener call gets its own
                // instance.
                liveDataResponse = MutableLiveData()
                if (apiResponseHandler!!.isSuccess()) {
                    liveDataResponse.value = response!!.body()
                    apiListeners?.onSuccessResponse(liveDataResponse, requestCode)
                } else {
                    apiListeners?.onFailureResponse(apiResponseHandler!!.getErrorResonse(), requestCode)
                }
            }
        }
    }

}
