/*
 * Shows vice-governor contests from a LocalVotes, one titled block of candidate rows per contest,
 * with no progress bars. Data enters through the "param1" argument set by newInstance and read in
 * onCreate. onViewCreated then shows the loading indicator and calls loadVotes, which clears the
 * container, builds a block for each matching contest through renderCandidates and passes each
 * contest to markShown. This filter takes the names that the governor list's filter excludes.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class ViceGovernorVotesFragment : BaseFavoriteFragment() {

    private var localVotes: LocalVotes? = null

    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    private fun renderCandidates(parent: ViewGroup?, voteResult: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without attaching so the rows can be filled first; the block joins parent only
        // at the end of this method.
        val rootLayout = inflater.inflate(R.layout.generic_votes_result, parent, false)

        val listLayout = rootLayout.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = rootLayout.findViewById<TextView>(R.id.list_label)

        listLabel?.visibility = View.VISIBLE
        listLabel?.text = voteResult.contestName

        val rankedCandidates = voteResult.rankCandidates()
        val seenIds = arrayListOf<Candidate>()

        rankedCandidates.forEach { candidate ->
            if (seenIds.contains(candidate)) return@forEach
            seenIds.add(candidate)

            val candidateItem = inflater.inflate(
                R.layout.layout_local_vote_result_item_basic,
                listLayout,
                false
            ) as ViewGroup

            bindFavorite(candidate, voteResult.contestName, candidateItem)

            val candidateName = candidateItem.findViewById<TextView>(R.id.text_view_candidate_name)
            val votesTextView = candidateItem.findViewById<TextView>(R.id.text_view_vote_count)
            val partyTextView = candidateItem.findViewById<TextView>(R.id.text_view_candidate_party)


            val (name, party) = ParenthesesSplitter.splitParentheses(candidate.name)
            // Party text is set only when the split gives a non-empty party; otherwise the
            // layout's own text stays.
            if (party.isNotEmpty()) {
                partyTextView.text = party
            }
            candidateName.text = name
            candidateName.isSelected = true
            votesTextView.text = candidate.formatVotes()

            listLayout?.addView(candidateItem)
        }



        parent?.addView(rootLayout)
    }

    private fun loadVotes() {
        if(rootView==null || localVotes == null){
            return
        }
        val rootLayout = rootView?.findViewById<ViewGroup>(R.id.list)
        // Removing the old children first means a repeat call rebuilds the list rather than
        // doubling it.
        rootLayout?.removeAllViews()
        val viceGovernor = getViceGovernorVotes(localVotes)

        viceGovernor.forEach { voteResult ->
            renderCandidates(rootLayout, voteResult)
            localVotes?.markShown(voteResult)
        }
        // Reached only after the data guard passes; an early return leaves the indicator visible
        // as set in onViewCreated.
        setLoading(false)
    }

    fun setLoading(loading: Boolean) {
        loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_votes_result, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        setLoading(true)
        loadVotes()
    }
    companion object {
        @JvmStatic
        fun filterViceGovernors(localVotes: LocalVotes?) = getViceGovernorVotes(localVotes)


        @JvmStatic
        fun getViceGovernorVotes(localVotes: LocalVotes?): List<VoteResult> {
            return localVotes?.resultAlt?.filter {
                // Matches either spelling, hyphen or space, ignoring case: "Vice-Governor" and
                // "VICE GOVERNOR" both pass, "Vice Gov." does not. Null data or a null resultAlt
                // gives an empty list.
                it.contestName.contains("vice-governor", ignoreCase = true) || it.contestName.contains("vice governor", ignoreCase = true)
            } ?: arrayListOf()
        }

        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            ViceGovernorVotesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", localVotes)
                }
            }
    }
}
