package mapper

import app.content.ContentDeclaration
import com.valvotro.widgets.ndata.TopPicksItem

/** Maps a widget "Top Picks" item; the image is what the widget row shows. */
object TopPicksItemMapper {
    fun toContentDeclaration(item: TopPicksItem): ContentDeclaration {
        val declaration = ContentDeclaration()
        declaration.id = item.id
        declaration.title = item.title
        declaration.titleRaw = item.title
        declaration.link = item.link
        declaration.mediaType = ContentDeclaration.mediaTypeFromUrl(item.link)
        declaration.colorCode = item.colorCode
        declaration.tags = item.tags
        declaration.isForMobile = true
        val s = item.image.split("/")
        if (s.size > 2) {
            declaration.baseFilename = s[s.size - 1]
            declaration.baseUrl = item.image.replace(declaration.baseFilename, "")
        }
        declaration.coverPhotoVideoContent = item.image
        return declaration
    }
}
