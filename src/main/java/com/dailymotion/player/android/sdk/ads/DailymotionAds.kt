package com.dailymotion.player.android.sdk.ads

import android.content.Context
import com.dailymotion.player.android.sdk.ads.gms.AdvertisingIdFetcher
import com.dailymotion.player.android.sdk.ads.utils.ApiMarker
import com.iab.omid.library.dailymotion3.Omid
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

@ApiMarker
object DailymotionAds {
    /**
     * Null until fetchAdvertisingInfo has run. The fetcher writes it back even when null, so a
     * query that finds no id clears any earlier value.
     */
    private var advertisingId: String? = null

    /**
     * Null means not fetched yet, which is distinct from false.
     */
    private var isLimitAdTrackingEnabled: Boolean? = null

    /**
     * Get the Google Advertising ID for the current device.
     * This is only set once [fetchAdvertisingInfo] has retrieved it.
     */
    fun advertisingId(): String? {
        return advertisingId
    }

    /**
     * Get the limit ad tracking state.
     * This is only set once [fetchAdvertisingInfo] has retrieved it.
     */
    fun isLimitAdTrackingEnabled(): Boolean? {
        return isLimitAdTrackingEnabled
    }

    internal fun setAdvertisingId(advertisingId: String?) {
        this.advertisingId = advertisingId
    }

    internal fun setIsLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean?) {
        this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled
    }

    /**
     * Set the log levels for DM-Ads.
     *
     * By default, [LogLevel.Error] and [LogLevel.Warning] are enabled.
     *
     * @param levelArgs A vararg of [LogLevel] to enable.
     */
    fun setLogLevel(vararg levelArgs: LogLevel) {
        // Replaces rather than adds: the previous set, including the Error and Warning defaults,
        // is cleared first. Calling with no arguments leaves the set empty, which AdsLogger treats
        // as all logging off.
        AdsLogger.enabledLevels.clear()
        AdsLogger.enabledLevels.addAll(levelArgs.toSet())
    }

    /**
     * Fetch the AdvertisingID.
     *
     * It will also update the advertisingId and isLimitAdTrackingEnabled values.
     * After calling this method, you can use [advertisingId] and [isLimitAdTrackingEnabled] to get the values.
     *
     * @param context The Android context to use for fetching the AdvertisingID (it doesn't need to be an Activity context)
     */
    suspend fun fetchAdvertisingInfo(context: Context) {
        // The fetcher saves the data in the advertisingId and isLimitAdTrackingEnabled values
        // that can be retrieved publicly from the DailymotionAds class
        AdvertisingIdFetcher().loadAdvertisingInfo(context.applicationContext)
    }

    /**
     * Check if the DailymotionAds subspec is available at runtime.
     * @return `true` if available
     */
    fun isAvailable(): Boolean {
        return true
    }

    /**
     * Check if Google IMA dependency is available at runtime.
     * @return `true` if available
     */
    fun isImaAvailable(): Boolean =
        try {
            // Any call that loads the class will do. NoClassDefFoundError reports the dependency
            // as missing, and any other throwable reaches the caller.
            ImaSdkFactory.getInstance()
            true
        } catch (err: NoClassDefFoundError) {
            false
        }

    /**
     * Check if Google Open Measurement dependency is available at runtime.
     * @return `true` if available
     */
    fun isOmidAvailable(): Boolean =
        try {
            // The returned version is ignored; only whether the class loads matters.
            Omid.getVersion()
            true
        } catch (err: NoClassDefFoundError) {
            false
        }


    /**
     * Get DailymotionAds embedded IMA SDK version.
     *
     * @return DailymotionAds embedded IMA SDK version.
     */
    fun imaVersion(): String {
        return "3.29.0"
    }

    /**
     * Get DailymotionAds version.
     *
     * @return DailymotionAds version.
     */
    fun version(): String {
        return "1.2.7 (43)"
    }
}
