package com.dailymotion.player.android.sdk.webview

import android.content.Context
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.chromecast.CastController as CastWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a collector that collects all the internal data of the player that will is pass to
 * JS player of the webview.
 *
 * @param playerParameters The parameters these internal data are collected for.
 * @param castWrapper The castWrapper what we need to know its state to compute one of the result data - `isCasting`
 *
 */
internal class InternalDataCollector(
    private val playerParameters: PlayerParameters,
    private val castWrapper: CastWrapper
) {
    /**
     * Collects and returns the collected data from environment we're deployed at.
     *
     * @param context The context what we need to:
     * - Application's package name.
     * - Application's type.
     *
     * @return The collected data from the environment we're deployed at.
     */
    suspend fun collectInternalData(context: Context): InternalData {
        // If the Ads SDK is available (a.k.a the SDK is present in the app), we provide:
        // advertisingId, limitAdTracking, omVersion, omSdk, omPartner and ima fields.
        val advertisingId: String?
        val limitAdTracking: Boolean?
        val omVersion: String?
        val omSdk: String?
        val omPartner: String?
        val ima: String?

        if (Dailymotion.isAdsSdkAvailable()) {
            // Retrieve the device advertising id
            advertisingId = DailymotionAds.advertisingId()

            // Get whether the user has disabled personalized ads or not
            limitAdTracking = DailymotionAds.isLimitAdTrackingEnabled()

            // The three OMID values are always set together: all come from OmidManager, or all are
            // null.
            val isOmidAvailable = DailymotionAds.isOmidAvailable()

            if (isOmidAvailable) {
                omVersion = OmidManager.omidPartnerVersion()
                omPartner = OmidManager.omidPartnerName()
                omSdk = OmidManager.omidSdkVersion()
            } else {
                omVersion = null
                omPartner = null
                omSdk = null
            }

            // IMA is checked on its own, so ima can be null even when the Ads SDK and OMID are
            // present.
            ima = if (DailymotionAds.isImaAvailable()) {
                DailymotionAds.imaVersion()
            } else {
                null
            }
        } else {
            // Without the Ads SDK no DailymotionAds or OmidManager call is made, and every ads
            // field is null.
            advertisingId = null
            limitAdTracking = null
            omVersion = null
            omPartner = null
            omSdk = null
            ima = null
        }

        // Determine whether the device is casting or not.
        // If Cast-SDK is not available (i.e. not present in the pubtool), initial value is returned
        // being `false`. Otherwise, the cast session state is asked, and the result
        // returned from this call in this context is either `true` or `false`.
        var isCasting = false

        // The switch to the Main dispatcher only happens when the Cast SDK is present. Otherwise
        // isCasting keeps its false default.
        if (Dailymotion.isCastSdkAvailable()) {
            // Switch to Main thread to ask whether a cast session is running.
            withContext(Dispatchers.Main) {
                // A null castManager makes the comparison false, so isCasting is never null.
                isCasting = Dailymotion.isCastSdkAvailable() && castWrapper.castManager?.isCastSessionRunning() == true
            }
        }

        // Resolve the appName and package the collected data in a new instance of an InternalData object.
        val appName = if (playerParameters.customAppName != null) {
            // A custom app name always wins over the application's package name.
            playerParameters.customAppName
        } else {
            context.applicationContext.packageName
        }

        // Both the app type and the app name are resolved from the same context.
        val appType = AppTypeResolver.resolve(context = context)

        // trackingAllowed comes from allowAAID whether or not the Ads SDK is present.
        return InternalData(
            appType = appType,
            appName = appName!!,
            trackingAllowed = playerParameters.allowAAID,
            deviceId = advertisingId,
            limitAdTracking = limitAdTracking,
            omVersion = omVersion,
            omSdk = omSdk,
            omPartner = omPartner,
            ima = ima,
            nativeChromecastStarted = isCasting
        )
    }
}
