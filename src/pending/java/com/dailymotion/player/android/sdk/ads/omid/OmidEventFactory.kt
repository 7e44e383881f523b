/*
 * Turns an event type string and its JSON data into an OmidEvent subclass, and returns null for
 * unknown types. Most types use only the target. Others read required fields with getString or
 * getBoolean, which throw when the field is missing. ad_end uses optString, so a missing reason or
 * error becomes an empty string. The timeupdate, volume and fullscreen events pass the target as
 * their payload.
 */
package com.dailymotion.player.android.sdk.ads.omid

import org.json.JSONObject

internal object OmidEventFactory {

    fun createEvent(type: String, target: String, data: JSONObject): OmidEvent? {
        return when (type) {
            "ad_loaded" -> AdLoadedEvent(
                target = target,
                position = data.getString("position"),
                skipOffset = data.getString("skipOffset").toFloatOrNull() ?: 0f,
                autoplay = data.getBoolean("autoplay"),
            )
            "ad_start" -> {
                // The adData key must be present because get throws without it. A value that is
                // not an object becomes null, and both durations then fall back to 0f.
                val adData = data.get("adData") as? JSONObject
                // Only Int, Long or Double values are converted, so 15 gives 15.0f. Any other
                // type, such as a numeric string, yields 0f.
                val adDuration = if (adData?.has("adDuration") == true) {
                    when (val d = adData.get("adDuration")) {
                        is Int -> d.toFloat()
                        is Double -> d.toFloat()
                        is Long -> d.toFloat()
                        else -> 0f
                    }
                } else 0f

                val vastDuration = if (adData?.has("vastDuration") == true) {
                    when (val v = adData.get("vastDuration")) {
                        is Int -> v.toFloat()
                        is Double -> v.toFloat()
                        is Long -> v.toFloat()
                        else -> 0f
                    }
                } else 0f

                AdStartEvent(
                    target = target,
                    duration = adDuration,
                    vastDuration = vastDuration
                )
            }
            "ad_play" -> AdPlayEvent(target = target)
            "ad_pause" -> AdPauseEvent(target = target)
            "ad_end" -> AdEndEvent(
                target = target,
                reason = data.optString("reason"),
                error = data.optString("error")
            )
            "ad_timeupdate" -> AdTimeUpdateEvent(
                payload = target,
                time = data.getString("time")
            )
            "ad_click" -> AdClickEvent(target = target)
            "ad_bufferStart" -> AdBufferStartEvent(target = target)
            "ad_bufferEnd" -> AdBufferEndEvent(target = target)
            "volumechange" -> VolumeChangeEvent(
                payload = target,
                muted = data.getBoolean("muted")
            )
            "fullscreenchange" -> FullscreenChangeEvent(
                payload = target,
                fullscreen = data.getBoolean("fullscreen")
            )
            else -> null
        }
    }
}
