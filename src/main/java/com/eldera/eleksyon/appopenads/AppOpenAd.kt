/*
 * Keeps at most one app-open ad of one ad unit loaded and shows it each time the app comes back
 * from the background. Builder.build registers the instance for activity lifecycle callbacks and
 * then starts the first load, and the constructor is private, so Builder is the only way in.
 * onActivityStarted and onActivityStopped keep a count of started activities. A start that finds
 * the count at zero, outside a configuration change, calls show, which hands over the loaded ad
 * and starts loading the next. load and its callbacks share loadedAd and isLoading, which keep
 * requests from overlapping.
 */
package com.eldera.eleksyon.appopenads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd as GoogleAppOpenAd

/**
 * App-open ad of one ad unit. It loads an ad when built, shows it when the app comes to the
 * foreground, and then loads the next one.
 */
class AppOpenAd private constructor(
    private val application: Application,
    private val adUnitPath: String
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set by a successful load and cleared by show before the ad is shown, so each loaded ad is
     * shown once.
     */
    private var loadedAd: GoogleAppOpenAd? = null
    private var isLoading = false
    private var startedActivities = 0
    /**
     * Taken from the last activity that stopped. It is true when that stop was part of a rotation
     * or similar change, so the restart that follows is not taken for a return to the app.
     */
    private var isChangingConfigurations = false

    class Builder(private val context: Context, private val adUnitPath: String) {
        fun build(): AppOpenAd {
            val ad = AppOpenAd(context.applicationContext as Application, adUnitPath)
            ad.application.registerActivityLifecycleCallbacks(ad)
            ad.load()
            return ad
        }
    }

    fun isLoaded(): Boolean = loadedAd != null

    fun load() {
        // Only one request runs at a time, and none while an ad is waiting. A failed load only
        // clears isLoading, so the next show or foreground start tries again.
        if (isLoading || loadedAd != null) return
        isLoading = true
        GoogleAppOpenAd.load(
            application,
            adUnitPath,
            AdManagerAdRequest.Builder().build(),
            object : GoogleAppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: GoogleAppOpenAd) {
                    isLoading = false
                    loadedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /** Shows the loaded ad over the activity; without one it starts loading. */
    fun show(activity: Activity) {
        val ad = loadedAd
        if (ad == null) {
            load()
            return
        }
        // Cleared before showing so a second call cannot show the same ad. With loadedAd null, the
        // load that follows starts at once.
        loadedAd = null
        ad.show(activity)
        load()
    }

    override fun onActivityStarted(activity: Activity) {
        // Coming back from the background: no activity was started before this one.
        if (startedActivities == 0 && !isChangingConfigurations) {
            show(activity)
        }
        // Counted after the check, so only the first start, at count 0, shows the ad. A second
        // activity starting on top sees 1 and shows nothing.
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        // Kept at zero or above, so a stop with no matching start cannot make a later start look
        // like a return to the app.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
