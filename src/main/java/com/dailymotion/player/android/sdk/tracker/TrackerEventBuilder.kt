/*
 * Builds the JSON body for tracker events. begin resets data and fills it with the event name,
 * time, SDK, app, device, player, video and network details. toJson wraps the current data in a
 * single dev_monitor event inside a channel envelope. Because data is shared mutable state, begin
 * must run before toJson, and each begin replaces what the last one built. InitErrorEvent relies
 * on this by adding its error to data.extra between the two calls.
 */
package com.dailymotion.player.android.sdk.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.R
import org.json.JSONArray
import org.json.JSONObject

internal class TrackerEventBuilder(context: Context, private val playerViewId: String, private val playerId: String, private val videoId: String?) {

    /**
     * Only the application context is kept, so the builder holds no Activity.
     */
    private val context = context.applicationContext
    var data = JSONObject()

    fun begin(eventName: String, time: Long) = apply {
        // A fresh object on each call, so fields from a previous event never carry over.
        data = JSONObject()
        data.apply {
            put("created_ts", time)
            put("extra", JSONObject().apply {
                put("subname", eventName)
            })
            put("native_sdk", JSONObject().apply {
                put("player_view_instance_id", playerViewId)
                put("is_using_ads_sdk", Dailymotion.isAdsSdkAvailable())
                put("is_using_cast_sdk", Dailymotion.isCastSdkAvailable())
                val version = Dailymotion.version()
                // Any version containing "snapshot" gives sdk_label "release-snapshot", and any
                // other version gives "release-prod".
                val versionLabel = if (version.contains("snapshot")) "snapshot" else "prod"
                put("sdk_version", version)
                put("sdk_label", "release-$versionLabel")
                put("os_sdk_version", Build.VERSION.SDK_INT.toString())
            })
            // The device type comes from a boolean resource. Height and width are the current
            // display metrics in pixels.
            val device = if (context.resources.getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device)) "tablet" else "mobile"
            val height = context.resources.displayMetrics.heightPixels
            val width = context.resources.displayMetrics.widthPixels
            put("app", JSONObject().apply {
                put("id", context.packageName)
                put("is_native", true)
                put("type", "AndroidApp")
            })
            put("device", JSONObject().apply {
                put("type", device)
                put("height", height)
                put("width", width)
                put("manufacturer", Build.MANUFACTURER)
                put("model", Build.MODEL)
            })
            put("player", JSONObject().apply {
                put("api", "nativeBridge")
                put("pubtool", "androidSdk")
                put("type", "photon")
                put("settings", JSONObject().apply {
                    put("id", playerId)
                })
            })
            // The video object is left out entirely when videoId is null.
            videoId?.let {
                put("video", JSONObject().apply {
                    put("id", videoId)
                })
            }
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Only mobile and Wi-Fi networks are named. Any other type, no active network, or no
            // ConnectivityManager gives null.
            val network = when (connectivity?.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE -> "cellular"
                ConnectivityManager.TYPE_WIFI -> "wifi"
                else -> null
            }
            put("browser", JSONObject().apply {
                put("os_family", "Android")
                // With a null value, org.json's put removes the key, so effective_connection_type
                // is then absent.
                put("effective_connection_type", network)
            })
        }
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("channel", "player")
            put("edward", "1.1")
            // sent_ts is taken when toJson runs, while created_ts is the time that was passed to
            // begin.
            put("sent_ts", System.currentTimeMillis())
            put("events", JSONArray().apply {
                put(JSONObject().apply {
                    put("name", "dev_monitor")
                    put("version", "1.0")
                    put("data", data)
                })
            })
        }
    }
}
