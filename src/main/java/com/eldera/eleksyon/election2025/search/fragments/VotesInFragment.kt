/*
 * Shows how many votes have been counted out of the registered voters, along with a disclaimer, a
 * source line and an "as of" stamp, all taken from a LocalVotes passed through the argument
 * Bundle. onCreate reads the LocalVotes back, and onViewCreated applies the bundled Inter fonts,
 * formats both counts and fills the text views. The disclaimer and source text come from
 * EndpointResolver's config when one exists; otherwise only a plain "as of" line is shown.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics2.AnalyticsFragment
import app.candidate.LocalVotes
import app.config.EndpointResolver
import com.eldera.eleksyon.R
import java.text.DecimalFormat
import java.text.Format
import java.util.Locale

class VotesInFragment : AnalyticsFragment() {

    /**
     * Read from the arguments in onCreate; null when newInstance was given null, in which case
     * both counts show as empty text.
     */
    private var localVotes: LocalVotes? = null
    override val screenName: String
        get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            localVotes = arguments?.getSerializable(ARG_PARAM1) as? LocalVotes
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(
            R.layout.e22_eleksyon_votes_in_item,
            container, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early when the fragment is no longer attached, before requireContext would
        // throw.
        if (context == null) return

        val assetManager: AssetManager = requireContext().assets
        // Each call loads a typeface from the app assets, so these files must exist under
        // assets/fonts.
        val typeface = Typeface.createFromAsset(assetManager, "fonts/inter_bold.ttf")
        val typeface_extrabold = Typeface.createFromAsset(assetManager, "fonts/inter_extrabold.ttf")
        val typeface_m = Typeface.createFromAsset(assetManager, "fonts/inter_medium.ttf")

        val votesInNumber = view.findViewById<TextView>(R.id.votes_in_number)
        val votesInVotes = view.findViewById<TextView>(R.id.votes_in_votes)
        val votesInText = view.findViewById<TextView>(R.id.votes_in_text)
        val votesInAsOf = view.findViewById<TextView>(R.id.votes_in_as_of)
        val votesInSource = view.findViewById<TextView>(R.id.votes_in_source)

        votesInVotes.typeface = typeface
        votesInText.typeface = typeface_m
        votesInAsOf.typeface = typeface_m
        votesInNumber.typeface = typeface_extrabold

        // "#,###" groups thousands with the default locale's separator and shows no decimals, so
        // 1234567 becomes "1,234,567" in an English locale.
        val my_format: Format = java.text.DecimalFormat("#,###")
        votesInNumber.text = localVotes?.processedVoters?.toDouble()?.let { my_format.format(it) } ?: ""
        // The registered total is wrapped in <b> and parsed as HTML, so only that number renders
        // bold.
        votesInText.text = Html.fromHtml(
            "out of <b>" + (localVotes?.registeredVoters?.toDouble()?.let {
                my_format.format(it)
            } ?: "") + "</b> registered",
            Html.FROM_HTML_MODE_LEGACY
        )

        // With a config, the disclaimer and source come from it
        if (EndpointResolver.getConfig() != null) {
            // Newlines in the configured disclaimer become <br> because HTML parsing would
            // otherwise collapse them into spaces.
            val voteInVotes: String? = EndpointResolver.config?.disclaimerVotesInLocal
                ?.replace("\n", "<br>")

            val source = "Source: <b>" + EndpointResolver.config?.disclaimerSourceVotesInLocal + "</b>"
            // Only set when the layout has a source view; the source name is shown bold.
            if (votesInSource != null) votesInSource.text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

            // Removes the exact, case-sensitive text "As of" and uppercases the rest with
            // Locale.ROOT, so "As of 10 pm" becomes " 10 PM", keeping the leading space.
            val voteinAsOf: String? = localVotes?.VoteDate?.replace("As of", "")?.uppercase(Locale.ROOT)
            votesInAsOf.text = Html.fromHtml(
                "$voteInVotes <b>$voteinAsOf</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            // Without a config, the "As of" prefix is swapped for a lowercase "as of" and the date
            // is left in its own case.
            val voteinAsOf: String? = localVotes?.VoteDate?.replace("As of", "")
            votesInAsOf.text = Html.fromHtml(
                "as of <b>$voteinAsOf</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }


    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment VotesInFragment.
         */
        @JvmStatic
        fun newInstance(localVotes: LocalVotes?) =
            VotesInFragment().apply {
                // The value is stored under the same key that onCreate reads; a null LocalVotes is
                // stored as-is.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, localVotes)
                }
            }
    }
}
