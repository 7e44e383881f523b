/*
 * Wraps an OmidManager and, only when enabled, attaches an OmidErrorLogger as its error listener
 * during construction.
 */
package com.dailymotion.player.android.sdk.omid

import com.dailymotion.player.android.sdk.ads.omid.OmidManager

internal class OmidManagerHolder(val enabled: Boolean, val omidManager: OmidManager) {
    init {
        if (enabled) {
            omidManager.errorListener = OmidErrorLogger()
        }
    }
}
