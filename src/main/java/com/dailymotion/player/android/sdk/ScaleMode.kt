/*
 * Closed set of player scale modes; each singleton carries its string form in stringValue, and the
 * sealed base lets when expressions cover every case.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.Keep

@Keep
sealed class ScaleMode(val stringValue: String) {
    @Keep
    object Fit : ScaleMode("fit")
    @Keep
    object Fill : ScaleMode("fill")
    @Keep
    object FillTop : ScaleMode("fillTop")
    @Keep
    object FillBottom : ScaleMode("fillBottom")
    @Keep
    object FillLeft : ScaleMode("fillLeft")
    @Keep
    object FillRight : ScaleMode("fillRight")
}
