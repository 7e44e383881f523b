/*
 * Plays ad video through the platform VideoView and, each time its size changes, lets the
 * superclass handle the change first, then logs the new and old width and height as a block of
 * debug lines.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.utils.ApiMarker

@ApiMarker
class DmImaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        AdsLogger.logDebug("==> DmImaVideoView size changed: {")
        AdsLogger.logDebug("==>\t w=$w")
        AdsLogger.logDebug("==>\t h=$h")
        AdsLogger.logDebug("==>\t oldw=$oldw")
        AdsLogger.logDebug("==>\t oldh=$oldh")
        AdsLogger.logDebug("==> }")
    }
}
