package com.valvotro.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The tracker is created in onViewCreated, so tracking calls made before that do nothing.
 */
abstract class AnalyticsFragment() : Fragment() {
    private var mobileTracker: AnalyticsTracker? = null

    fun getMobileAnalyticsTracker(): AnalyticsTracker? {
        return mobileTracker
    }

    protected abstract fun getScreenName(): String

    private fun trackSession() {
        mobileTracker?.trackSession()
    }

    /**
     * the medium_rectangle size of banner ads
     *
     * @param container container of ads to add dynamically
     */
    protected open fun attachMediumRectangleAds(container: ViewGroup?) {
        // Without a container, no ad view is created at all.
        if (container == null) return

        val adView = AdManagerAdView(requireContext())
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        // This falls back to an empty ad unit id when the fragment is detached from its activity.
        val adId: String = activity?.resources?.getString(R.string.gno_ad_medium_rectangle) ?: ""
        adView.setAdUnitId(adId)

        val request = AdManagerAdRequest.Builder().build()
        adView.loadAd(request)

        adView.setAdListener(object : AdListener() {
            @SuppressLint("SetTextI18n")
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // When error display is off, a failed load leaves only the empty ad view in the
                // container.
                if (!AppConfig.instance.isErrorDisplayEnabled()) return

                val txtView = TextView(context)
                txtView.text = "Ad Error ${loadAdError.code} : ${loadAdError.message}"
                // Each failed load adds another TextView to the container.
                container.addView(txtView)
            }

        })
        container.addView(adView)
        // The container is shown straight away, whatever the outcome of the ad load.
        container.visibility = View.VISIBLE
    }

    open fun chartBeatTrack(context: Context, viewTitle: String) {
        // track chartbeat
        if (viewTitle.isNotEmpty()) {
            val tracker = getMobileAnalyticsTracker()
            tracker?.chartBeatTracker(context, viewTitle)
        }
    }

    /**
     * init mobile tracker
     */
    protected fun initTracker(context: Context = requireActivity()) {
        // The tracker is created only once, so later onViewCreated calls keep the existing
        // instance.
        if (mobileTracker == null && Config.mobileEnabled) {
            mobileTracker = AnalyticsTracker.newInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because the session and screen calls that follow do nothing while
        // the tracker is null.
        initTracker()
        trackSession()
        trackScreen(getScreenName())
        // Chartbeat tracking is skipped while the fragment has no context.
        context?.let { chartBeatTrack(it, getScreenName()) }
    }

    /**
     * Track an event with the specified category, action, and optional label.
     *
     * @param category The category of the event.
     * @param action The action associated with the event.
     * @param label The label associated with the event (optional).
     */
    open fun trackEvent(
        category: String?,
        action: String?,
        label: String? = null,
    ) {
        // Unlike the activity version, no name argument is passed.
        mobileTracker?.trackEvent(category, action, label)
    }

    /**
     * Track a screen with the specified name.
     *
     * @param screenName The name of the screen to track.
     */
    open fun trackScreen(screenName: String) {
        if (allowScreenView) {
            if (screenName.isNotEmpty()) {
                // Fragments report screens through ga4TrackScreen, while activities use
                // trackScreen.
                mobileTracker?.ga4TrackScreen(screenName)
            }
        }
    }
    companion object {
        var allowScreenView: Boolean = true
    }
}
