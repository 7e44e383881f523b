// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast

object DailymotionCast {
    fun isAvailable(): Boolean = false
}
