/*
 * Runs the home screen's API calls off the main thread and routes each result through
 * ApiExceptionHandler. apiRequest first checks connectivity and reports an offline failure
 * straight to apiListeneres. Otherwise it launches on the IO dispatcher and lets call pick the
 * repository method by request code. It then passes the response to handOn on the main dispatcher;
 * that response is null if the call threw or the code is unknown. initAppController must run
 * before apiRequest, since every injected field is lateinit and commonMethods is read first.
 */
package com.dorvatix.goferhandy.gofer.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.gofer.repository.GoferRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Makes the home screen's api requests through GoferRepository and hands each result, by request
 * code, to apiListeneres on the main thread.
 */
class GoferHomeViewModel : ViewModel() {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var goferRepository: GoferRepository
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * Read when each result is delivered, not when the request starts, so whichever listener is
     * set at that moment receives it.
     */
    var apiListeneres: ApiListeneres? = null

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.resources.getString(R.string.no_internet_connection), requestCode)
            return
        }
        // A fresh scope not tied to the ViewModel, so clearing the ViewModel doesn't cancel a call
        // already under way.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                call(requestCode, hashMap)
            } catch (e: Exception) {
                e.printStackTrace()
                // The stack trace is printed and the request continues with a null response, so a
                // thrown call still reaches handOn with its request code.
                null
            }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }

    /**
     * Request codes not listed return null, the same value a thrown call produces.
     */
    private suspend fun call(requestCode: Int, hashMap: HashMap<String, String>): Response<Any>? = when (requestCode) {
        Enums.REQ_NEAREST_CARS -> goferRepository.getNearestVehicles(hashMap)
        Enums.REQ_SEARCH_CARS -> goferRepository.getSearchCar(hashMap)
        Enums.REQ_SEND_REQUEST -> goferRepository.sendRequest(hashMap)
        Enums.REQ_CANCEL -> goferRepository.cancelRequest(hashMap)
        Enums.REQ_CANCEL_TRIP -> goferRepository.cancelTrip(hashMap)
        Enums.REQ_GET_PROMO -> goferRepository.promoDetails(hashMap)
        Enums.REG_GET_PAYMENTMETHOD -> goferRepository.getPaymentMethodlist(hashMap)
        Enums.REQ_COMMON_DATA -> goferRepository.getCommonData(hashMap)
        Enums.REQ_GET_USER_PROFILE -> goferRepository.getUserProfile(hashMap)
        Enums.REQ_UPDATE_LOCATION -> goferRepository.updateLocation(hashMap)
        Enums.REQ_TRIP_DETAIL -> goferRepository.getTripDetails(hashMap)
        Enums.REQ_LOGOUT -> goferRepository.logout(hashMap)
        // This code goes straight to ApiService rather than through GoferRepository, and its
        // response is cast to Response<Any>.
        Enums.REQ_SAVE_SCHEDULE_RIDE -> apiService.scheduleRide(hashMap) as Response<Any>
        else -> null
    }
}
