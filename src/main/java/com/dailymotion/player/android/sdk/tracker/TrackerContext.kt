/*
 * Player and video identifiers for tracking, plus the listeners that sendTracker notifies for each
 * event.
 */
package com.dailymotion.player.android.sdk.tracker

import android.content.Context

internal class TrackerContext(
    val appContext: Context,
    val playerViewId: String,
    val playerId: String,
    val videoId: String?
) {

    val events = ArrayList<TrackerListener>()
}
