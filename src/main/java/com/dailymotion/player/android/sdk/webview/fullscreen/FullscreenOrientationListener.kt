package com.dailymotion.player.android.sdk.webview.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

internal enum class ScreenOrientation { PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE }

/**
 * Follows the device orientation while the player is fullscreen. Once the device is turned to the
 * orientation the fullscreen was locked in, the activity orientation is unlocked (sensor).
 */
internal class FullscreenOrientationListener(
    private val helper: FullscreenOrientationHelper,
    context: Context
) : OrientationEventListener(context) {
    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN || !helper.enabled) return
        val orientation = when (degrees) {
            in 45 until 135 -> ScreenOrientation.REVERSE_LANDSCAPE
            in 135 until 225 -> ScreenOrientation.REVERSE_PORTRAIT
            in 225 until 315 -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
        helper.currentOrientation = orientation
        if (orientation == helper.unlockOrientation) {
            helper.activityRef.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
}
