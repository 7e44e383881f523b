/*
 * Intercepts every link the WebView tries to open and sends it to one of three destinations.
 * Article links on the news portal whose id can be extracted become a GET request for the story's
 * API address, with a launcher from createListener as the response callback. mailto and tel links
 * go to an ACTION_VIEW intent. Anything else opens in a Custom Tab, with a browsable ACTION_VIEW
 * intent as the fallback. Both shouldOverrideUrlLoading overloads lead into handleUrl, which
 * returns true on every path, so the WebView never navigates by itself.
 */
package app.selritia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import com.android.volley.Request
import vl.JsonRequest
import listeners.JsonListener as ResponseCallback
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppLog

open class SelriTiaWebViewClient(private val context: Context) : WebViewClient() {

    /**
     * Converts the request's Uri to a string and handles it the same way as the older overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return handleUrl(url)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This is the only path that returns false and leaves the WebView to handle the load.
        if (url == null) return false
        return handleUrl(url)
    }

    private fun handleUrl(url: String): Boolean {
        AppLog.debug("handleUrl", url)

        // 1. Check if it's a news site URL that can be loaded as a story in the app
        if (url.contains("www.newsportal.example/") || url.contains("www.tnewsportal.example/")) {

            // If no id is found, the URL falls through to the later checks and opens in a Custom
            // Tab.
            val idStr = ApiConfig.extractId(url)

            if (idStr != null) {
                // Because the tag is fixed here, createListener always returns the ContentLauncher
                // branch for these links.
                val tag = "story" // type default
                val apiUrl = ApiConfig.buildStoryUrl(idStr, tag, ApiConfig.storyUrlParam())!!

                val listener = createListener(apiUrl, tag, url)
                enqueueRequest(apiUrl, listener)

                // The request runs asynchronously; the page is not loaded in the WebView while it
                // is pending.
                return true
            }
        }

        // 2. Handle Intent URIs (mailto, tel)
        if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            // A failure such as no app for the scheme is only logged. The link is still reported
            // as handled.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Log.e("WebViewClient", "Could not handle special intent URL: $url", e)
            }
            return true
        }

        // 3. Open in Custom Tab or fallback browser (with exception handling)
        openInCustomTab(url)
        return true
    }

    /**
     * Tries the Custom Tab first, then a plain browsable intent; if both throw, the URL is dropped
     * after logging.
     */
    private fun openInCustomTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        // The toolbar is tinted with the theme's primary colour, resolved from the context this
        // client was created with.
        val colorPrimary = ContextCompat.getColor(context, R.color.md_theme_primary)
        builder.setToolbarColor(colorPrimary)
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))

        } catch (e: Exception) {
            Log.e("CustomTabsLaunchError", "Error launching Custom Tab for $url: ${e.message}")
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            } catch (e2: Exception) {
                Log.e("FallbackBrowserError", "Error launching fallback browser for $url: ${e2.message}")
            }
        }
    }

    /**
     * Both anonymous launchers are built on every call, but only one is returned. Only "video" and
     * "photo" select the details launcher.
     */
    private fun createListener(apiUrl: String, type: String, originalUrl: String): ResponseCallback.Callback {
        val galleryLauncher = object : ContentDetailsLauncher(context, apiUrl, type, originalUrl) {}

        val customTabsLauncher = object : ContentLauncher(context,
            originalUrl, apiUrl) {}

        return if (type == "video" || type == "photo") {
            galleryLauncher
        } else {
            customTabsLauncher
        }
    }

    /**
     * Wraps the chosen listener in a ResponseCallback and queues a JsonRequest GET through the
     * shared VolleyManager queue.
     */
    private fun enqueueRequest(url: String, listener: ResponseCallback.Callback) {
        val jsonRequest = JsonRequest(
            Request.Method.GET,
            url,
            ResponseCallback(listener)
        )
        VolleyManager.addToRequestQueue(jsonRequest)
    }
}
