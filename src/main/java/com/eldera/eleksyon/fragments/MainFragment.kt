/*
 * Runs the home screen: a ViewPager2 of section pages backed by NewsPagerAdapter, a
 * CustomTabLayout kept in step with it, and a Compose top bar that can show a live-stream badge.
 * onViewCreated builds the top bar and calls setupPager, which makes the adapter, registers the
 * page callback and fetches the election mode. When that fetch returns or fails, setupTabs
 * rebuilds the tab list from the enabled sections. Edge pages 0 and itemCount-1 redirect to
 * itemCount-2 and 1, so tab index is always page position minus one. Selection is exposed through
 * currentFragment, selectedIndex and the static itemWidth and itemHeight.
 */
package com.eldera.eleksyon.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import favorites.NewsPagerAdapter
import analytics2.AnalyticsFragment
import base.BaseActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DeviceInfo
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.widgets.CustomTabLayout
import app.favorites.AppConfig
import app.favorites.capitalizeWords
import app.bookmark.TopBarLottie as AnimatedIconButton
import app.bookmark.TopBar
import app.config.MetadataOutput as ConfigCallback
import app.config.ConfigValue
import app.imageloader.ElectionUiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livestream.LivestreamFragment
import org.json.JSONObject
import java.net.URL

class MainFragment : AnalyticsFragment() {

    /**
     * Set in onViewCreated; setupPager and setupTabs find their views through it, so neither works
     * before that.
     */
    private var rootView: View? = null
    var pager: ViewPager2? = null
        private set
    private var adapter: NewsPagerAdapter? = null
    /**
     * Tab index of the selected page, meaning effective pager position minus one; written only by
     * onPageSelected.
     */
    var selectedIndex = 0
    /**
     * Set on page selection from the adapter's fragment cache; scrollToTop picks its behaviour
     * from this fragment's type.
     */
    private var currentFragment: Fragment? = null
    /**
     * Kept so that a later setupPager can unregister the old callback before adding a new one.
     */
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null
    private var tabLayout: CustomTabLayout? = null

    /**
     * Section name to its index in AppConfig.sectionNames, used as the key into
     * adapter.fragmentCache.
     */
    private val tabIndexByName: MutableMap<String, Int> = HashMap<String, Int>()


    /**
     * Runs at construction, so the map reflects AppConfig.sectionNames as they are when the
     * fragment is created.
     */
    init {
        initTabIndexMap()
    }

    /**
     * Tab labels in tab order, rebuilt by setupTabs and searched by selectTabByName.
     */
    private var tabNames: Array<String> = arrayOf()

    // Toggled to re-run the live badge check
    private val liveBadgeState = mutableStateOf(false)


    companion object {
        // Fab icon size scaled from a 640-wide baseline to the screen width, e.g. fabIconWidth 60
        // on a 1080 px screen gives 64800 / 640 = 101 after integer division.
        @JvmField
        var itemWidth: Int = 0

        @JvmField
        var itemHeight: Int = 0
    }

    override val screenName: String
        get() = ""

    @Composable
    fun LiveBadgeAction() {

        // Badge visibility for this composition; it starts hidden until the first check completes.
        val showBadge = remember { mutableStateOf(false) }

        // Keyed on liveBadgeState.value, so each toggle by refreshLiveBadge cancels any running
        // check and starts a new one.
        LaunchedEffect(liveBadgeState.value) {
            AppLog.debug("LiveBadgeAction", "Checking for updates...")
            val url = Utility.getBaseUrl() + "/gno/widgets/livestream/home"
            try {
                // readText blocks, so the request runs on the IO dispatcher while the result is
                // applied back in the effect's scope.
                val jsonText = withContext(Dispatchers.IO) {
                    URL(url).readText()
                }
                val badges = JSONObject(jsonText).optJSONArray("livestream_badge")
                // A missing livestream_badge key and an empty array both count as nothing live.
                val visible = badges != null && badges.length() > 0
                // Writes only on a change, avoiding a needless recomposition and duplicate
                // logging.
                if (showBadge.value != visible) {
                    showBadge.value = visible
                    AppLog.debug("LiveBadgeAction", "Badge visibility changed to: $visible")
                }
            } catch (e: Exception) {
                // Any failure, whether network or malformed JSON, hides the badge.
                showBadge.value = false
            }
        }

        // The spacer is added only with the button, so no gap is left when the badge is hidden.
        if (showBadge.value) {
            AnimatedIconButton(R.raw.live_button) {
                (activity as? MainActivity)?.showFragment(LivestreamFragment())
            }
            Spacer(Modifier.width(12.dp))
        }


    }


    private fun initTabIndexMap() {
        val names = AppConfig.sectionNames

        // Caps the map at 17 entries; with 14 names, only indices 0 to 13 are stored.
        for (i in 0..<17) {
            if (i < names.size) {
                tabIndexByName.put(names[i], i)
            }
        }
    }



    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun setCurrentFragment(fragment: Fragment?) {
        this.currentFragment = fragment
    }




    /**
     * Builds section IDs 1 to 12 without 10 and 11, keeping each one whose preference is not
     * false. Keys are section names and default to true, so with section 3 switched off the result
     * is 1, 2, 4 to 9, 12. requireContext means the fragment must be attached.
     */
    val enabledSectionIds: MutableList<Short>
        get() {
            val enabledIds: MutableList<Short> = ArrayList<Short>()
            val prefs = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)

            for (sectionId in 1..12) {
                if (sectionId == 10 || sectionId == 11) continue

                if (prefs.getBoolean(AppConfig.sectionNames[sectionId], true)) {
                    enabledIds.add(sectionId.toShort())
                }
            }
            return enabledIds
        }


    /**
     * Refreshes the adapter's tab IDs first, then maps each one to its section name in the same
     * order, skipping negative IDs; needs setupPager to have created the adapter.
     */
    private fun buildTabNames(): Array<String> {
        updateTabIds()

        val tabIds: MutableList<String> = ArrayList<String>()

        for (tabType in adapter!!.tabs) {
            val sectionId = tabType.toShort()
            if (sectionId >= 0) {
                tabIds.add(AppConfig.sectionNames[sectionId.toInt()])
            }
        }

        return tabIds.toTypedArray<String>()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose top bar is set up only when the host is a BaseActivity.
        if (activity is BaseActivity) {
            val composeView = view.findViewById<ComposeView?>(R.id.top_app_bar_compose)
            if (composeView != null) {
                composeView.setContent {
                    TopBar("", R.drawable.gno_navbar_logo, actions = {
                        Row {
                            LiveBadgeAction()
                        }
                    })
                }
            }
        }

        rootView = view
        // rootView must be assigned before this call because setupPager looks up the pager through
        // it.
        setupPager()
    }

    private fun updateTabIds() {
        val tabIds: MutableList<Short> = ArrayList<Short>()
        // Order is 0 first, then enabled sections, 13 when the election mode is "1", then 14, 15
        // and 16.
        tabIds.add(0.toShort())

        val sections = enabledSectionIds
        if (!sections.isEmpty()) tabIds.addAll(sections)
        if (ConfigValue.value == "1") tabIds.add(13.toShort())

        tabIds.add(14.toShort())
        tabIds.add(15.toShort())
        tabIds.add(16.toShort())

        // The adapter's page order follows this list, and buildTabNames derives the tab labels
        // from the same list.
        adapter!!.updateTabs(tabIds)
    }

    fun refreshLiveBadge() {
        // Only the change matters, not the value: flipping it changes the LaunchedEffect key and
        // reruns the badge check.
        liveBadgeState.value = !liveBadgeState.value
        AppLog.debug("MainFragment", "onResume - triggered live badge refresh")
    }

    /**
     * Can run again from refreshContent; each run replaces the adapter, so pages and the fragment
     * cache are recreated.
     */
    fun setupPager() {
        adapter = NewsPagerAdapter(this)
        pager = rootView?.findViewById(R.id.pager_view)
        pager?.setSaveEnabled(false)
        // Keeps up to 11 pages on each side of the current one alive.
        pager?.setOffscreenPageLimit(11)
        pager?.setAdapter(adapter)

        // unregister the previous listener before registering a new one
        pageChangeListener?.let { pager?.unregisterOnPageChangeCallback(it) }
        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            var lastPosition: Int = 0

            override fun onPageScrollStateChanged(mode: Int) {
                // When a scroll settles or a drag begins on an edge page, jump without animation;
                // with itemCount 14, page 0 goes to 12 and page 13 goes to 1.
                if (mode == ViewPager2.SCROLL_STATE_IDLE || mode == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Jump from the edge pages to their counterparts so the pager loops
                    val current = pager
                    if (current != null && current.currentItem == 0) {
                        pager?.setCurrentItem(adapter!!.itemCount - 2, false)
                    } else {
                        val other = pager
                        if (other != null && other.currentItem == adapter!!.itemCount - 1) {
                            pager?.setCurrentItem(1, false)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Maps edge positions to the pages they stand for, e.g. with itemCount 14, 0
                // becomes 12 and 13 becomes 1; other positions are unchanged.
                var effectivePosition = position
                if (position == 0) {
                    effectivePosition = adapter!!.itemCount - 2
                } else if (position == adapter!!.itemCount - 1) {
                    effectivePosition = 1
                }

                val color = "#CD0102".toColorInt()
                val clickedTabName: String? = tabLayout?.getTabName(effectivePosition - 1)

                if (clickedTabName != null) {
                    // Section 15 is tracked under a fixed screen name; other tabs use the
                    // capitalized name for the screen and the raw name for the view.
                    if (clickedTabName.equals(AppConfig.sectionNames[15], ignoreCase = true)) {
                        trackScreen("DigiPlay")
                        context?.let { trackView(it, "DigiPlay") }
                    } else {
                        trackScreen(clickedTabName.capitalizeWords())
                        context?.let { trackView(it, clickedTabName) }
                    }

                    // Null when the tab name is not among the mapped section names.
                    val fragId = tabIndexByName.get(clickedTabName)
                    // Any failure here is swallowed and currentFragment keeps its previous value.
                    try {
                        val fragment = adapter!!.fragmentCache.get(fragId)
                        setCurrentFragment(fragment)

                        AppLog.debug("selectedFragment", fragment.toString())

                        // Returning to the headlines page rechecks the live badge.
                        if (fragment is HeadlinesFragment) {
                            refreshLiveBadge()
                        }
                    } catch (e: Exception) {
                    }
                }

                // Compared with the previous effective position, which starts at 0; an equal
                // position counts as LEFT.
                val direction = if (effectivePosition > lastPosition)
                    CustomTabLayout.SwipeDirection.RIGHT
                else
                    CustomTabLayout.SwipeDirection.LEFT

                tabLayout?.selectTab(effectivePosition - 1, color, direction, true)
                lastPosition = effectivePosition
                selectedIndex = effectivePosition - 1
            }
        }
        pageChangeListener?.let { pager?.registerOnPageChangeCallback(it) }

        val deviceInfo = DeviceInfo()
        val width = deviceInfo.getScreenWidth(requireContext())
        // Recomputed on every setupPager call from the current screen width.
        itemWidth = (AppConfig.fabIconWidth * width) / 640
        itemHeight = (AppConfig.fabIconHeight * width) / 640

        // Tabs are built only from these callbacks. A string result is stored in
        // ConfigValue.value, which updateTabIds reads to decide on tab 13; a null result keeps the
        // earlier value, and an error forces "0" so tab 13 is dropped.
        ElectionUiHelper.fetchMode(
            context,
            object : ConfigCallback {

                override fun onMode(result: String?) {
                    if (result is String) {
                        ConfigValue.value = result
                    }
                    setupTabs()
                }

                override fun onError(e: Exception) {
                    ConfigValue.value = "0"
                    setupTabs()
                }
            })
    }

    fun resetState() {
    }

    /** Rebuilds the pager when the section choice changed while the home screen was away. */
    fun refreshContent() {
        if (app.fragments.SectionPreferenceFragment.sectionsChanged) {
            setupPager()
            // Cleared after the rebuild, so repeated calls do nothing until the flag is set again.
            app.fragments.SectionPreferenceFragment.sectionsChanged = false
        }
    }


    fun scrollToTop() {
        // Headlines and 24-hour fragments scroll through their companion helpers, NewsFragment
        // through its own instance helper, and any other type is ignored; each runs on the main
        // dispatcher.
        when (val fragment = currentFragment) {
            is HeadlinesFragment -> {
                CoroutineScope(Dispatchers.Main).launch {
                    HeadlinesFragment.scrollToTop()
                }
            }

            is NewsFragment -> {
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.getScrollHelper().scrollToTop()
                }
            }

            is TwentyFourHoursNewsFragment -> {
                CoroutineScope(Dispatchers.Main).launch {
                    TwentyFourHoursNewsFragment.scrollToTop()
                }
            }
        }
    }

    fun setupTabs() {
        // Skips the work when the view is already gone, e.g. when the mode callback arrives after
        // the view is destroyed.
        if (view == null) {
            return
        }

        tabLayout = rootView?.findViewById(R.id.tab_layout)
        tabNames = buildTabNames()

        tabLayout?.clearTabs()

        for ((index, name) in tabNames.withIndex()) {
            // Tab i opens page i + 1, matching the minus-one mapping in onPageSelected.
            val position = index + 1
            tabLayout?.addTab(
                name,
                resources.getColor(R.color.md_theme_onBackground),
                "#CD0102".toColorInt()
            ) { v: View? ->
                scrollToTop()
                pager!!.setCurrentItem(position, true)
            }
        }

        // Analytics stays off until the delayed block turns it back on 300 ms later, together with
        // tab highlighting and selecting the first tab; myLooper()!! requires the caller to be on
        // a looper thread.
        setAnalyticsEnabled(false)

        Handler(Looper.myLooper()!!).postDelayed({
            activity?.runOnUiThread {
                tabLayout?.highlight = true
                setAnalyticsEnabled(true)
                tabLayout?.selectTab(0)
            }
        }, 300)
    }

    fun selectTabByName(name: String) {
        for ((index, tabName) in tabNames.withIndex()) {

            // Underscores become spaces, e.g. "top_stories" matches a tab containing "top
            // stories", ignoring case.
            var sectionName = name.replace("_", " ")

            // A tab named like section 0 selects tab 0 but the loop continues; the first other tab
            // containing the name is selected and ends the search.
            if (tabName.equals(AppConfig.sectionNames[0], ignoreCase = true)) {
                tabLayout?.selectTab(0)
            } else if (tabName.contains(sectionName, ignoreCase = true)) {
                tabLayout?.selectTab(index)
                return
            }
        }
    }

}
