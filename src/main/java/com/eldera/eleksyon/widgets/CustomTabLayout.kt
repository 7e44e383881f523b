/*
 * Hosts a horizontally scrolling row of tab buttons, each inflated from a layout into a container
 * found inside the inflated tab layout. The lists tabButtons and tabNames grow together in addTab
 * and are emptied together in clearTabs, so a position in one matches the other. A tab click
 * restyles every button, highlights the clicked one and then calls the caller's listener. clickTab
 * and the one-argument selectTab go through that same click path, while the coloured selectTab
 * only changes styling and scroll position.
 */
package com.eldera.eleksyon.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.eldera.eleksyon.R

class CustomTabLayout : FrameLayout {
    enum class SwipeDirection {
        LEFT,
        RIGHT
    }

    constructor(context: Context) : super(context) {
        inflateTabLayout()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateTabLayout()
    }
    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(context, attrs, defaultStyle) {
        inflateTabLayout()
    }

    private var tabContainer: ViewGroup? = null
    private var scrollView: HorizontalScrollView? = null
    private val tabButtons = ArrayList<View>()
    private val tabNames = ArrayList<String>()
    var highlight = false

    private fun inflateTabLayout() {
        val inflater = LayoutInflater.from(context)
        // The null check makes repeated calls inflate only once, and removeAllViews leaves the
        // container empty so the first addTab gets position 0.
        if(this.tabContainer == null) {
            val view = inflater.inflate(R.layout.layout_tab, this, true) as ViewGroup
            val scrollBar: HorizontalScrollView? = view.findViewById(R.id.h_scrollbar)
            scrollView = scrollBar
            tabContainer = scrollBar?.findViewById<View>(R.id.tab_container) as ViewGroup
            tabContainer!!.removeAllViews()
        }
    }

    fun addTab(actionName: String, textColor: Int, underlineColor: Int, listener: OnClickListener?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_tab_button, tabContainer, false)
        // Captured before the add below, so it equals this tab's position in both lists; with two
        // tabs present it is 2.
        val tabIndex = tabButtons.size
        val textView = view.findViewById<TextView>(R.id.tab_button_caption)
        textView.setTypeface(textView.typeface, Typeface.NORMAL)
        textView.text = actionName
        //try loading icon
        val iconView: ImageView? = view.findViewById(R.id.tab_button_icon)
        iconView?.visibility = View.GONE
        styleTabButton(view, textColor)
        val underline = view.findViewById<View>(R.id.tab_button_underline)
        underline.background = ColorDrawable(underlineColor)
        underline.visibility = View.INVISIBLE
        view.setOnClickListener {
            // selectTab restyles every button again with the theme colour before highlighting this
            // tab.
            resetTabColors(textColor)
            selectTab(tabIndex, underlineColor)
            listener?.onClick(view)
        }
        tabContainer?.addView(view)
        tabButtons.add(view)
        tabNames.add(actionName)
    }

    fun clearTabs() {
        tabContainer?.removeAllViews()
        tabButtons.clear()
        tabNames.clear()
    }

    /**
     * Matches case-insensitively and returns the first hit, so for names Home and News, "news"
     * gives 1. It returns -1 when nothing matches, never null.
     */
    fun indexOfTab(actionName: String): Int? {
        for(x in tabNames) {
            if(x.equals(actionName, ignoreCase = true)) return tabNames.indexOf(x)
        }
        return -1
    }

    fun getTabName(index: Int): String? {
        // An index at or past the end yields null instead of throwing.
        return if(index < tabNames.size) {
            tabNames[index]
        } else {
            null
        }
    }
    
    fun selectTab(index: Int, underlineColor: Int, swipe: SwipeDirection = SwipeDirection.RIGHT, scroll: Boolean = false) {
        // All buttons return to the regular style first, so at most one tab looks selected.
        resetTabColors(resources.getColor(R.color.md_theme_onBackground))
        if(index < tabButtons.size) {
            val view = tabButtons[index]
            val underline = view.findViewById<View>(R.id.tab_button_underline)
            val caption = view.findViewById<TextView>(R.id.tab_button_caption)
            caption.setTypeface(ResourcesCompat.getFont(context, R.font.worksans_bold), Typeface.BOLD)
            caption.setTextColor(underlineColor)
            underline.background = ColorDrawable(underlineColor)
            underline.visibility = View.VISIBLE
            // Scrolling needs both highlight and the scroll argument to be true.
            if(highlight && scroll) {
                val hitRect = Rect()
                val drawingRect = Rect()
                // The hit rectangle is in the container's coordinates, and the drawing rectangle
                // is the scroll view's visible window in the same scrolled coordinates, so they
                // compare directly. With a visible range of 0 to 400, a tab spanning 380 to 500
                // and a right swipe, the check passes and the view scrolls to 380.
                view.getHitRect(hitRect)
                scrollView?.getDrawingRect(drawingRect)
                // scroll only when the selected tab lies outside the visible area in the swipe direction
                val rightSize = hitRect.right > drawingRect.right
                val leftSize = hitRect.left < drawingRect.left
                val atLeft = if(swipe == SwipeDirection.RIGHT) rightSize else leftSize
                if(atLeft) {
                    scrollView?.scrollTo(hitRect.left, 0)
                }
            }
        }
    }

    /** Selecting without a colour taps the tab, so its listener moves the pager as well. */
    fun selectTab(index: Int) = clickTab(index)

    /**
     * performClick runs the listener set in addTab, so styling and the caller's listener both
     * happen. An index past the end does nothing.
     */
    fun clickTab(index: Int) {
        if(index < tabButtons.size) {
            val button = tabButtons[index]
            button.performClick()
        }
    }

    private fun resetTabColors(textColor: Int) {
        tabButtons.forEach {
            styleTabButton(it, textColor)
        }
    }

    /**
     * Shared by addTab and resetTabColors: regular font, the given colour and a hidden underline.
     */
    private fun styleTabButton(view: View, textColor: Int) {
        val caption = view.findViewById<TextView>(R.id.tab_button_caption)
        val underline = view.findViewById<View>(R.id.tab_button_underline)
        caption.setTextColor(textColor)
        caption.setTypeface(ResourcesCompat.getFont(context, R.font.worksans_regular), Typeface.NORMAL)
        underline.visibility = View.INVISIBLE
    }
}
