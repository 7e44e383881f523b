/*
 * Typed forms of the JS player's events. Each subclass fixes its name in the constructor, so name
 * stays the same whatever the payload holds, and keeps the raw payload beside the parsed fields.
 * The constructors are internal, so only SDK code builds these objects while app code reads them.
 */
package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.utils.Keep

/**
 * An event sent by the JS player: its raw JSON [payload] and its [name] ("event" in the payload).
 * The events that the listeners receive as such are nested here; the others stand in their own
 * files.
 */
@Keep
sealed class PlayerEvent(val payload: String, val name: String) {

    /**
     * The ad fields are non-null Strings here, while PlayerState gives the same ad fields as
     * nullable.
     */
    @Keep
    class AdEnd internal constructor(
        payload: String,
        val adType: String,
        val adPosition: String,
        val adEndedReason: String,
        val adError: String
    ) : PlayerEvent(payload, "ad_end")

    /**
     * skipOffset is an Int here, but adSkipOffset is a Long in PlayerState.
     */
    @Keep
    class AdLoaded internal constructor(
        payload: String,
        val position: String,
        val skipOffset: Int,
        val autoplay: Boolean,
        val isSkippable: Boolean,
        val verificationScripts: List<VerificationScript>
    ) : PlayerEvent(payload, "ad_loaded") {
        /**
         * As a data class, two scripts are equal when resource, vendor and parameters all match.
         */
        @Keep
        data class VerificationScript(val resource: String, val vendor: String, val parameters: String)
    }

    @Keep
    class AdReadyToFetch internal constructor(payload: String, val position: String) :
        PlayerEvent(payload, "ad_readytofetch")

    /**
     * Its name is "playback_resolution", not a form of the class name, so code matching on name
     * must use that string.
     */
    @Keep
    class PlaybackPermission internal constructor(payload: String, val status: String, val reason: String) :
        PlayerEvent(payload, "playback_resolution")

    /**
     * playbackSpeed is a Double, the same type PlaybackSpeedMessage sends to the player.
     */
    @Keep
    class PlaybackSpeedChange internal constructor(payload: String, val playbackSpeed: Double) :
        PlayerEvent(payload, "playbackspeedchange")

    /**
     * videoCreatedTime and videoDuration are Longs here, while PlayerState carries both as
     * Doubles; the text fields may be null.
     */
    @Keep
    class VideoChange internal constructor(
        payload: String,
        val videoId: String?,
        val videoTitle: String?,
        val videoCreatedTime: Long,
        val videoOwnerId: String?,
        val videoOwnerUsername: String?,
        val videoOwnerScreenname: String?,
        val videoDuration: Long
    ) : PlayerEvent(payload, "videochange")

    /**
     * Text, lists, the poster map and the nested objects may be null; every Boolean and number is
     * non-null.
     */
    @Keep
    class PlayerState internal constructor(
        payload: String,
        val adDescription: String?,
        val adAdvertiserName: String?,
        val adCreativeAdId: String?,
        val adCreativeId: String?,
        val adEndedReason: String?,
        val adError: String?,
        val adId: String?,
        val adIsPlaying: Boolean,
        val adIsSkippable: Boolean,
        val adPosition: String?,
        val adSkipOffset: Long,
        val adTitle: String?,
        val playerAspectRatio: String?,
        val playerIsCriticalPathReady: Boolean,
        val playerIsPlaybackAllowed: Boolean,
        val playerPlaybackPermissionReason: String?,
        val playerPresentationMode: String?,
        val playerScaleMode: String?,
        val videoIsCreatedForKids: Boolean,
        val playerAreControlsEnabled: Boolean,
        val playerIsMuted: Boolean,
        val playerIsPlaying: Boolean,
        val playerIsBuffering: Boolean,
        val playerPlaybackSpeed: Double,
        val playerIsNavigationEnabled: Boolean,
        val playerIsReplayScreen: Boolean,
        val videoIsPasswordRequired: Boolean,
        val playerIsStartScreen: Boolean,
        val playerIsAlertDialogDisplayed: Boolean,
        val playerPrevVideo: String?,
        val playerNextVideo: String?,
        val videoOwnerId: String?,
        val videoOwnerUsername: String?,
        val videoOwnerScreenname: String?,
        val videoQualitiesList: List<String>?,
        val videoQuality: String?,
        val videoSubtitlesList: List<String>?,
        val videoSubtitles: String?,
        val videoId: String?,
        val videoTitle: String?,
        val videoCreatedTime: Double,
        val playerVolume: Double,
        val adTime: Double,
        val adDuration: Double,
        val videoTime: Double,
        val videoDuration: Double,
        val playerError: Error?,
        val adCompanion: AdCompanion?,
        val videoStreamUrl: String?,
        val videoPosters: Map<Int, String>?
    ) : PlayerEvent(payload, "playerstate") {
        // Inside PlayerState the name Error means this type, not kotlin.Error; both its fields may
        // be null.
        @Keep
        data class Error(val title: String?, val message: String?)

        // isRequired is the only non-null field.
        @Keep
        data class AdCompanion(
            val id: String?,
            val adId: String?,
            val sequence: String?,
            val apiFramework: String?,
            val type: String?,
            val isRequired: Boolean
        )
    }
}
