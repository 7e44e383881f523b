/*
 * Shows one news story from the launching intent as an HTML page in a WebView, under a
 * pull-to-zoom header image, with a banner ad, share actions, a read-later toggle and a three-step
 * font size control. onCreate reads the story and header title, wires the zoom and content views,
 * builds the page with loadStoryHtml, then picks a static cover image or gallery mode depending on
 * whether the story body has a gallery tag. Gallery images load one at a time through a single
 * shared Picasso Target: startGalleryLoading, showFirstImage, loadImage and showNextImage step
 * currentIndex through galleryItems, and once every image has been tried, the loaded ones become a
 * single image or a looping fade slideshow. Taps on links in the page go through
 * DetailWebViewClient, and onConfigurationChanged rebuilds the header from the hasGallery and
 * isSlideshow flags.
 */
package com.eldera.eleksyon

import androidx.appcompat.app.ActionBar
import app.ads.InterstitialManager
import analytics2.AnalyticsActivity
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx
import com.eldera.eleksyon.utilities.DeviceInfo
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.ServerRequest
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import androidx.activity.OnBackPressedCallback
import app.gallery.Article
import app.gallery.ParcelableRecord
import app.media.MediaConfig
import org.json.JSONException
import org.json.JSONObject
import app.favorites.AppConfig as SessionState
import com.eldera.eleksyon.appopenads.AdController.AdHtmlBuilder as SnippetProvider
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class DetailsHeadlinesActivity : AnalyticsActivity() {

    /**
     * Set from the "content_data" extra in onCreate; nearly every method dereferences it with !!,
     * so it must be set before any of them runs.
     */
    private var story: ContentDeclaration? = null

    private var browser: WebView? = null
    private var adView: AdManagerAdView? = null
    /**
     * Cycles 0, 1, 2 in onOptionsItemSelected, mapping to SMALLER, NORMAL and LARGER WebView text;
     * onCreate starts it at 1.
     */
    private var fontSizeLevel = 0
    private var menu: Menu? = null
    /**
     * Header label from the "title" extra; loadStoryHtml compares it with "Top Picks" and "Just
     * In" to choose the banner block at the top of the page.
     */
    private var title: String? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Holds the most recent message bar; each add or remove message replaces it.
     */
    private var snackbar: Snackbar? = null

    private var pullToZoomView: PullToZoomScrollViewEx? = null
    /**
     * True from the end of onCreate until onDestroy; onConfigurationChanged rebuilds the header
     * only while it is set.
     */
    private var isActive: Boolean = false
    private var zoomImage: ImageView? = null
    /**
     * One Picasso target shared by both loaders. showStaticImage creates it only when it is null,
     * while startGalleryLoading always replaces it, so whichever ran last receives the bitmaps.
     * Picasso keeps only a weak reference to a Target, so this field is what keeps the callbacks
     * alive.
     */
    private var imageTarget: Target? = null
    /**
     * Gallery entries. Each entry gets its bitmap and isFitCenter as its image loads, and
     * showNextImage drops entries that have no bitmap after the last load.
     */
    var galleryItems = ArrayList<Article>()
    /**
     * Built from galleryItems when a slideshow starts and handed to PhotoGalleryActivity as
     * "data_photos".
     */
    private val photoItems = ArrayList<ParcelableRecord>()
    /**
     * Index of the gallery image currently being downloaded.
     */
    private var currentIndex = 0
    /**
     * Index of the slide on screen; sent as "current_position" so the gallery opens at the same
     * photo.
     */
    private var currentPosition: Int = 0
    /**
     * Set in onCreate when findGalleryId finds an id; setupZoomView uses it to choose between the
     * gallery and static header.
     */
    private var hasGallery = false
    /**
     * Set by showNextImage once at least two gallery images have loaded.
     */
    private var isSlideshow = false
    private var photoImage: ImageView? = null
    private var galleryImage: ImageView? = null
    /**
     * Story link with the site host prefixes removed, computed in onStart.
     */
    var relativeUrl: String? = null
    private var videoPlayButton: ImageButton? = null

    /**
     * Shows a one-time tutorial dialog. The "RanBefore" preference is written with a synchronous
     * commit before the dialog is shown, so later launches skip the dialog even if this one is
     * dismissed at once.
     */
    fun showTutorialIfFirstRun() {
        val settings = PreferenceManager.getDefaultSharedPreferences(this)
        val ranBefore = settings.getString("RanBefore", "")
        if (ranBefore == "") {

            val editor = settings.edit()
            editor.putString("RanBefore", "true")
            editor.commit()
            val builder = AlertDialog.Builder(this)
            // The button handler is empty, so tapping it only closes the dialog.
            builder.setPositiveButton("Exit Tutorial") { _, _ -> }
            val dg = builder.create()
            val inflater = layoutInflater
            dg.setView(inflater.inflate(R.layout.image_layout, null))
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dg.show()
            dg.setOnShowListener {
                // Scale the tutorial image to the dialog width, keeping its aspect ratio
                val image = dg.findViewById<View>(R.id.goProDialogImage) as ImageView
                val icon = BitmapFactory.decodeResource(image.resources, R.drawable.bookmark)
                // The height keeps the bitmap's aspect ratio: for a 600 px wide view and a 200 x
                // 100 bitmap, the height is 600 * 100 / 200 = 300 px.
                val imageWidth = image.width.toFloat()
                image.layoutParams = LinearLayout.LayoutParams(
                    Math.round(imageWidth),
                    Math.round(imageWidth * icon.height / icon.width)
                )
            }
        }
    }

    /**
     * Inflates a fresh header layout and fetches all four header view references again, because
     * setZoomView replaces the views the old references pointed to. It then resizes the header for
     * the current orientation and shows either the gallery state or the static cover.
     * onConfigurationChanged calls it so that sizes and scale types match the new orientation.
     */
    private fun setupZoomView() {
        val zoomView = layoutInflater.inflate(R.layout.detail_webview_zoom_view, null, false)
        pullToZoomView!!.setZoomView(zoomView)
        zoomImage = zoomView.findViewById<View>(R.id.iv_zoom) as ImageView
        photoImage = zoomView.findViewById<View>(R.id.img_photo) as ImageView
        galleryImage = zoomView.findViewById<View>(R.id.img_gallery) as ImageView
        videoPlayButton = zoomView.findViewById(R.id.ib_video_play)
        configureHeaderSize()
        if (hasGallery) {
            pullToZoomView!!.setHideHeader(false)
            photoImage!!.visibility = View.GONE
            galleryImage!!.visibility = View.VISIBLE
            videoPlayButton?.visibility = View.GONE
            if (isSlideshow) {
                // Recomputes isFitCenter because shouldFitCenter depends on orientation: in
                // landscape every slide fits centre. Every entry has a bitmap at this point,
                // because showNextImage removes empty entries before it sets isSlideshow.
                for (i in 0..(galleryItems.size - 1)) {
                    if (shouldFitCenter(galleryItems[i].bitmap)) {
                        galleryItems[i].isFitCenter = true
                    } else {
                        galleryItems[i].isFitCenter = false
                    }
                }
                // Restarts the slideshow from the slide that was showing before the rebuild.
                showSlide(currentPosition)
                zoomImage!!.setOnClickListener {
                    val intent = Intent(this, PhotoGalleryActivity::class.java)
                    intent.putExtra("data_photos", photoItems)
                    intent.putExtra("current_position", currentPosition)
                    startActivity(intent)
                }
            } else {
                // Gallery mode without a slideshow, either still loading or with fewer than two
                // images, shows only the placeholder.
                zoomImage!!.setImageResource(R.drawable.thumb_placeholder)
            }
        } else {
            showStaticImage()
        }
    }

    /**
     * Shares a link built from webBaseUrl, "/news/video/" and the story id, whatever the media
     * type. Html.fromHtml turns the title into plain text for the chooser heading.
     */
    private fun shareStory() {
        val storyLink = Utility.webBaseUrl + "/news/video/" + story!!.id3
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this story from $storyLink")
        sendIntent.setType("text/plain")
        val shareIntent = Intent.createChooser(sendIntent, Html.fromHtml(story!!.title))
        // The chooser is started from the application context, and Android needs
        // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this@DetailsHeadlinesActivity.applicationContext.startActivity(shareIntent)
    }

    private fun setupOptionalViews() {
    }

    @SuppressLint("SetJavaScriptEnabled", "SimpleDateFormat")
    private fun loadStoryHtml() {
        var html = ""
        // Both formats use the default locale and time zone, and "PHT" is appended as literal
        // text. If the date cannot be parsed, the page shows no date.
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var theme: String? = ""
        // cover is filled only when coverPhotoVideoId is "5" and content is present; it is placed
        // raw before the body on non-photo pages.
        val coverType = story!!.coverPhotoVideoId
        var cover: String? = ""
        if (coverType != null) {
            if (story!!.coverPhotoVideoContent != null) {
                if (story!!.coverPhotoVideoId == "5") {
                    cover = story!!.coverPhotoVideoContent
                }
            }
        }

        // A story date in the yyyy-MM-dd HH:mm:ss form is shown again as weekday, month name,
        // two-digit day, year and 12-hour time with an AM/PM marker.
        val date: Date? = try {
            parser.parse(story!!.date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val formattedDate = if (date != null) SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa").format(date) else ""

        val ck = NetworkChecker(this)
        val utils = DeviceInfo()
        val deviceWidth = utils.getScreenWidth(this)

        // Header image for the photo template: the "320_" file at full width, or the "640_" file
        // without a width attribute on screens wider than 720 px. For example, a 1080 px screen
        // gets the "640_" file.
        var strFinal =
            "<center><img src=\"" + story!!.baseUrl + "320_" + story!!.baseFilename + "\" align=\"center\" width=\"100%\"></center>" + "<br><br>"
        if (deviceWidth > 720) {
            strFinal = "<center><img src=\"" + story!!.baseUrl + "640_" + story!!.baseFilename + "\"></center>"
        }
        var advertisementContent = SnippetProvider.buildAdHtml(this)

        // Offline, both the ad snippet and the header image are dropped, because both need the
        // network.
        if (!ck.isConnected()) {

            advertisementContent = ""
            strFinal = ""
        }

        // Turns each backslash followed by a newline into a line break.
        var adjustedContent = story!!.main.replace("\\\n", "<br>")
        // Only the first img tag gets a width, and only when the body has no "width=" anywhere.
        // The backslashes in the replacement text are Regex escapes, so the tag that is inserted
        // reads width="100%" with plain quotes.
        if (adjustedContent.contains("<img") && !adjustedContent.contains("width=")) {
            adjustedContent = Regex("<img").replaceFirst(adjustedContent, "<img width=\\\"100%\\\"")
        }
        val utility = Utility
        var contentWithEmbeds = utility.embedYoutubeVideos(adjustedContent)
        // The page is loaded with a null base URL, so it has no http or https scheme for a
        // protocol-relative script URL to take; these embed scripts are rewritten to https.
        if (contentWithEmbeds.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")) {
            contentWithEmbeds = Regex("src=\"//platform.instagram.com/en_US/embeds.js\"")
                .replace(contentWithEmbeds, "src=\"https://platform.instagram.com/en_US/embeds.js\"")
        }
        if (contentWithEmbeds.contains("src=\"//platform.twitter.com/widgets.js\"")) {
            contentWithEmbeds = Regex("src=\"//platform.twitter.com/widgets.js\"")
                .replace(contentWithEmbeds, "src=\"https://platform.twitter.com/widgets.js\"")
        }

        // Put the ad snippet after the first text marker; it is then not repeated at the end
        if (!contentWithEmbeds.contains("javascript") && !contentWithEmbeds.contains("instagram-media")) {
            // The ad snippet goes after the first "&nbsp;" if there is one, else after the first
            // "<p>", else after the first "<br>". Clearing advertisementContent keeps the footer
            // separator from adding it a second time.
            if (contentWithEmbeds.contains("&nbsp;")) {
                contentWithEmbeds = Regex("&nbsp;").replaceFirst(contentWithEmbeds, "&nbsp;" + advertisementContent)
                advertisementContent = ""
            } else if (contentWithEmbeds.contains("<p>")) {
                contentWithEmbeds = Regex("<p>").replaceFirst(contentWithEmbeds, "<p>" + advertisementContent)
                advertisementContent = ""
            } else if (contentWithEmbeds.contains("<br>")) {
                contentWithEmbeds = Regex("<br>").replaceFirst(contentWithEmbeds, "<br>" + advertisementContent)
                advertisementContent = ""
            }
        }

        // A small red line from Utility.cachedFirst; only the photo template uses it.
        val l5 = "<font size = 2 color=\"red\">" + utility.cachedFirst + "</font><br><br>"

        // Kicker line, left out when the kicker is empty or is the literal text "null".
        var l6 = ""
        if (story!!.kicker != "" && story!!.kicker != "null") {
            l6 = "<br><font size=\"2\">" + story!!.kicker + "</font>"
        }


        // The byline is printed above the body on non-photo pages.
        val l7 = if (story!!.byline != null) story!!.byline else ""

        // Every copy of the byline inside the body is removed, so it is not shown twice.
        if (story!!.byline != null && !(story!!.byline!!.length == 0)) {
            contentWithEmbeds = contentWithEmbeds.replace(story!!.byline!!, "")
        }



        // The photo template uses no theme colours. It adds the cachedFirst line and the header
        // image, and its footer link points to story.link as it is.
        if (story!!.mediaType == "photo") {
            // Any ad snippet that was not placed inside the body appears just before the footer
            // link; otherwise advertisementContent is empty here.
            val seperator = advertisementContent + "<br><br><center><a href=\"" + story!!.link + "\"><b><font size=\"4\">View this on web1</font></b></a></center>"
            html = "<html><body>" +
                    l5 +
                    l6 +
                    "<br><b><font size=\"5\">" + story!!.title + "</font></b>" +
                    "<font size=\"2\"><br><br><i>" + formattedDate + "&nbsp; PHT</i></font><br><br>" +
                    strFinal + "<font size=\"4\">" +
                    contentWithEmbeds + "</font>" +
                    seperator + "<br><br><br>" +
                    "</body></html>"
        } else if (story!!.mediaType == "video") {


        } else {
            // Non-photo footers add "?view" to the story link.
            val seperator = advertisementContent + "<br><br><center><a href=\"" + story!!.link + "?view\"><b><font size=\"4\">View this on web</font></b></a></center>"

            // The three templates differ only in the banner block: "Top Picks" is 135 px and red,
            // "Just In" is 92 px and red, and any other title uses the story's colorCode, 128 px
            // and secNameValue as its label. Body text and background colours come from the
            // "Theme" and "ThemeTxt" preferences and are empty when those are unset.
            if (title == "Top Picks") {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                theme = prefs.getString("Theme", "")
                val themeTxt = prefs.getString("ThemeTxt", "")

                theme.equals("", true)

                html = "<html><body style=" + "\"color:" + themeTxt + "; background-color:" + theme + "\">" +
                        "<div style=\"width:100%; height:2px; background-color:#FF0000\">" +
                        "<font size=\"0\" color=\"#FF0000\">....</font>" +
                        "</div>" +
                        "<div style=\"width: 135px;  background-color:#FF0000; padding:3px\">" +
                        "<center><font size=\"4\" color=\"white\">" + "Top Picks" + "</font></center>" +
                        "</div>" +
                        l6 +
                        "<br><b><font size=\"5\">" + story!!.title + "</font></b>" +
                        "<font size=\"2\"><br><br><i>" + formattedDate + "&nbsp; PHT</i></font><br><br>" + "<font size=\"4\">" +
                        l7 + cover + contentWithEmbeds + "</font>" +
                        seperator + "<br><br><br>" +
                        "</body></html>"
            } else if (title == "Just In") {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                theme = prefs.getString("Theme", "")
                val themeTxt = prefs.getString("ThemeTxt", "")

                theme.equals("", true)

                html = "<html><body style=" + "\"color:" + themeTxt + "; background-color:" + theme + "\">" +
                        "<div style=\"width:100%; height:2px; background-color:#FF0000\">" +
                        "<font size=\"0\" color=\"#FF0000\">....</font>" +
                        "</div>" +
                        "<div style=\"width: 92px;  background-color:#FF0000; padding:3px\">" +
                        "<center><font size=\"4\" color=\"white\">" + "Just In" + "</font></center>" +
                        "</div>" +
                        l6 +
                        "<br><b><font size=\"5\">" + story!!.title + "</font></b>" +
                        "<font size=\"2\"><br><br><i>" + formattedDate + "&nbsp; PHT</i></font><br><br>" + "<font size=\"4\">" +
                        l7 + cover + contentWithEmbeds + "</font>" +
                        seperator + "<br><br><br>" +
                        "</body></html>"
            } else {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                theme = prefs.getString("Theme", "")
                val themeTxt = prefs.getString("ThemeTxt", "")

                theme.equals("", true)

                html = "<html><body style=" + "\"color:" + themeTxt + "; background-color:" + theme + "\">" +
                        "<div style=\"width:100%; height:2px; background-color:" + story!!.colorCode + "\">" +
                        "<font size=\"0\" color=\"#FF0000\">....</font>" +
                        "</div>" +
                        "<div style=\"width: 128px;  background-color:" + story!!.colorCode + "; padding:3px\">" +
                        "<center><font size=\"4\" color=\"white\">" + story!!.secNameValue + "</font></center>" +
                        "</div>" +
                        l6 +
                        "<br><b><font size=\"5\">" + story!!.title + "</font></b>" +
                        "<font size=\"2\"><br><br><i>" + formattedDate + "&nbsp; PHT</i></font><br><br>"  + "<font size=\"4\">" +
                        l7 + cover + contentWithEmbeds + "</font>" +
                        seperator + "<br><br><br>" +
                        "</body></html>"
            }

        }

        // JavaScript is turned on so the embedded scripts can run. The client is set before
        // loading, so links in the page go through DetailWebViewClient.
        browser!!.getSettings().setJavaScriptEnabled(true)
        browser!!.setWebViewClient(DetailWebViewClient())
        browser!!.loadDataWithBaseURL(null, utility.processContent(html), "text/html", "utf-8", null)
        browser!!.setHorizontalScrollBarEnabled(false)
        val settings = browser!!.getSettings()
        // Starting text size comes from Utility.selectedIndex compared with three Utility values;
        // if none of them matches, the WebView keeps its default size.
        if (utility.selectedIndex == utility.noneValue) {
            settings.setTextSize(WebSettings.TextSize.SMALLER)
        }
        if (utility.selectedIndex == utility.storyType) {
            settings.setTextSize(WebSettings.TextSize.NORMAL)
        }
        if (utility.selectedIndex == utility.photoType) {
            settings.setTextSize(WebSettings.TextSize.LARGER)
        }

    }

    /**
     * Sets the header height as a fraction of the screen width. Orientation 2 is landscape. In
     * portrait the header is 9/16 of the width, so 1080 px gives 9 * 67.5 = 607 px; in landscape
     * it is 4.5/16, so 1920 px gives 540 px.
     */
    private fun configureHeaderSize() {
        val dm = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val multiplier = if (resources.configuration.orientation == 2) 4.5f else 9f
        val ratio = 16f
        val height = (multiplier * (width / ratio)).toInt()
        val params = LinearLayout.LayoutParams(width, height)
        pullToZoomView!!.setHeaderLayoutParams(params)
    }

    /**
     * Shows one slide: it sets the scale type stored for that slide and the bitmap, then attaches
     * a set that fades in over 300 ms and fades out over 300 ms starting at 3300 ms. When the set
     * ends, the listener moves to the next index and calls this method again, wrapping to 0 after
     * the last slide. With 3 slides, the end of index 2 goes back to index 0.
     */
    private fun showSlide(index: Int) {
        zoomImage!!.visibility = View.INVISIBLE
        if (galleryItems[index].isFitCenter) {
            zoomImage!!.setScaleType(ImageView.ScaleType.FIT_CENTER)
        } else {
            zoomImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        zoomImage!!.setImageBitmap(galleryItems[index].bitmap)
        val fadein = AlphaAnimation(0f, 1f)
        fadein.setInterpolator(DecelerateInterpolator())
        fadein.setDuration(300)

        val fadeout = AlphaAnimation(1f, 0f)
        fadeout.setInterpolator(AccelerateInterpolator())
        fadeout.setStartOffset(3300)
        fadeout.setDuration(300)

        val animation = AnimationSet(false)
        animation.addAnimation(fadein)
        animation.addAnimation(fadeout)
        // The set is asked to repeat once before its end callback moves on to the next slide.
        animation.setRepeatCount(1)
        zoomImage!!.setAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(arg0: Animation) {
                if (galleryItems.size - 1 > index) {
                    currentPosition = index + 1
                    showSlide(currentPosition)
                } else {
                    currentPosition = 0
                    showSlide(currentPosition)
                }
            }

            override fun onAnimationRepeat(arg0: Animation) {

            }

            override fun onAnimationStart(arg0: Animation) {

            }
        })
    }

    /**
     * Creates one banner with the application context, adds it to the ad_view frame and requests a
     * single ad; onDestroy destroys it.
     */
    private fun setupAdView() {
        adView = AdManagerAdView(this.applicationContext)
        adView!!.setAdSizes(AdSize.BANNER)
        adView!!.setAdUnitId(resources.getString(R.string.gno_ad_banner))
        val ca = this.findViewById<View>(R.id.ad_view) as FrameLayout
        ca.addView(adView)

        val request = AdManagerAdRequest.Builder().build()
        adView!!.loadAd(request)
    }

    private fun loadGallery(galleryId: String) {
    }

    /**
     * Returns the gallery id from the story body, or null when there is no gallery tag. Group 2 is
     * the text after "gallery_" up to the next double quote, so <gallery id="gallery_123"> gives
     * "123". Each later match overwrites the earlier one, so with several gallery tags the last
     * one wins.
     */
    private fun findGalleryId(): String? {
        if (!story!!.main.contains("<gallery id")) {
            return null
        }
        var galleryId: String? = null
        val galleryPatter = Pattern.compile("<gallery id([^>]+)gallery_([^\"]+)")
        val galleryMatcher = galleryPatter.matcher(story!!.main)
        while (galleryMatcher.find()) {
            galleryId = galleryMatcher.group(2)
        }
        return if (galleryId != null && galleryId.length > 0) {
            galleryId
        } else {
            null
        }
    }

    /**
     * True when the bitmap is square or taller than wide, or when the screen is landscape. For
     * example, an 800 x 600 bitmap in portrait returns false and is centre-cropped. The bitmap
     * must not be null.
     */
    private fun shouldFitCenter(bitmap: Bitmap?): Boolean {
        return bitmap!!.width - bitmap.height <= 0
                || resources.configuration.orientation == 2
    }

    /**
     * Same test as shouldFitCenter, but it only ever switches to FIT_CENTER; otherwise the view
     * keeps the scale type it already has. The black background fills the bars around a fitted
     * image.
     */
    private fun applyZoomBitmap(bitmap: Bitmap?) {
        zoomImage!!.setBackgroundColor(Color.BLACK)
        if (bitmap!!.width - bitmap.height <= 0
            || resources.configuration.orientation == 2
        ) {
            zoomImage!!.setScaleType(ImageView.ScaleType.FIT_CENTER)
        }
        zoomImage!!.setImageBitmap(bitmap)
    }

    /**
     * Opens a video from the given value, which showStaticImage passes as the story id. Because &&
     * binds tighter than ||, the value opens directly when it has both the site host and
     * "/evideo", or when it has "youtube.com". Otherwise it is turned into a story URL and
     * fetched, and cover_photo_video_content from the "story" object in the reply is opened. A
     * JSON error is only logged, and an empty value opens nothing.
     */
    private fun resolveVideoUrl(id: String) {
        val needsDirectPlayer =
            id.contains("www.gmanetwork.com") && id.contains("/evideo") || id.contains("youtube.com")
        if (needsDirectPlayer) {
            openVideoInWebView(id)
        } else {
            val url = Utility.normalizeStoryUrl(id)
            ServerRequest(this, { response ->
                try {
                    val videoContent = JSONObject(response).getJSONObject("story")
                        .getString("cover_photo_video_content")
                    if (videoContent!!.length > 0) {
                        openVideoInWebView(videoContent)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, url)
        }
    }

    /**
     * The "evideo" flag is passed along with the URL so WebViewActivity can treat the page as a
     * video.
     */
    private fun openVideoInWebView(videoUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", videoUrl)
        intent.putExtra("evideo", true)
        startActivity(intent)
    }

    /**
     * Runs after each gallery download, whether it succeeded or failed. While images remain, it
     * moves currentIndex forward and loads the next one. After the last one, entries without a
     * bitmap are removed: none left shows the placeholder, one left shows that image with its
     * stored fit, and two or more start the slideshow. For example, 4 entries with 1 failure
     * become a 3-slide show.
     */
    private fun showNextImage() {
        if (currentIndex < galleryItems.size - 1) {
            currentIndex++
            loadImage(galleryItems[currentIndex].imageUrl)
        } else {
            val iterator = galleryItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().bitmap == null) {
                    iterator.remove()
                }
            }
            if (galleryItems.size == 0) {
                zoomImage!!.setImageResource(R.drawable.thumb_placeholder)
            } else if (galleryItems.size == 1) {
                if (galleryItems[0].isFitCenter) {
                    zoomImage!!.setScaleType(ImageView.ScaleType.FIT_CENTER)
                } else {
                    zoomImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
                }
                zoomImage!!.setImageBitmap(galleryItems[0].bitmap)
            } else {
                isSlideshow = true
                showSlide(0)
                // Copies each slide into a parcelable record: text3 is the image URL, text1 the
                // title and text2 the caption.
                for (item in galleryItems) {
                    val photo = ParcelableRecord()
                    photo.text3 = item.imageUrl
                    photo.text1 = item.title
                    photo.text2 = item.caption
                    photoItems.add(photo)
                }
                zoomImage!!.setOnClickListener {
                    val intent = Intent(this, PhotoGalleryActivity::class.java)
                    intent.putExtra("data_photos", photoItems)
                    intent.putExtra("current_position", currentPosition)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * With an empty list nothing is loaded, so showNextImage never runs its final step and the
     * header keeps whatever it already shows.
     */
    private fun showFirstImage() {
        currentIndex = 0
        if (galleryItems.size > 0) {
            loadImage(galleryItems[0].imageUrl)
        }
    }

    /**
     * imageTarget must already be set; the result goes to whichever target is current.
     */
    private fun loadImage(url: String?) {
        val picasso = Picasso.get().load(url)
        picasso.into(imageTarget!!)
    }

    @SuppressLint("SimpleDateFormat")
    private fun addToReadLater(item: MenuItem) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val date: Date?
        try {
            date = sdf.parse(story!!.date)
        } catch (e: ParseException) {
            e.printStackTrace()
            item.setIcon(R.drawable.ic_fave)
            return
        }

        val sdf2 = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa")
        val strd = sdf2.format(date!!)
        val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val savedDate = sdf3.format(date)
        val utils = DeviceInfo()
        val deviceWidth = utils.getScreenWidth(this)

        var imgLink =
            story!!.baseUrl + "320_" + story!!.baseFilename
        if (deviceWidth > 720) {
            imgLink = story!!.baseUrl + "640_" + story!!.baseFilename
        }
        val mediaType = story!!.mediaType.toString()

        if (DatabaseFunctions.saveFavorite(
                story!!.id3,
                story!!.title,
                story!!.kicker,
                strd,
                story!!.main,
                imgLink,
                story!!.link,
                story!!.teaser,
                savedDate,
                mediaType,
                "0",
                "",
                "",
                story!!.tags,
                "",
                story!!.tags,
                story!!.byline,
                story!!.coverPhotoVideoId,
                story!!.coverPhotoVideoContent,
                story!!.coverPhotoVideoCaption
            )
        ) {
            // Duration 0 is Snackbar.LENGTH_LONG. UNDO removes the story again and puts the
            // unselected icon back only if the removal succeeds.
            snackbar =
                Snackbar.make(coordinatorLayout!!, "This story has been added to your Read Later list.", 0)
                    .setAction("UNDO") {
                        if (DatabaseFunctions.removeFavorite(story!!.id3!!)) {
                            snackbar = Snackbar.make(
                                coordinatorLayout!!,
                                "This story has been removed to your Read Later list.",
                                0
                            )
                            snackbar!!.show()
                            item.setIcon(R.drawable.ic_fave)
                        }
                    }
            snackbar!!.show()
        } else {
            // When saving fails, the icon goes back to unselected.
            snackbar =
                Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.", 0)

            snackbar!!.show()
            item.setIcon(R.drawable.ic_fave)
        }
    }

    @SuppressLint("InlinedApi")
    private fun shareByEmail() {

        val i = Intent(Intent.ACTION_SEND)

        i.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from eldera.tv")

        var storyUrl = ""
        if (story!!.mediaType == "photo") {
            storyUrl += story!!.link!!.split("\\|").toTypedArray()[0]
        } else if (story!!.mediaType == "video") {
            storyUrl += story!!.link
        } else {
            storyUrl += story!!.link
        }


        val title = Html.fromHtml(story!!.title)

        val style =
            "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}</style>"
        val html =
            style + "<body>" + "<div class=\"padded\">Sharing this story from eldera.tv:<br><br>" + "<a href=\"" + storyUrl + "\">" + story!!.title + "</a>" + "</div>" + "<br><br></body></html>"
        i.putExtra(
            Intent.EXTRA_TEXT,
            "Sharing this story from eldera.tv:\n\n Title : " + title + "\n\n URL Link : " + storyUrl
        )

        i.putExtra(Intent.EXTRA_HTML_TEXT, html)

        i.type = "message/rfc822"
        trackEvent("Article_Share", "Tap Email Share", "Successfully share via email")
        startActivity(Intent.createChooser(i, "Choose an Email client :"))


    }

    /**
     * Sets up the header for a story without a gallery. Cover id "4" shows the play button instead
     * of the photo. Cover id "5" hides the header and skips the image download. Any other value
     * loads the "640_" image into the shared target, with the placeholder used while loading and
     * on error. Tapping the image opens the full-size viewer except for ids "4" and "5".
     */
    private fun showStaticImage() {
        photoImage!!.visibility = View.VISIBLE
        galleryImage!!.visibility = View.GONE
        if (story!!.coverPhotoVideoId != null && story!!.coverPhotoVideoId == "4") {
            videoPlayButton!!.visibility = View.VISIBLE
            photoImage!!.visibility = View.GONE
        } else {
            videoPlayButton!!.visibility = View.GONE
            photoImage!!.visibility = View.VISIBLE
        }
        if (story!!.coverPhotoVideoId != null && story!!.coverPhotoVideoId == "5") {
            pullToZoomView!!.setHideHeader(true)
        } else {
            pullToZoomView!!.setHideHeader(false)
        }
        if (imageTarget == null) {
            // Created only when no target exists yet, so a gallery target set earlier keeps
            // receiving this image.
            imageTarget = object : Target {
                override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
                    zoomImage!!.setImageDrawable(drawable)
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    applyZoomBitmap(bitmap)
                }

                override fun onPrepareLoad(drawable: Drawable?) {
                    zoomImage!!.setImageDrawable(drawable)
                }
            }
        }
        if (story!!.coverPhotoVideoId == null || story!!.coverPhotoVideoId != "5") {
            val picasso = Picasso.get()
                .load(story!!.baseUrl + "640_" + story!!.baseFilename)
                .placeholder(R.drawable.thumb_placeholder).error(R.drawable.thumb_placeholder)
            picasso.into(imageTarget!!)
        }
        zoomImage!!.setOnClickListener {
            if (story!!.coverPhotoVideoId != "4" && story!!.coverPhotoVideoId != "5") {
                val intent = Intent(applicationContext, PhotoViewerActivity::class.java)
                intent.putExtra("image_src", story!!.baseUrl + "640_" + story!!.baseFilename)
                intent.putExtra("title", story!!.title)
                startActivity(intent)
            }
        }
        // The play button resolves the video from the story id.
        videoPlayButton!!.setOnClickListener { v ->
            // Block repeated taps for two seconds
            v.isEnabled = false
            v.postDelayed({ v.isEnabled = true }, 2000L)
            resolveVideoUrl(story!!.id3!!)
        }
    }

    fun openExternalLink(parameters: MediaConfig) {
        Utility.shareUrl(this, parameters.title)

    }

    fun onTagClicked(tagStub: String) {
    }

    /**
     * Runs only for configuration changes this activity handles itself instead of being recreated;
     * the header is rebuilt so its size and image fit follow the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isActive) {
            setupZoomView()
        }
    }

    /**
     * Order matters: the database is opened before any DatabaseFunctions call, the browser is
     * found before loadStoryHtml uses it, and pullToZoomView is set before configureHeaderSize.
     * Missing extras make the !! on the intent extras throw. System back shows an interstitial
     * unless preview mode is on, and then finishes the activity.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTutorialIfFirstRun()
        setContentView(R.layout.detail_webview)
        DatabaseFunctions.openDatabase(applicationContext)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!Utility.isPreviewMode) {
                    InterstitialManager.getInstance()!!.maybeShowAd()
                }
                this@DetailsHeadlinesActivity.finish()
            }
        })

        fontSizeLevel = 1
        val extras = intent.extras
        story = extras!!.getSerializable("content_data") as ContentDeclaration?
        title = extras.getString("title")

        getSupportActionBar()!!.setDisplayShowCustomEnabled(true)
        getSupportActionBar()!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        val mCustomView = layoutInflater.inflate(R.layout.actionbar_custom_header, null)
        getSupportActionBar()!!.setCustomView(mCustomView)

        val backBtn = mCustomView.findViewById<View>(R.id.back_btn) as ImageView
        // The header back button runs the interstitial check when preview mode is off.
        backBtn.setOnClickListener {
            if (!Utility.isPreviewMode) {
                InterstitialManager.getInstance()!!.maybeShowAd()
            }
        }


        pullToZoomView = findViewById<View>(R.id.scroll_pull_view) as PullToZoomScrollViewEx
        coordinatorLayout =
                findViewById<View>(R.id.layout_coordinator) as CoordinatorLayout
        // The header stays hidden until showStaticImage or the gallery branch below decides
        // whether to show it.
        val zoomView = layoutInflater.inflate(R.layout.detail_webview_zoom_view, null, false)
        val contentView =
            layoutInflater.inflate(R.layout.detail_webview_content_view, null, false)
        pullToZoomView!!.setZoomView(zoomView)
        pullToZoomView!!.setScrollContentView(contentView)
        pullToZoomView!!.setHideHeader(true)
        zoomImage = zoomView.findViewById<View>(R.id.iv_zoom) as ImageView
        photoImage = zoomView.findViewById<View>(R.id.img_photo) as ImageView
        galleryImage =
            zoomView.findViewById<View>(R.id.img_gallery) as ImageView
        videoPlayButton = zoomView.findViewById(R.id.ib_video_play)

        browser = contentView.findViewById<View>(R.id.my_browser) as WebView
        isActive = true

        loadStoryHtml()
        configureHeaderSize()



        val galleryId = findGalleryId()
        if (galleryId == null) {
            showStaticImage()
        } else {
            // Gallery mode shows the placeholder in the header before loadGallery runs with the id
            // found.
            pullToZoomView!!.setHideHeader(false)
            photoImage!!.visibility = View.GONE
            galleryImage!!.visibility = View.VISIBLE
            zoomImage!!.setImageResource(R.drawable.thumb_placeholder)
            loadGallery(galleryId)
            hasGallery = true
        }






        setupOptionalViews()
        setupAdView()

        // Track this story as read
        val list = SessionState.selectedSections
        list.add(story!!.id3!!)

        // Needs the non-null story id and the database opened at the start of onCreate.
        DatabaseFunctions.markAlreadyRead(story!!.id3!!)
    }

    /**
     * Uses item positions in menu_share: item 2 shows whether the story is saved for later, and
     * item 0 always gets the theme_1 icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_share, menu)
        this.menu = menu
        if (DatabaseFunctions.isFavorite(story!!.id3!!)) {
            this.menu?.getItem(2)?.setIcon(R.drawable.ic_select_fave)
            this.menu?.getItem(0)?.setIcon(R.drawable.theme_1)
        } else {
            this.menu?.getItem(2)?.setIcon(R.drawable.ic_fave)
            this.menu?.getItem(0)?.setIcon(R.drawable.theme_1)

        }
        return true
    }

    /**
     * The empty screen name is what the analytics base activity receives for this screen.
     */
    override val screenName: String get() {
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing isActive after destruction stops later configuration callbacks from rebuilding
        // the header.
        adView?.destroy()
        isActive = false
    }
    /**
     * The favorite item toggles the saved state. On the add path the selected icon is shown first,
     * and addToReadLater puts it back if saving fails. The font item cycles 1 to 2 to 0 to 1, and
     * the checks run after the update, so exactly one of them matches: from level 2 a tap goes to
     * 0, giving SMALLER text and the font_small icon.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.share -> {
                trackEvent(
                    "Article_Share",
                    "Tap Share button",
                    "Share button tapped"
                )

                shareStory()
                return true
            }

            R.id.favorite -> {
                if (DatabaseFunctions.isFavorite(story!!.id3!!)) {
                    trackEvent(
                        "Read_Later",
                        "Tap read later button",
                        "Article removed to Read Later list"
                    )

                    if (DatabaseFunctions.removeFavorite(story!!.id3!!)) {
                        snackbar = Snackbar.make(
                            coordinatorLayout!!,
                            "This story has been removed to your Read Later list.",
                            0
                        )
                        snackbar!!.show()
                        item.setIcon(R.drawable.ic_fave)
                    }
                } else {
                    trackEvent(
                        "Read_Later",
                        "Tap read later button",
                        "Article removed to Read Later list"
                    )

                    item.setIcon(R.drawable.ic_select_fave)
                    addToReadLater(item)
                }
                return true
            }

            R.id.font_size -> {
                val settings = browser!!.getSettings()
                if (fontSizeLevel == 2) {
                    fontSizeLevel = 0
                } else {
                    fontSizeLevel++
                }
                if (fontSizeLevel == 0) {
                    trackEvent(
                        "Font_Change",
                        "Tap change font button",
                        "Font change to small"
                    )

                    settings.setTextSize(WebSettings.TextSize.SMALLER)
                    item.setIcon(R.drawable.font_small)
                }
                if (fontSizeLevel == 1) {
                    trackEvent(
                        "Font_Change",
                        "Tap change font button",
                        "Font change to medium"
                    )

                    settings.setTextSize(WebSettings.TextSize.NORMAL)
                    item.setIcon(R.drawable.font_normal)
                }
                if (fontSizeLevel == 2) {
                    trackEvent(
                        "Font_Change",
                        "Tap change font button",
                        "Font change to large"
                    )

                    settings.setTextSize(WebSettings.TextSize.LARGER)
                    item.setIcon(R.drawable.font_large)
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        if (browser != null) {
            // Passes the activity's pause on to the WebView so it can pause its own processing.
            browser!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (browser != null) {
            browser!!.onResume()
        }
    }

    /**
     * Computes relativeUrl from story.link, which must not be null. For links that contain the
     * fixed marker, the fourth path segment from the end is read, so such links need at least four
     * segments. Those links lose the site host plus "/news", so that webBaseUrl + "/news/a/b"
     * becomes "/a/b". Other links lose only the host, so webBaseUrl + "/news/a" becomes "/news/a".
     */
    override fun onStart() {
        super.onStart()
        val link = story!!.link
        var url = link
        if (url != null) {
            url = url.replace("http://www.gmanetwork.com", "")
        }
        if (url != null) {
            url = url.replace(Utility.webBaseUrl, "")
        }

        if (story!!.link!!.contains("balitambayan")) {
            val ll = story!!.link!!.split("/").toTypedArray()
            val chkBbtName = ll[ll.size - 4]

            if (link!!.contains("http")) {
                relativeUrl = link.replace("http://www.gmanetwork.com/news", "")
                relativeUrl = relativeUrl!!.replace(Utility.webBaseUrl + "/news", "")
            } else {
                relativeUrl = link
            }
            if ("pinoyabroad" == chkBbtName) {
            } else {
                if ("umg" == chkBbtName) {
                } else {
                    if ("chikamuna" == chkBbtName) {
                    } else {
                        chkBbtName.substring(0, 1).uppercase(Locale.ROOT)
                        chkBbtName.substring(1).lowercase(Locale.ROOT)
                    }
                }
            }
        } else {
            if (url!!.contains("http")) {
                url = url.replace("http://www.gmanetwork.com", "")
                url = url.replace(Utility.webBaseUrl, "")
                relativeUrl = url
            } else {
                relativeUrl = url
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Replaces the shared target with one that stores each loaded bitmap and its fit at
     * currentIndex and then moves on. A failure moves on without a bitmap. The target must be in
     * place before showFirstImage, because loadImage dereferences it.
     */
    fun startGalleryLoading() {
        imageTarget = object : Target {
            override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
                showNextImage()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                galleryItems[currentIndex].bitmap = bitmap
                galleryItems[currentIndex].isFitCenter = shouldFitCenter(bitmap)
                showNextImage()
            }

            override fun onPrepareLoad(drawable: Drawable?) {
            }
        }
        showFirstImage()
    }

    /**
     * Handles links tapped in the story page.
     */
    inner class DetailWebViewClient : WebViewClient() {

        /**
         * Every http or https URL is handled by the app and stopped from loading in this WebView;
         * other schemes load in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("http")) {
                this.handleLink(url)
                return true
            }
            return false


        }

        fun handleLink(link: String) {
            var target:Intent
            val ll = link.split("/").toTypedArray()
            val chk = ll[2]
            if (Regex("www.gmanetwork.com").matches(chk)) {
                if (link.contains("?view")) {
                    target = Intent(this@DetailsHeadlinesActivity, WebViewActivity::class.java)
                    target.putExtra("url", link)
                    startActivity(target)
                } else {
                    target = Intent(this@DetailsHeadlinesActivity, WebViewActivity::class.java)
                    target.putExtra("url", link)
                    startActivity(target)
                }
            } else {

                val uri = Uri.parse("" + story!!.link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)

            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
                view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
