/*
 * Shows one story passed in through the launching intent. It builds an HTML page from the story's
 * fields, loads it into a WebView, and hosts a banner ad below it. The pull-to-zoom header holds
 * either one cover image or a looping slideshow of gallery photos. onCreate reads the story,
 * inflates the header and content views, then calls loadContent and applyHeaderLayout before
 * findGalleryId picks the header mode. In gallery mode, the list filled through setPhotoItems is
 * downloaded one photo at a time by startSlideshow's shared Picasso target; advanceSlide then
 * shows a single image or starts showSlide's fade loop. A rotation rebuilds the header through
 * setupZoomView, which uses hasGalleryId and slideshowRunning to restore the same mode.
 */
package app.details

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.android.volley.Request
import com.eldera.eleksyon.PhotoGalleryActivity
import com.eldera.eleksyon.PhotoViewerActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity
import com.eldera.eleksyon.utilities.DeviceInfo
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.ServerRequest
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import app.ads.InterstitialManager
import base.BaseActivity
import callbacks.ContentArticleCallback
import callbacks.ContentTagCallback
import app.favorites.AppConfig
import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import app.gallery.Article
import app.gallery.ParcelableRecord
import app.media.MediaConfig
import app.gallery.data.VolleyManager
import requests.GalleryJsonRequest
import vl.JsonRequest
import com.eldera.eleksyon.appopenads.AdController.AdHtmlBuilder as SnippetProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

// This activity shows details for an article
class StoryDetailActivity : BaseActivity() {
    private var webView: WebView? = null
    private var adView: AdManagerAdView? = null
    /**
     * Position in the three-step text size cycle: 0 is SMALLER, 1 NORMAL, 2 LARGER.
     * onOptionsItemSelected advances it on each tap of the font size item.
     */
    private var fontSizeIndex: Int = 0
    private var menu: Menu? = null
    /**
     * Set to true only after onCreate has found every header and content view, and set to false in
     * onDestroy. onConfigurationChanged rebuilds the header only while it is true, so it never
     * touches views that do not exist yet.
     */
    private var isActive: Boolean = false
    private var zoomImageView: ImageView? = null
    private var photoImageView: ImageView? = null
    private var galleryImageView: ImageView? = null
    private var videoPlayButton: ImageButton? = null
    /**
     * Picasso holds targets only weakly, so this field keeps the callback alive until a download
     * finishes. showStaticImage creates it once and reuses it; startSlideshow replaces it with the
     * slideshow target that fills photoItems.
     */
    private var picassoTarget: Target? = null
    /**
     * Becomes true only when advanceSlide ends with two or more loaded photos. setupZoomView reads
     * it to decide whether to restart the slideshow or show the placeholder after a rotation.
     */
    private var slideshowRunning: Boolean = false
    /**
     * Index of the slide currently shown by showSlide's fade loop. Both gallery click handlers
     * pass it to PhotoGalleryActivity as the starting position.
     */
    private var currentPosition: Int = 0
    /**
     * Remembers which header mode onCreate chose, because setupZoomView re-inflates the header and
     * must rebuild the same mode.
     */
    private var hasGalleryId: Boolean = false
    /**
     * Index of the photo the slideshow target is downloading. It is separate from currentPosition,
     * which tracks the slide on screen.
     */
    private var galleryIndex: Int = 0
    /**
     * Parcelable copies of the loaded gallery photos, holding the image URL, title and caption.
     * advanceSlide fills it once loading ends with two or more photos, and it is sent to
     * PhotoGalleryActivity.
     */
    private val galleryItems = ArrayList<ParcelableRecord>()
    /**
     * Read from the "content_data" extra. Nearly every method dereferences it with !!, so the
     * activity cannot run without it.
     */
    private var story: ContentDeclaration? = null
    /**
     * Section name from the "title" extra. loadContent matches it against fixed section names to
     * pick the coloured banner.
     */
    private var title: String? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var pullToZoomView: PullToZoomScrollViewEx? = null
    /**
     * Holds the last snackbar shown by the Read Later actions, all of which are anchored to
     * coordinatorLayout.
     */
    private var snackbar: Snackbar? = null

    /**
     * Requires intent extras; the !! on intent.extras throws when the activity is started without
     * any. The order of steps matters: every view field must be assigned before loadContent,
     * applyHeaderLayout and the header mode code run, because they dereference those fields.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.detail_webview)
        // Opened before any other DatabaseFunctions call, including markAlreadyRead below and
        // isFavorite in the options menu.
        DatabaseFunctions.openDatabase(this)
        // Starts the cycle at the middle step, so the first tap of the font size item moves to
        // LARGER.
        fontSizeIndex = 1

        val bundle = intent.extras!!
        // A missing or null "content_data" extra leaves story null, and the first story!! in
        // loadContent then throws.
        story = bundle.getSerializable("content_data") as ContentDeclaration?
        title = bundle.getString("title")

        // Set the header background of the actionbar view
        val actionBar = supportActionBar
        // Replaces the default action bar title with a custom header layout. That layout holds the
        // back button wired below.
        actionBar!!.setDisplayShowHomeEnabled(true)
        actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar.setCustomView(R.layout.actionbar_custom_header)
        actionBar.setBackgroundDrawable(resources.getDrawable(R.drawable.article_header))

        val imgBack = findViewById<View>(R.id.back_btn) as ImageView
        // The custom back button goes through onBackPressed, so it triggers the same interstitial
        // check as the system back key.
        imgBack.setOnClickListener { v -> onBackClicked(v) }

        pullToZoomView = findViewById<View>(R.id.scroll_pull_view) as PullToZoomScrollViewEx

        // If the layout has no coordinator view, the cast throws. In that case the activity
        // finishes itself and the activities below it in the task that share its affinity, and
        // stops before any story setup. Snackbars need this view as their anchor.
        try {
            coordinatorLayout = findViewById<View>(R.id.layout_coordinator) as CoordinatorLayout
        } catch (e: Exception) {
            finishAffinity()
            return
        }

        // Both views are inflated without a parent and handed to the pull-to-zoom view, which
        // places them.
        val zoomView = layoutInflater.inflate(R.layout.detail_webview_zoom_view, null, false)
        val contentView = layoutInflater.inflate(R.layout.detail_webview_content_view, null, false)

        pullToZoomView!!.setZoomView(zoomView)
        pullToZoomView!!.setScrollContentView(contentView)
        // The header starts hidden. showStaticImage or the gallery branch below then decides
        // whether it is shown.
        pullToZoomView!!.setHideHeader(true) // will conditional this to false later

        zoomImageView = zoomView.findViewById<View>(R.id.iv_zoom) as ImageView
        photoImageView = zoomView.findViewById<View>(R.id.img_photo) as ImageView
        galleryImageView = zoomView.findViewById<View>(R.id.img_gallery) as ImageView
        videoPlayButton = zoomView.findViewById<ImageButton>(R.id.ib_video_play)
        webView = contentView.findViewById<View>(R.id.my_browser) as WebView
        isActive = true

        // Builds and loads the HTML page first. The header work that follows only touches the zoom
        // views.
        loadContent()
        applyHeaderLayout()

        // look for gallery ID
        // if has gallery ID, load gallery and hide static photo
        // if no gallery ID, show the static photo
        val galleryId = findGalleryId()

        // No gallery tag in the body means the story's own cover image is used. A gallery id
        // switches to the gallery image view with a placeholder until the gallery photos arrive.
        if (galleryId == null) {
            // show static photo
            showStaticImage()
        } else {
            pullToZoomView!!.setHideHeader(false)
            photoImageView!!.visibility = View.GONE
            galleryImageView!!.visibility = View.VISIBLE
            zoomImageView!!.setImageResource(R.drawable.thumb_placeholder)
            // load gallery
            loadGallery(galleryId)
            // Recorded so that a later rotation, handled by setupZoomView, rebuilds the gallery
            // header rather than the static one.
            hasGalleryId = true
        }

        emptyStep()
        // Created after the content is loaded; the banner is destroyed in onDestroy.
        setupAdBanner()

        // Set this story as selected story
        AppConfig.selectedSections.add(story!!.id3!!)
        DatabaseFunctions.markAlreadyRead(story!!.id3!!)
    } // End of onCreate

    private fun emptyStep() {

    }

    /*     Override page lifecycle       */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item 1 of menu_share is treated as the favourite item here, so the icon update depends
        // on that menu's item order.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_share, menu)
        this.menu = menu

        // Check the favorites button image
        if (DatabaseFunctions.isFavorite(story!!.id3!!)) {
            this.menu!!.getItem(1).setIcon(R.drawable.ic_select_fave)
        } else {
            this.menu!!.getItem(1).setIcon(R.drawable.ic_fave)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.font_size -> {
                val settings = webView!!.settings
                // Cycles 0 to 1 to 2 and back to 0. For example, from 2 the next index is 0, which
                // sets SMALLER and the small-font icon. Exactly one of the three checks below
                // matches each time.
                fontSizeIndex = if (fontSizeIndex == 2) 0 else fontSizeIndex + 1
                if (fontSizeIndex == 0) {
                    settings.textSize = WebSettings.TextSize.SMALLER
                    item.setIcon(R.drawable.font_small)
                }
                if (fontSizeIndex == 1) {
                    settings.textSize = WebSettings.TextSize.NORMAL
                    item.setIcon(R.drawable.font_normal)
                }
                if (fontSizeIndex == 2) {
                    settings.textSize = WebSettings.TextSize.LARGER
                    item.setIcon(R.drawable.font_large)
                }
                true
            }
            // Sends a plain-text share built by shareText.
            R.id.share -> {
                shareText()
                true
            }
            // Toggles Read Later membership. Removal changes the icon only if the database delete
            // succeeds. Saving switches to the selected icon first, and saveToReadLater switches
            // it back if the date cannot be parsed or the insert fails.
            R.id.favorite -> {
                // Check if the story is already saved
                if (DatabaseFunctions.isFavorite(story!!.id3!!)) {
                    // Current selected story is currently saved to readlater

                    // Delete from readlater in database
                    if (DatabaseFunctions.removeFavorite(story!!.id3!!)) {
                        snackbar = Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.", Snackbar.LENGTH_LONG)
                        snackbar!!.show()
                        item.setIcon(R.drawable.ic_fave)
                    }
                } else {
                    // Current selected story is not yet in readlater
                    item.setIcon(R.drawable.ic_select_fave)
                    saveToReadLater(item)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Forwards the activity lifecycle to the WebView, so the page's extra processing resumes when
     * the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView!!.onResume()
        }
    }

    /**
     * Pauses the WebView's extra processing while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        if (webView != null) {
            webView!!.onPause()
        }
    }

    /**
     * Releases the banner ad. It also clears the static references kept by
     * NotificationParallaxActivity and NotificationVideoActivity every time this screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        isActive = false
        NotificationParallaxActivity.instance = null
        NotificationVideoActivity.currentActivity = null
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The activity starts finishing first; an interstitial may then be offered unless Utility
     * reports preview mode. getInstance is dereferenced with !!.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!Utility.isPreviewMode) {
            val mInterstitialManager = InterstitialManager.getInstance()
            mInterstitialManager!!.maybeShowAd()
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    /**
     * Sizes the header from the screen width. Height is width/16 times 9 in portrait (16:9) and
     * times 4.5 in landscape (half as tall). Example: a 1080 px portrait width gives 67.5 × 9 =
     * 607.5, truncated to 607; a 1920 px landscape width gives 120 × 4.5 = 540.
     */
    private fun applyHeaderLayout() {
        val width: Int
        val height: Int

        // hack to get screen size
        val metrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(metrics)
        width = metrics.widthPixels

        // in landscape, let the height be shorter than in portrait
        val ratio = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            4.5f
        else
            9f
        height = (ratio * (width / 16f)).toInt()

        val lp = LinearLayout.LayoutParams(width, height)
        pullToZoomView!!.setHeaderLayoutParams(lp)
    }

    /**
     * Android calls this only for configuration changes the activity handles itself. The activity
     * then keeps its state, and only the header is rebuilt for the new orientation.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isActive) {
            setupZoomView()
        }
    }

    /**
     * Builds the banner in code, using the application context and the unit id from resources, and
     * adds it to the ad_view container before requesting an ad.
     */
    private fun setupAdBanner() {
        adView = AdManagerAdView(applicationContext)
        adView!!.setAdSizes(AdSize.BANNER)
        adView!!.setAdUnitId(resources.getString(R.string.gno_ad_banner))
        val adViewContainer = findViewById<View>(R.id.ad_view) as FrameLayout
        adViewContainer.addView(adView)
        adView!!.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Re-inflates the header and reassigns all four image fields. Later Picasso callbacks and
     * showSlide then draw into the new views rather than the discarded ones.
     */
    private fun setupZoomView() {
        val zoomView = layoutInflater.inflate(R.layout.detail_webview_zoom_view, null, false)
        pullToZoomView!!.setZoomView(zoomView)

        zoomImageView = zoomView.findViewById<View>(R.id.iv_zoom) as ImageView
        photoImageView = zoomView.findViewById<View>(R.id.img_photo) as ImageView
        galleryImageView = zoomView.findViewById<View>(R.id.img_gallery) as ImageView
        videoPlayButton = zoomView.findViewById<ImageButton>(R.id.ib_video_play)

        applyHeaderLayout()

        // In gallery mode the play button is always hidden.
        if (hasGalleryId) {
            pullToZoomView!!.setHideHeader(false)
            photoImageView!!.visibility = View.GONE
            galleryImageView!!.visibility = View.VISIBLE
            videoPlayButton!!.visibility = View.GONE
            // isTall depends on the current orientation, so it is recomputed for every loaded
            // photo before the slide at currentPosition restarts the fade loop. Clicks then open
            // the full-screen gallery at that slide.
            if (slideshowRunning) {
                val count = photoItems.size
                for (i in 0..count - 1) {
                    photoItems[i].isTall = isLandscapeBitmap(photoItems[i].bitmap)
                }
                showSlide(currentPosition)
                zoomImageView!!.setOnClickListener { v -> onGalleryClicked(v) }
            } else {
                // Used until loading has finished with two or more photos. A gallery that ended
                // with zero or one photo therefore shows the placeholder after a rotation.
                zoomImageView!!.setImageResource(R.drawable.thumb_placeholder)
            }
        } else {
            // Requests the cover image again so it lands in the newly inflated view.
            showStaticImage()

        }
    }

    /**
     * Saves the story only if story.date parses with the "yyyy-MM-dd HH:mm:ss" pattern. On failure
     * it restores the unselected icon and returns without touching the database. Both formatters
     * use the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun saveToReadLater(item: MenuItem) {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val inputDate: Date
        try {
            inputDate = inputDateFormat.parse(story!!.date)
        } catch (e: ParseException) {
            e.printStackTrace()
            item.setIcon(R.drawable.ic_fave)
            return
        }

        // Long display form of the date: weekday, month name, day, year, then 12-hour time with an
        // AM/PM marker and no space before it.
        val outputDateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa")
        val outputDate = outputDateFormat.format(inputDate)

        // Second copy re-formatted in the same pattern as the input; it is stored separately from
        // the display form.
        val inputDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputDate2 = inputDateFormat2.format(inputDate)

        // Calculate image size
        val imgUrl: String
        // Screens wider than 720 px store the "640_" image variant; others store the "320_" one.
        // For example, a width of 1080 gets 640_, while exactly 720 gets 320_.
        val deviceInfo = DeviceInfo()
        val width = deviceInfo.getScreenWidth(this)
        imgUrl = if (width > 720) {
            story!!.baseUrl + "640_" + story!!.baseFilename
        } else {
            story!!.baseUrl + "320_" + story!!.baseFilename
        }

        val mediaContentType = story!!.mediaType.toString()

        // Arguments are positional and must follow saveFavorite's parameter order. The literal "0"
        // and the five empty strings are passed as fixed values.
        val success = DatabaseFunctions.saveFavorite(
            story!!.id3, story!!.title, story!!.kicker, outputDate, story!!.main, imgUrl, story!!.link, story!!.teaser,
            outputDate2, mediaContentType, "0", "", "", "", "", "", story!!.byline, story!!.coverPhotoVideoId,
            story!!.coverPhotoVideoContent, story!!.coverPhotoVideoCaption
        )

        // A successful save offers UNDO, which removes the row again. A failed save shows the
        // removal message and resets the icon.
        if (success) {
            snackbar = Snackbar.make(coordinatorLayout!!, "This story has been added to your Read Later list.", Snackbar.LENGTH_LONG)
                .setAction("UNDO") { v -> undoSaveToReadLater(item, v) }
            snackbar!!.show()
        } else {
            snackbar = Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.", Snackbar.LENGTH_LONG)
            snackbar!!.show()
            item.setIcon(R.drawable.ic_fave)
        }
    }

    /**
     * If the delete fails, nothing changes and the icon stays selected.
     */
    private fun undoSaveToReadLater(item: MenuItem, v: View) {
        val success = DatabaseFunctions.removeFavorite(story!!.id3!!)
        if (success) {
            snackbar = Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.", Snackbar.LENGTH_LONG)
            snackbar!!.show()
            item.setIcon(R.drawable.ic_fave)
        }
    }

    @SuppressLint("InlinedApi")
    private fun shareByEmail() {
        var url: String
        if (story!!.mediaType == "photo") {
            url = "http://www.newsportal.example/news/photo/" + story!!.id3!!.split("|").toTypedArray()[0]
        } else if (story!!.mediaType == "video") {
            url = "http://www.newsportal.example/news/video/" + story!!.id3
        } else {
            url = "http://www.newsportal.example/news/story/" + story!!.id3
        }

        val message3 = Html.fromHtml(story!!.title)

        val htmlMessage1 = "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}</style><body><div class=\"padded\">Sharing this story from newstv.example:<br><br><a href=\""
        val htmlMessage2 = "\">"
        val htmlMessage3 = "</a></div><br><br></body></html>"

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from newstv.example")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Sharing this story from newstv.example:\n\n Title : " + message3 + "\n\n URL Link : " + url)
        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, htmlMessage1 + url + htmlMessage2 + story!!.title + htmlMessage3)
        emailIntent.type = "message/rfc822"
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
    }

    /**
     * Shows the story's own cover. The play button replaces the photo view only when
     * coverPhotoVideoId is exactly "4". The header is hidden only for "5", and for "5" no cover
     * download is started.
     */
    private fun showStaticImage() {
        photoImageView!!.visibility = View.VISIBLE
        galleryImageView!!.visibility = View.GONE

        // determine whether to show a video play button or photo button
        if (story!!.coverPhotoVideoId != null && story!!.coverPhotoVideoId == "4") {
            videoPlayButton!!.visibility = View.VISIBLE
            photoImageView!!.visibility = View.GONE
        } else {
            videoPlayButton!!.visibility = View.GONE
            photoImageView!!.visibility = View.VISIBLE
        }

        // logic to determine if top photo should be in parallax mode or not
        if (story!!.coverPhotoVideoId != null) {
            if (story!!.coverPhotoVideoId == "5") {
                pullToZoomView!!.setHideHeader(true)
            } else {
                pullToZoomView!!.setHideHeader(false)
            }
        } else {
            pullToZoomView!!.setHideHeader(false)
        }

        // Created once and reused, so a rotation that calls this again does not allocate a new
        // target. Placeholder and error drawables reach the zoom view through onPrepareLoad and
        // onBitmapFailed.
        if (picassoTarget == null) {
            picassoTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    showHeaderBitmap(bitmap)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    zoomImageView!!.setImageDrawable(placeHolderDrawable)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    zoomImageView!!.setImageDrawable(errorDrawable)
                }
            }
        }
        // Always requests the "640_" variant, whatever the screen width.
        if (story!!.coverPhotoVideoId != "5") {
            Picasso.get()
                .load(story!!.baseUrl + "640_" + story!!.baseFilename)
                .placeholder(R.drawable.thumb_placeholder)
                .error(R.drawable.thumb_placeholder)
                .into(picassoTarget!!)
        }
        // Both listeners are set in every mode; the click handlers themselves filter by
        // coverPhotoVideoId.
        zoomImageView!!.setOnClickListener { v -> onPhotoClicked(v) }
        videoPlayButton!!.setOnClickListener { v -> onVideoClicked(v) }
    }

    /**
     * Opens the full-screen viewer with the same 640_ image URL the header loaded, plus the story
     * title.
     */
    private fun onPhotoClicked(v: View) {
        // only do this for non-video stories and non evideo
        if (story!!.coverPhotoVideoId != "4" && story!!.coverPhotoVideoId != "5") {
            val intent = Intent(applicationContext, PhotoViewerActivity::class.java)
            intent.putExtra("image_src", story!!.baseUrl + "640_" + story!!.baseFilename)
            intent.putExtra("title", story!!.title)
            startActivity(intent)
        }
    }

    /**
     * Disables the button for 2000 ms so repeated taps cannot start several lookups or screens.
     * The story's id3 is what gets passed as the link.
     */
    private fun onVideoClicked(v: View) {
        v.isEnabled = false
        v.postDelayed({ enableView(v) }, 2000)
        openLink(story!!.id3)
    }

    private fun enableView(v: View) {
        v.isEnabled = true
    }

    /**
     * && binds tighter than ||, so the direct path runs for a link that has both the site host and
     * "/evideo", or for any link containing youtube.com. Any other value is normalised into a
     * story URL and fetched; openCoverVideo handles the response. A null link throws at the !!.
     */
    private fun openLink(link: String?) {
        // Video pages and YouTube links open directly in the web view
        if (link!!.contains("www.newsportal.example") && link.contains("/evideo") || link.contains("youtube.com")) {
            openWebViewLink(link)
            return
        }

        val url = Utility.normalizeStoryUrl(link)

        ServerRequest(this, { response -> openCoverVideo(response) }, url)

    }

    /**
     * Expects a root object with a "story" object holding "cover_photo_video_content". An empty
     * value opens nothing. Malformed JSON or a missing key is logged, and nothing opens.
     */
    private fun openCoverVideo(jsonData: String) {
        try {
            val rootJson = JSONObject(jsonData)
            val storyJson = rootJson.getJSONObject("story")
            val url = storyJson.getString("cover_photo_video_content")
            if (url.length > 0) {
                openWebViewLink(url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Unlike StoryWebViewClient.openInWebView, this sets the "evideo" flag to true for
     * WebViewActivity.
     */
    private fun openWebViewLink(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("evideo", true)
        startActivity(intent)
    }

    /**
     * The black background fills the bars left around a FIT_CENTER image. Wide bitmaps in portrait
     * keep whatever scale type the zoom view already has.
     */
    private fun showHeaderBitmap(bitmap: Bitmap?) {
        zoomImageView!!.setBackgroundColor(Color.BLACK)
        if (isLandscapeBitmap(bitmap)) {
            zoomImageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        zoomImageView!!.setImageBitmap(bitmap)
    }

    /**
     * Must run after photoItems is filled. Each download is stored at galleryIndex together with
     * its isTall flag, then advanceSlide starts the next one. A failed download also advances, so
     * one bad URL does not stop the chain. An empty list starts nothing and leaves the
     * placeholder.
     */
    fun startSlideshow() {
        picassoTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                photoItems[galleryIndex].bitmap = bitmap
                photoItems[galleryIndex].isTall = isLandscapeBitmap(bitmap)
                advanceSlide()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                advanceSlide()
            }
        }
        resetGallery()
    }

    // True for bitmaps that are not wider than tall, or whenever the device is in landscape
    private fun isLandscapeBitmap(bitmap: Bitmap?): Boolean {
        // Example in portrait: 800×600 gives 200, so false; 600×800 gives -200, so true. In
        // landscape every bitmap gives true. A null bitmap throws at the !!.
        return bitmap!!.width - bitmap.height <= 0 || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Gallery articles in slideshow order. setPhotoItems replaces the whole list, and advanceSlide
     * drops entries whose download failed.
     */
    private var photoItems = ArrayList<Article>()

    /**
     * Fetches the gallery JSON for the id taken from the story body. The response goes to
     * ContentTagCallback, which receives this activity.
     */
    private fun loadGallery(galleryId: String) {
        val url = "http://data.newsportal.example/gno/gallery/$galleryId.gz"
        val request = JsonRequest(Request.Method.GET, url, ContentTagCallback(this))
        VolleyManager.add(request)
    }

    /**
     * Fetches the story photo gallery for a tag stub; the response goes to ContentArticleCallback
     * with this activity.
     */
    fun loadStoryPhotos(tagStub: String) {
        val url = "http://data.newsportal.example/gno/widgets/story_photo_gallery/$tagStub.gz"

        val request = GalleryJsonRequest(url, ContentArticleCallback(this))
        VolleyManager.add(request)
    }

    fun getPhotoItems(): ArrayList<Article> {
        return photoItems
    }

    /**
     * Replaces the list reference rather than copying into it. galleryIndex indexes into whichever
     * list is current, so this should happen before startSlideshow.
     */
    fun setPhotoItems(photoItems: ArrayList<Article>) {
        this.photoItems = photoItems
    }

    /**
     * Downloads strictly one at a time. With 3 items, index 0 finishing loads 1, and 1 finishing
     * loads 2. When 2 finishes, galleryIndex equals size - 1 and the final branch runs.
     */
    private fun advanceSlide() {
        if (galleryIndex < photoItems.size - 1) {
            galleryIndex++
            loadPicasso(photoItems[galleryIndex].imageUrl)
        } else {
            // remove all items with no bitmap
            val iter = photoItems.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                if (item.bitmap == null) iter.remove()
            }

            // Zero survivors keep the placeholder, and one survivor is shown as a still image. Two
            // or more start the fade loop and build galleryItems for the full-screen gallery.
            if (photoItems.size == 0) {
                zoomImageView!!.setImageResource(R.drawable.thumb_placeholder)
            } else if (photoItems.size == 1) {
                if (photoItems[0].isTall) {
                    zoomImageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    zoomImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                zoomImageView!!.setImageBitmap(photoItems[0].bitmap)
            } else {
                slideshowRunning = true
                showSlide(0)

                // setup the data to be displayed in the fullscreen gallery.
                for (item in photoItems) {
                    val record = ParcelableRecord()
                    record.text3 = item.imageUrl
                    record.text1 = item.title
                    record.text2 = item.caption
                    galleryItems.add(record)
                }
                zoomImageView!!.setOnClickListener { v -> openPhotoGallery(v) }
            }
        }
    }

    private fun openPhotoGallery(v: View) {
        val intent = Intent(this, PhotoGalleryActivity::class.java)
        intent.putExtra("data_photos", galleryItems)
        intent.putExtra("current_position", currentPosition)
        startActivity(intent)
    }

    /**
     * The fade in takes 300 ms and the slide holds for 3000 ms. The fade out starts at 3300 ms and
     * ends at 3600 ms. The view is set INVISIBLE so only the animation shows the slide.
     */
    private fun showSlide(i: Int) {
        zoomImageView!!.visibility = View.INVISIBLE

        if (photoItems[i].isTall) {
            zoomImageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            zoomImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        zoomImageView!!.setImageBitmap(photoItems[i].bitmap)

        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        val fadeDuration: Long = 300
        fadeIn.duration = fadeDuration

        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 3000 + fadeDuration
        fadeOut.duration = fadeDuration

        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        animation.repeatCount = 1
        zoomImageView!!.animation = animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Each end starts the next slide and wraps to 0 after the last. With 3 photos the
            // order is 0, 1, 2, 0, 1, and so on, and currentPosition follows it.
            override fun onAnimationEnd(animation: Animation) {
                if (photoItems.size - 1 > i) {
                    currentPosition = i + 1
                    showSlide(currentPosition)
                } else {
                    currentPosition = 0
                    showSlide(0)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * Starts the sequential download chain at the first photo. An empty list loads nothing, so
     * advanceSlide never runs.
     */
    private fun resetGallery() {
        galleryIndex = 0
        if (photoItems.size > 0) {
            loadPicasso(photoItems[0].imageUrl)
        }
    }

    /**
     * Every slideshow download goes into the shared picassoTarget, which must already be set by
     * startSlideshow.
     */
    private fun loadPicasso(url: String?) {
        val creator: RequestCreator = Picasso.get()
            .load(url)
        creator.into(picassoTarget!!)
    }

    /**
     * The contains check skips the regex for bodies without a gallery tag. Group 2 takes the
     * characters after "gallery_" up to the next double quote; for example, a body holding gallery
     * id="gallery_123" yields "123". The loop keeps the last match, so with several gallery tags
     * the last one wins.
     */
    private fun findGalleryId(): String? {
        var result: String? = null
        if (story!!.main.contains("<gallery id")) {
            val galleryIdPattern = Pattern.compile("<gallery id([^>]+)gallery_([^\"]+)")
            val matcher = galleryIdPattern.matcher(story!!.main)

            while (matcher.find()) {
                result = matcher.group(2)
            }

            if (result == null || result.length <= 0) {
                result = null
            }
        }

        return result
    }

    /**
     * Set up by setupZoomView after a rotation. It sends the same extras as openPhotoGallery.
     */
    private fun onGalleryClicked(v: View) {
        val intent = Intent(this, PhotoGalleryActivity::class.java)
        intent.putExtra("data_photos", galleryItems)
        intent.putExtra("current_position", currentPosition)
        startActivity(intent)
    }

    /**
     * For photo stories only the part of id3 before the first "|" goes into the URL; for example,
     * "123|abc" gives "123". Because the chooser is started from the application context,
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    private fun shareText() {
        var url: String
        if (story!!.mediaType == "photo") {
            url = "http://www.newsportal.example/news/photo/" + story!!.id3!!.split("|").toTypedArray()[0]
        } else if (story!!.mediaType == "video") {
            url = "http://www.newsportal.example/news/video/" + story!!.id3
        } else {
            url = "http://www.newsportal.example/news/story/" + story!!.id3
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, "Checkout this story from $url")
        intent.type = "text/plain"
        val sendIntent = Intent.createChooser(intent, Html.fromHtml(story!!.title))
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(sendIntent)
    }

    /**
     * Intercepts link taps in the story page. Returning true keeps the WebView from navigating
     * away from the story.
     */
    inner class StoryWebViewClient : WebViewClient() {
        /**
         * Opens the tapped link in WebViewActivity with a custom enter transition and no "evideo"
         * flag.
         */
        fun openInWebView(url: String) {
            val intent = Intent(this@StoryDetailActivity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
            overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The prefix is 14 characters long, so substring(14) leaves just the video id. For
            // example, a URL made of the prefix plus "abc" passes "abc" to YouTubeActivity.
            if (url.startsWith("gno://youtube/")) {
                val intent = Intent(applicationContext, YouTubeActivity::class.java)
                val youtubeId = url.substring(14)
                intent.putExtra("youtube_id", youtubeId)
                startActivity(intent)
                return true
            }
            // Any http or https link opens in a separate screen. Other schemes return false, and
            // the WebView handles them itself.
            if (url.startsWith("http")) {
                openInWebView(url)
                return true
            }
            return false
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    /**
     * Assembles the whole story page as one HTML string. It cleans up the body, places the ad,
     * adds date, kicker and byline, then picks a template by media type and section title. Finally
     * it loads the page into the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled", "SimpleDateFormat")
    private fun loadContent() {
        var body = story!!.main

        // Replace these with other tags
        body = body.replace("\\\n", "<br>")

        var embedHtml = ""
        val coverPhotoType = story!!.coverPhotoVideoId
        val coverPhotoEmbed = story!!.coverPhotoVideoContent
        // Embed HTML is taken only when the cover type is "5" and content exists; the section
        // templates place it just before the body.
        if (coverPhotoType != null && coverPhotoEmbed != null && coverPhotoType == "5") {
            embedHtml = coverPhotoEmbed
        }

        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var inputDate: Date? = null
        try {
            inputDate = inputDateFormat.parse(story!!.date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val outputDateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa")
        // Falls back to the raw date string when parsing failed, so the page still shows
        // something.
        val outputDate = if (inputDate != null) outputDateFormat.format(inputDate) else story!!.date

        val networkChecker = NetworkChecker(this)
        val deviceInfo = DeviceInfo()
        var bitmapImage: String
        val width = deviceInfo.getScreenWidth(this)

        // Same 720 px threshold as saveToReadLater. Smaller screens get a full-width image
        // followed by extra breaks. This markup is used only by the photo template.
        if (width > 720) {
            bitmapImage = "<center><img src=\"" + story!!.baseUrl + "640_" + story!!.baseFilename + "\"></center>"
        } else {
            bitmapImage = "<center><img src=\"" + story!!.baseUrl + "320_" + story!!.baseFilename + "\" align=\"center\" width=\"100%\"></center><br><br>"
        }

        var advertisement = SnippetProvider.buildAdHtml(this)
        // Offline, both the ad and the header image markup are dropped, so the page renders
        // without network resources.
        if (!networkChecker.isConnected()) {
            advertisement = ""
            bitmapImage = ""
        }

        // The width is added only when no width attribute appears anywhere in the body, and only
        // to the first img tag. The backslashes are consumed by regex replacement syntax, so the
        // inserted text is width="100%".
        if (body.contains("<img") && !body.contains("width=")) {
            body = Regex("<img").replaceFirst(body, "<img width=\\\"100%\\\"")
        }

        val utility = Utility
        body = utility.embedYoutubeVideos(body)

        // replace load instagram
        if (body.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")) {
            body = Regex("src=\"//platform.instagram.com/en_US/embeds.js\"")
                .replace(body, "src=\"https://platform.instagram.com/en_US/embeds.js\"")
        }

        if (body.contains("src=\"//platform.twitter.com/widgets.js\"")) {
            body = Regex("src=\"//platform.twitter.com/widgets.js\"")
                .replace(body, "src=\"https://platform.twitter.com/widgets.js\"")
        }

        // The ad goes into the body only when there is no script and no Instagram embed. It is
        // placed after the first &nbsp;, else the first <p>, else the first <br>. Clearing
        // advertisement afterwards stops the templates from appending it again at the end, where
        // it lands otherwise.
        if (!body.contains("javascript") && !body.contains("instagram-media")) {
            // Place advertisement somewhere in the html body
            if (body.contains("&nbsp;")) {
                body = Regex("&nbsp;").replaceFirst(body, "&nbsp;$advertisement")
                advertisement = ""
            } else if (body.contains("<p>")) {
                body = Regex("<p>").replaceFirst(body, "<p>$advertisement")
                advertisement = ""
            } else if (body.contains("<br>")) {
                body = Regex("<br>").replaceFirst(body, "<br>$advertisement")
                advertisement = ""
            }
        }

        // Shown in red at the top, and only in the photo template.
        val cfirst = "<font size = 2 color=\"red\">" + utility.cachedFirst + "</font><br><br>"

        var storyKicker = story!!.kicker
        // An empty kicker or the literal text "null" produces no kicker line.
        if (storyKicker != "" && storyKicker != "null") {
            storyKicker = "<br><font size=\"2\">$storyKicker</font>"
        } else {
            storyKicker = ""
        }
        var byline = story!!.byline
        if (byline == null) {
            byline = ""
        }
        // The byline is stripped from the body so it appears only once. The section templates
        // place it before the body, and the photo template leaves it out.
        if (byline != null && byline.length != 0) {
            body = body.replace(byline, "")
        }

        val storyContent: String
        // Photo stories use their own template with the cover image, and video stories load an
        // empty page. All other types use a section template chosen by title.
        if (story!!.mediaType == "photo") {
            // The "View this on web" link is added to the advertisement string, so it follows the
            // body whether or not the ad was placed inline.
            advertisement += "<br><br><center><a href=\"http://www.newsportal.example/news/photo/" + story!!.id3 + "\"><b><font size=\"4\">View this on web</font></b></a></center>"
            storyContent = "<html>" +
                "<body>$cfirst$storyKicker<br><b><font size=\"5\">${story!!.title}</font></b><font size=\"2\"><br><br><i>$outputDate&nbsp; PHT</i></font><br><br>$bitmapImage<font size=\"4\">$body</font>$advertisement<br><br><br></body></html>"
        } else if (story!!.mediaType == "video") {
            storyContent = ""
        } else {
            advertisement += "<br><br><center><a href=\"http://www.newsportal.example/news/story/" + story!!.id3 + "\"><b><font size=\"4\">View this on web</font></b></a></center>"

           // Each known section adds a thin coloured rule and a coloured label box in front of the
           // same kicker, title, date, byline, embed, body and ad sequence. A null or unknown
           // title falls to the plain else branch.
           when(title){
               "Hashtag"->{
                   // Only the colour, the box width and the label text change from one section
                   // branch to the next.
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#04abec\"><font size=\"0\" color=\"#04abec\">....</font></div>" +
                               "<div style=\"width: 117px;  background-color:#04abec; padding:3px\"><center><font size=\"4\" color=\"white\">Hashtag</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Sports"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#264cc9\"><font size=\"0\" color=\"#264cc9\">....</font></div>" +
                               "<div style=\"width: 91px;  background-color:#264cc9; padding:3px\"><center><font size=\"4\" color=\"white\">Sports</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "SciTech"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#ffa200\"><font size=\"0\" color=\"#ffa200\">....</font></div>" +
                               "<div style=\"width: 110px;  background-color:#ffa200; padding:3px\"><center><font size=\"4\" color=\"white\">SciTech</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Showbiz"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#cd39a5\"><font size=\"0\" color=\"#cd39a5\">....</font></div>" +
                               "<div style=\"width: 121px;  background-color:#cd39a5; padding:3px\"><center><font size=\"4\" color=\"white\">Showbiz</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "News"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#cc0001\"><font size=\"0\" color=\"#cc0001\">....</font></div>" +
                               "<div style=\"width: 80px;  background-color:#cc0001; padding:3px\"><center><font size=\"4\" color=\"white\">News</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Money"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#1f6f1f\"><font size=\"0\" color=\"#1f6f1f\">....</font></div>" +
                               "<div style=\"width: 101px;  background-color:#1f6f1f; padding:3px\"><center><font size=\"4\" color=\"white\">Money</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Opinion"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#993300\"><font size=\"0\" color=\"#993300\">....</font></div>" +
                               "<div style=\"width: 116px;  background-color:#993300; padding:3px\"><center><font size=\"4\" color=\"white\">Opinion</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Lifestyle"->{
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#6500cc\"><font size=\"0\" color=\"#6500cc\">....</font></div>" +
                               "<div style=\"width: 120px;  background-color:#6500cc; padding:3px\"><center><font size=\"4\" color=\"white\">Lifestyle</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               "Headlines"->{
                   // The key is "Headlines", but the label box reads "Just In".
                   val womansDayStyle =
                       "<div style=\"width:100%; height:2px; background-color:#FF0000\"><font size=\"0\" color=\"#FF0000\">....</font></div>" +
                               "<div style=\"width: 92px;  background-color:#FF0000; padding:3px\"><center><font size=\"4\" color=\"white\">Just In</font></center></div>"
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(womansDayStyle)
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
               else->{
                   // Same layout as the section branches, without the coloured rule and label.
                   val templateData = StringBuilder()
                   templateData.append("<html><body>")
                   templateData.append(storyKicker)
                   templateData.append("<br>").append("<b><font size=\"5\">").append(story!!.title)
                       .append("</font></b>")
                   templateData.append("<font size=\"2\">")
                       .append("<br>")
                       .append("<br>").append("<i>")
                       .append(outputDate).append("&nbsp; PHT").append("</i></font>")
                       .append("<br>").append("<br>")
                   templateData.append("<font size=\"4\">")
                   templateData.append(byline).append(embedHtml)
                   templateData.append(body).append("</font>")
                   templateData.append(advertisement).append("<br><br><br></body></html>")
                   storyContent = templateData.toString()
               }
           }

        }

        // JavaScript is enabled so the embed scripts can run. The client is attached before
        // loading, so link taps are intercepted from the first page.
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = StoryWebViewClient()
        // Loaded with a null base URL as UTF-8 HTML, after Utility.processContent has handled the
        // assembled string.
        webView!!.loadDataWithBaseURL(null, utility.processContent(storyContent), "text/html", "utf-8", null)

        webView!!.isHorizontalScrollBarEnabled = false
        webView!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        // Setup the default fontsize of the web view based on your settings
        val fontSettings = webView!!.settings
        // Sets the starting text size from Utility.selectedIndex; if no value matches, the WebView
        // default stays. The menu cycle still starts from fontSizeIndex 1 whatever size is set
        // here.
        if (utility.selectedIndex == utility.noneValue) {
            fontSettings.textSize = WebSettings.TextSize.SMALLER
        }
        if (utility.selectedIndex == utility.storyType) {
            fontSettings.textSize = WebSettings.TextSize.NORMAL
        }
        if (utility.selectedIndex == utility.photoType) {
            fontSettings.textSize = WebSettings.TextSize.LARGER
        }
    }

    /**
     * Hands this activity and the config's title to Utility.shareUrl.
     */
    fun setParameters(parameters: MediaConfig) {
        Utility.shareUrl(this, parameters.title)
    }
}
