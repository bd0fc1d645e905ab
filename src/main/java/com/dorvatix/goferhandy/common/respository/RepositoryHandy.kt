/*
 * Sends the caller's location parameters to the user-location update endpoint as a suspend call,
 * with apiService injected from the app component when the instance is built.
 */
package com.dorvatix.goferhandy.common.respository

import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import javax.inject.Inject
import retrofit2.Response

class RepositoryHandy {
    @Inject
    lateinit var apiService: ApiService

    init {
        AppController.getAppComponent().inject(this)
    }

    suspend fun updateLocation(
        hashMap: HashMap<String, String>
    ): Response<Any> = apiService.updateUserLocation(hashMap) as Response<Any>
}
