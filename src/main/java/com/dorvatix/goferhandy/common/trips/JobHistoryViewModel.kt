package com.dorvatix.goferhandy.common.trips

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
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

    private var apiListeneres: ApiListeneres? = null

    fun setApiListeneres(apiListeneres: ApiListeneres?) {
        this.apiListeneres = apiListeneres
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    /** 129, 1028, 1508: past jobs; 130: upcoming jobs; 155: reschedule; 148: cancel a scheduled job; 108: job details. */
    fun apiRequestJobStatus(requestCode: Int, hashMap: LinkedHashMap<String, String>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            apiListeneres?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                when (requestCode) {
                    129, 1028, 1508 -> jobHistoryRepository.getCompletedJobs(hashMap)
                    130 -> jobHistoryRepository.getUpComingJobs(hashMap)
                    155 -> jobHistoryRepository.getScheduleRideDetails(hashMap)
                    148 -> jobHistoryRepository.cancelScheduleJob(hashMap)
                    108 -> jobHistoryRepository.getTripDetails(hashMap)
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, apiListeneres, context) }
        }
    }
}
