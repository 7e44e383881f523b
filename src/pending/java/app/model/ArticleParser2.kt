package app.model

import android.text.Html
import org.json.JSONException
import org.json.JSONObject

/**
 * getString throws JSONException when any required key is missing; only "mobile" is optional.
 */
@Throws(JSONException::class)
fun parse(jsonObject: JSONObject): Article {
    val article = Article()
    article.title = Html.fromHtml(jsonObject.getString("title")).toString()
    article.date = jsonObject.getString("date")
    article.baseUrl = jsonObject.getString("base_url")
    article.id = jsonObject.getString("id")
    // contentId, baseFilename and mediaType copy id, imageFile and type.
    article.contentId = article.id
    article.imageFile = jsonObject.getString("image_file")
    article.permanentUrl = jsonObject.getString("permanent_url")
    article.showId = jsonObject.getString("show_id")
    article.showName = jsonObject.getString("show_name")
    article.showStub = jsonObject.getString("show_stub")
    article.type = jsonObject.getString("type")
    article.youtubeId = jsonObject.getString("youtube_id")
    article.baseFilename = article.imageFile
    article.mediaType = article.type
    // Only exactly "0" hides the article: "1", "" or an absent key keep showOnMobile true.
    if (jsonObject.has("mobile")) {
        article.showOnMobile = "0" != jsonObject.getString("mobile")
    } else {
        article.showOnMobile = true
    }
    return article
}

/** The names the fetchers and ContentDeclaration call [parse] by. */
object ArticleParser {
    fun parseArticle(jsonObject: JSONObject): Article = parse(jsonObject)
}

object ArticleParser2 {
    fun parse(jsonObject: JSONObject): Article = app.model.parse(jsonObject)
}
