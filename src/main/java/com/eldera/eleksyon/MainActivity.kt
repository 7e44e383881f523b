/*
 * Hosts the app's bottom-tab shell and routes launch and notification intents to the right screen
 * or story. Bottom bar clicks go through onBottomNavClick to selectTab and showFragment. For the
 * home tab showFragment reveals the resident MainFragment frame; for any other screen it swaps a
 * fragment into the container. Every intent, including the launch intent forwarded from onCreate,
 * passes an update check in onNewIntent before handleIntent reads its extras. A story id in the
 * extras becomes a URL whose JSON response goes to a launcher callback chosen by content format.
 * currentFragment, previousFragment and currentTab are shared by all these paths, and companion
 * fields expose this activity and its resources statically.
 */
package com.eldera.eleksyon

import app.ads.InterstitialManager
import analytics2.AnalyticsTracker
import analytics.trackEvent
import analytics2.AnalyticsActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import base.BaseActivity
import com.eldera.eleksyon.fragments.MainFragment
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.FirebaseMessagingHolder
import com.eldera.eleksyon.utilities.MyFirebaseMessagingService
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.widgets.BottomNavigationWidget
import app.fragments.BookmarkFragment
import app.fragments.CoverStoryFragment
import app.fragments.DailyNotificationFragment
import app.fragments.DiscoverMoreFragment
import app.fragments.ForexFragment
import app.fragments.LiveRadioFragment
import app.fragments.LottoFragment
import app.fragments.SectionPreferenceFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.wearable.Wearable
import com.google.firebase.messaging.FirebaseMessaging
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import app.database.DatabaseFunctions
import listeners.JsonListener
import app.livestream.AudioLivestreamFragment
import app.livestream.LivestreamFragment
import me.vallator.permissions.PermissionsHelper
import media.MediaPlayerHolder
import app.content.ContentDeclaration
import org.json.JSONException
import org.json.JSONObject
import app.popup.Popup
import app.popup.PopupConfig
import vl.JsonRequest
import app.update.AppUpdateManager
import app.update.showForceUpdateDialog
import app.update.UpdateCallback

/**
 * Implements JsonListener.Callback through onObjectLoaded and onError for requests that pass this
 * activity as the callback; openStory passes a launcher callback instead.
 */
class MainActivity : AnalyticsActivity(), JsonListener.Callback {
    /**
     * Index order matches onBottomNavClick: 0 home, 1 cover story, 2 audio livestream, 3
     * bookmarks, 4 discover more. Slot 0 is a plain Fragment that showFragment never adds, because
     * the home path reveals the MainFragment frame and returns early.
     */
    private val tabFragments = arrayOf(
        Fragment(),
        CoverStoryFragment(),
        AudioLivestreamFragment(),
        BookmarkFragment(),
        DiscoverMoreFragment()
    )
    /**
     * Updated only on the container path of showFragment, so after switching home it still holds
     * the last container fragment; that is how returning home from a LiveRadioFragment triggers
     * reloadPage.
     */
    private var previousFragment: Fragment? = null
    private var currentFragment: Fragment? = null
    /**
     * -1 means no bottom tab is selected. showFragment sets it for forex, lotto, daily recap and
     * livestream fragments, and it also makes the next selectTab call for any index rebuild its
     * fragment.
     */
    private var currentTab = -1
    private var bottomNav: BottomNavigationWidget? = null
    /**
     * Id of the last story opened from an intent. A repeated id is skipped, so the same intent
     * does not open the story twice, and the value survives re-creation through
     * onSaveInstanceState.
     */
    private var lastStoryId = ""
    /**
     * Looked up from R.id.main_fragment the first time the home tab is shown, then reused.
     */
    private var mainFragment: MainFragment? = null
    private var wearClient: GoogleApiClient? = null

    companion object {
        val TAG: String? =
            MainActivity::class.java.simpleName

        /**
         * Static handle to the running activity; onDestroy clears it only while it still points at
         * the instance being destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: MainActivity? = null
        var isActive = false
        var currentActivity: BaseActivity? = null
        /**
         * Set in onCreate from the isTablet boolean resource, so its value follows the resource
         * qualifiers of the device.
         */
        var isTablet = false
        val isTabletState: Boolean
            get() = isTablet
        /**
         * Assigned in onCreate; neither clearStaticReferences nor onDestroy resets it.
         */
        var appResources: Resources? = null

        @JvmStatic
        fun getAppContext(): Context? = instance?.applicationContext

        /**
         * Grant branch of the notification permission request. It subscribes to the global topic
         * and records notification_switch as true. The messaging service is started only when
         * FirebaseMessagingHolder has none registered.
         */
        @JvmStatic
        private fun enableNotifications(activity: MainActivity) {
            FirebaseMessaging.getInstance().subscribeToTopic(ApiConfig.getGlobalLabel())

            val settings =
                activity.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putBoolean("notification_switch", true)
            editor.apply()

            if (FirebaseMessagingHolder.getService() == null) {
                activity.startService(Intent(activity, MyFirebaseMessagingService::class.java))
            }
        }

        /**
         * Denial branch: unsubscribes from the global topic and records notification_switch as
         * false, leaving any running messaging service alone.
         */
        @JvmStatic
        private fun disableNotifications(activity: MainActivity) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(ApiConfig.getGlobalLabel())

            val settings: SharedPreferences =
                activity.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putBoolean("notification_switch", false)
            editor.apply()
        }

        /**
         * Maps each bottom bar view id to a tabFragments index, and ids not listed do nothing. The
         * live and cover story taps also log an analytics event.
         */
        @JvmStatic
        private fun onBottomNavClick(activity: MainActivity, view: View) {
            if (view.id == R.id.home_layout_tab) {
                activity.selectTab(0)
            } else if (view.id == R.id.live_layout_tab) { // open live streams
                activity.selectTab(2)
                trackEvent(activity, "Radio", "Tap mini radio button", "Open radio")
            } else if (view.id == R.id.cover_story_layout_tab) {
                trackEvent(activity, "FAB", "android_tap", "GNO app FAB tapped")
                activity.selectTab(1)
            } else if (view.id == R.id.bookmark_layout_tab) {
                activity.selectTab(3)
            } else if (view.id == R.id.discover_more_layout_tab) {
                activity.selectTab(4)
            }
        }

        @JvmStatic
        private fun buildPermissionCallback(
            config:
            PopupConfig,
            positive:
            Runnable, negative:
            Runnable
        ): Popup {
            return object : Popup {
                override fun show() {
                }

                override fun dismiss() {
                }
            }
        }

        @JvmStatic
        private fun onWearConnectionFailed(result: ConnectionResult) {
        }

        /**
         * Called from a 500 ms delayed post in handleIntentExtras after the lotto notification
         * clicked the discover more tab.
         */
        @JvmStatic
        private fun openDiscoverMoreDelayed(activity: MainActivity) {
            (activity.currentFragment as DiscoverMoreFragment).openLotto()
        }

        /**
         * Runs 800 ms after handleIntentExtras selected home. It does nothing if by then the
         * current fragment is no longer a MainFragment, for example after the user switched tabs.
         */
        @JvmStatic
        private fun openMainFragmentTab(activity: MainActivity, name: String) {
            if (activity.currentFragment is MainFragment) {
                (activity.currentFragment as MainFragment).selectTabByName(name)
            }
        }

        /**
         * Stores the bundle's appVersionForWhatsNew value under hasShownWhatsNewVersion; this key
         * differs from the whatsNew value that showWhatsNewDialog checks. It then opens both store
         * pages, one after the other.
         */
        @JvmStatic
        private fun saveWhatsNewVersion(activity: MainActivity, data: Bundle) {
            val settings: SharedPreferences =
                activity.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
            val editor = settings.edit()
            val appVersionForWhatsNew = data.getString("appVersionForWhatsNew")
            editor.putString("hasShownWhatsNewVersion", appVersionForWhatsNew)
            editor.apply()
            activity.openPlayStore()
            // also try the Mi Market store
            activity.openMiMarket()
        }

        /**
         * Clears the static holders before finishAffinity, so they no longer point at the
         * activities being finished.
         */
        @JvmStatic
        private fun onExitConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) {
            activity.clearStaticReferences()
            activity.finishAffinity()
        }
    }

    /**
     * startActivity throws when no app handles the market URI, and the catch turns that into a
     * short toast. FLAG_ACTIVITY_NEW_TASK starts the store in its own task.
     */
    private fun openPlayStore() {
        try {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.eldera.eleksyon")
            )
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(storeIntent)
        } catch (exp: Exception) {
            Toast.makeText(
                this,
                "Google Play Store is not installed on this device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Same as openPlayStore with a second store scheme. Failure is ignored without a toast, so
     * only the first store's absence is reported to the user.
     */
    private fun openMiMarket() {
        try {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mimarket://details?id=com.eldera.eleksyon")
            )
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(storeIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * Nulls the shared static activity and player holders. Called both when exit is confirmed and
     * from onDestroy.
     */
    private fun clearStaticReferences() {
        currentActivity = null
        NotificationParallaxActivity.instance = null
        NotificationVideoActivity.currentActivity = null
        MediaPlayerHolder.instance = null
    }

    private fun handleIntentExtras(intent: Intent) {
        // Any open details activity is finished first, so the screen the new intent opens is not
        // left behind an older story.
        val closedActivity: Activity? = DetailsViewSectionActivity.currentActivity
        // close previous activity if any
        closedActivity?.finish()

        val extras = intent.extras ?: return
        // media_type overrides category, and numeric codes are mapped afterwards. For example,
        // category "2" with no media_type gives "photo", while category "specials" with media_type
        // "3" gives "video".
        var notifType: String = "story"
        if (intent.hasExtra("category")) {
            notifType = extras.getString("category").toString()
        }
        if (intent.hasExtra("media_type")) {
            notifType = extras.getString("media_type") ?: "story"
        }
        notifType = when (notifType) {
            "1" -> "story"
            "2" -> "photo"
            "3" -> "video"
            else -> notifType
        }

        // storyId is read only when the key exists. A missing id sends the intent to the
        // type-based branches below.
        val storyId = if (intent.hasExtra("storyId")) extras.getString("storyId") else null
        val isHeadline = extras.getBoolean("is_headline", false)
        // A new id either opens cover stories for "specials" or logs the click and opens the
        // story. lastStoryId is updated even when the id repeats.
        if (storyId != null) {
            if (storyId != lastStoryId) {
                // This comparison ignores case, unlike the exact comparisons in the branches for
                // intents without a story id.
                if (notifType.equals("specials", ignoreCase = true)) {
                    // handle "Special Stories": open fullscreen cover stories
                    if (currentFragment !is CoverStoryFragment) {
                        bottomNav?.clickTab(R.id.cover_story_layout_tab)
                    }
                    (currentFragment as CoverStoryFragment).openCoverStory(storyId)
                } else {
                    // Widget taps log their own click source inside trackWidgetAnalytics, so the
                    // push notification click is logged only when that method returns false.
                    if (!trackWidgetAnalytics(intent, extras, storyId)) {
                        tracker?.logEvent(
                            "click",
                            mapOf("click_source" to "push_notification")
                        )
                    }
                    if (isHeadline) {
                        // For headline items the link extra becomes openStory's streamType, which
                        // createStoryCallback hands to the launcher. This branch does not cancel
                        // existing notifications.
                        val streamType = extras.getString("link", "")
                        openStory(storyId, notifType, streamType!!)
                    } else {
                        // Any type starting with e25, in any case, opens as a plain story.
                        if (notifType.startsWith("e25", ignoreCase = true)) {
                            notifType = "story"
                        }

                        // cancel all previous notifications
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                        openStory(storyId, notifType)
                    }
                }
            }
            lastStoryId = storyId;
        } else if (notifType == "coverstories") {
            // open cover stories tab
            if (bottomNav != null) {
                bottomNav!!.clickTab(R.id.cover_story_layout_tab)
            }
        } else if (notifType == "livestream") {
            // open live radio tab
            bottomNav?.clickTab(R.id.live_layout_tab)

            // Checked after the tab click, and only a LiveRadioFragment gets releaseResources.
            val fragment = currentFragment
            if (fragment is LiveRadioFragment) {
                fragment.releaseResources()
            }
        } else if (notifType == "lotto") {
            bottomNav?.clickTab(R.id.discover_more_layout_tab)

            // open lotto after discover more tab
            if (currentFragment is DiscoverMoreFragment) {
                // Lotto opens only if discover more is current right after the click. It is then
                // posted 500 ms later on this thread's looper, and without a looper nothing is
                // posted.
                val myLooper = Looper.myLooper()
                if (myLooper != null) {
                    Handler(myLooper).postDelayed({ openDiscoverMoreDelayed(this@MainActivity) }, 500)
                }
            }
        } else if (extras.getBoolean("news_recap")) {
            // the daily recap alarm's notification
            showFragment(DailyNotificationFragment().apply {
                arguments = Bundle().apply { putString("fromWhere", "notification") }
            })
        } else {
            // return to News Feed
            if (currentFragment !is MainFragment) {
                // Every other type returns to the news feed. A type other than story then picks
                // the MainFragment tab of that name; for example, "sports" calls
                // selectTabByName("sports") after 800 ms.
                selectHomeTab()
            }

            if (notifType != "story") {
                // open the matching tab of the main fragment
                val myLooper = Looper.myLooper()
                if (myLooper != null) {
                    Handler(myLooper).postDelayed({ openMainFragmentTab(this@MainActivity, notifType) }, 800)
                } else {
                    // Without a looper the tab is selected at once, and only if a MainFragment is
                    // already current.
                    currentFragment?.let { fragment ->
                        if (fragment is MainFragment) {
                            fragment.selectTabByName(notifType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the story URL from id, type and data base URL, then fetches it; the !! throws if
     * buildStoryUrl returns null. streamType is empty unless the caller is the headline path.
     */
    fun openStory(storyId: String, notifType: String, streamType: String = "") {
        val url =
            ApiConfig.buildStoryUrl(storyId, notifType, ApiConfig.getDataBaseUrl())!!
        requestRemoteJson(url, createStoryCallback(url, notifType, streamType))
    }

    /**
     * Queues the request on VolleyManager. The result arrives later through the given callback,
     * wrapped in a JsonListener.
     */
    private fun requestRemoteJson(url: String, callback: JsonListener.Callback) {
        val jsonRequest = JsonRequest(
            0,
            url,
            JsonListener(callback)
        )
        VolleyManager.add(jsonRequest)
    }

    /**
     * Reloads data only when the bookmarks fragment is current; onResume calls this on every
     * resume.
     */
    private fun refreshBookmarks() {
        val fragment = currentFragment
        if (fragment is BookmarkFragment) {
            (fragment as? BookmarkFragment)?.refreshData()
        }
    }

    fun refreshMainFragment() {
        if (currentFragment is MainFragment) {
            (currentFragment as MainFragment).refreshLiveBadge()
        }
    }

    /**
     * Returns whether the intent came from the home screen widget. If so, it logs a click with
     * that source, plus a content event with id and title when a title extra exists.
     */
    private fun trackWidgetAnalytics(intent: Intent, extras: Bundle, storyId: String): Boolean {
        val isSentFromWidget: Boolean = extras.getBoolean("send_widget_analytics", false)
        if (isSentFromWidget) {
            this.tracker?.logEvent(
                "click",
                mapOf("click_source" to "home_screen_widget")
            )
            if (intent.hasExtra("title")) {
                val contentTitle = extras.getString("title", "")
                this.tracker?.logEvent(
                    "home_screen_widget",
                    mapOf("content_id" to storyId, "content_title" to contentTitle)
                )
            }
        }
        return isSentFromWidget
    }

    /**
     * A null intent is ignored. The What's New dialog is checked before extras are read, and
     * extras are skipped while AnalyticsTracker reports pending.
     */
    fun handleIntent(intent: Intent?) {
        intent?.let {
            // show What's New dialog if requested
            showWhatsNewDialog()

            // skip intent extras while pending
            if (!AnalyticsTracker.isPending()) {
                this.handleIntentExtras(it)
            }
        }
    }

    /**
     * Turns a single story response into a one-item list in SharedListStore, then opens
     * DetailsViewSectionActivity. A JSONException only prints the trace and opens nothing.
     */
    override fun onObjectLoaded(response: JSONObject?) {
        try {
            trackEvent(
                this,
                "Push Notification",
                "tap push notification",
                "open push notification"
            )

            // start story details
            val story = ContentDeclaration.fromJsonStoryEnvelope(response!!)
            val activityLaunchIntent = Intent(
                this,
                DetailsViewSectionActivity::class.java
            )

            // share news item with details activity
            val storyList: List<ContentDeclaration> =
                arrayListOf(story)
            // The story goes through the shared store rather than the intent extras;
            // content_position 0 points at its only item.
            SharedListStore.getInstance().setItems(storyList)

            // go to first story
            activityLaunchIntent.putExtra("content_position", 0)
            activityLaunchIntent.putExtra("page_title", "NEWS")
            startActivity(activityLaunchIntent)

        } catch (exp: JSONException) {
            exp.printStackTrace()
        }
    }

    /**
     * Errors are shown and logged only in preview mode; otherwise a failed request is dropped
     * without notice.
     */
    override fun onError(exp: Exception?) {
        if (ApiConfig.isPreviewMode()) {
            Toast.makeText(this, exp?.message, Toast.LENGTH_SHORT).show()
            Log.e(MainActivity::class.java.name, exp?.message, exp)
        }
    }

    /**
     * Reads this.intent rather than the intent passed to handleIntent. It needs showWhatsNew true
     * and a non-empty whatsNew value, and the dialog's action saves the version and opens the
     * store pages.
     */
    @SuppressLint("UseKtx")
    private fun showWhatsNewDialog() {
        val extras = this.intent.extras

        if (extras != null) {
            if (extras.getBoolean("showWhatsNew")) {
                val updateVersion = extras.getString("whatsNew")
                if (updateVersion == null || ("" == updateVersion)) {
                    return
                }

                showForceUpdateDialog(
                    this,
                    updateVersion, true
                ) {
                    saveWhatsNewVersion(this, extras)
                }
            }
        }
    }

    /** The bottom bar's Discover More tab serves as the main menu. */
    fun openMainMenu() {
        bottomNav?.clickTab(R.id.discover_more_layout_tab)
    }

    fun selectHomeTab() {
        bottomNav?.clickTab(R.id.home_layout_tab)
    }

    /**
     * The fragment is rebuilt only when the index changes, but home always scrolls to top and
     * refreshes the live badge, so tapping home again acts as scroll-to-top. From tab 3,
     * selectTab(0) sets currentTab to 0 and showFragment reveals the home frame.
     */
    private fun selectTab(position: Int) {
        if (position != currentTab) {
            currentTab = position
            val newFragment = tabFragments[currentTab]
            showFragment(newFragment)
        }
        if (position == 0) {
            (currentFragment as? MainFragment)?.scrollToTop()

            // refresh live indicator
            this.refreshMainFragment()
        }
    }

    /**
     * currentFragment is set first so every later check sees the new fragment. Fragments outside
     * the bottom tabs reset currentTab to -1 so no tab reads as selected.
     */
    fun showFragment(section: Fragment?) {
        currentFragment = section
        if ((section is ForexFragment || section is LottoFragment) || (section is DailyNotificationFragment) || section is LivestreamFragment) {
            // clear bottom bar selected button
            currentTab = -1
        }

        // Home path: no transaction runs. The MainFragment frame is shown over the container, and
        // currentFragment becomes the MainFragment instead of the placeholder. It returns before
        // previousFragment is updated.
        if (currentTab == 0) {
            if (previousFragment is LiveRadioFragment) {
                (previousFragment as LiveRadioFragment).reloadPage()
            }

            if (mainFragment == null) {
                mainFragment = supportFragmentManager.findFragmentById(R.id.main_fragment) as? MainFragment
            }
            findViewById<View?>(R.id.main_fragment_frame)
                .visibility =
                View.VISIBLE
            findViewById<View?>(R.id.container_frame).visibility =
                View.INVISIBLE

            // sectionsChanged is a static flag. Clearing it after setupPager means the pager is
            // rebuilt once per change, not on every home visit.
            if (SectionPreferenceFragment.sectionsChanged) {
                // reset fragment pager if needed
                mainFragment?.setupPager()
                SectionPreferenceFragment.sectionsChanged = false
            }
            mainFragment?.scrollToTop()
            currentFragment = mainFragment

            return
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction =
            fragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.container, section!!)
            .setTransition(FragmentTransaction.TRANSIT_NONE).commit()

        // For livestream fragments, or when the same fragment is shown again, the container frame
        // is revealed at once and onResume is called directly. Otherwise the frames stay as they
        // are until showContainerFrame runs, for example through onFragmentResumed.
        if ((currentFragment is AudioLivestreamFragment) || (currentFragment is LivestreamFragment) || previousFragment == currentFragment) {
            showContainerFrame()
            section.onResume()
        }

        previousFragment = currentFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // update the security provider if needed
        try {
            // A failure to update the security provider does not stop startup; it is logged only
            // in preview mode.
            ProviderInstaller.installIfNeeded(this.applicationContext);
        } catch (exp: Exception) {
            if (ApiConfig.isPreviewMode()) {
                Log.e(MainActivity::class.java.getName(), exp.message, exp);
            }
        }

        // Set before the rest of setup so getAppContext returns a context for code called from
        // here on.
        instance = this

        setContentView(R.layout.activity_main)

        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            } }
        )

        // On Android 13 or newer, notifications depend on the runtime permission: grant runs
        // enableNotifications and denial runs disableNotifications. Older versions subscribe and
        // start the service directly, without writing notification_switch.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // ask for the notification permission (android 13 or newer)
            val permissionsHelper = PermissionsHelper(this)
            permissionsHelper.setRationaleDisplayFactory {
                config,
                positive,
                negative ->
                buildPermissionCallback(
                    config,
                    positive,
                    negative
                )
            }
            requestNotificationPermission(
                permissionsHelper,
                { enableNotifications(this@MainActivity) },
                { disableNotifications(this@MainActivity) }
            )
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic(ApiConfig.getGlobalLabel())
            if (FirebaseMessagingHolder.getService() == null) {
                startService(Intent(this, MyFirebaseMessagingService::class.java))
            }
        }
        // save current instance of activity
        isActive = true
        currentActivity = this
        appResources = this.resources

        // detect if current screen is a tablet
        MainActivity.isTablet = this.resources.getBoolean(R.bool.isTablet)

        DatabaseFunctions.openDatabase(this)
        DatabaseFunctions.trimAlreadyRead()

        // init bottom bar
        bottomNav = findViewById(R.id.bottom_toolbar_actionbar)
        (tabFragments[3] as BookmarkFragment).listener = object : BookmarkFragment.BrowseClickListener {
            override fun onClick() {
                selectHomeTab()
            }
        }
        // Every bottom bar click is routed through onBottomNavClick; the bookmarks fragment's
        // browse action above goes to the home tab.
        val onClickListener = View.OnClickListener { v ->
            onBottomNavClick(this@MainActivity, v)
        }
        bottomNav?.setupActionListener(onClickListener)

        // This preferences file is named after the class and is separate from gno_v7_preferences,
        // which holds the notification and What's New settings.
        val mPrefs: SharedPreferences =
            this.getSharedPreferences(MainActivity::class.java.getName(), MODE_PRIVATE)

        // show the tutorial toast only once
        if (mPrefs.getBoolean("show_tutorial_v4", true)) {
            // The tutorial toast shows once: the flag defaults to true and is set to false right
            // after showing. The inflated view is set on the Toast directly and placed 200 pixels
            // above the bottom edge.
            val inflater: LayoutInflater = LayoutInflater.from(this)
            val layout: View =
                inflater.inflate(R.layout.tutorial_toast, findViewById<ViewGroup>(R.id.custom_toast_layout))
            val toast = Toast(applicationContext)
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.BOTTOM, 0, 200)
            toast.view = layout
            toast.show()
            val editor = mPrefs.edit()
            editor.putBoolean("show_tutorial_v4", false)
            editor.apply()
        }

        // connect to the Wearable API (via google play services)
        this.connectWearApi()

        // open discover more tab if pending, else the home tab
        if (AnalyticsTracker.isPending()) {
            // A pending AnalyticsTracker flag opens discover more instead of home. The flag is
            // cleared here, before onNewIntent is called below.
            bottomNav?.clickTab(R.id.discover_more_layout_tab)
            AnalyticsTracker.setPending(false)
        } else {
            this.selectHomeTab()
        }

        // A re-created activity keeps the last story id, so the same launch intent does not open
        // that story again.
        lastStoryId = savedInstanceState?.getString("lastStoryId") ?: ""

        // The launch intent goes through the same update check and handling as later intents.
        this.onNewIntent(this.intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate before the launch intent is handled.
        outState.putString("lastStoryId", lastStoryId)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        clearStaticReferences()
        wearClient?.disconnect()
        wearClient = null
        // A newer instance may already have replaced the static field, so the field is cleared
        // only while it still points here.
        if (instance === this) {
            instance = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // check the app version before handling the intent
        AppUpdateManager.checkForUpdate(this, "5.8.1", object : UpdateCallback {
            override fun onError(errorMessage: String) {
                handleIntent(intent)
            }

            override fun onUpdateAvailable(updateMessage: String) {
            }

            override fun onNoUpdate() {
                handleIntent(intent)
            }
        })
    }

    /**
     * The pip_overlay view is visible only while in picture-in-picture mode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        findViewById<View>(R.id.pip_overlay).visibility =
            if (isInPictureInPictureMode) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (currentTab == 0) {
            // On the home tab, content and the live badge are refreshed on every resume.
            val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment
            fragment.refreshContent()
            fragment.refreshLiveBadge()
        }
        refreshBookmarks()
        // getInstance may return null, and then no ad check runs.
        InterstitialManager.getInstance()?.maybeShowAd()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app by the home button tries picture-in-picture, which
        // tryEnterPictureInPicture allows only for a LiveRadioFragment.
        tryEnterPictureInPicture()
    }

    override val screenName: String get() {
        return ""
    }

    val isOnHomeTab: Boolean
        get() = currentTab == 0

    /** A tab fragment in the container came to the front: show the container. */
    fun onFragmentResumed() {
        showContainerFrame()
    }

    /** Tab fragments resumed behind the home tab send no screen views. */
    fun isScreenTrackingDisabled(): Boolean = isOnHomeTab

    /**
     * Does nothing on the home tab, so a container fragment resuming behind MainFragment does not
     * cover it.
     */
    fun showContainerFrame() {
        if (currentTab != 0) { // MainFragment not visible?
            findViewById<View?>(R.id.container_frame).visibility = View.VISIBLE
            findViewById<View?>(R.id.main_fragment_frame)
                .visibility = View.INVISIBLE
        }
    }

    /**
     * Back order is as follows: forex or lotto return to discover more, and the daily recap goes
     * home. Live radio enters picture-in-picture, and anything else asks to exit. selectTab(4)
     * rebuilds the tab because showFragment had set currentTab to -1 for those fragments.
     */
    private fun handleBackPress() {
        if ((currentFragment is ForexFragment) || (currentFragment is LottoFragment)) {
            selectTab(4)
        } else if (currentFragment is DailyNotificationFragment) {
            // Forced to -1 so selectTab(0) sees a changed index and shows the home frame.
            currentTab = -1
            selectTab(0)
        } else if (this.tryEnterPictureInPicture()) {
            // activate PIP mode
        } else { // exit dialog
            // Yes clears the static holders and finishes every activity in the task, while No only
            // closes the dialog.
            val builder = AlertDialog.Builder(this)
            val dialog = builder.create()
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes") { dialogInterface, which ->
                onExitConfirmed(this@MainActivity, dialogInterface, which)
            }
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "No",
                null as DialogInterface.OnClickListener?
            )
            dialog.setTitle(R.string.app_name)
            dialog.setMessage("Are you sure you want to exit?")
            dialog.show()
        }
    }

    /**
     * Only a current LiveRadioFragment reaches the base picture-in-picture logic. Every other
     * screen reports false, so handleBackPress moves on to the exit dialog.
     */
    override fun tryEnterPictureInPicture(): Boolean {
        if (currentFragment is LiveRadioFragment) {
            return super.tryEnterPictureInPicture()
        }

        // PIP not supported
        return false
    }

    fun setBottomNavTab(viewId: Int) {
        bottomNav!!.clickTab(viewId)
    }

    /**
     * Video and photo types open through ContentDetailsLauncher with the format. Every other type
     * uses ContentLauncher, and both launchers receive the URL and streamType.
     */
    private fun createStoryCallback(url: String, format: String, streamType: String): JsonListener.Callback {
        return if ("video" == format || "photo" == format) {
            // open gallery/video activity
            ContentDetailsLauncher(
                this@MainActivity,
                url,
                format,
                streamType
            )
        } else {
            ContentLauncher(this, streamType, url)
        }
    }

    /**
     * The client is kept so onDestroy can disconnect it. Connection callbacks are empty, and failures go to
     * onWearConnectionFailed.
     */
    private fun connectWearApi() {
        val client = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(connectionHint: Bundle?) {
                }

                override fun onConnectionSuspended(cause: Int) {
                }
            })
            .addOnConnectionFailedListener { result: ConnectionResult ->
                onWearConnectionFailed(result)
            }
            .addApi(Wearable.API)
            .build()

        client.connect()
        wearClient = client
    }
}
