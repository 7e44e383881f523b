/*
 * Full-screen activity that plays a YouTube video in a WebView. The page comes from an HTML
 * template that uses the YouTube iframe API with the IMA SDK for ads. onCreate and onNewIntent
 * read the intent extras. When both a YouTube id and a show name are present, the player is set up
 * at once. Otherwise fetchVideoDetails loads the video JSON, fills those fields and then sets up
 * the player on the UI thread. setupPlayer fills the template placeholders, loads the page and
 * then calls recordPlayback to send the analytics events. When the user leaves and PiP is allowed,
 * the main activity is brought forward and picture-in-picture is attempted.
 */
package com.eldera.eleksyon.youtube

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics2.AnalyticsActivity
import analytics2.AnalyticsFragment
import app.content.ContentDeclaration
import app.gallery.data.VolleyManager
import com.android.volley.Request
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import web.CustomChromeClient
import com.android.volley.VolleyError as RequestError
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

class YouTubeActivity : AnalyticsActivity() {

    /**
     * Extra keys that callers must use when starting this activity; readIntentExtras reads each of
     * them.
     */
    companion object {
        const val EXTRA_YOUTUBE_ID = "youtube_id"
        const val EXTRA_VIDEO_TITLE = "video_title"
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_SHOW_NAME = "show_name"
        const val EXTRA_CONTENT_COVER_ID = "content_cover_id"
        const val EXTRA_URL = "url"
        const val EXTRA_ALLOW_PIP = "allowPip"
    }

    private var webView: WebView? = null
    private lateinit var closeButton: View
    private var allowPip: Boolean = false
    private var youtubeId: String? = ""
    private var url: String? = ""
    private var contentId: String? = ""
    private var showName: String? = ""
    private var videoTitle: String? = ""
    private var contentCoverId: String? = ""
    /**
     * Inserted into makeAdsRequest in place of the AD_TAG_URL token, where it becomes the IMA ads
     * request's adTagUrl.
     */
    private val adTagUrl: String = "https://pubads.g.doubleclick.net/gampad/live/ads" +
            "?iu=/YOUR_NETWORK_CODE/YOUR_AD_UNIT" +
            "&description_url=[placeholder]&tfcd=0&npa=0&sz=480x360%7C480x361" +
            "&gdfp_req=1&output=vast&env=vp&unviewed_position_start=1&impl=s&correlator="

    /**
     * setupPlayer fills the AD_TAG_URL, _height_ and quoted "youtubeId" tokens by plain text
     * replacement, so they must stay spelled exactly as here. onPlayerReady starts playback
     * without a tap, which relies on the WebView not requiring a user gesture for media.
     */
    private val playerHtmlTemplate: String = """<html>
    <head>
        <meta http-equiv="content-type" content="text/html; charset=UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1, shrink-to-fit=no, minimum-scale=1">
    </head>
<body margin="0" scroll="no" style="overflow: hidden">
<div id="pfp-maincontainer">
    <div id="pfp-container"></div>
</div>
<script src="https://imasdk.googleapis.com/js/sdkloader/ima3.js"></script>
<script src="https://www.youtube.com/iframe_api?ima=1"></script>
<script>
    function makeAdsRequest(adsRequest, adsRenderingSettings) {
        adsRequest.adTagUrl = 'AD_TAG_URL';

        adsRenderingSettings.useStyledNonLinearAds = true;
    }

    let player;
    let imaManager;
    
    function onAdsManagerLoaded(adsManagerLoadedEvent) {
      // Instantiate the AdsManager from the adsLoader response and pass it the video element
      console.log("ADS LOADED");
      adsManager = adsManagerLoadedEvent.getAdsManager(player);   
      adsManager.addEventListener(google.ima.AdEvent.Type.LOADED, onAdLoaded, false);
      adsManager.addEventListener(google.ima.AdEvent.Type.STARTED, onAdStarted, false);
      adsManager.addEventListener(google.ima.AdErrorEvent.Type.AD_ERROR, onAdError, false);
    }
    
    function onAdError(adErrorEvent) {
      // Handle the error logging.
      console.log("ERROR CODE: " + adErrorEvent.getError());
    }
    
    function onAdLoaded(adEvent) {
      console.log("Ad Loaded");
    }
    function onAdStarted(adEvent) {
      console.log("Ad Started");
    }


    function onImaPlayerReady(plyr, adsManager) {
        player = plyr;
        imaManager = adsManager;
    }
    
    function onPlayerReady(event) {
        event.target.playVideo();
   }

    function onYouTubeIframeAPIReady() {
        YT.createPlayerForPublishers('pfp-container', makeAdsRequest, {
            youtubeOptions: {
                videoId: "youtubeId",
                width: "100%",
                height: "_height_",
                playerVars: { 
                    'autoplay': 1,
                },
                events: {  
                     'onReady': onPlayerReady,
                },
                
            }
        }, onImaPlayerReady);
    }
</script>
</body></html>
    """.trimIndent()

    /**
     * With PiP allowed the player fills the window height, so it still fits a small PiP window;
     * otherwise it is a fixed 360px.
     */
    fun getPlayerHeight(): String {
        return if (allowPip) {
            "100%"
        } else {
            "360px"
        }
    }

    /**
     * Fallback when the intent lacks a YouTube id or show name. A null response throws outside the
     * JSONException catch, and request errors are only logged, so the player is then never set up.
     */
    fun fetchVideoDetails(contentCoverId: String?) {
        // The id is resolved as a "video" item under the data base URL, whether it is a cover id
        // or a plain content id.
        val videoUrl = Utility.buildUrl(contentCoverId, "video", Utility.dataBaseUrl)
        val videoRequest = JsonRequest(Request.Method.GET, videoUrl, object: ResponseListener {
            override fun onResponse(obj: JSONObject?) {
                try {
                    val videoContent = ContentDeclaration.fromJsonVideo(obj!!)
                    showName = videoContent.showName
                    youtubeId = videoContent.youtubeId
                    videoTitle = videoContent.title
                    videoTitle?.let { tracker?.trackScreen(it) }

                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise, and WebView calls must happen on that thread.
                    runOnUiThread {
                        setupPlayer(youtubeId)
                    }
                } catch (e: JSONException) {
                    AppLog.error(javaClass.name, e.message)
                }
            }

            override fun onError(error: RequestError?) {
                AppLog.error(javaClass.name, error?.message)
            }

        })

        VolleyManager.addToRequestQueue(videoRequest)
    }

    /**
     * Missing string extras become empty strings except url, which stays null. For example,
     * youtubeId "abc" with no show name skips the direct path and fetches details by the cover id,
     * or by the content id if the cover id is empty.
     */
    fun readIntentExtras(intent: Intent) {
        youtubeId = intent.getStringExtra(EXTRA_YOUTUBE_ID) ?: ""
        videoTitle = intent.getStringExtra(EXTRA_VIDEO_TITLE) ?: ""
        contentId = intent.getStringExtra(EXTRA_CONTENT_ID) ?: ""
        showName = intent.getStringExtra(EXTRA_SHOW_NAME) ?: ""
        contentCoverId = intent.getStringExtra(EXTRA_CONTENT_COVER_ID) ?: ""
        url = intent.getStringExtra(EXTRA_URL)
        allowPip = intent.getBooleanExtra(EXTRA_ALLOW_PIP, false)
        if ((youtubeId?.isNotEmpty() == true) && showName?.isNotEmpty() == true) {
            setupPlayer(youtubeId)
        } else if (contentCoverId?.isNotEmpty() == true) {
            fetchVideoDetails(contentCoverId)
        } else {
            fetchVideoDetails(contentId)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupPlayer(videoId: String?) {
        // JavaScript and DOM storage are needed by the iframe API and IMA scripts in the template.
        // With no user-gesture requirement, the autoplay in onPlayerReady can start.
        webView?.settings?.javaScriptEnabled = true
        webView?.isVerticalScrollBarEnabled = false
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        webView?.webViewClient = WebViewClient()
        webView?.webChromeClient = CustomChromeClient(webView, this)
        // Keeps the display awake for as long as the WebView is showing.
        webView?.keepScreenOn = true
        val htmlData = playerHtmlTemplate
        // Fill in the template's video id, ad tag and player height placeholders
        webView?.loadDataWithBaseURL("https://www.broadcaster.example/",
            htmlData
                .replace("AD_TAG_URL", adTagUrl, false)
                .replace("_height_", getPlayerHeight(), false)
                .replace("\"youtubeId\"", JSONObject.quote(videoId!!), true),
            "text/html", "UTF-8", null
        )

        recordPlayback()
    }

    /**
     * Called once per player setup, so a new intent through onNewIntent logs the play again.
     */
    fun recordPlayback() {
        val currentUrl = url
        // The slash is added to the field, not to the local copy; for example "a/b" becomes
        // "a/b/", and a null url is left null.
        if (currentUrl != null && !currentUrl.endsWith("/")) {
            url += "/"
        }
        videoTitle?.let { tracker?.trackScreen(it) }
        tracker?.logEvent("played_a_video", mapOf(
            "content_id" to (contentId ?: ""),
            "show_name" to (showName ?: "")
        ))
        tracker?.trackArticleView(applicationContext, url ?: "", videoTitle ?: "", "", "" )
        // These shared static flags are set to false after this screen's own events are sent,
        // which affects every AnalyticsActivity and AnalyticsFragment in the process.
        AnalyticsFragment.analyticsEnabled = false
        AnalyticsActivity.analyticsEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)
        hideSystemBars()
        // The layout must contain btn_close, and the !! throws during onCreate if it does not.
        closeButton = findViewById<View>(R.id.btn_close)!!
        webView = findViewById(R.id.webView)
        webView?.setBackgroundColor(Color.BLACK)
        closeButton.setOnClickListener {
            finish()
        }
        val i = intent
        // Runs after the WebView is bound, because the direct path calls setupPlayer at once and
        // uses webView.
        readIntentExtras(i)
    }

    override val screenName: String get() {
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so that the WebView's page and scripts are released with
        // the activity.
        webView?.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A re-delivered intent replaces every field and reloads the player in the same WebView.
        readIntentExtras(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the WebView's history and page from the same bundle that onSaveInstanceState
        // wrote to.
        webView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Only when PiP was requested by the intent: MainActivity is reordered to the front of the
        // task and then picture-in-picture is attempted for this activity.
        if (allowPip) {
            val intent = Intent(this, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            tryEnterPictureInPicture()
        }
    }

}
