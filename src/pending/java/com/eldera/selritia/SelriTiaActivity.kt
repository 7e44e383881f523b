package com.eldera.selritia

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.selritia.PaginationBridge
import app.selritia.PhotoGalleryBridge
import app.selritia.SelriTiaPrefs
import app.selritia.SelriTiaViewModel
import app.selritia.SelriTiaWebViewClient
import app.selritia.SortByPopup
import app.selritia.ToggleBridge
import app.selritia.VideoPlayerBridge
import app.selritia.buildSelriTiaPage
import app.theme.appFontFamily
import base.BaseActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The live-blog screen: a web page of the blog's updates built by [buildSelriTiaPage] from what
 * [SelriTiaViewModel] loads, with the page's JavaScript bridges, the sort choice and the read-later
 * save. Started with [newIntent] (also named [getIntent] and [create] by its callers).
 */
class SelriTiaActivity : BaseActivity() {

    private val viewModel: SelriTiaViewModel by viewModels()

    private var webView: WebView? = null

    private val refreshHandler = Handler(Looper.getMainLooper())

    private var selriTiaId = 0

    private var mediaType = ""

    private var section = ""

    // Re-fetches the live blog while the page's auto-refresh switch is on.
    private val autoRefresh = object : Runnable {
        override fun run() {
            viewModel.fetchSelriTiaDetails(selriTiaId, mediaType)
            refreshHandler.postDelayed(this, AUTO_REFRESH_MILLIS)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selriTiaId = intent.getIntExtra(EXTRA_ID, 0)
        mediaType = intent.getStringExtra(EXTRA_MEDIA_TYPE) ?: "story"
        section = intent.getStringExtra(EXTRA_SECTION) ?: ""
        viewModel.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")

        val page = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = SelriTiaWebViewClient(this@SelriTiaActivity)
            addJavascriptInterface(ToggleBridge(this@SelriTiaActivity, viewModel), ToggleBridge.TAG)
            addJavascriptInterface(PaginationBridge(viewModel), PaginationBridge.TAG)
            addJavascriptInterface(PhotoGalleryBridge(this@SelriTiaActivity), PhotoGalleryBridge.TAG)
            addJavascriptInterface(VideoPlayerBridge(this@SelriTiaActivity, viewModel), VideoPlayerBridge.TAG)
        }
        webView = page

        setContent {
            val title by viewModel.title.collectAsState()
            var sortVisible by remember { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.md_theme_background))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { finish() }) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_action_back),
                            contentDescription = "Back",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.md_theme_onBackground),
                        fontFamily = appFontFamily,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    TextButton(onClick = { sortVisible = true }) {
                        Text("Sort", color = Color.Red, fontFamily = appFontFamily)
                    }
                    IconButton(onClick = { saveForLater() }) {
                        Image(
                            painter = painterResource(id = R.drawable.new_bookmark_button),
                            contentDescription = "Read later",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                AndroidView(factory = { page }, modifier = Modifier.fillMaxSize())
                SortByPopup(
                    visible = sortVisible,
                    color = SORT_DIALOG_COLOR,
                    selected = if (viewModel.isAscending()) "oldest" else "latest",
                    onSelectedChange = { viewModel.setAscendingAndReapply(it == "oldest") },
                    onDismiss = { sortVisible = false }
                )
            }
        }

        observeViewModel()
        viewModel.fetchSelriTiaDetails(selriTiaId, mediaType)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(viewModel.details, viewModel.keyEvents, viewModel.updates) { details, events, latest ->
                        details?.let { Triple(it, events, latest) }
                    }.collect { content ->
                        content?.let { (details, events, latest) -> showPage(details, events, latest) }
                    }
                }
                launch {
                    // A page number arrives when a tapped timeline entry lies on another page.
                    viewModel.page.collect { page ->
                        if (page != null) {
                            viewModel.goToPage(page)
                            viewModel.clearPage()
                        }
                    }
                }
                launch {
                    viewModel.loading.collect { on ->
                        refreshHandler.removeCallbacks(autoRefresh)
                        if (on) refreshHandler.postDelayed(autoRefresh, AUTO_REFRESH_MILLIS)
                    }
                }
                launch {
                    viewModel.error.collect { error ->
                        if (error != null) AppLog.error(TAG, error.message)
                    }
                }
            }
        }
    }

    private fun showPage(details: SelriTiaDetails, events: List<SelriTiaUpdateItem>, latest: List<SelriTiaUpdateItem>) {
        val isDarkTheme = AppController.getInstance()?.isDarkThemeEnabled() ?: false
        val html = details.buildSelriTiaPage(this, events, latest, isDarkTheme, viewModel.getCurrentPage())
        details.articleTitle?.let { if (viewModel.title.value.isEmpty()) viewModel.setTitle(it) }
        webView?.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
        // After a page change for a timeline entry, the page scrolls to that entry.
        val target = viewModel.targetId
        if (target.isNotEmpty()) {
            webView?.postDelayed({
                webView?.evaluateJavascript("var e = document.getElementById('$target'); if (e) { e.scrollIntoView(); }", null)
            }, SCROLL_DELAY_MILLIS)
            viewModel.clearTargetId()
        }
    }

    private fun saveForLater() {
        val saved = SelriTiaPrefs.saveArticleDetails(this, section, viewModel.details.value?.articleDetails)
        if (saved) {
            // The bookmark list opens a saved live blog here again by this flag.
            val id = viewModel.details.value?.articleDetails?.contentDeclarationStruct?.id
            getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("${SelriTiaPrefs.KEY_IS_LIVE_BLOG}-$id", true).apply()
        }
        Toast.makeText(this, if (saved) "Saved to Read Later" else "Could not save", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        refreshHandler.removeCallbacks(autoRefresh)
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SelriTiaActivity"
        const val EXTRA_ID = "selritia_id"
        const val EXTRA_MEDIA_TYPE = "media_type"
        const val EXTRA_SECTION = "section"
        const val EXTRA_TITLE = "title"
        private const val AUTO_REFRESH_MILLIS = 60_000L
        private const val SCROLL_DELAY_MILLIS = 500L
        private const val SORT_DIALOG_COLOR = 0xFFA62319

        fun newIntent(context: Context, id: Int, mediaType: String, section: String, title: String): Intent =
            Intent(context, SelriTiaActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_MEDIA_TYPE, mediaType)
                putExtra(EXTRA_SECTION, section)
                putExtra(EXTRA_TITLE, title)
            }

        fun getIntent(context: Context, id: Int, mediaType: String, section: String, title: String): Intent =
            newIntent(context, id, mediaType, section, title)

        fun create(context: Context, id: Int, mediaType: String, section: String, title: String): Intent =
            newIntent(context, id, mediaType, section, title)
    }
}
