/*
 * Builds the vice-presidential results screen: each matching contest gets its own header block,
 * with a row per candidate showing a display name and formatted vote count. The LocalVotes passed
 * to newInstance is read back in onCreate. onViewCreated keeps the root view, shows the loading
 * indicator and runs populateVoteList, which calls populateVoteGroup for each contest chosen by
 * filterVotes. Each candidate's name can be replaced by the name and ticket alias of the matching
 * VicePresident found in the API configuration from EndpointResolver. A contest is marked shown on
 * the LocalVotes only after its block has been added.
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
import app.vicepresident.VicePresident
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class VicePresidentFragment : BaseFavoriteFragment() {

    /**
     * Assigned in onViewCreated; populateVoteList does nothing until both this and localVotes are
     * set.
     */
    private var rootView: View? = null
    private var localVotes: LocalVotes? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    /**
     * Uses GONE, so once loading ends the hidden indicator no longer takes up space.
     */
    fun setLoadingVisible(visible: Boolean) {
        loadingIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun populateVoteGroup(voteList: ViewGroup?, voteResult: VoteResult) {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        val genericLabel: View = inflater.inflate(R.layout.generic_votes_result, voteList, false)
        val listLayout: ViewGroup? = genericLabel.findViewById<ViewGroup>(R.id.list_layout)
        val listLabel = genericLabel.findViewById<TextView>(R.id.list_label)

        if (listLabel != null) {
            listLabel.visibility = View.VISIBLE
        }
        if (listLabel != null) {
            // The header includes the LocalVotes location label between the race title and
            // "RESULTS".
            listLabel.text = "VICE-PRESIDENTIAL RACE " + localVotes?.locationLabel + " RESULTS"
        }

        val ranked = voteResult.rankCandidates()
        // Each candidate is listed only once
        val seen: MutableList<Candidate?> = mutableListOf<Candidate?>()

        for (candidate in ranked) {
            // contains relies on Candidate's equals, so a candidate repeated in the ranked list is
            // shown only at its first position.
            if (!seen.contains(candidate)) {
                seen.add(candidate)


                // The row is inflated against this block's listLayout for layout params and
                // attached later through addView.
                val cView: ViewGroup =
                    inflater.inflate(R.layout.layout_local_vote_result_item_basic, listLayout, false) as ViewGroup

                bindCandidate(candidate, voteResult.contestName, cView, realSource = false)

                val voteName = cView.findViewById<TextView>(R.id.text_view_candidate_name)
                val voteCount = cView.findViewById<TextView>(R.id.text_view_vote_count)

                // The raw candidate name is shown unless the lookup below finds a matching
                // VicePresident with a non-null name.
                voteName.text = candidate.name

                // Look up the vice-president in the API config by reference name
                if (EndpointResolver.getApiConfig() != null) {
                    var vp: VicePresident? = null
                    val vicePresident: String? = candidate.name

                    vp = EndpointResolver.getApiConfig()
                        ?.findVicePresidentByReferenceName(vicePresident)
                    if (vp != null) {
                        val vpName = vp.name
                        val actualName: String? =
                            if (vpName != null)
                                // Only the first part of the pair from splitParentheses is used as
                                // the shown name.
                                ParenthesesSplitter.splitParentheses(vpName)
                                    ?.first
                            else
                                null
                        if (actualName != null) {
                            voteName.text = actualName

                            // Custom display of ticket alias
                            val ticket2023 = vp.ticketAlias
                            if (ticket2023 != null) {
                                // With an alias, the text becomes the name followed by the alias
                                // in parentheses: name "A" and alias "X" give "A (X)". Without an
                                // alias the plain name stays.
                                voteName.text = actualName + " (" + ticket2023 + ")"
                            }
                        }
                    }
                }

                // Selecting the view allows a marquee ellipsize, where the row layout uses one, to
                // scroll long names.
                voteName.isSelected = true

                voteCount.text = candidate.formatVotes()

                if (listLayout != null) {
                    listLayout.addView(cView)
                }

            }
        }
        // The block is added after all its rows are in place, and nothing is added when voteList
        // is null.
        if (voteList != null) {
            voteList.addView(genericLabel)
        }
    }
    /**
     * Clears the list container first so that repeated calls replace, rather than append to, the
     * contest blocks.
     */
    private fun populateVoteList() {
        if (rootView != null && localVotes != null) {
            val voteList = rootView?.findViewById<ViewGroup>(R.id.list)
            voteList?.removeAllViews()

            for (voteResult in filterVotes(localVotes)) {
                populateVoteGroup(voteList, voteResult)
                // Each contest is marked as shown on the LocalVotes right after its block is
                // built.
                localVotes?.markResultShown(voteResult)

            }
            // The indicator is hidden once every matching contest block has been added.
            setLoadingVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // The safe cast gives null instead of an exception when the value is missing or of
            // another type.
            localVotes = arguments?.getSerializable(ARG_PARAM1) as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_votes_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView has to be set before populateVoteList, which checks it first.
        rootView = view
        loadingIndicator = view.findViewById<CircularProgressIndicator>(R.id.loading_indicator)
        setLoadingVisible(true)
        populateVoteList()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment VicePresidentFragment.
         */
        @JvmStatic
        fun newInstance(localVotes: LocalVotes): VicePresidentFragment {
            val fragment = VicePresidentFragment()
            val args = Bundle()
            // onCreate reads the LocalVotes back under this key, and it is restored from the
            // arguments when the fragment is recreated.
            args.putSerializable(ARG_PARAM1, localVotes)
            fragment.setArguments(args)
            return fragment
        }

        // Keeps only the vice-presidential contests.
        @JvmStatic
        fun filterVotes(localVotes: LocalVotes?): MutableList<VoteResult> {
            val filtered: MutableList<VoteResult> = mutableListOf<VoteResult>()

            // A null localVotes or resultAlt gives an empty list. Each of the four prefixes is
            // matched ignoring case, so "Vice-President" and "VICE PRESIDENTIAL" both pass, while
            // "President" does not. Only the add call is governed by the if.
            localVotes?.resultAlt?.forEach { voteResult ->
                if (voteResult.contestName.startsWith("vice president", true) || voteResult.contestName.startsWith("vice presidential", ignoreCase = true) || voteResult.contestName.startsWith("vice-presidential", ignoreCase = true) || voteResult.contestName.startsWith("vice-president", ignoreCase = true))
                    filtered.add(voteResult)

            }
            return filtered
        }
    }
}
