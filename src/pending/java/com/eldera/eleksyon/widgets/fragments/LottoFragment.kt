/*
 * Shows lotto draw results. On start it asks the presenter for the latest draws, and results come
 * back through the LottoPresenter.Callback methods display, loadPage and onError. display copies
 * each response's draws into the shared results list and, while too few have been collected, asks
 * for the previous page before rendering anything. A shimmer placeholder covers the loading period
 * and is hidden two seconds after rendering or after an error.
 */
package com.eldera.eleksyon.widgets.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.ActionBarComposer
import com.eldera.eleksyon.jetpack_compose.ActionBarIcon
import com.eldera.eleksyon.jetpack_compose.AdvertisementComposeView
import com.eldera.eleksyon.jetpack_compose.LottoComposeView
import com.valvotro.analytics.AnalyticsFragment

import model.LottoDraw
import model.LottoResponse

import presenter.LottoPresenter
import presenter.LottoPresenter.D2OResultsRequestBuilder

class LottoFragment : AnalyticsFragment(), LottoPresenter.Callback {
    private var shimmerView: ComposeView? = null
    private var rootView: View? = null
    private var lottoComposeView: ComposeView? = null
    /**
     * Holds one inner list per entry of a response's draws, accumulated across pages; it is
     * cleared in onStart and onDestroyView.
     */
    private val results = ArrayList<ArrayList<LottoDraw>>()
    private var presenter: LottoPresenter? = null
    /**
     * Stays -1 until loadPage sets it, so after only the Latest request the page > 1 check in
     * display fails and no earlier page is fetched.
     */
    private var page = -1

    init {
        presenter = LottoPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComposeView>(com.eldera.eleksyon.R.id.top_app_bar_compose)?.setContent {
            ActionBarComposer(
                title = stringResource(R.string.lotto_results),
                navigationIcon = {
                    ActionBarIcon(
                        R.drawable.ic_action_back,
                        Modifier.size(40.dp).padding(horizontal = 5.dp),
                        onNavigationIconClick = {
                            activity?.onBackPressed()
                        }
                    )
                }
            )
        }
        rootView = view
        shimmerView = view.findViewById<ComposeView>(R.id.shimmer_composer)
        shimmerView?.apply {
            setContent {
                // Visibility is read once from the hosting view
                val visible = remember { mutableStateOf(visibility == View.VISIBLE) }
                AnimatedVisibility(visible = visible.value) {
                    LottoShimmerFragment()
                }
            }
        }
        attachAdMob(rootView?.findViewById<ComposeView>(R.id.ad_layout))
        initAds()
    }

    private fun attachAdMob(layout: ViewGroup?) {
        if (layout is ComposeView) {
            layout.setContent {
                AdvertisementComposeView(
                    resources.getString(R.string.gno_ad_banner)
                )
            }
        }
    }

    override fun onDestroyView() {
        // The parent has to be read before the view is removed, because afterwards the view no
        // longer has a parent.
        val parent = this.view?.parent as? ViewGroup
        results.clear()
        parent?.removeView(this.view)
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return resources.getString(R.string.lotto_screen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lotto, container, false)
    }

    private fun postHideShimmer() {
        // On a thread without a Looper nothing is posted and the shimmer stays visible; otherwise
        // the hide runs on the current thread's looper after 2000 ms.
        Looper.myLooper()?.let {
            Handler(it).postDelayed({ hideShimmerView() }, 2000)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing first stops a restart from appending a second copy of the draws already shown.
        results.clear()
        presenter!!.load(D2OResultsRequestBuilder.Latest())
    }

    override fun loadPage(page: Int) {
        // Recording the page lets display step back from it by one.
        this.page = page
        this.presenter!!.load(D2OResultsRequestBuilder.Page(page))
    }

    override fun onError(e: Exception?) {
        scheduleHide()
    }

    private fun scheduleHide() {
        postHideShimmer()
    }

    override fun display(results: LottoResponse?) {
        // The !! throws NullPointerException if the presenter passes a null response.
        val lastPageResponse = results!!.draws
        if (lastPageResponse.isEmpty()) {
        } else {
            if (lastPageResponse.isNotEmpty()) {
                for (i in lastPageResponse) {
                    val draws = ArrayList<LottoDraw>()
                    draws.addAll(i)
                    this.results.add(draws)
                }
            }
            // Too few results: fetch the previous page as well
            if (this.results.size < 10 && page > 1) {
                // Example: page 5 adds 4 groups, so page 4 is requested; pages keep stepping back
                // until at least 10 groups exist or page reaches 1, and nothing is rendered before
                // then.
                loadPage(page - 1)
                return
            }

            lottoComposeView = rootView?.findViewById<ComposeView>(R.id.lotto_compose_view)
            lottoComposeView?.setContent {
                // The composable receives the fragment's own list object, so later clears and
                // additions change the same list it holds.
                LottoComposeView(requireContext(), this.results)
            }
            postHideShimmer()
        }
    }

    private fun initAds() {
    }

    private fun hideShimmerView() {
        // INVISIBLE hides the shimmer but keeps its space in the layout.
        shimmerView?.visibility = View.INVISIBLE
    }
}
