/*
 * Shows each provincial board contest of one location as its own section, with a header naming the
 * contest and one row per candidate. The LocalVotes given to newInstance is stored in the
 * arguments under "param1" and read back in onCreate. It is drawn once onViewCreated has saved the
 * root view and loading indicator. populateResults asks provincialBoardsOf for the contests and
 * builds one section per contest through addResultSection. It reports each contest to markRendered
 * and then hides the indicator.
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

class ProvincialBoardResultFragment : BaseFavoriteFragment() {

    var rootView: View? = null
    var progressIndicator: CircularProgressIndicator? = null

    /**
     * Null when the arguments held no LocalVotes; populateResults then draws nothing.
     */
    var localVotes: LocalVotes? = null

    fun setLoadingVisible(visible: Boolean) {
        progressIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Inflates one section and fills it with the contest's candidates in the order
     * getCandidateList returns them, then appends it to container; with a null container the
     * section is built but never attached.
     */
    private fun addResultSection(container: ViewGroup?, result: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        val sectionView = inflater.inflate(R.layout.generic_votes_result, container, false)

        val listLayout = sectionView.findViewById<ViewGroup>(R.id.list_layout)

        val listHeader = sectionView.findViewById<TextView>(R.id.list_label)

        listHeader?.visibility = View.VISIBLE

        // The header shows the contest name as it comes, without reformatting.
        listHeader?.text = result.getContestName()

        // Avoid duplicates
        val sortedCandidates = result.getCandidateList()
        // A fresh list per contest, so a repeated candidate is skipped only within that contest;
        // contains relies on Candidate equality.
        val uniqueCandidates = mutableListOf<Candidate>()

        for (candidate in sortedCandidates) {
            if (!uniqueCandidates.contains(candidate)) {
                uniqueCandidates.add(candidate)

                val candidateItemLayout = R.layout.layout_local_vote_result_item_basic
                val itemView = inflater.inflate(candidateItemLayout, listLayout, false) as ViewGroup
                bindCandidate(candidate, result.getContestName(), itemView)

                val tvCandidateName = itemView.findViewById<TextView>(R.id.text_view_candidate_name)
                val tvCandidateVotes = itemView.findViewById<TextView>(R.id.text_view_vote_count)
                val tvCandidateParty = itemView.findViewById<TextView>(R.id.text_view_candidate_party)

                val (restOfTheName, partyName) = ParenthesesSplitter.splitParentheses(candidate.name)

                // When the split gives an empty party part, the party view keeps whatever text the
                // layout gives it.
                if (partyName.isNotEmpty()) {
                    tvCandidateParty.text = partyName
                }

                tvCandidateName.text = restOfTheName
                tvCandidateName.isSelected = true
                tvCandidateVotes.text = candidate.formatVotes()

                // Add to the layout
                listLayout?.addView(itemView)
            }
        }

        // Add the section to the parent container
        container?.addView(sectionView)
    }

    private fun populateResults() {
        // Without both the view and the model, nothing is drawn and the loading indicator stays
        // visible.
        val root = rootView ?: return
        val model = localVotes ?: return

        // Sections go into the view with id list, which is cleared first so repeated calls don't
        // stack sections.
        val listContainer = root.findViewById<ViewGroup>(R.id.list)
        listContainer?.removeAllViews()

        val provincialBoard = provincialBoardsOf(model)
        for (senator in provincialBoard) {
            addResultSection(listContainer, senator)
            // Each contest is reported only after its section has been added.
            model.markRendered(senator)
        }

        setLoadingVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        progressIndicator = view.findViewById(R.id.loading_indicator)
        setLoadingVisible(true)
        populateResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_votes_result, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must use the same "param1" key as newInstance; a missing or wrong-typed value leaves
        // localVotes null.
        arguments?.let {
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    companion object {
        @JvmStatic
        fun filterProvincialBoards(localVotes: LocalVotes?) = provincialBoardsOf(localVotes)

        @JvmStatic
        fun newInstance(localVotes: LocalVotes) = ProvincialBoardResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", localVotes)
            }
        }

        // Keeps only the provincial board contests
        @JvmStatic
        fun provincialBoardsOf(localVotes: LocalVotes?): List<VoteResult> {
            return buildList {
                localVotes?.resultAlt?.forEach {
                    // Both spellings of the contest name are accepted, compared ignoring case, and
                    // matching contests are added whole with no cap on candidates.
                    if (it.getContestName().equals("SANGGUNIANG PANGLALAWIGAN", true) || it.getContestName().equals("SANGGUNIANG PANLALAWIGAN", true)) {
                        add(it)
                    }
                }
            }
        }

    }
}
