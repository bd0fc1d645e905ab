/*
 * Holds one job entry as Gson maps it from a JSON object, with each property bound to its
 * snake_case key by @SerializedName. It has no logic, so callers read and set the public vars
 * directly. Nested objects such as job_rating, job_image and the invoice array become their own
 * model types, and each stays null when its key is absent. Gson builds the object through the
 * no-arg constructor, so the few properties with non-null defaults keep them when a key is
 * missing, while the rest start as null and need null checks.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingJobModel {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("driver_image")
    var driverImage: String? = null


    /**
     * Money values such as this one and total_fare are held as text. Gson also accepts a JSON
     * number here and keeps it as text, so 12.5 becomes "12.5".
     */
    @Expose
    @SerializedName("driver_earnings")
    var driverEarnings: String? = null

    @Expose
    @SerializedName("payment_status")
    var paymentStatus: String? = null

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String? = null

    @Expose
    @SerializedName("rating")
    var rating: Int? = null

    @Expose
    @SerializedName("job_rating")
    var jobRating: JobRating? = null

    @Expose
    @SerializedName("is_current_job")
    var isCurrentJob: Boolean? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("job_status")
    var jobStatus: String? = null

    /**
     * A non-nullable Boolean compiles to a primitive field, so Gson keeps the false default both
     * when is_pool is missing and when it is JSON null.
     */
    @Expose
    @SerializedName("is_pool")
    var isPool: Boolean = false

    @Expose
    @SerializedName("total_time")
    var total_time: String? = null

    @Expose
    @SerializedName("total_fare")
    var totalFare: String? = null

    @Expose
    @SerializedName("job_image")
    var jobimages: JobImage? = null

    @Expose
    @SerializedName("job_id")
    var jobId: Int? = null

    @Expose
    @SerializedName("promo_id")
    var promoId: Int? = null

    @Expose
    @SerializedName("otp")
    var otp: String? = null

    @Expose
    @SerializedName("request_id")
    var requestId: Int? = null

    /**
     * Stored as text with a "0" default, so any comparison is by string, and "0" does not equal
     * "00".
     */
    @Expose
    @SerializedName("business_id")
    var businessId:String="0"

    @Expose
    @SerializedName("vehicle_type")
    var carType: String? = ""

    /**
     * Bound to the JSON key made of a single space, so the value stays "service" unless a response
     * carries that key.
     */
    @Expose
    @SerializedName(" ")
    var business_type: String? = "service"

    @Expose
    @SerializedName("drop")
    var drop: String? = null

    @Expose
    @SerializedName("drop_lat")
    var dropLat: String? = null

    @Expose
    @SerializedName("drop_lng")
    var dropLng: String? = null

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    @Expose
    @SerializedName("vehicle_name")
    var vehicleName: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("booking_type")
    var bookingType: String? = null

    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    @Expose
    @SerializedName("invoice")
    var invoice: java.util.ArrayList<InvoiceModel>? = null

    @Expose
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @Expose
    @SerializedName("pickup")
    var pickup: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("pickup_lat")
    var pickupLat: String? = null

    @Expose
    @SerializedName("seats")
    var seats: Int? = null

    @Expose
    @SerializedName("pickup_lng")
    var pickupLng: String? = null

    @Expose
    @SerializedName("schedule_date")
    var scheduleDate: String? = null

    @Expose
    @SerializedName("schedule_time")
    var scheduleTime: String? = null

    @Expose
    @SerializedName("schedule_display_date")
    var scheduleDisplayDate: String? = null

    @Expose
    @SerializedName("map_image")
    var mapImage: String? = null

    /**
     * Despite the is_ prefix, this holds text rather than a Boolean.
     */
    @Expose
    @SerializedName("is_required_otp")
    var isRequiredOtp: String? = null

    @Expose
    @SerializedName("price_type")
    var priceType: String? = null

    @Expose
    @SerializedName("trip_id")
    var tripId: Int? = null

    @Expose
    @SerializedName("dark_map_image")
    var dark_map_image: String? = null

    @Expose
    @SerializedName("provider_id")
    var providerId: String? = ""

    /**
     * Nullable with a false default, so an omitted key reads as false, but an explicit JSON null
     * sets it to null.
     */
    @Expose
    @SerializedName("job_at_user")
    var jobAtUser: Boolean? = false

    @Expose
    @SerializedName("waiting_time")
    var waitingTime: String? = null

    @Expose
    @SerializedName("waiting_charge")
    var waitingCharge: String? = null
    @Expose
    @SerializedName("paypal_mode")
    var paypal_mode: String? = null

    @Expose
    @SerializedName("paypal_app_id")
    var paypal_app_id: String? = null

    @Expose
    @SerializedName("provider_paypal_id")
    var provider_paypal_id: String? = null
}
