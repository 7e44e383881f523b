// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast

import android.content.Context

class CastManager(val context: Context) {
    /** The state of the cast session; null while no cast device is known. */
    val castState: Int? = null

    fun isCastSessionRunning(): Boolean = false

    fun isConnected(): Boolean = false
}
