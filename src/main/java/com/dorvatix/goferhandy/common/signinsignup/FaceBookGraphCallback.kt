/*
 * Turns a Facebook Graph "me" response into a social sign-up request. Profile fields are copied
 * onto the shared activity object reached through loginCallback.common, and the full name is split
 * into first and last name. Those values and a profile picture URL built from the Facebook id then
 * go into the session manager. Only after that, and only when a connection check passes, is the
 * sign-up call enqueued, with its result handled by RequestCallback under REQ_SIGNUP.
 */
package com.dorvatix.goferhandy.common.signinsignup

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RequestCallback
import org.json.JSONObject

class FaceBookGraphCallback(private val loginCallback: FaceBookLoginCallback) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject, response: GraphResponse?) {

        // optString yields an empty string rather than null for a missing key, so the isNotEmpty
        // check below also covers an absent name.
        loginCallback.common.fbEmail = jsonObject.optString("email")

        loginCallback.common.fbFullName = jsonObject.optString("name")

        println("FullName " + loginCallback.common.fbFullName + " and obejct " + jsonObject.toString())

        loginCallback.common.fbID = jsonObject.optString("id")

        loginCallback.common.fbImageURL = "https://graph.facebook.com/" + loginCallback.common.fbID + "/picture"

        println("FBIMAGE URL " + loginCallback.common.fbImageURL)

        var firstName: String? = ""
        var lastName: String? = ""

        if (loginCallback.common.fbFullName.isNotEmpty()) {
            // Split the full name at the last space into first and last name
            val pos = loginCallback.common.fbFullName.lastIndexOf(' ')
            // "Mary Ann Lee" gives first "Mary Ann" and last "Lee". A name with no space gives pos
            // -1, and the whole name becomes the first name with an empty last name.
            try {
                firstName = if (pos >= 0) loginCallback.common.fbFullName.substring(0, pos) else loginCallback.common.fbFullName
                try {
                    lastName = if (pos >= 0) loginCallback.common.fbFullName.substring(pos + 1) else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both names start as "" and are only reassigned to non-null substrings, so these !!
            // assertions do not throw.
            loginCallback.common.sessionManager.firstName = firstName!!
            loginCallback.common.sessionManager.lastName = lastName!!
        }
        // These session values are written before the connectivity check, so they stay set even
        // when no request is sent.
        loginCallback.common.sessionManager.email = loginCallback.common.fbEmail
        loginCallback.common.sessionManager.facebookId = loginCallback.common.fbID
        loginCallback.common.sessionManager.profilepicture = loginCallback.common.fbImageURL
        // Blanking the Google and Apple ids leaves the Facebook id as the only social id held by
        // the session.
        loginCallback.common.sessionManager.googleId = ""
        loginCallback.common.sessionManager.appleId = ""

        loginCallback.common.isInternetAvailable = loginCallback.common.commonMethods.isOnline(loginCallback.common.applicationContext)

        // When offline only a message is shown, and the progress dialog is never opened.
        if (!loginCallback.common.isInternetAvailable) {
            loginCallback.common.commonMethods.showMessage(loginCallback.common, loginCallback.common.dialog, loginCallback.common.getString(R.string.no_internet_connection))
        } else {
            loginCallback.common.commonMethods.showProgressDialog(loginCallback.common)
            // Any null device type, device id or language code throws at its !! before the request
            // is enqueued, with the progress dialog already showing.
            loginCallback.common.apiService.socialoldsignup(loginCallback.common.commonMethods.getAuthType(),
                    loginCallback.common.commonMethods.getAuthId()!!,
                    loginCallback.common.sessionManager.deviceType!!, loginCallback.common.sessionManager.deviceId!!,
                    loginCallback.common.sessionManager.languageCode!!).enqueue(RequestCallback(Enums.REQ_SIGNUP, loginCallback.common))
        }

    }



}
