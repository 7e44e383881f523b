/*
 * Shows lotto results inside a drawer panel. onCreateView inflates the panel, keeps the inflater
 * and the results container, and makes a tap on the panel open MainActivity. On every resume the
 * container is cleared and the LottoLoader is asked to load. The loader answers through the
 * Listener methods: onResults appends up to two draw rows with one view per ball, and onError
 * appends an error text. Both callbacks write into the container set in onCreateView, so they must
 * not arrive before that.
 */
package app.fragments2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.google.android.flexbox.FlexboxLayout
import app.gallery.LottoResults
import app.lotto.LottoLoader

@SuppressLint("ParcelCreator")
class LottoFragment : Fragment(), LottoLoader.Listener {

    /**
     * The inflater passed to onCreateView, used as a fallback whenever
     * LayoutInflater.from(activity) returns null.
     */
    private var inflater: LayoutInflater? = null
    private var resultsLayout: LinearLayout? = null
    private val resultsCallback = LottoLoader.Callback.Default()
    /**
     * This fragment is the loader's listener, so each load ends in onResults or onError here.
     */
    private val lottoLoader = LottoLoader(this)

    companion object {
        fun newInstance(): Fragment {
            return LottoFragment()
        }
    }



    /**
     * Appends one error row under any rows already shown. It throws if resultsLayout has not been
     * set by onCreateView yet.
     */
    private fun addErrorView() {
        var inflater = LayoutInflater.from(activity)
        if (inflater == null) {
            inflater = this.inflater
        }

        // Inflated with a null root, so the view is not attached until the addView call below.
        val view = inflater!!.inflate(R.layout.drawer_lotto_error_text, null)
        resultsLayout!!.addView(view)
    }


    override fun onError(error: Exception) {
        addErrorView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.drawer_lotto, container, false)
        this.inflater = inflater

        val layoutLotto = view.findViewById<RelativeLayout>(R.id.layout_lotto)
        resultsLayout = view.findViewById(R.id.layout_results)

        layoutLotto.setOnClickListener { this.openMainActivity(it) }

        return view
    }



    override fun onResume() {
        super.onResume()

        // Runs on every resume. Rows from the previous load are removed before loading again.
        resultsLayout?.removeAllViews()
        lottoLoader.load(resultsCallback)
    }


    /**
     * Starts MainActivity with a plain intent from the host activity; the tapped view is not used.
     */
    private fun openMainActivity(view: View) {
        val newIntent = Intent(activity, MainActivity::class.java)
        startActivity(newIntent)
    }


    @SuppressLint("SetTextI18n")
    override fun onResults(results: LottoResults) {
        val draws = results.draws()
        // When draws is empty nothing is added, so the container stays as onResume cleared it.
        if (!draws.isEmpty()) {

            // Only the two most recent draws are shown
            val latestDraws = draws[0]
            // Caps the row count, for example a first group of 5 draws gives 2 rows and a group of
            // 1 gives 1 row.
            var latestDrawCount = latestDraws.size
            if (latestDrawCount > 2) {
                latestDrawCount = 2
            }

            var inflater = LayoutInflater.from(activity)
            if (inflater == null) {
                inflater = this.inflater
            }

            for (i in 0 until latestDrawCount) {
                val latestDraw = latestDraws[i]

                val view = inflater!!.inflate(R.layout.item_lotto_snippet_item, null)

                val textDrawTypeAndDate = view.findViewById<TextView>(R.id.text_type_date)

                // Header reads as the date followed by the day in spaced parentheses, for example
                // date D and day X give "D ( X )".
                textDrawTypeAndDate.text =
                    latestDraw.drawDate() + " ( " + latestDraw.drawDay() + " )"


                val layoutBodyBalls = view.findViewById<FlexboxLayout>(R.id.layout_lotto_body_balls)


                // One ball view per string from balls(), added in the order they are returned.
                for (ball in latestDraw.balls()) {
                    val ltvView =
                        inflater!!.inflate(R.layout.item_lotto_snippet_eachball, null)

                    val textView = ltvView.findViewById<TextView>(R.id.text_lotto_body_eachball)

                    textView.text = ball

                    layoutBodyBalls.addView(ltvView)
                }

                resultsLayout!!.addView(view)
            }


        }
    }

}
