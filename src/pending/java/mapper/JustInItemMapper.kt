package mapper

import app.content.ContentDeclaration
import com.google.gson.Gson
import com.valvotro.widgets.ndata.JustInItem
import org.json.JSONObject

/**
 * Maps a widget "Just In" item. The item has the fields of a story-list entry, so it goes through
 * the same parsing; the thumbnail doubles as the image the widget shows.
 */
object JustInItemMapper {
    fun toContentDeclaration(item: JustInItem): ContentDeclaration {
        val declaration = ContentDeclaration.fromJsonSearchResult(JSONObject(Gson().toJson(item)))
        declaration.coverPhotoVideoContent = item.thumbnail
        return declaration
    }
}
