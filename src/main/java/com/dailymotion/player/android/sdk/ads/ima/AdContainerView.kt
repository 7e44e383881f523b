/*
 * Hosts an IMA ad in a black FrameLayout that holds a video view and a custom controls overlay.
 * initialize builds the player adapter and its listeners. initializeControlsView then applies the
 * mute state, wires the button clicks and registers the overlay views as friendly obstructions.
 * Each play or mute action changes the player, adsManager and adCallback, then swaps the matching
 * controls icon. release tears the adapter down, so initialize must run again before the container
 * is reused.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.R
import com.dailymotion.player.android.sdk.ads.utils.ApiMarker
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

@ApiMarker
class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Looked up from the inflated layout in init. It stays null if the layout lacks that id, and
     * every use is null-guarded.
     */
    internal var videoView: DmImaVideoView? = null
    internal var videoAdPlayerAdapter: ImaVideoAdPlayer? = null
    internal var controlsView: AdControlsView? = null
    /**
     * Defaults to true. It is read when the controls are initialized and on each showControlsView
     * call.
     */
    private var enableAdsControls: Boolean = true
    internal val jsonEncoder = JsonEncoder()
    internal var adCallback: ImaCallback? = null
    /**
     * Handler bound to the main looper, for posting work to the UI thread.
     */
    internal val mainThreadDispatcher = Handler(Looper.getMainLooper())
    init {
        LayoutInflater.from(context).inflate(R.layout.dm_sdk_ads_container_view, this, true)
        videoView = findViewById(R.id.videoView)
        // Passing null attaches no built-in media controller, so only the custom controls overlay
        // the ad.
        videoView?.setMediaController(null)
        controlsView = findViewById(R.id.adControlsView)
        this.setBackgroundColor(Color.BLACK)
    }
    /**
     * Stays null until setAdsManager runs. Until then pause and resume affect only the video view
     * and the callback.
     */
    internal var adsManager: AdsManager? = null

    fun disableAdsControls() {
        this.enableAdsControls = false
    }

    fun enableAdsControls() {
        this.enableAdsControls = true
    }

    internal fun enterFullscreen() {
        this.adCallback?.onEnterFullscreen()
    }

    internal fun exitFullscreen() {
        this.adCallback?.onExitFullscreen()
    }

    /**
     * Builds the adapter around the video view and the system AudioManager, then attaches four
     * listeners that each receive this container.
     */
    internal fun initialize() {
        // Set video player
        val audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        videoAdPlayerAdapter = ImaVideoAdPlayer(videoView, audioManager)
        videoAdPlayerAdapter?.startListener = PauseButtonPoster(this)
        videoAdPlayerAdapter?.sizeListener = AdPodPoster(this)
        videoAdPlayerAdapter?.callbacks?.add(AdProgressListener(this))
        videoAdPlayerAdapter?.progressListener = ProgressUpdater(this)
    }

    internal fun initializeControlsView(
        adDisplayContainer: AdDisplayContainer,
        sdkFactory: ImaSdkFactory,
        callback: ImaManager.PlayerActionCallback? = null,
        isMuted: Boolean,
        isProtectedContent: Boolean
    ) {
        // The mute state is applied only if initialize already created the adapter, so call
        // initialize first.
        if (videoAdPlayerAdapter != null) {
            AdsLogger.logDebug("VideoAdPlayerAdapter.updateAdMuteState: $isMuted")
            videoAdPlayerAdapter?.muted = isMuted
        }

        this@AdContainerView.controlsView?.let {
            it.initialize(
                false,
                isMuted,
                isProtectedContent,
                object : AdControlsView.Companion.UIEventListener {
                    override fun onClickToggleFullscreen() {
                        if (callback != null) {
                            callback.onToggleFullscreen()
                        }
                    }

                    override fun onClickPlayPause() {
                        if (videoView == null) return
                        // The toggle follows what the video view reports as playing, not a stored
                        // flag.
                        if (videoView?.isPlaying == true) {
                            pause()
                        } else {
                            resume()
                        }
                    }

                    override fun onClickMuteUnmute() {
                        if (videoView == null) return
                        // The toggle reads the adapter's muted flag. muteAd and unMuteAd update
                        // that flag.
                        if (videoAdPlayerAdapter?.muted == true) {
                            unMute()
                        } else {
                            mute()
                        }
                    }
                })
            // Registration runs after the listener is attached and before the visibility choice.
            this@AdContainerView.registerAdControlsViewForIMA(adDisplayContainer, sdkFactory, it)
            // Visibility is fixed from the flag at this moment. A later enable or disable takes
            // effect only through showControlsView.
            it.visibility = if (this.enableAdsControls) {
                View.VISIBLE
            } else {
                View.GONE
            }  // hide the custom controlsView if the ads controls are disabled
        }
    }

    fun mute() {
        muteAd()
        controlsView?.showMutedButton()
    }
    fun pause() {
        pauseAd()
        controlsView?.showPlayButton()
    }

    /**
     * In the IMA SDK, friendly obstructions mark views that overlay the ad on purpose, so Open
     * Measurement does not count them as covering it. The container itself and each non-null child
     * control are registered with the VIDEO_CONTROLS purpose.
     */
    private fun registerAdControlsViewForIMA(
        adDisplayContainer: AdDisplayContainer,
        sdk: ImaSdkFactory,
        adControlsView: AdControlsView
    ) {
        adDisplayContainer.registerFriendlyObstruction(sdk.createFriendlyObstruction(adControlsView, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Stack for video controls"))
        val playPauseButton = adControlsView.playPauseButton
        if (playPauseButton != null) {
            adDisplayContainer.registerFriendlyObstruction(sdk.createFriendlyObstruction(playPauseButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Ad player play pause button"))
        }
        val toggleSoundButton = adControlsView.toggleSoundButton
        if (toggleSoundButton != null) {
            adDisplayContainer.registerFriendlyObstruction(sdk.createFriendlyObstruction(toggleSoundButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Ad player mute unmute button"))
        }
        val toggleFullscreenButton = adControlsView.toggleFullscreenButton
        if (toggleFullscreenButton != null) {
            adDisplayContainer.registerFriendlyObstruction(
                sdk.createFriendlyObstruction(
                    toggleFullscreenButton,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad player fullscreen enter exit button"
                )
            )
        }
        val progressBar = adControlsView.progressBar
        if (progressBar != null) {
            adDisplayContainer.registerFriendlyObstruction(sdk.createFriendlyObstruction(progressBar, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Ad progress bar"))
        }
        val countdownTextView = adControlsView.countdownTextView
        if (countdownTextView != null) {
            adDisplayContainer.registerFriendlyObstruction(
                sdk.createFriendlyObstruction(
                    countdownTextView,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad countdown label"
                )
            )
        }
        val adPodTextView = adControlsView.adPodTextView
        if (adPodTextView != null) {
            adDisplayContainer.registerFriendlyObstruction(
                sdk.createFriendlyObstruction(
                    adPodTextView,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "Ad number position label"
                )
            )
        }
    }

    /**
     * Cancels the tracking timer and releases the media player. It then resets muted, duration and
     * resumePosition to defaults before dropping the adapter. After this, mute, unmute and the
     * controls setup find no adapter until initialize runs again.
     */
    internal fun release() {
        if (videoAdPlayerAdapter != null) {
            AdsLogger.logImaAction("release")
            videoAdPlayerAdapter?.trackingTimer?.cancel()
            videoAdPlayerAdapter?.trackingTimer = null
            videoAdPlayerAdapter?.mediaPlayer?.release()
            videoAdPlayerAdapter?.mediaPlayer = null
            videoAdPlayerAdapter?.muted = false
            videoAdPlayerAdapter?.duration = 0
            videoAdPlayerAdapter?.resumePosition = 0
            videoAdPlayerAdapter?.progressListener = null
        }
        videoAdPlayerAdapter = null
    }

    /**
     * Makes the video view fill the container, centred.
     */
    fun resizeVideoView() {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        videoView?.layoutParams = params
    }
    fun resume() {
        resumeAd()
        controlsView?.showPauseButton()
    }

    /**
     * When controls are disabled the call returns early, so the overlay keeps the GONE state set
     * during initialization.
     */
    internal fun showControlsView(show: Boolean) {
        if (!enableAdsControls) {
            AdsLogger.logDebug("Tried to set AdControlsView visibility but AdControls is disabled.")
            return
        }

        controlsView?.let {
            // Raises the overlay above the video view in the FrameLayout's drawing order before
            // its visibility changes.
            bringChildToFront(it)
            if (show) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun showEnterFullscreenButton() {
        controlsView?.showEnterFullscreenButton()
    }
    fun showExitFullscreenButton() {
        controlsView?.showExitFullscreenButton()
    }

    fun unMute() {
        unMuteAd()
        controlsView?.showUnMuteButton()
    }
    private fun muteAd() { // When the mute button is clicked, the ad volume must be set to 0.
        if (videoAdPlayerAdapter != null) {
            // With no media player yet, the volume and the muted flag stay unchanged.
            if (videoAdPlayerAdapter!!.mediaPlayer != null) {
                videoAdPlayerAdapter!!.mediaPlayer!!.setVolume(0f, 0f)
                videoAdPlayerAdapter!!.muted = true
            }
        }
    }
    /**
     * Pauses the local video view first, then the IMA ads manager, then notifies the callback.
     * resumeAd follows the same order.
     */
    private fun pauseAd() {
        videoView?.pause()
        AdsLogger.logImaAction("pauseAd: BEFORE adsManager?.pause()")
        adsManager?.pause()
        AdsLogger.logImaAction("pauseAd: AFTER adsManager?.pause()")
        adCallback?.adPause()
    }
    private fun resumeAd() {
        videoView?.start()
        adsManager?.resume()
        adCallback?.adResume()
    }

    private fun unMuteAd() { // When the unmute button is clicked, the ad volume must be set to 1.
        if (videoAdPlayerAdapter != null) {
            if (videoAdPlayerAdapter!!.mediaPlayer != null) {
                videoAdPlayerAdapter!!.mediaPlayer!!.setVolume(1f, 1f)
                videoAdPlayerAdapter!!.muted = false
            }
        }
    }

    /**
     * Gives callers the views and adapter wired in init and initialize. Both return null before
     * those run or after release clears the adapter.
     */
    fun getVideoView(): DmImaVideoView? = videoView

    fun getVideoAdPlayerAdapter(): ImaVideoAdPlayer? = videoAdPlayerAdapter

    fun setAdCallback(callback: ImaCallback) {
        adCallback = callback
    }

    fun setAdsManager(adsManager: AdsManager) {
        this.adsManager = adsManager
    }
}
