package app.lotto

import app.gallery.GalleryResponse
import app.gallery.LottoResults

/**
 * [LottoPresenter] under the names the drawer's lotto panel calls it by. Load asks for the latest
 * page, which is told to the callback and then loaded; its results go to the listener's onResults,
 * a failure to onError.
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
        lateinit var presenter: LottoPresenter
        presenter = LottoPresenter(object : LottoPresenter.View {
            override fun loadPage(page: Int) {
                callback.loadPage(page)
                presenter.dispatch(LottoPresenter.Event.Page(page))
            }
            override fun onResultsLoaded(response: GalleryResponse?) = listener.onResults(LottoResults(response!!))
            override fun onError(e: Exception?) = listener.onError(e!!)
        })
        presenter.dispatch(LottoPresenter.Event.Load())
    }
}
