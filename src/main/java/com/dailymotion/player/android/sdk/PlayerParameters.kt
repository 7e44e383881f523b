package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

/**
 * A set of parameters that can be used to initialize the [PlayerView].
 *
 * @param scaleMode the scale mode for the player view.
 * @param mute `true` states that the player will be muted by default. Default is `false`.
 * @param startTime starting position of the video. By default, the player starts at 0.
 * @param loop `true` states that the player should start again from the beginning when the video ends. Default is `false`.
 * @param allowAAID enables the use of the advertising id. Default is `true`.
 * @param defaultFullscreenOrientation when the user asks for fullscreen mode, defines which orientation is selected by default.
 * @param customConfig adds config properties to the player
 */
@PublicApi
public class PlayerParameters(
    /**
     * Adds config properties to the player.
     */
    public val customConfig: Map<String, String>? = null,
    /**
     * The scale mode for the player view.
     */
    public val scaleMode: ScaleMode = ScaleMode.Fit,
    /**
     * true states that the player will be muted by default. Default is false.
     */
    public val mute: Boolean = false,
    /**
     * Starting position of the video. By default, the player starts at 0.
     */
    public val startTime: Long = 0L,
    /**
     * true states that the player should start again from the beginning when the video ends. Default is false.
     */
    public val loop: Boolean = false,
    /**
     * Enables the use of the advertising id.
     */
    public val allowAAID: Boolean = true,
    /**
     * When the user asks for fullscreen mode, defines which orientation is selected by default.
     */
    public val defaultFullscreenOrientation: Orientation = Orientation.Landscape,
) {

    /**
     * Not a constructor parameter, so only code in this module can set it, after construction;
     * null until then.
     */
    internal var customAppName: String? = null
    /**
     * Each new instance starts from Environments.geo unless module code reassigns it.
     */
    internal var envUrl: Environment = Environments.geo

    /**
     * Starts empty; the declared type is read-only, but the instance behind it is a MutableMap.
     */
    internal val queryStringParameterMap: Map<String, String> = mutableMapOf()
}
