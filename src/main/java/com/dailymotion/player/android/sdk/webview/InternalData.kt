package com.dailymotion.player.android.sdk.webview

/**
 * Data class that represents internal data that we pass to player JS such as tracking.
 *
 * @param delegateFullScreen The delegate full screen.
 * @param sdkVersion The SDK's version.
 * @param appType Where this player is initialized in-app or out-App.
 * @param appName the app name.
 * @param pubtool The pubtool - i.e. where are we deployed at - as an Android SDK.
 * @param trackingAllowed Whether this player is allowed to proceed tracking, or not.
 * @param deviceId the device's advertising id. This can be `null` if [Dailymotion.isAdsSdkAvailable]
 * call returns `false` - which means  SDKs that are depended on [Dailymotion.isAdsSdkAvailable] will
 * not be available and functional as well. It may occur will all Ads SDKs are stripped away from
 * this app's pubtool.
 * @param limitAdTracking Whether the ad-tracking is limited or not. This can be `null` if
 * [Dailymotion.isAdsSdkAvailable] call returns `false` - which means  SDKs that are depended on
 * [Dailymotion.isAdsSdkAvailable] will not be available and functional as well. It may occur will
 * all Ads SDKs are stripped away from this app's pubtool.
 * @param omVersion OMSDK's version. This can be `null` if [DailymotionAds.isOmidAvailable] call
 * returns `false` - which means versions will not be available and functional as well. It may occur
 * if all Ads SDKs or just the OMID is stripped away from this app's pubtool.
 * @param omSdk OMSDK. This can be `null` if [DailymotionAds.isOmidAvailable] call returns `false` -
 * which means OMSDK will not be available and functional as well. It may occur if all Ads SDKs or just
 * the OMID is stripped away from this app's pubtool.
 * @param omPartner OMSDK. This can be `null` if [DailymotionAds.isOmidAvailable] call returns `false` -
 * which means OMSDK-partner will not be available and functional as well.
 * @param ima IMA's version. This can be `null` if [DailymotionAds.isImaAvailable] call returns `false` -
 * which means IMA will not be available and functional as well. It may occur if all Ads SDKs or just
 * the IMA is stripped away from this app's pubtool.
 * @param nativeChromecastStarted Whether native chromecast has started.
 */
internal data class InternalData(
    val delegateFullScreen: Boolean = true,
    private val sdkVersion: String = "1.2.7",
    val appType: AppType,
    val appName: String,
    @Suppress("PropertyName")
    private val pubtool: String = "androidSdk",
    val trackingAllowed: Boolean,
    val deviceId: String?,
    val limitAdTracking: Boolean?,
    val omVersion: String?,
    val omSdk: String?,
    val omPartner: String?,
    val ima: String?,
    val nativeChromecastStarted: Boolean
) {
    /**
     * Default representation of this data.
     */
    override fun toString(): String {
        // This lists every constructor property in declaration order, including the private ones.
        // A property added to the class has to be added here by hand or it will not show up.
        // deviceId holds the advertising id, so that id appears wherever this string is logged.
        // Nullable ads fields print as "null" when the Ads SDK or one of its parts is missing.
        return "InternalData(" +
                "delegateFullScreen=$delegateFullScreen" +
                ", sdkVersion=$sdkVersion" +
                ", appType=$appType" +
                ", appName=$appName" +
                ", pubtool=$pubtool" +
                ", trackingAllowed=$trackingAllowed" +
                ", deviceId=$deviceId" +
                ", limitAdTracking=$limitAdTracking" +
                ", omVersion=$omVersion" +
                ", omSdk=$omSdk" +
                ", omPartner=$omPartner" +
                ", ima=$ima" +
                ", nativeChromecastStarted=$nativeChromecastStarted" +
                ")"
    }
}
