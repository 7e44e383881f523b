package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

/**
 * A list of supported orientations.
 */
@PublicApi
public sealed class Orientation {

    /**
     * Upright orientation; compare ReversePortrait.
     */
    public data object Portrait : Orientation()

    /**
     * This is similar to [Portrait] but rotated 180°.
     */
    public data object ReversePortrait : Orientation()

    /**
     * Default for PlayerParameters.defaultFullscreenOrientation.
     */
    public data object Landscape : Orientation()

    /**
     * This is similar to [Landscape] but rotated 180°.
     */
    public data object ReverseLandscape : Orientation()

}
