/*
 * Runs one of three promo requests through RepositoryCommmon on an IO coroutine. The Retrofit
 * response, or null when the request threw or the code is unknown, goes to
 * ApiExceptionHandler.handOn on the main thread, which calls the listener set through
 * setApiListeneres. initAppController must run before apiRequest, because the injected fields are
 * lateinit.
 */
package com.dorvatix.goferhandy.common.views.promocode

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

/** Promo requests of the promo screen: add, list and check; one LiveData per response. */
class PromoViewModel : ViewModel() {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    @Inject
    lateinit var repositoryCommmon: RepositoryCommmon

    /**
     * Null until setApiListeneres runs. handOn then returns early, so results are dropped.
     */
    private var apiListeneres: ApiListeneres? = null

    fun setApiListeneres(apiListeneres: ApiListeneres) {
        this.apiListeneres = apiListeneres
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String>, context: Context) {
        // The scope is a standalone one rather than viewModelScope, so clearing this ViewModel
        // does not cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                when (requestCode) {
                    Enums.REQ_ADD_PROMO -> repositoryCommmon.addPromo(hashMap)
                    Enums.REQ_PROMO -> repositoryCommmon.promoDetails(hashMap)
                    Enums.REQ_CHECK_PROMO -> repositoryCommmon.checkPromo(hashMap)
                    else -> null
                }
            } catch (e: Exception) {
                // Any thrown exception becomes a null response, which exceptionHandler reports as
                // the error_internal_server message.
                null
            }
            // Switching to Main delivers listener callbacks on the UI thread.
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }
}
