/*
 * Passes each key event to the registered listeners in the order they were added. Because any()
 * stops at the first listener that returns true, later listeners do not see events that were
 * handled.
 */
package app.ui.input

import android.view.KeyEvent
import android.view.View

open class DelegatedOnKeyListener : View.OnKeyListener {
    val listeners = mutableListOf<View.OnKeyListener>()

    fun addListener(listener: View.OnKeyListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: View.OnKeyListener): Boolean = listeners.remove(listener)

    fun clear() {
        listeners.clear()
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean =
            listeners.any { it.onKey(view, keyCode, event) }
}
