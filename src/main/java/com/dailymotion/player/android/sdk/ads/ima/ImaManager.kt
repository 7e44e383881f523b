/*
 * Singleton that wires Google IMA into an ad container view and relays ad state to an ImaCallback.
 * initialize must run first: it binds the container through a weak reference and builds the
 * display container and AdsLoader. It also installs listeners that, once an AdsManager loads, set
 * up the controls, start ads and turn IMA events into callback calls, mostly with JSON payloads.
 * onPlayerEvent later turns JSON messages from the web player into ad requests on that loader.
 * Content pause and resume requests toggle the ad video view's visibility before forwarding to the
 * callback.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.media.MediaPlayer
import android.view.View
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.utils.ApiMarker
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.dailymotion.player.android.sdk.ads.ima.ImaVideoAdPlayer as VideoAdPlayerAdapter
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate")
@ApiMarker
object ImaManager {

    /**
     * Read by pauseContentForAds and resumeContent; the loader and manager listeners use the
     * callback captured by initialize instead.
     */
    private var callback: ImaCallback? = null
    /**
     * Weak, so the singleton does not keep the view alive; every use goes through get() and
     * tolerates null.
     */
    private var adContainerViewRef: WeakReference<AdContainerView?> = WeakReference(null)
    private val jsonEncoder = JsonEncoder()
    private val eventFactory = EventFactory()
    /**
     * Set on each loaded event and cleared after ALL_ADS_COMPLETED destroys it. A new load
     * destroys the previous manager before replacing it.
     */
    private var adsManager: AdsManager? = null
    /**
     * Queried each time a manager loads, to pass the current mute and fullscreen state to the
     * controls.
     */
    private var playerStateCallback: PlayerStateCallback? = null
    /**
     * Handed to the controls view so its buttons can drive the player.
     */
    private var playerActionCallback: PlayerActionCallback? = null

    /**
     * Both lateinit fields are set only when initialize finds an adapter and a context;
     * onPlayerEvent touching them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sdkFactory: ImaSdkFactory
    private lateinit var adsLoader: AdsLoader

    @ApiMarker
    interface PlayerStateCallback {
        fun isInFullscreen(): Boolean
        fun isMuted(): Boolean
    }

    @ApiMarker
    interface PlayerActionCallback {
        fun mute()
        fun unMute()
        fun onToggleFullscreen()
    }

    /**
     * Shows the ad video view before asking the callback to pause content.
     */
    private fun pauseContentForAds() {
        AdsLogger.logImaAction("pauseContentForAds")
        adContainerViewRef.get()?.getVideoView()?.visibility = View.VISIBLE
        callback?.contentPauseRequested()
    }

    /**
     * Hides the ad video view and arms content-complete reporting, then asks the callback to
     * resume content; the callback is told even when the view is gone.
     */
    private fun resumeContent() {
        AdsLogger.logImaAction("resumeContent")
        val adContainerView: AdContainerView? = adContainerViewRef.get()
        if (adContainerView != null) {
            val videoView: DmImaVideoView? = adContainerView.getVideoView()
            if (videoView != null) {
                videoView.visibility = View.INVISIBLE

                // Installed again on each resume; when content finishes, every IMA player callback
                // gets onContentComplete.
                videoView.setOnCompletionListener { _: MediaPlayer? ->
                    val videoAdPlayer: VideoAdPlayerAdapter? = adContainerView.getVideoAdPlayerAdapter()
                    if (videoAdPlayer != null) {
                        AdsLogger.logDebug("imaAction: notifyImaOnContentCompleted")
                        for (callback in videoAdPlayer.callbacks) {
                            callback.onContentComplete()
                        }
                    }
                }
            }
        }
        callback?.contentResumeRequested()
    }

    /**
     * The old container is released and the player callbacks are stored first. If the new
     * container has no adapter or no context, the method stops there, leaving the callback,
     * container reference and loader unchanged.
     */
    fun initialize(
        adContainerView: AdContainerView,
        playerStateCallback: PlayerStateCallback,
        playerActionCallback: PlayerActionCallback,
        callback: ImaCallback
    ) {

        // Release the previously attached container view.
        adContainerViewRef.get()?.release()

        this.playerStateCallback = playerStateCallback
        this.playerActionCallback = playerActionCallback

        AdsLogger.logImaAction("initialize")

        adContainerView.initialize()
        val videoAdPlayer: VideoAdPlayerAdapter? = adContainerView.getVideoAdPlayerAdapter()
        if (videoAdPlayer != null) {
            val context = adContainerView.getContext()
            if (context != null) {
                this.callback = callback

                sdkFactory = ImaSdkFactory.getInstance()
                // The only place the reference changes; every listener below reads the view
                // through it, so it follows the container that was bound last.
                adContainerViewRef = WeakReference(adContainerView)
                adContainerViewRef.get()?.setAdCallback(callback)

                // IMA drives ad playback through this wrapper around the container's adapter.
                val adDisplayContainer: AdDisplayContainer =
                    ImaSdkFactory.createAdDisplayContainer(adContainerView, ImaAdPlayerAdapter(videoAdPlayer))

                val adsLoaderSettings = sdkFactory.createImaSdkSettings()

                adsLoader = sdkFactory.createAdsLoader(
                    context,
                    adsLoaderSettings,
                    adDisplayContainer
                )

                // A failed ad request resumes content first, then reports {"error_message",
                // "error_code"} through adsLoaderError.
                adsLoader.addAdErrorListener { event: AdErrorEvent ->
                    AdsLogger.logImaError("AdsLoader Error: ${event.error.message}")
                    resumeContent()
                    val adError = event.error
                    val errorJson = JSONObject()
                    errorJson.put("error_message", adError.message)
                    errorJson.put("error_code", adError.errorCode)
                    callback.adsLoaderError(errorJson.toString())
                }

                // Runs once per loaded manager; each manager gets its own listeners below.
                adsLoader.addAdsLoadedListener { adsManagerLoadedEvent: AdsManagerLoadedEvent ->
                    val adsManager: AdsManager = adsManagerLoadedEvent.adsManager
                    this.adsManager?.destroy()
                    this.adsManager = adsManager
                    adContainerViewRef.get()?.setAdsManager(adsManager)

                    val adsRenderingSettings = sdkFactory.createAdsRenderingSettings()
                    // An empty set turns off IMA's built-in ad UI; controls come from the
                    // container's controls view set up below.
                    adsRenderingSettings.setUiElements(emptySet())

                    // A missing state callback counts as not muted.
                    val isMuted = this.playerStateCallback?.isMuted() == true

                    val isFullscreen = this.playerStateCallback?.isInFullscreen() == false

                    adContainerViewRef.get()?.let { view ->
                        view.initializeControlsView(
                            adDisplayContainer,
                            sdkFactory,
                            this.playerActionCallback,
                            isMuted,
                            isFullscreen
                        )
                        // Controls start hidden; STARTED shows them, and COMPLETED and
                        // ALL_ADS_COMPLETED hide them again.
                        view.showControlsView(false)
                    }

                    // Attach event and error event listeners.
                    adsManager.addAdErrorListener { event ->
                        AdsLogger.logImaError("adsManager Error: ${event.error.message}")
                        // Logs the failing ad's universal ad ids, drops the current ad break, and
                        // reports the error in the same JSON shape and through the same
                        // adsLoaderError callback as loader errors.
                        adsManager.currentAd?.let { ad ->
                            val universalAdIds = ad.universalAdIds.contentToString()
                            AdsLogger.logImaAction("Discarding the current ad break with universal ad Ids: $universalAdIds")
                        }
                        adsManager.discardAdBreak()
                        val adError = event.error
                        val errorJson = JSONObject()
                        errorJson.put("error_message", adError.message)
                        errorJson.put("error_code", adError.errorCode)
                        callback.adsLoaderError(errorJson.toString())
                    }
                    adsManager.addAdEventListener { event ->
                        when (event.type) {
                            AdEvent.AdEventType.LOADED -> {
                                // Playback starts as soon as the manager reports LOADED, before
                                // the callback hears of it.
                                adsManager.start()
                                callback.adsLoaded()
                            }
                            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED ->
                                pauseContentForAds()
                            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
                            -> resumeContent()
                            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                                // Destroys this manager and clears the field, so the next load has
                                // nothing left to destroy.
                                adsManager.destroy()
                                this.adsManager = null
                                adContainerViewRef.get()?.showControlsView(false)
                                callback.allAdsCompleted()
                            }
                            AdEvent.AdEventType.CLICKED -> callback.adClicked()
                            // Shows the controls, sends {"duration": ...} through
                            // adDurationChange, then sends the full ad description through
                            // adStarted.
                            AdEvent.AdEventType.STARTED -> {
                                adContainerViewRef.get()?.showControlsView(true)
                                val durationJson = JSONObject()
                                durationJson.put("duration", event.ad.duration)
                                val durationChange = durationJson.toString()
                                callback.adDurationChange(durationChange)
                                val ad = event.ad
                                val adJson = JSONObject()
                                adJson.put("adId", ad.adId)
                                adJson.put("advertiserName", ad.advertiserName)
                                adJson.put("creativeId", ad.creativeId)
                                adJson.put("creativeAdId", ad.creativeAdId)
                                adJson.put("description", ad.description)
                                adJson.put("duration", ad.duration)
                                adJson.put("title", ad.title)
                                // Wrapper id arrays become JSON arrays, an empty array when there
                                // are no wrappers.
                                adJson.put("wrapperAdIds", JSONArray(ad.adWrapperIds.toList()))
                                adJson.put("wrapperCreativeIds", JSONArray(ad.adWrapperCreativeIds.toList()))
                                // Position and total come from the pod: the second of three ads
                                // gives adPosition 2 and totalAds 3.
                                adJson.put("adPosition", ad.adPodInfo.adPosition)
                                adJson.put("totalAds", ad.adPodInfo.totalAds)
                                val json = adJson.toString()
                                callback.adStarted(json)
                            }
                            AdEvent.AdEventType.COMPLETED -> {
                                adContainerViewRef.get()?.showControlsView(false)
                                callback.adComplete()
                            }
                            AdEvent.AdEventType.FIRST_QUARTILE -> callback.adFirstQuartile()
                            AdEvent.AdEventType.MIDPOINT -> callback.adMidPoint()
                            AdEvent.AdEventType.THIRD_QUARTILE -> callback.adThirdQuartile()
                            AdEvent.AdEventType.PAUSED -> callback.adPause()
                            AdEvent.AdEventType.RESUMED -> callback.adResume()
                            AdEvent.AdEventType.SKIPPED -> callback.adSkipped()
                            else -> { }
                        }
                    }
                    val adsRenderingSettings1 = adsRenderingSettings
                    // Called only after all listeners are attached, so the LOADED handler that
                    // starts playback is in place.
                    adsManager.init(adsRenderingSettings1)
                }
            }
        }
    }

    /**
     * Parses a JSON message from the web player and, for ad requests only, asks the loader for
     * ads.
     */
    fun onPlayerEvent(webView: WebView, event: String?) {
        // Null, empty or whitespace-only messages are ignored without logging.
        if (event.isNullOrBlank()) return

        // Malformed JSON, a missing field or an unknown event name all yield null, so nothing is
        // requested.
        val imaEvent: ImaEvent? = try {
            val eventJson = JSONObject(event)
            val eventName = eventJson.getString("event")
            // "ima_ad_requested" needs both adTagUrl and vastLoadTimeout; "ima_ad_stopped" needs
            // only the event name.
            when (eventName) {
                "ima_ad_requested" -> {
                    val adTagUrl = eventJson.getString("adTagUrl")
                    // Throws when the timeout is missing, so such events are rejected
                    eventJson.getLong("vastLoadTimeout")
                    AdRequestEvent(event, adTagUrl)
                }
                "ima_ad_stopped" -> AdStoppedEvent(event)
                else -> null
            }
        } catch (e: Exception) {
            AdsLogger.logImaError("Exception caught while parsing event: $event. Reason: ${e.localizedMessage}")
            null
        }

        imaEvent?.let { AdsLogger.logImaAction("received event: $it") }

        // A stop event only gets the log line above.
        if (imaEvent is AdRequestEvent) {
            // Needs a completed initialize, since sdkFactory and adsLoader are lateinit.
            val adsRequest = sdkFactory.createAdsRequest()
            adsRequest.setAdTagUrl(imaEvent.adTagUrl)
            // IMA polls this for content progress; the view is read through the weak reference on
            // each poll.
            adsRequest.setContentProgressProvider {
                val videoView = adContainerViewRef.get()?.getVideoView()
                if (videoView == null) {
                    return@setContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY
                } else {
                    val duration = videoView.getDuration()
                    // A duration of 0 or less counts as not ready. With a duration of 120000 and a
                    // position of 30000, the update is (30000, 120000).
                    if (duration <= 0) {
                        return@setContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY
                    } else {
                        val currentTime = videoView.currentPosition
                        return@setContentProgressProvider VideoProgressUpdate(currentTime.toLong(), duration.toLong())
                    }
                }
            }
            // The result arrives through the loaded or error listeners installed by initialize.
            adsLoader.requestAds(adsRequest)
        }
    }
}
