/*
 * Describes one vehicle type as Gson reads it from JSON, holding its display images, selection
 * flags, fare settings, locations and the providers offering it. Most fare and time fields default
 * to empty strings, and the two lists start empty, so a payload missing those keys leaves usable
 * non-null values. carIsSelected shares its state with isSelected, so either name reads or updates
 * the same flag.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.gofer.datamodel.LocationModel
import java.io.Serializable

@Suppress(
    "PLUGIN_WARNING")


class VehiclesList : Serializable {

    @Expose
    @SerializedName("vehicle_name")
    var vehicleName: String? = null

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String? = null

    @Expose
    @SerializedName("vehicle_image")
    var vehicleImage: String? = null

    @Expose
    @SerializedName("vehicle_image_unselect")
    var vehicleImageUnselect: String? = null

    /**
     * The single backing store for selection, also read and written through carIsSelected.
     */
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false

    @Expose
    @SerializedName("is_pool")
    var isPool: Boolean = false

    @Expose
    @SerializedName("maximum_capacity")
    var maximumCapacity: String? = null


    /**
     * Selected Vehicle Details
     */
    @Expose
    @SerializedName("min_time")
    var minTime = ""

    @Expose
    @SerializedName("capacity")
    var capacity = ""

    @Expose
    @SerializedName("provider_id")
    var driverId = ""

    @Expose
    @SerializedName("waiting_time")
    var waitingTime = ""

    @Expose
    @SerializedName("waiting_charge")
    var waitingCharge = ""

    @Expose
    @SerializedName("base_fare")
    var baseFare = ""

    /**
     * Starts as CommonKeys.YES until the JSON supplies a value.
     */
    @Expose
    @SerializedName("apply_peak")
    var applyPeak = CommonKeys.YES

    @Expose
    @SerializedName("peak_price")
    var peakPrice = ""

    @Expose
    @SerializedName("location_id")
    var locationId = ""

    /**
     * Starts as an empty list, so iterating is possible without a null check when the key is
     * absent.
     */
    @Expose
    @SerializedName("location")
    var location:ArrayList<LocationModel> = ArrayList()


    @Expose
    @SerializedName("peak_id")
    var peakId = ""

    @Expose
    @SerializedName("min_fare")
    var minFare = ""

    @Expose
    @SerializedName("per_km")
    var perKm = ""

    @Expose
    @SerializedName("per_min")
    var perMin = ""

    @Expose
    @SerializedName("providers")
    var providers:ArrayList<Providers> = ArrayList()

    @Expose
    @SerializedName("fare_estimation")
    var fareEstimation = ""

    /**
     * Filled from the JSON key additional_rider_percentage, despite the property name.
     */
    @Expose
    @SerializedName("additional_rider_percentage")
    var peakPricePercentage = ""

    /**
     * Has no backing field; its getter and setter pass straight through to isSelected, and it has
     * no Expose or SerializedName of its own.
     */
    var carIsSelected: Boolean
        get() = this.isSelected
        set(value) {this.isSelected = value}



}
