/*
 * Shows exchange rates fetched through a ForexPresenter, plus a banner ad. onViewCreated stores
 * the root view, creates the presenter and finds the progress bar, then calls loadForex. loadForex
 * sets the loading flag and asks the presenter to load. The presenter answers through onDataLoaded
 * or onError, and both clear the flag by hiding the progress.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.gallery.ExchangeRate
import com.eldera.eleksyon.R
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import presenters.ForexPresenter

class ForexFragment : androidx.fragment.app.Fragment(), ForexPresenter.View {

    /**
     * Set in onViewCreated; findView and addAdBanner read it, so they work only after that point.
     */
    lateinit var rootView: View
    var progressBar: ProgressBar? = null
    /**
     * Blocks a second loadForex while a request is pending; hideProgress clears it.
     */
    var loading: Boolean = false
    var presenter: ForexPresenter? = null

    private fun addAdBanner() {
        findView<LinearLayout>(R.id.adview_layout).also { layout ->
            val inflater = LayoutInflater.from(requireContext())

            // rootView serves only as the parent for layout params because attachToRoot is false;
            // layout.addView then attaches the banner.
            inflater.inflate(R.layout.item_lotto_banner_ad, rootView as ViewGroup, false).also {
                val mPublisherAdView = it.findViewById<AdManagerAdView>(R.id.adView)
                val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
                mPublisherAdView.loadAd(adRequest)

                layout.addView(it)
            }
        }
    }

    private fun <T : View> findView(id: Int): T {
        return rootView.findViewById(id)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    fun showUpdatedDate(rate: ExchangeRate) {
        findView<TextView>(R.id.forex_date).setText("Updated as of ${rate.date}")
    }

    fun loadForex() {
        if (loading)
            return

        // showProgress dereferences progressBar with !!, so this needs onViewCreated to have found
        // it first.
        showProgress()
        presenter!!.load()
    }

    fun hideProgress() {
        loading = false
        progressBar?.visibility = View.INVISIBLE
    }

    fun showProgress() {
        loading = true
        progressBar!!.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forex, container, false)
    }

    override fun onDestroyView() {
        // Detaches the view from any parent, then destroys the ad view found by id before the base
        // teardown.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view?.findViewById<AdManagerAdView>(R.id.adView)?.destroy()
        super.onDestroyView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // Must be created before loadForex, which calls the presenter with !!.
        presenter = ForexPresenter(this)

        progressBar = findView<ProgressBar>(R.id.progress)

        findView<View>(R.id.back_btn).setOnClickListener {
            onBackClick(it)
        }

        loadForex()
        addAdBanner()
    }

    override fun onDataLoaded(data: ExchangeRate?) {
        // A null result throws here, before the progress bar is hidden.
        val rate = data!!
        showUpdatedDate(rate)
        findView<TextView>(R.id.value1).setText(rate.usd)
        findView<TextView>(R.id.value2).setText(rate.eur)
        findView<TextView>(R.id.value3).setText(rate.sar)
        findView<TextView>(R.id.value4).setText(rate.cad)
        findView<TextView>(R.id.value5).setText(rate.aed)
        findView<TextView>(R.id.value6).setText(rate.sgd)
        findView<TextView>(R.id.value7).setText(rate.gbp)

        hideProgress()
    }

    override fun onError(exception: java.lang.Exception?) {
        // Only stops the progress indicator and resets loading, so loadForex can run again; no
        // error is shown.
        hideProgress()
    }

}
