/*
 * Shows the user's favorite candidates as labeled groups that load one after another: presidents,
 * vice presidents, senators, party-list, then local favorites. loadNextSection advances loadStep
 * and calls a section loader. Each loader reads that section's favorites from favoriteStore, sets
 * a level and one display flag on them, and runs FavoriteCandidateFetcher. The fetch callback adds
 * a group of rows and then starts the next section, so groups appear in a fixed order.
 * clearFavorites restarts the chain and bumps loadGeneration, so callbacks from an earlier pass
 * are ignored. addedCandidates stops a candidate from appearing twice and decides whether the
 * empty-state views show.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.candidate.Candidate
import app.candidate.Favorite
import app.config.EndpointResolver
import app.election.fetch.FavoriteCandidateFetcher
import app.election.fetch.LoadCallback
import app.election.fetch.UpdateFavoriteData
import app.error.ErrorReporter
import app.network.HttpError
import app.vicepresident.NationalMapping
import app.vicepresident.SenatorMapping

import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DialogHelper
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.text.DecimalFormat
import java.util.Locale

class FavoriteTrackerFragment : BaseFavoriteFragment() {

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each created view gets its
     * own receiver.
     */
    private var receiver: BroadcastReceiver? = null
    private lateinit var rootView: ViewGroup
    private lateinit var favoriteListGroup: ViewGroup
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var noFavorite: View
    private lateinit var noFavoriteLayout: RelativeLayout
    /**
     * Looked up by bindCandidateName to replace the fetched presidential or vice-presidential
     * candidate name with a display name and alias.
     */
    private var nationalDetails: NationalMapping? = null
    /**
     * Looked up by bindCandidateName for senator rows.
     */
    private var partyDetails: SenatorMapping? = null

    /**
     * Index of the next section loadNextSection will run: 0 through 4 map to sections, and any
     * higher value does nothing. clearFavorites resets it to 0.
     */
    private var loadStep: Int = 0
    /**
     * Bumped by every clearFavorites. loadCandidates captures it so late callbacks can drop
     * themselves. For example, a fetch started at generation 2 that finishes after a refresh has
     * moved it to 3 sees 2 != 3 and returns.
     */
    private var loadGeneration: Int = 0
    /**
     * Kept so onDestroyView can destroy the ad with the view.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Candidates already shown in any group during the current pass. addCandidateRow uses it to
     * skip duplicates, and the local step uses it to choose the empty state. It is emptied by
     * clearFavorites.
     */
    private val addedCandidates: MutableList<Candidate> = mutableListOf()

    /**
     * Scrolls the favorites list back to the top on any broadcast that matches the filter it is
     * registered with.
     */
    class ScrollToTopReceiver(private val scrollView: NestedScrollView) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            scrollView.smoothScrollTo(0, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListeners(view: View) {
        // Every view except an EditText hides the keyboard when touched. Tapping an input field
        // therefore keeps the keyboard up. Returning false leaves the touch unconsumed.
        if (view !is EditText) {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    activity?.let { hideKeyboard(it) }
                }
                false // Return false to allow other listeners to process the event
            }
        }
        // Recurses through the whole hierarchy so nested views also hide the keyboard.
        // setOnTouchListener replaces any touch listener a view already had.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                attachTouchListeners(child)
            }
        }
    }

    /**
     * Uses the focused view's window token. If nothing has focus, the keyboard is left as it is.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView: View? = activity.currentFocus
        currentFocusedView?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Builds a medium-rectangle ad in the given container and remembers it for destruction. An
     * empty ad unit id is used when the activity is gone.
     */
    private fun addAdView(adsGroup: ViewGroup) {
        val adView = AdManagerAdView(requireContext())
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adView.setAdUnitId(
            activity?.resources?.getString(R.string.gno_ad_medium_rectangle) ?: ""
        )

        adView.loadAd(
            AdManagerAdRequest
                .Builder()
                .build()
        )
        adView.setAdListener(object : AdListener() {
            @SuppressLint("SetTextI18n")
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // Outside preview mode a failed ad leaves nothing visible. In preview mode the
                // error code and message are added below it as text.
                if (!Utility.instance.isPreviewMode) {
                    return
                }
                val errorTextView = TextView(context)
                errorTextView.text = "Ad Error ${adError.code} : ${adError.message}"
                adsGroup.addView(errorTextView)
            }
        })
        adsGroup.addView(adView)
        this.adView = adView
    }

    /**
     * Inflates one labeled group and fills it with rows. The group is attached only if at least
     * one row was added, so a section whose candidates were all shown earlier adds no empty
     * header.
     */
    private fun addCandidateGroup(label: String, candidates: List<Favorite>, isLocal: Boolean) {

        var anyItemAdded = false
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        val groupTemplate = inflater.inflate(
            R.layout.layout_favorite_candidate_item_group,
            rootView,
            false
        )

        val favoriteGroupList: ViewGroup = groupTemplate.findViewById(R.id.favorite_list)

        groupTemplate.findViewById<TextView>(R.id.list_label)?.text = label

        for (favoriteCandidate in candidates) {
            val itemAdded: Boolean = addCandidateRow(inflater, favoriteCandidate, favoriteGroupList)
            // Once a row has been added this stays true for the rest of the loop.
            if (itemAdded && !anyItemAdded) {
                anyItemAdded = true
            }
        }

        if (anyItemAdded) {
            favoriteListGroup.addView(groupTemplate)
        }
    }

    /**
     * Returns false without inflating anything when the candidate is already in addedCandidates,
     * so a candidate in two sections shows only in the first. Pinned favorites use the party
     * layout, and all others use the candidate layout.
     */
    private fun addCandidateRow(
        inflater: LayoutInflater,
        favorite: Favorite,
        candidateList: ViewGroup
    ): Boolean {
        if (addedCandidates.contains(favorite.candidateAlt)) {
            return false
        }

        val candidateInfo = favorite.candidateAlt

        val rowTemplate: ViewGroup = if (!favorite.isPinned) {
            inflater.inflate(
                R.layout.layout_favorite_candidate_item,
                candidateList,
                false
            ) as ViewGroup
        } else {
            inflater.inflate(
                R.layout.layout_favorite_party_candidate_item,
                candidateList,
                false
            ) as ViewGroup
        }

        attachFavoriteButton(candidateInfo, favorite, rowTemplate)

        // Only candidate-layout rows have party views. isSelectedAlt rows hide the party view and
        // show contestAlt in local_party. Other rows show the party display name.
        if (!favorite.isPinned) {
            val partyView = if (favorite.isSelectedAlt) {
                rowTemplate.findViewById(R.id.local_party) as TextView
            } else {
                rowTemplate.findViewById(R.id.party) as TextView
            }

            if (!favorite.isSelectedAlt) {
                partyView.text = candidateInfo.getPartyDisplayName()
            } else {
                rowTemplate.findViewById<View>(R.id.party)?.visibility = View.GONE
                partyView.visibility = View.VISIBLE
                partyView.text = favorite.contestAlt
            }
        }

        val votePercentage = rowTemplate.findViewById<TextView>(R.id.vote_percent)

        val number = rowTemplate.findViewById<TextView>(R.id.text_view_num)

        // isSelectedAlt rows start with "--" in the number and vote fields until
        // fetchCandidateVotes fills them in.
        number?.text =
            if (!favorite.isSelectedAlt) favorite.candidateAlt.marker else "--"

        val candidateNameTextView = rowTemplate.findViewById<TextView>(R.id.text_view_candidate_name)
        candidateNameTextView.text = candidateInfo.name
        // May overwrite the plain name set just above, depending on the favorite's section flag.
        bindCandidateName(
            favorite,
            candidateInfo,
            candidateNameTextView,
            rowTemplate
        )

        val txtVoteCount = rowTemplate.findViewById<TextView>(R.id.text_view_vote_count)
        txtVoteCount.text = if (!favorite.isSelectedAlt) favorite.candidateAlt.formatVotes() else "--"

        // isSelectedAlt rows get their votes asynchronously. The national section loaders clear
        // that flag, so their rows bind at once. Local favorites keep whatever value they arrived
        // with.
        if (favorite.isSelectedAlt) {
            fetchCandidateVotes(favorite, txtVoteCount, number, votePercentage)
        } else {
            bindVoteCount(
                txtVoteCount,
                favorite,
                number,
                candidateInfo,
                votePercentage,
            )
        }

        candidateList.addView(rowTemplate)
        // Recorded only after the row is attached, so a skipped row never counts toward the
        // empty-state check.
        addedCandidates.add(favorite.candidateAlt)
        return true
    }

    /**
     * The first matching flag decides the styling. isSelectedAlt, isHidden and isShared rows
     * highlight only marker "1". isSynced rows highlight markers 1 to 12, so "7" turns red and
     * "13" does not. Pinned rows show their rating with up to two decimals: 3.5 gives "3.5%" and
     * 12.0 gives "12%".
     */
    @SuppressLint("SetTextI18n")
    private fun bindVoteCount(
        txtVoteCount: TextView?,
        favorite: Favorite,
        number: TextView?,
        candidate: Candidate,
        votePercentage: TextView?
    ) {
        txtVoteCount?.text = favorite.candidateAlt.formatVotes()

        if (favorite.isSelectedAlt || favorite.isHidden || favorite.isShared) {
            number?.text = candidate.marker

            if (candidate.marker == "1") {
                number?.setBackgroundResource(R.color.eleksyon_2025_red)
                number?.setTextColor(Color.WHITE)
            }
        } else if (favorite.isSynced) {
            number?.text = candidate.marker

            // A marker that is not a number leaves candNo at 0, which falls outside 1..12 and so
            // gets no highlight.
            var candNo = 0
            try {
                candNo = candidate.marker.toInt()
            } catch (ex: Exception) {
                // not a number: leave the default style
            }

            if (candNo in 1..12) {
                number?.setBackgroundResource(R.color.eleksyon_2025_red)
                number?.setTextColor(Color.WHITE)
            }
        }
        else if (favorite.isPinned) {
            val df = DecimalFormat("#.##")
            votePercentage?.text = df.format(favorite.rating) + "%"
        }
    }

    /**
     * Starts a fresh pass from the presidents section. The swipe refresh and every favorite change
     * come through here. Bumping loadGeneration first makes fetches still running from the old
     * pass discard their results.
     */
    fun clearFavorites() {
        loadStep = 0
        loadGeneration++
        favoriteListGroup.removeAllViews()
        addedCandidates.clear()
        loadNextIfAttached()
    }

    override val screenName: String = "Results - Favorites"

    /**
     * Any single change reloads every section instead of updating the one affected row.
     */
    override fun onFavoriteChanged(favorite: Favorite) {
        clearFavorites()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_favorite_candidate_tracker, container, false)
        // Applied to the whole inflated tree before it is returned.
        attachTouchListeners(view)
        return view
    }

    /**
     * Destroys the ad, then unregisters the scroll receiver. Unregistering a receiver that is not
     * registered throws, so failures are logged instead of crashing teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adView?.destroy()
        adView = null

        try {
            receiver?.let {
                context?.unregisterReceiver(it)
            }
        } catch (ex: Exception) {
            AppLog.error(FavoriteTrackerFragment::class.java.name, ex.message ?: "")
        }
    }

    /**
     * Views, refresh, ad and receiver are set up first. Loading starts only after the config and
     * network checks pass. If either check fails, a dialog is shown instead, and its RESTART
     * button closes the activity task with finishAffinity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nationalDetails = EndpointResolver.apiConfig
        partyDetails = EndpointResolver.settings
        rootView = view as ViewGroup
        favoriteListGroup = rootView.findViewById(R.id.list)
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_favorite)
        noFavorite = rootView.findViewById(R.id.no_favorite_candidate)
        noFavoriteLayout = rootView.findViewById(R.id.no_favorite_candidate_layout)

        swipeRefreshLayout.setOnRefreshListener {
            clearFavorites()
        }

        addAdView(rootView.findViewById(R.id.adview))

        val scrollView: NestedScrollView = rootView.findViewById(R.id.scroll_view_fav)

        this.receiver = ScrollToTopReceiver(scrollView)

        try {
            // Registered as not exported, so broadcasts from other apps do not reach it. The
            // action string must match the sender elsewhere in the app.
            context?.let { androidx.core.content.ContextCompat.registerReceiver(it, receiver, IntentFilter("eleksyon.2022.go.up"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED) }
        } catch (ex: Exception) {
            AppLog.error(FavoriteTrackerFragment::class.java.name, ex.message ?: "")
        }

        // Without a config no section can resolve its endpoint, so loading never starts.
        if (EndpointResolver.config == null) {
            context?.let { ctx ->
                DialogHelper().showConfirmDialog(ctx,
                    "",
                    "There was a problem loading the election config. Please restart the app and make sure you have internet connection.",
                    "RESTART"
                ) { _, _ ->
                    activity?.finishAffinity()
                }
            }
            return
        }

        context?.let { ctx ->
            if (!NetworkChecker(ctx).isConnected()) {
                DialogHelper().showConfirmDialog(
                    ctx,
                    "No Internet",
                    "Please restart the app and make sure you have internet connection.",
                    "RESTART"
                ) { _, _ ->
                    activity?.finishAffinity()
                }
                // This return is a non-local return out of the inline let, so it exits
                // onViewCreated and skips the first load.
                return
            }
        }

        loadNextIfAttached()
    }

    /**
     * Fetches one favorite's votes with the photo detail and note values, then retries when the
     * result is not found. The first retry adds labelValue and the second also adds footerValue.
     * After two misses the fields show "--". fetcher is a var so each retry replaces it, and
     * isFound is read from the latest attempt.
     */
    private fun fetchCandidateVotes(
        favorite: Favorite,
        votesTextView: TextView,
        numberView: TextView?,
        votePercentageView: TextView?,
    ) {
        val candidate = favorite.candidateAlt
        var fetcher = if (favorite.isSelectedAlt) {
            UpdateFavoriteData(
                requireContext(),
                favorite,
                candidate.photo?.detailValue,
                candidate.photo?.noteValue
            )
        } else {
            UpdateFavoriteData(requireContext(), favorite)
        }
        fetcher.execute(object : LoadCallback {

            // Callbacks may arrive off the main thread, so every view change is posted with
            // runOnUiThread.
            override fun onLoading() {
                activity?.runOnUiThread {
                    showUpdating(votesTextView, this@FavoriteTrackerFragment)
                }
            }

            override fun onComplete() {
                requestUpdate()
            }

            // An HTTP 404 is handled like a not-found result and goes through the retry path. Any
            // other error, or a failure while reading the status code, resets the row to "--".
            override fun onError(ex: Exception) {
                if (ex is HttpError) {
                    try {
                        if (ex.networkResponse.statusCode == 404) {
                            requestUpdate()
                            return
                        }
                    } catch (ex1: Exception) {
                        AppLog.error(this::class.java.name, ex1.message ?: "")
                    }
                }

                activity?.runOnUiThread {
                    resetCounts(
                        votesTextView,
                        numberView,
                    )
                }
            }

            // Retries with more photo details on each attempt before giving up
            private fun requestUpdate() {
                // On success the retry counter is reset and the row is bound as a normal vote row.
                if (fetcher.isFound) {
                    attempt = 0

                    activity?.runOnUiThread {
                        bindVoteCount(
                            votesTextView,
                            favorite,
                            numberView,
                            candidate,
                            votePercentageView,
                        )
                    }
                } else {

                    // Stops retrying once the fragment is detached, because requireContext would
                    // throw.
                    if (context == null) return
                    if (attempt == 0) {
                        fetcher = UpdateFavoriteData(
                            requireContext(),
                            favorite,
                            candidate.photo?.detailValue,
                            candidate.photo?.noteValue,
                            candidate.photo?.labelValue,
                        )
                        fetcher.execute(this)
                        attempt++
                    } else if (attempt == 1) {
                        fetcher = UpdateFavoriteData(
                            requireContext(),
                            favorite,
                            candidate.photo?.detailValue,
                            candidate.photo?.noteValue,
                            candidate.photo?.labelValue,
                            candidate.photo?.footerValue
                        )
                        fetcher.execute(this)
                        attempt++
                    } else {
                        activity?.runOnUiThread {
                            resetCountsOnError(
                                votesTextView,
                                numberView,
                            )
                        }
                    }

                }
            }

            // Shared by all attempts because the same callback object is passed back to each new
            // execute(this).
            var attempt = 0

            private fun showUpdating(
                votesTextView: TextView?,
                fragment: FavoriteTrackerFragment
            ) {
                votesTextView?.text = fragment.getString(R.string.updating)
            }

            // Puts placeholders back when the fetch fails with an error other than 404.
            private fun resetCounts(votesTextView: TextView?, numberView: TextView?) {
                votesTextView?.text = "--"
                numberView?.text = "--"
            }

            private fun resetCountsOnError(
                votesTextView: TextView?,
                numberView: TextView?
            ) {
                votesTextView?.text = "--"
                numberView?.text = "--"
            }

        })
    }

    /**
     * First section. It marks favorites with isHidden so their rows get president name lookup and
     * marker-1 highlighting, and clears isSelectedAlt so votes bind at once. With no favorites it
     * moves straight to the next section.
     */
    private fun loadPresidentList() {
        val presidents = favoriteStore?.getFavorites("President", "vice")
        if (!presidents.isNullOrEmpty()) {
            val group = "Presidents".uppercase(Locale.getDefault())
            for (favoriteCandidate in presidents) {
                favoriteCandidate.level = EndpointResolver.secondaryUrl
                favoriteCandidate.isHidden = true
                favoriteCandidate.isSelectedAlt = false
            }
            loadCandidates(group, presidents, EndpointResolver.secondaryUrl)
            return
        }
        loadNextSection()
    }

    /**
     * Fourth section. Pinned favorites use the party row layout and show a rating percentage
     * instead of a marker.
     */
    private fun loadPartyList() {
        val partyList = favoriteStore?.getFavorites("Party")
        if (!partyList.isNullOrEmpty()) {
            val group = "Party-List".uppercase(Locale.getDefault())
            for (favoriteCandidate in partyList) {
                favoriteCandidate.level = EndpointResolver.primaryUrl
                favoriteCandidate.isSelectedAlt = false
                favoriteCandidate.isPinned = true
            }

            loadCandidates(group, partyList, EndpointResolver.primaryUrl)

            return
        }
        loadNextSection()
    }

    /**
     * Second section. It tries the "Vice President" key, then "Vice-President" if the first gives
     * nothing. isShared selects vice-president name lookup.
     */
    private fun loadVicePresidentList() {
        var list = favoriteStore?.getFavorites("Vice President")
        if (list.isNullOrEmpty()) {
            list = favoriteStore?.getFavorites("Vice-President")
        }
        if (!list.isNullOrEmpty()) {
            val group: String = "Vice Presidents".uppercase(Locale.getDefault())
            for (favorite in list) {
                favorite.level = EndpointResolver.quaternaryUrl
                favorite.isShared = true
                favorite.isSelectedAlt = false
            }
            loadCandidates(group, list, EndpointResolver.quaternaryUrl)
            return
        }
        loadNextSection()
    }

    /**
     * Third section. isSynced selects senator name lookup and highlighting of markers 1 to 12.
     */
    private fun loadSenatorList() {
        val senatorList = favoriteStore?.getFavorites("Senator")
        if (!senatorList.isNullOrEmpty()) {
            val group: String = "Senators".uppercase(Locale.getDefault())

            for (favoriteCandidate in senatorList) {
                favoriteCandidate.level = EndpointResolver.tertiaryUrl
                favoriteCandidate.isSynced = true
                favoriteCandidate.isSelectedAlt = false
            }

            loadCandidates(group, senatorList, EndpointResolver.tertiaryUrl)

            return
        }

        loadNextSection()
    }

    /**
     * Last section, and it does not call loadNextSection, so the chain ends here. Stored local
     * favorites are shown at once, then fetched and added again through loadCandidates. Candidates
     * already shown are skipped by addedCandidates. With no local favorites, the empty state
     * depends on whether any earlier section added a row.
     */
    private fun loadLocalGroup() {
        val favorites = favoriteStore?.getFavorites(localOnly = true)
        if (!favorites.isNullOrEmpty()) {
            val localGroup = "Local".uppercase(Locale.getDefault())
            addCandidateGroup(localGroup, favorites, true)
            loadCandidates(localGroup, favorites, EndpointResolver.primaryUrl, true)
        } else {
            if (addedCandidates.isNotEmpty()) {
                noFavorite.visibility = View.GONE
                noFavoriteLayout.visibility = View.GONE
            } else {
                noFavorite.visibility = View.VISIBLE
                noFavoriteLayout.visibility = View.VISIBLE
            }
        }


        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * If the fragment is detached, no fetcher is created and the chain stops. The generation
     * captured here lets both callbacks ignore results from a pass that clearFavorites has
     * replaced.
     */
    private fun loadCandidates(
        groupName: String,
        favorites: List<Favorite>,
        level: String,
        isLocal: Boolean = false,
    ) {
        val fetcher = context?.let { FavoriteCandidateFetcher(it, favorites, level) }
        val generation = loadGeneration

        fetcher?.execute(object : LoadCallback {
            override fun onLoading() {
                swipeRefreshLayout.isRefreshing = true
            }

            override fun onError(ex: Exception) {
                if (generation != loadGeneration) return
                swipeRefreshLayout.isRefreshing = false
                // A failed section still moves the chain on, so later sections load. The error is
                // then reported with the level that failed.
                loadNextIfAttached()
                context?.let { ctx -> ErrorReporter.report(
                    ctx,
                    ex, "An error has occurred while processing your request.", level
                ) }
            }

            override fun onComplete() {
                if (generation != loadGeneration || context == null) return
                addCandidateGroup(groupName, fetcher.candidates, isLocal)
                swipeRefreshLayout.isRefreshing = false
                // The local group is the final step, so it settles the empty-state views. Every
                // other section continues the chain.
                if (isLocal) {
                    if (addedCandidates.isNotEmpty()) {
                        noFavorite.visibility = View.GONE
                        noFavoriteLayout.visibility = View.GONE
                    } else {
                        noFavorite.visibility = View.VISIBLE
                        noFavoriteLayout.visibility = View.VISIBLE
                    }
                } else {
                    loadNextSection()
                }
            }
        })
    }

    /**
     * Skips loading when the fragment has no context, for example a refresh or favorite change
     * arriving after detach.
     */
    private fun loadNextIfAttached() {
        if (context == null) {
            return
        }
        loadNextSection()
    }

    // The step advances before loading, since an empty section loads the next one right away
    private fun loadNextSection() {
        val step = loadStep
        loadStep++
        when (step) {
            0 -> loadPresidentList()
            1 -> loadVicePresidentList()
            2 -> loadSenatorList()
            3 -> loadPartyList()
            4 -> loadLocalGroup()
        }
    }

    /**
     * Replaces the plain name using the lookup chosen by the section flag. A found entry shows its
     * name, or "Name (Alias)" when an alias exists. For senators the alias goes into local_party
     * and the name stays bare. When the lookup finds nothing, candidate.name stays.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCandidateName(
        favoriteCandidate: Favorite,
        candidate: Candidate,
        txtCandidateName: TextView,
        candidateItem: ViewGroup,
        ) {
        if (favoriteCandidate.isHidden) {
            val president = nationalDetails?.findPresidentByReferenceName(candidate.name)
            president?.rawName?.let { name ->
                txtCandidateName.text = name

                president.rawTicketAlias?.let { alias ->
                    txtCandidateName.text = "$name ($alias)"
                }
            }
        }
        if (favoriteCandidate.isShared) {
            val vp = nationalDetails?.findVicePresidentByReferenceName(candidate.name)
            vp?.name?.let { name ->
                txtCandidateName.text = name

                vp.ticketAlias?.let { alias ->
                    txtCandidateName.text = "$name ($alias)"
                }
            }
        }
        if (favoriteCandidate.isSynced) {
            val senator = partyDetails?.findSenatorByReferenceName(candidate.name)
            senator?.rawName?.let { name ->
                txtCandidateName.text = name

                senator.rawTicketAlias?.let { alias ->
                    txtCandidateName.text = name
                    candidateItem.findViewById<TextView>(R.id.local_party).text = alias
                }
            }
        }
    }
}
