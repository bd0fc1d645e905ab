/*
 * A shared ViewModel that sends a network request chosen by an integer request code to a
 * repository on an IO coroutine, then reports the result on the main thread through a listener. It
 * also has helpers for alert dialogs, input length checks, clearing social login data, menu fonts
 * and reverse geocoding. initAppController must run first: it stores the context and activity and
 * runs injection, which fills the repository, exception handler, utility and session fields. The
 * listener must be set before apiRequest, because results reach callers only through it.
 * responseCode and liveDataResponse hold the state of the latest completed request.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.navigation.NavigationView
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.custompalette.CustomTypefaceSpan
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.coroutinretrofit.ApiResponseHandler
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommonViewModel : ViewModel() {

    lateinit var context : Context
    lateinit var activity : Activity
    /**
     * Replaced with a new instance on each successful response, so references taken earlier keep
     * the older value.
     */
    var liveDataResponse : MutableLiveData<Any> = MutableLiveData()
    /**
     * Set only when a request finishes on the main thread, and left unchanged by the offline path.
     * The getter is renamed so that its JVM signature does not clash with getResponseCode below.
     */
    @get:JvmName("responseCodeValue")
    var responseCode : Int ?= null
    /**
     * The setter is renamed so that its JVM signature does not clash with the explicit
     * setCommonInterface below.
     */
    @set:JvmName("commonInterfaceValue")
    var commonInterface: SiginCommonInterface ?= null
    fun getResponseCode() = responseCode
    fun setCommonInterface(commonInterface: SiginCommonInterface?) { this.commonInterface = commonInterface }
    /**
     * Holds the handler's verdict for the most recently completed request.
     */
    var apiResponseHandler: ApiResponseHandler? = null
    lateinit var termpolicy: String

    /**
     * These injected fields stay uninitialized until initAppController runs inject, and reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var respository: RepositoryCommmon

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var commonMethods : CommonMethods

    @Inject
    lateinit var sessionManager : SessionManager



    /**
     * getCompleteAddressString uses the context stored here, so this must run before it.
     */
    fun initAppController(context : Context, activity : Activity){
        this.context = context;
        this.activity = activity;
        AppController.appComponent.inject(this)
    }


    /**
     * Checks connectivity, picks the repository call for the request code off the main thread,
     * then sends success or failure to the listener along with the same request code.
     */
    fun apiRequest(requestCode: Int, hashMap: HashMap<String,String>, context: Context) {


        if (commonMethods.isOnline(context)) {
            // The repository call runs on the IO dispatcher so the network work stays off the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                var responseContinuous: Response<Any>? = null

                // Unknown request codes leave the response null
                when (requestCode) {

                    Enums.REQ_COMMON_DATA -> {
                        responseContinuous = respository.getCommonData(hashMap)
                    }
                    Enums.REQ_LOGIN -> {
                        responseContinuous = respository.login(hashMap)
                    }
                    Enums.REG_GET_CHECK_VERSION -> {
                        responseContinuous = respository.checkVersion(hashMap)
                    }
                    150 -> {
                        responseContinuous = respository.updateDeviceId(hashMap)
                    }

                    Enums.REQ_UPDATE_TIMEZONE -> {
                        responseContinuous = respository.updateTimezone(hashMap)
                    }
                    Enums.REG_GET_DYNAMIC_LANGUAGE -> {
                        // This is the only branch that catches exceptions. A failure is logged and
                        // becomes a null response, which the exception handler then reports as a
                        // failure. Exceptions from the other branches are not caught here.
                        responseContinuous = try {
                            respository.dynamicLanguage(hashMap)
                        } catch (e: Exception) {
                            Log.i("Error::", e.toString())
                            null
                        }
                    }
                    Enums.REQ_PROMO -> {
                        responseContinuous = respository.promoDetails(hashMap)
                    }

                    Enums.REQ_GET_USER_PROFILE -> {
                        responseContinuous = respository.getUserProfile(hashMap)
                    }

                    Enums.REQ_PROVIDER -> {
                        responseContinuous = respository.getRequestProvider(hashMap)
                    }

                    Enums.REG_GET_PAYMENTMETHOD -> {
                        responseContinuous = respository.getPaymentMethodlistApi(hashMap)
                    }
                    156 -> {
                        responseContinuous = respository.getJobDetails(hashMap)
                    }
                    Enums.REQ_JOB_INVOICE -> {
                        responseContinuous = respository.getDeliveryInvoice(hashMap)
                    }

                    Enums.REQ_CURRENT_LOCATION -> {
                        responseContinuous = respository.updateLocation(hashMap)
                    }
                    Enums.REQ_CANCEL_TRIP -> {
                        responseContinuous = respository.cancelTrip(hashMap)
                    }
                    125 -> {
                        responseContinuous = respository.cancelOrderOrTrip(hashMap)
                    }
                    Enums.REQ_CANCEL_DELIVERY -> {
                        responseContinuous = respository.cancelDeliveryRequest(hashMap)
                    }
                    Enums.REQ_LOGOUT -> {
                        responseContinuous = respository.logout(hashMap)
                    }
                    Enums.REQ_SAVE_SCHEDULE_RIDE -> {
                        responseContinuous = respository.saveScheduleRide(hashMap)
                    }
                }
                // Switches to the main thread so that the listener callbacks, and any UI work they
                // do, run there.
                withContext(Dispatchers.Main) {
                    // The handler receives the response, which may be null, and decides whether it
                    // succeeded and which error text to report.
                    apiResponseHandler = apiExceptionHandler.exceptionHandler(responseContinuous, context)
                    responseCode = requestCode
                    if(apiResponseHandler!!.isSuccess) {
                        // A new LiveData per response is handed to the listener along with the
                        // request code, so one listener can route many request types and an
                        // observer added for an earlier response does not see this one again.
                        liveDataResponse = MutableLiveData(responseContinuous!!.body())
                        commonInterface?.onSuccessResponse(liveDataResponse, requestCode)
                    } else {
                        // The listener gets the handler's error text together with the request
                        // code, so it can tell which call failed.
                        commonInterface?.onFailureResponse(apiResponseHandler!!.errorResonse, requestCode)

                    }
                }
            }
        } else {
            // When offline, the failure is reported at once on the calling thread with the
            // no-connection message, and no coroutine is started.
            commonInterface?.onFailureResponse(context.resources.getString(R.string.no_internet_connection), requestCode)
        }
    }






    /**
     * Builds a dialog that cannot be dismissed by back press or an outside tap, only by its OK
     * button.
     */
    fun dialogfunction(message: String, context: Context, activity : Activity) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, id -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }




    /**
     * The trim only decides emptiness, while the length check counts the raw text. So "  1234"
     * (six characters including spaces) passes, and "12345" fails.
     */
    fun validateMobile(type: String,phone: EditText): Boolean {
        return phone.text.toString().trim { it <= ' ' }.isNotEmpty() && phone.text.length >= 6

    }


    /**
     * Same rule as validateMobile: the text must be non-blank and at least six raw characters
     * long.
     */
    fun validatePassword(type: String,password_edit: EditText) : Boolean{
            return password_edit.text.toString().trim { it <= ' ' }.isNotEmpty() && password_edit.text.length >= 6

    }

    /**
     * Overwrites the stored social IDs, name and email with empty strings rather than removing
     * them.
     */
    fun clearSocialCredintials(){
        sessionManager.setFacebookId("")
        sessionManager.setAppleId("")
        sessionManager.setGoogleId("")
        sessionManager.setFirstName("")
        sessionManager.setLastName("")
        sessionManager.setEmail("")
    }

    /**
     * Each submenu item gets the wallet icon and the title font, and then the parent item gets the
     * font too. Items without a submenu get only the font.
     */
    fun applyFont(navigationView: NavigationView, context: Context) {
        val menu = navigationView.menu;
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val subMenu = menuItem.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                for (j in 0 until subMenu.size()) {
                    val subMenuItem = subMenu.getItem(j)
                    subMenuItem.setIcon(R.drawable.ic_wallet)
                    applyFontToMenuItem(subMenuItem, context)
                }
            }
            applyFontToMenuItem(menuItem, context)
        }
    }






    private fun applyFontToMenuItem(mi: MenuItem, context: Context) {
        // The font resource is resolved from the font_title theme attribute through commonMethods.
        // The !! below throws if the font cannot be loaded.
        val font = ResourcesCompat.getFont(context, commonMethods.dynamicFontStyle(context,R.attr.font_title))
        val mNewTitle: Spannable = SpannableString(mi.getTitle())
        // The span covers the whole title, from 0 to its length.
        mNewTitle.setSpan(CustomTypefaceSpan("", font!!), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.setTitle(mNewTitle)
    }

    /**
     * Returns the first address line of the first geocoder match. It returns an empty string when
     * either coordinate is null or when lookup throws.
     */
    fun getCompleteAddressString(latitude: Double?, longitude: Double?): String {
        var strAdd = ""
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            var addresses : List<Address>? = null
            if(latitude !=null&& longitude!=null){
                // Asks the geocoder for at most one result.
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
            }
            if (addresses != null) {
                // An empty result list throws IndexOutOfBoundsException here, which the catch
                // below absorbs, so the method returns "".
                val returnedAddress = addresses[0]
                val strReturnedAddress = returnedAddress.getAddressLine(0)
                strAdd = strReturnedAddress
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return strAdd
    }


}
