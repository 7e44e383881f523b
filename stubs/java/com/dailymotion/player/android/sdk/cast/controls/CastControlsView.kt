// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast.controls

import android.content.Context
import android.widget.FrameLayout

/** The controls shown over the player while the media plays on a cast device (a plain box here). */
class CastControlsView(context: Context) : FrameLayout(context)
