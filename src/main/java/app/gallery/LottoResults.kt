package app.gallery

/**
 * A lotto results page as the drawer's lotto panel reads it: the rows of a [GalleryResponse],
 * each the draws of one date.
 */
class LottoResults(private val response: GalleryResponse) {
    fun draws(): List<List<GalleryItem>> = response.rows.map { it.orEmpty() }
}
