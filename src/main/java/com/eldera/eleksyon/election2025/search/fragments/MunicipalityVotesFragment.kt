/*
 * Builds a municipality results screen from one LocalVotes. It fills a header with location, as-of
 * date, share button and banner ad, then places one child fragment per office into fixed frames
 * through childFragmentManager. Each show method tests its office's static filter: on a match it
 * replaces the frame with a new child built from the same LocalVotes, otherwise it logs and hides
 * the frame. The mayor and vice mayor checks run first because their outcome picks which governor
 * and vice governor class is used and which frame it takes. A later call can therefore make
 * visible a frame an earlier one hid.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics2.AnalyticsFragment
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import app.candidate.LocalVotes
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog

class MunicipalityVotesFragment : AnalyticsFragment() {
    override val screenName: String
        get() = ""
    /**
     * Read from "param1" in onCreate. showGovernorResults and showViceGovernorResults build their
     * child with localVotes!! before checking results, so onViewCreated needs this to be non-null.
     */
    private var localVotes: LocalVotes? = null

    /**
     * Used by the show methods to hide or show frames; it is set in onViewCreated before any of
     * them run.
     */
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLog.error(MunicipalityVotesFragment::class.java.name, MunicipalityVotesFragment::class.java.name)
        return inflater.inflate(R.layout.fragment_municipality_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        // Safe calls let the header cope with a missing view or a null localVotes, leaving the
        // text empty.
        view.findViewById<TextView>(R.id.text_view_location_code)?.text =
            localVotes?.locationLabel

        val titleTextView = view.findViewById<TextView?>(R.id.local_results_title)
        val dateView = view.findViewById<TextView?>(R.id.local_results_date)

        view.findViewById<View?>(R.id.img_info)?.setOnClickListener { onInfoClick(it) }

        // Selected so a marquee-ellipsized title or date can scroll, if the layout sets marquee.
        titleTextView?.apply { isSelected = true }
        dateView?.apply { isSelected = true }

        dateView?.text = localVotes?.asOf
        val adContainer = view.findViewById<ViewGroup?>(R.id.adview)
        addBannerAd(adContainer)

        /**
         * Check if a result for governor exist, else, hide the parent
         */

        val hasMayorResults = getFavoriteStore()
        // getFavoriteStore puts the mayor fragment in frame1 when mayor contests exist, otherwise
        // it hides frame1. With no mayor contest, frame1 is hidden first and then
        // showGovernorResults(false, frame1) puts GovernorResultFragment there, making the frame
        // visible again if governor contests exist.
        if (hasMayorResults) {
            // mayor results take the first frame, governor votes go to frame10
            showGovernorResults(hasMayorResults)
        } else {
            // no mayor results, governor votes take the first frame
            showGovernorResults(hasMayorResults, R.id.frame1)
        }

        // vice governor votes go to frame11 if vice mayor results exist, else to the vice mayor frame
        val hasViceMayorResults = showViceMayorResults()
        // Same pattern for frame2: showViceMayorResults hides it when there is no vice mayor
        // contest, and showViceGovernorResults(false, frame2) can reuse it and show it again. With
        // a vice mayor, ViceGovernorVotesFragment goes to frame11.
        if (hasViceMayorResults) {
            showViceGovernorResults(hasViceMayorResults)
        } else {
            showViceGovernorResults(hasViceMayorResults, R.id.frame2)
        }

        // These three use fixed frames (3, 4 and 5) whatever the mayor and vice mayor checks
        // found.
        showProvincialBoardResults()
        showHouseRepresentativeResults()
        showSangguniangPanglungsodResults()
    }

    /**
     * Returns true only after committing MayorVotesFragment2 into frame1; onViewCreated passes the
     * result to showGovernorResults as favoriteStore.
     */
    fun getFavoriteStore() : Boolean {
        // show mayor results in the first frame
        if (MayorVotesFragment2.filterMayorContests(localVotes)
            .isNotEmpty()
        ) {
            val fragment = MayorVotesFragment2.newInstance(localVotes!!)
            // commit() only schedules the transaction; the child attaches later, while the
            // visibility changes in these methods take effect at once.
            childFragmentManager.beginTransaction()
                .replace(R.id.frame1, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
            return true
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No mayor result"
            )
            rootView?.findViewById<View?>(R.id.frame1)?.isVisible = false
        }
        return false
    }

    /**
     * Frame6 follows the same pattern, using the presidential filter.
     */
    fun showPresidentialResults() {
        if (PresidentVotesFragment.filterPresidentialContests(localVotes)
            .isNotEmpty()
        ) {
            val fragment = PresidentVotesFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame6, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No presidential result"
            )
            rootView?.findViewById<View?>(R.id.frame6)?.isVisible = false
        }
    }

    /**
     * favoriteStore selects both the filter and the child class. With true, GovernorVotesFragment
     * goes into frame10 by default; with false, GovernorResultFragment goes into the frame given.
     * It returns whether a child was committed.
     */
    fun showGovernorResults(favoriteStore: Boolean, frame : Int = R.id.frame10): Boolean {
        var status = false
        val results = if (favoriteStore) {
            GovernorVotesFragment.filterGovernors(localVotes)
        } else {
            GovernorResultFragment.filterGovernors(localVotes)
        }
        // Built before the emptiness check, so localVotes!! runs even when nothing is shown.
        val fragment = if (favoriteStore) {
            GovernorVotesFragment.newInstance(localVotes!!)
        } else {
            GovernorResultFragment.newInstance(localVotes!!)
        }
        if (results.isNotEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(frame, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
            status = true
            // Needed because frame1 may have been hidden by getFavoriteStore just before; the
            // fixed-frame methods have no such step.
            rootView?.findViewById<View?>(frame)?.isVisible = true
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No governor result"
            )
            rootView?.findViewById<View?>(frame)?.isVisible = false
        }
        return status
    }

    /**
     * Representative contests fill frame4.
     */
    fun showHouseRepresentativeResults() {
        if (RepresentativeVotesFragment.filterRepresentatives(localVotes)
                .isNotEmpty()
        ) {
            val fragment = RepresentativeVotesFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame4, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No house representative result"
            )
            rootView?.findViewById<View?>(R.id.frame4)?.isVisible = false
        }
    }

    /**
     * Provincial board contests fill frame3; the log names the board by its local title.
     */
    fun showProvincialBoardResults() {
        if (ProvincialBoardResultFragment.filterProvincialBoards(localVotes)
                .isNotEmpty()
        ) {
            val fragment = ProvincialBoardResultFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame3, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No sangguniang panlalawigan result"
            )
            rootView?.findViewById<View?>(R.id.frame3)?.isVisible = false
        }
    }

    /**
     * Senatorial contests fill frame8.
     */
    fun showSenatorialResults() {
        if (LocalSenateResultFragment.filterSenators(localVotes)
                .isNotEmpty()
        ) {
            val fragment = LocalSenateResultFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame8, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No senatorial result"
            )
            rootView?.findViewById<View?>(R.id.frame8)?.isVisible = false
        }
    }

    /**
     * Uses LegislativeVotesFragment.getSections as the presence check and fills frame5.
     */
    fun showSangguniangPanglungsodResults() {
        if (LegislativeVotesFragment.getSections(localVotes)
            .isNotEmpty()
        ) {
            val fragment = LegislativeVotesFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame5, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No sangguniang panglungsod result"
            )
            rootView?.findViewById<View?>(R.id.frame5)?.isVisible = false
        }
    }

    /**
     * Vice presidential contests fill frame7.
     */
    fun showVicePresidentialResults() {
        if (VicePresidentFragment.filterVotes(localVotes)
            .isNotEmpty()
        ) {
            val fragment = VicePresidentFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame7, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No vice presidential result"
            )
            rootView?.findViewById<View?>(R.id.frame7)?.isVisible = false
        }
    }

    /**
     * Mirrors showGovernorResults. With true, ViceGovernorVotesFragment goes into frame11 by
     * default; with false, ViceGovernorFragment goes into the frame given. The frame is shown on
     * success and hidden otherwise, and the return value reports a commit.
     */
    fun showViceGovernorResults(favoriteStore: Boolean, frame : Int = R.id.frame11): Boolean {
        var status = false
        val results = if (favoriteStore) {
            ViceGovernorVotesFragment.filterViceGovernors(localVotes)
        } else {
            ViceGovernorFragment.filterViceGovernors(localVotes)
        }
        // As with the governor case, localVotes!! is evaluated here even when no vice governor
        // contest exists.
        val fragment = if (favoriteStore) {
            ViceGovernorVotesFragment.newInstance(localVotes!!)
        } else {
            ViceGovernorFragment.newInstance(localVotes!!)
        }
        if (results.isNotEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(frame, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
            status = true
            rootView?.findViewById<View?>(frame)?.isVisible = true
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No vice governor result"
            )
            rootView?.findViewById<View?>(frame)?.isVisible = false
        }
        return status
    }

    /**
     * Fills frame2 and returns true on a vice mayor match; otherwise it hides frame2 and returns
     * false. It never sets frame2 visible itself, so only the vice governor call that follows in
     * onViewCreated can show it again.
     */
    fun showViceMayorResults() : Boolean{
        var status = false
        if (ViceMayorFragment.filterVotes(localVotes)
            .isNotEmpty()
        ) {
            val fragment = ViceMayorFragment.newInstance(localVotes!!)
            childFragmentManager.beginTransaction()
                .replace(R.id.frame2, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
            status = true
        } else {
            AppLog.error(
                MunicipalityVotesFragment::class.java.name,
                "No vice mayor result"
            )
            rootView?.findViewById<View?>(R.id.frame2)?.isVisible = false
        }
        return status
    }

    /**
     * Frame9 gets VotesInFragment with no filter check and no hiding, and localVotes is passed as
     * is, null included.
     */
    fun showLocalVoteSummary() {
        val fragment = VotesInFragment.newInstance(localVotes)
        childFragmentManager.beginTransaction()
            .replace(R.id.frame9, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    private fun onInfoClick(view: View) {
        // The info icon's click shares the whole LocalVotes using the fragment's current context.
        localVotes?.share(context)
    }

    companion object {
        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            MunicipalityVotesFragment().apply {
                // Stored under "param1", which onCreate reads.
                arguments = Bundle().apply {
                    putSerializable("param1", localVotes)
                }
            }
    }
}
