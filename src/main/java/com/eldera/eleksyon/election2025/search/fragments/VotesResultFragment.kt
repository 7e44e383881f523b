/*
 * A fragment that displays the vote results of one LocalVotes record passed in through its
 * arguments. newInstance stores the record under "param1", and onCreate reads it back.
 * onViewCreated shows a loading indicator, builds one section per contest except "party", then
 * hides the indicator. Each section lists candidates in rankCandidates order, with each name split
 * by ParenthesesSplitter into a display name and a party line.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult
import java.util.Collections

class VotesResultFragment : BaseFavoriteFragment() {
    private var rootView: View? = null
    private var votesResult: LocalVotes? = null

    private var loadingIndicator: CircularProgressIndicator? = null

    companion object {
        @JvmStatic
        fun newInstance(votes: LocalVotes?): VotesResultFragment {
            val fragment = VotesResultFragment()
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putSerializable("param1", votes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The safe cast gives null for a missing or wrong-typed argument, and populateResults
            // then shows no sections.
            votesResult = getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        // The indicator is shown before the list is built and hidden again at the end of
        // populateResults.
        setLoadingVisible(true)
        populateResults()
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun populateResults() {
        // Without a view there is nothing to update; a missing votes record hides the loading
        // indicator and shows no sections.
        if (rootView == null) return
        if (votesResult == null) {
            setLoadingVisible(false)
            return
        }
        val list = rootView?.findViewById<ViewGroup?>(R.id.list)
        // Old sections are removed first, so a repeated call does not duplicate them.
        list?.removeAllViews()
        // The null check above makes the assertion hold. The unmodifiable wrapper keeps the loop
        // read-only.
        for (result in Collections.unmodifiableList(votesResult!!.resultAlt)) {
            // The comparison ignores case, so "Party" and "PARTY" are skipped too.
            if (!result.contestName.equals("party",true)) {
                addResultSection(list, result)
            }
        }
        setLoadingVisible(false)
    }

    private fun addResultSection(list: ViewGroup?, voteResult: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.generic_votes_result, list, false)
        val containerLayout = view.findViewById<ViewGroup>(R.id.list_layout)
        val labelView = view.findViewById<TextView?>(R.id.list_label)
        if (labelView != null) {
            labelView.visibility = View.VISIBLE
            labelView.text = voteResult.contestName
        }

        for (candidate in voteResult.rankCandidates()) {
            val candidateName = candidate.name
            // The item is inflated without attaching and is added to containerLayout explicitly
            // after binding.
            val item = inflater.inflate(R.layout.layout_local_vote_result_item_basic, containerLayout, false) as ViewGroup
            bindCandidateView(
                candidate,
                voteResult.contestName,
                item,
            )

            val textViewName = item.findViewById<TextView>(R.id.text_view_candidate_name)
            val viewCount = item.findViewById<TextView>(R.id.text_view_vote_count)
            val textViewParty = item.findViewById<TextView>(R.id.text_view_candidate_party)

            // When the split's second part is empty, the party view keeps whatever text the layout
            // or bindCandidateView gave it.
            if (ParenthesesSplitter.splitParentheses(candidateName).second.isNotEmpty()) {
                textViewParty.text = ParenthesesSplitter.splitParentheses(candidateName).second
            }

            textViewName.text = ParenthesesSplitter.splitParentheses(candidateName).first
            // Selection is what lets a marquee-ellipsized TextView scroll long names.
            textViewName.isSelected = true
            viewCount.text = candidate.formatVotes()

            containerLayout?.addView(item)
        }

        list?.addView(view)
    }
}
