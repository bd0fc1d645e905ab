/*
 * Holds a delivery-setup response from Gson: the vehicle list, a geo-fire radius, a maximum
 * recipient count, home and work entries and a location id. It is Serializable, so it can be
 * handed on as one object.
 */
package com.dorvatix.goferhandy.common.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeliveryDetails : Serializable {

    @SerializedName("status_message")
    @Expose
    var statusMessage: String? = null

    @SerializedName("status_code")
    @Expose
    var statusCode: String? = null

    @SerializedName("vehicle_list")
    @Expose
    var vehiclesList: ArrayList<VehiclesList> = ArrayList()

    /**
     * An Int that stays 0 when the key is absent.
     */
    @SerializedName("geo_fire_radius")
    @Expose
    var geoFireRadius: Int = 0

    @SerializedName("max_recipient_count")
    @Expose
    var maxRecipientCount: String = ""

    @SerializedName("home")
    @Expose
    var home: String = ""

    @SerializedName("work")
    @Expose
    var work: String = ""


    @SerializedName("location_id")
    @Expose
    var locationId: String = ""



}
