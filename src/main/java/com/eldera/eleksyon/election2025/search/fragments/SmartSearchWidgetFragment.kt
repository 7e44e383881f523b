/*
 * Hosts a search box with autocomplete suggestions backed by a LocalSearchDataStore, and reports
 * user actions to a SearchListener. All wiring happens in onViewCreated, and only when a context
 * is available. Touching the field reports a submit. Picking a suggestion records it in the store
 * with a timestamp, notifies the listener twice and clears the text. The keyboard search action
 * and the search button both run searchCurrentText. A delayed task sizes the suggestion popup to
 * match the search frame's width.
 */
package com.eldera.eleksyon.election2025.search.fragments

import analytics2.AnalyticsFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.eldera.eleksyon.R
import com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView
import localsearch.LocalSearchDataStore
import search.result.Field2
import search.result.TimedField

class SmartSearchWidgetFragment : AnalyticsFragment() {

    /**
     * While null, every event is dropped by the safe calls.
     */
    var listener: SearchListener? = null
    /**
     * Both lateinit fields are assigned only inside the context check in onViewCreated.
     */
    private lateinit var autoCompleteTextView: SmartSearchAutoCompleteTextView
    private lateinit var searchButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_smart_search_widget, container, false)
    }

    override val screenName: String
        get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getContext()?.let {
            val store = LocalSearchDataStore(requireContext())

            autoCompleteTextView = view.findViewById(R.id.autoCompleteTextView)
            searchButton = view.findViewById<View>(R.id.img_search)

            autoCompleteTextView.localSearchDataStore = store
            autoCompleteTextView.callback = (object : SmartSearchAutoCompleteTextView.Callback {
                // A touch on the field is reported as onSearchSubmitted, with the field itself as
                // the argument.
                override fun onTouched() {
                    listener?.onSearchSubmitted(autoCompleteTextView)
                }
            })


            // Attached only if a popup exists at this point; when popupWindow is null, picks get
            // no handler.
            autoCompleteTextView.popupWindow?.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                val item = autoCompleteTextView.getSuggestion(position)
                if (item != null) {
                    // Records the chosen suggestion with the current time in milliseconds before
                    // any listener is notified.
                    val field = TimedField(item, System.currentTimeMillis())
                    store.add(field)

                    // onSuggestionPicked runs before the text is cleared and onSuggestionSelected
                    // after, both with the same item.
                    listener?.onSuggestionPicked(item)
                    autoCompleteTextView.setText("")
                    listener?.onSuggestionSelected(item)
                }


                // The popup is dismissed even when the position has no suggestion.
                autoCompleteTextView.popupWindow?.dismiss()
            })


            // Only the IME search action is consumed; other actions return false so default
            // handling continues.
            autoCompleteTextView.setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    autoCompleteTextView.searchCurrentText()
                    return@OnEditorActionListener true
                }
                false
            })

            // Null when the current thread has no looper, and then the popup width is never
            // adjusted.
            val myLooper: Looper? = Looper.myLooper()

            if (myLooper != null) {
                // The 500 ms delay gives layout time to measure search_frame, whose width reads 0
                // before layout. If the fragment has lost its activity by then, getActivity() is
                // null and nothing runs.
                Handler(myLooper).postDelayed({
                    getActivity()?.runOnUiThread(Runnable {
                        val findViewById = view.findViewById<View>(R.id.search_frame)
                        autoCompleteTextView.popupWidth = findViewById.getWidth()
                    })
                }, 500)
            }

            // The search button does the same as the keyboard search action.
            searchButton.setOnClickListener {
                autoCompleteTextView.searchCurrentText()
            }
        }
    }

    interface SearchListener {
        fun onSearchSubmitted(autocompleteTextView: View)
        fun onSuggestionSelected(field: Field2?)
        fun onSuggestionPicked(field: Field2?)
    }
}
