/*
 * Picks the appType value sent to the JS player from the device's UI mode and a boolean resource.
 */
package com.dailymotion.player.android.sdk.webview

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.dailymotion.player.android.sdk.R

/**
 * The kind of device the app runs on, as sent to the JS player ("appType").
 */
internal enum class AppType(val param: String) {
    Mobile("mobile"),
    Tablet("tablet"),
    Tv("tv")
}

internal object AppTypeResolver {
    fun resolve(context: Context): AppType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // Order matters: a television is Tv even when the tablet resource is true, and Mobile is
        // what is left.
        return when {
            uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> AppType.Tv
            context.resources.getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device) -> AppType.Tablet
            else -> AppType.Mobile
        }
    }
}
