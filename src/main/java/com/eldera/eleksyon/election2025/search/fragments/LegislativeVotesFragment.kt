/*
 * Shows city and municipal council results for one LocalVotes. The companion's getSections keeps
 * only the results whose contest name starts with "SANGGUNIANG PANLUNGSOD" or "SANGGUNIANG BAYAN",
 * and populateSections builds one labelled block per kept result inside the layout's list view.
 * Each block lists the ranked candidates once each. The LocalVotes travels as the serializable
 * "param1" argument: newInstance sets it, and onCreate reads it before onViewCreated fills the
 * list.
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

class LegislativeVotesFragment : BaseFavoriteFragment() {
    /**
     * Holds the votes read from the arguments. It is null when there are no arguments or the
     * stored value is not a LocalVotes, and then populateSections draws nothing.
     */
    private var param1: LocalVotes? = null
    private var loadingIndicator: CircularProgressIndicator? = null
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast as? yields null for a value of the wrong type instead of throwing.
            param1 = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)

        // The spinner is shown first, and only a populateSections call that runs to its end hides
        // it.
        setLoadingVisible(true)
        populateSections()
    }

    private fun populateSections() {
        if (rootView == null || param1 == null) {
            return
        }
        val listView = rootView?.findViewById<ViewGroup>(R.id.list)
        // Clearing first means a repeated call rebuilds the sections instead of appending
        // duplicates.
        listView?.removeAllViews()
        val sections = getSections(param1)
        for (section in sections) {
            addSectionView(listView, section)
            param1?.select(section)
        }
        setLoadingVisible(false)
    }

    private fun addSectionView(parent: ViewGroup?, section: VoteResult) {
        val layoutInflater = LayoutInflater.from(requireContext())
        val container = layoutInflater.inflate(R.layout.generic_votes_result, parent, false)
        val listLayout = container.findViewById<ViewGroup>(R.id.list_layout)
        val labelView = container.findViewById<TextView>(R.id.list_label)
        labelView?.visibility = View.VISIBLE
        labelView?.text = section.getContestName()
        val candidates = section.rankCandidates()
        // Candidates already drawn, used to skip repeats, compared with equals. A candidate ranked
        // twice appears only at its first position.
        val views: MutableList<Candidate> = mutableListOf()
        for (candidate in candidates) {
            if (views.contains(candidate)) {
                continue
            }
            views.add(candidate)
            val candidateView = layoutInflater.inflate(
                R.layout.layout_local_vote_result_item_basic, listLayout, false
            )
            // Binding runs before the name, party and vote texts below are set on the same row.
            bindCandidate(candidate, section.getContestName(), candidateView as ViewGroup)
            val candidateNameView = candidateView.findViewById<TextView>(R.id.text_view_candidate_name)
            val candidateVotesView = candidateView.findViewById<TextView>(R.id.text_view_vote_count)
            val candidatePartyNameText = candidateView.findViewById<TextView>(R.id.text_view_candidate_party)
            // The party view is written only when the second part of the split is non-empty;
            // otherwise it keeps the layout's own text.
            if (ParenthesesSplitter.splitParentheses(candidate.name).second
                    .isNotEmpty()
            ) {
                candidatePartyNameText.text =
                    ParenthesesSplitter.splitParentheses(
                        candidate.name
                    ).second
            }
            candidateNameView.text =
                ParenthesesSplitter.splitParentheses(
                    candidate.name
                ).name
            // Selecting the view lets a TextView that uses marquee ellipsizing scroll a long name.
            candidateNameView.isSelected = true
            candidateVotesView.text = candidate.formatVotes()
            listLayout?.addView(candidateView)
        }
        parent?.addView(container)
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        loadingIndicator?.visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(localVotes: LocalVotes) = LegislativeVotesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", localVotes)
            }
        }

        @JvmStatic
        fun getSections(param1: LocalVotes?): MutableList<VoteResult> {
            val list = mutableListOf<VoteResult>()
            param1?.resultAlt?.let {
                for (result in it) {
                    if (result.getContestName()
                            .startsWith("SANGGUNIANG PANLUNGSOD", ignoreCase = true)
                        || result.getContestName()
                            .startsWith("SANGGUNIANG BAYAN", ignoreCase = true)
                    ) {
                        list.add(result)
                    }
                }
            }
            return list
        }
    }
}
