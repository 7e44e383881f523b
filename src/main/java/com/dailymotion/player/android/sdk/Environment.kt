package com.dailymotion.player.android.sdk

/**
 * The host the player page is loaded from.
 */
internal class f_2(val url: String)

internal object d_2 {
    val b: f_2 = f_2("https://geo.dailymotion.com")
}
