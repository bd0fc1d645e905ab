/*
 * The invoice screen's requests start with an online check. When offline, the failure goes
 * straight to apiListeneres with the same request code and no call is made. When online, the
 * request code picks a PriceBreakDownRepository call, which runs on the IO dispatcher. Its
 * response, or null, goes to apiExceptionHandler.handOn on the main thread. initAppController must
 * be called first to fill the lateinit fields.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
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

/** Invoice screen calls: 161 invoice, 108 job details, 162 rating, 163 after payment. */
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

    var apiListeneres: ApiListeneres? = null

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /**
     * Codes 161, 162 and 163 are plain integers, while job details use Enums.REQ_TRIP_DETAIL. Any
     * other code reaches handOn with a null response.
     */
    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                when (requestCode) {
                    161 -> priceBreakDownRepository.getInvoice(hashMap)
                    Enums.REQ_TRIP_DETAIL -> priceBreakDownRepository.getJobFlow(hashMap)
                    162 -> priceBreakDownRepository.updateJobRating(hashMap)
                    163 -> priceBreakDownRepository.proceedAfterPayment(hashMap)
                    else -> null
                }
            } catch (e: Exception) {
                // A thrown exception is turned into a null response rather than escaping the
                // coroutine.
                null
            }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }

}
