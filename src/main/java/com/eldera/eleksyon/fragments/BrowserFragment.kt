/*
 * Shows one article as a pager page: a pull-to-zoom header holding a cover photo, video thumbnail
 * or looping gallery, above a WebView that renders HTML built from the story, then related widgets
 * and a banner ad. onCreateView takes the story from SharedListStore when none was passed, then
 * either builds the HTML at once (setupWebView) or fetches the story JSON first (loadStoryData).
 * When the page commits, DetailWebViewClient picks the header mode, loads the ad and one related
 * widget and hides the shimmer; onPageFinished then sends tracking. Gallery photos arrive one at a
 * time through the shared imageTarget, and each result calls setupGallery.
 */
package com.eldera.eleksyon.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import app.bookmark.DpUtils
import app.database.DatabaseFunctions
import app.favorites.AppConfig
import app.fragments2.BrowserComposables
import app.gallery.Article
import app.gallery.ParcelableRecord
import app.gallery.data.VolleyManager

import analytics2.AnalyticsFragment
import analytics2.TrackScreenData
import analytics2.sendScreenData

import callbacks.MainArticleCallback
import callbacks.MainTagCallback

import com.android.volley.Request
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.PhotoGalleryActivity
import com.eldera.eleksyon.PhotoViewerActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.ServerRequest
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.eldera.eleksyon.widgets.ContentWidget
import com.eldera.eleksyon.widgets.OtherPhotoWidget
import com.eldera.eleksyon.widgets.OtherStoryWidget
import com.eldera.eleksyon.widgets.OtherVideoWidget

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import com.android.volley.VolleyError
import com.eldera.eleksyon.appopenads.AdController.AdHtmlBuilder as SnippetProvider
import app.content.ContentDeclaration
import ul.ResponseListener
import requests.GalleryJsonRequest
import vl.JsonRequest

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import videoplayer.VideoPlayerHelper

import org.json.JSONException
import org.json.JSONObject

class BrowserFragment : AnalyticsFragment() {
    /**
     * Root inflated in onCreateView; FullscreenChromeClient adds and removes fullscreen video
     * views on it, and setupWebView paints its background.
     */
    private var rootView: ViewGroup? = null
    /**
     * Kept from onCreateView so setupZoomView can inflate a fresh zoom view later.
     */
    private var layoutInflater: LayoutInflater? = null
    private var scrollView: PullToZoomScrollViewEx? = null
    private var adView: AdManagerAdView? = null
    /**
     * The article shown. newInstance sets it, or onCreateView takes it from SharedListStore, and
     * loadStoryData replaces it with the fetched version; most methods dereference it with !!, so
     * they must run only after it is set.
     */
    private var story: ContentDeclaration? = null
    /**
     * Host activity passed to newInstance, or filled in by setUserVisibleHint from getActivity
     * when null; openEVideo, loadAd and loadStory depend on it.
     */
    private var activity: DetailsViewSectionActivity? = null
    /**
     * Last value from setUserVisibleHint; onCreateView reads it so a page shown before its view
     * existed still becomes savedWebView.
     */
    private var userVisible = false
    /**
     * Web view of the visible page; setTextZoomLevel prefers it over contentWebView.
     */
    var savedWebView: WebView? = null
    private var contentWebView: WebView? = null
    private var zoomImageView: ImageView? = null
    /**
     * Picasso holds Target objects only by weak reference, so this field keeps the callback alive
     * until the load finishes; gallery loading (setupImageTarget) and single-photo loading
     * (setupPhotoView) share it.
     */
    private var imageTarget: Target? = null
    /**
     * Gallery entries filled from outside through this public field; each entry gets its bitmap
     * and fitCenter flag as its image arrives.
     */
    var photos: ArrayList<Article>? = ArrayList()
    /**
     * Download cursor: the index of the photo whose image is being fetched, advanced by
     * setupGallery.
     */
    private var photoIndex = 0
    /**
     * Index of the slide on screen; showPhotoAt keeps it in step, and it is passed to
     * PhotoGalleryActivity as the start position.
     */
    private var currentPosition = 0
    /**
     * Set in onPageCommitVisible when the body names a gallery; setupZoomView then rebuilds the
     * gallery header instead of the single photo.
     */
    private var galleryMode = false
    /**
     * True once setupGallery is left with two or more loaded photos and has started the slideshow.
     */
    private var hasGalleryPhotos = false
    private var photoImageView: ImageView? = null
    private var galleryImageView: ImageView? = null
    /**
     * Body HTML after the link, image and embed rewrites but before the byline is removed; the
     * photo and video templates use it, while the story template uses the byline-free copy.
     */
    private var bodyHtml: String? = null
    private var videoPlayButton: ImageButton? = null
    private var otherStoryWidget: OtherStoryWidget? = null
    private var otherPhotoWidget: OtherPhotoWidget? = null
    private var otherVideoWidget: OtherVideoWidget? = null
    private var shimmerComposeView: ComposeView? = null
    /**
     * Stays true until onPageFinished sends the first article view, so onResume counts only later
     * returns to this page.
     */
    private var pageViewPending = true
    private var progressBar: CircularProgressIndicator? = null
    /**
     * Read once when the fragment is created; null makes setupWebView fall back to the app's
     * dark-theme flag and then to light.
     */
    var isDarkMode: Boolean? = AppController.instance?.sessionDarkTheme
    /**
     * Items handed to PhotoGalleryActivity, one per loaded photo, filled in setupGallery.
     */
    private val galleryItems = ArrayList<ParcelableRecord>()

    companion object {
        // Static reference to a page fragment, set by newInstance and by setUserVisibleHint; the
        // lint warning is suppressed, and the reference keeps that fragment and its views
        // reachable until it is replaced.
        @SuppressLint("StaticFieldLeak")
        var instance: BrowserFragment? = null
        var lastPosition = 0

        /** The section lists' name for setting [lastPosition] to the tapped list's section. */
        fun setSectionType(type: Int) {
            lastPosition = type
        }

        // Story and activity go into fields rather than arguments, so a fragment the system
        // recreates through the no-argument constructor has neither, and onCreateView then falls
        // back to SharedListStore for the story.
        fun newInstance(story: ContentDeclaration?, activity: DetailsViewSectionActivity?): Fragment {
            val fragment = BrowserFragment()
            fragment.story = story
            fragment.activity = activity
            // Holds the most recently created fragment until the pager shows a page, which then
            // becomes the instance (setUserVisibleHint).
            instance = fragment
            return fragment
        }
    }

    /**
     * Sizes the header from the screen width: a 16:9 box in portrait and half that height in
     * landscape. For a 1080-pixel-wide portrait screen, 1080 / 16 = 67.5, times 9 gives 607
     * pixels; in landscape the factor 4.5 halves it. Any failure, such as requireActivity throwing
     * on a detached fragment, leaves the header as it was.
     */
    private fun setupHeaderLayout() {
        try {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val orientation = resources.configuration.orientation
            val heightRatio = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 4.5f else 9f
            val height = heightRatio * (width / 16f)
            scrollView!!.setHeaderLayoutParams(LinearLayout.LayoutParams(width, height.toInt()))
        } catch (_: Exception) {}
    }

    /**
     * Runs the header slideshow: sets the photo's scale type and bitmap, attaches a 300 ms fade-in
     * and a fade-out starting at 3300 ms, and when the set ends calls itself with the next index.
     * With three photos the order is 0, 1, 2, then 0 again, and currentPosition follows each step
     * so a tap opens the gallery on the slide on screen. position must be a valid index into
     * photos.
     */
    private fun showPhotoAt(position: Int) {
        zoomImageView!!.visibility = View.INVISIBLE
        if (photos!![position].fitCenter) {
            zoomImageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            zoomImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        zoomImageView!!.setImageBitmap(photos!![position].bitmap)

        // Fade in then fade out
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration    = 300L
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            startOffset  = 3300L
            duration     = 300L
        }
        // false means the set does not share one interpolator, so each fade keeps its own
        // decelerate or accelerate curve.
        AnimationSet(false).apply {
            addAnimation(fadeIn)
            addAnimation(fadeOut)
            repeatCount = 1
            zoomImageView!!.animation = this
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Advance while another photo remains; after the last one restart at 0.
                    if (photos!!.size - 1 > position) {
                        currentPosition = position + 1
                        showPhotoAt(currentPosition)
                    } else {
                        currentPosition = 0
                        showPhotoAt(0)
                    }
                }
            })
        }
    }

    /**
     * Fetches the gallery's JSON by id through Volley; the response goes to MainTagCallback, which
     * is bound to this fragment.
     */
    private fun loadGalleryData(galleryId: String) {
        val url = "https://data.portal.example/gno/gallery/$galleryId.gz"
        val req = JsonRequest(Request.Method.GET, url, MainTagCallback(this))
        VolleyManager.add(req)
    }

    /**
     * Extracts the gallery id from the story body. For a body containing <gallery
     * id="gallery_123">, group 1 matches =" and group 2 captures 123, stopping at the next quote.
     * The loop keeps the last match when several galleries are named; a body without the marker,
     * or an empty id, gives null.
     */
    private fun findGalleryId(): String? {
        if (story?.main?.contains("<gallery id") != true) return null
        val pattern = Pattern.compile("<gallery id([^>]+)gallery_([^\"]+)")
        val matcher = pattern.matcher(story!!.main)
        var id: String? = null
        while (matcher.find()) id = matcher.group(2)
        return if (id != null && id.isNotEmpty()) id else null
    }

    /**
     * Fit the whole image when it is portrait or square, or when the device is in landscape; a
     * wide image on a portrait screen is center-cropped. For 800×600 on a portrait screen, 800 −
     * 600 = 200 > 0 and the orientation test fails, so the result is false. isAdded is tested
     * first because resources throws on a detached fragment.
     */
    private fun isFitCenter(bitmap: Bitmap): Boolean =
        bitmap.width - bitmap.height <= 0 ||
        (isAdded && resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE)

    /**
     * Shows a single downloaded cover photo on black. It applies the same test as isFitCenter but
     * only ever switches to FIT_CENTER; otherwise the scale type already on the view stays.
     */
    private fun showBitmap(bitmap: Bitmap) {
        zoomImageView!!.setBackgroundColor(Color.BLACK)
        if (bitmap.width - bitmap.height <= 0 ||
            (isAdded && resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE)) {
            zoomImageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        zoomImageView!!.setImageBitmap(bitmap)
    }

    /**
     * Captures the ComposeView's visibility once, at first composition; later visibility changes
     * hide the view itself but do not feed back into this state.
     */
    @Composable
    private fun renderShimmer(view: ComposeView) {
        val show = remember { mutableStateOf(view.visibility == View.VISIBLE) }
        AnimatedVisibility(visible = show.value, content = BrowserComposables.lambda)
    }

    /**
     * Opens a video link. Because && binds tighter than ||, the first test reads as (site link
     * containing /evideo) or any YouTube link, and those open directly. Any other URL is fetched
     * as story JSON from its normalized address, and the story's cover_photo_video_content, when
     * present, is opened instead.
     */
    private fun handleUrl(url: String) {
        if (url.contains("www.portal.example") && url.contains("/evideo") ||
            url.contains("youtube.com")) {
            openEVideo(url)
            return
        }
        ServerRequest(getActivity(), { response ->
            try {
                val story = JSONObject(response).optJSONObject("story")
                val video = story?.optString("cover_photo_video_content")
                if (!video.isNullOrEmpty()) openEVideo(video)
            } catch (e: JSONException) { e.printStackTrace() }
        }, Utility.normalizeStoryUrl(url))
    }

    /**
     * When the story's coverPhotoVideoId is "4", the video plays through loadStory and the player
     * helper; otherwise the URL opens in WebViewActivity with the evideo flag. A failure to start
     * the activity is ignored.
     */
    private fun openEVideo(url: String) {
        if (story!!.coverPhotoVideoId == "4") {
            loadStory()
            return
        }
        try {
            val intent = Intent(activity!!, WebViewActivity::class.java).also {
                it.putExtra("url", url)
                it.putExtra("evideo", true)
            }
            startActivity(intent)
        } catch (_: Exception) {}
    }

    /**
     * Called after each gallery image load succeeds or fails. While images remain it advances
     * photoIndex and fetches the next; after the last it drops entries without a bitmap and shows
     * what is left. Example: with three URLs where the second fails, index 0 loads, then 1 fails,
     * then 2 loads; removeIf leaves two photos and the slideshow starts. No photos left shows the
     * placeholder, one photo shows as a still image.
     */
    private fun setupGallery() {
        if (photos == null) return

        if (photoIndex < photos!!.size - 1) { photoIndex++; loadPhoto(photos!![photoIndex].imageUrl!!)
          return }

        photos!!.removeIf { it.bitmap == null }

        // The also block returns from setupGallery right after the placeholder is set.
        if (photos!!.isEmpty()) { zoomImageView!!.setImageResource(R.drawable.thumb_placeholder).also { return } }

        if (photos!!.size == 1) {
            // Single photo
            val photo = photos!![0]
            zoomImageView!!.apply {
                if (photo.fitCenter) this.scaleType = ImageView.ScaleType.FIT_CENTER
                else this.scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(photo.bitmap)
            }
        } else {
            // Two or more photos: flag the gallery, start the slideshow at 0, and build one
            // ParcelableRecord per photo for the full-screen gallery.
            hasGalleryPhotos = true
            showPhotoAt(0)
            for (p in photos!!) {
                ParcelableRecord().apply {
                    text3 = p.imageUrl
                    text1 = story!!.title
                    text2 = p.caption
                    text8 = findGalleryId()
                    text9 = story!!.link
                }.let { galleryItems.add(it) }
            }
            // A tap opens PhotoGalleryActivity at currentPosition, the slide on screen at that
            // moment.
            zoomImageView!!.setOnClickListener {
                Intent(getActivity(), PhotoGalleryActivity::class.java).also {
                    it.putExtra("data_photos", galleryItems)
                    it.putExtra("current_position", currentPosition)
                    it.putExtra("sec_name", story!!.secNameValue)
                }.let { startActivity(it) }
            }
        }
    }

    /**
     * Restarts the download chain at the first photo; a null or empty list loads nothing, so
     * setupGallery is never reached.
     */
    private fun loadFirstPhoto() {
        photoIndex = 0
        val path = photos?.takeIf { it.isNotEmpty() }?.get(0)?.imageUrl
        path?.let { loadPhoto(it) }
    }

    /**
     * imageTarget must already be set; setupImageTarget sets it before calling loadFirstPhoto.
     */
    private fun loadPhoto(path: String) {
        Picasso.get()
            .load(path)
            .into(imageTarget!!)
    }

    /**
     * Sets up the single-photo header: the play button replaces the photo icon when
     * coverPhotoVideoId is "4", the header is hidden when it is "5", the 640_ thumbnail is loaded
     * into the header, taps open the full-screen viewer and the play button goes through
     * handleUrl.
     */
    private fun setupPhotoView() {
        photoImageView!!.visibility = View.VISIBLE
        galleryImageView!!.visibility = View.GONE

        if (story!!.coverPhotoVideoId != null && story!!.coverPhotoVideoId == "4") {
            videoPlayButton!!.visibility = View.VISIBLE
            photoImageView!!.visibility = View.GONE
        } else {
            videoPlayButton!!.visibility = View.GONE
            photoImageView!!.visibility = View.VISIBLE
        }

        scrollView!!.setHideHeader(
            story!!.coverPhotoVideoId != null && story!!.coverPhotoVideoId == "5")

        // The target is created only when none exists, so an existing one, such as the gallery
        // target from setupImageTarget, handles this load.
        if (imageTarget == null) {
            imageTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    showBitmap(bitmap!!)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    zoomImageView!!.setImageDrawable(errorDrawable)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    zoomImageView!!.setImageDrawable(placeHolderDrawable)
                }
            }
        }

        val photoUrl: String = story!!.buildThumbnailUrl("640_")
        Picasso.get()
            .load(photoUrl)
            .placeholder(R.drawable.thumb_placeholder)
            .error(R.drawable.thumb_placeholder)
            .into(imageTarget as Target)

        zoomImageView!!.setOnClickListener {
            val photoUrl = story!!.buildThumbnailUrl("640_")
            val intent = Intent(getActivity(), PhotoViewerActivity::class.java)
            intent.putExtra("image_src", photoUrl)
            intent.putExtra("title", story!!.title)
            intent.putExtra("sec_name", story!!.secNameValue)
            startActivity(intent)
        }

        // The button stays disabled for 2000 ms after a tap, so a quick second tap does not start
        // a second request; the story's id3 is the link handed to handleUrl.
        videoPlayButton!!.setOnClickListener { v ->
            v.isEnabled = false
            v.postDelayed({ v.isEnabled = true }, 2000)
            val url = story!!.id3!!
            handleUrl(url)
        }
    }

    /**
     * Builds the article page HTML from the story, loads it, then applies text size and theme
     * colours to the web view and widgets. Order: colours and font sizes, date line, ad footer,
     * body rewrites, footer placement, author line, then one of three templates by mediaType.
     * Without an activity it returns before loading anything.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        AppLog.error("setupWebviewComplete", if (story?.id3 != null) story?.id3?:"" else "")
            if ((getContext() is DetailsViewSectionActivity) && (story != null)
                && (story?.secNameValue != null))
                (getContext() as DetailsViewSectionActivity).setHeaderTitle(story!!.secNameValue!!)

            // The fragment's own setting wins, then the app's dark-theme flag, then light.
            val isDark = isDarkMode ?: AppController.instance?.isDarkThemeEnabled?:false
            val bgColor   = if (isDark) "#000000" else "#FFFFFF"
            val textColor = if (isDark) "#FFFFFF" else "#000000"

            // Sizes are dp converted to pixels for this screen and written into the CSS as px
            // values.
            val fontSize = DpUtils.dpToPx(7f, requireContext())
            val titleFontSize = DpUtils.dpToPx(8f, requireContext())
            val dateFontSize = DpUtils.dpToPx(4f, requireContext())

            // Cover content goes before the body only when coverPhotoVideoId is "5", the value
            // that also hides the header in setupPhotoView; only the story template uses it.
            var photoCaption = ""
            if (story?.coverPhotoVideoId != null &&
                story?.coverPhotoVideoContent != null &&
                story?.coverPhotoVideoId == "5") {
                photoCaption = story?.coverPhotoVideoContent?: ""
            }

            var publishDate = ""
            if (story != null) {
                // Reformats the stored yyyy-MM-dd HH:mm:ss timestamps as MMMM dd, yyyy hh:mm a and
                // upper-cases the line; the update time is added only when it is non-empty and
                // differs from the publish time. If parsing fails, the raw strings are used in the
                // same layout.
                publishDate = try {
                    val inFmt  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date   = inFmt.parse(story!!.date)
                    val outFmt = SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault())
                    val published = outFmt.format(date)
                    if (story!!.updateWhen != "" && story!!.updateWhen != story!!.date) {
                        val updated = outFmt.format(inFmt.parse(story!!.updateWhen))
                        "PUBLISHED $published | UPDATED $updated".uppercase(Locale.ROOT)
                    } else {
                        "PUBLISHED $published".uppercase(Locale.ROOT)
                    }
                } catch (_: Exception) {
                    val date = story!!.date
                    if (story!!.updateWhen != "") {
                        "PUBLISHED $date | UPDATED ${story!!.updateWhen}".uppercase(Locale.ROOT)
                    } else "PUBLISHED $date".uppercase(Locale.ROOT)
                }
            }

            // The ad footer is kept only when the device reports a connection.
            val cm = NetworkChecker(getActivity())
            var footer = context?.let { SnippetProvider.buildAdHtml(it) } ?: ""
            if (!cm.isConnected()) footer = ""

            var content = story?.main?.takeIf { it != "" && it != "null" } ?: ""

            if (story != null) {
                // link and baseUrl are rewritten from http to https on the story object itself, so
                // later readers such as trackArticleView see the https form; each !! throws when
                // its field is null.
                story!!.link     = Regex("http://www.portal.example/").replace(story!!.link!!, "https://www.portal.example/")
                story!!.baseUrl = Regex("http://images.mediahost.example/").replace(story!!.baseUrl!!, "https://images.mediahost.example/")
            }

            // In a regex replacement a backslash escapes the next character, so each <img becomes
            // <img width="100%" with no backslashes left.
            content = Regex("<img").replace(content, "<img width=\\\"100%\\\"")
            if (content.contains("http://images.mediahost.example/"))
                content = Regex("http://images.mediahost.example/").replace(content, "https://images.mediahost.example/")
            if (content.contains("<img"))
                content = Regex("<img").replace(content, "<img width=\\\"100%\\\"")
            // Fixed 320-pixel inline widths become 100%, so those elements follow the screen
            // width.
            if (content.contains("style=\"width:320px; \""))
                content = Regex("style=\"width:320px; \"").replace(content, "style=\\\"width:100%; \\\"")

            content = Utility.embedYoutubeVideos(content)
            if (content.contains("src=\"//platform.instagram.com/en_US/embeds.js\""))
                content = Regex("src=\"//platform.instagram.com/en_US/embeds.js\"").replace(
                    content,
                    "src=\"https://platform.instagram.com/en_US/embeds.js\"")
            if (content.contains("src=\"//platform.twitter.com/widgets.js\""))
                content = Regex("src=\"//platform.twitter.com/widgets.js\"").replace(
                    content,
                    "src=\"https://platform.twitter.com/widgets.js\"")

            // The footer snippet goes in once, after the first matching marker
            if (!content.contains("javascript") && !content.contains("instagram-media")) {
                // The ad footer goes after the first &nbsp;, else before the first </p>, else
                // after the first <br>; once inserted, footer is cleared so the template's own
                // $footer adds nothing. Bodies with javascript or instagram-media, or with none of
                // these markers, get the footer at the end from the template instead.
                if (content.contains("&nbsp;")) {
                    content = Regex("&nbsp;").replaceFirst(content, "&nbsp;$footer"); footer = ""
                } else if (content.contains("</p>")) {
                    content = Regex("</p>").replaceFirst(content, "$footer</p>"); footer = ""
                } else if (content.contains("<br>")) {
                    content = Regex("<br>").replaceFirst(content, "<br>$footer"); footer = ""
                }
            }

            // Snapshot taken before the byline removal just below.
            bodyHtml = content
            // Both an empty string and the literal "null" count as no kicker.
            val kicker = story?.kicker?.let { if (it != "" && it != "null") it else "" } ?: ""
            if (story != null && story?.byline != null && story?.byline!!.isNotEmpty())
                content = content.replace(story!!.byline!!, "")

            if (getActivity() == null) return

            val reporter: String

            // Builds the author line from the upper-cased reporter, with the show name in front
            // for videos. Example: reporter "ana,ben" on a story gives "ANA,BEN", which the split
            // and rejoin turn into "ANA, BEN".
            if (story!!.reporter != null && story!!.reporter != "" &&
                story!!.reporter!!.isNotEmpty()) {
                val rep = story!!.reporter!!.uppercase(Locale.ROOT)
                val show = if (story?.mediaType == "video")
                    story!!.showName!!.uppercase(Locale.ROOT) else ""
                AppLog.debug("BrowserFragment", "$show , $rep")
                var names = rep
                if (show.isNotEmpty()) {
                    names = if (names.isEmpty()) show else "$show, $names"
                }
                // Split by comma and rejoin with ", "
                val sb = StringBuilder()
                // split is repeated on each pass only to find the last index, so no separator
                // follows the last name.
                names.split(",").forEachIndexed { i, s ->
                    sb.append(s)
                    if (i < names.split(",").size - 1) sb.append(", ")
                }
                reporter = sb.toString()
            } else {
                reporter = ""
            }

            // Base URL for loadDataWithBaseURL, so relative links and resources in the body
            // resolve against the site.
            val baseUrl = "https://www.portal.example"

            // Shared external CSS block — used by all three media types
            val externalCss = """
            <head>
            <style type='text/css'>
                @font-face {
    font-family: 'lora';
    src: url('file:///android_asset/fonts/lora_variablefont_wght.ttf');
}
@font-face {
    font-family: 'worksans_semibold'; /* Define worksans_semibold */
    src: url('file:///android_asset/fonts/worksans_semibold.ttf'); /* Path to your 700 weight font */
}
@font-face {
    font-family: 'worksans_regular'; /* Define worksans_regular */
    src: url('file:///android_asset/fonts/worksans_regular.ttf'); /* Path to your 700 weight font */
}
                body {
                    color: $textColor;
                    background-color: $bgColor;
                    font-family: 'lora'; /* Added a fallback generic font */
                    padding-left: 15px;
                    padding-right: 15px;
                    margin: 0; /* It's good practice to reset default body margin */
                }
                center { /* Consider using CSS for centering instead of <center> tag */
                    text-align: center;
                }
                .title {
                    font-family: 'worksans_semibold';
                    font-size: ${titleFontSize}px; /* Assuming header_fontsize is a numeric value for pixels */
                }
                .ads {
                    font-family: 'worksans_regular';
                    font-size: 10px; /* Assuming header_fontsize is a numeric value for pixels */
                }
                .date {
                    font-size: ${dateFontSize}px; /* Assuming date_fontsize is a numeric value for pixels */
                }
                .content {
                    font-size: ${fontSize}px; /* Assuming fontsize is a numeric value for pixels */
                }
                .kicker {
                     font-size: ${dateFontSize}px; /* Assuming date_fontsize, adjust if different */
                     font-style: italic;
                }
                /* Define a class for the author if you want more specific styling */
                .author {
                     font-size: ${dateFontSize}px; /* Assuming date_fontsize, adjust if different */
                }
            </style>
        </head>
        """.trimIndent()

            // The three templates share the CSS and the kicker, title, author and date blocks;
            // photo and video wrap bodyHtml, while the story template wraps the cover caption plus
            // the byline-free content. A null story gives an empty page.
            var html = when {
                // Photo
                story != null && story?.mediaType == "photo" -> {
                    val kickerHtml = if (kicker.isNotEmpty())
                        """<div class="kicker" style="text-align:center;">${kicker}</div><br>""" else ""
                    val authorHtml = if (reporter.isNotEmpty())
                        """<div class="author" style="text-align:center;"><br>$reporter</div>""" else ""
                    "<html>$externalCss<body>\n            <br>\n            $kickerHtml" +
                        "\n            <div class=\"title\" style=\"text-align:center;\">${story!!.title}" +
                        "</div>\n            $authorHtml" +
                        "            <div class=\"date\" style=\"text-align:center;\"><br>$publishDate" +
                        "</div>\n            <br>\n            <div class=\"content\">\n                $bodyHtml" +
                        "\n            </div>\n            $footer" +
                        "\n            <br><br><br>        </body></html>"
                }

                // Video
                story?.mediaType == "video" -> {
                    val kickerHtml = if (kicker.isNotEmpty())
                        """<div class="kicker" style="text-align:center;">${kicker}</div><br>""" else ""
                    val authorHtml = if (reporter.isNotEmpty())
                        """<div class="author" style="text-align:center;"><br>$reporter</div>""" else ""
                    "<html>$externalCss<body>\n            <br>\n            $kickerHtml" +
                        "            <div class=\"title\" style=\"text-align:center;\">${story!!.title}" +
                        "</div>            $authorHtml" +
                        "            <div class=\"date\" style=\"text-align:center;\"><br>$publishDate" +
                        "</div>\n            <br>\n\n            <div class=\"content\">\n                $bodyHtml" +
                        "\n            </div>\n            $footer" +
                        "\n            <br><br><br>\n        </body></html>"
                }

                // Story (optional cover caption before the content)
                story != null -> {
                    val kickerHtml = if (kicker.isNotEmpty())
                        """<div class="kicker" style="text-align:center;">${kicker}</div><br>""" else ""
                    val authorHtml = if (reporter.isNotEmpty())
                        """<div class="author" style="text-align:center;"><br>$reporter</div>""" else ""

                    "<html>$externalCss<body><br>$kickerHtml" +
                        "<div class=\"title\" style=\"text-align:center;\">${story!!.title}</div>$authorHtml" +
                        "<div class=\"date\" style=\"text-align:center;\"><br>$publishDate</div><br/><br/>" +
                        "<div class=\"content\">$photoCaption$content</div>$footer<br><br><br></body></html>"
                }

                else -> ""
            }

            // Mixed-content compatibility lets http resources load inside the https page; the
            // Instagram and Twitter embed scripts rewritten above need JavaScript to run.
            contentWebView!!.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            contentWebView!!.settings.domStorageEnabled = true
            contentWebView!!.settings.javaScriptEnabled = true
            contentWebView!!.isHorizontalScrollBarEnabled = false
            contentWebView!!.webChromeClient = FullscreenChromeClient()
            contentWebView!!.webViewClient = DetailWebViewClient()
            contentWebView!!.loadDataWithBaseURL(baseUrl,
                Utility.processContent(html), "text/html", "utf-8", null)

            // Maps the stored selection to a WebSettings text size; a value matching none of the
            // three leaves the size alone. onPageCommitVisible later also sets textZoom through
            // setTextZoomLevel(1).
            contentWebView!!.settings.let { settings ->
                if (Utility.selectedIndex == Utility.noneValue)
                    settings.textSize = WebSettings.TextSize.SMALLER
                if (Utility.selectedIndex == Utility.storyType)
                    settings.textSize = WebSettings.TextSize.NORMAL
                if (Utility.selectedIndex == Utility.photoType)
                    settings.textSize = WebSettings.TextSize.LARGER
            }

            // bgColor is a #RRGGBB string, a form Color.parseColor accepts.
            rootView?.setBackgroundColor(Color.parseColor(bgColor))
            applyThemeColors(bgColor, textColor)
    }

    /**
     * Re-inflates the header and restores its mode. In gallery mode it recomputes each photo's fit
     * for the current orientation and resumes the slideshow at currentPosition; otherwise it
     * reruns setupPhotoView. The bitmap!! relies on setupGallery having dropped photos without
     * bitmaps before setting hasGalleryPhotos.
     */
    private fun setupZoomView() {
        val zoomView = layoutInflater!!.inflate(R.layout.detail_webview_zoom_view, null, false)
        scrollView!!.setZoomView(zoomView)
        zoomImageView = zoomView.findViewById(R.id.iv_zoom)
        photoImageView = zoomView.findViewById(R.id.img_photo)
        galleryImageView = zoomView.findViewById(R.id.img_gallery)
        videoPlayButton = zoomView.findViewById(R.id.ib_video_play)
        setupHeaderLayout()

        if (galleryMode) {
            scrollView!!.setHideHeader(false)
            photoImageView!!.visibility = View.GONE
            galleryImageView!!.visibility = View.VISIBLE
            videoPlayButton?.visibility = View.GONE

            if (hasGalleryPhotos) {
                if (photos != null) {
                    var i = 0
                    val n = photos!!.size
                    while (i < n) {
                        photos!![i].fitCenter = isFitCenter(photos!![i].bitmap!!)
                        i++
                    }
                }
                showPhotoAt(currentPosition)
                zoomImageView!!.setOnClickListener {
                    Intent(getActivity(), PhotoGalleryActivity::class.java).also {
                        it.putExtra("data_photos", galleryItems)
                        it.putExtra("current_position", currentPosition)
                        it.putExtra("sec_name", "11111")
                    }.let { intent -> startActivity(intent) }
                }
            } else {
                zoomImageView!!.setImageResource(R.drawable.thumb_placeholder)
            }
        } else {
            setupPhotoView()
        }
    }

    /**
     * Applies a text-size level to the visible page's web view and to the related widgets. Level 0
     * maps to 140% and is passed on as 3, 1 to 100%, 2 to 120%; other levels leave the zoom and
     * pass through unchanged. Example: level 0 sets textZoom 140 and calls applyFontSize(3f),
     * which adds 12 to the widgets' font. With no web view nothing changes.
     */
    fun setTextZoomLevel(level: Int) {
        var zoomLevel = level
        val settings = (savedWebView ?: contentWebView ?: return).settings
        when (zoomLevel) {
            0 -> {
                settings.textZoom = 140
                zoomLevel = 3
            }
            1 -> settings.textZoom = 100
            2 -> settings.textZoom = 120
        }
        applyFontSize(zoomLevel.toFloat())
    }

    /**
     * Creates a new banner view on each call and adds it to the ad_view container of the given
     * view; any failure, such as a null activity or view, is swallowed and the page shows without
     * an ad.
     */
    fun loadAd(view: View?) {
        try {
            adView = AdManagerAdView(activity!!.applicationContext)
            adView!!.setAdSizes(AdSize.BANNER)
            adView!!.setAdUnitId(activity!!.resources
                .getString(R.string.gno_ad_banner))
            view!!.findViewById<FrameLayout>(R.id.ad_view).addView(adView)
            adView!!.loadAd(AdManagerAdRequest.Builder().build())
        } catch (_: Exception) {}
    }

    /**
     * Page name for analytics: the story title, or "" so onPageFinished skips tracking.
     */
    override val screenName: String get() {
        if (story != null) {
            val title = story?.title
            if (title != null) { return title }
        }
        return ""
    }

    /**
     * Grows each related widget's font by 4 × baseSize and sets its section label 6 larger.
     * Example: baseSize 3 and a default of 14 give 26 for items and 32 for the label. A delta of 0
     * or less leaves the default.
     */
    fun applyFontSize(baseSize: Float) {
        val delta = 4 * baseSize
        otherStoryWidget?.let { widget ->
            var s = widget.defaultFontSize
            if (delta > 0) s += delta
            widget.parentView!!.findViewById<TextView>(
                R.id.other_story_label).textSize = 6 + s
            widget.fontSize = s
            widget.reload()
        }
        otherPhotoWidget?.let { widget ->
            var s = widget.defaultFontSize
            if (delta > 0) s += delta
            widget.parentView!!.findViewById<TextView>(
                R.id.other_photo_label).textSize = 6 + s
            widget.fontSize = s
            widget.reload()
        }
        otherVideoWidget?.let { widget ->
            var s = widget.defaultFontSize
            if (delta > 0) s += delta
            widget.parentView!!.findViewById<TextView>(
                R.id.other_video_label).textSize = 6 + s
            widget.fontSize = s
            widget.refresh()
        }
    }

    /**
     * Applies the two #RRGGBB colours to each widget, its parent, its label background and its
     * label text; Color.parseColor throws on a malformed string. The story widget tolerates a
     * missing parent, while the photo and video widgets require one; the video widget is refreshed
     * only when a text colour is given.
     */
    fun applyThemeColors(backgroundColor: String?, textColor: String?) {
        otherStoryWidget?.let { widget ->
            backgroundColor?.let {
                widget.backgroundThemeColor = Color.parseColor(it)
                val parent = widget.parentView
                parent?.background = ColorDrawable(Color.parseColor(it))
                textColor?.let { tc ->
                    widget.textBackgroundThemeColor = Color.parseColor(tc)
                    val label = parent?.findViewById<TextView>(R.id.other_story_label)
                    label?.background = ColorDrawable(Color.parseColor(it))
                    label?.setTextColor(Color.parseColor(tc))
                }
                widget.reload()
            }
        }
        otherPhotoWidget?.let { widget ->
            backgroundColor?.let {
                widget.backgroundThemeColor = Color.parseColor(it)
                textColor?.let { tc ->
                    widget.textBackgroundThemeColor = Color.parseColor(tc)
                    val parent = widget.parentView!!
                    parent.background = ColorDrawable(Color.parseColor(it))
                    val label = parent.findViewById<TextView>(R.id.other_photo_label)
                    label.background = ColorDrawable(Color.parseColor(it))
                    label.setTextColor(Color.parseColor(tc))
                }
                widget.reload()
            }
        }
        otherVideoWidget?.let { widget ->
            backgroundColor?.let {
                widget.backgroundThemeColor = Color.parseColor(it)
                textColor?.let { tc ->
                    widget.textBackgroundThemeColor = Color.parseColor(tc)
                    val parent = widget.parentView!!
                    parent.background = ColorDrawable(Color.parseColor(it))
                    val label = parent.findViewById<TextView>(R.id.other_video_label)
                    label.background = ColorDrawable(Color.parseColor(it))
                    label.setTextColor(Color.parseColor(tc))
                    widget.refresh()
                }
            }
        }
    }

    /**
     * Turns header taps on or off; loadStory turns them off and DetailsRefreshListener turns them
     * back on once a player opens.
     */
    fun setZoomEnabled(enabled: Boolean) {
        zoomImageView!!.isEnabled = enabled
    }

    /**
     * Fetches the story photo-gallery widget feed for a tag stub; the response goes to
     * MainArticleCallback bound to this fragment.
     */
    fun loadPhotoGallery(tagStub: String) {
        val url = "https://data.portal.example/gno/widgets/story_photo_gallery/$tagStub.gz"
        val req = GalleryJsonRequest(url, MainArticleCallback(this))
        VolleyManager.add(req)
    }

    /**
     * Sends screen data only after the shimmer has been hidden, which onPageCommitVisible does, so
     * nothing is sent while the page is still loading. The story title takes precedence over the
     * passed name, and the gallery id goes along.
     */
    override fun trackScreen(screenName: String) {
        if (shimmerComposeView?.visibility == View.INVISIBLE) {
            val name = story?.title ?: screenName
            val data = TrackScreenData(
                getActivity(),
                name,
                story,
                findGalleryId()
            )
            tracker?.sendScreenData(data)
        }
    }

    /**
     * Fetches the full story by id3 and mediaType, replaces story with the parsed version, then
     * builds the page. Each mediaType check reads story again after the one before may have
     * replaced it. Network failures are ignored, and JSON errors surface only in preview mode.
     */
    fun loadStoryData() {
        val url = Utility.buildUrl(
          story!!.id3, story!!.mediaType!!, Utility.dataBaseUrl
        )
        AppLog.debug(BrowserFragment::class.java.name,
            "load new story from $url")

        val request = JsonRequest(Request.Method.GET, url,
            object : ResponseListener {
                override fun onFailure(error: VolleyError?) { }

                override fun onResponse(response: JSONObject?) {
                    try {
                        if (story!!.mediaType == "story")
                            story = ContentDeclaration.fromJsonStoryEnvelope(response!!)
                        if (story!!.mediaType == "photo")
                            story = ContentDeclaration.fromJsonPhoto(response!!)
                        if (story!!.mediaType == "video")
                            story = ContentDeclaration.fromJsonVideo(response!!)
                        setupWebView()
                    } catch (e: JSONException) {
                        if (Utility.isPreviewMode()) {
                            Toast.makeText(requireActivity(),
                                e.message, Toast.LENGTH_SHORT).show()
                            Log.e(javaClass.name, e.message, e)
                        }
                    }
                }
            })
        VolleyManager.add(request)
    }

    /**
     * Disables header taps and starts the player helper for the given story, by default the
     * current one; the helper re-enables taps once a player opens.
     */
    fun loadStory(storyToLoad: ContentDeclaration? = story) {
        setZoomEnabled(false)
        DetailsRefreshListener(storyToLoad, this, activity!!).start()
    }

    /**
     * Installs the gallery target and starts downloading. Each success stores the bitmap and its
     * fit on photos[photoIndex]; success and failure alike call setupGallery, which fetches the
     * next photo or shows the result. photos must be filled before this runs.
     */
    fun setupImageTarget() {
        imageTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                photos!![photoIndex].bitmap = bitmap
                photos!![photoIndex].fitCenter = isFitCenter(bitmap!!)
                setupGallery()
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                setupGallery()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        loadFirstPhoto()
    }

    /**
     * Inflates the page and starts rendering: exit when there is no list, header and content
     * views, story fallback, widgets with a shared callback, then either the HTML or a fetch.
     */
    @SuppressLint("SetJavaScriptEnabled", "InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.detail_webview,
            container, false) as ViewGroup

        // With no list in SharedListStore the host activity is closed and no view is returned; if
        // the toast or finish throws, inflation carries on.
        if (SharedListStore.instance?.items.isNullOrEmpty()) {
            try {
                Toast.makeText(getActivity(),
                    "Content unavailable. Please try again later.",
                    Toast.LENGTH_LONG
                ).show()
                getActivity()?.finish()
                return null
            } catch (_: Exception) {}
        }

        layoutInflater = inflater

        scrollView = rootView!!.findViewById(R.id.scroll_pull_view)!!
        val zoomView = inflater.inflate(R.layout.detail_webview_zoom_view, null, false)
        val contentView = inflater.inflate(R.layout.detail_webview_content_view, null, false)
        // The header stays hidden until onPageCommitVisible chooses the header mode.
        scrollView!!.setZoomView(zoomView)
        scrollView!!.setScrollContentView(contentView)
        scrollView!!.setHideHeader(true)
        zoomImageView = zoomView.findViewById(R.id.iv_zoom)
        photoImageView = zoomView.findViewById(R.id.img_photo)
        galleryImageView = zoomView.findViewById(R.id.img_gallery)
        videoPlayButton = zoomView.findViewById(R.id.ib_video_play)
        contentWebView = contentView.findViewById(R.id.my_browser)
        // Covers a page made visible before its view existed, because setUserVisibleHint sets
        // savedWebView only at the moment it is called.
        if (userVisible) savedWebView = contentWebView
        setupHeaderLayout()

        try {
            // Without a passed story, the one at the pager's current item is used; any failure,
            // such as a different host activity, a null pager or a bad index, leaves story null.
            if (story == null) {
                val si = getActivity() as DetailsViewSectionActivity?
                val position = si!!.pager?.currentItem
                story = SharedListStore.instance?.items!![position!!]
            }
        } catch (_: Exception) {}

        otherStoryWidget = rootView!!.findViewById<OtherStoryWidget>(R.id.other_story_list)
        if (otherStoryWidget != null) {
            otherStoryWidget!!.parentView =
                rootView!!.findViewById<View>(R.id.other_story_stack)
        }
        // Each widget's surrounding stack starts hidden; onPageCommitVisible shows the one for the
        // story's mediaType.
        otherStoryWidget?.parentView?.visibility = View.GONE

        otherVideoWidget = rootView!!.findViewById<OtherVideoWidget>(R.id.other_video_list)
        if (otherVideoWidget != null) {
            otherVideoWidget!!.parentView =
                rootView!!.findViewById<View>(R.id.other_video_stack)
        }
        otherVideoWidget?.parentView?.visibility = View.GONE

        otherPhotoWidget = rootView!!.findViewById<OtherPhotoWidget>(R.id.other_photo_list)
        if (otherPhotoWidget != null) {
            otherPhotoWidget!!.parentView =
                rootView!!.findViewById<View>(R.id.other_photo_stack)
        }
        otherPhotoWidget?.parentView?.visibility = View.GONE

        progressBar = rootView!!.findViewById<CircularProgressIndicator>(R.id.progress_bar)
        // One callback for all three widgets: loading shows the progress spinner, an error hides
        // it, and a finished load closes the host activity.
        val callback: ContentWidget.WidgetCallback = object : ContentWidget.WidgetCallback {
            override fun onLoaded() {
                try {
                    getActivity()?.finish()
                } catch (_: Exception) {}
            }

            override fun onLoading() {
                if (progressBar != null) progressBar!!.visibility = View.VISIBLE
            }

            override fun onError() {
                if (progressBar != null) progressBar!!.visibility = View.INVISIBLE
            }
        }

        if (otherVideoWidget != null) otherVideoWidget!!.callback = callback
        if (otherPhotoWidget != null) otherPhotoWidget!!.callback = callback
        if (otherStoryWidget != null) otherStoryWidget!!.callback = callback

        // A story that already carries body text renders at once; otherwise the body is fetched
        // first and setupWebView runs on the response.
        if (story != null && story!!.main!!.isNotEmpty())
            setupWebView()
        else {
            try {
                loadStoryData()
            } catch (_: Exception) {}
        }
        return rootView
    }

    /**
     * Hosts the shimmer placeholder; onPageCommitVisible hides it, and trackScreen uses that as
     * its ready signal.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.shimmer_composer)
        shimmerComposeView = composeView
        composeView?.setContent {
            renderShimmer(composeView)
        }
    }

    /**
     * Destroys the web view and drops the reference; onPause and onResume assume it exists.
     * Pending Picasso loads into imageTarget are cancelled, so no callback reaches the destroyed
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentWebView!!.destroy()
        contentWebView = null
        adView?.destroy()
        if (imageTarget != null) Picasso.get().cancelRequest(imageTarget!!)
    }

    override fun onPause() {
        super.onPause()
        contentWebView!!.onPause()
        adView?.pause()
        progressBar?.visibility = View.INVISIBLE
    }

    /**
     * Sends an article view on every resume after the first one, which onPageFinished sends. Links
     * containing news/news/ are reported as news/topstories/.
     */
    override fun onResume() {
        super.onResume()
        contentWebView!!.onResume()
        if (!pageViewPending) {
            var link = story?.link?: ""
            if (link.contains("news/news/")) {
                link = link.replace("news/news/", "news/topstories/")
            }
            tracker?.trackArticleView(
                requireContext(),
                link,
                story?.title?: "",
                story?.analyticsAuthors?: "",
                story?.secNameValue?: ""
            )
        }
    }

    /**
     * The pager reports visibility here. The visible page becomes the instance and its web view
     * savedWebView, which setTextZoomLevel acts on, and its story is marked read.
     */
    @SuppressLint("RestrictedApi")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            instance = this
            // initTracker needs DetailsViewSectionActivity.currentActivity to be set; the !!
            // throws otherwise.
            initTracker(DetailsViewSectionActivity.currentActivity!!)
            try {
                if (contentWebView != null) {
                    contentWebView!!.onResume()
                }
                if (activity == null && getActivity() != null) {
                    activity = getActivity() as DetailsViewSectionActivity?
                }
            } catch (e: Exception) {
                if (Utility.isPreviewMode()) {
                    e.printStackTrace()
                    Log.e(BrowserFragment::class.java.name, e.message, e)
                }
            }
            savedWebView = contentWebView
            // Resets the activity's auto-scroll and secondary flags and rebuilds its menu for the
            // newly visible page.
            DetailsViewSectionActivity.isAutoScrolling = false
            DetailsViewSectionActivity.isSecondaryActive = false
            activity!!.invalidateOptionsMenu()
            // Each time the page becomes visible, its id is added to the selected set and marked
            // read in the database.
            AppConfig.selectedSections.add(story!!.id3!!)
            DatabaseFunctions.markAlreadyRead(story!!.id3!!)
        } else {
            // A page that is no longer visible pauses its web view.
            contentWebView?.onPause()
        }
    }

    /**
     * Supports HTML5 fullscreen video by adding the player view on top of rootView and removing it
     * when the page leaves fullscreen; customView holds the view in between.
     */
    inner class FullscreenChromeClient : WebChromeClient() {
        var customView: View? = null
        override fun onHideCustomView() {
            rootView!!.removeView(customView)
            customView = null
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            customView = view
            rootView!!.addView(customView)
        }
    }

    inner class DetailWebViewClient : WebViewClient() {
        /**
         * http and https links go to handleLinkClick and the web view does not navigate; other
         * schemes are left to the web view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.startsWith("http")) {
                handleLinkClick(url); true
            } else false
        }

        /**
         * Runs once the page's first content is drawn. Video stories get the thumbnail header,
         * whose taps start the player; other stories get the gallery header when the body names a
         * gallery, else the single-photo header. Then the ad loads, the related widget for the
         * mediaType shows, text resets to level 1 (100%) and the shimmer is hidden.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            val galleryId = findGalleryId()
            if (story!!.mediaType.equals("video", ignoreCase = true)) {
                scrollView!!.setHideHeader(false)
                Picasso.get()
                    .load(story!!.thumbnailPath)
                    .placeholder(R.drawable.thumb_placeholder)
                    .error(R.drawable.thumb_placeholder)
                    .into(zoomImageView)
                zoomImageView!!.setOnClickListener { loadStory() }
                videoPlayButton!!.visibility = View.VISIBLE
                videoPlayButton!!.setOnClickListener { loadStory() }
            } else {
                galleryId?.let {
                    scrollView!!.setHideHeader(false)
                    photoImageView!!.visibility = View.GONE
                    galleryImageView!!.visibility = View.VISIBLE
                    zoomImageView!!.setImageResource(R.drawable.thumb_placeholder)
                    // galleryMode is set only after the request is queued; setupZoomView reads it.
                    loadGalleryData(it)
                    galleryMode = true
                } ?: run {
                    setupPhotoView()
                }
            }
            loadAd(rootView)
            if (story!!.mediaType.equals("video", ignoreCase = true)) {
                // Video mediaType — hide content widgets, load video recommendations
                hideWidgets()
                showVideoWidget()
            } else if (story!!.mediaType.equals("photo", ignoreCase = true)) {
                // Photo mediaType — hide content widgets, load photo recommendations
                hideWidgets()
                showPhotoWidget()
            } else {
                // Default (story/gallery) — show text content widgets
                hideWidgets()
                showStoryWidget()
            }
            setTextZoomLevel(1)
            if (shimmerComposeView != null) shimmerComposeView!!.visibility = View.INVISIBLE
        }

        /**
         * Tracking waits 100 ms on the current thread's looper and runs only when the story has a
         * title; afterwards pageViewPending is cleared so onResume counts later returns. The
         * context check skips the article view when the fragment was detached in the meantime.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (Looper.myLooper() != null) {
                Handler(Looper.myLooper()!!).postDelayed(
                    Runnable {
                        if (screenName.isNotEmpty() && story?.title != null && screenName != "") {
                            trackScreen(screenName)
                            if (context == null) {
                                return@Runnable
                            }
                            var link = story?.link?: ""
                            if (link.contains("news/news/")) {
                                link = link.replace("news/news/", "news/topstories/")
                            }
                            tracker?.trackArticleView(requireContext(), link,
                                story?.title?: "",
                                story?.analyticsAuthors?: "",
                                story?.secNameValue?: ""
                            )
                            pageViewPending = false
                        }
                    },
                    100
                )
            }
        }

        /**
         * Hides the stacks of all three widgets, so each widget and its parentView must exist.
         */
        fun hideWidgets() {
            otherStoryWidget!!.parentView!!.visibility = View.GONE
            otherPhotoWidget!!.parentView!!.visibility = View.GONE
            otherVideoWidget!!.parentView!!.visibility = View.GONE
        }

        /**
         * Loads related photos by the numeric story id; an id3 that is not a number hides the
         * widget instead.
         */
        fun showPhotoWidget() {
            try {
                val id = story!!.id3!!.toLong()
                otherPhotoWidget!!.visibility = View.VISIBLE
                otherPhotoWidget!!.loadRelated(id)
            } catch (e: NumberFormatException) {
                otherPhotoWidget!!.visibility = View.GONE
                if (Utility.isPreviewMode()) Log.e(DetailWebViewClient::class
                    .java.name, e.message, e)
            }
        }

        /**
         * Same pattern for related videos, through fetchRelatedVideos.
         */
        fun showVideoWidget() {
            try {
                val id = story!!.id3!!.toLong()
                otherVideoWidget!!.visibility = View.VISIBLE
                otherVideoWidget!!.fetchRelatedVideos(id)
            } catch (e: NumberFormatException) {
                otherVideoWidget!!.visibility = View.GONE
                if (Utility.isPreviewMode()) Log.e(DetailWebViewClient::class
                    .java.name, e.message, e)
            }
        }

        /**
         * Same pattern for related stories.
         */
        fun showStoryWidget() {
            try {
                val id = story!!.id3!!.toLong()
                otherStoryWidget!!.visibility = View.VISIBLE
                otherStoryWidget!!.loadRelated(id)
            } catch (e: NumberFormatException) {
                otherStoryWidget!!.visibility = View.GONE
                if (Utility.isPreviewMode()) Log.e(DetailWebViewClient::class
                    .java.name, e.message, e)
            }
        }

        fun handleLinkClick(url: String) {
            if (url.contains(story!!.id3!!)) {
                trackEvent(
                    "view_on_web", "Tap article web link",
                    "Open article in browser"
                )
            }
            var domain = ""
            var trustedDomain = ""
            var urlParts: Array<String>? = null
            if (url != "") urlParts =
                url.split("/").toTypedArray()
            if (urlParts != null && urlParts.size > 2) {
                domain = urlParts[2]
                trustedDomain = "www.portal.example"
            }
            try {
                // The expected host is used as a regular expression that has to match the whole
                // domain.
                if (trustedDomain.toRegex().matches(domain)) {
                    Intent(activity, WebViewActivity::class.java).also { intent ->
                        intent.putExtra("url", url)
                    }.let { intent ->
                        startActivity(intent)
                        activity!!.overridePendingTransition(
                            R.anim.trans_enter,
                            R.anim.trans_stay
                        )
                    }
                } else Intent(Intent.ACTION_VIEW, Uri.parse("" + url)).let { intent -> startActivity(intent) }
            } catch (_: Exception) {
            }
        }
    }
}

/**
 * Player helper for one story that re-enables the fragment's header taps after the base class
 * opens the Dailymotion or the YouTube player.
 */
internal class DetailsRefreshListener(
    content: ContentDeclaration?,
    private val fragment: BrowserFragment,
    activity: DetailsViewSectionActivity,
) : VideoPlayerHelper(activity, content) {
    override fun openDailyMotion() {
        super.openDailyMotion()
        fragment.setZoomEnabled(true)
    }

    override fun openYouTube() {
        super.openYouTube()
        fragment.setZoomEnabled(true)
    }
}
