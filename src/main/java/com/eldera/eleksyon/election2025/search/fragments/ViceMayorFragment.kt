/*
 * Lists the vice-mayor contests held in a LocalVotes as one row per candidate, with the ballot
 * marker, name, team, formatted vote count and a bar for the candidate's share. The LocalVotes
 * goes into the argument Bundle in newInstance and is read back in onCreate. onViewCreated saves
 * the root view, shows the loading indicator and then calls populateVoteList. That method filters
 * the contests by name prefix, binds the candidates in ranked order and marks each contest shown.
 * Because populateVoteList reads rootView and localVotes, it only produces rows after both
 * lifecycle steps have set them.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.graphics.Color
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

class ViceMayorFragment : BaseFavoriteFragment() {

    /**
     * Assigned in onViewCreated; while null, populateVoteList leaves the screen untouched.
     */
    private var rootView: View?=null
    private var localVotes: LocalVotes? = null
    private var loadingIndicator: CircularProgressIndicator?=null

    /**
     * GONE rather than INVISIBLE, so the indicator gives its space back to the list once loading
     * ends.
     */
    fun setLoadingVisible(visible: Boolean) {
        loadingIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears list_layout before adding rows, so each call shows exactly the current filtered
     * contests and no leftover rows.
     */
    private fun populateVoteList() {
        if (rootView != null) {
            val votes: LocalVotes? = localVotes
            // Without a LocalVotes from the arguments there is nothing to list.
            if (votes == null) return

            val inflater = LayoutInflater.from(requireContext())
            val voteLabel = rootView?.findViewById<TextView>(R.id.list_label)
            val voteList = rootView?.findViewById<ViewGroup>(R.id.list_layout)
            voteList?.removeAllViews()

            // The header is set once per matching contest and stays in its layout default when the
            // filter returns no contests.
            for (voteResult in ViceMayorFragment.filterVotes(localVotes)) {
                voteLabel?.visibility = View.VISIBLE
                voteLabel?.text = "VICE-MAYOR"

                val ranked = voteResult.rankCandidates()
                // Each candidate is listed only once
                val seen: MutableList<Candidate?> = mutableListOf<Candidate?>()

                for (candidate in ranked) {
                    // Equality here comes from Candidate's equals, so a candidate ranked twice
                    // gets a row only at its first, higher position.
                    if (!seen.contains(candidate)) {
                        seen.add(candidate)

                        // Inflated against voteList for its layout params but not attached here;
                        // addView attaches it after binding.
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

                        // The pair's first element fills the name view and its second fills the
                        // team view.
                        val nameParts = ParenthesesSplitter.splitParentheses(candidate.name)
                        val name = nameParts.first
                        val team = nameParts.second

                        val voteName = cView.findViewById<TextView>(R.id.text_view_candidate_name)
                        val candidateParty = cView.findViewById<TextView>(R.id.text_view_candidate_no)

                        val voteCount = cView.findViewById<TextView>(R.id.text_view_vote_count)

                        voteName.text = name
                        candidateParty.text = team
                        // isSelected lets a marquee ellipsize, if the item layout sets one, scroll
                        // a name that does not fit.
                        voteName.isSelected = true

                        voteCount.text = candidate.formatVotes()

                        // Both conditions must hold: marker exactly "1" and a vote count above 0.
                        // A leading candidate with 0 votes keeps the default colours.
                        if ("1" == candidate.marker) {
                            if (candidate.voteCount > 0) {
                                voteNumber.setBackgroundColor(
                                    resources.getColor(
                                        R.color.eleksyon_2022_red, null
                                    )
                                )
                                // White text is set together with the red fill, so a highlighted
                                // marker is never left with the default text colour.
                                voteNumber.setTextColor(Color.WHITE)
                            }
                        }
                        val progressBar = cView.findViewById<ProgressBar>(R.id.progress_bar)
                        // Because max is 100, shareOfTotal is shown as a percentage, and toInt
                        // truncates it, so 99.9 fills the bar to 99.
                        progressBar.max = 100
                        progressBar.progress = voteResult.shareOfTotal(candidate, votes.registeredVoters!!.toLong())
                            .toInt()

                        voteList?.addView(cView)
                    }
                }
                // Called once per contest, after its candidate rows are in the list.
                localVotes?.markResultShown(voteResult)
            }
            // Reached only when rootView and localVotes are both set; the indicator is hidden once
            // every contest has been laid out.
            setLoadingVisible(false)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // A missing key or a value of another type leaves localVotes null through the safe
            // cast.
            localVotes = arguments?.getSerializable(ViceMayorFragment.Companion.ARG_PARAM1) as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_governor_contest_result_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before populateVoteList, which needs rootView to find its views.
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        setLoadingVisible(true)
        populateVoteList()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(localVotes: LocalVotes): ViceMayorFragment {
            val fragment = ViceMayorFragment()
            val args = Bundle()
            // onCreate reads the value back under the same key, and the arguments Bundle keeps it
            // across recreation of the fragment.
            args.putSerializable(ARG_PARAM1, localVotes)
            fragment.setArguments(args)
            return fragment
        }

        // Keeps only the vice-mayor contests.
        @JvmStatic
        fun filterVotes(localVotes: LocalVotes?): MutableList<VoteResult> {
            val filtered: MutableList<VoteResult> = mutableListOf<VoteResult>()

            // No localVotes or no resultAlt yields an empty list. Prefixes are matched ignoring
            // case, so "Vice-Mayor" and "vice mayor" both pass, while "Mayor" and "City
            // Vice-Mayor" do not.
            localVotes?.resultAlt?.forEach { voteResult ->
                if (voteResult.contestName.startsWith("vice-mayor", true) || voteResult.contestName.startsWith("vice mayor", true)) {
                    filtered.add(voteResult)
                }
            }
            return filtered
        }
    }
}
