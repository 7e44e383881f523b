/*
 * Shows vice-mayor contests from a LocalVotes as titled blocks of candidate rows, one block per
 * contest. The LocalVotes travels through the fragment arguments under "param1" from newInstance
 * to onCreate, and onViewCreated runs after that, so loadVotes finds both the root view and the
 * data. loadVotes clears the list container, renders each matching contest through
 * renderCandidates and passes it to markShown, then hides the loading indicator.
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

/**
 * A simple [Fragment] subclass.
 * Use the [ViceMayorVotesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ViceMayorVotesFragment : BaseFavoriteFragment() {

    /**
     * Null until onCreate, and still null if the argument is absent or not a LocalVotes, in which
     * case nothing is drawn.
     */
    private var localVotes: LocalVotes? = null

    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator? = null
    private fun renderCandidates(parent: ViewGroup?, voteResult: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        val rootLayout = inflater.inflate(R.layout.generic_votes_result, parent, false)

        val listLayout = rootLayout.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = rootLayout.findViewById<TextView>(R.id.list_label)

        listLabel?.visibility = View.VISIBLE
        listLabel?.text = voteResult.contestName

        val rankedCandidates = voteResult.rankCandidates()
        // Candidates drawn so far in this contest; contains uses Candidate equality, so an equal
        // repeat from rankCandidates gets no second row.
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


            // The name is split once: the first part always goes to the name view, the second only
            // when it is non-empty.
            val (name, party) = ParenthesesSplitter.splitParentheses(candidate.name)
            if (party.isNotEmpty()) {
                partyTextView.text = party
            }
            candidateName.text = name
            // Selecting the view is what lets a TextView scroll its text as a marquee, should the
            // layout enable one.
            candidateName.isSelected = true
            votesTextView.text = candidate.formatVotes()

            listLayout?.addView(candidateItem)
        }



        parent?.addView(rootLayout)
    }
        private fun loadVotes() {
        // Without the view or the data there is nothing to draw, so this returns before clearing
        // old rows or hiding the indicator.
        if(rootView==null || localVotes == null){
            return
        }
            val rootLayout = rootView?.findViewById<ViewGroup>(R.id.list)
            rootLayout?.removeAllViews()
        val viceMayor = getViceMayorVotes(localVotes)

            viceMayor.forEach { voteResult ->
                renderCandidates(rootLayout, voteResult)
                localVotes?.markShown(voteResult)
            }
            // Runs even when no contest matched, leaving an empty container with the indicator
            // hidden.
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
        fun filterViceMayors(localVotes: LocalVotes?) = getViceMayorVotes(localVotes)

        @JvmStatic
        fun getViceMayorVotes(localVotes: LocalVotes?): List<VoteResult> {
            return localVotes?.resultAlt?.filter {
                // Hyphen and space spellings both match, ignoring case, e.g. "Vice-Mayor" and
                // "vice mayor"; null data or a null resultAlt gives an empty list.
                it.contestName.contains("vice-mayor", ignoreCase = true) || it.contestName.contains("vice mayor", ignoreCase = true)
            } ?: arrayListOf()
        }
        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            ViceMayorVotesFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same "param1" key that onCreate reads back.
                    putSerializable("param1", localVotes)
                }
            }
    }
}
