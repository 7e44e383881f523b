/*
 * Shows a morning or night news recap: when the view is created it reads where it was opened from,
 * logs analytics, adds a banner ad, themes the header by the hour and fetches the recap feed. The
 * feed URL comes from the greeting getter and is downloaded by FetchStoriesTask on a background
 * thread. Its onPostExecute turns the "stories" array into ContentDeclaration objects through
 * parseStories and hands them to DailyNotificationAdapter. An hour above 11 means night
 * throughout: for analytics labels, the header theme, the isNight flag given to the adapter and
 * the feed choice. Pull-to-refresh reruns bindViews, which repeats the theming and the fetch.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics2.AnalyticsFragment
import app.database.DatabaseFunctions
import app.gallery.FeedUrls
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.VideoViewActivity
import com.eldera.eleksyon.utilities.GnoPreferences
import com.eldera.eleksyon.utilities.JsonParser
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import favorites.DailyNotificationAdapter
import app.content.ContentDeclaration
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DailyNotificationFragment : AnalyticsFragment() {
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the latest parsed recap items; onPostExecute replaces it and passes it to the adapter.
     */
    private var stories: ArrayList<ContentDeclaration>? = null
    private var headerImage: ImageView? = null
    private var recapBanner: RelativeLayout? = null
    private var dateHeader: TextView? = null
    private var greetingText: TextView? = null
    private var topLayout: RelativeLayout? = null
    /**
     * Set by applyRecapTheme and passed to DailyNotificationAdapter, so the theme must be applied
     * before a fetch completes.
     */
    private var isNight = false
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Stays as an empty string unless the arguments carry "fromWhere"; only the value
     * "notification" changes which analytics event trackDailyNotification sends.
     */
    private var fromWhere: String? = ""

    @SuppressLint("InflateParams")
    private fun loadAd() {
        // The ad layout is inflated with no parent and then attached to this wrapper, so the
        // wrapper owns the AdManagerAdView that onDestroyView later looks up by R.id.adView.
        val adWrapper = findView<LinearLayout>(R.id.adview_layout)
        val adLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.item_lotto_banner_ad, null)
        val adView = adLayout.findViewById<AdManagerAdView>(R.id.adView)
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adWrapper.addView(adLayout)
    }

    override fun onDestroyView() {
        // The ad view is destroyed before super.onDestroyView, while the fragment's view and its
        // children can still be reached.
        view?.findViewById<AdManagerAdView>(R.id.adView)?.destroy()
        super.onDestroyView()
    }

    private fun trackDailyNotification() {
        // Four events are possible: notification or in-app button crossed with night (hour above
        // 11) or morning, so a tap from a notification at 14:00 logs "Tap night recap
        // notification".
        if (fromWhere == "notification") {
            if (Utility.getCurrentHour().toInt() > 11) {
                trackEvent("Daily Notifications", "Tap night recap notification", "Just In : Open night recap list of articles from notification")
            } else {
                trackEvent("Daily Notifications", "Tap morning briefing notification", "Open morning briefing list of articles from notification")
            }
        } else {
            if (Utility.getCurrentHour().toInt() > 11) {
                trackEvent("Daily Notifications", "Tap night recap button", "Open night recap list of articles")
            } else {
                trackEvent("Daily Notifications", "Tap morning briefing button", "Open morning briefing list of articles")
            }
        }
    }

    /**
     * requireView throws outside the span between onCreateView and onDestroyView, so every caller
     * runs from onViewCreated onward.
     */
    private fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    // Feed URL for the recap matching the current local hour (UTC+8)
    private val greeting: String
        get() {
            val hour = Utility.getLocalHour(8.0)
            // Example: hour 19 selects the seven PM feed, hour 14 falls into 1..18 and gets the
            // six PM feed, hour 5 gets the six AM feed and hour 10 gets the nine AM feed. This
            // split uses Utility.getLocalHour(8.0), while the theme and analytics use
            // Utility.getCurrentHour().
            if (hour > 11) {
                when {
                    hour in 1..18 -> return FeedUrls.sixPmUrl
                    hour == 19    -> return FeedUrls.sevenPmUrl
                    hour == 20    -> return FeedUrls.eightPmUrl
                    hour >= 21    -> return FeedUrls.ninePmUrl
                }
            } else {
                when {
                    hour <= 6  -> return FeedUrls.sixAmUrl
                    hour == 7  -> return FeedUrls.sevenAmUrl
                    hour == 8  -> return FeedUrls.eightAmUrl
                    hour >= 9  -> return FeedUrls.nineAmUrl
                }
            }
            return ""
        }

    private fun bindViews() {
        headerImage = findView(R.id.imageview_header)
        topLayout = findView(R.id.layout_top)
        recapBanner = findView(R.id.img_recap_banner)
        dateHeader = findView(R.id.daily_recap_date_header)
        greetingText = findView(R.id.text_greeting)
        // The theme runs before the fetch below so isNight is already set when FetchStoriesTask
        // builds the adapter.
        applyRecapTheme()
        recyclerView = findView(R.id.recyleview_daily_notification)
        // A fresh empty list is set on each bind, so a refresh starts from nothing until the new
        // feed arrives.
        stories = ArrayList()
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView?.layoutManager = layoutManager
        swipeRefresh = findView(R.id.swipe_refresh_daily)
        // AsyncTask.execute runs onPreExecute on the calling thread right away, then downloads the
        // greeting feed in the background.
        FetchStoriesTask().execute(greeting)
        swipeRefresh?.apply {
            isRefreshing = false
            // A pull-to-refresh re-runs the whole bind: it looks up the views again, reapplies the
            // theme and date, and starts a new fetch.
            setOnRefreshListener { bindViews() }
        }
    }

    private fun readArguments() {
        try {
            // With no arguments bundle the !! throws; the catch swallows it and fromWhere keeps
            // its empty default.
            val args = arguments!!
            if (args.containsKey("fromWhere")) {
                fromWhere = args.getString("fromWhere")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyRecapTheme() {
        isNight = false
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        // The date header uses the device's default locale and the "MMMM dd, yyyy" pattern, so
        // month names follow the system language.
        val formattedDate = df.format(c)
        dateHeader?.text = formattedDate
        if (Utility.getCurrentHour().toInt() > 11) {
            isNight = true
            topLayout?.setBackgroundColor(resources.getColor(R.color.md_theme_background))
            greetingText?.text = getString(R.string.good_eve_kapuso)
            if (!resources.getBoolean(R.bool.is_tablet)) {
                headerImage?.setImageDrawable(resources.getDrawable(R.drawable.recap_night_icon))
                recapBanner?.setBackgroundColor(Color.parseColor("#004DA0"))
            } else {
                headerImage?.setImageDrawable(resources.getDrawable(R.drawable.recap_night_icon))
                recapBanner?.setBackgroundColor(Color.parseColor("#004DA0"))
            }
            // Today's date is saved under "video_pm_date" before VideoViewActivity starts, so the
            // video is launched when the stored PM video date differs from today. Refreshing or
            // recreating the view after that does not start it again that day.
            if (Utility.getVideoPmDate(requireActivity()) != Utility.getTodayDate()) {
                GnoPreferences.putString("video_pm_date", requireActivity(), Utility.getTodayDate())
                startActivity(Intent(requireActivity(), VideoViewActivity::class.java))
            }
        } else {
            greetingText?.text = getString(R.string.good_am_kapuso)
            if (!resources.getBoolean(R.bool.is_tablet)) {
                headerImage?.setImageDrawable(resources.getDrawable(R.drawable.recap_morning_icon))
            } else {
                headerImage?.setImageDrawable(resources.getDrawable(R.drawable.recap_morning_icon))
            }
            // Same rule for the morning: "video_am_date" is updated before the video activity
            // starts.
            if (Utility.getVideoAmDate(requireActivity()) != Utility.getTodayDate()) {
                GnoPreferences.putString("video_am_date", requireActivity(), Utility.getTodayDate())
                startActivity(Intent(requireActivity(), VideoViewActivity::class.java))
            }
        }
    }

    override val screenName: String get() = resources.getString(R.string.daily_notification_screen)

    /**
     * Builds one ContentDeclaration per array element and copies only the keys that are present,
     * so absent fields keep the defaults of ContentDeclaration.
     */
    fun parseStories(jsonArray: JSONArray): ArrayList<ContentDeclaration> {
        val stories = ArrayList<ContentDeclaration>()
        for (i in 0 until jsonArray.length()) {
            try {
                // If an element throws anywhere in this block, for example an entry that is not an
                // object, the outer catch drops that element and the loop moves on to the next
                // index.
                val `object` = jsonArray.getJSONObject(i)
                val story = ContentDeclaration().apply {
                    if (`object`.has("title")) title = `object`.getString("title")
                    if (`object`.has("id")) id = `object`.getString("id")
                    if (`object`.has("main")) main = `object`.getString("main")
                    if (`object`.has("teaser")) teaser = `object`.getString("teaser")
                    if (`object`.has("date")) date = `object`.getString("date")
                    if (`object`.has("kicker")) kicker = `object`.getString("kicker")
                    if (`object`.has("base_url")) baseUrl = `object`.getString("base_url")
                    if (`object`.has("url")) {
                        link = `object`.getString("url")
                        link = link?.replace("http://", "https://")
                        if (!link!!.endsWith("/")) {
                            link = "$link/"
                        }
                    }
                    if (`object`.has("base_filename")) baseFilename = `object`.getString("base_filename")
                    if (`object`.has("reporter")) reporter = `object`.getString("reporter")
                    if (`object`.has("media_type")) mediaType = `object`.getString("media_type")
                    if (`object`.has("sec_name")) {
                        secName = `object`.getString("sec_name")
                        // normalizeSectionName runs after sec_name here and again after ssec_name
                        // below, so an item with both keys is normalized twice.
                        normalizeSectionName()
                    }
                    if (`object`.has("color_code")) colorCode = `object`.getString("color_code")
                    if (`object`.has("tags")) tags = `object`.getString("tags")
                    if (`object`.has("article_type")) articleType = `object`.getString("article_type")
                    if (`object`.has("analytics_authors")) analyticsAuthors = `object`.getString("analytics_authors")
                    if (`object`.has("ssec_name")) {
                        subsecName = `object`.getString("ssec_name")
                        normalizeSectionName()
                    }
                    if (`object`.has("source_name")) sourceName = `object`.getString("source_name")
                    // forMobile is set to true for items that DatabaseFunctions reports as already
                    // read for this id.
                    if (DatabaseFunctions.isAlreadyRead(id!!)) {
                        forMobile = true
                    }
                    if (`object`.has("byline")) byline = `object`.getString("byline")
                    if (`object`.has("cover_photo_video_id")) coverPhotoVideoId = `object`.getString("cover_photo_video_id")
                    if (`object`.has("cover_photo_video_content")) coverPhotoVideoContent = `object`.getString("cover_photo_video_content")
                    if (`object`.has("cover_photo_video_caption")) coverPhotoVideoCaption = `object`.getString("cover_photo_video_caption")
                }
                try {
                    stories.add(story)
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
        return stories
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Updates the Google Play services security provider used for network connections.
            // Both failure kinds are only logged, in preview mode, and never stop the fragment
            // from loading.
            ProviderInstaller.installIfNeeded(requireContext())
        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates that Google Play services is out of date, disabled, etc.
            if (Utility.isPreviewMode) Log.e(DailyNotificationFragment::class.java.name, e.message, e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
            if (Utility.isPreviewMode) Log.e(DailyNotificationFragment::class.java.name, e.message, e)
        }
        // A view is logged each time the fragment is created, labelled night or morning by the
        // same hour-above-11 rule.
        if (Utility.getCurrentHour().toInt() > 11)
            context?.let { trackView(it, "Night Recap") }
        else
            context?.let { trackView(it, "Morning Recap") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_recap, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showContainerFrame()
        // The host must be a MainActivity or these casts throw. A resume logs another view only
        // when the activity is not on its home tab.
        if (!(activity as MainActivity).isOnHomeTab) {
            if (Utility.getCurrentHour().toInt() > 11) {
                context?.let { trackView(it, "Night Recap") }
            } else {
                context?.let { trackView(it, "Morning Recap") }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (Utility.getCurrentHour().toInt() > 11) {
            // The screen name sent on every start uses the same night/morning split as the other
            // analytics calls.
            trackScreen("Night Recap")
        } else {
            trackScreen("Morning Recap")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: arguments are read before tracking so fromWhere is known, and the ad
        // is added before bindViews starts the fetch.
        findView<View>(R.id.back_btn).setOnClickListener { requireActivity().onBackPressed() }
        readArguments()
        trackDailyNotification()
        loadAd()
        bindViews()
    }

    @SuppressLint("StaticFieldLeak")
    inner class FetchStoriesTask : AsyncTask<String, Void, JSONObject>() {
        override fun doInBackground(vararg params: String): JSONObject? {
            val jsonParser = JsonParser()
            val values = ContentValues()
            // params[0] is the feed URL that bindViews passes from the greeting getter.
            return jsonParser.requestJsonObject(params[0], 1, values, null)
        }

        override fun onPostExecute(jsonObject: JSONObject?) {
            try {
                swipeRefresh?.isRefreshing = false
                // A null result or a response without "stories" shows a retry message instead of a
                // list.
                if (jsonObject != null && jsonObject.has("stories")) {
                    val storiesArray = jsonObject.getJSONArray("stories")
                    stories = parseStories(storiesArray)
                    val dailyNotificationAdapter = DailyNotificationAdapter(stories!!, requireActivity(), isNight)
                    recyclerView!!.adapter = dailyNotificationAdapter
                } else {
                    Utility.showMessageDialog("No news found. Please try again.", requireActivity())
                }
            } catch (e: Exception) {
                if (Utility.isPreviewMode) {
                    Log.e(FetchStoriesTask::class.java.name, e.message, e)
                    e.printStackTrace()
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread just before the background work, turning on the refresh
            // spinner that onPostExecute turns off.
            swipeRefresh?.isRefreshing = true
        }
    }
}
