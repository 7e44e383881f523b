/*
 * Shows the mayor results from a LocalVotes object passed in through the fragment arguments.
 * newInstance stores the object under "param1", onCreate reads it back, and onViewCreated keeps
 * the root view and loading indicator, shows the indicator and calls populateMayorList. That
 * method keeps only the contests that filterMayorContests selects and fills one shared list with a
 * row for each distinct ranked candidate under a "MAYOR" label. It passes each result to
 * markResultShown and then hides the indicator.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.candidate.Candidate
import app.candidate.LocalVotes
import app.candidate.ParenthesesSplitter
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.jvm.JvmStatic
import vote.VoteResult

class MayorVotesFragment2 : BaseFavoriteFragment()  {
    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator?=null
    private var localVotes: LocalVotes? = null
    /**
     * Needs both the LocalVotes from the arguments and the view from onViewCreated. If either is
     * missing it returns before setLoading(false), so the indicator stays visible. Clearing the
     * list first makes a repeat call rebuild the rows instead of appending to them.
     */
    private fun populateMayorList() {
        val localVotes = localVotes
        if (localVotes == null || rootView == null) return

        val inflater = LayoutInflater.from(requireContext())
        val contestLabel = rootView?.findViewById<TextView>(R.id.list_label)
        val parentLayout = rootView?.findViewById<ViewGroup>(R.id.list_layout)
        parentLayout?.removeAllViews()
        val results = filterMayorContests(localVotes)
        for (result in results) {
            // The label appears only once at least one contest passes the filter; with none, it
            // keeps the state the layout gives it.
            contestLabel?.apply {
                visibility = View.VISIBLE
                text = "MAYOR"
            }
            val candidates = result.rankCandidates()
            val addedCandidates = mutableListOf<Candidate>()
            for (candidate in candidates) {
                // This check compares against a plain list using Candidate equality, so a
                // candidate already added for this contest gets no second row; the list starts
                // empty for each contest.
                if (candidate !in addedCandidates) {
                    addedCandidates.add(candidate)
                    val candidateView = inflater.inflate(R.layout.e25_local_vote_listing_item, parentLayout, false) as ViewGroup
                    bindCandidate(candidate, result.contestName, candidateView)
                    val numView: TextView =  candidateView.findViewById(R.id.text_view_num)

                    numView.text = candidate.marker
                    val candidateNameParts = ParenthesesSplitter
                        .splitParentheses(candidate.name)

                    val name= candidateNameParts.first
                    val candidateVp= candidateNameParts.second
                    val candidateNameTV: TextView  = candidateView.findViewById(R.id.text_view_candidate_name)
                    val candidateVpTV: TextView  = candidateView.findViewById(R.id.text_view_candidate_no)
                    val candidateVotes: TextView  = candidateView.findViewById(R.id.text_view_vote_count)

                    candidateNameTV.text = name
                    candidateVpTV.text = candidateVp
                    candidateNameTV.isSelected = true
                    candidateVotes.text = candidate.formatVotes()
                    // Highlights a row only when its marker is exactly "1" and it has at least one
                    // vote; a "1" with zero votes keeps the default look.
                    if (candidate.marker == "1" && candidate.voteCount > 0) {
                        numView.setBackgroundColor(resources.getColor( R.color.eleksyon_2022_red, null))
                        numView.setTextColor(Color.WHITE)
                    }
                    val progressBar: ProgressBar = candidateView.findViewById(R.id.progress_bar)
                    progressBar.max = 100
                    // The bar runs from 0 to 100. It reads the field rather than the local copy,
                    // which the early return has already shown to be non-null. toInt drops any
                    // fraction, so a share of 42.9 would show as 42.
                    progressBar.progress = result.shareOfTotal(
                        candidate,
                        this@MayorVotesFragment2.localVotes!!.registeredVoters.toLong()
                    ).toInt()

                    parentLayout?.addView(candidateView)
                }
            }
            localVotes.markResultShown( result)
        }
        setLoading(false)
    }
    fun setLoading(show: Boolean) {
        loadingIndicator?.isVisible = show
    }

    companion object {
        @JvmStatic
        fun filterMayorContests(lv:LocalVotes?): List<VoteResult> {
            val results = mutableListOf<VoteResult>()
            val localVotes = lv
                ?.resultAlt
            // Ignores case. A name containing "mayor" is kept unless it also contains "vice-mayor"
            // or "vice mayor": "City Mayor" is kept and "Vice Mayor" is dropped. A null input or
            // null resultAlt gives an empty list, and kept contests stay in input order.
            if(localVotes!= null)
                for (contest in localVotes) {
                    if (contest.contestName.contains("mayor", ignoreCase = true)
                        && ((contest.contestName.contains("vice-mayor", ignoreCase = true))
                                ||(contest.contestName.contains("vice mayor", ignoreCase = true))
                                )
                    ) {
                        // vice mayor contests are skipped
                    }else if (contest.contestName.contains("mayor", ignoreCase = true)
                    ) {
                        results.add(contest)

                    }
                }

            return results
        }

        @JvmStatic
        fun newInstance(localVotes: LocalVotes):MayorVotesFragment2 {
            val fragment =  MayorVotesFragment2()
            val args = Bundle()
            // This key must match the one onCreate reads; arguments let the value return when the
            // system recreates the fragment.
            args.putSerializable("param1", localVotes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The as? cast gives null for a missing or differently typed value, and
            // populateMayorList then returns without drawing.
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_governor_contest_result_list, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        setLoading(true)
        populateMayorList()
    }
}
