/*
 * All payment-screen API calls go through one path, request. When the device is offline, request
 * reports no_internet_connection straight to paymentInterface and makes no call. Otherwise it runs
 * the chosen repository call on the IO dispatcher. It then hands the response, or null when the
 * call threw, to apiExceptionHandler.handOn on the main thread together with paymentInterface.
 * initAppController must run before any request, because it fills the lateinit fields through
 * AppController.appComponent.inject.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.PaymentInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/** Payment page calls: payment list, promo details, add promo and add card. */
class PaymentViewModelCommon : ViewModel() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var respository: RepositoryCommmon

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    var paymentInterface: PaymentInterface? = null

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /**
     * Picks a repository call by request code. An unknown code yields null, and handOn receives
     * that null just like a failed call.
     */
    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) = request(requestCode, context) {
        when (requestCode) {
            Enums.REG_GET_PAYMENTMETHOD -> respository.commonGetPaymentList(hashMap)
            Enums.REQ_PROMO -> respository.promoDetails(hashMap)
            Enums.REQ_ADD_PROMO -> respository.addPromo(hashMap)
            Enums.REQ_ADD_CARD -> respository.commonAddCard(hashMap)
            else -> null
        }
    }

    /**
     * This always calls commonGetPaymentLists with Any-valued params, whatever the code. The code
     * only labels the result passed to handOn.
     */
    fun apiRequestForDeliveryAll(requestCode: Int, hashMap: HashMap<String, Any>, context: Context) = request(requestCode, context) {
        respository.commonGetPaymentLists(hashMap)
    }

    /**
     * The call is a suspend lambda, so it runs inside the IO coroutine and not on the caller's
     * thread.
     */
    private fun request(requestCode: Int, context: Context, call: suspend () -> Response<Any>?) {
        if (!commonMethods.isOnline(context)) {
            paymentInterface?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception becomes null, so handOn always runs and the listener always gets a
            // result.
            val response = try { call() } catch (e: Exception) { null }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, paymentInterface, context) }
        }
    }
}
