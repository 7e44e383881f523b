/*
 * Shows cover stories in a WebView, with a Compose top bar and a Compose loading indicator above
 * it. onViewCreated sets up both Compose views and then calls setupWebView, which loads the start
 * page with a light or dark display query. On each finished page, the WebViewClient sets
 * pageLoaded and rebuilds the top bar, switching to a back-arrow bar once the WebView has history.
 * openCoverStory waits on a background thread until pageLoaded is true, then loads the article on
 * the UI thread, so it relies on a page load having been started first. Analytics report the
 * screen name on the main page and pageUrl on inner pages.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import analytics2.AnalyticsFragment
import app.bookmark.TopBar
import app.bookmark.TopBarIcon
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import kotlin.concurrent.thread

class CoverStoryFragment : AnalyticsFragment() {

    private var webView: WebView? = null
    private var rootView: View? = null
    private var loadingIndicator: ComposeView? = null
    private var topAppBar: ComposeView? = null
    @Volatile
    private var pageLoaded = false
    private var startUrl = ""
    /**
     * Set when an article is loaded directly and when a page finishes with history; onResume
     * reports it for inner pages.
     */
    private var pageUrl = ""  // Track current page URL for accurate analytics

    //Checks on the Web View
    private fun canGoBackInWebView(): Boolean {
        // A null webView counts as having no history, which also chooses the plain top bar and
        // shows the share icon.
        return webView?.canGoBack() == true
    }

    private fun navigateBack() {
        // Going back reports the main cover stories screen name, even if the previous page is
        // another article.
        webView?.goBack()
        context?.let { trackView(it, screenName) }
    }

    @Composable
    private fun composeTopBar() {
        TopBar(
            "",
            actions = { composeTopBarActions() }
        )
    }

    //Top bar (for main article page)
    @Composable
    private fun composeTopBarActions() {
        // The share action only appears when there is no history, so inner pages leave the actions
        // slot empty.
        if (!canGoBackInWebView()) {
            val appController = AppController.get()
            var shareIcon = R.drawable.new_share_button
            // A null controller keeps the light icon; the dark variant is used only when the
            // controller reports the dark theme.
            if (appController != null) {
                if (appController.isDarkThemeEnabled()) {
                    shareIcon = R.drawable.new_share_button_dark
                }
            }
            TopBarIcon(
                iconRes = shareIcon,
                modifier = Modifier
                    .size(40.dp)
                    .padding(horizontal = 5.dp),
                onClick = {
                    shareStory()
                }
            )
        }
    }

    //Top bar (for when in WebView mode)

    @Composable
    private fun topBarWithBack() {
        TopBar(
            "",
            navigationIcon = {
                TopBarIcon(
                    iconRes = R.drawable.ic_action_back,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(horizontal = 5.dp),
                    onClick = { if (canGoBackInWebView()) navigateBack() }
                )
            },
            actions = { composeTopBarWithBackActions() }
        )
    }

    @Composable
    private fun composeTopBarWithBackActions() {
        // Same rule as composeTopBarActions, but this bar always uses the light share icon.
        if (!canGoBackInWebView()) {
            TopBarIcon(
                iconRes = R.drawable.new_share_button,
                modifier = Modifier
                    .size(40.dp)
                    .padding(horizontal = 5.dp),
                onClick = {
                    shareStory()
                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cover_stories, container, false)
    }

    override fun onDestroyView() {
        // Detaches the inflated view from its parent before the fragment view is destroyed.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showContainerFrame()
        // Nothing is tracked while on the home tab. With history, the current article URL is
        // reported; without it, the main screen name is.
        if ((activity as MainActivity).isOnHomeTab == false) {
            if (canGoBackInWebView()) {
                // Use pageUrl for accurate article URL in cover stories
                context?.let { ctx ->
                    tracker?.trackArticleView(ctx, pageUrl, "Cover Stories Inside", "", "")
                }
            } else {
                // Cover Stories main page
                context?.let { trackView(it, screenName) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topAppBar = view.findViewById(R.id.top_app_bar_compose)
        topAppBar?.setContent {
            composeTopBar()
        }

        loadingIndicator = view.findViewById(R.id.loading_indicator)
        loadingIndicator?.apply {
            setContent {
                val visible by remember {
                    mutableStateOf(visibility == View.VISIBLE)
                }
                AnimatedVisibility(visible = visible, content = CoverStoryComposables.coverStoryContentLambda)
            }
        }

        rootView = view
        // This cast throws if the view under that id is not a WebView.
        webView = view.findViewById<View>(R.id.screen_webview) as WebView
        setupWebView()
    }

    override val screenName: String get() {
        return getResources().getString(R.string.cover_story_screen)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val appController = AppController.get()
        // For example, with the dark theme the start URL ends in "app/?disp=dark".
        var displayMode = "?disp=light"
        if (appController != null) {
            if (appController.isDarkThemeEnabled()) {
                displayMode = "?disp=dark"
            }
        }
        startUrl = "https://www.sample-portal.example/news/coverstories/app/$displayMode"
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Set content for cover story compose top bar
                topAppBar?.let { composeView ->
                    composeView.setContent { composePageFinished(url, composeView) }
                }
                // Set before the hide is scheduled; onPageStarted clears it again, so any new
                // navigation makes openCoverStory wait for that page.
                pageLoaded = true
                scheduleHideLoadingIndicator()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingIndicator?.visibility = View.VISIBLE
                pageLoaded = false
            }

            // Track URL changes for accurate analytics
            @Composable
            private fun composePageFinished(url: String?, view: ComposeView) {
                // The URL is recorded and an article view logged only when there is history; the
                // start page gets the plain bar back.
                if (canGoBackInWebView()) {
                    if (url != null) {
                        pageUrl = url
                        view.context?.let { ctx ->
                            tracker?.trackArticleView(ctx, pageUrl, "Cover Stories Inside", "", "")
                        }
                    }
                    topBarWithBack()
                } else {
                    composeTopBar()
                }
            }
        })

        // Clearing history before the first load makes the start page the bottom of the back
        // stack, so canGoBack stays false there.
        webView?.clearHistory() ?: return
        webView?.loadUrl(startUrl) ?: return
    }

    private fun scheduleHideLoadingIndicator() {
        // Posts to the current thread's looper, which is the UI thread when called from
        // onPageFinished, and hides the indicator 1000 ms later. If there is no looper, nothing is
        // scheduled.
        Looper.myLooper()?.let { Handler(it) }?.postDelayed({
            loadingIndicator?.visibility = View.INVISIBLE
        }, 1000)
    }

    fun openCoverStory(id: String) {
        // Starts at once as a non-daemon thread; a priority of 0 leaves the default priority in
        // place.
        thread(true, false, null, null, 0) {
            loadUrlWhenReady(id)
        }
    }

    // Waits on a background thread until the current page has finished loading
    private fun loadUrlWhenReady(id: String) {
        // Loops until onPageFinished sets pageLoaded, then hands the load to the UI thread.
        while (pageLoaded == false) {
        }
        // If the fragment has no activity, the story is never loaded.
        activity?.runOnUiThread {
            loadCoverStory(id)
        } ?: return
    }

    private fun loadCoverStory(id: String) {
        val story = "https://www.sample-portal.example/news/specials/content/$id"
        // pageUrl is set before loading, so onResume can report the article even before
        // onPageFinished runs.
        pageUrl = story

        webView?.loadUrl(story) ?: return
    }

    @SuppressLint("SetTextI18n")
    private fun shareStory() {
        // Always shares the fixed cover stories index link, not the current page, through a
        // chooser titled "Cover Stories". Nothing happens when there is no context.
        val share = Intent()
        share.setAction(Intent.ACTION_SEND)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "Sharing Sample Daily Portal Cover Story " + "https://www.sample-portal.example/news/coverstories/"
        )
        share.type = "text/plain"
        val shareIntent = Intent.createChooser(share, "Cover Stories")
        context?.startActivity(shareIntent)
    }
}
