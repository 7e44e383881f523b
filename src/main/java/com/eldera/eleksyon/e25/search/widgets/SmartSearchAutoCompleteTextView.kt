/*
 * An autocomplete field that shows its suggestions in its own ListPopupWindow, fed from two
 * sources. Typing non-blank text filters the entries in localSearchDataStore by case-insensitive
 * substring, and touching the field schedules a load of every stored entry when the field is
 * empty. searchRemote runs a SearchDataLoader and lists the fields of its hits. Every path goes
 * through setData into SuggestionAdapter. The popup is then shown on the UI thread when there are
 * items, or dismissed when there are none. localSearchDataStore must be assigned before any local
 * suggestions can appear.
 */
package com.eldera.eleksyon.e25.search.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import datastore.LocalSearchDataStore
import app.election.fetch.LoadCallback
import app.election.fetch.SearchDataLoader
import search.result.Field2
import results.Hit2
import results.LocalSearchEntry
import results.SearchResultReqData
import results.SearchResultResData
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class SmartSearchAutoCompleteTextView : AppCompatAutoCompleteTextView {

    /**
     * Created in initialize and shared with popupWindow, so replacing its items through setData is
     * what changes the visible list.
     */
    private var suggestionAdapter: SuggestionAdapter? =
        null

    var popupWindow: ListPopupWindow? = null
    var callback: Callback? = null
    /**
     * This is a fixed height in pixels, applied on every showPopup call whatever the item count.
     */
    private val popupHeight = 800
    var popupWidth = 0
    /**
     * When this is null, scheduleLocalSearch posts nothing and filterSuggestions dismisses the
     * popup.
     */
    var localSearchDataStore: LocalSearchDataStore? = null

    interface Callback {
        fun onTouched()
    }

    /**
     * This runs only while the field is empty, and it lists all stored entries unfiltered. An
     * empty store clears the adapter and dismisses the popup.
     */
    private fun loadLocalSuggestions() {
        if (text.toString().length == 0)
            if (suggestionAdapter != null) {
                val entries: List<LocalSearchEntry>? = localSearchDataStore?.getAll()
                val suggestions = ArrayList<Field2>()
                if (entries != null) {
                    for (entry in entries) {
                        suggestions.add(entry.dataText)
                    }
                }
                // setData runs before the size check, so an empty store still clears out earlier
                // suggestions.
                setData(suggestions)
                if (suggestions.size > 0) {
                    val context = context
                    // If the context is not an Activity, the list is updated but the popup is
                    // never shown.
                    if (context is Activity) {
                        context.runOnUiThread { showPopup() }
                    }
                } else {
                    popupWindow?.dismiss()
                }
            }
    }

    private fun showPopup() {
        if (context == null) return
        // The popup width comes from the anchor's current width, so it is 0 if the anchor has not
        // been laid out yet.
        val anchor: View = if (parent is View) {
            parent as View
        } else {
            this
        }
        popupWindow?.anchorView = anchor
        popupWindow?.width = anchor.width
        popupWindow?.height = popupHeight
        // Exceptions from show() are logged and not rethrown, so a failed show leaves the field
        // usable.
        try {
            popupWindow?.show()
        } catch (e: Exception) {
            AppLog.error("showPopup", e.message ?: "")
        }
    }

    fun getSuggestion(position: Int): Field2? {
        return suggestionAdapter?.getItemAt(position)
    }

    /**
     * The load is posted to the calling thread's looper after 100 ms, and a thread without a
     * looper does nothing. Each touch posts its own callback, so repeated touches run
     * loadLocalSuggestions repeatedly.
     */
    fun scheduleLocalSearch() {
        val looper = Looper.myLooper() ?: return // Ensure the thread has a valid looper
        if (localSearchDataStore != null) {
            Handler(looper).postDelayed({
                loadLocalSuggestions()
            }, 100)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initialize() {
        suggestionAdapter = SuggestionAdapter(context)
        popupWindow = ListPopupWindow(context)

        popupWindow?.setAdapter(suggestionAdapter)
        // Non-modal, so the text field keeps receiving touches and key input while the list is
        // open.
        popupWindow?.isModal = false

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The text is read from the view, not from s. Whitespace-only input, such as "  ",
            // dismisses the popup, and exceptions from filtering are dropped silently.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = text.toString()
                if(input.trim().isNotEmpty()) {
                    try {
                        filterSuggestions(input)
                    } catch (e: Exception) {
                    }
                } else {
                    popupWindow?.dismiss()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Returning false leaves the default touch handling, such as focus and cursor placement,
        // in place.
        setOnTouchListener { _, _ ->
            scheduleLocalSearch()
            callback?.onTouched()
            false
        }

        textSize = 12f
    }

    constructor(context: Context) : super(context) { initialize() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize() }

    /**
     * Empty text falls back to the local suggestions. Each call starts its own loader, and
     * overlapping calls each rewrite the list as they complete.
     */
    fun searchRemote(text: String) {
        if (text.length == 0) {
            scheduleLocalSearch()
            return
        }
        val loader = SearchDataLoader(context, text)
        loader.execute(SearchCallback(loader, this@SmartSearchAutoCompleteTextView))
    }

    /**
     * It keeps the loader so onComplete can read its result after loading finishes.
     */
    private class SearchCallback(
        private val loader: SearchDataLoader,
        private val view: SmartSearchAutoCompleteTextView
    ) : LoadCallback
    {
        override fun onError(e: Exception) {
        }

        override fun onStart() {
        }

        // The list is cleared first, so stale suggestions go even when nothing matches. If the
        // result or its hit list is null, the adapter stays empty and the popup is neither shown
        // nor dismissed.
        override fun onComplete() {
            val result: SearchResultReqData? = loader.result
            val fields = ArrayList<Field2>()
            view.setData(fields)
            val f2: SearchResultResData? = result?.hitsText
            if (f2 != null) {
                val hits: List<Hit2>? = f2.hitsText
                if (hits != null) {
                    for (hit in hits) {
                        val field: Field2? = hit.fieldText
                        if (field != null) {
                            fields.add(field)
                        }
                    }
                    // A second setData is needed because setItems copied the earlier, empty list
                    // into the adapter, not a reference to fields.
                    view.setData(fields)
                    if (fields.size > 0) {
                        val context = view.context
                        if (context is Activity) {
                            context.runOnUiThread { view.showPopup() }
                        }
                    } else {
                        view.popupWindow?.dismiss()
                    }
                }
            }
        }
    }

    fun searchCurrentText() {
        if (!TextUtils.isEmpty(text)) {
            searchRemote(text.toString())
        }
    }

    /**
     * A null list is ignored, so the current suggestions stay as they are.
     */
    fun setData(data: List<Field2>?) {
        if (data != null) {
            suggestionAdapter?.setItems(data)
            suggestionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The adapter keeps its own items list and overrides getItem and getCount, so ArrayAdapter's
     * built-in storage stays unused.
     */
    inner class SuggestionAdapter(context: Context) : ArrayAdapter<Field2>(context,
        R.layout.smart_search_field_spinner_text_view) {
        private val items: MutableList<Field2> =
            ArrayList()

        override fun getItem(position: Int): Field2 {
            return items[position]
        }

        fun getItemAt(position: Int): Field2 {
            return items[position]
        }

        /**
         * The callers in this class pass non-null lists, because setData filters out null before
         * calling.
         */
        fun setItems(newItems: List<Field2>?) {
            items.clear()
            items.addAll(newItems!!)
        }

        override fun getCount(): Int {
            return items.size
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rootView = convertView
            val inflater = LayoutInflater.from(context)
            val item = getItem(position)
            val viewHolder: ViewHolder
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.smart_search_field_spinner_text_view, parent, false)
                viewHolder = ViewHolder()
                viewHolder.nameView = rootView.findViewById(R.id.field_name)
                viewHolder.locationView = rootView.findViewById(R.id.field_location)
                rootView.tag = viewHolder
            } else {
                viewHolder = rootView.tag as ViewHolder
            }

            val name = item.name
            // An empty name moves the location into the name slot and hides the location line. For
            // example, name "" with location "X" shows just "X". A null name takes the else
            // branch.
            if (name?.length == 0) {
                viewHolder.nameView?.text = item.location
                viewHolder.locationView?.text = ""
                viewHolder.locationView?.visibility = View.GONE
            } else {
                viewHolder.nameView?.text = item.name
                viewHolder.locationView?.text = item.location
                viewHolder.locationView?.visibility = View.VISIBLE
            }

            return rootView
        }
    }

    internal class ViewHolder {
        var nameView: TextView? = null
        var locationView: TextView? = null
    }

    /**
     * The text watcher calls this on each non-blank change. It reads the whole store every time,
     * and a null store dismisses the popup.
     */
    fun filterSuggestions(query: String) {
        if (suggestionAdapter != null) {
            val entries: List<LocalSearchEntry>? = localSearchDataStore?.getAll()
            val suggestions = ArrayList<Field2>()
            if (entries != null) {
                for (entry in entries) {
                    // Keeps only entries whose text contains the query, ignoring case; partial
                    // matches are kept.
                    if (entry.dataText.toString().contains(query, ignoreCase = true)) {
                        suggestions.add(entry.dataText)
                    }
                }
                setData(suggestions)
                if (suggestions.size > 0) {
                    val context = context
                    if (context is Activity) {
                        context.runOnUiThread { showPopup() }
                    }
                } else {
                    popupWindow?.dismiss()
                }
            } else {
                popupWindow?.dismiss()
            }
        }
    }


}
