/*
 * Finds the device's country code and keeps it both in a static field and in private shared
 * preferences. refreshLocation checks preferences first. If nothing is stored, it starts the
 * service, whose onStartCommand sends a network request. The response callback parses the
 * "country" field, falls back to "PH" when it is empty, stores the result in both places and
 * broadcasts a success or error action. Once a value is stored, later refreshLocation calls either
 * write the static field back to preferences or fill the field from them.
 */
package com.eldera.eleksyon.dailymotion.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppLog
import com.android.volley.VolleyError
import listeners.ResponseCallback
import app.gallery.data.VolleyManager
import org.json.JSONObject
import vl.StringRequest as GeoLocationRequest

class IpDetectorService : android.app.Service() {

    companion object {
        const val ACTION_SUCCESS = "SendSuccessToAnyActivity"
        const val ACTION_ERROR = "SendErrorToAnyActivity"

        const val PREFS_NAME = "geolocation_prefs_v1"
        const val LOCATION_PREF_KEY = "DEVICE_LOCATION_PREF_KEY"
        /**
         * In-process cache of the country code, where empty means not yet known in this process.
         * It is set by the service's response callback or loaded from preferences in
         * refreshLocation.
         */
        var country: String = ""

        /** Looks the country up (through refreshLocation) when the app starts. */
        fun start(context: Context) = refreshLocation(context)

        fun refreshLocation(context: Context) {
            try {
                val geoLocPrefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                val currentLocationPref = geoLocPrefs.getString(LOCATION_PREF_KEY, null)
                // Nothing stored yet: start the service, which fetches the country and stores it.
                if (currentLocationPref == null) {
                    //download

                    context.startService(Intent(context, IpDetectorService::class.java))
                    AppLog.error(IpDetectorService::class.java.name,
                            "Starting ${IpDetectorService::class.java.name} service")


                } else {

                    // A stored value exists, and a country already known in this process overrides
                    // it. For example, with "PH" stored and country "US", preferences become "US".
                    // With country empty, "PH" is copied into the field instead.
                    if (country.isNotEmpty()) {
                        //save to local prefs
                        val editor = geoLocPrefs.edit()
                        editor.putString(LOCATION_PREF_KEY, country)
                        editor.apply()
                        AppLog.error(IpDetectorService::class.java.name,
                                "Saved $country to local prefs")
                    } else {
                        //retrieve from local prefs
                        country = currentLocationPref
                        AppLog.error(IpDetectorService::class.java.name,
                                "Acquired $country")
                    }
                }
            } catch (ex: Exception) {
                AppLog.error(IpDetectorService::class.java.name,
                        ex.message ?: "")
            }
        }
    }

    /**
     * The service is used only by starting it, and returning null refuses binding.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        requestCountry()
        // START_STICKY lets the system restart the service after it is killed, and each restart
        // runs onStartCommand again, sending a fresh request.
        return START_STICKY
    }

    fun requestCountry() {
        val address = "https://www.geo-service.example/news/widgets/geo/get_geo_loc/?search_it"
        val stringRequest = GeoLocationRequest(
                0,
                address,
                object : ResponseCallback<String> {
                    @SuppressLint("ApplySharedPref")
                    override fun onResponse(response: String?) {
                        try {
                            // A null response stores nothing and sends no broadcast, so listeners
                            // get neither action.
                            if (response != null) {
                                val jsonObject = JSONObject(response)
                                // getString throws when "country" is absent, which skips the "PH"
                                // default and ends in the error broadcast below.
                                var country = jsonObject.getString("country")
                                if (country.isEmpty()) {
                                    country = "PH"
                                }
                                IpDetectorService.country = country
                                // commit writes synchronously, so the value is persisted before
                                // the success broadcast goes out. The ApplySharedPref annotation
                                // silences the lint hint about this.
                                getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString(LOCATION_PREF_KEY, country).commit()
                                sendBroadcastAction(ACTION_SUCCESS)
                            }
                        } catch (ex: Exception) {
                            if (ApiConfig.isPreviewMode) {
                                Log.e(javaClass.name, ex.message, ex)
                            }
                            sendBroadcastAction(ACTION_ERROR)
                        }
                    }

                    override fun onError(error: VolleyError?) {
                        if (ApiConfig.isPreviewMode) {
                            Log.e(javaClass.name, error!!.message, error)
                        }
                        sendBroadcastAction(ACTION_ERROR)
                    }
                })
        stringRequest.setTag(IpDetectorService::class.java.name)
        VolleyManager.addTag(IpDetectorService::class.java.name)
        VolleyManager.addToRequestQueue(stringRequest)
    }

    /**
     * The intent carries only the action string, so receivers learn the outcome but read the
     * country from the static field or preferences.
     */
    fun sendBroadcastAction(actionString: String) {
        val intent = Intent()
        intent.action = actionString
        this.sendBroadcast(intent)
    }
}
