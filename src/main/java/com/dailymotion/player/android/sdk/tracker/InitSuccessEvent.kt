/*
 * Tracker event for a successful native web player init, with no fields beyond TrackerEvent's.
 */
package com.dailymotion.player.android.sdk.tracker

internal class InitSuccessEvent(eventBuilder: TrackerEventBuilder) : TrackerEvent(EVENT_NAME, eventBuilder) {

    companion object {
        private const val EVENT_NAME = "native_web_player_init_success"
    }
}
