/*
 * Converts one player message, given as its type string, its raw text and that text already parsed
 * as a JSONObject, into the matching PlayerEvent subclass. A single when over the type picks the
 * event class. Simple events keep only the raw text, while richer ones pull typed fields out of
 * the JSONObject. Fields read with get* accessors are mandatory, and a missing or mistyped value
 * throws out of createEvent; opt* reads fall back to defaults instead. A null or unrecognised type
 * yields null, so the caller decides how to treat messages it does not know.
 */
package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.utils.JsonUtils
import org.json.JSONObject

/**
 * Holds no state, so each createEvent call depends only on its three arguments.
 */
internal object PlayerEventParser {
    /**
     * The same payload string is handed unchanged to whichever event is built, and nothing here
     * checks it against payloadJson, so callers must pass the JSON parsed from that very string.
     * JSONException and NumberFormatException raised by mandatory reads are not caught here, so
     * they reach the caller. In the playerstate branch almost every field is optional: a missing
     * boolean becomes false, a missing long becomes 0, a missing double becomes NaN, and
     * optStringOrNull fields take whatever JsonUtils returns.
     */
    fun createEvent(type: String?, payload: String, payloadJson: JSONObject): PlayerEvent? =
        when (type) {
            "ad_end" -> PlayerEvent.AdEnd(
                payload = payload,
                adType = payloadJson.optString("type"),
                adPosition = payloadJson.optString("position"),
                adEndedReason = payloadJson.optString("reason"),
                adError = payloadJson.optString("error")
            )
            "ad_impression" -> AdImpressionEvent(payload = payload)
            "ad_click" -> AdClickEvent(payload = payload)
            "ad_loaded" -> PlayerEvent.AdLoaded(
                payload = payload,
                position = payloadJson.getString("position"),
                skipOffset = payloadJson.getString("skipOffset").toInt(),
                autoplay = payloadJson.getBoolean("autoplay"),
                isSkippable = payloadJson.getBoolean("skippable"),
                verificationScripts = buildList {
                    // By this point the ad_loaded branch has already read position, skipOffset,
                    // autoplay and skippable with throwing getters. skipOffset must be integer
                    // text, so "5" gives 5 while "5.5" throws NumberFormatException. A missing
                    // verificationScripts array leaves the list empty rather than null.
                    val verificationScriptsJson = payloadJson.optJSONArray("verificationScripts")
                    if (verificationScriptsJson != null) {
                        for (i in 0 until verificationScriptsJson.length()) {
                            // Each entry is read as Any? so that items which are not objects can
                            // be filtered out below instead of failing a cast.
                            val it: Any? = verificationScriptsJson[i]
                            (it as? JSONObject)?.let {
                                add(
                                    PlayerEvent.AdLoaded.VerificationScript(
                                        resource = it.optString("resource"),
                                        vendor = it.optString("vendor"),
                                        parameters = it.optString("parameters")
                                    )
                                )
                            }
                        }
                    }
                }
            )
            "ad_play" -> AdPlayEvent(payload = payload)
            "ad_pause" -> AdPauseEvent(payload = payload)
            "ad_start" -> {
                val adDurationJson = payloadJson.optJSONObject("adData")
                // Ad data is read but not yet passed on to the event
                if (adDurationJson != null) {
                    val adDuration: Number? = if (adDurationJson.has("adDuration")) {
                        when (val value = adDurationJson.get("adDuration")) {
                            is Int -> value.toInt()
                            is Double -> value.toDouble()
                            is Long -> value.toLong()
                            else -> null
                        }
                    } else {
                        null
                    }
                    val vastDuration: Number? = if (adDurationJson.has("vastDuration")) {
                        when (val value = adDurationJson.get("vastDuration")) {
                            is Int -> value.toInt()
                            is Double -> value.toDouble()
                            is Long -> value.toLong()
                            else -> null
                        }
                    } else {
                        null
                    }
                    val advertiserName = adDurationJson.optString("advertiserName")
                    val description = adDurationJson.optString("adDataDescription")
                    val title = adDurationJson.optString("title")
                    val creativeId = adDurationJson.optString("creativeId")
                    val id = adDurationJson.optString("id")
                }
                // The event uses only the top-level type and position, each an empty string when
                // absent. An ad_start message with no adData therefore still produces an event.
                AdStartEvent(
                    payload = payload,
                    type = payloadJson.optString("type"),
                    position = payloadJson.optString("position")
                )
            }
            "ad_timeupdate" -> AdTimeUpdateEvent(
                payload = payload,
                time = payloadJson.getString("time").toDouble()
            )
            "ad_durationchange" -> AdDurationChangeEvent(
                payload = payload,
                duration = payloadJson.getLong("duration")
            )
            "ad_readytofetch" -> PlayerEvent.AdReadyToFetch(
                payload = payload,
                position = JsonUtils.optStringOrNull("position", payloadJson).orEmpty()
            )
            "ad_companions" -> AdCompanionsEvent(payload = payload)
            "fullscreenchange" -> FullscreenChangeEvent(
                payload = payload,
                isFullscreen = payloadJson.getBoolean("fullscreen")
            )
            "playback_resolution" -> PlayerEvent.PlaybackPermission(
                payload = payload,
                status = payloadJson.getString("status"),
                reason = payloadJson.getString("reason")
            )
            "scalemodechange" -> ScaleModeChangeEvent(
                payload = payload,
                scaleMode = payloadJson.getString("scaleMode")
            )
            "qualitiesavailable" -> {
                val qualitiesBuilder = mutableListOf<String>()
                // getJSONArray throws if "qualities" is missing or is not an array, so a
                // qualitiesavailable message without that key produces no event at all.
                val _qualities = payloadJson.getJSONArray("qualities")
                if (_qualities != null && _qualities.length() != 0) {
                    for (i in 0 until _qualities.length()) {
                        val item: Any? = _qualities.get(i)
                        // Items that are not strings are dropped without error, so ["auto", 1080,
                        // "720"] yields ["auto", "720"]. An empty array yields an empty list, not
                        // null.
                        if (item is String) {
                            qualitiesBuilder.add(item)
                        }
                    }
                }
                // toList copies the builder, so the event holds its own List rather than the
                // mutable builder.
                QualitiesAvailableEvent(
                    payload = payload,
                    qualities = qualitiesBuilder.toList()
                )
            }
            "subtitlesavailable" -> {
                val subtitlesBuilder = mutableListOf<String>()
                // Same rule as qualities: "subtitles" is required and must be an array, or a
                // JSONException is thrown.
                val _subtitles = payloadJson.getJSONArray("subtitles")
                if (_subtitles != null && _subtitles.length() != 0) {
                    for (i in 0 until _subtitles.length()) {
                        val item: Any? = _subtitles.get(i)
                        // Only String items are kept, so an array of numbers only gives an empty
                        // subtitle list.
                        if (item is String) {
                            subtitlesBuilder.add(item)
                        }
                    }
                }
                SubtitlesAvailableEvent(
                    payload = payload,
                    subtitles = subtitlesBuilder.toList()
                )
            }
            "qualitychange" -> QualityChangeEvent(
                payload = payload,
                quality = payloadJson.getString("quality")
            )
            "subtitlechange" -> SubtitleChangeEvent(
                payload = payload,
                subtitle = payloadJson.getString("subtitle")
            )
            "error" -> ErrorEvent(
                payload = payload,
                code = payloadJson.getString("code"),
                title = payloadJson.getString("title"),
                message = payloadJson.getString("message")
            )
            "ima_ad_requested" -> {
                // Both adTagUrl and vastLoadTimeout are read before the event is constructed. A
                // payload missing either key, or holding a non-numeric timeout, throws before any
                // event exists.
                val adTagUrl = payloadJson.getString("adTagUrl")
                // Required in the payload, but the value is not used
                payloadJson.getLong("vastLoadTimeout")
                ImaAdRequestedEvent(
                    payload = payload,
                    adTagUrl = adTagUrl
                )
            }
            "ima_ad_stopped" -> ImaAdStoppedEvent(payload = payload)
            "apiready" -> ApiReadyEvent(payload = payload)
            "playerstate" -> PlayerEvent.PlayerState(
                payload = payload,
                adDescription = JsonUtils.optStringOrNull("adDescription", payloadJson),
                adAdvertiserName = JsonUtils.optStringOrNull("adAdvertiserName", payloadJson),
                adCreativeAdId = JsonUtils.optStringOrNull("adCreativeAdId", payloadJson),
                adCreativeId = JsonUtils.optStringOrNull("adCreativeId", payloadJson),
                adEndedReason = JsonUtils.optStringOrNull("adEndedReason", payloadJson),
                adError = JsonUtils.optStringOrNull("adError", payloadJson),
                adId = JsonUtils.optStringOrNull("adId", payloadJson),
                adIsPlaying = payloadJson.optBoolean("adIsPlaying"),
                adIsSkippable = payloadJson.optBoolean("adIsSkippable"),
                adPosition = JsonUtils.optStringOrNull("adPosition", payloadJson),
                adSkipOffset = payloadJson.optLong("adSkipOffset"),
                adTitle = JsonUtils.optStringOrNull("adTitle", payloadJson),
                playerAspectRatio = JsonUtils.optStringOrNull("playerAspectRatio", payloadJson),
                playerIsCriticalPathReady = payloadJson.optBoolean("playerIsCriticalPathReady"),
                playerIsPlaybackAllowed = payloadJson.optBoolean("playerIsPlaybackAllowed"),
                playerPlaybackPermissionReason = JsonUtils.optStringOrNull("playerPlaybackPermissionReason", payloadJson),
                playerPresentationMode = JsonUtils.optStringOrNull("playerPresentationMode", payloadJson),
                playerScaleMode = JsonUtils.optStringOrNull("playerScaleMode", payloadJson),
                videoIsCreatedForKids = payloadJson.optBoolean("videoIsCreatedForKids"),
                playerAreControlsEnabled = payloadJson.optBoolean("playerAreControlsEnabled"),
                playerIsMuted = payloadJson.optBoolean("playerIsMuted"),
                playerIsPlaying = payloadJson.optBoolean("playerIsPlaying"),
                playerIsBuffering = payloadJson.optBoolean("playerIsBuffering"),
                playerPlaybackSpeed = payloadJson.optDouble("playerPlaybackSpeed"),
                playerIsNavigationEnabled = payloadJson.optBoolean("playerIsNavigationEnabled"),
                playerIsReplayScreen = payloadJson.optBoolean("playerIsReplayScreen"),
                videoIsPasswordRequired = payloadJson.optBoolean("videoIsPasswordRequired"),
                playerIsStartScreen = payloadJson.optBoolean("playerIsStartScreen"),
                playerIsAlertDialogDisplayed = payloadJson.optBoolean("playerIsAlertDialogDisplayed"),
                playerPrevVideo = JsonUtils.optStringOrNull("playerPrevVideo", payloadJson),
                playerNextVideo = JsonUtils.optStringOrNull("playerNextVideo", payloadJson),
                videoOwnerId = JsonUtils.optStringOrNull("videoOwnerId", payloadJson),
                videoOwnerUsername = JsonUtils.optStringOrNull("videoOwnerUsername", payloadJson),
                videoOwnerScreenname = JsonUtils.optStringOrNull("videoOwnerScreenname", payloadJson),
                videoQualitiesList = run {
                    // Unlike qualitiesavailable, this list is optional: optJSONArray gives null
                    // when the key is missing or is not an array, and that null is passed on to
                    // the event.
                    val _videoQualities = payloadJson.optJSONArray("videoQualitiesList")
                    if (_videoQualities != null && _videoQualities.length() != 0) {
                        val videoQualitiesBuilder = mutableListOf<String>()
                        for (i in 0 until _videoQualities.length()) {
                            val item: Any? = _videoQualities.get(i)
                            // Entries that are not strings are skipped, so ["hd", 2] keeps only
                            // "hd".
                            if (item is String) {
                                videoQualitiesBuilder.add(item)
                            }
                        }
                        // If every item was skipped, the list collapses to null, so the event
                        // never receives an empty list here. Both [] and [5] give null.
                        videoQualitiesBuilder.ifEmpty { null }
                    } else {
                        null
                    }
                },
                videoQuality = JsonUtils.optStringOrNull("videoQuality", payloadJson),
                videoSubtitlesList = run {
                    // Optional in the same way as videoQualitiesList: a missing key or a value
                    // that is not an array gives null.
                    val _videoSubtitles = payloadJson.optJSONArray("videoSubtitlesList")
                    if (_videoSubtitles != null && _videoSubtitles.length() != 0) {
                        val videoSubtitlesBuilder = mutableListOf<String>()
                        for (i in 0 until _videoSubtitles.length()) {
                            val item: Any? = _videoSubtitles.get(i)
                            if (item is String) {
                                videoSubtitlesBuilder.add(item)
                            }
                        }
                        // An array with no string items gives null rather than an empty list,
                        // matching the qualities list above.
                        videoSubtitlesBuilder.ifEmpty { null }
                    } else {
                        null
                    }
                },
                videoSubtitles = JsonUtils.optStringOrNull("videoSubtitles", payloadJson),
                videoId = JsonUtils.optStringOrNull("videoId", payloadJson),
                videoTitle = JsonUtils.optStringOrNull("videoTitle", payloadJson),
                videoCreatedTime = payloadJson.optDouble("videoCreatedTime"),
                playerVolume = payloadJson.optDouble("playerVolume"),
                adTime = payloadJson.optDouble("adTime"),
                adDuration = payloadJson.optDouble("adDuration"),
                videoTime = payloadJson.optDouble("videoTime"),
                videoDuration = payloadJson.optDouble("videoDuration"),
                playerError = payloadJson.takeUnless { !it.has("playerError") || it.isNull("playerError") }
                    ?.let { it.get("playerError") as? JSONObject }?.let {
                        // Reached only when playerError is present, is not JSON null and is an
                        // object. Any other shape, such as a plain string, leaves playerError null
                        // instead of throwing.
                        PlayerEvent.PlayerState.Error(
                            title = JsonUtils.optStringOrNull("title", it),
                            message = JsonUtils.optStringOrNull("message", it)
                        )
                    },
                adCompanion = payloadJson.takeUnless { !it.has("adCompanion") || it.isNull("adCompanion") }
                    ?.let { it.get("adCompanion") as? JSONObject }?.let {
                        // adCompanion uses the same guard as playerError and is built only from an
                        // object value. isRequired reads "adCompanionRequired" and is false when
                        // that key is absent.
                        PlayerEvent.PlayerState.AdCompanion(
                            id = JsonUtils.optStringOrNull("id", it),
                            adId = JsonUtils.optStringOrNull("adId", it),
                            sequence = JsonUtils.optStringOrNull("sequence", it),
                            apiFramework = JsonUtils.optStringOrNull("apiFramework", it),
                            type = JsonUtils.optStringOrNull("type", it),
                            isRequired = it.optBoolean("adCompanionRequired")
                        )
                    },
                videoStreamUrl = payloadJson.optString("videoStreamUrl"),
                videoPosters = payloadJson.takeUnless { !it.has("videoPosters") || it.isNull("videoPosters") }
                    ?.let { it.get("videoPosters") as? JSONObject }?.let { videoPostersJson ->
                        mutableMapOf<Int, String>().also {
                            // Each poster key is parsed as an Int size and mapped to its URI
                            // string. For example, {"240":"a.jpg","720":"b.jpg"} becomes {240:
                            // "a.jpg", 720: "b.jpg"}.
                            val keys = videoPostersJson.keys()
                            for (key in keys) {
                                // toInt throws NumberFormatException on a non-numeric key such as
                                // "large", which aborts the whole playerstate parse.
                                val size = key.toInt()
                                // A key for which optStringOrNull returns null is left out of the
                                // map rather than stored with a null value.
                                JsonUtils.optStringOrNull(key, videoPostersJson)?.let { uri -> it[size] = uri }
                            }
                        }
                    }
            )
            "presentationmodechange" -> PresentationModeChangeEvent(
                payload = payload,
                mode = payloadJson.getString("mode")
            )
            "volumechange" -> VolumeChangeEvent(
                payload = payload,
                volume = payloadJson.getDouble("volume"),
                isMuted = payloadJson.getBoolean("muted")
            )
            "videochange" -> PlayerEvent.VideoChange(
                payload = payload,
                videoId = JsonUtils.optStringOrNull("videoId", payloadJson),
                videoTitle = JsonUtils.optStringOrNull("title", payloadJson),
                videoCreatedTime = payloadJson.optLong("createdTime"),
                videoOwnerId = JsonUtils.optStringOrNull("ownerId", payloadJson),
                videoOwnerUsername = JsonUtils.optStringOrNull("ownerUsername", payloadJson),
                videoOwnerScreenname = JsonUtils.optStringOrNull("ownerScreenname", payloadJson),
                videoDuration = payloadJson.optLong("duration")
            )
            "playbackspeedchange" -> PlayerEvent.PlaybackSpeedChange(
                payload = payload,
                playbackSpeed = payloadJson.getDouble("speed")
            )
            "timeupdate" -> TimeUpdateEvent(
                payload = payload,
                time = payloadJson.getLong("time")
            )
            "progress" -> ProgressEvent(
                payload = payload,
                time = payloadJson.getLong("time")
            )
            "seeked" -> SeekedEvent(
                payload = payload,
                position = payloadJson.getLong("time")
            )
            "seeking" -> SeekingEvent(
                payload = payload,
                position = payloadJson.getLong("time")
            )
            "video_durationchange" -> VideoDurationChangeEvent(
                payload = payload,
                duration = payloadJson.getLong("duration")
            )
            "fullscreen_toggle_requested" -> FullscreenToggleRequestedEvent(payload = payload)
            "start" -> StartEvent(payload = payload)
            "play" -> PlayEvent(payload = payload)
            "playing" -> PlayingEvent(payload = payload)
            "pause" -> PauseEvent(payload = payload)
            "video_end" -> VideoEndEvent(payload = payload)
            "waiting" -> WaitingEvent(payload = payload)
            "end" -> EndEvent(payload = payload)
            "video_start" -> VideoStartEvent(payload = payload)
            "playback_ready" -> PlaybackReadyEvent(payload = payload)
            else -> null
        }
}
