/*
 * Shows the detail screen for one video item that arrives as a serialized ContentDeclaration under
 * the "content_data" intent extra. onCreate must open the database, read the extra and look up
 * every view before bindContent runs, because bindContent and the later handlers dereference
 * content and the views with !!. The screen fills in the title, show name, reporter, date and a
 * video thumbnail, and loads two ad banners. The options menu toggles the item in the Read Later
 * favorites table through DatabaseFunctions, or shares a link built from the item's id.
 */
package com.eldera.eleksyon

import android.annotation.SuppressLint
import android.content.Intent
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics2.AnalyticsActivity
import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import app.favorites.AppConfig
import app.media.MediaConfig
import app.ads.InterstitialManager
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import videoplayer.VideoPlayerHelper

class DetailsVideosActivity : AnalyticsActivity() {

    /**
     * Assigned only in onCreate. Every later method needs it to be non-null, so the activity must
     * be started with the "content_data" extra.
     */
    var content: ContentDeclaration? = null
    /**
     * Kept from onCreateOptionsMenu so the menu can be reached after inflation.
     */
    var menu: Menu? = null
    var layout: CoordinatorLayout? = null
    /**
     * Holds the most recent message bar. Each new message replaces it.
     */
    var snackbar: Snackbar? = null
    /**
     * These view fields are filled in onCreate right after setContentView and before bindContent
     * reads them.
     */
    var titleView: TextView? = null
    var videoThumbnail: ImageView? = null
    var playVideoView: TextView? = null
    var showNameView: TextView? = null
    var dateView: TextView? = null
    var reporterView: TextView? = null
    var viewOnWebView: TextView? = null
    /**
     * Becomes true whenever an "is_headlines" extra exists, whatever its value.
     */
    var isHeadlines = false

    override val screenName: String get() {
        return ""
    }

    /**
     * Each ad container holds the AdManagerAdView that loadAds added as its first child. The as?
     * casts skip the destroy call when a container is missing or holds another view, instead of
     * throwing.
     */
    override fun onDestroy() {
        (findViewById<FrameLayout?>(R.id.ad_view)?.getChildAt(0) as? AdManagerAdView)?.destroy()
        (findViewById<FrameLayout?>(R.id.ad_view2)?.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroy()
    }

    /**
     * Creates two ad views with the same unit id. The first is always a banner. The second is a
     * banner when R.bool.isTablet is true and a medium rectangle otherwise. This must run after
     * setContentView, because both containers come from that layout.
     */
    private fun loadAds() {
        val adManagerAdView = AdManagerAdView(applicationContext)
        val adManagerAdView2 = AdManagerAdView(applicationContext)
        adManagerAdView.setAdSizes(AdSize.BANNER)

        if (resources.getBoolean(R.bool.isTablet)) {
            adManagerAdView2.setAdSizes(AdSize.BANNER)
        } else {
            adManagerAdView2.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        }

        adManagerAdView.setAdUnitId(resources.getString(R.string.gno_ad_banner))
        adManagerAdView2.setAdUnitId(resources.getString(R.string.gno_ad_banner))

        val adContainer = findViewById<View>(R.id.ad_view) as FrameLayout
        adContainer.addView(adManagerAdView)

        val adContainer2 = findViewById<View>(R.id.ad_view2) as FrameLayout
        adContainer2.addView(adManagerAdView2)

        // Ads are requested only after both views are attached to their containers.
        adManagerAdView.loadAd(AdManagerAdRequest.Builder().build())
        adManagerAdView2.loadAd(AdManagerAdRequest.Builder().build())
    }

    private fun bindContent() {
        try {

            // Html.fromHtml turns markup and entities into text, so "Q&amp;A" shows as "Q&A". Any
            // exception while rendering is caught, so a bad title does not stop the rest of the
            // binding.
            val title = Html.fromHtml(this.content!!.getTitle())
            this.titleView!!.setText(title.toString(), TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            // A title that cannot be rendered is left unset.
        }

        // Only the part before the first "|" is shown. For example, "Evening News|extra" displays
        // as "Showname: Evening News", and a name with no "|" is shown whole.
        val spiltShowName = this.content!!.getShowName().split("|")
        this.showNameView!!.text = "Showname: " + spiltShowName[0]

        val reporter = this.content!!.getReporter()
        // Trimming every character up to a space removes blanks and control characters as well. A
        // reporter made only of those hides the row instead of showing an empty label.
        if (reporter.trim { it <= ' ' } == "") {
            this.reporterView!!.visibility = View.GONE
        } else {
            this.reporterView!!.text = "Reporter: " + this.content!!.getReporter()
        }
        this.dateView!!.text = "Date: " + this.content!!.getDate()

        // The thumbnail address is built from the item's YouTube id, and Picasso fetches it in the
        // background into the image view.
        val thumbUrl = "http://img.youtube.com/vi/" + this.content!!.getYoutubeId() + "/0.jpg"

        Picasso.get().load(thumbUrl).into(this.videoThumbnail)

        // The thumbnail and the play label both open the same player.
        this.videoThumbnail!!.setOnClickListener { openVideoPlayer() }
        this.playVideoView!!.setOnClickListener { openVideoPlayer() }
        // Opens the item's link in WebViewActivity under the "url" extra, with the enter and stay
        // transition animations.
        this.viewOnWebView!!.setOnClickListener {
            val url = "" + this@DetailsVideosActivity.content!!.getLink()

            val intent = Intent(this@DetailsVideosActivity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
            overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay)
        }
    }

    private fun openVideoPlayer() {
        VideoPlayerHelper(this, this.content).start()
    }

    /**
     * Parses the stored date with the pattern "yyyy-MM-dd HH:mm:ss". If parsing fails, it returns
     * without saving, and the icon keeps whatever state the caller already set.
     */
    @SuppressLint("SimpleDateFormat")
    private fun addToReadLater(menuItem: MenuItem) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var postDate: Date? = null

        try {
            postDate = dateFormat.parse(this.content!!.getDate())
        } catch (e: ParseException) {
            e.printStackTrace()
            return
        }

        // The display form gives the weekday and month names, the day, the year and a 12-hour time
        // with an AM/PM marker. The !! holds because a failed parse already returned.
        val date = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa").format(postDate!!)
        // HH is 24-hour, so 14:30:00 is stored as 14:30:00.
        val modifiedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(postDate)

        // The saved link is the base URL joined directly to the base filename, with nothing
        // inserted between them.
        val link = this.content!!.getBaseUrl() + this.content!!.getBaseFilename()
        // saveFavorite takes its arguments by position, so their order must stay as it is. The
        // item is stored with type "video", "0" and two empty-string slots.
        if (DatabaseFunctions.saveFavorite(
                this.content!!.getId3(),
                this.content!!.getTitle(),
                "",
                date,
                this.content!!.getMain(),
                link,
                this.content!!.getLink(),
                this.content!!.getTeaser(),
                modifiedDate,
                "video",
                "0",
                this.content!!.getShowName(),
                this.content!!.getYoutubeId(),
                this.content!!.getReporter(),
                this.content!!.getTags(),
                "",
                this.content!!.getByline(),
                this.content!!.getCoverPhotoVideoId(),
                this.content!!.getCoverPhotoVideoContent(),
                this.content!!.getCoverPhotoVideoCaption()
            )
        ) {
            // On a successful save, a message offers UNDO. UNDO deletes the row by id, and only
            // when that delete succeeds does it show a second message and reset the icon.
            this.snackbar = Snackbar.make(
                this.layout!!,
                "This story has been added to your Read Later list.",
                Snackbar.LENGTH_LONG
            ).setAction(
                "UNDO"
            ) {
                if (DatabaseFunctions.removeFavorite(this@DetailsVideosActivity.content!!.getId3()!!)) {
                    this@DetailsVideosActivity.snackbar = Snackbar.make(
                        this@DetailsVideosActivity.layout!!,
                        "This story has been removed to your Read Later list.",
                        Snackbar.LENGTH_LONG
                    )
                    this@DetailsVideosActivity.snackbar!!.show()
                    menuItem.setIcon(R.drawable.ic_fave)
                }
            }

            this.snackbar!!.show()
        } else {
            this.snackbar = Snackbar.make(
                this.layout!!,
                "This story has been removed to your Read Later list.",
                Snackbar.LENGTH_LONG
            )
            this.snackbar!!.show()
            menuItem.setIcon(R.drawable.ic_fave)
        }
    }

    /**
     * Builds both a plain-text and an HTML body for the same link. The id is cut at the first "|",
     * so an id of "123|x" gives the path /news/video/123. The "message/rfc822" type limits the
     * chooser to email apps.
     */
    @SuppressLint("InlinedApi")
    private fun shareViaEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this story from broadcaster.example")
        val baseURL = Utility.getWebBaseUrl()
        val idOnly = content!!.getId3()!!.split("|")[0]
        val url = "$baseURL/news/video/$idOnly"
        val title = Html.fromHtml(content!!.getTitle())
        val html2 =
            "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; font-size: 16px;}</style><body><div class=\"padded\">Sharing this story from broadcaster.example:<br><br><a href=\"" + url + "\">" + content!!.getTitle() + "</a></div><br><br></body></html>"
        val html = "Sharing this story from broadcaster.example:\n\n Title : " + title + "\n\n URL Link : " + url
        intent.putExtra(Intent.EXTRA_TEXT, html)
        intent.putExtra(Intent.EXTRA_HTML_TEXT, html2)
        intent.type = "message/rfc822"
        startActivity(Intent.createChooser(intent, "Choose an Email client :"))
    }

    /**
     * Unlike the email share, this one uses the full id without cutting it at "|". The chooser
     * title is the item's rendered title.
     */
    private fun shareStory() {
        val baseURL = Utility.getWebBaseUrl()
        val url = baseURL + "/news/video/" + content!!.getId3()
        val gm = Intent()
        gm.action = Intent.ACTION_SEND
        gm.putExtra(Intent.EXTRA_TEXT, "Check out this story from $url")
        gm.type = "text/plain"
        val intent = Intent.createChooser(gm, Html.fromHtml(content!!.getTitle()))
        // The chooser is started from the application context rather than the activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * Has an empty body. onCreate calls it between binding and ad loading.
     */
    private fun noop() {
    }

    /**
     * Passes the MediaConfig title and this activity to Utility.shareUrl.
     */
    fun handleNavigation(parameters: MediaConfig) {
        Utility.shareUrl(this, parameters.getTitle())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_video)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Unless the app is in preview mode, the interstitial manager may show an ad. The
                // activity then finishes in either case.
                override fun handleOnBackPressed() {
                    if (!Utility.isPreviewMode())
                        InterstitialManager.getInstance()!!.maybeShowAd()
                    finish()
                }
            },
        )

        // The database is opened before markAlreadyRead here and before the favorite checks in the
        // menu handler.
        DatabaseFunctions.openDatabase(this)

        val intent = this.intent
        val bundle = intent.extras

        if (intent.hasExtra("content_data")) {
            // The cast to ContentDeclaration? returns null if the extra holds null, and
            // bindContent then stops at its first !!.
            this.content = bundle!!.getSerializable("content_data") as ContentDeclaration?
        }

        if (intent.hasExtra("is_headlines")) {
            this.isHeadlines = true
        }

        // Replaces the standard title with the custom header layout while keeping the up arrow
        // enabled.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.actionbar_custom_header)

        this.layout = findViewById<View>(R.id.layout_coordinator) as CoordinatorLayout
        this.titleView = findViewById<View>(R.id.txt_title) as TextView
        this.videoThumbnail = findViewById<View>(R.id.img_video) as ImageView
        this.playVideoView = findViewById<View>(R.id.txt_play_video) as TextView
        this.showNameView = findViewById<View>(R.id.txt_showname) as TextView
        this.dateView = findViewById<View>(R.id.txt_date) as TextView
        this.reporterView = findViewById<View>(R.id.txt_reporter) as TextView
        this.viewOnWebView = findViewById<View>(R.id.txt_view_on_web) as TextView

        // This call must come after every findViewById above, because bindContent reads those
        // fields.
        bindContent()
        noop()
        loadAds()

        // The id is added to the shared AppConfig.selectedSections and marked read in the database
        // each time the screen is created.
        val selectedSections = AppConfig.selectedSections
        selectedSections.add(this.content!!.getId3()!!)
        DatabaseFunctions.markAlreadyRead(this.content!!.getId3()!!)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        this.menu = menu
        // Hides the first item of menu_share.
        this.menu!!.getItem(0).isVisible = false

        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mnuItem = item.itemId
        when (mnuItem) {
            // Toggles the Read Later state. A saved item is removed, and its icon changes to
            // inactive only if the delete succeeds. An unsaved item gets the active icon first,
            // and then addToReadLater stores it.
            R.id.favorite -> {
                if (DatabaseFunctions.isFavorite(this.content!!.getId3()!!)) {
                    if (DatabaseFunctions.removeFavorite(this.content!!.getId3()!!)) {
                        this.snackbar = Snackbar.make(
                            this.layout!!,
                            "This story has been removed to your Read Later list.",
                            Snackbar.LENGTH_LONG
                        )
                        this.snackbar!!.show()
                        item.setIcon(R.drawable.new_bookmark_button)
                    }
                } else {
                    item.setIcon(R.drawable.new_bookmark_button_active)
                    addToReadLater(item)
                }

                return true
            }
            R.id.share -> {
                shareStory()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}

// The content's fields under the getter names this screen reads.
private fun ContentDeclaration.getId3() = id
private fun ContentDeclaration.getTitle() = title
private fun ContentDeclaration.getShowName() = showName
private fun ContentDeclaration.getReporter() = reporter
private fun ContentDeclaration.getDate() = date
private fun ContentDeclaration.getYoutubeId() = youtubeId
private fun ContentDeclaration.getLink() = link
private fun ContentDeclaration.getBaseUrl() = baseUrl
private fun ContentDeclaration.getBaseFilename() = baseFilename
private fun ContentDeclaration.getMain() = main
private fun ContentDeclaration.getTeaser() = teaser
private fun ContentDeclaration.getTags() = tags
private fun ContentDeclaration.getByline() = byline
private fun ContentDeclaration.getCoverPhotoVideoId() = coverPhotoVideoId
private fun ContentDeclaration.getCoverPhotoVideoContent() = coverPhotoVideoContent
private fun ContentDeclaration.getCoverPhotoVideoCaption() = coverPhotoVideoCaption
/**
 * Gives handleNavigation the MediaConfig title through the same getter style used for the content
 * fields.
 */
private fun MediaConfig.getTitle() = title
