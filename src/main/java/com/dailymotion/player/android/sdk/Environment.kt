package com.dailymotion.player.android.sdk

/**
 * The host the player page is loaded from.
 */
internal class Environment(val url: String)

internal object Environments {
    val geo: Environment = Environment("https://geo.dailymotion.com")
}
