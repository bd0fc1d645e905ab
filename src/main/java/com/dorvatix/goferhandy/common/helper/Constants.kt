/*
 * Holds app-wide values in one shared object: intent and bundle keys, request codes, input length
 * limits, permission arrays, store keys and a few mutable fields. Most entries are const or val
 * and fixed at compile or load time. The var fields can be reassigned at run time by any caller,
 * and every reader then sees the new value. dialogDismissLiveData and changedPickupLatlng carry
 * state between whichever callers read and write them.
 */
package com.dorvatix.goferhandy.common.helper

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

object Constants {
    /**
     * Unlike the const entries, this is a plain val, so it is read as a field at run time rather
     * than inlined at each use.
     */
    val APP_NAME = "Gofer"

    const val SEARCH_WORD: String = "search_word"
    const val RESTAURANT_INFO: String = "restaurant_info"
    const val REDIRECT_URL: String = "redirect_url"
    const val INTENT_PAY_FOR: String = "pay_for"
    const val PAY_FOR_TYPE: String = "type"
    /**
     * The two request type values differ in case ("Pool" against "normal"), so any exact string
     * comparison must match them as written.
     */
    const val Req_TYPE_POOL = "Pool"
    const val Req_TYPE_NORMAL = "normal"
    const val IS_LAUNDRY_PAYMENT_INTENT = "laundry_payment_intent"
    const val IS_DELIVERYALL_PAYMENT_INTENT = "deliveryall_payment_intent"
    const val CONTACTLESS_PAYMENT_INTENT = "contactless_payment_intent"
    const val SEARCH: String = "SEARCH"
    const val HOME: String = "HOME"
    const val HOMEALL: String = "HOME_ALL"

    //SETTINGS
    val STATUS_MSG: String = "status_message"
    val STATUS_CODE: String = "status_code"
    val REFRESH_ACCESS_TOKEN: String = "refresh_token"
    /**
     * Declared as var, so assigning a new MutableLiveData replaces the instance, and observers
     * registered on the old one stop receiving values.
     */
    var dialogDismissLiveData = MutableLiveData<String>()
    /**
     * These four labels are readable text with spaces and "&", so they suit display rather than
     * use as identifiers.
     */
    const val AudioCallPermisson = "MicroPhone"
    const val LocationPermisson = "Location"
    const val CameraAndStoragePermisson = "Storage & Camera"
    const val VideoCallPermisson = "MicroPhone & Camera"
    val OTP: String = "otp"

    //service
    const val Goferdeliveryall = "goferdeliveryall"
    const val GoferLaundry = "goferlaundry"
    // Request Code
    const val Payment = 250
    const val PlaceOrder = 251

    //GPS
    const val getPickupOrDrop = 2223
    /**
     * Codes 2222 and 2223 differ, so a result handler can tell a location change apart from a
     * pickup or drop selection.
     */
    const val changeLocation = 2222
    /**
     * Null until some caller stores a coordinate, so readers must handle the unset case.
     */
    var changedPickupLatlng: LatLng? = null
    /**
     * These limits are var, so they can be changed at run time; the password range runs from a
     * minimum of 6 up to 500 characters.
     */
    var NAMELENGTH: Int = 20
    var emailLength: Int = 50
    var mobileNumberLength: Int = 20
    var Servicelength: Int = 500
    var passwordMinlength: Int = 6
    var Passwordlength: Int = 500
    //update plan
    const val FORCE_UPDATE: String = "force_update"
    const val SKIP_UPDATE: String = "skip_update"

    const val scheduledDuration = 15

    /*TRIP STATUS FLOW*/

    val carname: String = "carname"
    /**
     * listOf keeps this order, so each status's index gives its position in the flow: 0, 1, then
     * 2.
     */
    val JOB_FLOW_LIST = listOf(
        "accept_request",
        "arrive_now",
        "begin_trip"
    )
    /**
     * Asks only for fine location; the array form fits permission request APIs that take several
     * permissions.
     */
    val PERMISSIONS_LOCATION = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val permissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    //image upload
    const val REQUEST_CODE = 101
    const val REQUEST_CODE_GALLERY = 5
    const val REQUEST_CODE_INSTA = 121


    /**
     * Image request codes 101, 5, 121, 1888 and 1 are all different, so their results cannot be
     * mistaken for one another.
     */
    const val PICK_IMAGE_REQUEST_CODE = 1888
    const val SELECT_FILE = 1

         val FILE_NAME = "gofer"
    /* Room Database constants */
    public val DB_KEY_PAST = "PastJob"
    /**
     * Each key is a distinct string, so entries stored under one key never overwrite those under
     * another.
     */
    val DB_KEY_DELIVERYALL_PROFILE = "DeliveryallProfileJob"
    val DB_KEY_HANDY_PROFILE = "HandyProfileJob"
    val DB_KEY_DELIVERY_PROFILE = "DeliveryProfileJob"
    const val DB_CANCEL_REASON = "dbCancelReason"
    const val DB_ACCOUNT = "dbAccount"
    const val DB_UPCOMING = "dbUpcoming"
    const val DB_PAST = "dbPast"
    val DB_KEY_USERDETAILS = "UserDetails"
    val DB_KEY_PROVIDERDETAIL = "ProviderDetails"
    const val DB_KEY_SERVICETYPE = "serviceType"
    const val DB_KEY_MANAGESERVICES = "ManageServices"
    const val DB_VIEWCART = "dbPlaceOrder"
    const val DB_PAYMENT_METHODS = "dbPaymentMethods"
    const val DB_RATING_PAGE = "dbRatingPage"
    const val DB_MENU_ITEMS = "menuItems"
    const val DB_YOUR_FAVOURITES = "dbYourFavourites"
    const val DB_SEARCH_RESTAURANTS = "dbSearchRestaurants"
    const val DB_KEY_HOME_RESTAURANTS = "homeRestaurants"
    const val DB_KEY_RESTAURANT_CUISINE = "restaurantCusines"
    const val DB_KEY_RESTAURANT_DETAILS = "restaurantDetails"

    //LAUNDRY
    const val LAUNDRY_DB_VIEWCART = "laundry_dbPlaceOrder"
    /**
     * Each laundry key is its base key with a "laundry_" prefix, for example "dbPlaceOrder"
     * becomes "laundry_dbPlaceOrder", so laundry data is stored apart from the delivery data.
     */
    const val LAUNDRY_DB_SEARCH_RESTAURANTS = "laundry_dbSearchRestaurants"
    const val LAUNDRY_DB_KEY_HOME_RESTAURANTS = "laundry_homeRestaurants"
    const val LAUNDRY_DB_MENU_ITEMS = "laundry_menuItems"
    const val LAUNDRY_DB_RATING_PAGE = "laundry_dbRatingPage"
    const val LAUNDRY_DB_KEY_RESTAURANT_CUISINE = "laundry_restaurantCusines"
    const val LAUNDRY_DB_KEY_RESTAURANT_DETAILS = "laundry_restaurantDetails"
    const val LAUNDRY_DB_KEY_SERVICETYPE = "laundry_serviceType"
    const val LAUNDRY_DB_YOUR_FAVOURITES = "laundry_dbYourFavourites"
    const val LAUNDRY_DB_PAST = "laundry_dbPast"

    val DB_KEY_WHISHLIST = "WishList"
    val DB_KEY_STROE_MENU = "StoreMenuList"
    val DB_KEY_JOBHISTORY = "JobHistory"
    val DB_KEY_EMERGENCYCONTACT = "EmergencyContact"
    const val DB_KEY_CATEGORYLIST = "CategoryList"
    const val DB_GET_CATEGORIES = "dbGetCategories"
    const val DB_GET_EIGHTEEN_PLUS = "dbGetEighteenPlus"
    const val DB_SAVEDLOCATION = "dbSavedLocation"
    const val DB_ADD_WALLET = "dbAddWallet"
    const val DB_PROMODETAILS = "dbPromoDetails"

    const val LAUNDRY_DB_GET_CATEGORIES = "laundry_dbGetCategories"
    const val LAUNDRY_DB_GET_EIGHTEEN_PLUS = "laundry_dbGetEighteenPlus"


}
