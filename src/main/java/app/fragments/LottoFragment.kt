/*
 * Runs a lottery results screen that fills three ComposeViews in onViewCreated: a top bar with a
 * back button, an ad banner and a loading shimmer. Each onStart clears the collected rows and
 * sends a Load event to the presenter, which answers through the LottoPresenter.View callbacks.
 * onResultsLoaded adds each page's rows to lottoRows and steps back one page at a time through
 * loadPage until at least 10 rows are held or page 1 is reached. Only then does it set the results
 * grid and hide the shimmer two seconds later.
 */
package app.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics2.AnalyticsFragment
import app.bookmark.AdBanner
import app.bookmark.LottoShimmer as LoadingIndicatorContent
import app.bookmark.ResultsGrid
import app.bookmark.TopBar
import app.bookmark.TopBarIcon
import app.gallery.GalleryItem
import app.gallery.GalleryResponse
import app.lotto.LottoPresenter
import com.eldera.eleksyon.R

class LottoFragment : AnalyticsFragment(), LottoPresenter.View {

    override val screenName: String
        get() = resources.getString(R.string.lotto_screen)

    private var rootView: View? = null
    private var shimmerView: ComposeView? = null
    private var lottoComposeView: ComposeView? = null
    /**
     * Rows gathered across pages; the results grid is built from this same list once the page walk
     * stops.
     */
    private val lottoRows = mutableListOf<List<GalleryItem>>()

    private var presenter: LottoPresenter? = LottoPresenter(this)
    /**
     * Stays -1 until loadPage runs; both walk-back checks need a value above 1, so a result
     * arriving at -1 is shown at once.
     */
    var currentPage = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lotto, container, false)
    }

    override fun onDestroyView() {
        val container = (view?.parent as? ViewGroup)
        lottoRows.clear()
        // Removes only this fragment's view from the parent container.
        view?.let { container?.removeView(it) }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clearing before the Load event keeps a restarted fragment from adding the same rows
        // twice.
        lottoRows.clear()
        presenter!!.dispatch(LottoPresenter.Event.Load())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topAppBarComposeView = view.findViewById<ComposeView>(R.id.top_app_bar_compose)
        topAppBarComposeView?.setContent { topAppBarContent() }

        rootView = view
        shimmerView = view.findViewById(R.id.shimmer_composer)
        shimmerView?.let { composeView ->
            composeView.setContent { shimmerContent(composeView) }
        }
        attachAdMob(rootView?.findViewById<ComposeView>(R.id.ad_layout))
        onViewsReady()
    }

    private fun onViewsReady() {
    }

    override fun loadPage(page: Int) {
        currentPage = page
        presenter!!.dispatch(LottoPresenter.Event.Page(page))
    }

    /**
     * Example: page 5 brings 4 rows, so 4 < 10 and page 4 is requested; page 4 brings 7, giving 11
     * rows, so the grid is set. Reaching page 1 shows whatever rows were collected.
     */
    override fun onResultsLoaded(response: GalleryResponse?) {
        val rows = response!!.rows
        // An empty page adds no rows; an earlier page is requested while more rows are needed.
        if (rows.isEmpty() && lottoRows.size < 10 && currentPage > 1) {
            loadPage(currentPage - 1)
            return
        }

        rows.forEach { copy ->
            val row = ArrayList<GalleryItem>()
            row.addAll(copy!!)
            lottoRows.add(row)
        }

        // Too few results on this page: keep loading earlier pages
        if (lottoRows.size < 10 && currentPage > 1) {
            loadPage(currentPage - 1)
            return
        }

        // The grid is only set once the walk finishes, so a partial list is never shown.
        lottoComposeView = rootView?.findViewById(R.id.lotto_compose_view)
        lottoComposeView?.setContent { resultsContent() }

        hideShimmerDelayed()
    }

    override fun onError(e: Exception?) {
        retry()
    }

    fun retry() {
        hideShimmerDelayed()
    }

    fun hideShimmerDelayed() {
        // Looper.myLooper() is null on a thread without a looper; then nothing is posted and the
        // shimmer stays visible.
        Looper.myLooper()?.let { looper ->
            val handler = Handler(looper)
            // Waits 2000 ms before hiding the shimmer.
            handler.postDelayed({
                hideShimmer()
            }, 2000)
        }
    }

    private fun attachAdMob(container: ViewGroup?) {
        // A null container or a non-Compose view gets no banner.
        if (container is ComposeView) {
            container.setContent { adBannerContent() }
        }
    }

    @Composable
    private fun adBannerContent() {
        val adUnitId = resources.getString(R.string.gno_ad_banner)
        AdBanner(adUnitId)
    }

    @Composable
    private fun resultsContent() {
        // requireContext throws if the fragment is no longer attached.
        ResultsGrid(requireContext(), lottoRows)
    }

    @Composable
    private fun topAppBarContent() {
        TopBar(
            appBarTitle = stringResource(id = R.string.lotto_results),
            navigationIcon = { backButtonContent() }
        )
    }

    @Composable
    private fun backButtonContent() {
        TopBarIcon(
            iconRes = R.drawable.ic_action_back,
            modifier = Modifier
                .width(40.dp)
                .padding(horizontal = 5.dp),
            onClick = { onBackClicked() }
        )
    }

    private fun onBackClicked() {
        // Does nothing when the fragment has no activity.
        activity?.onBackPressed()
    }

    @Composable
    private fun shimmerContent(composeView: ComposeView) {
        // The state is taken from the view's visibility at first composition only; hideShimmer
        // hides the whole ComposeView rather than changing this state.
        val isVisible = remember { mutableStateOf(composeView.visibility == View.VISIBLE) }
        AnimatedVisibility(visible = isVisible.value) {
            LoadingIndicatorContent()
        }
    }

    private fun hideShimmer() {
        // INVISIBLE keeps the shimmer's layout space, unlike GONE.
        shimmerView?.visibility = View.INVISIBLE
    }

    fun onShimmerAttached(view: View?) {
    }
}
