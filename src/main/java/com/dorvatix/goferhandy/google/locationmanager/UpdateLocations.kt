/*
 * Sets up the collaborators for location updates and a Firebase Realtime Database reference to the
 * path named by the real_time_db string resource. The constructor injects the @Inject fields
 * through the app component, then resolves that database reference. The listener, the two
 * live-data holders, the listener interface and the response handler all start empty. They are
 * only held here for callers to use or assign.
 */
package com.dorvatix.goferhandy.google.locationmanager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler
import javax.inject.Inject

class UpdateLocations constructor(context: Context) {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var repositoryCommmon: RepositoryCommmon
    private val mFirebaseDatabase: DatabaseReference
    private var mSearchedLocationReferenceListener: ValueEventListener? = null
    var live_data_response: MutableLiveData<JsonResponse> = MutableLiveData()
    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler
    var apiListeneres: ApiListeneres?= null
    /**
     * Has no initializer, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveDataResponse: MutableLiveData<Any>
    var apiResponseHandler: ApiResponseHandler?= null

    init {
        // Must run before any @Inject lateinit field is read, or that read throws.
        AppController.Companion.appComponent.inject(this)
        // The reference is a val, so it has to be assigned here in init, and it keeps this one
        // path for the object's lifetime.
        mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
    }
}
