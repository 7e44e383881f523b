package favorites

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.fragments.DigiPlayFragment
import com.eldera.eleksyon.fragments.HeadlinesFragment
import com.eldera.eleksyon.fragments.NewsFragment
import com.eldera.eleksyon.fragments.TwentyFourHoursNewsFragment
import com.eldera.eleksyon.utilities.debug
import app.election.ui.ElectionSectionFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter

/**
 * Pager Adapter for News that handles fragment creation that support dynamic number of Tabs and types.
 */
class NewsPagerAdapter(fragment: Fragment) : FragmentPageAdapter(fragment) {
    /**
     * Always starts and ends with a -1 wrapper entry once updateTabs has run. Real tab types sit
     * between them.
     */
    private val tabTypes: MutableList<Short> = ArrayList()

    /**
     * Keyed by tab type, not position. updateTabs does not clear it, so a type keeps its fragment
     * across tab updates.
     */
    var fragmentCache: MutableMap<Int, Fragment> =
        LinkedHashMap()

    /**
     * Updates the list of the tab types to be represented by this adapter.
     *
     * @param tabs list of the tab types.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTabs(tabs: Collection<Short>?) {
        // A null argument makes !! throw after the old tabs were already cleared.
        tabTypes.clear()
        // This adds "-1" at the start and at the end of tab types, so that
        // each tab page will be wrapped by a "-1" page.
        tabTypes.add(-1)
        tabTypes.addAll(tabs!!)
        tabTypes.add(-1)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list.
     */
    val tabs: List<Short>
        /**
         * Returns the current list of tab types that this pager represents.
         */
        get() = ArrayList(tabTypes)

    /**
     * Returns the tab type that this pager represents at [position].
     */
    override fun getItemId(position: Int): Long {
        if (tabTypes[position] == (-1).toShort()) {
            // Each wrapper page gets its own id, outside the Short range of tab types.
            return if (position == 0) Short.MIN_VALUE - 1L else Short.MIN_VALUE - 2L
        }
        // The tab type is the item id, so a page keeps its identity when tabs are reordered.
        return tabTypes[position].toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        if (itemId == Short.MIN_VALUE - 1L || itemId == Short.MIN_VALUE - 2L) {
            return tabTypes.isNotEmpty()
        }
        // Narrows the id back to Short to match the stored types.
        return itemId != -1L && tabTypes.contains(itemId.toInt().toShort())
    }

    override fun createFragment(position: Int): Fragment {
        val tab = tabTypes[position]
        debug("createFragment", "tab: $tab")

        // Wrapper pages get a new Fragment each time and are never cached.
        if (tab == (-1).toShort()) {
            // Special page at the beginning and at the end.
            // Currently, it's just an empty Fragment.
            return Fragment()
        }

        // Known types map to dedicated fragments. Any other type becomes a NewsFragment that
        // learns its type from the arguments.
        return when (tab.toInt()) {
            0 -> {
                var headlineFrag = fragmentCache[tab.toInt()]
                if (headlineFrag == null) {
                    headlineFrag = HeadlinesFragment()
                    fragmentCache[tab.toInt()] = headlineFrag
                }
                headlineFrag
            }

            13 -> {
                var eleksyonFrag = fragmentCache[tab.toInt()]
                if (eleksyonFrag == null) {
                    debug(
                        "createFragment",
                        "createEleksyonHomeFragment at position: $position and tab: $tab")
                    eleksyonFrag = ElectionSectionFragment.newInstance()
                    fragmentCache[tab.toInt()] = eleksyonFrag
                }
                eleksyonFrag!!
            }

            3 -> {
                var twentyFourHrsFrag = fragmentCache[tab.toInt()]
                if (twentyFourHrsFrag == null) {
                    twentyFourHrsFrag = TwentyFourHoursNewsFragment()
                    fragmentCache[tab.toInt()] = twentyFourHrsFrag
                }
                twentyFourHrsFrag
            }

            15 -> {
                var digiPlayFrag = fragmentCache[tab.toInt()]
                if (digiPlayFrag == null) {
                    digiPlayFrag = DigiPlayFragment()
                    fragmentCache[tab.toInt()] = digiPlayFrag
                }
                digiPlayFrag
            }

            else -> {
                var otherFrag = fragmentCache[tab.toInt()]
                if (otherFrag == null) {
                    val bundle = Bundle(1)
                    // Passes the "type" of the Fragment it creates.
                    bundle.putInt(FRAGMENT_TYPE_KEY, tab.toInt())
                    val frag = NewsFragment()
                    frag.arguments = bundle
                    fragmentCache[tab.toInt()] = frag
                    frag
                } else {
                    otherFrag
                }
            }
        }
    }

    /**
     * Includes the two wrapper pages, so three tabs give a count of 5.
     */
    override fun getItemCount(): Int {
        return tabTypes.size
    }

    companion object {
        // Argument key for the fragment type passed to NewsFragment.
        const val FRAGMENT_TYPE_KEY: String = "NewsFragmentType"
    }
}
