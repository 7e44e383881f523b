/*
 * Event for the "playing" type, with no fields beyond the payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class PlayingEvent internal constructor(payload: String) : PlayerEvent(payload, "playing")
