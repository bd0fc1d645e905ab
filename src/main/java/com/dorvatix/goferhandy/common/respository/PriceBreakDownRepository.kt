/*
 * Forwards invoice, job-flow, currency-conversion, rating, post-payment and promo requests to
 * ApiService, each as a suspend call that passes the caller's string map of parameters unchanged
 * and returns the raw Response typed as Response<Any>.
 */
package com.dorvatix.goferhandy.common.respository

import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject
import retrofit2.Response

class PriceBreakDownRepository {
    @Inject
    lateinit var apiService: ApiService

    init {
        // Field injection runs inside the constructor, so apiService is set before any method of a
        // new instance can be called.
        AppController.getAppComponent().inject(this)
    }

    /**
     * Generic erasure makes this cast unchecked, so the body's actual type is only checked when a
     * caller reads it.
     */
    suspend fun getInvoice(hashMap: HashMap<String, String>): Response<Any> = apiService.getInvoice(hashMap) as Response<Any>
    suspend fun getJobFlow(hashMap: HashMap<String, String>): Response<Any> = apiService.getJobFlow(hashMap) as Response<Any>
    suspend fun getCurrencyConversion(hashMap: HashMap<String, String>): Response<Any> = apiService.currencyConversions(hashMap) as Response<Any>
    suspend fun updateJobRating( hashMap: HashMap<String, String>): Response<Any> = apiService.updateJobRating(hashMap) as Response<Any>
    suspend fun proceedAfterPayment( hashMap: HashMap<String, String>): Response<Any> = apiService.proceedAfterPayment(hashMap) as Response<Any>
    suspend fun promoDetails( hashMap: HashMap<String, String>): Response<Any> = apiService.promoDetails(hashMap) as Response<Any>
}
