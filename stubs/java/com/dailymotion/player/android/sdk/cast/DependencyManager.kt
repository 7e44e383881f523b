// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController

object DependencyManager {
    fun createCastManager(context: Context): CastManager = CastManager(context.applicationContext)

    fun createCastControlsView(context: Context): CastControlsView = CastControlsView(context)

    fun createCastControlsViewController(context: Context): CastControlsViewController =
        CastControlsViewController(createCastManager(context))
}
