/*
 * Marks an IMA ad stop and carries only the raw payload string.
 */
package com.dailymotion.player.android.sdk.webview.events

class ImaAdStoppedEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "ima_ad_stopped")
