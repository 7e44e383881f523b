package app.lotto

import app.gallery.GalleryResponse
import app.gallery.LottoResults

/**
 * [LottoPresenter] under the names the drawer's lotto panel calls it by. Load asks for the latest
 * page; its results go to the listener's onResults, a failure to onError. A page asked for goes to
 * the callback; [Callback.Default] asks for none.
 */
class LottoLoader(private val listener: Listener) {

    interface Listener {
        fun onResults(results: LottoResults)
        fun onError(error: Exception)
    }

    interface Callback {
        fun loadPage(page: Int)

        class Default : Callback {
            override fun loadPage(page: Int) {
            }
        }
    }

    fun load(callback: Callback) {
        LottoPresenter(object : LottoPresenter.View {
            override fun loadPage(page: Int) = callback.loadPage(page)
            override fun onResultsLoaded(response: GalleryResponse?) = listener.onResults(LottoResults(response!!))
            override fun onError(e: Exception?) = listener.onError(e!!)
        }).dispatch(LottoPresenter.Event.Load())
    }
}
