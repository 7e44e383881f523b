/*
 * Shows the governor contests from a LocalVotes as rows with marker, name, party, vote count and a
 * progress bar. newInstance stores the LocalVotes in the arguments under "param1", and onCreate
 * reads it back. onViewCreated then keeps the root view, shows the loading indicator and calls
 * renderGovernorVotes, which needs both the view and the data. The companion filter picks governor
 * contests by name while leaving vice-governor contests out, and each rendered contest is passed
 * to markShown on the same LocalVotes.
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
import com.eldera.eleksyon.utilities.AppLog
import com.google.android.material.progressindicator.CircularProgressIndicator
import vote.VoteResult

class GovernorResultFragment : BaseFavoriteFragment() {
    /**
     * Stays null if the argument is missing or is not a LocalVotes.
     */
    private var localVotes: LocalVotes? = null
    private var rootView: View? = null
    private var loadingIndicator: CircularProgressIndicator? = null

    private fun renderGovernorVotes(){
        // Returns before touching any view, so the loading indicator keeps the visibility
        // onViewCreated gave it.
        if(rootView==null || localVotes == null){
            return
        }
        val inflater = LayoutInflater.from(requireContext())

        val listTitle = rootView?.findViewById<TextView>(R.id.list_label)
        val listLayout = rootView?.findViewById<ViewGroup>(R.id.list_layout)
        // Clearing first means a second call rebuilds the list instead of appending another copy.
        listLayout?.removeAllViews()
        val governor = getGovernorVotes(localVotes)

        governor.forEach { voteResult ->
            listTitle?.visibility = View.VISIBLE
            listTitle?.text = "GOVERNOR"
            // A candidate equal to one already drawn in this contest is logged and skipped, so
            // each gets one row per contest.
            val seenIds = arrayListOf<Candidate>()
            voteResult.rankCandidates().forEach { candidate ->
                if(seenIds.contains(candidate)){
                    AppLog.error(this::class.java.name, "Duplicate ${candidate}")
                    return@forEach
                }
                // Not attached on inflate; the row is added to the list only once it is filled in.
                val candidateLayout = inflater.inflate(R.layout.e25_local_vote_listing_item,listLayout,false) as ViewGroup

                    bindFavorite(
                        candidate,
                        voteResult.contestName,
                        candidateLayout
                    )


                candidateLayout.let {
                    val textViewInitial = it.findViewById<TextView>(R.id.text_view_num)
                    textViewInitial.text = candidate.marker
                    val textViewCandidateName = it.findViewById<TextView>(R.id.text_view_candidate_name)
                    val votesTextView = it.findViewById<TextView>(R.id.text_view_vote_count)
                    val partyTextView = it.findViewById<TextView>(R.id.text_view_candidate_no)

                    val (name, party) = ParenthesesSplitter.splitParentheses(candidate.name)
                    textViewCandidateName.text = name
                    // Unlike the other result lists, the party text is set even when the split
                    // gives an empty party.
                    partyTextView.text = party
                    textViewCandidateName.isSelected = true
                    votesTextView.text = candidate.formatVotes()
                    // Only marker "1" with votes is highlighted: marker "1" with 0 votes keeps the
                    // default background.
                    if("1" == candidate.marker && candidate.voteCount >0){
                        textViewInitial.setBackgroundColor(
                            resources.getColor(R.color.eleksyon_2022_red, null)
                        )
                    }


                    val progressBar = it.findViewById<ProgressBar>(R.id.progress_bar)
                    progressBar.max = 100
                    // The bar's max is 100, so the share is read on a 0 to 100 scale, and toInt
                    // drops any fraction, e.g. 42.9 draws as 42. localVotes cannot be null here
                    // because of the guard at the top.
                    progressBar.progress = voteResult.shareOfTotal(candidate, localVotes!!.registeredVoters.toLong()).toInt()
                    listLayout?.addView(candidateLayout)
                    seenIds.add(candidate)
                }

            }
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
            localVotes = it.getSerializable("param1") as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_governor_contest_result_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        setLoading(true)
        renderGovernorVotes()
    }
    companion object {
        @JvmStatic
        fun filterGovernors(localVotes: LocalVotes?) = getGovernorVotes(localVotes)

        @JvmStatic
        fun getGovernorVotes(localVotes: LocalVotes?): List<VoteResult> {
           // Keeps names containing governor but neither vice-governor nor vice governor, ignoring
           // case: "Provincial Governor" passes, "VICE-GOVERNOR" does not. Null data or a null
           // resultAlt gives an empty list.
           return localVotes?.resultAlt?.filter {
               (!it.contestName.contains("vice-governor", ignoreCase = true) &&
                       !it.contestName.contains("vice governor", ignoreCase = true)) &&
                       it.contestName.contains("governor", ignoreCase = true)
           } ?: arrayListOf()
        }
        @JvmStatic
        fun newInstance(localVotes: LocalVotes) =
            GovernorResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", localVotes)
                }
            }
    }
}
