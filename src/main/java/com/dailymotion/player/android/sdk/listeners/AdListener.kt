package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep2
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * AdListener is an interface that can be implemented to receive callbacks when ad-related events
 * occur in the player. Applications should override the parts of the interface they are interested in.
 */
@Keep2
public interface AdListener {

    /**
     * Fired when the ad is loaded.
     */
    public fun onAdLoaded(playerView: PlayerView, adLoaded: PlayerEvent.AdLoaded) {}

    /**
     * Fired when the ad is ready to be fetched.
     */
    public fun onAdReadyToFetch(playerView: PlayerView, adReadyToFetch: PlayerEvent.AdReadyToFetch) {}

    /**
     * Fired when the companion ads are ready.
     */
    public fun onAdCompanionsReady(playerView: PlayerView) {}

    /**
     * Fired when the displayed ad is clicked
     */
    public fun onAdClick(playerView: PlayerView) {}

    /**
     * Fired when the ad is started.
     *
     * @_playerView_ : The player view API
     * @_ad_type_ : The type of the ad
     * @_ad_position_ : The position of the ad
     */
    public fun onAdStart(playerView: PlayerView, type: String, position: String) {}

    /**
     * Fired when the impression of the displayed ad is loaded on screen.
     */
    public fun onAdImpression(playerView: PlayerView) {}

    /**
     * Fired when current ad triggers a duration change.
     *
     * @_playerView_ : The player view API
     * @_duration_ : Represents the duration of the current ad
     */
    public fun onAdDurationChange(playerView: PlayerView, duration: Long) {}

    /**
     * Fired when an ad is paused
     */
    public fun onAdPause(playerView: PlayerView) {}

    /**
     * Fired when an ad is resumed
     */
    public fun onAdPlay(playerView: PlayerView) {}


    /**
     * Fired when an ad has completed
     */
    public fun onAdEnd(playerView: PlayerView, adEnd: PlayerEvent.AdEnd) {}

    /**
     * Fired when an ad time is updated
     *
     * @param playerView the player view instance
     * @param time the current time of the ad
     */
    public fun onAdTimeChange(playerView: PlayerView, time: Double) {}
}
