/*
 * Holds app-wide constants and mutable flags in one singleton object, with no methods or logic
 * beyond field initializers. Plain and const fields supply fixed string keys, integer codes and
 * payment or status strings. The var fields act as process-wide state that any caller can read or
 * overwrite, and each keeps the last value written until the process ends. The nested annotation
 * classes group related const values; through @StringDef or @IntDef with source retention, they
 * let lint flag an annotated parameter or field that receives a value outside the list. The only
 * fields derived from others are apiBaseUrl and appleCallback, computed once from baseUrl when the
 * object is first initialized.
 */
package com.dorvatix.goferhandy.common.utils

import android.annotation.SuppressLint
import androidx.annotation.IntDef
import androidx.annotation.StringDef

/**
 * As a Kotlin object it has one instance for the whole process, created on first access to any
 * member, so every var below is shared by all readers and holds whatever was last written to it.
 */
object CommonKeys {

    const val PAY_FOR_TRIP = "job"
    const val PAY_FOR_WALLET = "wallet"

    val userType = "user"

    /**
     * These Boolean flags all start false and nothing in this object resets them, so once set they
     * stay set until other code writes false again or the process restarts.
     */
    var isRequestSend = false
    var isCancelRequest = false
    var isCallProcessing = false
    var setPaymentMethod = false

    var isPaymentOrCancel = false
    var callProfile = false
    var manual_booking = false

    var currencyUpdated = false

    var invoiceChange = false
    var beginTrip = false
    var isEndTrip = false
    var ratingPage = false
    var paymentPage = false
    var isSingleService = false
    var isSingleSubService = false
    var arrowNow = false
    var isSingleDeliveryallSercivetype = false
    var liveTrackingBackground = false
    var promoApplied = false
    var IS_TRIP_RESUME = false
    val jobFareType = "Faretype"
    /**
     * isWallet is an Int starting at 0 rather than a Boolean, so it can hold more than two states.
     */
    var isWallet = 0
    var isDeliveryFirst = false
    var personalLocUpdated = false

    /**
     * These codes, 124 and 125, together with BookingTime (126, 127), PaymentType (128) and
     * UpdateUserLoc (129, 130) below, fill 124 to 130 with no repeats, so a new code meant to be
     * told apart from them needs a value outside that run.
     */
    val ChangePaymentOpetionBeforeRequestCarApi = 124
    val AddItemToCart = 125
    val incompleteReferralArray = 358
    val completedReferralArray = 247
    val deviceTypeAndroid = "2"

    /**
     * isLoggable is a nullable Boolean starting as true, so a reader has to deal with null as well
     * as true and false.
     */
    var isLoggable: Boolean? = true
    val KEY_CALLER_ID = "caller_id"
    var keyCaller = ""
    var providerImage = ""
    var providerName = ""

    var jobStatus = ""

    var IS_ALREADY_IN_TRIP = false
    var END_JOB = false
    var isRecipt = false
    var isRequestAccepted = false
    /**
     * RequestEndTime holds a string starting as "0", not a number, so any arithmetic on it needs
     * parsing first.
     */
    var RequestEndTime = "0"
    var destinationaddress = ""
    var destinationLat = ""
    var destinationLng = ""


    var promoFromMenu = "Promo"

    /**
     * The annotation only silences lint's ConstantLocale check for this field; the value is a
     * fixed literal either way.
     */
    @SuppressLint("ConstantLocale")
    val PAYMENT_WEBVIEW_KEY = "web_payment?"
    @SuppressLint("ConstantLocale")
    val AFTER_PAYMENT = "after_payment"
    var apple_Login_Scope = "name email"
    var updatePolyline = "POLYLINE :"
    val PAYMENT_PAYPAL = "paypal"
    var pageCount = 0
    var noProviders = false
    var noCars = false
    var isRedirectToTripFlow = false
    val PAYMENT_CREDIT_CARD = "Credit Card"
    val PAYMENT_CASH = "cash"
    val PAYMENT_CARD = "stripe"
    val PAYMENT_BRAINTREE = "braintree"
    val TYPE_INTENT_ARGUMENT_KEY = "type"
    val PAYMENT_ONLINE = "onlinepayment"

    /**
     * apiBaseUrl and appleCallback are built from baseUrl once, at object initialization, by plain
     * concatenation, so assigning a new baseUrl later leaves both unchanged. apiBaseUrl is baseUrl
     * plus "api/", and appleCallback is that plus "apple_callback", so baseUrl must keep its
     * trailing slash for the joined path segments to stay separated.
     */
    var baseUrl = "https://web.service.example/"
    var apiBaseUrl = baseUrl + "api/"
    var appleCallback = apiBaseUrl + "apple_callback"
    val PEAK_PRICE_DENIED = 0
    var notifFromPush = false
    var is18PlusRequired = false
    var getUrlCount = 0
    var isFirstSetpaymentMethod = false

    var FIREBASE_CHAT_MESSAGE_KEY = "message"
    var FIREBASE_DELIVERY_REQUEST = "firebase delivery request"

    /**
     * FIREBASE_CHAT_TYPE_KEY, TYPE_INTENT_ARGUMENT_KEY and PAYMENTTYPE all hold "type", so if two
     * of them are used as keys in one map they refer to the same entry.
     */
    var FIREBASE_CHAT_TYPE_KEY = "type"
    var FIREBASE_CHAT_TYPE_RIDER = "rider"
    var FIREBASE_CHAT_TYPE_DRIVER = "driver"

    var scheduleParams = "ScheduleParams"
    var car_radius = "5"

    var isContactless = false

    /**
     * REQUEST_CODE_PAYMENT, FACEBOOK_ACCOUNT_KIT_VERIFACATION_SUCCESS and PEAK_PRICE_ACCEPTED all
     * equal 1, so an Int alone does not show which of them it came from; the other codes in this
     * group (102, 103, 110, 111, 120, 121) are distinct from one another.
     */
    val REQUEST_CODE_PAYMENT = 1
    val ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT = 102
    val ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN = 120
    val ACTIVITY_RESET_PASSWORD = 121
    /*Request code to show peak hours details*/
    val ACTIVITY_REQUEST_CODE_SHOW_PEAK_HOURS_DETAILS = 103

    val FIREBASE_CHAT_ACTIVITY_SOURCE_ACTIVITY_TYPE_CODE = "sourceActivityCode"
    val FIREBASE_CHAT_ACTIVITY_REDIRECTED_FROM_RIDER_OR_DRIVER_PROFILE = 110
    val FIREBASE_CHAT_ACTIVITY_REDIRECTED_FROM_NOTIFICATION = 111


    val FACEBOOK_ACCOUNT_KIT_VERIFACATION_SUCCESS = 1

    /**
     * SEND_REQUEST and REQUEST_CANCEL are var, unlike the val codes around them, so any code can
     * change the number that every later reader sees.
     */
    var SEND_REQUEST = 13
    var REQUEST_CANCEL = 14


    val PEAK_PRICE_ACCEPTED = 1

    /*Constants to identify Yes or No click*/
    val YES = "Yes"
    val NO = "No"

    val KEY_PEAK_PRICE = "peakPrice"
    val KEY_MIN_FARE = "minimumFare"
    val KEY_PER_KM = "perKM"
    val KEY_PER_MINUTES = "perMin"
    /**
     * ISSCHEDULE is lowercase "yes" while YES above is "Yes"; String equality is case-sensitive,
     * so the two never compare equal.
     */
    val ISSCHEDULE = "yes"

    var SAFE_CLICK_INTERVAL = 1000  //millis ->1sec

    /*
    * Facebook Account Kit code start
    * */
    val FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY = "phoneNumber"
    val FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY = "countryCode"
    val FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY = "countryNameCode"
    /*
    * Facebook Account Kit code end
    * */
    val API_KEY_HOME = "home"
    val API_KEY_WORK = "work"

    val API_KEY_LATITUDE = "latitude"
    val API_KEY_LONGITUDE = "longitude"
    val API_KEY_TOKEN = "token"
    val CATEGORYLIST = "categoryList"
    val PROVIDERID = "providerId"
    val PROVIDERIMAGE = "providerImage"
    val PROVIDERNAME = "providerName"
    val PROVIDERRATING = "providerRating"
    val ITEMLIST = "itemList"
    /**
     * This block mixes val and var keys; a var one such as ITEMTITLE can be reassigned at run
     * time, which changes the key for every later reader while data already stored under the old
     * key stays there.
     */
    var ITEMTITLE = "itemTitle"
    val REQUESTNOTSERVICE = "request_not_service"
    val RequestTYPE = "request_type"
    var ITEMDESCRIPTION = "itemDescription"
    var ITEMMAXQTY = "itemMaxQty"
    var ITEMPRICE = "itemPrice"
    var SEARCHADDRESS = "searchAddress"
    var SEARCHLOCATION = "SearchLocation"
    var SERVICEID = "ServiceId"
    var SERVICENAME = "ServiceName"
    var REPROVIDERRATING = "ProviderRating"
    var CATEGORYID = "CategoryId"
    var ITEMCOUNT = "itemCount"
    var ITEMDESC = "itemDesc"
    var ITEMBOOKED = "itemBooked"
    var ITEM = "item"
    var PROVIDERDETAILS = "providerDetails"
    var JOBATUSER = "jobAtUser"
    var JOBID = "jobId"
    var IS_STORE = "isStore"
    var JOBSTATUS = "jobStatus"
    var FROMPUSH = "fromPush"
    var PROVIDERPROFILEIMAGE = "providerProfileImage"
    var BUSINESSID = "businessType"
    var ONJOBREDIRECTION = "jobRedirection"
    var REQUESTEDSERVICES = "requestedServices"
    var PROVIDER_KM = "provider_km"
    var TRIP_RESUME = "trip_resume"
    var REQUEST_ID = "request_id"
    /**
     * TRY_AGAIN holds the string "2", the same text as deviceTypeAndroid, so a string comparison
     * cannot tell them apart.
     */
    var TRY_AGAIN = "2"

    /**
     * Unlike the other flags in this object, isFirstRedirectionToAddCard starts true, so readers
     * see true until something clears it.
     */
    var isFirstRedirectionToAddCard: Boolean = true
    var RequestParams = "requestParams"
    /**
     * USERTYPE and userType both hold "user"; USERTYPE is a var, so reassigning it does not change
     * userType.
     */
    var USERTYPE = "user"
    var GETPROFILEINTENT = "getProfileIntent"
    val PAYMENTTYPE = "type"
    val LOCATIONPAGE = "locationPage"
    val PROMOMODEL = "promoModel"
    val CALL_IN_COMPELTE_JOB = "callInComplete"
    val IS_NEW_USER = "isNewUser"
    val FROM_BANNER = "banner"
    val FROM_BANNER_CATEGORY_ID = "bannerCategory"
    val FROM_BANNER_RECEIPT_REQ = "bannerReceipt"
    val FROM_BANNER_18_PLUS_REQ = "banner18Plus"

    val menuListModels = "menuListModels"
    val RequestId = "requestId"
    val JobModel = "jobModel"
    val isDeliveryStarted = "isDeliveryStarted"

    @SuppressLint("WrongConstant")
    @StringDef(BuisnuessType.Gofer, BuisnuessType.Gojek, BuisnuessType.Delivery, BuisnuessType.DeliveyAll, BuisnuessType.Taxi, BuisnuessType.Handy)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BuisnuessType {
        companion object {
            const val Gofer = "3"
            const val Gojek = "2"
            const val Delivery = "2"
            const val DeliveyAll = "3"
            const val Taxi = "0"
            const val Handy = "1"
        }
    }

    /**
     * PriceType values are matched as exact strings, including the spaces and ampersand in "Time &
     * Distance", so a value that differs in case or spacing fails both the lint list and any
     * equality check.
     */
    @SuppressLint("WrongConstant")
    @StringDef(PriceType.Hourly, PriceType.Distance, PriceType.Fixed)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PriceType {
        companion object {
            const val Hourly = "Hourly"
            const val Distance = "Time & Distance"
            const val Fixed = "Fixed"
        }
    }

    @SuppressLint("WrongConstant")
    @IntDef(BookingTime.BookLaterCheckOut, BookingTime.BookLaterSearch)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BookingTime {
        companion object {
            const val BookLaterCheckOut = 126
            const val BookLaterSearch = 127
        }
    }

    @SuppressLint("WrongConstant")
    @IntDef(UpdateUserLoc.UpdateUserLocBooking, UpdateUserLoc.UpdateUserLocSearch)
    @Retention(AnnotationRetention.SOURCE)
    annotation class UpdateUserLoc {
        companion object {
            const val UpdateUserLocBooking = 130
            const val UpdateUserLocSearch = 129
        }
    }

    /**
     * PaymentType allows the single value 128, and its constant has the same name as the
     * annotation, so outside code writes PaymentType.PaymentType.
     */
    @SuppressLint("WrongConstant")
    @IntDef(PaymentType.PaymentType)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentType {
        companion object {
            const val PaymentType = 128
        }
    }

    @SuppressLint("WrongConstant")
    @StringDef(CurrentUserLocation.UserLocationSearch, CurrentUserLocation.UserLocationBooking, CurrentUserLocation.GojekLocationPage, CurrentUserLocation.PickupLocation, CurrentUserLocation.DropLocation, CurrentUserLocation.DeliveryLocation, CurrentUserLocation.RecipientLocation, CurrentUserLocation.DeliveryAllChangeLocation, CurrentUserLocation.InstaCartChangeLocation, CurrentUserLocation.LaundryChangeLocation)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CurrentUserLocation {
        companion object {
            const val UserLocationSearch = "USER LOCATION SEARCH"
            const val UserLocationBooking = "USER LOCATION BOOKING"
            const val GojekLocationPage = "GOJEK LOCATION PAGE"
            const val PickupLocation = "GOFER PICKUP LOCATION"
            const val DropLocation = "GOFER DROP LOCATION"
            const val DeliveryLocation = "DELIVERY LOCATION BOOKING"
            const val RecipientLocation = "RECIPIENT LOCATION BOOKING"
            const val DeliveryAllChangeLocation = "DELIVERY ALL CHANGE LOCATION"
            const val InstaCartChangeLocation = "INSTACART CHANGE LOCATION"
            const val LaundryChangeLocation = "LAUNDRY CHANGE LOCATION"
        }
    }

    @SuppressLint("WrongConstant")
    @StringDef(Contact.message, Contact.call)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Contact {
        companion object {
            const val message = "Message"
            const val call = "Call"
        }
    }

    /**
     * selectedValue mixes cases ("SELECTED Value"), unlike its two siblings, and has to be matched
     * exactly.
     */
    @SuppressLint("WrongConstant")
    @StringDef(CalendarTime.selectedTime, CalendarTime.selectedDate, CalendarTime.selectedValue)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CalendarTime {
        companion object {
            const val selectedTime = "SELECTED TIME"
            const val selectedDate = "SELECTED DATE"
            const val selectedValue = "SELECTED Value"
        }
    }

    @SuppressLint("WrongConstant")
    @StringDef(DownloadTask.MoveMarker, DownloadTask.DrawRoute)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DownloadTask {
        companion object {
            const val MoveMarker = "MOVE MARKER"
            const val DrawRoute = "DRAW ROUTE"
        }
    }

    @SuppressLint("WrongConstant")
    @IntDef(FirebaseChatserviceTriggeredFrom.chatActivity, FirebaseChatserviceTriggeredFrom.backgroundService)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FirebaseChatserviceTriggeredFrom {
        companion object {
            const val chatActivity = 1
            const val backgroundService = 0
        }
    }

    @SuppressLint("WrongConstant")
    @StringDef(Sorting.Distance, Sorting.Rating)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Sorting {
        companion object {
            const val Distance = "distance"
            const val Rating = "rating"
        }
    }

    /**
     * Recipient ("recipients") and Receiver ("receiver") are different strings, so a comparison
     * against one never matches the other.
     */
    @SuppressLint("WrongConstant")
    @StringDef(Payer.Sender, Payer.Recipient, Payer.Receiver)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Payer {
        companion object {
            const val Sender = "sender"
            const val Recipient = "recipients"
            const val Receiver = "receiver"
        }
    }

    /**
     * TripStatus.Scheduled and JobStatus.Scheduled are the same string, but the other steps are
     * spelled differently in the two sets, such as "begin_trip" here against "Begin job" in
     * JobStatus, so a value from one set matches the other only for Scheduled.
     */
    @SuppressLint("WrongConstant")
    @StringDef(TripStatus.AcceptRequest, TripStatus.ArriveNow, TripStatus.EndTrip, TripStatus.BeginTrip, TripStatus.Scheduled)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TripStatus {
        companion object {
            const val AcceptRequest = "accept_request"
            const val ArriveNow = "arrive_now"
            const val EndTrip = "end_trip"
            const val BeginTrip = "begin_trip"
            const val Scheduled = "Scheduled"


        }
    }

    @SuppressLint("WrongConstant")
    @IntDef(StatusCode.startPaymentActivityForAddMoneyToWallet, StatusCode.startPaymentActivityForChangePaymentOption, StatusCode.startPaymentActivityForView)
    @Retention(AnnotationRetention.SOURCE)
    annotation class StatusCode {
        companion object {
            const val startPaymentActivityForView = 0
            const val startPaymentActivityForChangePaymentOption = 1
            const val startPaymentActivityForAddMoneyToWallet = 2

        }
    }

    /**
     * BUSINESSTYPE uses six distinct codes from "1" to "6" and does not line up with BuisnuessType
     * above: GOFER is "4" here but Gofer is "3" there, and "3" here is DELIVERYALL, so a value
     * taken from one set does not name the same item in the other.
     */
    @SuppressLint("WrongConstant")
    @StringDef(BUSINESSTYPE.HANDY, BUSINESSTYPE.DELIVERY, BUSINESSTYPE.DELIVERYALL, BUSINESSTYPE.GOFER, BUSINESSTYPE.INSTACART, BUSINESSTYPE.LAUNDRY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BUSINESSTYPE {
        companion object {
            const val HANDY = "1"
            const val DELIVERY = "2"
            const val DELIVERYALL = "3"
            const val GOFER = "4"
            const val INSTACART = "5"
            const val LAUNDRY = "6"


        }
    }

    /**
     * JobStatus strings start with a capital letter and two contain a space, so they never equal
     * the lowercase order-status strings below, even where the words match, such as "Completed"
     * against "completed".
     */
    @SuppressLint("WrongConstant")
    @StringDef(JobStatus.Scheduled, JobStatus.Pending, JobStatus.Begin_Trip, JobStatus.End_Trip, JobStatus.Rating, JobStatus.Completed, JobStatus.Cancelled, JobStatus.Payment)
    @Retention(AnnotationRetention.SOURCE)
    annotation class JobStatus {
        companion object {
            const val Scheduled = "Scheduled"
            const val Pending = "Pending"
            const val Begin_Trip = "Begin job"
            const val End_Trip = "End job"
            const val Rating = "Rating"
            const val Completed = "Completed"
            const val Cancelled = "Cancelled"
            const val Payment = "Payment"
        }
    }

    /**
     * DeliveryAllOrderStatus and LaundryOrderStatus share the same ten strings; the laundry set
     * adds only "parcel_pickup" and "parcel_drop", so a value valid here is also valid there but
     * not the reverse.
     */
    @SuppressLint("WrongConstant")
    @StringDef(DeliveryAllOrderStatus.Started, DeliveryAllOrderStatus.Pending, DeliveryAllOrderStatus.Accepted, DeliveryAllOrderStatus.Delivery, DeliveryAllOrderStatus.Cancelled, DeliveryAllOrderStatus.Declined, DeliveryAllOrderStatus.Expired, DeliveryAllOrderStatus.Takeaway, DeliveryAllOrderStatus.Idle, DeliveryAllOrderStatus.Completed)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DeliveryAllOrderStatus {
        companion object {
            const val Started = "started"
            const val Pending = "pending"
            const val Accepted = "accepted"
            const val Delivery = "delivery"
            const val Cancelled = "cancelled"
            const val Declined = "declined"
            const val Expired = "expired"
            const val Takeaway = "takeaway"
            const val Idle = "idle"
            const val Completed = "completed"
        }
    }

    @SuppressLint("WrongConstant")
    @StringDef(LaundryOrderStatus.Started, LaundryOrderStatus.Pending, LaundryOrderStatus.Accepted, LaundryOrderStatus.Delivery, LaundryOrderStatus.Cancelled, LaundryOrderStatus.Declined, LaundryOrderStatus.Expired, LaundryOrderStatus.Takeaway, LaundryOrderStatus.Idle, LaundryOrderStatus.Completed, LaundryOrderStatus.ParcelPickup, LaundryOrderStatus.ParcelDrop)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LaundryOrderStatus {
        companion object {
            const val Started = "started"
            const val Pending = "pending"
            const val Accepted = "accepted"
            const val Delivery = "delivery"
            const val Cancelled = "cancelled"
            const val Declined = "declined"
            const val Expired = "expired"
            const val Takeaway = "takeaway"
            const val Idle = "idle"
            const val Completed = "completed"
            const val ParcelPickup = "parcel_pickup"
            const val ParcelDrop = "parcel_drop"
        }
    }

    /**
     * LaundryOrderDeliveryStatus holds twelve values: the eight of DeliveryAllOrderDeliveryStatus
     * plus "accepted", "delivery", "parcel_pickup" and "parcel_drop".
     */
    @SuppressLint("WrongConstant")
    @StringDef(LaundryOrderDeliveryStatus.Started, LaundryOrderDeliveryStatus.Pending, LaundryOrderDeliveryStatus.Accepted, LaundryOrderDeliveryStatus.Delivery, LaundryOrderDeliveryStatus.Cancelled, LaundryOrderDeliveryStatus.Declined, LaundryOrderDeliveryStatus.Delivered, LaundryOrderDeliveryStatus.Idle, LaundryOrderDeliveryStatus.Completed, LaundryOrderDeliveryStatus.ParcelPickup, LaundryOrderDeliveryStatus.ParcelDrop, LaundryOrderDeliveryStatus.Confirmed)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LaundryOrderDeliveryStatus {
        companion object {
            const val Started = "started"
            const val Pending = "pending"
            const val Accepted = "accepted"
            const val Delivery = "delivery"
            const val Cancelled = "cancelled"
            const val Declined = "declined"
            const val Delivered = "delivered"
            const val Idle = "idle"
            const val Completed = "completed"
            const val ParcelPickup = "parcel_pickup"
            const val ParcelDrop = "parcel_drop"
            const val Confirmed = "confirmed"
        }
    }

    /**
     * Unlike DeliveryAllOrderStatus, this set has "delivered" and "confirmed" but no "accepted",
     * "delivery", "expired" or "takeaway".
     */
    @SuppressLint("WrongConstant")
    @StringDef(DeliveryAllOrderDeliveryStatus.Started, DeliveryAllOrderDeliveryStatus.Pending, DeliveryAllOrderDeliveryStatus.Declined, DeliveryAllOrderDeliveryStatus.Cancelled, DeliveryAllOrderDeliveryStatus.Delivered, DeliveryAllOrderDeliveryStatus.Idle, DeliveryAllOrderDeliveryStatus.Completed, DeliveryAllOrderDeliveryStatus.Confirmed)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DeliveryAllOrderDeliveryStatus {
        companion object {
            const val Started = "started"
            const val Pending = "pending"
            const val Declined = "declined"
            const val Cancelled = "cancelled"
            const val Delivered = "delivered"
            const val Idle = "idle"
            const val Completed = "completed"
            const val Confirmed = "confirmed"
        }
    }


    /**
     * These last three are plain val keys read at run time, not const, so none of them can appear
     * as an annotation argument.
     */
    val orderImages = "orderImages"
    val PickupAddress = "PickupAddress"
    val DropAddress = "DropAddre//ioss"
}
