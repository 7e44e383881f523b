package app.extras

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

object ViewUtils {
    /**
     * The view's top inside the content of the scroll view that holds it: the tops of the view
     * and of its parents up to that scroll view, added.
     */
    @JvmStatic
    fun getRelativeYAxis(view: View): Int {
        var y = view.top
        var parent = view.parent
        while (parent is View && parent !is NestedScrollView && parent !is ScrollView) {
            y += parent.top
            parent = parent.parent
        }
        return y
    }
}
