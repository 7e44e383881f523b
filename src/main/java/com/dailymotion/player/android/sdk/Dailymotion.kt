package com.dailymotion.player.android.sdk

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.cast.DailymotionCast
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy
import com.dailymotion.player.android.sdk.timeout.TimeOutStrategy
import com.dailymotion.player.android.sdk.PlayerSetupHandler
import com.dailymotion.player.android.sdk.utils.PublicApi
import com.dailymotion.player.android.sdk.webview.error.PlayerError

/**
 * The main component of Dailymotion SDK.
 */
@PublicApi
public object Dailymotion {

    /**
     * Runs on first access to this object and turns off WebView remote debugging for every WebView
     * in the process, not just player views.
     */
    init {
        WebView.setWebContentsDebuggingEnabled(false)
    }

    private val timeOutPolicy: TimeOutStrategy = TimeOutPolicy(2)
    /**
     * The cast always succeeds because timeOutPolicy is constructed as TimeOutPolicy on the line above; the
     * factory shares that same policy instance.
     */
    private val playerViewFactory = PlayerSetupHandler(timeOutPolicy as TimeOutPolicy)

    /**
     * Create a [PlayerView] by providing [Context], [playerId] and optional additional parameters.
     *
     * @param context the current [Context]
     * @param playerId the player id, required to setup the player
     * @param videoId the video id
     * @param clientId the client id
     * @param playerParameters the player parameters that can be used to customize player instance
     * @param playerListener the global player listener
     * @param videoListener the video listener
     * @param adListener the ad listener
     * @param playerSetupListener the player setup callback
     */
    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        clientId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: PlayerSetupListener
    ) {
        // Nothing is returned here; the outcome arrives only through playerSetupListener.
        playerViewFactory.setup(
            context,
            playerId,
            videoId,
            clientId,
            playerParameters,
            playerListener,
            videoListener,
            adListener,
            playerSetupListener,
        )
    }

    /**
     * Check if Dailymotion Ads SDK is available and can be loaded.
     *
     * @return  `true` if it is loadable, `false` otherwise
     */
    fun isAdsSdkAvailable(): Boolean {
        // The ads SDK is an optional dependency; when its classes are absent at runtime the
        // reference throws NoClassDefFoundError, which is reported as false instead of crashing.
        // Other errors still propagate.
        return try {
            DailymotionAds.isAvailable()
        } catch (e: NoClassDefFoundError) {
            logWarning(
                "Missing Dailymotion Ads sdk dependency! Please be sure to include it before invoking any method related to ads.",
                "dm_android_sdk"
            )
            false
        }
    }

    /**
     * Check if Dailymotion Cast SDK is available and can be loaded
     *
     * @return  `true` if it is loadable, `false` otherwise
     */
    fun isCastSdkAvailable(): Boolean {
        return try {
            DailymotionCast.isAvailable()
        } catch (error: NoClassDefFoundError) {
            logWarning(
                "Missing Dailymotion Cast sdk dependency! Please be sure to include it before invoking any method related to cast.",
                "dm_android_sdk"
            )
            false
        }
    }

    /**
     * Global logger configuration to restrict which message levels are printed.
     * The given levels replace the currently enabled ones; invoking this method
     * with no parameters clears all enabled levels.
     *
     * @param levelArgs the log levels to enable
     */
    fun setLogLevel(vararg levelArgs: LogLevel) {
        // Duplicate levels collapse to one; an empty vararg yields an empty set.
        val updatedLevels = levelArgs.toSet()

        // Clearing first makes this a replace, not a merge, so calling with no arguments leaves no
        // levels enabled.
        enabledLevels.clear()
        enabledLevels.addAll(updatedLevels)
    }

    /**
     * Listener used to receive created player results after [createPlayer] invocation.
     */
    @PublicApi
    public interface PlayerSetupListener {
        /**
         * Invoked when the player setup fails.
         * @param error the error that has occurred during setup.
         */
        public fun onPlayerSetupFailed(error: PlayerError)

        /**
         * Invoked when the player has been successfully setup.
         * @param playerView the player instance
         */
        public fun onPlayerSetupSuccess(playerView: PlayerView)
    }

    /**
     * Returns the current version of the SDK.
     */
    public fun version(): String {
        return "1.2.7 (43)"
    }

    internal var watcherList = mutableListOf<Any>()

}
