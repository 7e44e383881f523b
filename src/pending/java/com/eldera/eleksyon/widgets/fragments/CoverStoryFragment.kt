/*
 * Shows a themed cover-story page in a WebView, with a Compose top bar and a shimmer loading
 * indicator above it. onViewCreated finds the views and calls loadCoverStory, whose WebViewClient
 * drives everything after that. onPageStarted shows the indicator and clears pageLoaded.
 * onPageFinished switches the top bar by the WebView's back history, reports inner pages to the
 * analytics tracker, sets pageLoaded and hides the indicator a second later. loadSpecials waits
 * for pageLoaded before loading a specials page, and onResume and the back button report either
 * the inner URL or the screen name, depending on whether the WebView can go back.
 */
package com.eldera.eleksyon.widgets.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.TopBar
import com.eldera.eleksyon.jetpack_compose.TopBarIcon
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.ThemeUtils
import com.valvotro.analytics.AnalyticsFragment
import kotlin.concurrent.thread

class CoverStoryFragment : AnalyticsFragment() {
    private var rootView: View? = null
    private var webView: WebView? = null
    private var topAppBar: ComposeView? = null
    private var loadingIndicator: ComposeView? = null
    /**
     * Set true in onPageFinished and false in onPageStarted; loadSpecials polls it from a
     * background thread before loading its page.
     */
    private var pageLoaded: Boolean = false
    /**
     * URL of the inner page last reported to analytics, taken from the finished page URL or set by
     * loadSpecials; onResume reports it again while the WebView has back history.
     */
    private var contentUrl = ""
    private var currentUrl = ""

    /**
     * With no WebView yet this answers false, so callers treat the screen as the start page.
     */
    private fun canWebViewGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    /**
     * After stepping back it reports the screen name, the same report onResume gives for the start
     * page.
     */
    private fun goBackAndTrack() {
        webView?.goBack()
        context?.let { chartBeatTrack(it, getScreenName()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_cover_stories, container, false)

    override fun onDestroyView() {
        // Detaches the fragment's view from whatever parent holds it before the base class tears
        // the view down.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return resources.getString(R.string.cover_story_screen)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).onFragmentResumed()
        // Back history means an inner article is showing, so its URL is reported instead of the
        // screen name.
        if (!(activity as MainActivity).isTrackingSuppressed()) {
            if (canWebViewGoBack()) {
                context?.let { mobileAnalyticsTracker?.chartBeatTrackerInside(it, contentUrl, "Cover Stories Inside", "", "") }
            } else {
                context?.let { chartBeatTrack(it, getScreenName()) }
            }
        }
    }

    @Composable
    private fun TopBar() {
        TopBar(
            "",
            onAction = {
                if (!canWebViewGoBack()) {
                    TopBarIcon(
                        id = if (AppController.getActiveInstance()?.let { ThemeUtils.isDarkModeActive(it) } == true) R.drawable.new_share_button_dark else R.drawable.new_share_button,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(horizontal = 5.dp)
                    ) {
                        shareCoverStory()
                    }
                }
            }
        )
    }

    @Composable
    private fun TopBarWithBack() {
        TopBar(
            "",
            onNavigationPressed = {
                //Back
                TopBarIcon(
                    id = R.drawable.ic_action_back,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(horizontal = 5.dp)
                ) {
                    // Checked again on tap, because the history may have changed since this bar
                    // was composed.
                    if (canWebViewGoBack()) {
                        goBackAndTrack()
                    }
                }
            },
            onAction = {
                if (!canWebViewGoBack()) {
                    TopBarIcon(
                        id = R.drawable.new_share_button,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(horizontal = 5.dp)
                    ) {
                        shareCoverStory()
                    }
                }
            }
        )
    }

    /**
     * Sends fixed text through the system chooser, so nothing from the page currently shown is
     * included; with no context nothing starts.
     */
    private fun shareCoverStory() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, "Sharing Acme Daily Cover Story " + "https://www.acmedaily.example/news/coverstories/"
        )
        shareIntent.type = "text/plain"

        val chooser = Intent.createChooser(shareIntent, "Cover Stories")
        context?.startActivity(chooser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topAppBar = view.findViewById(R.id.top_app_bar_compose)
        topAppBar?.setContent { TopBar() }

        loadingIndicator = view.findViewById(R.id.loading_indicator)
        loadingIndicator?.apply {
            setContent {
                // The state is read once from the view's visibility and remembered; later showing
                // and hiding is done by setting visibility on the ComposeView itself.
                val isIndicatorVisible by remember { mutableStateOf(visibility == View.VISIBLE) }
                AnimatedVisibility(isIndicatorVisible) {
                    ShimmerView()
                }
            }
        }

        rootView = view
        webView = view.findViewById<View>(R.id.screen_webview) as WebView
        // Loading starts only after both ComposeViews and the WebView are found, since the
        // client's callbacks use them.
        loadCoverStory()
    }

    private fun loadCoverStory() {
        // Stays light unless an active AppController instance reports dark mode, in which case the
        // query becomes ?disp=dark.
        var activeTheme = "?disp=light"
        AppController.getActiveInstance()?.let {
            if (ThemeUtils.isDarkModeActive(it)) activeTheme = "?disp=dark"
        }

        val mCoverStoriesUrl = "https://www.acmedaily.example/news/coverstories/app/$activeTheme"

        val cwebSettings: WebSettings? = webView?.settings
        cwebSettings?.javaScriptEnabled = true

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                topAppBar?.apply {
                    // The content is reset after each finished load, so the bar reads
                    // canWebViewGoBack again: after following a link it shows only the back
                    // button, and back on the start page it returns to share only.
                    setContent {
                        if (canWebViewGoBack()) {
                            // This tracking call runs during composition; a null URL skips it but
                            // still shows the back bar.
                            url?.let {
                                contentUrl = it
                                context?.let {
                                    mobileAnalyticsTracker?.chartBeatTrackerInside(
                                        it,
                                        contentUrl,
                                        "Cover Stories Inside",
                                        "",
                                        ""
                                    )
                                }
                            }
                            //Back
                            TopBarWithBack()
                        } else {
                            TopBar()
                        }
                    }
                }

                pageLoaded = true
                // The indicator stays up for one more second after the page reports finished.
                hideLoadingIndicatorDelayed()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingIndicator?.visibility = View.VISIBLE
                pageLoaded = false
            }
        }
        // Clearing history before the first load keeps canGoBack false on the start page, which
        // selects the share-only bar.
        webView?.clearHistory()
        webView?.loadUrl(mCoverStoriesUrl)
        currentUrl = mCoverStoriesUrl
    }

    private fun hideLoadingIndicatorDelayed() {
        // Posts to the calling thread's looper, which is the UI thread when called from
        // onPageFinished; on a thread without a looper nothing is posted and the indicator stays
        // visible.
        Looper.myLooper()?.let {
            Handler(it).postDelayed(Runnable {
                loadingIndicator?.visibility = View.INVISIBLE
            }, 1000)
        }
    }

    fun loadSpecials(id: String) {
        thread {
            // Wait on a background thread until the current page has finished loading
            while (!pageLoaded) {}
            // The URL is built and loaded on the UI thread because WebView calls must run there;
            // the id is appended as given, so id 42 ends the specials content path with 42.
            activity?.runOnUiThread {
                contentUrl = "https://www.acmedaily.example/news/specials/content/" + id
                webView?.loadUrl(contentUrl)
            }
        }
    }
}
