/*
 * Shows the presidential results from a LocalVotes object passed in through the fragment
 * arguments, using the same sequence of arguments, view and loading indicator as the mayor
 * fragment. populateList keeps the contests that filterPresidentialContests selects and inflates a
 * separate block for each one, with a label built from locationLabel. Inside a block, each
 * distinct ranked candidate gets one row. Its display name can be replaced by details found in
 * EndpointResolver.apiConfig.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.config.EndpointResolver
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.jvm.JvmStatic
import vote.VoteResult

class PresidentVotesFragment : BaseFavoriteFragment() {
    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator?=null
    private var localVotes: LocalVotes? = null

    /**
     * Returns early, leaving the indicator visible, when the view or LocalVotes is missing.
     * Otherwise it clears the list, adds one block per contest, calls markResultShown after each
     * block and finally hides the indicator.
     */
    private fun populateList() {
        val localVotes = localVotes
        val rootView = rootView ?: return
        if (localVotes == null ) return
        val viewRaceResultLayout = rootView.findViewById<ViewGroup>(R.id.list)
        viewRaceResultLayout?.removeAllViews()
        val results =  filterPresidentialContests(localVotes)
        for (result in results) {
            populateResult(viewRaceResultLayout, result)
            localVotes.markResultShown( result)
        }
        setLoading(false)
    }


    @SuppressLint("SetTextI18n")
    private fun populateResult(viewRaceResultLayout: ViewGroup?, result: VoteResult) {

        val inflater = LayoutInflater.from(requireContext())
        val raceLayout = inflater.inflate(R.layout.generic_votes_result, viewRaceResultLayout, false)
        val candidateLayout = raceLayout.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = raceLayout.findViewById<TextView>(R.id.list_label)
        listLabel?.apply {
            visibility = View.VISIBLE
        }
        // The label reads the fragment's field, not the result, so every block for this location
        // carries the same text.
        listLabel?.text =  "PRESIDENTIAL RACE ${this@PresidentVotesFragment.localVotes?.locationLabel} RESULTS"
        val rankCandidates = result.rankCandidates()

        val candidateNames = mutableListOf<Candidate>()
        for (candidate in rankCandidates) {
            // Candidates are compared by Candidate equality against the rows already added for
            // this contest, so repeats in the ranked list get no extra row.
            if (candidate !in candidateNames) {
                candidateNames.add(candidate)
                val view = inflater.inflate(R.layout.layout_local_vote_result_item_basic, candidateLayout, false) as ViewGroup
                bindCandidate(candidate, result.contestName, view, false)
                val candidateName: TextView = view.findViewById(R.id.text_view_candidate_name)
                val candidateVotes: TextView = view.findViewById(R.id.text_view_vote_count)

                candidateName.text = candidate.name

                // The name starts as candidate.name and changes only when the config finds a match
                // with a non-null rawName. If rawTicketAlias is also set, the alias goes in
                // parentheses: rawName "A" with alias "B" shows "A (B)".
                if (EndpointResolver.apiConfig != null) {
                    EndpointResolver.apiConfig?.findPresidentByReferenceName(candidate.name)?.let {
                            val n = it.rawName
                            if (n != null) {
                                candidateName.text = n
                                val tn= it.rawTicketAlias
                                if (tn != null)
                                    candidateName.text = "$n ($tn)"

                            }

                    }
                }
                candidateName.isSelected = true

                candidateVotes.text = candidate.formatVotes()
                candidateLayout?.addView(view)
            }
        }

        // The block is attached only after all of its candidate rows have been added.
        viewRaceResultLayout?.addView(raceLayout)
    }

    fun setLoading(show: Boolean) {
        loadingIndicator?.isVisible = show
    }

    companion object {
        @JvmStatic
        fun filterPresidentialContests(lv: LocalVotes?): List<VoteResult> {
            val results = mutableListOf<VoteResult>()
            val localVotes = lv?.resultAlt
            if(localVotes!= null) {
                for (contest in localVotes) {
                    // Ignores case. A contest is kept when its name has no "vice" and contains
                    // "president": "President" is kept and "Vice President" is dropped. A null
                    // input or null resultAlt gives an empty list.
                    if (!contest.contestName.contains("vice", ignoreCase = true)
                        && (contest.contestName.contains("president", ignoreCase = true)
                                || contest.contestName.contains("presidential", ignoreCase = true)
                                )
                    ) {
                        results.add(contest)
                    }

                }
            }


            return results
        }

        @JvmStatic
        fun newInstance(localVotes: LocalVotes):PresidentVotesFragment {
            val fragment =  PresidentVotesFragment()
            val args = Bundle()
            // This key must match the one onCreate reads back.
            args.putSerializable("param1", localVotes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or differently typed value leaves localVotes null, and populateList then
            // draws nothing.
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_votes_result, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        // The indicator is shown before the list is built; only a populateList call that runs to
        // the end hides it.
        setLoading(true)
        populateList()
    }

}
