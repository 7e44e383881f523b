/*
 * Shows the senatorial contests of one location as sections, each headed by the location and
 * listing at most twelve distinct candidates. The LocalVotes from newInstance travels through the
 * arguments under "param1" and is read back in onCreate. It is drawn once onViewCreated has stored
 * the root view and loading indicator. populateResults filters the contests with
 * senatorialResultsOf and hands each one to addResultSection, which caps the rows itself. It then
 * reports the contest to markRendered and hides the indicator.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import app.config.EndpointResolver
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class SenatorialResultFragment : BaseFavoriteFragment() {

    var rootView: View? = null
    var progressIndicator: CircularProgressIndicator? = null

    /**
     * Null when the arguments held no LocalVotes; nothing is drawn in that case.
     */
    var localVotes: LocalVotes? = null

    fun setLoadingVisible(visible: Boolean) {
        progressIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun addResultSection(container: ViewGroup?, result: VoteResult) {
        val inflater = LayoutInflater.from(requireContext())
        val sectionView = inflater.inflate(R.layout.generic_votes_result, container, false)

        val listLayout = sectionView.findViewById<ViewGroup>(R.id.list_layout)

        val listHeader = sectionView.findViewById<TextView>(R.id.list_label)

        listHeader?.visibility = View.VISIBLE

        // Every section gets the same header built from the location, not from the contest; for a
        // locationLabel of ABC it reads "SENATORIAL RACE ABC RESULTS".
        listHeader?.text = "SENATORIAL RACE ${localVotes?.locationLabel} RESULTS"

        // Avoid duplicates
        val sortedCandidates = result.getCandidateList()
        val uniqueCandidates = mutableListOf<Candidate>()

        // Counts only rows actually added; skipped duplicates don't count, so for A, A, B the
        // count after B is 2.
        var candidateCount = 0
        for (candidate in sortedCandidates) {
            if (uniqueCandidates.contains(candidate)) {
                continue
            }
            uniqueCandidates.add(candidate)
            candidateCount++

            val candidateItemLayout = R.layout.layout_local_vote_result_item_basic
            val itemView = inflater.inflate(candidateItemLayout, listLayout, false) as ViewGroup
            // Here bindCandidate gets false as a fourth argument, unlike the provincial board and
            // local senate lists.
            bindCandidate(candidate, result.getContestName(), itemView, false)

            val tvCandidateName = itemView.findViewById<TextView>(R.id.text_view_candidate_name)
            val tvCandidateVotes = itemView.findViewById<TextView>(R.id.text_view_vote_count)
            val tvCandidateParty = itemView.findViewById<TextView>(R.id.text_view_candidate_party)

            val (restOfTheName, partyName) = ParenthesesSplitter.splitParentheses(candidate.name)

            // An empty party part leaves the party view with its layout text.
            if (partyName.isNotEmpty()) {
                tvCandidateParty.text = partyName
            }

            tvCandidateName.text = restOfTheName

            // If the user settings match the full candidate name and the match has a rawName, that
            // rawName replaces the split name.
            val matchedSenator = EndpointResolver.getUserSettings()?.findSenatorByReferenceName(candidate.name)
            if (matchedSenator != null){

                if (matchedSenator.rawName != null) {
                    tvCandidateName.text = matchedSenator.rawName

                    if (matchedSenator.rawTicketAlias != null){
                        tvCandidateName.text = matchedSenator.rawName
                    }
                }

            }

            tvCandidateName.isSelected = true
            tvCandidateVotes.text = candidate.formatVotes()

            // Add to the layout
            listLayout?.addView(itemView)
            // Show at most 12 candidates
            if (candidateCount==12){
                // Stops right after the twelfth distinct row is added; with fewer candidates the
                // loop simply runs out.
                break
            }
        }

        // Add the section to the parent container
        container?.addView(sectionView)
    }

    private fun populateResults() {
        // Both the view and the model are required; otherwise the loading indicator stays visible
        // and no sections appear.
        val root = rootView ?: return
        val model = localVotes ?: return

        val listContainer = root.findViewById<ViewGroup>(R.id.list)
        // Cleared so a repeated call replaces the sections instead of adding more.
        listContainer?.removeAllViews()

        val senatorials = senatorialResultsOf(model)

        for (senator in senatorials) {
            addResultSection(listContainer, senator)
            // Called once per contest, after its section is attached.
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
        arguments?.let {
            // Reads the same "param1" key that newInstance writes; a wrong type yields null
            // through the as? cast.
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(localVotes: LocalVotes) = SenatorialResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", localVotes)
            }
        }

        // Keeps only the senatorial contests
        @JvmStatic
        fun senatorialResultsOf(localVotes: LocalVotes?): List<VoteResult> {
            return buildList {
                localVotes?.resultAlt?.forEach {
                    // The contest name must equal "senator" or "senatorial", ignoring case; unlike
                    // senatorsOf, the contest is kept whole here and trimmed to twelve rows only
                    // when drawn.
                    if (it.getContestName().equals("senator", true) || it.getContestName().equals("senatorial", true)) {
                        add(it)
                    }
                }
            }
        }

    }
}
