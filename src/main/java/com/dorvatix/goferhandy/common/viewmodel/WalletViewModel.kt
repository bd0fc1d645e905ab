/*
 * Runs wallet HTTP requests off the main thread and hands the results to a registered listener.
 * initAppController must run before apiRequest, because the repository and exception handler are
 * lateinit fields filled by injection. apiRequest picks a repository call by request code and
 * fetches on the IO dispatcher. It then switches to Main, passes the response through the
 * exception handler, and calls the listener's success or failure callback with the same request
 * code.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

/**
 * It defines the responsibility of WalletViewModel
 * It act as communication center between UI and repository
 * It interact with repository through interface method.
 * It has common http request method.
 */
class WalletViewModel () : ViewModel() {
    @Inject
    lateinit var commonRepository: RepositoryCommmon
    var apiResponseHandler: ApiResponseHandler? = null

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setApiListeneres method, which has the same signature.
     */
    @set:JvmName("apiListeneresValue")
    var apiListeneres: ApiListeneres? = null
    fun setApiListeneres(listener: ApiListeneres?) { apiListeneres = listener }
    lateinit var liveDataResponse: MutableLiveData<Any>
    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            // An unknown request code or any thrown exception leaves the response null, and that
            // null is still passed to the exception handler below.
            val response: Response<Any>? = try {
                when (requestCode) {
                    Enums.REQ_ADD_WALLET -> commonRepository.commonAddWallet(hashMap)
                    Enums.REQ_CURRENCY_CONVERT -> commonRepository.commonCurrencyConversion(hashMap)
                    else -> null

                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                apiResponseHandler = apiExceptionHandler.exceptionHandler(response,context)
                // A fresh LiveData is made for each response, so each success callback gets an
                // instance holding only that request's body.
                liveDataResponse = MutableLiveData()
                if (apiResponseHandler!!.isSuccess) {
                    liveDataResponse.value = response!!.body()
                    apiListeneres?.onSuccessResponse(liveDataResponse, requestCode)
                } else {
                    apiListeneres?.onFailureResponse(apiResponseHandler!!.errorResonse, requestCode)
                }

            }
        }

    }
}
