package mapper

import app.content.ContentDeclaration
import com.google.gson.Gson
import com.valvotro.widgets.ndata.TrendingItem
import org.json.JSONObject

/**
 * Maps a widget "Trending" item. The item has the fields of a most-shared entry, so it goes through
 * the same parsing; its title and image are also what the widget row shows.
 */
object ContentMapper {
    fun toContentDeclaration(item: TrendingItem): ContentDeclaration {
        val declaration = ContentDeclaration.fromJsonContentItem(JSONObject(Gson().toJson(item)))
        declaration.titleRaw = item.contentTitle
        declaration.coverPhotoVideoContent = item.image
        return declaration
    }
}
