/*
 * Exposes two XML layouts, a loading page and a no-internet page, as composables through
 * AndroidView, and each view is inflated once in its factory.
 */
package app.bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.eldera.eleksyon.R

@Composable
fun Loading(modifier: ViewGroup? = null) {
    AndroidView(factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.page_loading, modifier, false)
    })
}

@Composable
fun NoInternetView(
    modifier: ViewGroup? = null,
    retryClick: () -> Unit
) {
    AndroidView(factory = { context ->
        val view = LayoutInflater.from(context).inflate(R.layout.no_internet_layout, modifier, false)
        view.findViewById<View>(R.id.try_again_button).setOnClickListener {
            retryClick.invoke()
        }
        view
    })
}
