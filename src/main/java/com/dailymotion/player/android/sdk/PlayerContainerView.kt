/*
 * Black FrameLayout that hosts the player web view, ad container and cast controls; the three
 * fields only record which child fills each role, and adding or removing those children is left to
 * the caller.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.webview.PlayerWebView

internal class PlayerContainerView(context: Context) : FrameLayout(context) {
    var playerWebView: PlayerWebView? = null
    var adContainerView: AdContainerView? = null
    var castControlsView: CastControlsView? = null

    init {
        setBackgroundColor(Color.BLACK)
    }
}
