/*
 * Runs a repository request on a background coroutine, sends the raw Retrofit response through the
 * injected exception handler on the main thread, and reports the outcome to a caller-set listener.
 * initAppController is meant to fill the @Inject fields before apiRequest runs, and results reach
 * the caller only if apiListeneres is set. Each call replaces the shared liveDataResponse and
 * apiResponseHandler.
 */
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommonPageViewModel : ViewModel() {


    /** API Exception Handler*/
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    @Inject
    lateinit var commonRepository : RepositoryCommmon

    /**
     * Assigned only when a response arrives, so reading it before the first result throws.
     */
    lateinit var liveDataResponse: MutableLiveData<Any>
    var apiResponseHandler: ApiResponseHandler? = null
    var apiListeneres: ApiListeneres? = null

    /** Injection builder using with components in dagger2 */
    fun initAppController() {
        AppController.getAppComponent().inject(this)
    }

    /** Api request from view model with MutableLivedata */
    fun apiRequest(requestCode:Int,hashMap: HashMap<String, String>,context: Context){
        CoroutineScope(Dispatchers.IO).launch {
            var response: Response<*>? = null
            // Only REG_GET_PAYMENTMETHOD issues a call; any other code leaves response null, and
            // that null still goes to the exception handler.
            if (requestCode==Enums.REG_GET_PAYMENTMETHOD){
               response=commonRepository.commonGetPaymentList(hashMap)
            }
            // LiveData.value may only be set on the main thread, hence the switch before
            // assigning.
            withContext(Dispatchers.Main){
                apiResponseHandler = apiExceptionHandler.exceptionHandler(response,context)
                // A new instance is made per response, so observers of an earlier instance see
                // nothing; the listener receives this one.
                liveDataResponse = MutableLiveData()
                if (apiResponseHandler!!.isSuccess){
                    liveDataResponse.value = response!!.body()
                    apiListeneres?.onSuccessResponse(liveDataResponse,requestCode)
                }else
                    apiListeneres?.let {
                        // The same requestCode is passed back so the listener can tell which
                        // request failed.
                        it.onFailureResponse(apiResponseHandler!!.errorResonse,requestCode)
                    }
            }
        }

    }

}
