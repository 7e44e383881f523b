/*
 * Wraps NestedScrollView so that one optional listener is told each time the scroll position
 * changes, with no coordinates passed on. Each setOnScrollViewListener call replaces the listener,
 * and passing null clears it.
 */
package ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ObservableScrollView : NestedScrollView {
    interface OnScrollListener {
        fun onScrollChanged()
    }

    private var listener: OnScrollListener? = null

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    fun setOnScrollViewListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        // The listener runs before the superclass handles the change.
        if (listener != null) {
            listener!!.onScrollChanged()
        }
        super.onScrollChanged(x, y, oldX, oldY)
    }
}
