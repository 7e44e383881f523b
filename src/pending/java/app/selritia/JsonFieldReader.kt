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

    /** The flags of a feed item that the lists act on. */
    class Fields(val hideOnMobile: Boolean)

    /** An item is hidden on mobile when its is_show_on_mobile flag is "0". */
    fun read(jsonObject: JSONObject): Fields = Fields("0" == jsonObject.optString("is_show_on_mobile"))
}
