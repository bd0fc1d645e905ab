/*
 * Sends job-history requests to JobHistoryRepository, choosing the call by request code, on an IO
 * coroutine. The outcome goes back on the main thread through ApiExceptionHandler to the
 * registered listener. Callers must run initAppController before apiRequestJobStatus, because the
 * injected fields are lateinit. They should also set the listener first, since the offline message
 * is delivered only to it.
 */
package com.dorvatix.goferhandy.common.trips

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
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/** Past and upcoming jobs: list pages, schedule changes, cancelling and job details. */
class JobHistoryViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var jobHistoryRepository: JobHistoryRepository

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Nullable, so with no listener set the offline failure is dropped without notice.
     */
    private var apiListeneres: ApiListeneres? = null

    fun setApiListeneres(apiListeneres: ApiListeneres?) {
        this.apiListeneres = apiListeneres
    }

    /**
     * Must run once before any request. Otherwise reading commonMethods throws
     * UninitializedPropertyAccessException.
     */
    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /** Past jobs, upcoming jobs, rescheduling, cancelling a scheduled job and job details, by request code. */
    fun apiRequestJobStatus(requestCode: Int, hashMap: LinkedHashMap<String, String>, context: Context) {
        // The check runs before any coroutine starts, so when offline no request is made. The
        // failure still carries the caller's requestCode.
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // A repository exception becomes a null response, and so does a request code not
            // listed below. Both cases reach handOn as null.
            val response: Response<Any>? = try {
                when (requestCode) {
                    // Three request codes share the completed-jobs call and differ only in the
                    // code handed back with the result.
                    Enums.REQ_PAST_TRIPS, Enums.REQ_PAST_ORDERS, Enums.REQ_INSTACART_PAST_ORDERS -> jobHistoryRepository.getCompletedJobs(hashMap)
                    Enums.REQ_UPCOMING_TRIPS -> jobHistoryRepository.getUpComingJobs(hashMap)
                    Enums.REQ_UPDATE_SCHEDULE_RIDE -> jobHistoryRepository.getScheduleRideDetails(hashMap)
                    Enums.CANCEL_SCHEDULEJOB -> jobHistoryRepository.cancelScheduleJob(hashMap)
                    Enums.REQ_TRIP_DETAIL -> jobHistoryRepository.getTripDetails(hashMap)
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            // Switching to Main keeps handOn and the listener callbacks on the UI thread.
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }
}
