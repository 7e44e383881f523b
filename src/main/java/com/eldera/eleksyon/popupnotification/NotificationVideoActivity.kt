/*
 * Shows one video story, taken either from intent extras or from JSON fetched from a watch URL,
 * and lets the user favourite, share, play or open it on the web. onCreate calls readIntentExtras
 * to set watchUrl and newsCategory. If watchUrl is empty, loadFromIntent builds the story map from
 * extras and populateViews binds it at once. Otherwise NewsLoadTask fetches and parses the JSON,
 * then binds the views once the fetch completes. Every action reads items[0], so each one only
 * works after that map exists. The companion's functions take the activity as a parameter and
 * serve as click handlers. loadAds attaches two banner ads, and onDestroy tears them down.
 */
package com.eldera.eleksyon.popupnotification

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.eldera.eleksyon.R
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import com.eldera.eleksyon.utilities.JsonParser
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import app.database.DatabaseFunctions
import app.media.MediaConfig

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the story as a string map at items[0]. loadFromIntent or NewsLoadTask writes its keys
 * (item_id, title, date, youtube_id, reporter and others), and every handler below reads them.
 */
class NotificationVideoActivity : AppCompatActivity() {

    /**
     * Only index 0 is ever read. When the fetch path also finds a notification_id extra, a second
     * map can be appended after the fetched one, and that second map is then ignored.
     */
    var items: ArrayList<HashMap<String, String?>>? = null

    // Intents
    var currentIntent: Intent? = null

    /**
     * Set alongside items, from the category extra or from newsCategory.
     */
    var category: String? = null

    /**
     * Anchor for every snackbar in this class. snackbar keeps the last one shown, and
     * undoReadLater replaces it through the activity reference.
     */
    var coordinatorLayout: CoordinatorLayout? = null
    var snackbar: Snackbar? = null

    /**
     * The view fields below are looked up in onCreate. populateViews dereferences them with !!, so
     * it must run after those lookups.
     */
    var titleText : TextView? = null
    var videoImage : ImageView? = null

    var showNameText : TextView? = null
    var playVideoText : TextView? = null

    var dateText : TextView? = null
    var reporterText : TextView? = null

    var viewOnWebText : TextView? = null

    /**
     * Starts as "3". It is overwritten by the category extra whenever releted_url or watch_url is
     * present, and becomes null if that extra is absent.
     */
    var newsCategory: String? = "3"
    var relatedUrl: String? = ""
    /**
     * An empty string selects the extras path in onCreate; any non-empty value triggers the
     * network fetch.
     */
    var watchUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before requireViewById and findViewById below can find anything.
        setContentView(R.layout.activity_detail_video)
        // The companion keeps the most recently created instance; a later onCreate replaces it,
        // and onDestroy clears it.
        currentActivity = this

        // The database is opened before the favourite, read-later and mark-read calls that use it.
        DatabaseFunctions.openDatabase(this)

        // Define ActionBar object
        val actionBar: ActionBar? = supportActionBar
        // The !! throws if the theme provides no support action bar.
        actionBar!!.setDisplayShowCustomEnabled(true)
        actionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar!!.setCustomView(R.layout.actionbar_custom_header)
        actionBar!!.setBackgroundDrawable(resources.getDrawable(R.drawable.article_header))

        // requireViewById throws instead of returning null when back_btn is absent.
        val backButton: ImageView = requireViewById(R.id.back_btn)
        backButton.setOnClickListener { finishActivity(this, it) }

        // Each instance starts with an empty list, which the menu guards and populateViews check
        // before touching index 0.
        items = ArrayList()
        currentIntent = getIntent()

        // This must run before the branch below, because it is what sets watchUrl.
        readIntentExtras()

        coordinatorLayout = findViewById(R.id.layout_coordinator)
        titleText = findViewById(R.id.txt_title)
        videoImage = findViewById(R.id.img_video)
        showNameText = findViewById(R.id.txt_showname)
        playVideoText = findViewById(R.id.txt_play_video)
        dateText = findViewById(R.id.txt_date)
        reporterText = findViewById(R.id.txt_reporter)
        viewOnWebText = findViewById(R.id.txt_view_on_web)

        // With no watch_url extra, watchUrl stays "" and the views are bound synchronously. With
        // one, the views stay empty until onPostExecute runs.
        if (watchUrl == null || watchUrl=="") {
            loadFromIntent()
            populateViews()
        }else {
            val dataLoader = NewsLoadTask()
            // The task reads only its first argument as the URL.
            dataLoader.execute(watchUrl, newsCategory)
        }

        doNothing()

        loadAds()
    }

    private fun doNothing() {

    }

    /**
     * Item 0 of menu_share is hidden, whichever item that is in the resource.
     * invalidateOptionsMenu calls elsewhere re-run this method.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)

        menu.getItem(0).setVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toggles the story in the Read Later store. A stored story is removed and its icon
            // reset to ic_fave. An unsaved story is shown as selected first, and addToReadLater
            // switches the icon back if its date parse or its save fails.
            R.id.favorite -> {

                // Nothing happens while items is still empty, e.g. while the watch_url fetch is in
                // progress.
                if (items!!.isEmpty()) return true
                // The !! throws if item_id is null, for example when the story_id extra was not
                // sent.
                val key = items!![0]["item_id"]!!
                if(DatabaseFunctions.isFavorite(key)) {
                    val key = items!![0]["item_id"]!!
                    if (DatabaseFunctions.removeFavorite(key)) {
                        snackbar = Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.",
                                Snackbar.LENGTH_LONG
                        )
                        snackbar!!.show()
                        item.setIcon(R.drawable.ic_fave)
                    }
                }
                else {
                    item.setIcon(R.drawable.ic_select_fave)
                    addToReadLater(item)
                }

                return true
            }
            R.id.share -> {
                // Sharing is ignored until a story map exists.
                if (items!!.isEmpty()) return true
                shareStory()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * On the first resume of a fetch-path launch, items is still empty, so index 0 throws and the
     * catch skips the mark. The story is only marked read on a later resume.
     */
    override fun onResume() {
        super.onResume()

        // Mark this story as already read
        try {
            val key = items!![0]["item_id"]!!
            DatabaseFunctions.markAlreadyRead(key)
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        // The reference is cleared only when it still points at this instance, so a newer instance
        // that replaced it keeps its entry.
        if (currentActivity === this) {
            currentActivity = null
        }
        (findViewById<FrameLayout>(R.id.ad_view).getChildAt(0) as? AdManagerAdView)?.destroy()
        (findViewById<FrameLayout>(R.id.ad_view2).getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroy()
    }

    // ADD TO READ LATER
    @SuppressLint("SimpleDateFormat")
    private fun addToReadLater(item: MenuItem) {
        // The stored date must match yyyy-MM-dd HH:mm:ss. On a ParseException the icon reverts and
        // nothing is saved.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val mDate: Date
        try {
            mDate = sdf.parse(items!![0]["date"])
        } catch (e: ParseException) {
            e.printStackTrace()
            item.setIcon(R.drawable.ic_fave)
            return
        }
        // The same parsed date yields a long display string and a normalised timestamp, both
        // passed to saveFavorite.
        val newDateStr = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa").format(mDate)
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mDate)
        // Joins base_url with base_filename to form the image source.
        val src = items!![0]["base_url"] + items!![0]["base_filename"]

        val item_id = items!![0]["item_id"]
        val title = items!![0]["title"]
        val teaser = items!![0]["main"]
        val main = items!![0]["url"]
        val url = items!![0]["teaser"]
        val show_name = items!![0]["show_name"]
        val youtube_id = items!![0]["youtube_id"]
        val reporter = items!![0]["reporter"]
        val tags = items!![0]["tags"]
        // link is read from the launching intent rather than from the story map.
        val link = currentIntent!!.getStringExtra("link")
        val byline = items!![0]["byline"]
        val coverPhotoVideoId = items!![0]["cover_photo_video_id"]
        val coverPhotoVideoContent = items!![0]["cover_photo_video_content"]
        val coverPhotoVideoCaption = items!![0]["cover_photo_video_caption"]

        // The boolean result of saveFavorite chooses between the UNDO snackbar and the reverting
        // path. "video" and "0" are positional arguments.
        if(DatabaseFunctions.saveFavorite(item_id, title, "", newDateStr, teaser, src, main, url, timestamp,
            "video","0",show_name,youtube_id,reporter,tags,link, byline, coverPhotoVideoId, coverPhotoVideoContent, coverPhotoVideoCaption
        )) {
            snackbar = Snackbar.make(coordinatorLayout!!, "This story has been added to your Read Later list.",
                Snackbar.LENGTH_LONG).setAction("UNDO") { undoReadLater(this, item, it) }
            snackbar!!.show()
        }else {
            snackbar = Snackbar.make(coordinatorLayout!!, "This story has been removed to your Read Later list.",
                Snackbar.LENGTH_LONG)
            snackbar!!.show()

            item.setIcon(R.drawable.ic_fave)
        }

    }

    // SHARE STORY
    @SuppressLint("InlinedApi")
    private fun shareByEmail() {
        // Builds an email share with both a plain-text body and an HTML body. The message/rfc822
        // type limits the chooser to apps that accept that type.
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this story from tvstation.example")

        val id = (items!![0]["item_id"] as String).split("\\|").toTypedArray()
        val link = "http://www.broadcaster.example/news/video/"+id[0]

        // Html.fromHtml strips markup from the title for the plain-text body; the HTML body embeds
        // the raw title instead.
        val htmlAsString = Html.fromHtml(items!![0]["title"])
        val htmlBody = "<html><style>body { margin: 0;}div.padded{ padding: 0 20px; font-family: Arial; font-weight: bold; " +
            "font-size: 16px;}</style><body><div class=\"padded\">Sharing this story from tvstation.example:" +
            "<br><br><a href=\""+link+"\">"+ items!![0]["title"] +"</a></div><br><br></body></html>"

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sharing this story from tvstation.example:\n\n" +
            " Title : " + htmlAsString + "\n\n" +
            " URL Link : " + link)
        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, htmlBody)

        emailIntent.type = "message/rfc822"
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
    }

    private fun shareStory() {
        // The story link is built by appending the item_id to a fixed path.
        val link = "http://www.broadcaster.example/news/video/" +items!![0]["item_id"]
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "Checkout this story from $link"
        )
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent,
            Html.fromHtml(items!![0]["title"])
        )
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from the application
        // context, which is not an activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(shareIntent)
    }

    fun trackEvent(parameters: MediaConfig) {
        Utility.shareUrl(this, parameters.title)
    }

    private fun loadAds() {
        // Two independent banners share one ad unit id. Each frame receives exactly one of them as
        // child 0, which onDestroy relies on.
        val adView = AdManagerAdView(applicationContext)
        val adView2 = AdManagerAdView(applicationContext)

        adView.setAdSizes(AdSize.BANNER)
        adView2.setAdSizes(AdSize.BANNER)
        adView.adUnitId = resources.getString(R.string.gno_ad_banner)
        adView2.adUnitId = resources.getString(R.string.gno_ad_banner)

        val adLayout: FrameLayout = requireViewById(R.id.ad_view)
        adLayout.addView(adView)
        val adLayout2: FrameLayout = requireViewById(R.id.ad_view2)
        adLayout2.addView(adView2)

        // The requests are sent only after both views are attached to their frames.
        adView.loadAd(AdManagerAdRequest.Builder().build())
        adView2.loadAd(AdManagerAdRequest.Builder().build())
    }

    // OPEN VIDEOS
    fun openYouTubePlayer() {
        val ytIntent = Intent(this, YouTubeActivity::class.java)
        // youtube_id is "" when the JSON lacked it, or null when the extra was missing.
        ytIntent.putExtra("youtube_id", items!![0]["youtube_id"])

        startActivity(ytIntent)
    }

    // READ NEWS DATA
    inner class NewsLoadTask : AsyncTask<String, Void, JSONObject>() {
        var progressDialog: ProgressDialog? = null

        override fun doInBackground(vararg strings: String): JSONObject? {
            val JP = JsonParser()
            // Only strings[0], the watch URL, is used. A null result is handled in onPostExecute.
            return JP.requestJsonObject(strings[0],1,null,null)
        }

        override fun onPostExecute(jo: JSONObject?) {
            super.onPostExecute(jo)

            try {
                // The dialog is dismissed first. A null response, a missing "current" object or
                // any exception then leaves items empty and the views unbound, with no message
                // shown.
                progressDialog!!.dismiss()
                if (jo != null) {

                    val currentData = HashMap<String, String?>()

                    var jlCurrent = JSONObject()
                    var jsCurrent: JSONArray?
                    if (jo.has("current")) {
                        jlCurrent = jo.getJSONObject("current")

                        if (jlCurrent.has("id")) {
                            currentData["item_id"] = jlCurrent.getString("id")
                        } else {
                            currentData["item_id"] = ""
                        }

                        // notif_id is blanked and news_category comes from the value read from the
                        // intent, not from the JSON.
                        currentData["news_category"] = newsCategory
                        currentData["notif_id"] = ""
                        if (jlCurrent.has("teaser")) {
                            currentData["teaser"] = jlCurrent.getString("teaser")
                        } else {
                            currentData["teaser"] = ""
                        }

                        if (jlCurrent.has("title")) {
                            currentData["title"] = jlCurrent.getString("title")
                        } else {
                            currentData["title"] = ""
                        }
                        if (jlCurrent.has("main")) {
                            currentData["main"] = jlCurrent.getString("main")
                        } else {
                            currentData["main"] = ""
                        }
                        if (jlCurrent.has("timestamp")) {
                            // timestamp is stored under "date", the key that populateViews and
                            // addToReadLater parse with the yyyy-MM-dd HH:mm:ss pattern.
                            currentData["date"] = jlCurrent.getString("timestamp")
                        } else {
                            currentData["date"] = ""
                        }
                        if (jlCurrent.has("base_url")) {
                            currentData["base_url"] = jlCurrent.getString("base_url")
                        } else {
                            currentData["base_url"] = ""
                        }
                        if (jlCurrent.has("show_name")) {
                            currentData["show_name"] = jlCurrent.getString("show_name")
                        } else {
                            currentData["show_name"] = ""
                        }
                        if (jlCurrent.has("youtube_id")) {
                            currentData["youtube_id"] = jlCurrent.getString("youtube_id")
                        } else {
                            currentData["youtube_id"] = ""
                        }
                        currentData["media_type"] = "video"
                        // Only the first reporter's reporter_name is kept. A null, absent or empty
                        // reporters array all give "".
                        if (jlCurrent.has("reporters") && !jlCurrent.isNull("reporters")) {
                            jsCurrent = jlCurrent.getJSONArray("reporters")
                            if (jsCurrent != null && jsCurrent.length() > 0) {
                                currentData["reporter"] = jsCurrent.getJSONObject(0).getString("reporter_name")
                            } else {
                                currentData["reporter"] = ""
                            }
                        } else {
                            currentData["reporter"] = ""
                        }

                        // The fetched map is added before loadFromIntent runs, so it stays at
                        // index 0 even if the extras append a second map.
                        items!!.add(currentData)

                        category = newsCategory
                        populateViews()

                        loadFromIntent()
                        // Rebuilds the menu now that a story exists.
                        invalidateOptionsMenu()
                    }
                }
            } catch (e: Exception) {}

        }

        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog cannot be dismissed by the user, so it blocks the screen until
            // onPostExecute.
            progressDialog = ProgressDialog(this@NotificationVideoActivity)
            progressDialog!!.setMessage(resources.getString(R.string.loading))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }
    }

    /**
     * watch_url is checked after releted_url, so when both are present the category extra is
     * applied twice. Either way the category extra replaces the default.
     */
    fun readIntentExtras() {
        var bundle: Intent? = currentIntent
        if (bundle != null) {
            if (bundle.getStringExtra("releted_url") != null) {
                relatedUrl = bundle.getStringExtra("releted_url")
                newsCategory = bundle.getStringExtra("category")
            }
        }

        bundle = currentIntent
        if (bundle != null) {
            if (bundle.getStringExtra("watch_url") != null) {
                watchUrl = bundle.getStringExtra("watch_url")
                newsCategory = bundle.getStringExtra("category")
            }
        }
    }

    // POPULATE VIEWS
    fun populateViews()
    {
        // An empty list leaves every view at its layout defaults.
        if (items!!.size > 0) {
            try {

                // The title and show name sit in their own try, so a missing show_name skips only
                // that label and the rest still binds.
                try {
                    val htmlAsString = Html.fromHtml(items!![0]["title"])
                    titleText!!.setText(htmlAsString.toString(), TextView.BufferType.SPANNABLE)

                    val shownameStr = items!![0]["show_name"]!!
                    // split("|") keeps the text before the first pipe, so "Evening News|Weekend"
                    // displays as "Showname: Evening News".
                    val showname = shownameStr.split("|")
                    showNameText!!.setText("Showname: " + showname[0])
                }catch (e: Exception) {

                }

                // A missing reporter hides the field. The trim drops spaces and control characters, so a
                // whitespace-only reporter hides the field.
                if ((items!![0]["reporter"] ?: "").trim { it <= ' ' } == "") {
                    reporterText!!.visibility = View.GONE
                } else {
                    reporterText!!.text = "Reporter: " + items!![0]["reporter"]
                }

                // A ParseException clears the date text. Other failures, such as a null date,
                // leave the layout's default text.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val mDate: Date
                try {
                    mDate = sdf.parse(items!![0]["date"])
                    val newDateStr = SimpleDateFormat("EEE, MMM dd, yyyy h:mmaa").format(mDate)
                    dateText!!.text = "Date: " + newDateStr


                } catch (e: ParseException) {
                    e.printStackTrace()
                    dateText!!.text = ""
                } catch (e: Exception) {
                }

                // SET YOUTUBE VIDEO
                val url = "http://img.youtube.com/vi/"+items!![0]["youtube_id"]+"/0.jpg"
                Picasso.get().load(url).into(videoImage)

                // BIND CLICK EVENT TO IMAGE
                videoImage!!.setOnClickListener { onImageClicked(this@NotificationVideoActivity, it) }

                playVideoText!!.setOnClickListener { onPlayClicked(this@NotificationVideoActivity, it) }

                // This handler opens the story's url in the in-app web view.
                viewOnWebText!!.setOnClickListener { openWebView(this, it) }

            } catch (ex: Exception) {
            }

        }
    }

    /**
     * The notification_id branch wins and returns early, and it is the only branch that stores
     * notif_id. Otherwise a releted_url extra adds the related-news map. With neither extra,
     * nothing is added and the screen stays empty.
     */
    fun loadFromIntent() {
        //Get From Intent;
        val bundle = currentIntent

        if (bundle != null) {
            if (bundle.getStringExtra("notification_id") != null) {
                val currentData = HashMap<String, String?>()
                currentData["item_id"] = bundle.getStringExtra("story_id")
                currentData["news_category"] = bundle.getStringExtra("category")
                currentData["notif_id"] = bundle.getStringExtra("notification_id")
                currentData["teaser"] = bundle.getStringExtra("teaser")
                currentData["url"] = bundle.getStringExtra("url")
                currentData["title"] = bundle.getStringExtra("title")
                currentData["main"] = bundle.getStringExtra("main")
                currentData["date"] = bundle.getStringExtra("date")
                currentData["base_url"] = bundle.getStringExtra("base_url")
                currentData["reporter"] = bundle.getStringExtra("reporter")
                currentData["tags"] = bundle.getStringExtra("tags")
                currentData["link"] = bundle.getStringExtra("link")
                currentData["youtube_id"] = bundle.getStringExtra("youtube_id")
                currentData["media_type"] = bundle.getStringExtra("media_type")
                items!!.add(currentData)

                // category is set from the extra itself, not from newsCategory.
                category = bundle.getStringExtra("category")

                invalidateOptionsMenu()

                return
            }
        }

        // From related news
        if (bundle != null) {
            if (bundle.getStringExtra("releted_url") != null) {
                val currentData = HashMap<String, String?>()
                currentData["item_id"] = bundle.getStringExtra("story_id")
                currentData["news_category"] = bundle.getStringExtra("category")
                currentData["teaser"] = bundle.getStringExtra("teaser")
                currentData["url"] = bundle.getStringExtra("url")
                currentData["title"] = bundle.getStringExtra("title")
                currentData["main"] = bundle.getStringExtra("main")
                currentData["date"] = bundle.getStringExtra("date")
                currentData["base_url"] = bundle.getStringExtra("base_url")
                currentData["reporter"] = bundle.getStringExtra("reporter")
                currentData["youtube_id"] = bundle.getStringExtra("youtube_id")
                currentData["link"] = bundle.getStringExtra("link")
                currentData["tags"] = bundle.getStringExtra("tags")
                currentData["media_type"] = bundle.getStringExtra("media_type")
                items!!.add(currentData)

                category = bundle.getStringExtra("category")
            }
        }

        invalidateOptionsMenu()
    }

    companion object {
        /**
         * This field is shared by every instance; it holds the latest created activity until that
         * activity is destroyed.
         */
        var currentActivity : AppCompatActivity? = null

        fun finishActivity(context: NotificationVideoActivity, view: View) {
            context.finish()
        }

        /**
         * Removes the story by items[0]'s item_id and resets the menu icon only when the removal
         * reports success.
         */
        fun undoReadLater(context: NotificationVideoActivity, item: MenuItem, view: View) {
            val key = context.items!![0]["item_id"]!!
            if(DatabaseFunctions.removeFavorite(key)){
                context.snackbar = Snackbar.make(context.coordinatorLayout!!, "This story has been removed to your Read Later list.",
                    Snackbar.LENGTH_LONG)
                context.snackbar!!.show()

                item.setIcon(R.drawable.ic_fave)
            }
        }

        // OPEN VIDEOS
        fun onImageClicked(context: NotificationVideoActivity, view: View) {
            context.openYouTubePlayer()
        }

        fun onPlayClicked(context: NotificationVideoActivity, view: View) {
            context.openYouTubePlayer()
        }

        fun openWebView(context: NotificationVideoActivity, view: View) {
            // Prefixing "" forces the nullable map value into a String for the extra.
            val url = ""+context.items!![0]["url"]
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
            // Called right after startActivity, so the enter animation applies to the web view
            // opening while the current screen stays in place.
            context.overridePendingTransition(R.anim.trans_enter, R.anim.trans_stay)
        }
    }
}
