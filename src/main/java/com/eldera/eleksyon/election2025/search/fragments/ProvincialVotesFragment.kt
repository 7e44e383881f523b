/*
 * Builds a local results screen for one LocalVotes by placing one child fragment per contest type
 * into the frame containers of fragment_provincial_votes_result. onViewCreated fills the header
 * labels, tracks the screen and adds banner ads, then chooses between two frame arrangements based
 * on the location label. Each show method runs the matching child fragment's static filter on
 * param1. When nothing matches, it hides the frame; otherwise it commits a replace transaction and
 * sets hasResults. The governor and vice governor calls must run before the mayor and vice mayor
 * calls, because in the default arrangement those later calls read the flags the earlier ones
 * clear. The combined hasResults is then sent to the listener kept in the companion object.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import analytics2.AnalyticsFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.candidate.LocalVotes
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.eldera.eleksyon.utilities.AppLog

class ProvincialVotesFragment : AnalyticsFragment() {
    private var param1: LocalVotes? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    /**
     * Becomes true once any public show method commits a child fragment. It is reported to
     * resultListener at the end of onViewCreated.
     */
    private var hasResults: Boolean = false
    /**
     * Starts true, and only showGovernorResults clears it. A mayor call made before the governor
     * call would therefore still see true.
     */
    private var hasGovernorResult: Boolean = true
    private var hasViceGovernorResult: Boolean = true

    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLog.error(ProvincialVotesFragment::class.java.name, ProvincialVotesFragment::class.java.name)
        return inflater.inflate(R.layout.fragment_provincial_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        // The same location label fills this view, the tracked screen name and the NCR test below.
        view.findViewById<TextView?>(R.id.text_view_location_code)?.text = param1?.getLocationLabel()
        // orEmpty keeps location non-null. With no votes, the screen is tracked as "Results -
        // Provincial - " followed by nothing.
        val location = param1?.getLocationLabel().orEmpty()
        trackScreen("Results - Provincial - $location")
        val locationTitleText = view.findViewById<TextView?>(R.id.local_results_title)
        val locationDateText = view.findViewById<TextView?>(R.id.local_results_date)
        view.findViewById<View?>(R.id.img_info)?.setOnClickListener { onInfoClicked(it) }
        locationTitleText?.isSelected = true
        locationDateText?.isSelected = true
        locationDateText?.text = param1?.getAsOf()
        addBannerAd(view.findViewById<ViewGroup?>(R.id.adview))
        // The test is a case-sensitive substring match. Any label containing "NATIONAL CAPITAL
        // REGION" or "NCR" takes the else arrangement, which places the house results first.
        if (!(location?.contains("NATIONAL CAPITAL REGION") == true) && !(location?.contains("NCR") == true)) {
            showGovernorResults()
            showViceGovernorResults()
            showMayorResults()
            showViceMayorResults()
            showProvincialBoardResults()
            showCityCouncilResults()
            showHouseResults()
        } else {
            val adViewNcr = view.findViewById<FrameLayout?>(R.id.adview_ncr)
            val adViewNcrLayout = view.findViewById<View?>(R.id.adview_ncr_layout)
            // The NCR ad frame is optional in the layout, and its wrapper is made visible only
            // when the frame exists.
            if(adViewNcr != null){
                adViewNcrLayout?.visibility = View.VISIBLE
                addBannerAd(adViewNcr)
            }
            // In this arrangement, the governor and vice governor calls pass frames other than
            // frame1 and frame2, so they use GovernorVotesFragment and ViceGovernorVotesFragment.
            // The mayor and vice mayor calls land in frame4 and frame5, and frame10 and frame11
            // stay unused.
            showHouseResults(R.id.frame1)
            showGovernorResults(R.id.frame2)
            showViceGovernorResults(R.id.frame3)
            showMayorResults(R.id.frame4, R.id.frame10)
            showViceMayorResults(R.id.frame5, R.id.frame11)
            showProvincialBoardResults(R.id.frame6)
            showCityCouncilResults(R.id.frame7)
        }
        // Commits are asynchronous, so the listener hears the outcome before the child fragments
        // have created their views.
        resultListener?.onResult(hasResults)
        loadingIndicator?.visibility = View.GONE
    }

    /**
     * frame1, the default, uses GovernorResultFragment's filter and fragment; any other frame uses
     * GovernorVotesFragment's. An empty list clears hasGovernorResult, hides the frame and returns
     * before hasResults is touched.
     */
    fun showGovernorResults(resId: Int = R.id.frame1) {
        val list = if (resId == R.id.frame1) GovernorResultFragment.filterGovernors(param1) else GovernorVotesFragment.filterGovernors(param1)
        val fragment: BaseFavoriteFragment = if (list.isNotEmpty()) {
            val governorFragment = if (resId == R.id.frame1) GovernorResultFragment.newInstance(param1!!) else GovernorVotesFragment.newInstance(param1!!)
            governorFragment
        } else {
            hasGovernorResult = false
            AppLog.error(ProvincialVotesFragment::class.java.name, "No governor result")
            rootView?.findViewById<View>(resId)?.visibility = View.GONE
            return
        }
        childFragmentManager.beginTransaction().replace(resId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
        hasResults = true
    }

    /**
     * Defaults to frame5; the NCR arrangement passes frame1.
     */
    fun showHouseResults(resId: Int = R.id.frame5) {
        val list = RepresentativeVotesFragment.filterRepresentatives(param1)
        val fragment = if (list.isNotEmpty()) {
            RepresentativeVotesFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No house representative result")
            rootView?.findViewById<View>(resId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(resId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Example in the default arrangement: a province with no governor contest has already hidden
     * frame1. The mayor results then reuse frame1, filtered and shown with MayorVotesFragment2.
     * With a governor result present, MayorVotesFragment fills frame10. The NCR call (frame4,
     * frame10) always takes frame4 with MayorVotesFragment.
     */
    fun showMayorResults(resId1: Int = R.id.frame1, resId2: Int = R.id.frame10) {
        // The mayor result goes to resId2 only next to a governor result; otherwise it takes resId1.
        var containerId = resId2
        val list = if (resId1 == R.id.frame1) {
            if (hasGovernorResult) MayorVotesFragment.filterMayors(param1) else {
                containerId = resId1
                MayorVotesFragment2.filterMayorContests(param1)
            }
        } else {
            containerId = resId1
            MayorVotesFragment.filterMayors(param1)
        }
        val fragment: BaseFavoriteFragment = if (list.isNotEmpty()) {
            // This repeats the condition used to choose the filter, so the fragment type matches
            // the list that was checked.
            if (resId1 == R.id.frame1 && !hasGovernorResult) {
                MayorVotesFragment2.newInstance(param1!!)
            } else MayorVotesFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No mayor result")
            // Only the chosen container is hidden, so in the default arrangement the other mayor
            // frame keeps its layout visibility.
            rootView?.findViewById<View>(containerId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(containerId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
        // The container is shown explicitly because it may have been hidden earlier. For example,
        // frame1 is gone after an empty governor result.
        rootView?.findViewById<View>(containerId)?.visibility = View.VISIBLE
    }

    /**
     * Defaults to frame4; the NCR arrangement passes frame7. It reuses
     * LegislativeVotesFragment.getSections, so the frame appears only when a SANGGUNIANG
     * PANLUNGSOD or SANGGUNIANG BAYAN contest exists.
     */
    fun showCityCouncilResults(resId: Int = R.id.frame4) {
        val list = LegislativeVotesFragment.getSections(param1)
        val fragment = if (list.isNotEmpty()) {
            LegislativeVotesFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No sangguniang panglungsod result")
            rootView?.findViewById<View>(resId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(resId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Defaults to frame3; the NCR arrangement passes frame6.
     */
    fun showProvincialBoardResults(resId: Int = R.id.frame3) {
        val list = ProvincialBoardResultFragment.filterProvincialBoards(param1)
        val fragment = if (list.isNotEmpty()) {
            ProvincialBoardResultFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No sangguniang panlalawigan result")
            rootView?.findViewById<View>(resId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(resId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Mirrors showGovernorResults: frame2 uses ViceGovernorFragment, and any other frame uses
     * ViceGovernorVotesFragment. An empty list clears hasViceGovernorResult, which
     * showViceMayorResults reads afterwards.
     */
    fun showViceGovernorResults(resId: Int = R.id.frame2) {
        val list = if (resId == R.id.frame2) ViceGovernorFragment.filterVotes(param1) else ViceGovernorVotesFragment.filterViceGovernors(param1)
        val fragment: BaseFavoriteFragment = if (list.isNotEmpty()) {
            if (resId == R.id.frame2) ViceGovernorFragment.newInstance(param1!!) else ViceGovernorVotesFragment.newInstance(param1!!)
        } else {
            hasViceGovernorResult = false
            AppLog.error(ProvincialVotesFragment::class.java.name, "No vice governor result")
            rootView?.findViewById<View>(resId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(resId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Follows the same routing as showMayorResults. In the default arrangement, without a vice
     * governor result the list comes from ViceMayorFragment.filterVotes into frame2; with one,
     * ViceMayorVotesFragment fills frame11. The NCR call uses frame5 with ViceMayorVotesFragment.
     */
    fun showViceMayorResults(resId1: Int = R.id.frame2, resId2: Int = R.id.frame11) {
        // The vice mayor result goes to resId2 only next to a vice governor result; otherwise it takes resId1.
        var containerId = resId2
        val list = if (resId1 == R.id.frame2) {
            if (hasViceGovernorResult) ViceMayorVotesFragment.filterViceMayors(param1) else {
                containerId = resId1
                ViceMayorFragment.filterVotes(param1)
            }
        } else {
            containerId = resId1
            ViceMayorVotesFragment.filterViceMayors(param1)
        }
        val fragment: BaseFavoriteFragment = if (list.isNotEmpty()) {
            if (resId1 == R.id.frame2 && !hasViceGovernorResult) {
                ViceMayorFragment.newInstance(param1!!)
            } else ViceMayorVotesFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No vice mayor result")
            rootView?.findViewById<View>(containerId)?.visibility = View.GONE
            return
        }
        hasResults = true
        childFragmentManager.beginTransaction().replace(containerId, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
        rootView?.findViewById<View>(containerId)?.visibility = View.VISIBLE
    }

    /**
     * Uses the fixed frame6. Unlike the public show methods, it leaves hasResults unchanged.
     */
    private fun showPresidentialResults() {
        val list = PresidentVotesFragment.filterPresidentialContests(param1)
        val fragment: Fragment
        fragment = if (list.isNotEmpty()) {
            PresidentVotesFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No presidential result")
            rootView?.findViewById<View>(R.id.frame6)?.visibility = View.GONE
            return
        }
        childFragmentManager.beginTransaction().replace(R.id.frame6, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Uses the fixed frame8 and leaves hasResults unchanged.
     */
    private fun showSenatorialResults() {
        val list = LocalSenateResultFragment.filterSenators(param1)
        val fragment: Fragment
        fragment = if (list.isNotEmpty()) {
            LocalSenateResultFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No senatorial result")
            rootView?.findViewById<View>(R.id.frame8)?.visibility = View.GONE
            return
        }
        childFragmentManager.beginTransaction().replace(R.id.frame8, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Uses the fixed frame7 and leaves hasResults unchanged.
     */
    private fun showVicePresidentialResults() {
        val list = VicePresidentFragment.filterVotes(param1)
        val fragment: Fragment
        fragment = if (list.isNotEmpty()) {
            VicePresidentFragment.newInstance(param1!!)
        } else {
            AppLog.error(ProvincialVotesFragment::class.java.name, "No vice presidential result")
            rootView?.findViewById<View>(R.id.frame7)?.visibility = View.GONE
            return
        }
        childFragmentManager.beginTransaction().replace(R.id.frame7, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * Has no emptiness check: it always puts a VotesInFragment into frame9 and passes param1 even
     * when it is null.
     */
    private fun showPartyListResults() {
        val fragment: Fragment = VotesInFragment.newInstance(param1)
        childFragmentManager.beginTransaction().replace(R.id.frame9, fragment).setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ).commit()
    }

    /**
     * onViewCreated tracks this screen explicitly through trackScreen with the location label.
     */
    override val screenName: String get() {
        return ""
    }

    private fun onInfoClicked(view: View) {
        // The info icon shares the current votes through LocalVotes.share. Nothing happens when
        // param1 is null.
        param1?.share(context)
    }

    /**
     * Receives whether any public show method committed a child fragment during onViewCreated.
     */
    interface ResultListener {
        fun onResult(hasResult: Boolean)
    }

    companion object {
        /**
         * Stored in the companion, so it outlives any single fragment. Every instance reports to
         * whichever listener was set last.
         */
        private var resultListener: ResultListener? = null

        fun getResultListener(): ResultListener? = resultListener

        fun setResultListener(newListener: ResultListener?) {
            resultListener = newListener
        }

        @JvmStatic
        fun newInstance(localVotes: LocalVotes) = ProvincialVotesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", localVotes)
            }
        }
    }
}
