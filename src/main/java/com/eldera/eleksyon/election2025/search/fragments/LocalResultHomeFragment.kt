/*
 * Shows local election results for one location picked in one of several ways. The location can
 * come from a Field2 passed as an argument, a smart-search broadcast, a quick-links pick or the
 * filter fragment's onResult callback. A Field2 URL is parsed into a BulletText, and
 * RegionalMapLoader loads that location; on success, child fragments are swapped into the votes,
 * results and senate frames. About 800 ms later, banner ads are added, share may run, and the view
 * tree is scanned for text matching the pending search name so the match can be scrolled to and
 * highlighted. Four fields shared across these paths decide what a pull-to-refresh reloads and
 * whether highlighting runs; onViewCreated must run first because the load paths use its lateinit
 * views.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics2.AnalyticsFragment
import app.candidate.BulletText
import app.candidate.LocalVotes
import app.config.EndpointResolver
import app.election.fetch.LoadCallback
import app.election.fetch.RegionalMapLoader
import app.election.ui.ElectionSectionFragment
import app.election.ui.SenatorialResultFragment
import errors.ErrorHandler
import app.extras.ResultCallback2
import app.extras.ViewUtils
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DialogHelper
import com.eldera.eleksyon.utilities.GnoPreferences
import com.eldera.eleksyon.utilities.NetworkChecker
import com.google.android.material.progressindicator.CircularProgressIndicator
import search.result.Field2
import java.net.URLDecoder

/**
 * Implements ResultCallback2 so the location filter child fragment, found in onViewCreated, can
 * hand its chosen location to onResult.
 */
class LocalResultHomeFragment : AnalyticsFragment(), ResultCallback2 {
    /**
     * These four views are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressIndicator: CircularProgressIndicator
    private lateinit var resultFrame: View
    private lateinit var rootView: View
    private lateinit var scrollView: NestedScrollView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Both receivers are created in onViewCreated and unregistered in onDestroyView.
     */
    private var searchReceiver: BroadcastReceiver? = null
    private var scrollToTopReceiver: BroadcastReceiver? = null

    /**
     * Set only by a quick-links pick; while non-null, pull-to-refresh is cancelled at once.
     * onResult, loadResult and resumeOrStopRefresh clear it.
     */
    private var currentLocation: BulletText? = null
    /**
     * Comes from the fragment arguments or the last smart-search broadcast; a pull-to-refresh
     * reloads it through loadResult.
     */
    private var selectedResult: Field2? = null

    /**
     * Holds the entry whose name searchForField looks for; null turns highlighting off.
     */
    private var pendingResult: Field2? = null
    /**
     * Set to true by pull-to-refresh so a reload does not scroll to and highlight the match again;
     * a new smart search or the first load sets it back to false.
     */
    private var skipHighlight: Boolean = false

    /**
     * Null when the layout has no FilterByLocationFragment under that id.
     */
    private var filterByLocationFragment: FilterByLocationFragment? = null

    override val screenName: String get() {
        return "Local Results Landing"
    }

    /**
     * Registered on ProvincialVotesFragment and shows the back-to-top button when value is true
     * and hides it otherwise; it does nothing once the fragment has no view.
     */
    class BackToTopListener(private val fragment: LocalResultHomeFragment) : ProvincialVotesFragment.ResultListener {
        override fun onResult(value: Boolean) {
            fragment.view?.findViewById<Button>(R.id.back_to_top_button)?.visibility = if (value) View.VISIBLE else View.GONE
        }
    }


    companion object {
        private const val ARG_PARAM1: String = "param1"


        @JvmStatic
        fun newInstance(field: Field2): LocalResultHomeFragment {
            val fragment = LocalResultHomeFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, field)
            fragment.arguments = args

            return fragment
        }

        private fun logChildIndex(parent: ViewGroup, child: View, index: Int) {
            val name = getViewIdName(parent, child.id)
            AppLog.debug("ViewGroupIteration", "Child index " + index + " -> ID: " + name)
        }

        /**
         * Returns the resource entry name, for example "national_cell", or "No ID" when the view
         * has no id; getResourceEntryName throws for an id that is not a resource.
         */
        private fun getViewIdName(parent: ViewGroup, id: Int): String {
            return if (id != View.NO_ID) parent.getContext().getResources()
                .getResourceEntryName(id) else "No ID"
        }

        /**
         * Debug logging only: the parent is logged at index -1, then each direct child from 0 to
         * childCount - 1.
         */
        private fun logChildIndices(originViewGroup: ViewGroup, parent: ViewGroup) {
            // Log parent itself (index -1)
            logChildIndex(originViewGroup, parent, -1)

            // Log all children
            for (i in 0..<parent.getChildCount()) {
                val child = parent.getChildAt(i)

                logChildIndex(originViewGroup, child, i)
            }
        }
    }

    override fun onResult(location: BulletText) {
        // These are cleared so that a later pull-to-refresh goes through the filter instead of
        // reloading an earlier smart search or quick link pick, and no earlier search is highlighted.
        selectedResult = null
        currentLocation = null
        pendingResult = null

        // Goes straight to searchLocation, so pendingResult stays null and searchForField returns
        // without highlighting anything.
        searchLocation(location)
    }

    /**
     * Builds a RegionalMapLoader from the four BulletText values and starts a load. Every callback
     * posts its UI work through activity, so a detached fragment skips it.
     */
    fun searchLocation(c: BulletText) {

        val context = requireContext()
        // A null detail value becomes an empty string; the other three values are passed as they
        // are, nulls included.
        val detail = c.detailValue ?: ""
        val note = c.noteValue
        val label = c.labelValue
        val footer = c.footerValue

        val loader = RegionalMapLoader(context, detail, note, label, footer)

        loader.load(object : LoadCallback {
            override fun onLoading() {
                // Swaps the centre indicator for the swipe spinner, setting it only if it is not
                // already spinning.
                activity?.runOnUiThread(Runnable {
                    progressIndicator!!.visibility = View.GONE
                    if (!swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.setRefreshing(true)
                    }
                })
            }

            // Stops both indicators and shows the error with the loader URL. The log call sits
            // outside the posted runnable, so it runs even when no activity is attached.
            override fun onError(e: Exception) {
                activity?.runOnUiThread(Runnable {
                    swipeRefreshLayout!!.setRefreshing(false)
                    progressIndicator!!.visibility = View.GONE
                    ErrorHandler.showError(
                        requireContext(),
                        e,
                        "An error has occurred while processing your request.",
                        loader.url
                    )
                })
                AppLog.error(javaClass.getName(), e.message ?: "")
            }

            // The scroll and spinner stop happen for any result. Child fragments are swapped only
            // when the result is a LocalVotes.
            override fun onSuccess() {
                activity?.runOnUiThread(Runnable {
                    progressIndicator!!.visibility = View.GONE

                    // resultFrame.y is the frame's top within its parent, used here as the scroll
                    // target.
                    scrollView!!.smoothScrollTo(0, resultFrame!!.y.toInt())

                    swipeRefreshLayout!!.setRefreshing(false)

                    val result = loader.result
                    if (result is LocalVotes) {
                        try {
                            // Not added to the back stack, so a later pop leaves this fragment in
                            // place.
                            childFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.votes_in_frame,
                                    VotesInFragment.newInstance(result as LocalVotes?)
                                )
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commit()

                            // A non-empty label (city) selects the municipality view, and an empty
                            // one selects the provincial view. For example, a URL tail of R/P/C/B
                            // fills label with C, while R/P leaves label null in loadResult.
                            if (!c.labelValue.isNullOrEmpty()) {
                                try {
                                    // A barangay is named by footer; without one, the city label
                                    // is tracked instead. Any failure here is caught, so the
                                    // fragment swap below still runs.
                                    if (!c.footerValue.isNullOrEmpty()) {
                                        AppLog.error(
                                            "BARANGGAY NAME",
                                            c.footerValue
                                        )
                                        trackScreen("Results - Baranggay - " + c.footerValue)
                                    } else {
                                        AppLog.error("MUNICIPALITY NAME", c.labelValue)
                                        trackScreen("Results - City - " + c.labelValue)
                                    }
                                } catch (ex: Exception) {
                                    AppLog.error(javaClass.getName(), ex.message)
                                }

                                // Added to the back stack, as the senate fragment below is, so
                                // each successful load adds two entries and hasBackStack turns
                                // true.
                                childFragmentManager
                                    .beginTransaction()
                                    .replace(
                                        R.id.whatever_frame,
                                        MunicipalityVotesFragment.newInstance((result as LocalVotes?)!!)
                                    )
                                    .addToBackStack(null)
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    .commit()

                                // Shown directly here; in the provincial branch, BackToTopListener
                                // toggles it instead.
                                view?.findViewById<Button>(R.id.back_to_top_button)?.visibility = View.VISIBLE
                            } else {
                                val provincialVotesFragment = ProvincialVotesFragment.newInstance((result as LocalVotes?)!!)
                                // The listener is set on ProvincialVotesFragment itself, not on
                                // the instance, before the commit.
                                ProvincialVotesFragment.setResultListener(BackToTopListener(this@LocalResultHomeFragment))
                                childFragmentManager
                                    .beginTransaction()
                                    .replace(
                                        R.id.whatever_frame,
                                        provincialVotesFragment
                                    )
                                    .addToBackStack(null)
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    .commit()
                            }



                            // The frame is made visible before it is filled. This transaction is
                            // the top back-stack entry, which scrollToResults pops first.
                            view?.findViewById<FrameLayout>(R.id.senate_race_fragment)?.visibility = View.VISIBLE
                            childFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.senate_race_fragment,
                                    LocalSenateResultFragment.newInstance(result as LocalVotes?)
                                )
                                .addToBackStack(null)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commit()

                            view?.findViewById<Button>(R.id.back_to_national_list_button)?.visibility = View.VISIBLE

                            // Delay showing results
                            val mainLooper = Looper.myLooper()
                            if (mainLooper != null) {
                                Handler(mainLooper).postDelayed(Runnable {
                                    showResultsAfterDelay(
                                        loader,

                                    )
                                }, 800)
                            }
                        } catch (ex: Exception) {
                            ErrorHandler.showError(requireContext(), ex)
                        }
                    }
                })
            }

            // Posts again to the UI thread; nothing runs if the fragment has lost its activity by
            // then.
            private fun showResultsAfterDelay(loader: RegionalMapLoader) {
                activity?.runOnUiThread(Runnable { showResults(loader) })
            }

            private fun showResults(loader: RegionalMapLoader) {

                // adview_layout3 is revealed before adview3 gets its banner.
                addBannerAd(rootView.findViewById<ViewGroup?>(R.id.adview2))

                rootView.findViewById<LinearLayout>(R.id.adview_layout3).visibility = View.VISIBLE

                addBannerAd(rootView.findViewById<ViewGroup?>(R.id.adview3))

                // share is called only when this stored preference is false.
                if (!GnoPreferences.getBoolean3("eleksyon_disclaimer_is_checked", requireContext())
                ) {
                    val result1 = loader.result as LocalVotes?

                    result1!!.share(requireContext())
                }




                // Runs last, so the ads and child fragments above are already in the tree when it
                // is searched.
                scanRootView()
            }
        })
    }

    // Shows the quick links list; picking a location loads its results
    private fun showLocationPicker() {
        val quickLinksFragment = QuickLinksFragment()
        // A pick sets currentLocation, which makes pull-to-refresh cancel, and clears
        // pendingResult so no search highlight runs.
        quickLinksFragment.listener = object : BulletedListFragment.OnLocationClickListener {
            override fun onLocationClick(location: BulletText) {
                currentLocation = location
                pendingResult = null
                searchLocation(location)
            }
        }
        // Not added to the back stack, so the first successful load replaces the list in the same
        // frame.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.whatever_frame, quickLinksFragment)
            .commit()

        addBannerAd(rootView.findViewById<ViewGroup?>(R.id.adview2))
    }

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view, to hide the keyboard.
        var currentFocusedView = activity.getCurrentFocus()
        if (currentFocusedView != null) {
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0)
        }
    }

    /**
     * True once any back-stacked child transaction has been committed, for example after one
     * successful load.
     */
    fun hasBackStack(): Boolean {
        return childFragmentManager.backStackEntryCount > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An argument that is missing or not a Field2 leaves selectedResult null, so no load
        // starts on creation.
        if (getArguments() != null) {
            val arg = getArguments()?.getSerializable(ARG_PARAM1)
            selectedResult = if (arg is Field2) arg else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_local_result_home, container, false)
        // Only views inflated here get the keyboard-hiding listener; views that child fragments
        // add later do not.
        attachTouchListeners(view)
        return view
    }

    /**
     * Unregisters both receivers; an exception, such as for a receiver that was never registered,
     * is logged instead of thrown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val context = context

        if (context != null) {
            try {
                if (searchReceiver != null) {
                    context.unregisterReceiver(searchReceiver)
                }
                if (scrollToTopReceiver != null) {
                    context.unregisterReceiver(scrollToTopReceiver)
                }
            } catch (ex: Exception) {
                val className = LocalResultHomeFragment::class.java.getName()

                val errMessage = ex.message ?: ""

                AppLog.error(className, errMessage)
            }
        }
    }

    /**
     * The order matters here: views are looked up first because every later step uses them, and
     * the receivers are created before they are registered. The first load starts only after the
     * config and network checks pass.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        progressIndicator = rootView.findViewById<CircularProgressIndicator>(R.id.loading_indicator)
        resultFrame = rootView.findViewById<View>(R.id.whatever_frame)
        scrollView = rootView.findViewById<NestedScrollView>(R.id.nested_scrollview)

        swipeRefreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_local_result)

        // The as? cast yields null when the fragment is missing or of another type; refresh then
        // depends on selectedResult alone.
        filterByLocationFragment =
            childFragmentManager.findFragmentById(R.id.filter_by_location_fragment) as? FilterByLocationFragment

        if (filterByLocationFragment != null) {
            filterByLocationFragment!!.filterListener = this
        }

        val config = EndpointResolver.getConfig()

        // The quick links appear only when a config exists and enables them.
        if (config != null && config.has_quicklinks) {
            showLocationPicker()
        }

        addBannerAd(view.findViewById<ViewGroup?>(R.id.adview))

        // Loads the search result sent with the smart search broadcast
        searchReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Returns early for a null intent or any other action, because a null action never
                // equals the string.
                if (!intent?.action.equals("smart.search.action")) return

                onSearchIntent(intent)
            }
        }

        scrollToTopReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any broadcast with the go-up action scrolls to the top; the intent's contents
                // are ignored.
                scrollView.smoothScrollTo(0, 0)
            }
        }

        view.findViewById<Button>(R.id.back_to_top_button)?.setOnClickListener {
            scrollView.smoothScrollTo(0, 0)
        }


        val backToNationalListBtn = view.findViewById<Button>(R.id.back_to_national_list_button)

        // Sends the senate-screen broadcast and, when the parent is an ElectionSectionFragment,
        // also asks it to show SenatorialResultFragment.
        backToNationalListBtn?.setOnClickListener {
            val intent = Intent()

            intent.action = "eleksyon.2022.screen.senate"

            requireContext().sendBroadcast(intent)

            val parent = parentFragment

            if (parent is ElectionSectionFragment) {
                parent.showFragment(
                    SenatorialResultFragment()
                )
            }
        }

        // A quick-links location cannot be refreshed, so the spinner stops at once. Otherwise
        // highlighting is turned off before reloading.
        swipeRefreshLayout.setOnRefreshListener {
            if (currentLocation != null) {
                swipeRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }

            skipHighlight = true

            resumeOrStopRefresh()
        }

        val context = context

        if (context != null) {
            try {
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; a failed
                // registration shows an error and onViewCreated carries on.
                ContextCompat.registerReceiver(context, searchReceiver, IntentFilter("smart.search.action"), ContextCompat.RECEIVER_NOT_EXPORTED)

                ContextCompat.registerReceiver(context, scrollToTopReceiver, IntentFilter("eleksyon.2022.go.up"), ContextCompat.RECEIVER_NOT_EXPORTED)
            } catch (ex: Exception) {
                ErrorHandler.showError(context, ex)
            }
        }

        // Without a config the only choice is to close the task. Otherwise a missing network does
        // the same, and with a network the argument result, if any, is loaded.
        if (EndpointResolver.getConfig() == null) {
            if (context != null) {
                DialogHelper().showConfirmDialog(
                    context,
                    "",
                    "There was a problem loading the election config. Please restart the app and make sure you have internet connection.",
                    "RESTART"
                ) { dialog, which -> activity?.finishAffinity() }
            }
        } else {
            if (context != null) {
                val networkChecker = NetworkChecker(context)

                if (!networkChecker.isConnected()) {
                    DialogHelper().showConfirmDialog(
                        context,
                        "No Internet",
                        "Please restart the app and make sure you have internet connection.",
                        "RESTART"
                    ) { dialog, which -> activity?.finishAffinity() }
                } else {
                    val result = selectedResult

                    if (result != null) {
                        skipHighlight = false

                        loadResult(selectedResult!!)
                    }
                }
            }
        }
    }

    /**
     * Every view except an EditText gets a listener that hides the keyboard on ACTION_DOWN.
     * Returning false lets the touch reach the view's normal handling, and any touch listener
     * already set on those views is replaced.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListeners(root: View) {
        // Don't apply to EditText
        if (root !is EditText) {
            root.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    activity?.let { hideKeyboard(it) }
                }
                false
            }
        }

        // Recursively go through children
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                attachTouchListeners(child) // always recurse, but EditText check is inside
            }
        }
    }



    fun onSearchIntent(intent: Intent?) {
        // Anything that is not a Field2, including a missing extra, is treated as null.
        val arg = intent?.getSerializableExtra("smart.search.action.arg1")

        val result = if (arg is Field2) arg else null

        skipHighlight = false
        // Assigned even when null, so a broadcast without a valid extra also clears what
        // pull-to-refresh would reload.
        selectedResult = result

        if (result != null) {
            skipHighlight = false

            loadResult(result)
        }
    }

    /**
     * Parses the part of the URL after "/local/" into region, province, city and barangay, then
     * starts a search that highlights n's name. For example, "a/local/R%20X/P/C/B#x" gives the
     * tail "R%20X/P/C/B#x", which is cut at "#" and split into R X, P, C and B.
     */
    fun loadResult(n: Field2) {
        currentLocation = null
        pendingResult = null

        val param = n.url?.indexOf("/local/")

        // A null URL, a URL without "/local/" or one starting with it loads nothing; the spinner
        // is still stopped below.
        if (param != null && param > 0) {
            val queryOnly = n.url?.substring(param + 7) //"/local/".length

            AppLog.error(LocalResultHomeFragment::class.java.name, queryOnly)

            val idx = queryOnly?.indexOf("#")

            // A "#" at index 0 is kept, because only idx > 0 cuts the tail.
            val queryOnly2 =
                if (idx != null && idx > 0) queryOnly?.substring(0, idx) else queryOnly

            AppLog.error(LocalResultHomeFragment::class.java.name, queryOnly2);

            val params = queryOnly2?.let {
                it.trim().split("/")
            };

            var region: String? = null
            var province: String? = null
            var city: String? = null
            var baranggay: String? = null

            // Segments are decoded in order, and the first missing one throws
            // IndexOutOfBoundsException, which is caught. For a tail of R/P, city and barangay
            // stay null, so the provincial view is used. decode also turns "+" into a space.
            if (params != null) {
                try {
                    region = URLDecoder.decode(params[0]);
                    province = URLDecoder.decode(params[1]);
                    city = URLDecoder.decode(params[2]);
                    baranggay = URLDecoder.decode(params[3]);
                }
                catch (ex: Exception) {
                    AppLog.error(LocalResultHomeFragment::class.java.getName(), ex.message.orEmpty());
                }

            }

            // Built only when the entry has a name, because that name is the BulletText's first
            // value and is what searchForField later matches.
            val newLocation = n.name?.let { BulletText(
                it,
                n.url,
                detail = region,
                note = province,
                label = city,
                footer = baranggay
            ) };

            AppLog.error(
                LocalResultHomeFragment::class.java.getName(),
                "Searching for " + newLocation
            );

            if (newLocation != null) {
                // This is the only place pendingResult becomes non-null, so only loads started
                // here can highlight.
                pendingResult = n;

                searchLocation(newLocation);
            }
        }

        // Runs whatever the parse outcome, so a refresh with an unusable URL does not spin
        // forever.
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Pops the top child back-stack entry, which runs asynchronously, then scrolls to the results
     * frame.
     */
    fun scrollToResults() {
        childFragmentManager.popBackStack()

        scrollView!!.smoothScrollTo(0, resultFrame!!.y.toInt())
    }

    //And this is what scans our root view and searches for a result
    fun scanRootView() {
        // The cast throws ClassCastException if the layout root is not a ViewGroup.
        searchForField(rootView as ViewGroup)
    }

    /**
     * Walks the tree depth-first. Each non-empty TextView, buttons included, is tested for a
     * case-insensitive match of the trimmed pending name in its trimmed text; "quezon" matches
     * "Quezon City". Each match scrolls and highlights, so the last match in tree order sets the
     * final scroll position.
     */
    fun searchForField(viewGroup: ViewGroup) {
        if (skipHighlight) {
            return;
        }

        if (pendingResult == null) {
            return;
        }

        for (i in 0..viewGroup.getChildCount() - 1) {
            val child = viewGroup.getChildAt(i)

            if (child is TextView) {
                val label = child.getText().toString()

                if (label.length > 0) {
                    val query: String? = pendingResult?.name

                    if (pendingResult != null && query != null) {
                        if (query.length > 0) {
                            if (pendingResult?.name != null) {
                                val isFound = label.trim().contains(
                                    pendingResult!!.name!!.trim(),
                                    true
                                )

                                AppLog.error(
                                    "searchForField",
                                    "Finding " + pendingResult?.name + " in " + label + " is " + isFound
                                )
                                if (isFound) {
                                    AppLog.error(
                                        "searchForField",
                                        "Found " + pendingResult?.name
                                    )

                                    // ViewUtils.getRelativeYAxis gives the y position used to
                                    // scroll the match into view.
                                    scrollView.smoothScrollTo(
                                        0,
                                        ViewUtils.getRelativeYAxis(child)
                                    )

                                    // The highlight target depends on the grandparent of the
                                    // matched text. If the group's parent has the id name
                                    // "national_cell", highlight_cell is looked up under that
                                    // parent; otherwise it is looked up under the group.
                                    val parent = viewGroup.parent

                                    if (parent is ViewGroup) {
                                        logChildIndices(viewGroup, parent)
                                    }

                                    if (parent is View) {
                                        val viewName = getViewIdName(viewGroup, parent.id)

                                        if (viewName.equals("national_cell")) {
                                            val highlight = parent.findViewById<View>(
                                                R.id.highlight_cell
                                            )

                                            if (highlight != null) {
                                                AppLog.error(
                                                    "searchForField",
                                                    highlight.id.toString()
                                                )

                                                // Nothing in this fragment resets the colour, so
                                                // earlier highlights stay until the views are
                                                // replaced.
                                                highlight.setBackgroundColor(
                                                    highlight.getResources()
                                                        .getColor(R.color.smart_search_highlight, null)
                                                )
                                            }
                                        } else {
                                            val highlight = viewGroup.findViewById<View>(
                                                R.id.highlight_cell
                                            )

                                            if (highlight != null) {
                                                AppLog.error(
                                                    "searchForField",
                                                    highlight.id.toString()
                                                )

                                                highlight.setBackgroundColor(
                                                    highlight.getResources()
                                                        .getColor(R.color.smart_search_highlight, null)
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            } else if (child is ViewGroup) {
                searchForField(child)
            }
        }
    }

    /**
     * Clears the quick-links location, reloads the stored smart-search or argument result if there
     * is one, and otherwise asks the filter fragment to apply its filter again.
     */
    private fun resumeOrStopRefresh() {
        currentLocation = null;

        val result = selectedResult

        if (result != null) {
            loadResult(selectedResult!!)

            return;
        }

        val frag = filterByLocationFragment

        // A false return means the filter could not run, so the spinner is stopped here; a true
        // return leaves stopping it to the load that starts.
        if (frag?.clickFilterIfEnabled() == false) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
