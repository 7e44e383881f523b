/*
 * Holds the orientation state of one fullscreen session and a weak reference to its activity, and
 * passes enable and disable through to a FullscreenOrientationListener that receives this helper.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen

import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

/**
 * @exclude
 */
internal class FullscreenOrientationHelper {
    var enabled: Boolean = true

    constructor(activity: FragmentActivity) {
        // The listener gets the application context rather than the activity.
        listener = FullscreenOrientationListener(this, activity.applicationContext)
        activityRef = WeakReference(activity)
    }

    fun enable() {
        listener.enable()
    }

    fun disable() {
        listener.disable()
        // enable() never sets this back to true; the dialog fragment resets it directly.
        enabled = false
    }

    val listener: FullscreenOrientationListener
    var currentOrientation: ScreenOrientation = ScreenOrientation.LANDSCAPE
    var unlockOrientation: ScreenOrientation = ScreenOrientation.LANDSCAPE
    val activityRef: WeakReference<FragmentActivity>
}
