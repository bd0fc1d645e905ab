/*
 * Gives the job-history screens one entry point to the server. Each suspend method passes the
 * caller's parameter map unchanged to the matching ApiService call and returns its Retrofit
 * response typed as Response<Any>.
 */
package com.dorvatix.goferhandy.common.trips

import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController

import java.util.LinkedHashMap

import javax.inject.Inject

import retrofit2.Response

class JobHistoryRepository {

    @Inject
    lateinit var apiService: ApiService

    @Inject lateinit var sessionManager : SessionManager

    init {
        // Injection runs in init, so apiService and sessionManager are set before any method can
        // use them; otherwise lateinit access would throw.
        AppController.getAppComponent().inject(this)
    }

    /**
     * The cast only widens the static type; the body keeps whatever type ApiService produced.
     */
    suspend fun getCompletedJobs(hashMap: LinkedHashMap<String, String>): Response<Any> = apiService.getCompletedJobs(hashMap) as Response<Any>

    suspend fun getUpComingJobs(hashMap: LinkedHashMap<String, String>): Response<Any> = apiService.getUpcomingJpbs(hashMap) as Response<Any>

    suspend fun cancelScheduleJob(hashMap: LinkedHashMap<String, String>): Response<Any> = apiService.cancelScheduleJob(hashMap) as Response<Any>

    suspend fun getScheduleRideDetails(hashMap: LinkedHashMap<String, String>): Response<Any> = apiService.getScheduleDetails(hashMap) as Response<Any>

    suspend fun getTripDetails(hashMap: LinkedHashMap<String, String>): Response<Any> = apiService.getJobDetails(hashMap) as Response<Any>

}
