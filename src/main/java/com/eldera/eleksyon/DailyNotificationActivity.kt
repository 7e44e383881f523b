/*
 * Shows a daily news recap screen. On creation it picks a layout for the device type and
 * orientation, adds a banner ad, gives the header a morning or evening look from the current hour,
 * and starts FetchStoriesTask on the feed URL chosen by getFeedUrl. The task shows a blocking
 * progress dialog and requests the JSON in the background. Back on the main thread, it turns the
 * "stories" array into ContentDeclaration items through parseStories and hands them, with the
 * evening flag, to DailyNotificationAdapter. View lookups in initViews depend on setContentView
 * having run first, and applyTimeTheme writes to the shared topLayout held in the companion.
 */
package com.eldera.eleksyon

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import app.gallery.FeedUrls
import analytics2.AnalyticsActivity
import favorites.DailyNotificationAdapter

import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.GnoPreferences
import com.eldera.eleksyon.utilities.JsonParser
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen that supplies screenName to AnalyticsActivity and drives the whole recap flow from
 * onCreate.
 */
class DailyNotificationActivity : AnalyticsActivity() {


    var recyclerView: RecyclerView?=null
    var stories: ArrayList<ContentDeclaration>?=null
    var adapter: DailyNotificationAdapter?=null
    var layoutManager: LinearLayoutManager?=null
    var headerImage: ImageView?=null
    var recapBanner: RelativeLayout?=null
    var dateHeader: TextView?=null
    var greetingText: TextView?=null
    /**
     * Set by applyTimeTheme before the fetch starts, so the adapter built in onPostExecute gets
     * the same morning/evening choice as the header.
     */
    var isEvening: Boolean = false
    var swipeRefresh: SwipeRefreshLayout?=null
    /**
     * Stays "" unless the launching intent carries a "fromWhere" extra.
     */
    var fromWhere: String? = ""
    /**
     * Held so onDestroy can cancel the latest fetch and dismiss its dialog; each swipe refresh
     * replaces it with a new task.
     */
    private var fetchTask: FetchStoriesTask? = null


    companion object {

        /**
         * Lives in the companion, so it is shared by every instance of this screen. onDestroy
         * clears it only while it still points at this instance's own view, so an instance started
         * by onConfigurationChanged keeps its reference.
         */
        var topLayout: RelativeLayout? = null

    }

    fun readFromWhere(){
        try{
            // With no extras at all, the !! throws, the catch below logs it, and fromWhere keeps
            // its default.
            var bundle = intent.extras!!

            if(bundle.containsKey("fromWhere")){
                fromWhere = bundle.getString("fromWhere")
            }

        }
        catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * The banner is inflated without a parent, requested, given its listener, and only then
     * attached to the adview_layout container.
     */
    private fun addAdBanner() {
        val layout = findViewById<LinearLayout>(R.id.adview_layout)
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_lotto_banner_ad, null)
        val adView = itemView.findViewById<AdManagerAdView>(R.id.adView)
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = DailyNotificationAdListener()
        layout.addView(itemView)
    }

    /**
     * Writes today's date as full month name, two-digit day and four-digit year into dateHeader,
     * then themes the header by hour. It needs initViews to have found every header view first,
     * since each is dereferenced with !!.
     */
    fun applyTimeTheme() {
        Utility.getLocalHour(8.0)
        isEvening = false
        val today = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        val date = dateFormat.format(today)

        dateHeader!!.text = date

        // Any hour above 11 counts as evening: hour 11 gives the morning look and hour 12 gives
        // the evening look. Phone, tablet landscape and tablet portrait currently receive the same
        // icon and colour.
        if (Utility.getCurrentHour() > 11) {
            AppLog.error("setTheme", "PM : ");
            isEvening = true
            topLayout!!.setBackgroundColor(Color.parseColor("#ffffff"))
            greetingText!!.text = "Good Evening, Kapuso!"
            if (!resources.getBoolean(R.bool.is_tablet)) {
                headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_night_icon))
                recapBanner!!.setBackgroundColor(Color.parseColor("#004DA0"))
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_night_icon))
                    recapBanner!!.setBackgroundColor(Color.parseColor("#004DA0"))
                } else {
                    headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_night_icon))
                    recapBanner!!.setBackgroundColor(Color.parseColor("#004DA0"))
                }
            }

            // Show the evening video once per day
            val videoPmDate = Utility.getVideoPmDate(this)
            // Today's date is stored before VideoViewActivity starts, so a later call on the same
            // day, such as a swipe refresh, finds a match and does not start the video again.
            if (videoPmDate != Utility.getTodayDate()) {
                GnoPreferences.putString("video_pm_date", this, Utility.getTodayDate())
                val intent = Intent(this, VideoViewActivity::class.java)
                startActivity(intent)
            }

        } else {

            greetingText!!.text = "Good Morning, Kapuso!"
            AppLog.error("setTheme", "AM : ");
            if (!resources.getBoolean(R.bool.is_tablet)) {
                headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_morning_icon))
                recapBanner!!.setBackgroundColor(Color.parseColor("#F0AE3C"))
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_morning_icon))
                    recapBanner!!.setBackgroundColor(Color.parseColor("#F0AE3C"))
                } else {
                    headerImage!!.setImageDrawable(resources.getDrawable(R.drawable.recap_morning_icon))
                    recapBanner!!.setBackgroundColor(Color.parseColor("#F0AE3C"))
                }
            }
            // Show the morning video once per day
            val videoAmDate = Utility.getVideoAmDate(this)
            // The morning video has its own key, separate from the evening one, so each can play
            // once on the same day.
            if (videoAmDate != Utility.getTodayDate()) {
                GnoPreferences.putString("video_am_date", this, Utility.getTodayDate())
                val intent = Intent(this, VideoViewActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs from onCreate and again on every swipe refresh. Each run re-themes the header, which
     * can also start a video, resets the list, and starts a new fetch.
     */
    private fun initViews() {

        headerImage = findViewById<View>(R.id.imageview_header) as ImageView
        topLayout = findViewById<View>(R.id.layout_top) as RelativeLayout
        recapBanner = findViewById<View>(R.id.img_recap_banner) as RelativeLayout
        dateHeader = findViewById<View>(R.id.daily_recap_date_header) as TextView
        greetingText = findViewById<View>(R.id.text_greeting) as TextView
        applyTimeTheme()

        // The layout manager is attached here; the adapter is only set later, once the fetch
        // returns.
        recyclerView = findViewById<View>(R.id.recyleview_daily_notification) as RecyclerView
        stories = ArrayList()
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.setLayoutManager(layoutManager)

        swipeRefresh = findViewById<View>(R.id.swipe_refresh_daily) as SwipeRefreshLayout
        fetchTask = FetchStoriesTask()
        fetchTask!!.execute(getFeedUrl())
        if (swipeRefresh != null) {
            // The pull indicator is turned off at once, because the progress dialog shown by the
            // task signals the load instead.
            swipeRefresh!!.isRefreshing = false
        }
        swipeRefresh!!.setOnRefreshListener { initViews() }
    }

    /**
     * Inner class, so its callbacks can write the activity's stories, adapter and recyclerView.
     */
    inner class FetchStoriesTask : AsyncTask<String, Void, JSONObject>() {

        /**
         * Internal so onDestroy can dismiss it when the task is cancelled.
         */
        internal var progressDialog: ProgressDialog? = null



        /**
         * Uses only params[0], the feed URL passed by initViews, with an empty ContentValues.
         */
        override fun doInBackground(vararg params: String): JSONObject {
            val httpJsonParser = JsonParser()
            lateinit var jsonObj: JSONObject
            val params1 = ContentValues()
            jsonObj = httpJsonParser.requestJsonObject(params[0], 1, params1,null)
            return jsonObj
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@DailyNotificationActivity)
            progressDialog!!.setMessage("Please wait")
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        /**
         * The dialog is dismissed before any parsing, so a bad response cannot leave it on screen.
         * A response without a "stories" key, or a null one, shows a retry message instead of a
         * list.
         */
        override fun onPostExecute(jsonObject: JSONObject?) {
            try {
                progressDialog!!.dismiss()
                if (jsonObject != null && jsonObject.has("stories")) {
                    val storiesJsonArray = jsonObject.getJSONArray("stories")
                    stories = parseStories(storiesJsonArray)
                    adapter = DailyNotificationAdapter(stories!!, this@DailyNotificationActivity,isEvening)
                    recyclerView!!.setAdapter(adapter)
                } else {
                    Utility.showMessageDialog("No news found. Please try again.", this@DailyNotificationActivity)
                }
            }
            catch (e : Exception){
                // Any failure while binding is only logged; the list keeps whatever adapter it
                // had.
                e.printStackTrace()
            }
        }
    }

    private fun initStub() {
    }

    fun initHook() {

    }


    /**
     * Builds one ContentDeclaration per array element and copies each field only when its key is
     * present. If anything throws for an element, that element is dropped and the loop goes on, so
     * the result can be shorter than the array. An empty array gives an empty list.
     */
    fun parseStories(jsonArray: JSONArray): ArrayList<ContentDeclaration> {

        var stories = ArrayList<ContentDeclaration>()

        var length = jsonArray.length()
        for (i in 0..length - 1) {
            try {
                var jsonObject = jsonArray.getJSONObject(i);
                var story = ContentDeclaration()

                if (jsonObject.has("title")) story.setTitle(jsonObject.getString("title"))
                if (jsonObject.has("id")) story.setId(jsonObject.getString("id"))
                if (jsonObject.has("main")) story.setMain(jsonObject.getString("main"))
                if (jsonObject.has("teaser")) story.setTeaser(jsonObject.getString("teaser"))
                if (jsonObject.has("date")) story.setDate(jsonObject.getString("date"))
                if (jsonObject.has("kicker")) story.setKicker(jsonObject.getString("kicker"))
                if (jsonObject.has("base_url")) story.setBaseUrl(jsonObject.getString("base_url"))
                if (jsonObject.has("url")) {
                    story.setLink(jsonObject.getString("url"))
                    story.setLink(story.getLink()?.replace("http://", "https://"))
                    if (!story.getLink()!!.endsWith("/")) {
                        story.setLink(story.getLink() + "/")
                    }
                }

                if (jsonObject.has("base_filename")) story.setBaseFilename(jsonObject.getString("base_filename"))
                if (jsonObject.has("reporter")) story.setReporter(jsonObject.getString("reporter"))
                if (jsonObject.has("media_type")) story.setMediaType(jsonObject.getString("media_type"))
                // normalizeSectionName runs after sec_name and again after ssec_name, so it sees
                // whichever section values are set by then.
                if (jsonObject.has("sec_name")) {
                    story.setSecName(jsonObject.getString("sec_name"))
                    story.normalizeSectionName()
                }
                if (jsonObject.has("color_code")) story.setColorCode(jsonObject.getString("color_code"))
                if (jsonObject.has("tags")) story.setTags(jsonObject.getString("tags"))
                if (jsonObject.has("article_type")) story.setArticleType(jsonObject.getString("article_type"))
                if (jsonObject.has("analytics_authors")) story.setAnalyticsAuthors(jsonObject.getString("analytics_authors"))
                if (jsonObject.has("ssec_name")) {
                    story.setSubsecName(jsonObject.getString("ssec_name"))
                    story.normalizeSectionName()
                }
                if (jsonObject.has("source_name")) story.setSourceName(jsonObject.getString("source_name"))
                // If id3 is null, the !! throws and the catch below drops this story.
                val articleId = story.getId3()!!
                // Stories that DatabaseFunctions reports as already read by id3 are flagged
                // through setIsForMobile(true) for the adapter.
                if (DatabaseFunctions.isAlreadyRead(articleId)) {
                    story.setIsForMobile(true)

                }
                if (jsonObject.has("byline")) story.setByline(jsonObject.getString("byline"))
                if (jsonObject.has("cover_photo_video_id")) story.setCoverPhotoVideoId(jsonObject.getString("cover_photo_video_id"))
                if (jsonObject.has("cover_photo_video_content"))
                    story.setCoverPhotoVideoContent(jsonObject.getString("cover_photo_video_content"))
                if (jsonObject.has("cover_photo_video_caption"))
                    story.setCoverPhotoVideoCaption(jsonObject.getString("cover_photo_video_caption"))
                stories.add(story);

            } catch (e: Exception) {

            }


        }

        return stories

    }

    // Picks the recap feed that matches the current hour
    fun getFeedUrl():String{
        val time = Utility.getLocalHour(8.0)
        var feedUrl = ""

        // Hours 12–18 map to sixPmUrl, 19 to seven, 20 to eight and 21 or later to nine. Hours 0–6
        // map to sixAmUrl, 7 to seven, 8 to eight and 9–11 to nine. For example, 14 gives sixPmUrl
        // and 10 gives nineAmUrl.
        if(time>11){
            if(time<=18)
                feedUrl = FeedUrls.sixPmUrl
            else if(time==19)
                feedUrl = FeedUrls.sevenPmUrl
            else if(time==20)
                feedUrl = FeedUrls.eightPmUrl
            else if(time>=21)
                feedUrl = FeedUrls.ninePmUrl
        }
        else{
            if(time<=6)
                feedUrl =  FeedUrls.sixAmUrl
            else if(time==7)
                feedUrl = FeedUrls.sevenAmUrl
            else if(time==8)
                feedUrl = FeedUrls.eightAmUrl
            else if(time>=9)
                feedUrl = FeedUrls.nineAmUrl
        }


        return feedUrl

    }
    /**
     * Starts a fresh instance and finishes this one, so the new onCreate picks the layout for the
     * new orientation and runs the theme and fetch again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val refresh = Intent(applicationContext, DailyNotificationActivity::class.java)
        startActivity(refresh)
        finish()
        super.onConfigurationChanged(newConfig)
    }

    override val screenName: String get() {
        return "";
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Play services failures here are only logged, so the screen still loads without the
            // provider update.
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        // The custom action bar view is installed first; header_text and back_btn are looked up
        // from that view, not from the content layout.
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar!!.setDisplayShowCustomEnabled(true)
        }
        actionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar.setCustomView(R.layout.actionbar_custom_header)
        (findViewById<TextView>(R.id.header_text)).text=" NEWS RECAP"

        (findViewById<ImageView>(R.id.back_btn)).setOnClickListener {
            finish()
        }


        // Phones always use the default layout; tablets use the _tab_lan layout only in landscape.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            setContentView(R.layout.activity_daily_notification)
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.activity_daily_notification_tab_lan)
            } else {
                setContentView(R.layout.activity_daily_notification)
            }
        }

        readFromWhere()


        initStub()
        initHook()

        // Both calls look up views in the content layout, so they must follow setContentView.
        addAdBanner()
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // cancel(false) lets a running request finish but skips onPostExecute, which is why the
        // dialog is dismissed here directly.
        fetchTask?.cancel(false)
        fetchTask?.progressDialog?.dismiss()
        // Identity check, so this instance does not clear a topLayout that a newer instance has
        // already set.
        if (topLayout === findViewById<View>(R.id.layout_top)) {
            topLayout = null
        }
        super.onDestroy()
    }

}

// The Java-style calls parseStories() makes on ContentDeclaration, whose fields are Kotlin properties
private fun ContentDeclaration.setTitle(value: String?) { title = value }
private fun ContentDeclaration.setId(value: String?) { id = value }
private fun ContentDeclaration.setMain(value: String) { main = value }
private fun ContentDeclaration.setTeaser(value: String) { teaser = value }
private fun ContentDeclaration.setDate(value: String) { date = value }
private fun ContentDeclaration.setKicker(value: String) { kicker = value }
private fun ContentDeclaration.setBaseUrl(value: String) { baseUrl = value }
/**
 * Read back by parseStories while it rewrites the link, so each rewrite starts from the value
 * stored by the step before.
 */
private fun ContentDeclaration.getLink() = link
private fun ContentDeclaration.setLink(value: String?) { link = value }
private fun ContentDeclaration.setBaseFilename(value: String) { baseFilename = value }
private fun ContentDeclaration.setReporter(value: String) { reporter = value }
private fun ContentDeclaration.setMediaType(value: String?) { mediaType = value }
private fun ContentDeclaration.setSecName(value: String?) { secName = value }
private fun ContentDeclaration.setColorCode(value: String) { colorCode = value }
private fun ContentDeclaration.setTags(value: String) { tags = value }
private fun ContentDeclaration.setArticleType(value: String) { articleType = value }
private fun ContentDeclaration.setAnalyticsAuthors(value: String) { analyticsAuthors = value }
private fun ContentDeclaration.setSubsecName(value: String?) { subsecName = value }
private fun ContentDeclaration.setSourceName(value: String) { sourceName = value }
/**
 * Returns id3 as stored; parseStories dereferences it with !!, so a null here drops the story.
 */
private fun ContentDeclaration.getId3() = id3
private fun ContentDeclaration.setIsForMobile(value: Boolean) { isForMobile = value }
private fun ContentDeclaration.setByline(value: String) { byline = value }
private fun ContentDeclaration.setCoverPhotoVideoId(value: String) { coverPhotoVideoId = value }
private fun ContentDeclaration.setCoverPhotoVideoContent(value: String) { coverPhotoVideoContent = value }
private fun ContentDeclaration.setCoverPhotoVideoCaption(value: String) { coverPhotoVideoCaption = value }
