package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/** Invoice screen calls: invoice, job details, currency conversion, rating, after payment and promo details. */
class PriceBreakdownViewModel : ViewModel() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var priceBreakDownRepository: PriceBreakDownRepository

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var commonMethods: CommonMethods

    private var apiListeneres: ApiListeneres? = null

    fun setApiListeneres(apiListeneres: ApiListeneres?) {
        this.apiListeneres = apiListeneres
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                when (requestCode) {
                    Enums.REQ_GET_INVOICE -> priceBreakDownRepository.getInvoice(hashMap)
                    Enums.REQ_JOB_FLOW -> priceBreakDownRepository.getJobFlow(hashMap)
                    Enums.REQ_CURRENCY_CONVERT -> priceBreakDownRepository.getCurrencyConversion(hashMap)
                    Enums.REQ_UPDATE_JOB_RATING -> priceBreakDownRepository.updateJobRating(hashMap)
                    Enums.REQ_AFTER_PAY -> priceBreakDownRepository.proceedAfterPayment(hashMap)
                    Enums.REQ_PROMO -> priceBreakDownRepository.promoDetails(hashMap)
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                val handler = apiExceptionHandler.exceptionHandler(response, context)
                if (handler.isSuccess) {
                    val liveDataResponse = MutableLiveData<Any>()
                    liveDataResponse.value = response!!.body()
                    apiListeneres?.onSuccessResponse(liveDataResponse, requestCode)
                } else {
                    apiListeneres?.onFailureResponse(handler.errorResonse, requestCode)
                }
            }
        }
    }

}
