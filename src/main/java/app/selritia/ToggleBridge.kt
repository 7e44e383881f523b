/*
 * Lets JavaScript in a WebView report toggle changes to SelriTiaViewModel.
 */
package app.selritia

import android.content.Context
import android.os.Handler
import android.webkit.JavascriptInterface
import com.eldera.eleksyon.utilities.AppLog

class ToggleBridge(
    private val context: Context,
    private val viewModel: SelriTiaViewModel
) {
    @JavascriptInterface
    fun onAutoRefreshToggleChange(isChecked: Boolean) {
        // JavascriptInterface calls arrive on a WebView background thread, so this posts to the
        // main looper before calling setLoading.
        Handler(context.mainLooper).post {
            AppLog.debug(TAG, "Auto-refresh Toggle changed: ${if (isChecked) "ON" else "OFF"}")
            viewModel.setLoading(isChecked)
        }
    }

    @JavascriptInterface
    fun onKeyEventToggleChange(isChecked: Boolean) {
        // Unlike the auto-refresh toggle, this calls applyKeyEventsOnly directly on the calling
        // thread.
        AppLog.debug(TAG, "Key Events Toggle changed: ${if (isChecked) "ON" else "OFF"}")
        viewModel.applyKeyEventsOnly(isChecked)
    }

    companion object {
        const val TAG = "AndroidToggle"
    }
}
