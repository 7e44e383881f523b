/*
 * Lists every contest whose name mentions Representative, each as its own titled block of
 * candidate rows. newInstance stores the LocalVotes under "param1", onCreate reads it back, and
 * onViewCreated keeps the root view, shows the loading indicator and calls loadVotes. loadVotes
 * clears the container, then for each matching contest calls renderCandidates, which builds one
 * block and appends it, and passes that contest to markShown.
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
import com.eldera.eleksyon.utilities.AppLog
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

/**
 * Use the [RepresentativeVotesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RepresentativeVotesFragment : BaseFavoriteFragment() {
    private var localVotes: LocalVotes? = null

    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator? = null
    /**
     * Builds the block off-screen and attaches it to parent only at the end; with a null parent
     * the block is built but never shown.
     */
    private fun renderCandidates(parent: ViewGroup?, voteResult: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        val rootLayout = inflater.inflate(R.layout.generic_votes_result, parent, false)

        val listLayout = rootLayout.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = rootLayout.findViewById<TextView>(R.id.list_label)

        listLabel?.visibility = View.VISIBLE
        listLabel?.text = voteResult.contestName

        val rankedCandidates = voteResult.rankCandidates()
        // Repeats are logged and skipped, so each candidate, by Candidate equality, gets one row
        // per contest.
        val seenIds = arrayListOf<Candidate>()

        rankedCandidates.forEach { candidate ->
            if (seenIds.contains(candidate)){
                AppLog.error(this::class.java.name, "Duplicate ${candidate}")
                return@forEach
            }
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
            // An empty party part leaves the party view with whatever text the layout gives it.
            if (party.isNotEmpty()) {
                partyTextView.text = party
            }
            candidateName.text = name
            // Selecting the name view is what lets a TextView scroll as a marquee, if its layout
            // enables one.
            candidateName.isSelected = true
            votesTextView.text = candidate.formatVotes()

            listLayout?.addView(candidateItem)
        }



        parent?.addView(rootLayout)
    }

    private fun loadVotes() {
        // When the view or data is missing, nothing is drawn and the loading indicator is left as
        // it was.
        if(rootView==null || localVotes == null){
            return
        }
        val rootLayout = rootView?.findViewById<ViewGroup>(R.id.list)
        // Clearing first keeps a second call from stacking duplicate blocks.
        rootLayout?.removeAllViews()
        val representatives = getRepresentativeVotes(localVotes)

        representatives.forEach { voteResult ->
            renderCandidates(rootLayout, voteResult)
            localVotes?.markShown(voteResult)
        }
        setLoading(false)
    }
    fun setLoading(loading: Boolean) {
        loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast gives null for a missing or wrongly typed argument, which loadVotes
            // then treats as nothing to show.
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
        fun filterRepresentatives(localVotes: LocalVotes?) = getRepresentativeVotes(localVotes)


        @JvmStatic
        fun getRepresentativeVotes(localVotes: LocalVotes?): List<VoteResult> {
            // Case-insensitive substring test, so any contest name containing representative
            // matches; null data or a null resultAlt gives an empty list.
            return localVotes?.resultAlt?.filter {
                it.contestName.contains("Representative", ignoreCase = true)
            } ?: arrayListOf()
        }


        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            RepresentativeVotesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", localVotes)
                }
            }
    }
}
