package app.selritia

import com.eldera.selritia.SelriTiaData
import org.json.JSONObject

/** Reads the live-blog ("selritia") fields of a feed item. */
object JsonFieldReader {

    /**
     * First: the item is a live blog (content_type "selritia" with a "selritia" object). Second:
     * that object's data, or null.
     */
    fun parseSelriTia(jsonObject: JSONObject): Pair<Boolean, SelriTiaData?> {
        val isSelriTia = jsonObject.optString("content_type") == "selritia" &&
            jsonObject.optJSONObject("selritia") != null
        if (!isSelriTia) return Pair(false, null)
        return Pair(true, SelriTiaData.fromJson(jsonObject.getJSONObject("selritia")))
    }
}
