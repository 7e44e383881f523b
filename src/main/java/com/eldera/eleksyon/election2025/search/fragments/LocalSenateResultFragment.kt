/*
 * Shows the senatorial contest results of one location as a flat list of candidate rows. The
 * LocalVotes passed to newInstance travels through the fragment arguments under "param1" and is
 * read back in onCreate. It is drawn in onViewCreated once the root view and loading indicator are
 * stored, so populateResults depends on both of those steps having run. senatorsOf picks which
 * contests to show, and each drawn contest is then reported back through markRendered.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import app.config.EndpointResolver
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class LocalSenateResultFragment : BaseFavoriteFragment() {
    var rootView: View? = null
    var progressIndicator: CircularProgressIndicator? = null
    /**
     * Filled from the arguments in onCreate; stays null when they hold no LocalVotes.
     */
    var localVotes: LocalVotes? = null

    /**
     * Does nothing until onViewCreated has looked up the indicator.
     */
    fun setLoadingVisible(visible: Boolean) {
        progressIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun populateResults() {
        // Both the view and the model must be present; otherwise no rows are drawn and the loading
        // indicator is left visible.
        val root = rootView ?: return
        val model = localVotes ?: return
        val inflater = LayoutInflater.from(requireContext())

        // For a locationLabel of ABC this reads "ABC RESULTS".
        root.findViewById<TextView>(R.id.text_view_location_code)?.text = "${model.locationLabel} RESULTS"

        root.findViewById<TextView>(R.id.local_results_title)?.run {
            this.isSelected = true
        }

        root.findViewById<TextView>(R.id.local_results_date)?.run {
            this.isSelected = true
            this.text = model.asOf
        }

        root.findViewById<View>(R.id.img_info)?.setOnClickListener { view ->
            localVotes?.share(context)
        }

        val listContainer = root.findViewById<ViewGroup>(R.id.list_layout)
        // Cleared first so a second call replaces the rows instead of appending to them.
        listContainer?.removeAllViews()

        val senators = senatorsOf(model)

        // Set the overall senatorials contest

        root.findViewById<TextView>(R.id.local_results_title)?.text = "SENATORIAL RACE"

        // Rows of every senatorial contest go into the same container one after another, with no
        // header per contest.
        for (senator in senators) {
            val candidates = senator.candidates
            // Rebuilt for each contest, so a duplicate is only caught within one contest; contains
            // compares with Candidate equality.
            val uniqueCandidates = ArrayList<Candidate>()
            for (candidate in candidates) {
                // A repeated candidate is logged and skipped, so it gets no row and is not added
                // to the list again.
                if (uniqueCandidates.contains(candidate)) {
                    AppLog.error(LocalSenateResultFragment::class.java.getName(), "Duplicate $candidate")
                    continue
                }
                val senatorItemid =  R.layout.e25_local_vote_listing_item
                val itemView = inflater.inflate(senatorItemid, listContainer, false) as ViewGroup

                bindCandidate(candidate, senator.getContestName(), itemView)

                val tvCandidateNum = itemView.findViewById<TextView>(R.id.text_view_num)
                tvCandidateNum.text = candidate.marker

                val tvCandidateName = itemView.findViewById<TextView>(R.id.text_view_candidate_name)
                val tvCandidateVotes = itemView.findViewById<TextView>(R.id.text_view_vote_count)
                val candidateNoView = itemView.findViewById<TextView>(R.id.text_view_candidate_no)

                // The first part of the split name is shown as the name, and the second part goes
                // into the candidate number view as the party.
                val (restOfTheName, partyName) = ParenthesesSplitter.splitParentheses(candidate.name)
                var namaToShow = restOfTheName
                var partyToShow = partyName

                tvCandidateName.setText(namaToShow)

                // If the user settings match this candidate's full name and the match has a
                // rawName, that rawName replaces the split name.
                val matchedSenator = EndpointResolver.getUserSettings()?.findSenatorByReferenceName(candidate.name)

                if (matchedSenator != null) {
                    val rawName = matchedSenator.rawName
                    if (rawName != null) {
                        namaToShow = rawName
                        tvCandidateName.setText(namaToShow)

                        if (matchedSenator.rawTicketAlias != null) {
                            tvCandidateName.setText(namaToShow)
                        }
                    }
                }

                candidateNoView.text =  partyToShow
                tvCandidateName.isSelected = true
                tvCandidateVotes.text = candidate.formatVotes()

                // Only a row whose marker is exactly "1" and which has more than zero votes gets
                // the red number background; a "1" with zero votes keeps the layout's default.
                if ("1".equals(candidate.marker) && candidate.voteCount>0){
                    tvCandidateNum.setBackgroundColor(resources.getColor(R.color.eleksyon_2022_red,null))
                }

                val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.max = 100
                // The bar runs from 0 to 100, and toInt truncates the share of the model's
                // registered voters, so 45.9 shows as 45.
                progressBar.progress = senator.shareOfTotal(candidate, model.registeredVoters.toLong()).toInt()

                // Add to the layout
                listContainer?.addView(itemView)
                uniqueCandidates.add(candidate)
            }
            // Called once per contest, after all of that contest's rows are added.
            model.markRendered(senator)
        }


        setLoadingVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_local_senate_vote_result, container, false)
    }


    /**
     * Reads the model under the same "param1" key that newInstance writes; a missing or
     * wrong-typed value leaves localVotes null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        progressIndicator = view.findViewById(R.id.loading_indicator)
        setLoadingVisible(true)
        populateResults()
    }

    companion object {
        @JvmStatic
        fun filterSenators(localVotes: LocalVotes?) = senatorsOf(localVotes)

        /**
         * Accepts null; the fragment then draws no rows.
         */
        @JvmStatic
        fun newInstance(localVotes: LocalVotes?) = LocalSenateResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", localVotes)
            }
        }

        // Keeps only the senatorial contests, each limited to 12 entries
        @JvmStatic
        fun senatorsOf(localVotes: LocalVotes?): List<VoteResult> {
            // Names are compared ignoring case against exactly "senator" or "senatorial", so
            // "SENATOR" matches while "Senators" does not.
            return buildList {
                localVotes?.resultAlt?.forEach {
                    if (it.getContestName().equals("senator", true)
                        || it.getContestName().equals("senatorial", true)
                    ) {
                        add(it.keepTop(12))
                    }
                }
            }
        }

    }
}
