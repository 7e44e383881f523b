/*
 * Shows the vice-governor contests from a LocalVotes object as a list with one row per candidate,
 * holding the marker, name, party, formatted vote count and a share bar. newInstance stores the
 * LocalVotes in the argument Bundle, and onCreate reads it back. onViewCreated then keeps the root
 * view, shows the loading indicator and calls populateVoteList. populateVoteList picks the
 * contests through filterVotes, inflates and binds one row per candidate in ranked order, marks
 * each contest as shown and hides the indicator. It depends on rootView, localVotes and
 * loadingIndicator, so it produces nothing until both onCreate and onViewCreated have run.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class ViceGovernorFragment : BaseFavoriteFragment() {

    /**
     * Set in onViewCreated; populateVoteList returns at once while this is still null.
     */
    private var rootView: View? = null
    private var localVotes: LocalVotes? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    /**
     * Switches between VISIBLE and GONE, so a hidden indicator takes no layout space; this is a
     * no-op before onViewCreated has looked the indicator up.
     */
    fun setLoadingVisible(visible: Boolean) {
        loadingIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the list from nothing on each call, because removeAllViews clears the old rows
     * first, so a second call does not duplicate entries.
     */
    private fun populateVoteList() {
        if (rootView != null) {
            val votes: LocalVotes? = localVotes
            // Stops when no LocalVotes came through the arguments.
            if (votes == null) return

            val inflater = LayoutInflater.from(requireContext())
            val voteLabel = rootView?.findViewById<TextView>(R.id.list_label)
            val voteList = rootView?.findViewById<ViewGroup>(R.id.list_layout)
            voteList?.removeAllViews()

            // The label is made visible and titled only inside this loop, so it keeps its layout
            // default when no contest name matches the vice-governor prefixes.
            for (voteResult in filterVotes(localVotes)) {
                voteLabel?.visibility = View.VISIBLE
                voteLabel?.text = "VICE-GOVERNOR"

                val ranked = voteResult.rankCandidates()
                // Each candidate is listed only once
                val seen: MutableList<Candidate?> = mutableListOf<Candidate?>()

                for (candidate in ranked) {
                    // contains compares with equals, so a repeated candidate in the ranked list is
                    // skipped and only its first, higher-ranked occurrence gets a row.
                    if (!seen.contains(candidate)) {
                        seen.add(candidate)

                        // attachToRoot is false so the row gets voteList's layout params but is
                        // only attached by the addView call below.
                        val cView = inflater.inflate(
                            R.layout.e25_local_vote_listing_item,
                            voteList,
                            false
                        ) as ViewGroup

                        bindCandidate(
                            candidate,
                            voteResult.contestName,
                            cView
                        )

                        val voteNumber = cView.findViewById<TextView>(R.id.text_view_num)
                        voteNumber.text = candidate.marker
                        val voteName = cView.findViewById<TextView>(R.id.text_view_candidate_name)
                        val voteCount = cView.findViewById<TextView>(R.id.text_view_vote_count)
                        val candidateParty = cView.findViewById<TextView>(R.id.text_view_candidate_no)

                        // The first part of the pair from splitParentheses becomes the name label
                        // and the second part the party label.
                        val nameParts = ParenthesesSplitter.splitParentheses(candidate.name)
                        val name = nameParts.first
                        val party = nameParts.second

                        voteName.text = name
                        candidateParty.text = party
                        // Selecting the name view allows a marquee ellipsize, where the layout
                        // sets one, to scroll names that are too long.
                        voteName.isSelected = true
                        voteCount.text = candidate.formatVotes()

                        // Only a row whose marker is exactly the string "1" and which has at least
                        // one vote gets the red background; marker "1" with 0 votes keeps the
                        // default.
                        if ("1" == candidate.marker && candidate.voteCount > 0) {
                            voteNumber.setBackgroundColor(
                                resources.getColor(
                                    R.color.eleksyon_2022_red, null
                                )
                            )
                        }

                        val progressBar = cView.findViewById<ProgressBar>(R.id.progress_bar)
                        // With max at 100 the shareOfTotal value is read as a percentage, and
                        // toInt drops any fraction, so a share of 42.7 fills the bar to 42.
                        progressBar.max = 100
                        progressBar.progress = voteResult.shareOfTotal(candidate, votes.registeredVoters!!.toLong())
                            .toInt()

                        voteList?.addView(cView)
                    }
                }
                // Each contest is marked as shown on the LocalVotes only after all of its rows
                // have been added.
                localVotes?.markResultShown(voteResult)
            }
            setLoadingVisible(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? leaves localVotes null, rather than throwing, when the key is absent or holds
        // something that is not a LocalVotes.
        if (getArguments() != null) {
            localVotes = arguments?.getSerializable(ARG_PARAM1) as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This layout has to supply list_label, list_layout and loading_indicator, which
        // onViewCreated and populateVoteList look up.
        return inflater.inflate(R.layout.fragment_governor_contest_result_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView must be assigned before populateVoteList runs, since that method does nothing
        // while it is null.
        rootView = view
        loadingIndicator = view.findViewById<CircularProgressIndicator>(R.id.loading_indicator)
        setLoadingVisible(true)
        populateVoteList()
    }

    companion object {
        @JvmStatic
        fun filterViceGovernors(localVotes: LocalVotes?) = filterVotes(localVotes)

        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(localVotes: LocalVotes): ViceGovernorFragment {
            val fragment = ViceGovernorFragment()
            val args = Bundle()
            // onCreate reads this same key back; because the data sits in the arguments, it is
            // available again when the fragment is recreated.
            args.putSerializable(ARG_PARAM1, localVotes)
            fragment.setArguments(args)
            return fragment
        }

        // Keeps only the vice-governor contests.
        @JvmStatic
        fun filterVotes(localVotes: LocalVotes?): MutableList<VoteResult> {
            val filtered: MutableList<VoteResult> = mutableListOf<VoteResult>()

            // A null localVotes or resultAlt gives an empty list. The match is a prefix test that
            // ignores case, so "Vice-Governor" and "VICE GOVERNOR" match, while "Governor" and
            // "Provincial Vice-Governor" do not.
            localVotes?.resultAlt?.forEach { voteResult ->
                if (voteResult.contestName.startsWith("vice-governor", true) || voteResult.contestName.startsWith("vice governor", true)) {
                    filtered.add(voteResult)
                }
            }
            return filtered
        }
    }
}
