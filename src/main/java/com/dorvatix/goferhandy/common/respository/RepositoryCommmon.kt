/*
 * Wraps each ApiService call in a suspend method that forwards the caller's parameters unchanged
 * and returns the result as Response<Any>. The ApiService instance is field-injected from
 * AppController's component when an object is built, so every method relies on that injection
 * having run. No method keeps state of its own or inspects the response. Status checks and body
 * parsing are left to the caller.
 */
package com.dorvatix.goferhandy.common.respository

import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Common Repository
 */
class RepositoryCommmon {
    /**
     * Set by the injection call in init, so it is assigned before any method can run. Reading a
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    init {
        // Runs during construction, so AppController.appComponent must already be available
        // whenever an instance is created.
        AppController.appComponent.inject(this)
    }

    // get request provider
    suspend fun getRequestProvider(postParam: HashMap<String, String>) =
            apiService.getRequestProvider(postParam) as Response<Any>

    /**
     * As in every method here, the cast is not checked against the type argument because of
     * generic erasure. It only verifies that the call returned a Response, and the body reaches
     * the caller typed as Any, so the caller must convert it.
     */
    suspend fun getUserProfile(postParam: HashMap<String, String>) =
            apiService.getUserProfile(postParam) as Response<Any>

    suspend fun updateUserPassWord(postParam: HashMap<String, String>) =
            apiService.updateUserPassword(postParam) as Response<Any>

    suspend fun updateSos(postParam: HashMap<String, String>) =
            apiService.sos(postParam) as Response<Any>

    suspend fun sosAlert(postParam: HashMap<String, String>) =
            apiService.sosalert(postParam) as Response<Any>

    suspend fun commonUpdateChat(postParam: HashMap<String, String>) =
            apiService.updateChat(postParam) as Response<Any>

    suspend fun commonGetCallerDetails(postParam: HashMap<String, String>) =
            apiService.getCallerDetail(postParam) as Response<Any>

    suspend fun commonCurrencyConversion(postParam: HashMap<String, String>) =
            apiService.currencyConversions(postParam) as Response<Any>

    /**
     * Reaches the Stripe-based wallet top-up call, so the map must hold whatever fields that
     * endpoint expects.
     */
    suspend fun commonAddWallet(postParam: HashMap<String, String>) =
            apiService.addWalletMoneyUsingStripe(postParam) as Response<Any>

    suspend fun commonGetPaymentList(postParam: HashMap<String, String>) =
            apiService.getPaymentMethodlist(postParam) as Response<Any>

    suspend fun commonAddCard(postParam: HashMap<String, String>) =
            apiService.addCard(postParam) as Response<Any>

    /**
     * Despite the name, this forwards to cancelReasons. The separate cancelTrip method below is
     * the one that maps to apiService.cancelTrip.
     */
    suspend fun cancelOrderOrTrip(postParam: HashMap<String, String>) =
            apiService.cancelReasons(postParam) as Response<Any>

    suspend fun cancelTrip(postParam: HashMap<String, String>) =
            apiService.cancelTrip(postParam) as Response<Any>

    suspend fun getDeliveryList(postParam: HashMap<String, String>) =
            apiService.getDeliveryVehicles(postParam) as Response<Any>

    suspend fun getJobDetails(postParam: HashMap<String, String>) =
            apiService.getJobFlow(postParam) as Response<Any>

    suspend fun getCommonData(postParam: HashMap<String, String>) =
            apiService.getCommonData(postParam) as Response<Any>

    suspend fun updateLocation(postParam: HashMap<String, String>) =
            apiService.updateUserLocation(postParam) as Response<Any>

    /**
     * Distinct from commonGetPaymentList, which calls getPaymentMethodlist rather than
     * getPaymentMethodlistApi.
     */
    suspend fun getPaymentMethodlistApi(postParam: HashMap<String, String>) =
            apiService.getPaymentMethodlistApi(postParam) as Response<Any>

    suspend fun updateDeviceId(postParam: HashMap<String, String>) =
            apiService.updateDevice(postParam) as Response<Any>

    suspend fun cancelDeliveryRequest(postParam: HashMap<String, String>) =
            apiService.cancelDeliveryRequest(postParam) as Response<Any>

    /**
     * This is the only map parameter typed HashMap<String, Any>, so callers may put non-string
     * values into the request for getPaymentMethodlistforDeliveryAll.
     */
    suspend fun commonGetPaymentLists(postParam: HashMap<String, Any>) =
            apiService.getPaymentMethodlistforDeliveryAll(postParam) as Response<Any>

    suspend fun saveScheduleRide(postParam: HashMap<String, String>) =
            apiService.scheduleRide(postParam) as Response<Any>

    suspend fun updateTimezone(postParam: HashMap<String, String>) =
            apiService.updateTimezone(postParam) as Response<Any>

    suspend fun logout(postParam: HashMap<String, String>) = apiService.logOut(postParam) as Response<Any>

    suspend fun getDeliveryInvoice(postParam: HashMap<String, String>) =
            apiService.getDeliveryInvoice(postParam) as Response<Any>

    suspend fun checkVersion(postParam: HashMap<String, String>) =
            apiService.checkVersion(postParam) as Response<Any>


    suspend fun dynamicLanguage(postParam: HashMap<String, String>) =
            apiService.dynamicLanguage(postParam) as Response<Any>

    suspend fun login(postParam: HashMap<String, String>) = apiService.login(postParam) as Response<Any>

    suspend fun promoDetails(postParam: HashMap<String, String>) =
            apiService.promoDetails(postParam) as Response<Any>

    suspend fun checkPromo(postParam: HashMap<String, String>) =
            apiService.checkPromo(postParam) as Response<Any>


    suspend fun addPromo(postParam: HashMap<String, String>) =
            apiService.addPromoDetails(postParam) as Response<Any>

    suspend fun register(postParam: HashMap<String, String>) = apiService.register(postParam) as Response<Any>

    suspend fun updateUserProfileDetails(postParam: HashMap<String, String>) =
            apiService.updateUserProfile(postParam) as Response<Any>

    /**
     * Delegates to forgotpassword, not updateUserPassword. The similarly named updateUserPassWord
     * above is the method that reaches updateUserPassword.
     */
    suspend fun updatePassword(postParam: HashMap<String, String>) =
            apiService.forgotpassword(postParam) as Response<Any>

    /**
     * Takes a prebuilt RequestBody instead of a map. It passes the authorization string to
     * uploadProfileImage as a separate argument.
     */
    suspend fun updateUserProfileImage(postParam: RequestBody,authorization:String) = apiService.uploadProfileImage(postParam,authorization) as Response<Any>

}
