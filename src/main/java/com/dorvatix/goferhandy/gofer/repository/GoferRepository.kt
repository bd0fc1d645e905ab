/*
 * Wraps calls on the injected ApiService as suspend functions that pass a map of string parameters
 * through unchanged and return the Retrofit Response as Response<Any>. Each method makes exactly
 * one call, so callers must run them from a coroutine.
 */
package com.dorvatix.goferhandy.gofer.repository

import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject
import retrofit2.Response

class GoferRepository {
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Injection runs on construction, so both lateinit fields are set before any method can use
     * them; reading one without injection throws UninitializedPropertyAccessException.
     */
    init {
        AppController.appComponent.inject(this)
    }

    /**
     * The cast gives every result the same Response<Any> type for callers; sendRequest needs none
     * because its call already yields Response<Any>.
     */
    suspend fun getPaymentMethodlist(hashMap: HashMap<String,String>):Response<Any>
    = apiService.getPaymentMethodlist(hashMap) as Response<Any>

    /**
     * Trip details come from the job details endpoint call.
     */
    suspend fun getTripDetails(hashMap: HashMap<String, String>): Response<Any>
    = apiService.getJobDetails(hashMap) as Response<Any>

    suspend fun getNearestVehicles(hashMap: HashMap<String, String>):Response<Any>
            = apiService.getNearestVehicles(hashMap) as Response<Any>

    suspend fun getCommonData(hashMap: HashMap<String, String>): Response<Any>
            = apiService.getCommonData(hashMap) as Response<Any>

    suspend fun updateLocation(hashMap: HashMap<String, String>): Response<Any>
            = apiService.updateUserLocation(hashMap) as Response<Any>

    suspend fun getUserProfile(hashMap: HashMap<String, String>): Response<Any>
            = apiService.getUserProfile(hashMap) as Response<Any>

    suspend fun getSearchCar(hashMap: HashMap<String, String>): Response<Any>
            = apiService.searchCars(hashMap) as Response<Any>

    suspend fun sendRequest(hashMap: HashMap<String, String>): Response<Any>
            = apiService.sendRequest(hashMap)

    suspend fun cancelTrip(hashMap: HashMap<String, String>): Response<Any>
            = apiService.cancelTrip(hashMap) as Response<Any>

    suspend fun cancelRequest(hashMap: HashMap<String, String>): Response<Any>
            = apiService.cancelRequest(hashMap) as Response<Any>

    suspend fun promoDetails(hashMap: HashMap<String, String>): Response<Any>
            = apiService.promoDetails(hashMap) as Response<Any>

    /**
     * Maps to apiService.logOut; the session itself is not touched here.
     */
    suspend fun logout(hashMap: HashMap<String, String>):Response<Any>
            = apiService.logOut(hashMap) as Response<Any>
}
