/*
 * Inflates the footer layout and passes it, with the parent's parent fragment, to
 * ElectionUiHelper.setupFooterTabs.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.R
import app.imageloader.ElectionUiHelper

class LocalResultsFooterFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_local_results_footer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getContext() == null) {
            return
        }
        // Any exception from setup is swallowed, leaving the footer as inflated. The fragment
        // passed in is null when either parent level is missing.
        try {
            ElectionUiHelper.setupFooterTabs(getParentFragment()?.getParentFragment(), view)
        } catch (e: Exception) {
        }
    }
}
