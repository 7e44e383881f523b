/*
 * Builds the CastController for a player view: when the Cast SDK is present it gets a cast manager
 * from DependencyManager and a new controls presenter, otherwise both constructor arguments are
 * null.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastController
import com.dailymotion.player.android.sdk.chromecast.CastControlsPresenter as CastControllerHelper

internal object CastWrapperFactory {
    fun createCastWrapper(context: Context): CastController {
        return if (Dailymotion.isCastSdkAvailable()) {
            CastController(
                DependencyManager.createCastManager(context),
                CastControllerHelper()
            )
        } else {
            CastController(null, null)
        }
    }
}
