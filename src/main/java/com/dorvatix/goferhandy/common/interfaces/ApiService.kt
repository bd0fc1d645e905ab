/*
 * Declares the HTTP endpoints the app calls on its backend as one Retrofit interface, plus a
 * companion factory that turns the interface into a working client. Calling ApiService() builds an
 * OkHttpClient and a Retrofit instance with a Gson converter. Retrofit then generates a proxy in
 * which each method becomes one request against a path relative to the base URL. Methods returning
 * Call are sent only when the caller executes or enqueues them, while suspend methods run the
 * request inside the calling coroutine and return the Response. Several paths are declared more
 * than once with different parameters or result types, so the method chosen decides how the same
 * reply is parsed.
 */
package com.dorvatix.goferhandy.common.interfaces

import com.dorvatix.goferhandy.common.datamodel.ImageUploadModel
import com.dorvatix.goferhandy.common.datamodels.AfterPaymentModel
import com.dorvatix.goferhandy.common.datamodels.CancelResultModel
import com.dorvatix.goferhandy.common.datamodels.CheckVersionModel
import com.dorvatix.goferhandy.common.datamodels.CommonDataModel
import com.dorvatix.goferhandy.common.datamodels.CurrencyConversionModel
import com.dorvatix.goferhandy.common.datamodels.DeliveryDetails
import com.dorvatix.goferhandy.common.datamodels.DeliveryInvoiceModel
import com.dorvatix.goferhandy.common.datamodels.DynamicLanguageModel
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.datamodels.JobModel
import com.dorvatix.goferhandy.common.datamodels.PaymentMethodsModel
import com.dorvatix.goferhandy.common.datamodels.PendingUpcomingJobModel
import com.dorvatix.goferhandy.common.datamodels.PromoModel
import com.dorvatix.goferhandy.common.datamodels.SigninResult
import com.dorvatix.goferhandy.common.datamodels.TimeZoneModel
import com.dorvatix.goferhandy.common.datamodels.UserProfileModel
import com.dorvatix.goferhandy.common.datamodels.VehiclesList
import com.dorvatix.goferhandy.common.views.emergency.EmergencyContactResult
import com.dorvatix.goferhandy.gofer.datamodel.LocationModel
import com.dorvatix.goferhandy.gofer.datamodel.RiderProfile

import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Query and form parameters are added in the order they are declared. A suspend method returning
 * Response does not throw on an HTTP error status: body() is null and errorBody() holds the reply,
 * so callers must check isSuccessful. Network failures still surface as exceptions. A Call can be
 * executed only once, so clone it to retry.
 */
interface ApiService {
    /**
     * Returns a raw Call, so nothing is sent until the caller starts it. The untyped ResponseBody
     * leaves JSON parsing to the caller and can be read only once.
     */
    @GET("currency_list")
    fun currencyList(@Query("token") token : String) : Call<ResponseBody>

    /**
     * Every map entry becomes a query parameter, and a null key or value makes Retrofit throw. A
     * plain HashMap gives no fixed parameter order, while passing a LinkedHashMap keeps insertion
     * order.
     */
    @GET("categories")
    suspend fun categories(@QueryMap linkedHashMap: HashMap<String, String>) : Response<ResponseBody>

    @GET("categories")
    suspend fun instaCategories(
        @Query("token") token : String,
        @Query("service_type") serviceType:String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>


    @GET("delete_resend_otp")
    fun deleteResendOtp(@Query("token") token : String,
                        @Query("language") language : String) : Call<ResponseBody>

    /**
     * This logout takes explicit arguments and returns a raw Call. logOut further down reaches the
     * same path with a map and parses the reply into GenericModel.
     */
    @GET("logout")
    fun logOutApi(@Query("token") token : String, @Query("user_type") user_type : String) : Call<ResponseBody>

    /**
     * Both device values travel in the query string. The suspend overloads updateDevice and
     * updateDeviceId hit the same path with a map, and differ only in whether the reply is parsed.
     */
    @GET("update_device")
    fun updateDevice(@Query("token") token : String,@Query("user_type") userType : String,
                     @Query("device_type") device_type : String, @Query("device_id") device_id : String
                    ) : Call<ResponseBody>
    /**
     * Overloaded by the suspend checkVersion taking a map, which parses into CheckVersionModel.
     * Kotlin tells the two apart by their parameters, and Retrofit builds a separate request
     * definition for each.
     */
    @GET("check_version")
    fun checkVersion(@Query("version") code : String,
                     @Query("user_type") type : String,
                     @Query("device_type") deviceType :String) : Call<ResponseBody>

    /**
     * Gson turns the JSON reply into GenericModel. A body that is not valid JSON makes the suspend
     * call throw during conversion, not return an unsuccessful Response.
     */
    @GET("request_provider")
    suspend fun getRequestProvider(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    /**
     * getJobDetails and getJobFlow declare the same path, parameter style and result type, so the
     * same map yields the same JobModel from either.
     */
    @GET("get_job_details")
    suspend fun getJobDetails(@QueryMap hashMap: HashMap<String, String>): Response<JobModel>

    @GET("get_job_details")
    suspend fun getJobFlow(@QueryMap hashMap: HashMap<String, String>): Response<JobModel>

    /**
     * Declared with LinkedHashMap, so the query keeps the order in which the caller inserted keys.
     * getCompletedJobs does the same for get_past_jobs.
     */
    @GET("get_upcoming_jobs")
    suspend fun getUpcomingJpbs(@QueryMap hashMap: LinkedHashMap<String, String>): Response<PendingUpcomingJobModel>

    @GET("get_past_jobs")
    suspend fun getCompletedJobs(@QueryMap hashMap: LinkedHashMap<String, String>): Response<PendingUpcomingJobModel>

    /**
     * This path is distinct from update_location, which the suspend updateUserLocation calls and
     * parses into GenericModel.
     */
    @GET("update_user_location")
    fun uploadUserLocation(@QueryMap hashMap: HashMap<String, String>): Call<ResponseBody>

    /**
     * Whatever the caller puts in the map is sent in the URL of a GET. The reply parses into
     * SigninResult, the same type that login and forgotpassword return.
     */
    @GET("register")
    suspend fun register(@QueryMap hashMap: HashMap<String, String>): Response<SigninResult>

    @GET("get_rider_trips")
    fun getRiderTrips(@Query("token") token : String,@Query("user_type") type : String) : Call<ResponseBody>

    @GET("incomplete_trip_details")
    fun getInCompleteTripsDetails(@Query("token") token : String) : Call<ResponseBody>

    @GET("get_location")
    suspend fun getSavedLocation(@Query("token") token : String) : Response<ResponseBody>

    /**
     * defaultLocation and orderType are Int?, so each is dropped from the query when null. token
     * and deliveryTime are always sent, so an empty deliveryTime goes out as delivery_time with no
     * value.
     */
    @GET("default_location")
    suspend fun defaultLocation(
        @Query("token") token: String,
        @Query("default") defaultLocation: Int?,
        @Query("order_type") orderType: Int?,
        @Query("delivery_time") deliveryTime:String
    ) : Response<ResponseBody>

    @GET("service_type")
    suspend fun deliverhome(
        @Query("token") token: String
    ) : Response<ResponseBody>

    /**
     * new_store_details is reached by six methods in this interface, each sending a different mix
     * of store, menu, category, page and business parameters. This one sends store_id, token and
     * language.
     */
    @GET("new_store_details")
    suspend fun getStoreDetails(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("language") language:String
    ) : Response<ResponseBody>

    @GET("view_cart")
    suspend fun getViewCart(
        @QueryMap linkedHashMap: HashMap<String, String>
    ):Response<ResponseBody>

    /**
     * Returns the raw body. A null restaurantId drops store_id from the query.
     */
    @GET("add_wish_list")
    suspend fun wishList(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String
    ) : Response<ResponseBody>

    /**
     * home has two overloads. This one builds the query from three typed arguments and drops
     * service_type or business_id when null; the next one takes a ready-made map.
     */
    @GET("home")
    suspend fun home(
        @Query("token") token: String,
        @Query("service_type") orderType: Int?,
        @Query("business_id") businessType: Int?,
    ) : Response<ResponseBody>

    @GET("home")
    suspend fun home(
        @QueryMap linkedHashMap: HashMap<String, String>
    ) : Response<ResponseBody>

    /**
     * page is a String, so the caller formats the page number. instaWishlist adds business_id to
     * the same path.
     */
    @GET("wishlist")
    suspend fun wishlist(
        @Query("token") token: String,
        @Query("page") page: String
    ) : Response<ResponseBody>

    @GET("search")
    suspend fun search(
        @QueryMap linkedHashMap: HashMap<String, String>
    ) : Response<ResponseBody>

    @GET("filter")
    suspend fun filter(
        @QueryMap linkedHashMap: HashMap<String, String>
    ) : Response<ResponseBody>

    @GET("new_store_details")
    suspend fun getRestaurantDetails(
        @QueryMap hashMap: HashMap<String, String>
    ) : Response<ResponseBody>

    @GET("get_menu_item_addon")
    suspend fun getMenuItemAddon(
        @Query("token") token: String,
        @Query("menu_item_id") menuItemId: String
    ) : Response<ResponseBody>

    /**
     * info_window is exposed as a Call, unlike the suspend store calls around it, and it sends the
     * store as id rather than store_id.
     */
    @GET("info_window")
    fun getRestaurantInfos(
        @Query("id") restaurantId: Int?,
        @Query("token") token: String
    ) : Call<ResponseBody>

    @GET("new_store_details")
    suspend fun getInstaStoreDetails(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    /**
     * Each argument is a non-null String, so every call sends all four parameters. The reply comes
     * back unparsed.
     */
    @GET("otp_verification")
    fun otpVerification(@Query("mobile_number") mobile_number : String,
                        @Query("country_code")country_code : String,
                        @Query("otp") otp : String,
                        @Query("language") language : String) : Call<ResponseBody>

    @GET("otp_verify_account")
    fun deleteOtpVerification(@Query("token") token : String,
                        @Query("otp") otp : String,
                        @Query("language") language : String) : Call<ResponseBody>

    /**
     * isChecked is a String and is always sent, so the caller decides its textual form.
     */
    @GET("delete_account")
    fun deleteAccount(
        @Query("token") token : String,
        @Query("is_checked") isChecked : String) : Call<ResponseBody>

    /**
     * socialsignup has this map-based form and a fixed-argument form next to it. Both return an
     * unparsed Call.
     */
    @GET("socialsignup")
    fun socialsignup(@QueryMap hashMap: HashMap<String, String>): Call<ResponseBody>

    @GET("socialsignup")
    fun socialoldsignup(@Query("auth_type") authType: String,
                        @Query("auth_id") authId: String,
                        @Query("device_type") device_type: String,
                        @Query("device_id") device_id: String,
                        @Query("language") language: String): Call<ResponseBody>

    /**
     * updateDevice and updateDeviceId send the same map to the same path. The first parses into
     * GenericModel and the second returns the raw body.
     */
    @GET("update_device")
    suspend fun updateDevice(@QueryMap hashMap: HashMap<String, String>):Response<GenericModel>

    @GET("update_device")
    suspend fun updateDeviceId(@QueryMap hashMap: HashMap<String, String>):Response<ResponseBody>


    /**
     * getPromoDetails and getPromoDetailsInsta return the raw body, while promoDetails further
     * down parses the same path into PromoModel.
     */
    @GET("promo_details")
    suspend fun getPromoDetails(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>

    @GET("promo_details")
    suspend fun getPromoDetailsInsta(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>

    @GET("filter")
    suspend fun instaFilter(@QueryMap linkedHashMap: HashMap<String, String>): Response<ResponseBody>

    /**
     * cancelRequest and instaCancelRequest share path and parameters. They differ only in parsing
     * the reply into GenericModel versus returning it raw.
     */
    @GET("cancel_job_request")
    suspend fun cancelRequest(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("cancel_job_request")
    suspend fun instaCancelRequest(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>

    @GET("get_caller_detail")
    suspend fun getCallerDetail(@QueryMap hashMap: HashMap<String, String>): Response<UserProfileModel>

    @GET("cancel_job")
    suspend fun cancelTrip(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("user_cancel_request?")
    suspend fun cancelDeliveryRequest(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    /**
     * Overloaded by a Call-based getInvoice further down, which sends fixed is_wallet,
     * payment_mode, token, trip_id and user_type arguments instead of a map.
     */
    @GET("get_invoice")
    suspend fun getInvoice(@QueryMap hashMap: HashMap<String, String>): Response<JobModel>

    @GET("get_delivery_invoice")
    suspend fun getDeliveryInvoice(@QueryMap hashMap: HashMap<String, String>): Response<DeliveryInvoiceModel>

    @FormUrlEncoded
    @POST("currency_conversion")
    fun currencyConversion(
        @Field("amount") amount: String,
        @Field("token") token: String,
        @Field("payment_type") paymentType: String
    ): Call<ResponseBody>

    /**
     * A Call-based overload of the suspend getCallerDetail above. Here send_push_notification is a
     * string chosen by the caller.
     */
    @GET("get_caller_detail")
    fun getCallerDetail(
        @Query("token") token: String,
        @Query("user_id") userID: String,
        @Query("send_push_notification") pushStatus: String
    ): Call<ResponseBody>

    /**
     * Every rating value, including the comment text, goes in the query string, where Retrofit
     * percent-encodes it. updateJobRating reaches the same path with a map and parses
     * GenericModel.
     */
    @GET("job_rating")
    fun jobRating(
        @Query("token") token: String,
        @Query("job_id") trip_id: String,
        @Query("rating") rating: String,
        @Query("rating_comments") rating_comments: String,
        @Query("user_type") user_type: String
    ): Call<ResponseBody>

    @GET("job_rating")
    suspend fun updateJobRating(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("add_promo_code")
    suspend fun addPromoDetails(@QueryMap hashMap: HashMap<String,String>) : Response<PromoModel>


    @GET("promo_details")
    suspend fun promoDetails(@QueryMap hashMap: HashMap<String, String>): Response<PromoModel>

    /**
     * checkPromo and instaCheckPromo are identical in path, parameters and result type.
     */
    @GET("check_user_promo")
    suspend fun checkPromo(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("check_user_promo")
    suspend fun instaCheckPromo(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("update_timezone")
    suspend fun updateTimezone(@QueryMap hashMap: HashMap<String, String>): Response<TimeZoneModel>

    @GET("save_user_location")
    suspend fun saveLocation(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>

    @GET("save_user_location")
    suspend fun instaSaveLocation(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>

    /**
     * A null type drops that parameter from the query, so only the token is sent.
     */
    @GET("remove_location")
    suspend fun removeLocation(
        @Query("token") token: String,
        @Query("type") type: Int?
    ):Response<ResponseBody>

    @GET("update_location")
    suspend fun updateUserLocation(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    @GET("update_schedule")
    suspend fun getScheduleDetails(@QueryMap hashMap: HashMap<String, String>): Response<GenericModel>

    /**
     * The map entries become form fields in the POST body, sent with the form-urlencoded content
     * type.
     */
    @FormUrlEncoded
    @POST("save_schedule_ride")
    suspend fun scheduleRide(@FieldMap hashMap: HashMap<String,String>) : Response<GenericModel>

    /**
     * addToCart and instaAddToCart post the same form to add_to_cart. Any difference between them
     * lies in the map the caller builds.
     */
    @FormUrlEncoded
    @POST("add_to_cart")
    suspend fun addToCart(
        @FieldMap apiParams:  HashMap<String, String>
    ) : Response<ResponseBody>

    @FormUrlEncoded
    @POST("add_to_cart")
    suspend fun instaAddToCart(
        @FieldMap apiParams:  HashMap<String, String>
    ) : Response<ResponseBody>

    /**
     * search_cars and delivery_details both parse into DeliveryDetails, so that one model is
     * applied to both replies.
     */
    @GET("search_cars")
    suspend fun searchCars(@QueryMap hashMap: HashMap<String, String>): Response<DeliveryDetails>

    @GET("get_nearest_vehicles")
    suspend fun getNearestVehicles(@QueryMap hashMap: HashMap<String, String>): Response<VehiclesList>

    @GET("delivery_details")
    suspend fun getDeliveryVehicles(@QueryMap hashMap: HashMap<String, String>): Response<DeliveryDetails>


    /**
     * With Any as the result type, Gson builds generic containers: JSON objects become maps,
     * arrays become lists and numbers become Double. Callers must cast what they read.
     */
    @FormUrlEncoded
    @POST("request_cars")
    suspend fun sendRequest(@FieldMap hashMap: HashMap<String,String>) : Response<Any>

    @GET("sos")
    suspend fun sos(@QueryMap hashMap: HashMap<String,String>) : Response<EmergencyContactResult>

    @GET("send_message")
    suspend fun updateChat(@QueryMap hashMap: HashMap<String,String>) : Response<GenericModel>

    @GET("update_user_profile")
    suspend fun updateUserProfile(@QueryMap hashMap: HashMap<String,String>) : Response<UserProfileModel>

    /**
     * Every profile field, including email and phone number, is sent in the query of a GET. The
     * suspend updateUserProfile uses a different path with a map.
     */
    @GET("update_rider_profile")
    fun updateProfile(
        @Query("profile_image")  profile_image:String,
        @Query("first_name")  first_name:String,
        @Query("last_name")  last_name:String,
        @Query("country_code")  country_code:String,
        @Query("mobile_number")  mobile_number:String,
        @Query("email_id")  email_id:String,
        @Query("token")  token:String ):  Call<ResponseBody>

    /**
     * The caller supplies the whole RequestBody, which is sent with its own content type and no
     * converter applied, while the token stays in the query. uploadProfileImage posts to the same
     * path but parses ImageUploadModel.
     */
    @POST("upload_profile_image")
    fun uploadImage(
        @Body body: RequestBody,
        @Query("token") token: String
    ): Call<ResponseBody>

    @POST("upload_profile_image")
    suspend fun uploadProfileImage(
        @Body body: RequestBody,
        @Query("token") token: String
    ): Response<ImageUploadModel>

    /**
     * The body goes out exactly as the caller built it, so its multipart or JSON layout is decided
     * there.
     */
    @POST("add_verification")
    suspend fun userVerification(@Body body: RequestBody): Response<ResponseBody>

    /**
     * get_user_profile is declared four times: parsed into UserProfileModel, returned raw, parsed
     * into RiderProfile, and as a Call taking token and currency_code.
     */
    @GET("get_user_profile")
    suspend fun getUserProfile(@QueryMap hashMap: HashMap<String,String>) : Response<UserProfileModel>

    @GET("get_user_profile")
    suspend fun getUserProfileDetails(@QueryMap hashMap: HashMap<String,String>) : Response<ResponseBody>

    @GET("get_user_profile")
    suspend fun getRiderProfile(@QueryMap hashMap: HashMap<String,String>) : Response<RiderProfile>

    @GET("get_user_profile")
    fun getUserProfile(
        @Query("token")  token:String,
        @Query("currency_code")  currencyCode:String ):  Call<ResponseBody>

    /**
     * A null stripeId omits intent_id, so only the token is sent. The suspend overload below takes
     * a map and parses CurrencyConversionModel.
     */
    @GET("add_card_details")
    fun addCard(
        @Query("intent_id")  stripeId:String?,
        @Query("token")  token:String): Call<ResponseBody>


    @GET("add_card_details")
    suspend fun addCard(
        @QueryMap cardDetailsParams: HashMap<String,String>
    ): Response<CurrencyConversionModel>

    @GET("get_card_details")
    fun viewCard(@Query("token")  token:String): Call<ResponseBody>

    /**
     * get_payment_list is posted by four methods. Three parse PaymentMethodsModel and
     * getPaymentMethodlistforDelivery keeps the raw body.
     */
    @FormUrlEncoded
    @POST("get_payment_list")
    suspend fun getPaymentMethodlist(
        @FieldMap paymentParams: HashMap<String,String>
    ): Response<PaymentMethodsModel>


    @FormUrlEncoded
    @POST("get_payment_list")
    suspend fun getPaymentMethodlistApi(
        @FieldMap hashMap: HashMap<String, String>
    ): Response<PaymentMethodsModel>


    @FormUrlEncoded
    @POST("get_payment_list")
    suspend fun getPaymentMethodlistforDelivery(
        @FieldMap linkedHashMap: HashMap<String,String>): Response<ResponseBody>


    /**
     * Values are typed Any, so Retrofit turns each one into its toString form before form
     * encoding. For example, 1.5 is sent as 1.5 and true as true; a null value makes Retrofit
     * throw.
     */
    @FormUrlEncoded
    @POST("get_payment_list")
    suspend fun getPaymentMethodlistforDeliveryAll(
        @FieldMap paymentParams: HashMap<String,Any>
    ): Response<PaymentMethodsModel>


    @GET("get_eighteen_plus_details")
    suspend fun getEighteenPlusDetails(@Query("token")  token:String): Response<ResponseBody>

    @GET("get_referral_details")
    fun getReferralDetails(@Query("token")  token:String): Call<ResponseBody>

    /**
     * All five String arguments are always sent, including the forgotpassword flag.
     */
    @GET("numbervalidation")
    fun numbervalidation(@Query("mobile_number") mobile_number : String,
                         @Query("country_code") country_code : String,
                         @Query("user_type") user_type : String,
                         @Query("language") language : String,
                         @Query("forgotpassword") forgotpassword : String) : Call<ResponseBody>

    @GET("update_password")
    suspend fun updateUserPassword(@QueryMap hashMap: HashMap<String,String>) : Response<GenericModel>

    /**
     * Parses into SigninResult, the same result type as register and forgotpassword.
     */
    @GET("login")
    suspend fun login(@QueryMap hashMap: HashMap<String,String>) : Response<SigninResult>

    @GET("content")
    suspend fun dynamicLanguage(@QueryMap hashMap: HashMap<String,String>) : Response<DynamicLanguageModel>

    @GET("paypal_currency_conversion")
    fun paypalCurrency(@Query("token")  token:String,
                       @Query("currency_code")  currency_code:String,
                       @Query("amount")  amount:String):Call<ResponseBody>

    /**
     * currency_conversion is posted three ways: with fixed fields as a Call, and with a map that
     * is either parsed into CurrencyConversionModel or left raw by the overload below.
     */
    @FormUrlEncoded
    @POST("currency_conversion")
    suspend fun currencyConversions(@FieldMap linkedHashMap: HashMap<String,String>) : Response<CurrencyConversionModel>

    @FormUrlEncoded
    @POST("currency_conversion")
    suspend fun currencyConversion(
        @FieldMap linkedHashMap: HashMap<String,String>
    ) : Response<ResponseBody>

    @GET("update_user_currency")
    fun updateCurrency(@Query("token")  token:String,
                       @Query("currency_code")  currency_code:String):Call<ResponseBody>

    @GET("language")
    fun updateLanguage(@Query("token")  token:String,
                       @Query("language")  language:String):Call<ResponseBody>

    /**
     * The Call is typed to LocationModel, so Gson parses the reply when the Call completes, unlike
     * the Call methods here that return a raw body.
     */
    @GET("updateriderlocation")
    fun updateLocation(@QueryMap  hashMap:HashMap<String,String>): Call<LocationModel>


  @FormUrlEncoded
    @POST("after_payment")
    suspend fun proceedAfterPayment(
        @FieldMap linkedHashMap: HashMap<String,String>
    ) : Response<AfterPaymentModel>

    @FormUrlEncoded
    @POST("add_wallet")
    suspend fun addWalletMoneyUsingStripe(@FieldMap walletParams: HashMap<String,String>): Response<CurrencyConversionModel>

    @GET("cancel_reasons")
    suspend fun cancelReasons(@QueryMap  hashMap:HashMap<String,String>): Response<CancelResultModel>

    /**
     * A null orderId drops order_id from the query. laundryUserRatings adds business_id as a
     * String.
     */
    @GET("user_review")
    suspend fun userRatings(@Query("order_id")  orderId:Int?,
                            @Query("language")  lang:String,
                            @Query("token")  token:String): Response<ResponseBody>

    @GET("user_review")
    suspend fun laundryUserRatings(@Query("order_id")  orderId:Int?,
                                   @Query("language")  lang:String,
                                   @Query("token")  token:String,
                                   @Query("business_id")  businessId:String): Response<ResponseBody>

    /**
     * order_id and rating go in the form body, while token is a query parameter in the URL. A null
     * orderId leaves order_id out of the body.
     */
    @FormUrlEncoded
    @POST("add_user_review")
    suspend fun updateRating(@Field("order_id")  orderId:Int?,
                            @Field("rating")  rating:String,
                            @Query("token")  token:String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("add_user_review")
    suspend fun laundryUpdateRating(@Field("order_id")  orderId:Int?,
                                    @Field("rating")  rating:String,
                                    @Query("token")  token:String,
                                    @Query("business_id")  businessId:String): Response<ResponseBody>

    @GET("get_invoice")
    fun getInvoice(@Query("is_wallet")  isWallet:String,
                   @Query("payment_mode")  paymentMethod:String,
                   @Query("token")  token:String,
                   @Query("trip_id")  trip_id:String,
                   @Query("user_type")  userType:String): Call<ResponseBody>

    /**
     * Sends the reason under reason_id and reason and the job under id. The suspend overload takes
     * a LinkedHashMap, so its query keeps the caller's order.
     */
    @GET("cancel_schedule_job")
    fun cancelScheduleJob(@Query("reason_id")  cancelReason:String,
                          @Query("reason")  cancelMessage:String,
                          @Query("id")  trip_id:String,
                          @Query("user_type")  user_type:String,
                          @Query("token")  token:String): Call<ResponseBody>

    @GET("cancel_schedule_job")
    suspend fun cancelScheduleJob(@QueryMap  hashMap:LinkedHashMap<String, String>): Response<GenericModel>

    /**
     * This is a separate path from cancel_schedule_job, and it names its parameters
     * cancel_reason_id, cancel_comments and trip_id.
     */
    @GET("schedule_ride_cancel")
    fun cancelScheduleTrip(@Query("cancel_reason_id")  cancelReason:String,
                           @Query("cancel_comments")  cancelMessage:String,
                           @Query("trip_id")  trip_id:String,
                           @Query("user_type")  user_type:String,
                           @Query("token")  token:String): Call<ResponseBody>


    @GET("sosalert")
    suspend fun sosalert(@QueryMap hashMap: HashMap<String,String>) : Response<GenericModel>

    @GET("logout")
    suspend fun logOut(@QueryMap hashMap: HashMap<String,String>) : Response<GenericModel>

    @GET("forgotpassword")
    suspend fun forgotpassword(@QueryMap hashMap: HashMap<String,String>) : Response<SigninResult>


    @GET("check_version")
    suspend fun checkVersion(@QueryMap hashMap: HashMap<String,String>) : Response<CheckVersionModel>

    /**
     * The four get_menu_item_addon methods add parameters in layers. The base form sends token and
     * item, the WithOrderId forms add order_item_id and order_id, and the Insta forms add
     * business_id; the nullable ones are dropped when null.
     */
    @GET("get_menu_item_addon")
    suspend fun getMenuItemAddonWithOrderId(
        @Query("menu_item_id") menuItemId: String,
        @Query("order_item_id") orderItemId: String,
        @Query("order_id") orderId: Int?,
        @Query("token") token: String
    ) : Response<ResponseBody>

    @GET("get_menu_item_addon")
    suspend fun getInstaMenuItemAddon(
        @Query("token") token: String,
        @Query("menu_item_id") menuItemId: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    @GET("get_menu_item_addon")
    suspend fun getInstaMenuItemAddonWithOrderId(
        @Query("menu_item_id") menuItemId: String,
        @Query("order_item_id") orderItemId: String,
        @Query("order_id") orderId: Int?,
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    @GET("add_special_item")
    suspend fun instaSpecialItem(@QueryMap hashMap: HashMap<String, String>): Response<ResponseBody>


    /**
     * common_data is posted by three methods with a form map. Only this one parses into
     * CommonDataModel.
     */
    @FormUrlEncoded
    @POST("common_data")
    suspend fun getCommonData(@FieldMap hashMap: HashMap<String,String>): Response<CommonDataModel>

    companion object {
        // Builds the Retrofit-backed implementation of this API
        operator fun invoke(): ApiService {
            // The interceptor stays in the chain, so raising its level is enough to start printing
            // traffic.
            val interceptor = HttpLoggingInterceptor()
            // Requests carry tokens and passwords in query strings, so they are not logged
            interceptor.level = HttpLoggingInterceptor.Level.NONE

            // No timeouts are set, so OkHttp's default ten-second connect, read and write timeouts
            // apply. Each invoke builds a fresh client, so callers that keep one ApiService share
            // one connection pool.
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
            // Paths here have no leading slash, so they resolve under the base URL's path.
            // Retrofit rejects a base URL that does not end in a slash. Gson converts the typed
            // results, while ResponseBody results bypass it.
            return Retrofit.Builder()
                .client(client)
                .baseUrl("https://app.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }

    /**
     * Sitting after the companion object has no effect, because Retrofit handles every method of
     * the interface wherever it is declared. getCommonDataDeliveryAll and getCommonDataLaundry
     * keep the raw body.
     */
    @FormUrlEncoded
    @POST("common_data")
    suspend fun getCommonDataDeliveryAll(@FieldMap hashMap: HashMap<String,String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST("common_data")
    suspend fun getCommonDataLaundry(@FieldMap hashMap: HashMap<String,String>): Response<ResponseBody>

    /**
     * store_menu_id, category_id and page are always sent as strings, while store_id and
     * business_id are dropped when null.
     */
    @GET("new_store_details")
    suspend fun getInstaRestaurantDetails(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("store_menu_id") store_menu_id: String,
        @Query("category_id") category_id: String,
        @Query("page") item_pg_no: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    @GET("new_store_details")
    suspend fun getInstaRestaurantDetailsWithMenu(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("menu_id") menu_id: Int?,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    /**
     * Uses the same info_window path as getRestaurantInfos, plus business_id, which is omitted
     * when businessType is null.
     */
    @GET("info_window")
    fun getInstaRestaurantInfos(
        @Query("id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ) : Call<ResponseBody>

    /**
     * The value of category_pg_no is sent under the page key.
     */
    @GET("new_store_details")
    suspend fun getInstaCartRestaurantDetails(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("store_menu_id") store_menu_id: String,
        @Query("page") category_pg_no: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>


    @GET("view_cart")
    suspend fun getInstaViewCart(
        @QueryMap linkedHashMap: HashMap<String, String>
    ):Response<ResponseBody>


    /**
     * view_cart_proceed is a separate path from view_cart, which getViewCart and getInstaViewCart
     * both call with a map.
     */
    @GET("view_cart_proceed")
    suspend fun getInstaProceedViewCart(
        @QueryMap linkedHashMap: HashMap<String, String>
    ):Response<ResponseBody>

    /**
     * place_order takes a body built by the caller. instaPlaceOrders sends to the same path with
     * business_id added to the query.
     */
    @POST("place_order")
    suspend fun placeOrders(@Body body: RequestBody): Response<ResponseBody>

    @POST("place_order")
    suspend fun instaPlaceOrders(
        @Body body: RequestBody,
        @Query("business_id") businessType: Int?
    ): Response<ResponseBody>


    /**
     * Requests payment_order, not place_order, and passes the body through unchanged.
     */
    @POST("payment_order")
    suspend fun instaProceedPlaceOrder(
        @Body body: RequestBody,
        @Query("business_id") businessType: Int?
    ): Response<ResponseBody>

    /**
     * clear_cart and clear_all_cart each have a form with and a form without business_id. A call
     * with orderItemId null sends only order_id, token and any non-null business_id.
     */
    @GET("clear_cart")
    suspend fun instaClearCart(
        @Query("order_item_id") orderItemId: Int?,
        @Query("order_id") orderId: Int?,
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ):Response<ResponseBody>


    @GET("clear_all_cart")
    suspend fun instaClearAllCart(
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ):Response<ResponseBody>

    @GET("clear_cart")
    suspend fun clearCart(
        @Query("order_item_id") orderItemId: Int?,
        @Query("order_id") orderId: Int?,
        @Query("token") token: String
    ):Response<ResponseBody>

    @GET("clear_all_cart")
    suspend fun clearAllCart(
        @Query("token") token: String
    ):Response<ResponseBody>

    @GET("add_wish_list")
    suspend fun instaWishList(
        @Query("store_id") restaurantId: Int?,
        @Query("token") token: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    @GET("wishlist")
    suspend fun instaWishlist(
        @Query("token") token: String,
        @Query("page") page: String,
        @Query("business_id") businessType: Int?
    ) : Response<ResponseBody>

    /**
     * search_item is a separate path from search, which search and instaSearch both call with a
     * map.
     */
    @GET("search_item")
    suspend fun instaStoreSearch(
        @QueryMap linkedHashMap: HashMap<String, String>
    ) : Response<ResponseBody>

    @GET("search")
    suspend fun instaSearch(
        @QueryMap linkedHashMap: HashMap<String, String>
    ) : Response<ResponseBody>

}
