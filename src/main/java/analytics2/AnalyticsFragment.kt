/*
 * Gives fragments the same screen, view and event reporting as AnalyticsActivity and owns the
 * banner ads it places. onViewCreated creates the tracker lazily, then reports the screen and view
 * on every view creation, so a fragment whose view is rebuilt reports again. Screen reports depend
 * on a companion flag shared by all instances of this class. Ad views added through addBannerAd
 * stay in a list until onDestroyView destroys them and clears it.
 */
package analytics2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

abstract class AnalyticsFragment : Fragment() {

    companion object {
        /**
         * Both persistPendingIfShown and setAnalyticsEnabled write this one shared value, so
         * setting it from one fragment changes screen reporting for all of them.
         */
        var analyticsEnabled = true

        /** Sets analyticsEnabled; a played video turns screen tracking off with false. */
        fun persistPendingIfShown(enabled: Boolean) {
            analyticsEnabled = enabled
        }
    }

    var tracker: AnalyticsTracker2? = null
        private set

    private val bannerAdViews = mutableListOf<AdManagerAdView>()

    abstract val screenName: String

    fun setAnalyticsEnabled(enabled: Boolean) {
        analyticsEnabled = enabled
    }

    open fun trackEvent(category: String?, action: String?,label: String? = null) {
        tracker?.logCategoryEvent(category, action, label)
    }

    fun initTracker(context: Context = requireActivity()) {
        // The null check keeps the first tracker across repeated onViewCreated calls; with
        // analytics settings disabled it stays null and all reporting is skipped.
        if (tracker == null&&AnalyticsSettings.isEnabled()) {
            tracker = AnalyticsTracker2.create()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTracker()
        stopTracking()
        trackScreen(screenName)
        context?.let {
            trackView(it, screenName)
        }
    }

    private fun stopTracking(){
        tracker?.noOp()
    }

    override fun onDestroyView() {
        // Each ad view added since the last teardown is destroyed, and the list is cleared so a
        // rebuilt view starts empty and no view is destroyed twice.
        bannerAdViews.forEach { it.destroy() }
        bannerAdViews.clear()
        super.onDestroyView()
    }

    open fun trackScreen(screenName: String){
        if(analyticsEnabled && screenName.isNotEmpty()) {
            tracker?.trackScreen2(screenName)
        }
    }

    open fun trackView(context: Context, viewTitle: String){
        if(viewTitle.isNotEmpty()) {
            tracker?.trackViewTitle(context, viewTitle)
        }
    }

    /**
     * A null container adds nothing and registers no ad view; otherwise one medium-rectangle ad
     * view is kept for onDestroyView, requested and attached, and the container is made visible
     * before the load result is known.
     */
    open fun addBannerAd(adContainer: ViewGroup?) {
        if (adContainer == null) return

        val adView = AdManagerAdView(requireContext())
        bannerAdViews.add(adView)
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        val adId = activity?.resources?.getString(R.string.gno_ad_medium_rectangle) ?: ""
        adView.adUnitId = adId
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            @SuppressLint("SetTextI18n")
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)

                // Outside preview mode a failure adds nothing; in preview mode a line in the form
                // Ad Error code : message is appended to the container, unless the fragment has
                // lost its context by then.
                if (!Utility.isPreviewMode()) return

                val ctx = context ?: return
                val errorTextView = TextView(ctx)
                val errorText = "Ad Error ${error.code} : ${error.message}"

                errorTextView.text = errorText
                adContainer.addView(errorTextView)
            }
        }

        adContainer.addView(adView)
        adContainer.visibility = View.VISIBLE
    }

}
