/*
 * Lists the stored bookmarks with a tab strip that filters them by category, and opens a tapped
 * bookmark in the details screen. Each onStart calls refresh, which reloads BookmarkStore into the
 * companion list, then builds a new adapter or shows the empty view, then rebuilds the tabs from
 * the titles present. The adapter's onChanged callback calls refresh again, so list and tabs are
 * redrawn after changes reported by the adapter. refresh does nothing until onViewCreated has
 * stored rootView.
 */
package com.eldera.eleksyon.widgets.fragments

import adapters.BookmarkAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.TabConfig
import com.eldera.eleksyon.jetpack_compose.AdvertisementComposeView
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.ContentSelection
import com.eldera.eleksyon.utilities.DebugFlags
import com.eldera.eleksyon.widgets.CustomTabLayout
import com.valvotro.analytics.AnalyticsFragment
import java.util.Collections
import models.Favorite
import storage.BookmarkStore

class BookmarkFragment : AnalyticsFragment() {
    private var rootView: View? = null
    private var adapter: BookmarkAdapter? = null
    private var listView: ListView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var emptyView: View? = null
    /**
     * Stays null until setBrowseListener is called; until then the browse button does nothing.
     */
    private var browseListener: BrowseListener? = null

    interface BrowseListener {
        fun onBrowse()
    }

    override fun getScreenName(): String {
        return resources.getString(R.string.bookmark_screen)
    }

    /**
     * The body is empty, so every event passed here is dropped.
     */
    override fun trackEvent(category: String?, action: String?, label: String?) {
    }

    /**
     * Both casts need the host activity to be a MainActivity, or they throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).onFragmentResumed()
        if (!(activity as MainActivity).isTrackingDisabled()) {
            // Copied into a local so the null check smart-casts it for the tracker call.
            val context = context
            if (context != null) {
                mobileAnalyticsTracker?.chartBeatTracker(context, screenName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bookmark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBarComposeView = view.findViewById<ComposeView>(com.eldera.eleksyon.R.id.top_app_bar_compose)
        topBarComposeView?.setContent(ComposableSingletons.BookmarkFragmentKt.bookmarkLabelContent)

        // refresh checks this field, so loading only starts once it is set here.
        rootView = view

        listView = view.findViewById(R.id.listview)
        coordinatorLayout = rootView?.findViewById(R.id.layout_coordinator)
        emptyView = rootView?.findViewById(R.id.no_bookmark_layout)
        // Two ad slots; attachAdMob skips a slot that is missing or is not a ComposeView.
        attachAdMob(rootView?.findViewById<ComposeView>(R.id.ad_layout))
        attachAdMob(rootView?.findViewById<ComposeView>(R.id.ad_layout_2))

        rootView?.findViewById<View?>(R.id.browse_content)?.setOnClickListener { onBrowseClicked() }
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start shows bookmarks saved elsewhere while this screen was stopped.
        refresh()
    }

    private fun onBrowseClicked() {
        browseListener?.onBrowse()
    }

    private fun attachAdMob(view: ViewGroup?) {
        if (view is ComposeView) {
            view.setContent {
                AdvertisementComposeView(resources.getString(R.string.gno_ad_banner))
            }
        }
    }

    /**
     * Result starts with "All", then holds the TabConfig names, in their order, that at least one
     * bookmark matches; for bookmarks titled "story" and "balitambayan" it is ["All", tabNames[1],
     * tabNames[6]].
     */
    private fun buildTabNames(favorites: List<Favorite>): Array<String> {
        val names = ArrayList<String>()
        names.add("All")
        // Reads indices 0 to 13, so tabNames needs at least 14 entries.
        for (i in 0..13) {
            if (matchesTab(favorites, TabConfig.tabNames[i])) {
                names.add(TabConfig.tabNames[i])
            }
        }
        if (DebugFlags.isLoggingEnabled()) Log.e(BookmarkFragment::class.java.getName(), names.toString())

        return names.toTypedArray()
    }

    private fun updateTabs(favorites: List<Favorite>) {
        val viewPagerTabStrip = rootView?.findViewById<CustomTabLayout?>(R.id.tab_layout)
        val tabNames = buildTabNames(favorites)
        viewPagerTabStrip?.e()
        for (i in tabNames.indices) {
            val tabText = tabNames[i]
            val color = resources.getColor(R.color.md_theme_onBackground)
            // Each click lambda captures its own i, so a tab filters by its own name, "All"
            // included.
            viewPagerTabStrip?.c(tabText, color, color) { v: View? ->
                onTabSelected(tabNames[i], v)
            }
        }
        viewPagerTabStrip?.i(0)
    }

    private fun onTabSelected(actionButtonName: String, view: View?) {
        adapter?.filter(actionButtonName)
    }

    /**
     * A title has its first letter upper-cased, and "story" or "balitambayan" is replaced by a
     * fixed tab name, before a case-insensitive comparison. An empty title is compared as it is.
     */
    private fun matchesTab(favorites: List<Favorite>, tabName: String): Boolean {
        for (favorite in favorites) {
            var f = favorite.title
            if (!f.isEmpty()) {
                f = f[0].uppercaseChar() + f.substring(1)
                if (f.equals("story", ignoreCase = true)) {
                    f = TabConfig.tabNames[1]
                }

                // "Balitambayan" items are listed under the tab at index 6
                if (f.equals("balitambayan", ignoreCase = true)) {
                    f = TabConfig.tabNames[6]
                }
            }
            if (tabName.equals(f, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    private fun loadBookmarks() {
        // Replaces the shared list on every load, so older click handlers that read bookmarks see
        // the new list.
        bookmarks = BookmarkStore.getAll()
        if (bookmarks!!.size > 0) {
            emptyView?.visibility = View.GONE
            // onChanged triggers refresh, which builds a fresh adapter and fresh tabs.
            adapter = BookmarkAdapter(context, bookmarks!!, coordinatorLayout, null).apply {
                onChanged = { refresh() }
            }
            listView!!.adapter = adapter
            listView!!.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    TabConfig.setFirstLaunch(false)
                    val contentDeclarations: MutableList<ContentDeclarationStruct?> = ArrayList<ContentDeclarationStruct?>()
                    // position is used as an index into bookmarks.
                    val contentDeclaration = ContentDeclarationStruct.fromFavorite(bookmarks!![position])
                    contentDeclarations.add(contentDeclaration)
                    bookmarks!![position].seen = true
                    BookmarkStore.setLastOpened(bookmarks!![position].id)

                    val goArticleDetails = Intent(getContext(), DetailsViewSectionActivity::class.java)
                    // The details screen receives a one-item selection, so the index passed next
                    // is always 0.
                    ContentSelection.get().set(contentDeclarations)
                    ContentSelection.get().fromBookmarks = true
                    goArticleDetails.putExtra("content_position", 0)

                    // The section title and colour code are read by content id; a missing key
                    // gives "".
                    val preferences =
                        requireContext().applicationContext.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
                    val titlePage = preferences.getString(contentDeclaration.id + "-section", "")
                    // contentDeclaration is the same object held in the list already handed to
                    // ContentSelection, so this assignment also changes that list entry.
                    contentDeclaration.colorCode = preferences.getString(contentDeclaration.id + "-colorCode", "").toString()

                    goArticleDetails.putExtra("page_title", titlePage)
                    context?.startActivity(goArticleDetails)
                }
        } else {
            // With no bookmarks, the adapter and list contents are dropped so that no earlier
            // entries stay clickable.
            emptyView?.visibility = View.VISIBLE
            adapter = null
            listView?.adapter = null
            rootView?.findViewById<CustomTabLayout?>(R.id.tab_layout)?.e()
        }
    }

    fun refresh() {
        // Only once the view has been created
        if (rootView != null) {
            loadBookmarks()
            // Tabs are rebuilt only when bookmarks exist. The empty case handles the tab strip
            // inside loadBookmarks.
            if (bookmarks != null && !bookmarks!!.isEmpty()) {
                updateTabs(Collections.unmodifiableList(bookmarks!!))
            }
        }
    }

    fun setBrowseListener(listener: BrowseListener?) {
        this.browseListener = listener
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of the fragment and survives
         * view re-creation.
         */
        private var bookmarks: ArrayList<Favorite>? = null
    }
}
