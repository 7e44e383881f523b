package app.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import favorites.FavoritesAdapter
import analytics2.AnalyticsFragment
import app.bookmark.AdBanner as AdMobBanner
import app.favorites.AppConfig
import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import app.gallery.Favorites
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.widgets.CustomTabLayout
import com.eldera.selritia.SelriTiaActivity
import java.util.ArrayList
import java.util.Collections

/**
 * Lists the saved bookmarks, grouped into section tabs. Tabs are built only from sections that at
 * least one bookmark belongs to.
 */
class BookmarkFragment : AnalyticsFragment {

    var listener: BrowseClickListener? = null

    private var rootView: View? = null

    private var adapter: FavoritesAdapter? = null
    private var listView: ListView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var emptyView: View? = null
    private var selectedTab: String? = null
    private var tabLayout: CustomTabLayout? = null

    constructor() : super()

    override val screenName: String
        get() = resources.getString(R.string.bookmark_screen)

    override fun trackEvent(action: String?, category: String?, label: String?) {
        // no-op
    }

    /**
     * Attaches a banner ad in a ComposeView for Jetpack Compose support.
     */
    private fun attachAds(adLayout: ViewGroup?) {
        if (adLayout is ComposeView) {
            // Only a ComposeView can host the banner; any other layout, or null, is left without
            // an ad.
            adLayout.setContent { attachAdMob(this@BookmarkFragment) }
        }
    }

    @Composable
    private fun attachAdMob(homeFragment: BookmarkFragment) {
        val adId: String = homeFragment.resources.getString(R.string.gno_ad_banner)

        AdMobBanner(adId)
    }

    /**
     * Checks if any bookmark matches the given category
     * Maps the media types 'story' and 'balitambayan' to their section names
     * @param category The category name to look for
     * @return true if at least one bookmark matches the category
     */
    private fun matchesCategory(
        bookmarks: List<Favorites>,
        category: String
    ): Boolean {
        // The first letter is made upper case and the comparison ignores case. "story" maps to
        // section name 1 and "balitambayan" to section name 2. An empty media type stays empty.
        return bookmarks.any { bookmark ->
            var mappedMediaType = bookmark.mediaType
            if (mappedMediaType.isNotEmpty()) {
                mappedMediaType = mappedMediaType.replaceFirstChar { char -> char.uppercaseChar() }
                if (mappedMediaType.equals("story", true)) {
                    mappedMediaType = AppConfig.getSectionNames()[1]
                }
                if (mappedMediaType.equals("balitambayan", true)) {
                    mappedMediaType = AppConfig.getSectionNames()[2]
                }
            }

            category.equals(mappedMediaType, true)
        }
    }

    /**
     * Loads bookmarks from the database and binds them to the list,
     * or shows the empty view when there are none.
     */
    private fun loadBookmarks() {

        // Reloaded on every refresh into the companion-level list, so all instances of this
        // fragment read the same bookmarks.
        bookmarks = ArrayList(DatabaseFunctions.getFavorites())

        if (!bookmarks!!.isEmpty()) {
            emptyView?.visibility = View.GONE

            adapter = FavoritesAdapter(
                context,
                bookmarks!!,
                coordinatorLayout,
                null
            ).apply {
                // Rebuilding the tabs selects tab 0 again, so the tab that was showing before the
                // reload has to be re-selected here.
                this.listener = FavoritesAdapter.OnItemRemovedListener {
                    // Reload, then restore the previously selected tab
                    val lastTab = selectedTab
                    refreshData()

                    if (lastTab != null) {
                        val tabPosition = tabLayout?.indexOfTab(lastTab) ?: -1
                        // Position 0 is already selected by populateTabs. -1 means the tab
                        // vanished because its last bookmark was removed.
                        if (tabPosition > 0) {
                            tabLayout?.clickTab(tabPosition)
                        }
                    }
                }
            }

            listView!!.adapter = adapter

            listView!!.setOnItemClickListener { parent, _, position, _ ->
                AppConfig.setSessionFlag(false)

                // A single-item list, so the details screen always opens at position 0.
                val selectedBookmarks = arrayListOf(ContentDeclaration.fromFavorite(bookmarks!![position]))
                bookmarks!![position].isRead = true
                DatabaseFunctions.markFavoriteAsRead(bookmarks!![position].articleId)

                val intent = Intent(context, DetailsViewSectionActivity::class.java)
                // The shared store is filled before either activity starts, so the details screen
                // can read it.
                SharedListStore.getInstance().setItems(selectedBookmarks)
                SharedListStore.getInstance().loaded = true
                intent.putExtra("content_position", 0)

                val preferences: SharedPreferences = this@BookmarkFragment
                    .requireContext()
                    .applicationContext
                    .getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)

                val content: ContentDeclaration = selectedBookmarks[0]
                // Section and colour are stored per content id. A missing key gives an empty
                // string.
                val section = preferences.getString("${content.id}-section", "")
                val colorCode = preferences.getString("${content.id}-colorCode", "").toString()
                content.colorCode = colorCode

                intent.putExtra("page_title", section)

                // For a live blog, SelriTiaActivity is launched instead and the details intent
                // built above is not used. A null id is passed as 0.
                val isSelriTia = preferences.getBoolean("is_live_blog-${content.id}", false)

                if (isSelriTia) {
                    val intent2 = SelriTiaActivity.newIntent(
                        this@BookmarkFragment.requireContext(),
                        content.id?.toInt() ?: 0,
                        content.mediaType ?: "",
                        section ?: "",
                        section ?: ""
                    )
                    context?.startActivity(intent2)
                } else {
                    context?.startActivity(intent)
                }
            }
        } else {
            // An adapter left from an earlier load is cleared, so removed bookmarks stop showing
            // behind the empty view.
            emptyView?.visibility = View.VISIBLE
            if (adapter != null) {
                adapter!!.clearAll()
            }
        }
    }

    private fun buildTabNames(bookmarks: List<Favorites>): Array<String> {
        val tabNames = ArrayList<String>()

        // With no bookmarks there are no tabs, not even "All". Otherwise "All" comes first, then
        // matching sections in AppConfig order. This needs at least 17 section names.
        if (!bookmarks.isEmpty()) {
            // Add "All" tab
            tabNames.add("All")

            // Add section names if bookmarks match them
            for (i in 0..<17) {
                if (matchesCategory(bookmarks, AppConfig.getSectionNames()[i])) {
                    tabNames.add(AppConfig.getSectionNames()[i])
                }
            }
        }

        return tabNames.toTypedArray<String>()
    }

    fun refreshData() {
        // rootView is set in onViewCreated, so calls before that do nothing.
        if (rootView != null) {
            loadBookmarks()
            if (bookmarks == null || bookmarks!!.isEmpty()) {
                populateTabs(emptyList())
            } else {
                populateTabs(
                    Collections.unmodifiableList(
                        bookmarks!!
                    )
                )
            }
        }
    }

    private fun populateTabs(bookmarks: List<Favorites>) {
        val tabNames: Array<String> = buildTabNames(bookmarks)
        // Old tabs are cleared first, so tabs are not duplicated on each refresh.
        tabLayout?.clearTabs()
        for (tabName in tabNames) {
            val color = resources.getColor(R.color.md_theme_onBackground)
            tabLayout?.addTab(
                tabName,
                color,
                Color.parseColor("#CD0102")
            ) { _ ->
                selectedTab = tabName
                adapter?.filter(tabName)
            }
        }
        tabLayout?.clickTab(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmark, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showContainerFrame()
        // A screen view is recorded only when the home tab is not active.
        if (!(activity as MainActivity).isOnHomeTab) {
            val context = context
            if (context != null) {
                tracker?.trackViewTitle(context, screenName)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so bookmarks added or removed elsewhere appear when the user
        // returns.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val compose = view.findViewById<ComposeView>(R.id.top_app_bar_compose)
        compose?.setContent(BookmarkComposables.topAppBarContent)

        rootView = view

        listView = view.findViewById<ListView>(R.id.listview)
        coordinatorLayout = rootView?.findViewById(R.id.layout_coordinator)
        emptyView = rootView?.findViewById(R.id.no_bookmark_layout)
        tabLayout = rootView?.findViewById(R.id.tab_layout)

        attachAds(rootView?.findViewById<ComposeView>(R.id.ad_layout))
        attachAds(rootView?.findViewById<ComposeView>(R.id.ad_layout_2))

        // The browse button hands the click to the listener, if one is set
        val btnBrowse = rootView?.findViewById<View>(R.id.browse_content)
        btnBrowse?.setOnClickListener { _ ->
            listener?.onClick()
        }
    }

    interface BrowseClickListener {
        fun onClick()
    }

    companion object {
        const val BOOKMARK_KEY = "bookmark_key"

        var bookmarks: ArrayList<Favorites>? = null
    }
}
