/*
 * Fetches the device advertising info and copies its id and limit-ad-tracking flag into
 * DailymotionAds. The mutex makes concurrent calls on one fetcher run one at a time. A later call
 * on the same instance reuses adInfo unless it was null or had a blank id.
 */
package com.dailymotion.player.android.sdk.ads.gms

import android.content.Context
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AdvertisingIdFetcher {
    private val mutex = Mutex()
    internal var adInfo: AdvertisingIdClient.Info? = null
        private set

    suspend fun loadAdvertisingInfo(applicationContext: Context): AdvertisingIdClient.Info? {
        mutex.withLock {
            if (adInfo == null || adInfo?.id.isNullOrBlank()) {

                // The blocking Play services query runs on the IO dispatcher while the mutex stays
                // held.
                adInfo = withContext(Dispatchers.IO) {
                    queryAdInfo(applicationContext)
                }
                val id = adInfo?.id
                AdsLogger.logDebug("Retrieved AAID=" + id)
                DailymotionAds.setAdvertisingId(id)
                val limitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled
                AdsLogger.logDebug("Retrieved isLimitAdTrackingEnabled=" + limitAdTrackingEnabled)
                DailymotionAds.setIsLimitAdTrackingEnabled(limitAdTrackingEnabled)

            }

            return adInfo
        }
    }

    /**
     * Any exception yields null. That sets both DailymotionAds values to null and lets the next
     * call retry.
     */
    private fun queryAdInfo(applicationContext: Context): AdvertisingIdClient.Info? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
    } catch (e: Exception) {
        AdsLogger.logError("Exception caught while retrieving the advertising id: ${e.localizedMessage}")
        null
    }
}
