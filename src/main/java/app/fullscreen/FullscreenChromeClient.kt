/*
 * Puts the full-screen view a web page asks for into the given container, and takes it out again
 * when the page leaves full screen. customView and customViewCallback hold the showing view
 * between the two calls. A request that comes while a view is showing, or when there is no
 * activity, is answered at once as hidden.
 */
package app.fullscreen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Lays the page's full-screen view (video) into the given container and shows it; hiding removes
 * it and hides the container again.
 */
class FullscreenChromeClient(private val container: ViewGroup, private val activity: Activity?) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (customView != null || activity == null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        container.removeView(view)
        container.visibility = View.GONE
        customView = null
        // The page is told only after the view has left the container.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
