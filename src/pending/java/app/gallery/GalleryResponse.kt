package app.gallery

import org.json.JSONArray

/**
 * One page of lotto results: a row per draw date, each row holding the draws of that date. The
 * page is a JSON array of such rows.
 */
class GalleryResponse(val rows: List<List<GalleryItem>?>) {
    companion object {
        fun fromJson(page: JSONArray): GalleryResponse {
            val rows = ArrayList<List<GalleryItem>?>()
            for (i in 0 until page.length()) {
                val draws = page.getJSONArray(i)
                rows.add(List(draws.length()) { GalleryItem.fromJson(draws.getJSONObject(it)) })
            }
            return GalleryResponse(rows)
        }
    }
}
