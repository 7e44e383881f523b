/*
 * Shows a web page whose address comes from string resources inside a WebView, with a Compose top
 * bar and a Compose loading spinner around it, and reports a screen view when resumed.
 * onCreateView inflates the layout, then onViewCreated finds the child views, configures the
 * WebView, attaches the fullscreen chrome client and a JavaScript bridge exposed as "Android", and
 * loads the URL. On each finished page, injected script hooks any YouTube iframe player so its
 * play, pause and end events call back into the bridge. onDestroyView stops and destroys the
 * WebView and clears the reference, so any later call on it does nothing.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import analytics2.AnalyticsFragment

import app.bookmark.TopBar
import app.bookmark.TopBarIcon as TopBarIconButton
import app.fullscreen.FullscreenChromeClient

import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.isDarkModeEnabled
import com.eldera.eleksyon.utilities.logDebug

class LiveRadioFragment : AnalyticsFragment() {

    /**
     * Compose host for the top bar; its content is set once by setupTopAppBar and replaced after
     * every finished page load.
     */
    private var topAppBar: ComposeView? = null
    /**
     * Compose host for the spinner; the WebViewClient shows and hides it by changing this view's
     * visibility, not the Compose state inside it.
     */
    private var loadingIndicator: ComposeView? = null

    /**
     * Fills the whole area with the theme background colour, so the page beneath is hidden while
     * the spinner shows.
     */
    @Composable
    fun showLoadingIndicator() {
        Box(
            modifier = Modifier
                .fillMaxSize().background(colorResource(R.color.md_theme_background))
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    private var fullscreenContainer: ViewGroup? = null
    private var chromeClient: FullscreenChromeClient? = null
    /**
     * Created in onViewCreated and registered with the WebView at that time; replacing it through
     * setBridge later does not change the object the page's script already calls.
     */
    private var bridge: YouTubeBridge? = null

    fun releaseResources() {
        // Nothing to release.
    }
    @Suppress("unused")
    fun getBridge(): YouTubeBridge? {
        return bridge
    }

    fun setBridge(bridge: YouTubeBridge?) {
        this.bridge = bridge
    }

    private var webView: WebView? = null

    fun isDarkTheme(): Boolean {
        // Returns false when AppController.getInstance() yields null, so a missing controller is
        // treated as light theme.
        return AppController.getInstance()?.let { it.isDarkModeEnabled() } == true
    }

    private fun canGoBack(): Boolean {
        // Returns false while the WebView is null, for example before onViewCreated or after
        // onDestroyView.
        return webView?.canGoBack() == true
    }

    private fun goBack() {
        webView?.goBack()
    }

    fun reloadPage() {
        webView?.reload()
    }

    @Composable
    private fun topBarDefault() {
        TopBar(
            appBarTitle = stringResource(R.string.audio_live_streaming)
        )
    }

    /**
     * Used once there is history to go back to; the title is left empty so only the back arrow
     * shows.
     */
    @Composable
    private fun topBarWithBack() {
        TopBar(
            appBarTitle = "",
            navigationIcon = {
                TopBarIconButton(
                    R.drawable.ic_action_back,
                    Modifier.size(40.dp).padding(horizontal = 5.dp)
                ) {
                    // Checked again at tap time because the history may have changed since this
                    // bar was composed.
                    if (canGoBack()) {
                        goBack()
                    }
                }
            }
        )
    }

    /**
     * Sets the titled bar without a back arrow; onViewCreated calls this before any page has
     * loaded.
     */
    fun setupTopAppBar() {
        topAppBar?.setContent {
            topBarDefault()
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize top app bar
        topAppBar = view.findViewById(R.id.top_app_bar_compose)
        setupTopAppBar()

        loadingIndicator = view.findViewById(R.id.loading_indicator)
        fullscreenContainer = view.findViewById(R.id.fullscreen_container)
        // The remembered flag is read once from the view's visibility when the content is first
        // composed.
        loadingIndicator?.let { indicator ->
            indicator.setContent {
                val isVisible by remember { mutableStateOf(indicator.visibility == View.VISIBLE) }
                AnimatedVisibility(
                    visible = isVisible
                ) {
                    showLoadingIndicator()
                }
            }
        }
        webView = view.findViewById(R.id.screen_webview)
        webView?.apply {
            settings.apply {
                javaScriptEnabled = true

                // Enable DOM storage.
                domStorageEnabled = true

                // The dark-mode step below must run after these settings exist, so it is called
                // inside the same apply block.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            applyDarkMode()
        }

        // Fullscreen video is only possible when the layout contains the container; without it the
        // WebView keeps its default chrome client.
        fullscreenContainer?.let {
            chromeClient = FullscreenChromeClient(it, activity)
            webView?.webChromeClient = chromeClient
        }

        bridge = YouTubeBridge()
        // The name "Android" must match the global object the injected script checks and calls.
        webView?.addJavascriptInterface(bridge!!, "Android")

        // Set the WebViewClient
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each navigation, including redirects and in-page link loads, shows the spinner
                // again until onPageFinished.
                loadingIndicator?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadingIndicator?.visibility = View.GONE
                // The bar is rebuilt on every finished load, so it switches to the back-arrow
                // version only after at least one navigation inside this WebView.
                topAppBar?.setContent {
                    if (canGoBack()) {
                        topBarWithBack()
                    } else {
                        topBarDefault()
                    }
                }
                // Inject JavaScript when the page has finished loading
                val jsCode = """
                javascript:(function() {
                  var iframe = document.querySelector('iframe[src*="youtube.com"]');
                  if (iframe) { // YT.Player availability is checked below
                    // Ensure the YouTube Iframe API is ready
                    function setupPlayer(iframe) {
                        var videoIdFromSrc = ''; // Extract videoId more safely
                        try {
                            var videoUrl = new URL(iframe.src);
                            var pathSegments = videoUrl.pathname.split('/');
                            // Typical YouTube embed paths: /embed/VIDEO_ID or /v/VIDEO_ID
                            var embedIndex = pathSegments.indexOf('embed');
                            if (embedIndex !== -1 && pathSegments.length > embedIndex + 1) {
                                videoIdFromSrc = pathSegments[embedIndex + 1];
                            } else {
                                var vIndex = pathSegments.indexOf('v');
                                if (vIndex !== -1 && pathSegments.length > vIndex + 1) {
                                    videoIdFromSrc = pathSegments[vIndex + 1];
                                } else if (pathSegments.length > 0 && pathSegments[pathSegments.length -1] !== "") {
                                     // Fallback for URLs like youtube.com/VIDEO_ID (less common for embeds)
                                     // This might need adjustment based on actual iframe src formats
                                    videoIdFromSrc = pathSegments[pathSegments.length -1];
                                }
                            }
                            // Remove any query parameters from videoId
                            if (videoIdFromSrc.includes('?')) {
                                videoIdFromSrc = videoIdFromSrc.substring(0, videoIdFromSrc.indexOf('?'));
                            }

                        } catch (e) {
                            console.error('Error parsing video ID from iframe src:', iframe.src, e);
                            return; // Cannot proceed without video ID
                        }

                        if (!videoIdFromSrc) {
                            console.warn('Could not determine videoId for iframe:', iframe);
                            return;
                        }

                        var player;
                        try {
                             // Check if a player instance already exists for this iframe
                            if (iframe.ytPlayer) {
                                player = iframe.ytPlayer;
                                // Potentially re-attach listeners if needed, or assume existing listeners are fine
                                console.log('Reusing existing YT.Player for iframe:', iframe);
                            } else {
                                player = new YT.Player(iframe, {
                                    events: {
                                        'onReady': function(event) {
                                            // Player is ready, you can now call functions like event.target.playVideo();
                                            // Optionally call Android.onVideoReady(videoIdFromSrc);
                                        },
                                        'onStateChange': function(event) {
                                            // PLAYER_STATES:
                                            // -1 (unstarted)
                                            //  0 (ended)
                                            //  1 (playing)
                                            //  2 (paused)
                                            //  3 (buffering)
                                            //  5 (video cued)
                                            if (event.data === YT.PlayerState.PLAYING) { // YT.PlayerState.PLAYING is 1
                                                if (typeof Android !== 'undefined' && Android.onVideoStart) {
                                                    Android.onVideoStart(videoIdFromSrc);
                                                } else {
                                                    console.warn('Android interface not available or onVideoStart missing.');
                                                }
                                            }
                                            // You can handle other states too:
                                            else if (event.data === YT.PlayerState.PAUSED) {
                                                Android.onVideoPause(videoIdFromSrc);
                                            } else if (event.data === YT.PlayerState.ENDED) {
                                                Android.onVideoEnd(videoIdFromSrc);
                                            }
                                        }
                                    }
                                });
                                iframe.ytPlayer = player; // Store player instance on the iframe element
                            }
                        } catch (e) {
                            console.error('Error creating YT.Player:', e);
                        }
                    }

                    // The YouTube Iframe API loads asynchronously.
                    // We need to ensure YT.Player is available.
                    // If 'onYouTubeIframeAPIReady' is already defined, it means the API tried to load.
                    // If YT.Player is available, we can proceed. Otherwise, we might need to wait or trigger API load.

                    if (typeof YT === 'undefined' || typeof YT.Player === 'undefined') {
                        // This typically means the IFrame API script hasn't loaded or initialized yet.
                        // The YouTube IFrame Player API usually calls `onYouTubeIframeAPIReady` when it's ready.
                        // If the page already includes the API script, it should handle this.
                        // If not, injecting it here is more complex and might interfere with the page.
                        console.warn('YT.Player is not available. The YouTube Iframe API may not be ready or loaded.');
                        // Attempt to call setupPlayer in case the API becomes ready shortly after.
                        // A more robust solution involves checking window.onYouTubeIframeAPIReady.
                        var attempts = 0;
                        var intervalId = setInterval(function() {
                            attempts++;
                            if (typeof YT !== 'undefined' && YT.Player) {
                                clearInterval(intervalId);
                                if (document.querySelector('iframe[src*="youtube.com"]')) { // Re-check if iframe still exists
                                     setupPlayer(document.querySelector('iframe[src*="youtube.com"]'));
                                }
                            } else if (attempts > 20) { // Timeout after ~5 seconds
                                clearInterval(intervalId);
                                console.error('Timeout waiting for YT.Player to become available.');
                            }
                        }, 250);
                    } else {
                         // API is ready, setup the player
                        setupPlayer(iframe);
                    }

                  } else {
                    console.log('No YouTube iframe found.');
                  }
                })()""".trimIndent()

                view?.evaluateJavascript(jsCode, null)
            }

            @Deprecated("Use shouldOverrideUrlLoading(view, request) for API level 24+")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL is handed back to the WebView to deal with.
                if (url == null) return false

                // Matches both http and https. The page is loaded in this same WebView and true is
                // returned, so the default navigation does not also run.
                if (url.startsWith("http")) {
                    view?.loadUrl(url)
                    return true
                } else {
                    // Other schemes are handed to whatever app can open them with ACTION_VIEW.
                    // Returning false when no app is found lets the WebView try the URL itself.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } catch (_: ActivityNotFoundException) {
                        return false
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Newer platforms call this overload; it converts the request to a string and
                // reuses the string version, so both follow the same rules.
                val url = request.url?.toString() ?: return false

                return shouldOverrideUrlLoading(view, url)
            }
        }

        // Example: a base URL ending in /live with no query becomes /live?disp=dark, while one
        // ending in /live?a=1 becomes /live?a=1&disp=dark. The test is done on a lowercased copy,
        // so an existing DISP= also counts.
        var url = getString(R.string.dzbb_url)
        if (isDarkTheme()) {
            val lowercaseUrl = url.lowercase()
            if (!lowercaseUrl.contains("disp=") && lowercaseUrl.contains("broadcaster.example")) {
                // Dark display is only requested from the broadcaster's own pages
                // and only if a disp parameter isn't already present.
                val separator = if (url.contains("?")) "&" else "?"
                url += "${separator}disp=dark"
            }
        }
        // Clearing before the first load makes the initial page the oldest history entry, so the
        // back arrow appears only after navigating away from it.
        webView?.clearHistory() // Clear any previous page history for this WebView instance.
        webView?.loadUrl(url)
    }

    /**
     * Prefers algorithmic darkening and falls back to forced dark on older WebView versions. If
     * neither feature is supported, or the theme is light, the settings are left unchanged; this
     * method never turns darkening off.
     */
    fun applyDarkMode() {
        if (isDarkTheme()) {
            webView?.settings?.let { settings ->
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    @Suppress("DEPRECATION")
                    WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_audio_live_stream, container, false)
    }

    override fun onDestroyView() {
        // The view is detached from its parent before the WebView is stopped and destroyed.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // Loading is stopped before destroy, and the field is then cleared so canGoBack, goBack
        // and reloadPage do nothing on a destroyed WebView.
        webView?.stopLoading()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
    class YouTubeBridge {
        /**
         * Set only by onVideoStart, and left as the last started video after a pause or end.
         */
        var videoId: String? = null
        /**
         * True from a start event until the next pause or end event.
         */
        var isActive: Boolean = false
        var isPlaying: Boolean = false

        @JavascriptInterface
        fun onVideoStart(videoId: String) {
            this.videoId = videoId
            isActive = true

            logDebug("YouTubeInterface", "onVideoStart: $videoId")
        }

        @JavascriptInterface
        fun onVideoPause(videoId: String) {
            // Only the active flag is cleared; the stored id stays, so a later start with a
            // different id overwrites it.
            isActive = false

            logDebug("YouTubeInterface", "onVideoPause: $videoId")
        }

        @JavascriptInterface
        fun onVideoEnd(videoId: String) {
            // Handled the same way as a pause; only the log message differs.
            isActive = false

            logDebug("YouTubeInterface", "onVideoEnd: $videoId")
        }
    }

    /**
     * Resolved from resources on each read, so it needs the fragment to be attached to a context.
     */
    override val screenName: String get() {
        return getString(R.string.dzbb_live_screen)
    }

    override fun onResume() {
        super.onResume()

        // The cast assumes the host is MainActivity; any other host makes it throw.
        val activity = (activity as MainActivity)
        activity.onFragmentResumed()

        // Runs on every resume, so coming back to this screen records a fresh view.
        launchScreen()
    }

    private fun launchScreen() {
        val activity = (activity as MainActivity)

        // Views are only tracked when the host activity has not turned screen tracking off, and
        // only while a context is available.
        if (!activity.isScreenTrackingDisabled()) {
            context?.let { context ->
                trackView(context, screenName)
            }
        }
    }
}
