/*
 * Holds the Gson-mapped emergency contact response: status code and message, a contact count kept
 * apart from the list, and contact details that default to an empty list.
 */
package com.dorvatix.goferhandy.common.views.emergency

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmergencyContactResult {

    @SerializedName("status_code")
    @Expose
    var statusCode: String = ""

    @SerializedName("status_message")
    @Expose
    var statusMessage: String = ""

    @SerializedName("contact_count")
    @Expose
    var contactCount: Int = 0

    @SerializedName("contact_details")
    @Expose
    var contactDetails: ArrayList<EmergencyContactModel> = ArrayList()

}
