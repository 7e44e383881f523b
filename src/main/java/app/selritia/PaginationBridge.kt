/*
 * Forwards pagination events from page JavaScript to SelriTiaViewModel, passing page numbers and
 * missing target ids through unchanged after logging them.
 */
package app.selritia

import android.util.Log
import android.webkit.JavascriptInterface

class PaginationBridge(
    private val selriTiaViewModel: SelriTiaViewModel
) {
    @JavascriptInterface
    fun onPageSelected(page: Int) {
        Log.d(TAG, "Page selected: $page")
        // The page number is passed on as received, with no range check here.
        selriTiaViewModel.goToPage(page)
    }

    @JavascriptInterface
    fun onTargetNotInCurrentPage(targetId: String) {
        Log.d(TAG, "Target not in current page: $targetId")
        selriTiaViewModel.onTargetNotInCurrentPage(targetId)
    }

    companion object {
        const val TAG = "PaginationInterface"
    }
}
