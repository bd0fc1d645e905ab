/*
 * Turns a coordinate or a place text into an AddressModel. fetchAddress first tries the device
 * Geocoder on the IO dispatcher and copies the first match into instance fields. If that yields no
 * full address, it falls back to fetchAddressUsingGoogleMap, which builds a geocode web request
 * from the same latlng and address fields. That request is downloaded with urlParser and parsed by
 * GeoCodeJSONParser. Because the fallback reads the fields fetchAddress stored, fetchAddress has
 * to run first. Results from an earlier call stay in the fields until they are overwritten.
 */
package com.dorvatix.goferhandy.google.placesearch

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchAddress constructor(activity: Activity?) {
    private var activity: Activity?= activity
    var latlng: LatLng? = null
    @Inject
    lateinit var sessionManager: SessionManager
    var address: String? = null
    var fullAddress: String?= null
    var locality: String?= null
    var postalCode: String?= null
    var countryName: String?= null
    var countryCode: String?= null

    init {
        AppController.appComponent.inject(this)
    }

    /**
     * A non-null location takes priority over address. If both are null, the geocoder branch
     * throws inside its try, the fallback builds no URL, and a default AddressModel comes back.
     */
    suspend fun fetchAddress(location: LatLng?, address: String?): AddressModel {
        this.latlng = location
        this.address = address
        withContext(Dispatchers.IO) {
            // When the platform has no geocoder backend, nothing is filled in and control drops
            // straight to the web fallback.
            if (Geocoder.isPresent()) {
                try {
                    val gcd = Geocoder(activity!!, Locale.getDefault())
                    var addresses: List<Address>? = null
                    if (latlng != null)
                        // A reverse lookup asks for one result; the name lookup below asks for up
                        // to 5, but only the first is ever read.
                        addresses = gcd.getFromLocation(latlng!!.latitude, latlng!!.longitude, 1)
                    else
                        addresses = gcd.getFromLocationName(address!!, 5)
                    if (addresses != null && !addresses.isEmpty()) {

                        fullAddress = addresses[0].getAddressLine(0)
                        postalCode = addresses[0].postalCode
                        locality = addresses[0].locality
                        countryName = addresses[0].countryName
                        countryCode = addresses[0].countryCode
                        // Replaces the input coordinate with the geocoder's, so a text lookup ends
                        // up holding the resolved position.
                        latlng = LatLng(addresses[0].latitude, addresses[0].longitude)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A match whose first address line is null is treated the same as no match, and control
        // goes to the web fallback.
        if (fullAddress != null) {
            val addressModel = AddressModel()
            addressModel.fullAddress = fullAddress
            addressModel.latLng = latlng
            addressModel.locality = locality
            addressModel.postalCode = postalCode
            addressModel.countryCode = countryCode
            addressModel.countryName = countryName
            return addressModel
        }
        return fetchAddressUsingGoogleMap()
    }

    internal suspend fun fetchAddressUsingGoogleMap(): AddressModel {
        var addressModel: AddressModel = AddressModel()
        withContext(Dispatchers.IO) {
            var placesSearchUrl: String? = null
            // Mirrors the geocoder's order: the coordinate is used when set, and the text only
            // when it is absent.
            if (latlng == null && address != null)
                placesSearchUrl = getGeoCodeUrl(null, address!!)
            else if (latlng != null)
                placesSearchUrl = getGeoCodeUrl(latlng, null)
            var respon: String? = null
            if (placesSearchUrl != null) {
                respon = urlParser(placesSearchUrl)
            }
            try {
                // If the download failed, respon is empty or null and JSONObject throws. That is
                // caught, and the default model is returned.
                val jsonObject = JSONObject(respon)
                val geoCodeJSONParser = GeoCodeJSONParser()
                // Only a status of "OK" is parsed. Any other status shows error_message instead,
                // and if that key is missing, getString throws into the catch.
                if (jsonObject.getString("status") == "OK") {
                    addressModel = geoCodeJSONParser.parse(jsonObject)
                } else {
                    val errorMessage = jsonObject.getString("error_message")
                    // Toast has to be created on the main thread, so it switches back from IO just
                    // for this call.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return addressModel
    }

    internal suspend fun urlParser(strUrl: String): String? {
        // Starts empty, so any failure below returns "" rather than null.
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null

        try {
            val url = URL(strUrl)

            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection!!.connect()
            iStream = urlConnection.inputStream
            val br = BufferedReader(InputStreamReader(iStream, Charsets.UTF_8))
            // use closes the reader after reading the whole body as one string.
            data = br.use(BufferedReader::readText)

        } catch (e: Exception) {
            CommonMethods.DebuggableLogD("Exception", e.toString())
        } finally {
            // Runs on success and on failure alike, so the stream is closed and the connection
            // released either way.
            iStream?.close()
            urlConnection?.disconnect()
        }
        return data
    }

    private fun getGeoCodeUrl(origin: LatLng?, address: String?): String {

        var str_origin = ""

        if (origin != null) {
            val latitude = origin.latitude
            val longitude = origin.longitude
            // For example, latitude 12.5 and longitude 77.1 give "latlng=12.5,77.1".
            str_origin = "latlng=$latitude,$longitude"
        } else
            str_origin = "address=" + java.net.URLEncoder.encode(address, "UTF-8")


        // Building the parameters to the web service
        val parameters = "$str_origin&sensor=false"

        // Output format
        val output = "json"

        // Building the url to the web service
        return AppController.context.getString(R.string.googleApiBaseUrl) + "geocode/" + output + "?" + parameters + "&key=" + sessionManager.googleMapKey
    }

}
