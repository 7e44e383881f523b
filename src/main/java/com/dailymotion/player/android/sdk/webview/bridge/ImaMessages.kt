/*
 * Names the IMA ad lifecycle events sent to the JS player. Each subclass only fixes the event
 * name, and the JSON is built once when the object is constructed.
 */
package com.dailymotion.player.android.sdk.webview.bridge

/**
 * An IMA event without data, sent through the "ima" command as {"event": name}.
 */
internal abstract class ImaMessage(eventName: String) : EventCommand(toEventJson(eventName)) {
    /**
     * Returns the string that EventCommand keeps from toEventJson; the !! turns a null there into
     * a NullPointerException.
     */
    override fun payload(): String = eventString!!
}

internal class AdClickedMessage : ImaMessage("ad_click")

internal class AdCompleteMessage : ImaMessage("ad_complete")

internal class AdFirstQuartileMessage : ImaMessage("ad_firstquartile")

internal class AdMidPointMessage : ImaMessage("ad_midpoint")

internal class AdThirdQuartileMessage : ImaMessage("ad_thirdquartile")

internal class AdPauseMessage : ImaMessage("ad_pause")

internal class AdResumeMessage : ImaMessage("ad_resume")

internal class AdSkippedMessage : ImaMessage("ad_skipped")

internal class AdsLoadedMessage : ImaMessage("ads_loaded")

internal class AllAdsCompletedMessage : ImaMessage("all_ads_completed")

internal class ContentPauseRequestedMessage : ImaMessage("content_pause_requested")

internal class ContentResumeRequestedMessage : ImaMessage("content_resume_requested")
