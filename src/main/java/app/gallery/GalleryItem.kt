package app.gallery

import org.json.JSONObject

/**
 * One lotto draw of a results page: the draw date, the game name and the drawn numbers, as the
 * lotto feed gives them ("post_date", "type", "results").
 */
class GalleryItem(
    val postDate: String,
    val type: String,
    val results: List<String>
) {
    /** The names the drawer's lotto panel reads a draw by; the type is what its date line shows beside the date. */
    fun drawDate(): String = postDate
    fun drawDay(): String = type
    fun balls(): List<String> = results

    companion object {
        fun fromJson(json: JSONObject): GalleryItem {
            val numbers = json.getJSONArray("results")
            return GalleryItem(
                json.getString("post_date"),
                json.getString("type"),
                List(numbers.length()) { numbers.getString(it) }
            )
        }
    }
}
