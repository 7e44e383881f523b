/*
 * Shows a clickable list of BulletText rows under an optional header, with a progress indicator
 * the host can toggle. createFragment packs the list and header into arguments, which onCreate
 * reads back. populateList renders them once the view exists. The host may also assign locations
 * and call populateList again, which rebuilds the rows. Each row click is forwarded to the host's
 * listener if one is set.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.candidate.BulletText
import app.candidate.RegionStore
import com.eldera.eleksyon.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class BulletedListFragment : Fragment() {

    /**
     * Null when arguments are missing or param1 isn't a list. Entries that aren't BulletText are
     * dropped when read.
     */
    var locations: List<BulletText>? = null
    var headerText: String? = null

    /**
     * Read at click time, so it can be set or replaced after the rows are built.
     */
    var listener: OnLocationClickListener? = null

    /**
     * Null until onViewCreated, and populateList draws nothing while it is null.
     */
    private var rootView: View? = null

    private var loadingIndicator: CircularProgressIndicator? = null

    companion object Factory {
        @JvmStatic
        fun createFragment(list: ArrayList<BulletText>, headerText: String = ""): BulletedListFragment {
            val fragment = BulletedListFragment()
            val args = Bundle()
            args.putSerializable("param1", list)
            args.putString("param2", headerText)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // The safe cast and filterIsInstance turn a wrong argument type into null or a
            // filtered list, instead of a ClassCastException.
            locations = (getArguments()!!.getSerializable("param1") as? List<*>)?.filterIsInstance<BulletText>()
            headerText = getArguments()!!.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bulleted_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        loadingIndicator = view.findViewById<CircularProgressIndicator?>(R.id.loading_indicator)
        populateList()
    }

    fun populateList() {
        // Returns early until both the view and the data exist, so calling this before
        // onViewCreated or with no locations does nothing.
        if (this.rootView == null || this.locations == null) {
            return
        }

        val view = this.rootView
        val inflater = LayoutInflater.from(requireContext())

        val listLabel = view?.findViewById<TextView?>(R.id.list_label)
        val list = view?.findViewById<ViewGroup?>(R.id.list_layout)

        // Only a null header hides the label.
        listLabel?.setVisibility(if (headerText == null) View.GONE else View.VISIBLE)
        listLabel?.setText(headerText)

        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        list?.removeAllViews()

        for (location in locations!!) {
            val localityView = inflater.inflate(R.layout.bullet_span_text_view, list, false) as TextView
            localityView.setText(location.buildBulletText(10, getResources().getColor(R.color.eleksyon_2025_text), 5))
            // Each row gets its own handler that holds that row's BulletText.
            localityView.setOnClickListener(LocationClickHandler(location))
            list?.addView(localityView)
        }
    }

    /**
     * Does nothing while loadingIndicator is null, that is, before onViewCreated or when the
     * layout has no loading_indicator.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (this.loadingIndicator != null) {
            this.loadingIndicator!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    interface OnLocationClickListener {
        fun onLocationClick(location: BulletText)
    }

    /**
     * An inner class, so it can read the fragment's current listener. A click with no listener set
     * is ignored.
     */
    private inner class LocationClickHandler(private val location: BulletText) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (listener != null) {
                listener!!.onLocationClick(this.location)
            }
        }
    }
}
