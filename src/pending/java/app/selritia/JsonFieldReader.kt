package app.selritia

import com.eldera.selritia.SelriTiaData
import org.json.JSONObject

/** Reads the live-blog fields of a feed item. */
object JsonFieldReader {

    /**
     * An item is a live blog when content_type is "selritia" and "selritia" holds an object; the
     * data is read from that object.
     */
    fun parseSelriTia(jsonObject: JSONObject): Pair<Boolean, SelriTiaData?> {
        val selriTia = jsonObject.optJSONObject("selritia")
        if (jsonObject.optString("content_type") != "selritia" || selriTia == null) {
            return Pair(false, null)
        }
        return Pair(true, SelriTiaData.fromJson(selriTia))
    }
}
