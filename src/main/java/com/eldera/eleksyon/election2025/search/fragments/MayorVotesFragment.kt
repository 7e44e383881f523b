/*
 * Renders the mayor contests of a serialized LocalVotes, one titled section per contest with its
 * candidates in ranked order. Data arrives through newInstance as the "param1" argument and is
 * restored in onCreate. After the view is created, the loading indicator is shown and
 * populateResults runs. populateResults selects contests with filterMayors, inflates a section per
 * contest in addRaceSection and passes each contest to LocalVotes.addResult. The static filter is
 * public so the municipality screen can test for mayor contests.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class MayorVotesFragment : BaseFavoriteFragment() {
    /**
     * Stays null if the argument is absent or of another type, and populateResults then returns
     * without drawing.
     */
    private var localVotes: LocalVotes? = null

    /**
     * Set in onViewCreated; populateResults returns early while it is still null.
     */
    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the same key newInstance writes; as? turns a wrong type into null instead of
            // an exception.
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        loadingIndicator = view.findViewById<CircularProgressIndicator>(R.id.loading_indicator)
        // Turned off at the end of populateResults; either early return there leaves it showing.
        setLoadingVisible(true)

        populateResults()
    }

    private fun populateResults() {
        val view = rootView ?: return
        if (localVotes == null) return

        val listContainer = view.findViewById<ViewGroup?>(R.id.list)
        // Emptying the list first keeps repeated calls from stacking duplicate sections.
        listContainer?.removeAllViews()

        val results = filterMayors(localVotes)
        results.forEach { result ->
            addRaceSection(listContainer, result)
            // The contest is passed to LocalVotes.addResult only after its section is in the list.
            localVotes?.addResult(result)
        }

        setLoadingVisible(false)
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun addRaceSection(container: ViewGroup?, result: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())

        // Not attached on inflate, so the container's layout params are used; the addView at the
        // end attaches it.
        val raceLayout = inflater.inflate(R.layout.generic_votes_result, container, false)

        val raceListLayout = raceLayout.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = raceLayout.findViewById<TextView?>(R.id.list_label)

        listLabel?.isVisible = true
        listLabel?.text = result.contestName

        val candidates = result.rankCandidates()

        // Tracks rows already made; a candidate equal to an earlier one in the ranking is skipped,
        // e.g. X, Y, X gives rows X and Y.
        val uniqueCandidates = mutableListOf<Candidate>()

        candidates.forEach { candidate ->
            if (!uniqueCandidates.contains(candidate)) {
                uniqueCandidates.add(candidate)
                val candidateLayout =
                    inflater.inflate(R.layout.layout_local_vote_result_item_basic, raceListLayout, false) as ViewGroup

                // Runs before the texts below are set, so the name, party and vote assignments
                // come after anything it writes to those views.
                bindCandidate(candidate, result.contestName, candidateLayout)
                val name = candidateLayout.findViewById<TextView>(R.id.text_view_candidate_name)
                val votes = candidateLayout.findViewById<TextView>(R.id.text_view_vote_count)
                val party = candidateLayout.findViewById<TextView>(R.id.text_view_candidate_party)

                /**
                 * Split the candidate name; the second part goes to the party label
                 */
                if(ParenthesesSplitter.splitParentheses(candidate.name).second.isNotEmpty()) {
                    // The party view is only overwritten when the second part is non-empty;
                    // otherwise it keeps its current text.
                    party.text = ParenthesesSplitter.splitParentheses(candidate.name).second
                }

                name.text = ParenthesesSplitter.splitParentheses(candidate.name).first
                // Selected so a marquee-ellipsized name can scroll, provided the layout sets
                // marquee.
                name.isSelected = true

                votes.text = candidate.formatVotes()

                raceListLayout?.addView(candidateLayout)
            }
        }

        container?.addView(raceLayout)
    }

    companion object {
        /**
         * A contest passes when its name contains "mayor" and neither "vice-mayor" nor "vice
         * mayor", case ignored; "City Mayor" passes and "Vice Mayor" does not. Null input or a
         * null resultAlt yields an empty list.
         */
        @JvmStatic
        fun filterMayors(localVotes: LocalVotes?): List<VoteResult> {
            val result = mutableListOf<VoteResult>()
            localVotes?.resultAlt?.forEach {
                // Every vice mayor contest name also contains "mayor", so this test is what
                // excludes it.
                val isViceMayor = it.contestName.contains("vice-mayor", ignoreCase = true) || it.contestName.contains("vice mayor", ignoreCase = true)
                val isMayor = it.contestName.contains("mayor", ignoreCase = true)
                if (isMayor && !isViceMayor) {
                    result.add(it)
                }
            }
            return result
        }

        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            MayorVotesFragment().apply {
                // "param1" is the key onCreate reads back.
                arguments = Bundle().apply {
                    putSerializable("param1", localVotes)
                }
            }
    }
}
