/*
 * Play event for the "play" type, holding just the raw payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class PlayEvent internal constructor(payload: String) : PlayerEvent(payload, "play")
