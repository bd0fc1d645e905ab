/*
 * Holds one user or job record as Gson maps it from and to JSON, with each property tied to one
 * JSON key by its SerializedName. Every field carries Expose, so it is kept even when Gson is set
 * to skip fields without that annotation. Properties are plain mutable fields with no logic, and
 * the class is Serializable so a filled instance can be written and read with Java serialization.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress(
    "PLUGIN_WARNING")


/**
 * Every property has an initializer, so the no-argument constructor runs them and a key absent
 * from the JSON leaves its default rather than null.
 */
class Users : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("provider_paypal_id")
    var provider_paypal_id: String? = null

    @Expose
    @SerializedName("paypal_app_id")
    var paypal_app_id: String? = null

    @Expose
    @SerializedName("paypal_mode")
    var paypal_mode: String? = null

    /**
     * Declared as Int, so a fractional rating in the JSON will not parse into this field.
     */
    @Expose
    @SerializedName("rating")
    var rating: Int? = null

    /**
     * Distance, fare and coordinate values are held as the raw strings from the payload, and
     * callers must parse them before doing arithmetic.
     */
    @Expose
    @SerializedName("total_km")
    var total_km: String? = null

    //  Total time
    @Expose
    @SerializedName("total_time")
    var total_time: String? = null


    @Expose
    @SerializedName("pickup")
    var pickup: String? = null

    @Expose
    @SerializedName("drop")
    var drop: String? = null

    @Expose
    @SerializedName("pickup_lat")
    var pickupLat: String? = null

    @Expose
    @SerializedName("pickup_lng")
    var pickupLng: String? = null

    @Expose
    @SerializedName("drop_lat")
    var dropLat: String? = null

    @Expose
    @SerializedName("drop_lng")
    var dropLng: String? = null

    @Expose
    @SerializedName("otp")
    var otp: String? = null

    /**
     * Kept as a string, so callers compare text rather than test a boolean.
     */
    @Expose
    @SerializedName("is_required_otp")
    var isRequiredOtp: String? = null

    @Expose
    @SerializedName("waiting_charge")
    var waitingCharge: String? = null

    @Expose
    @SerializedName("request_id")
    var requestId: Int? = null

    @Expose
    @SerializedName("total_fare")
    var totalFare: String? = null

    @Expose
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String? = null

    @Expose
    @SerializedName("wallet_selected")
    var walletSelected: Boolean? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("job_status")
    var jobStatus: String? = null

    @Expose
    @SerializedName("job_id")
    var jobId: Int? = null

    @Expose
    @SerializedName("vehicle_name")
    var vehicleName: String? = null

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    /**
     * Starts as an empty string instead of null, so a payload without this key still yields a
     * non-null value.
     */
    @Expose
    @SerializedName("mapImage")
    var mapImage: String? = ""

    @Expose
    @SerializedName("provider_id")
    var providerId: String? = ""

    @Expose
    @SerializedName("payment_status")
    var paymentStatus: String? = null

    //image
    @Expose
    @SerializedName("job_image")
    var jobimages: JobImage? = null

    @Expose
    @SerializedName("promo_id")
    var promoId: Int? = null

    @Expose
    @SerializedName("promo_added")
    var promoAdded: Boolean? = null

    @Expose
    @SerializedName("is_current_job")
    var isCurrentJob: Boolean? = null

    @Expose
    @SerializedName("price_type")
    var priceType: String? = null

    @Expose
    @SerializedName("schedule_display_date")
    var scheduleDisplayDate: String? = null

    @Expose
    @SerializedName("schedule_date")
    var scheduleDate: String? = null

    @Expose
    @SerializedName("schedule_time")
    var scheduleTime: String? = null


    @Expose
    @SerializedName("waiting_time")
    var waitingTime: String? = null

    /**
     * Null when the key is missing, as opposed to an empty list, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("invoice")
    var invoice: ArrayList<InvoiceModel>? = null

    /**
     * Defaults to false when the payload does not supply it.
     */
    @Expose
    @SerializedName("job_at_user")
    var jobAtUser: Boolean? = false

    /**
     * Declared non-nullable with a default of "0" for a payload that lacks the key.
     */
    @Expose
    @SerializedName("business_id")
    var businessId: String = "0"

    @Expose
    @SerializedName("job_rating")
    var jobRating: JobRating? = null

    /**
     * Keeps its default of "service" whenever the payload carries no value under the serialized
     * name given above.
     */
    @Expose
    @SerializedName(" ")
    var business_type: String? = "service"

    //BookingType
    @Expose
    @SerializedName("booking_type")
    var bookingType: String? = null


    /**
     * Defaults to an empty string, like mapImage and providerId.
     */
    @Expose
    @SerializedName("car_type")
    var carType: String? = ""

}
