/*
 * Holds one news item (a story, photo or video) and builds it either from a saved favorite or from
 * one of several JSON response shapes. Each companion factory starts from an empty instance,
 * copies fields from its JSON layout, and derives the section from the link URL when no section
 * object is given. It splits the image URL into a base URL and a file name, and ends by setting
 * the link and media type. Instance methods then turn these fields into sized thumbnail URLs,
 * credit lines and display section names. Section and subsection must be assigned before
 * normalizeSectionName runs, and two items are equal only when both carry the same non-null id.
 */
package app.content

import android.text.Html
import app.gallery.Favorites
import app.selritia.JsonFieldReader
import app.model.ArticleParser
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.eldera.selritia.SelriTiaData
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.util.Locale

@Deprecated("")
open class ContentDeclaration : Serializable {

    var title: String? =""

    /**
     * Sole key for equals and hashCode, so changing it after an item is placed in a set or map
     * leaves it stored under its old hash.
     */
    open var id: String? =""

    var main =""

    var teaser =""

    /**
     * The text format depends on the factory: a timestamp field, a post date, or a published date
     * and time joined with a space.
     */
    open var date =""

    /**
     * Left empty when the story envelope reports the all-zero updated-as-of value.
     */
    var updateWhen =""

    var kicker =""

    var baseUrl =""

    var link: String? =""

    var baseFilename =""

    var reporter =""

    /**
     * Usually "story", "photo" or "video" as derived by mediaTypeFromUrl, but fromJsonStory and
     * fromFavorite can store the raw type text.
     */
    var mediaType: String? =""

    /**
     * Holds a "#"-prefixed hex value when parsed from a section object or article JSON, with
     * "#ffffffff" as the fallback there; search and content items take whatever
     * Utility.getCategoryColor returns.
     */
    var colorCode =""

    // Setting the section through this property also normalizes it.
    @Deprecated("Use sec_name instead.")
    var sec_Name: String?
        get() = secName
        set(value) {
            secName = value
            // Normalizing right after the assignment means any caller that sets the section
            // through this property gets display names without a separate call; subsecName is
            // rewritten too whenever the new section is non-empty.
            normalizeSectionName()
        }

    /**
     * Assigning this field directly skips normalization, so callers that use it must call
     * normalizeSectionName themselves afterwards.
     */
    var secName: String? =""

    var showName =""

    var youtubeId =""

    var tags =""

    var articleType =""

    var analyticsAuthors =""

    var subsecName: String? =""

    var sourceName =""

    var isRead = false

    var byline =""

    var coverPhotoVideoId =""

    var coverPhotoVideoContent =""

    var coverPhotoVideoCaption =""

    var dailymotionId: String? = null

    /**
     * Kept as text, not a number; fromJsonStory and fromJsonVideo overwrite it with the JSON
     * value.
     */
    var defaultPlayer = "1"

    var geoException = "0"

    var keywords = ""

    var sourceId = ""

    /**
     * True unless the source JSON gives a mobile flag of exactly "0"; a missing flag counts as
     * true in every factory that reads one.
     */
    var isForMobile = false

    /** The names the lists and view models use for [isForMobile], [id] and [secName]. */
    var showOnMobile: Boolean
        get() = isForMobile
        set(value) { isForMobile = value }

    /**
     * The JvmName annotations give these accessors distinct JVM names. Otherwise the default
     * setter of this property and of forMobile would clash with setShowOnMobile and setForMobile,
     * which showOnMobile and isForMobile already generate.
     */
    var isShowOnMobile: Boolean
        @JvmName("isShowOnMobileValue") get() = isForMobile
        @JvmName("setShowOnMobileValue") set(value) { isForMobile = value }

    var forMobile: Boolean
        @JvmName("getForMobileValue") get() = isForMobile
        @JvmName("setForMobileValue") set(value) { isForMobile = value }

    val id3: String?
        get() = id

    val secNameValue: String?
        get() = secName

    /**
     * Parsed only by fromJsonStory, where a missing status counts as true and only "0" gives
     * false.
     */
    var status = false

    val thumbnail: String
        get() = baseUrl+baseFilename

    // Size prefix of the image file name, if it has one.
    val fileNameSuffix: String?
        get() {
            // The prefixes are checked in this order and the first match wins; "320_a.jpg" yields
            // "320_", while "a.jpg" or "1000_a.jpg" yields null.
            for(s in arrayOf("80_", "120_", "240_", "320_", "640_")){
                if(baseFilename.startsWith(s)){
                    return s
                }
            }
            return null
        }

    var time: String? = null

    var titleRaw: String? = null

    var subtitle: String? = null

    /**
     * Filled by fillTags only when the JSON carries an all_tags array; any other value type leaves
     * the list unchanged.
     */
    var allTags = ArrayList<String>()

    /**
     * Set only by readDictionaryTags from the "all" entry of a data_dictionary_tags object.
     */
    private var allDictionaryTags = ""

    var selriTiaData: SelriTiaData? = null

    /**
     * Set to true only by fromJsonArticle.
     */
    var isHeadline = false

    var relatedStory = false

    /**
     * fromJsonStory sets it to an empty list; the other factories leave it null.
     */
    var reletedStories: ArrayList<RelatedStory>? = null

    // The names the detail screens use: the pager's title, the cover image and the date to parse.
    val pageTitle: String? get() = secName
    val thumbnailPath: String get() = thumbnail
    fun buildDateSource(): String = date

    /**
     * Each array element is stored through toString, so numbers or nested objects end up as their
     * text form; the list is cleared only when a new array is found, so earlier tags survive a
     * missing key.
     */
    private fun fillTags(json: JSONObject) {

        if (json.has("all_tags")) {
            val temp = json.get("all_tags")
            if (temp is JSONArray) {
                allTags.clear()
                var i = 0
                while (i < temp.length()) {
                    val o = temp.get(i)
                    allTags.add(o.toString())
                    i++
                }
            }
        }
    }

    private fun setMediaTypeFromUrl(url: String?) {
        mediaType = mediaTypeFromUrl(url)
    }

    // Builds the image URL with the given size prefix in place of the file's own one.
    /** The lists' name for [getThumbnail]. */
    fun buildThumbnailUrl(imageSize: String): String = getThumbnail(imageSize)

    /**
     * The AppLog.debug line runs on every call and has no effect on the returned URL.
     */
    fun getThumbnail(imageSize: String): String {

        AppLog.debug("getThumbnail", "cover_photo_video_id: $coverPhotoVideoId $coverPhotoVideoContent")

        // A "0.jpg" file name is returned as is, with no size applied.
        if (baseFilename == "0.jpg") {
            return thumbnail
        } else {
            val sizePrefix = fileNameSuffix
            return when {
                sizePrefix != null -> {

                    // Swaps the file's own size prefix for the requested one; for example,
                    // "640_a.jpg" asked for at "320_" becomes "320_a.jpg".
                    val newFilename = baseFilename.replace(sizePrefix, imageSize)

                    if(Utility.instance.isPreviewMode()){

                        // In preview mode, the host form of baseUrl given in the first string is
                        // rewritten to the second form before the file name is appended; any other
                        // baseUrl passes through unchanged.
                        baseUrl.replace("https://test.news-site.example.s3.amazonaws.com/", "https://s3-ap-southeast-1.amazonaws.com/test.news-site.example/")+ newFilename

                    } else {
                        baseUrl + newFilename
                    }
                }

                else -> {
                    // With no known prefix, the requested size is put in front of the file name;
                    // for example, "a.jpg" at "240_" becomes "240_a.jpg".
                    if(Utility.instance.isPreviewMode()){

                        baseUrl.replace("https://test.news-site.example.s3.amazonaws.com/", "https://s3-ap-southeast-1.amazonaws.com/test.news-site.example/") + imageSize+baseFilename
                    } else {
                        baseUrl + imageSize + baseFilename
                    }
                }
            }
        }
    }

    // Maps raw section and subsection keys to their display names.
    fun normalizeSectionName() {
        // An empty or null section returns before the subsection block runs, so subsecName stays
        // raw in that case.
        if (secName == null || secName!!.isEmpty()) return
        // A section that still contains the site domain (for example, when sectionFromUrl got a
        // URL with an unknown host) is blanked. The checks below then find no match for the empty
        // string.
        if (secName!!.lowercase(Locale.getDefault()).contains("news-site.example")) {
            secName = ""
        }
        // Only exact, case-insensitive key matches are mapped. Unknown keys keep their original
        // text and case, while the mapped ones except "News" come out upper-cased in the default
        // locale, so "PinoyAbroad" becomes "PINOY ABROAD" and "video" becomes "VIDEOS".
        if (secName.equals("topstories", ignoreCase = true)) {
            secName = "News"
        }
        if (secName.equals("SerbisyoPubliko", ignoreCase = true)) {
            secName = "serbisyo publiko".uppercase(Locale.getDefault())
        }
        if (secName.equals("PinoyAbroad", ignoreCase = true)) {
            secName = "pinoy abroad".uppercase(Locale.getDefault())
        }
        if (secName.equals("video", ignoreCase = true)) {
            secName = "videos".uppercase(Locale.getDefault())
        }
        if (secName.equals("publicaffairs", ignoreCase = true)) {
            secName = "public affairs".uppercase(Locale.getDefault())
        }
        // The subsection uses the same mapping, but only when it is non-empty itself.
        if (subsecName == null || subsecName!!.isEmpty()) return
        if (subsecName!!.lowercase(Locale.getDefault()).contains("news-site.example")) {
            subsecName = ""
        }
        if (subsecName.equals("topstories", ignoreCase = true)) {
            subsecName = "News"
        }
        if (subsecName.equals("SerbisyoPubliko", ignoreCase = true)) {
            subsecName = "serbisyo publiko".uppercase(Locale.getDefault())
        }
        if (subsecName.equals("PinoyAbroad", ignoreCase = true)) {
            subsecName = "pinoy abroad".uppercase(Locale.getDefault())
        }
        if (subsecName.equals("video", ignoreCase = true)) {
            subsecName = "videos".uppercase(Locale.getDefault())
        }
        if (subsecName.equals("publicaffairs", ignoreCase = true)) {
            subsecName = "public affairs".uppercase(Locale.getDefault())
        }
    }

    /**
     * Builds the credit line shown for the item. With no reporter the byline is returned
     * unchanged. Otherwise the reporter text is upper-cased, a video's show name is put in front,
     * and the result is split on commas, trimmed, stripped of empty parts and joined again. For
     * example, reporter "x, ,y" on a video from show "s" gives "S, X, Y".
     */
    fun getReporters(): String {
        if (reporter.isEmpty()) {
            return byline
        }
        var temp = reporter.uppercase(Locale.ROOT)
        var videoCreditIfApplicable = ""
        if (mediaType == "video" && showName.isNotEmpty()) {
            videoCreditIfApplicable = showName.uppercase(Locale.ROOT)
        }
        // The non-empty check on temp is for the case where the reporter text was not empty but is
        // only separators or spaces.
        if (videoCreditIfApplicable.isNotEmpty()) {
            temp = if (temp.isNotEmpty()) {
                "$videoCreditIfApplicable, $temp"
            } else {
                videoCreditIfApplicable
            }
        }
        return temp.split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    /**
     * Two distinct instances with null ids are never equal, even though both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // The javaClass check above means a subclass instance never equals a base instance with
        // the same id.
        val a = other as ContentDeclaration
        return id != null && id == a.id
    }

    override fun hashCode(): Int {
        var result = 0
        // Depends on id alone, to match equals; a null id contributes 0.
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The thumbnail and fileNameSuffix entries are computed at call time from baseUrl and
        // baseFilename.
        return "ContentDeclarationStruct(isHeadline=$isHeadline, contentTitle=$title, " +
                "iD=$id, main='$main', teaser='$teaser', date='$date', update_when='$updateWhen', " +
                "kicker='$kicker', base_url='$baseUrl', link=$link, base_filename='$baseFilename', " +
                "reporter='$reporter', media_type=$mediaType, colorCode='$colorCode', " +
                "sec_name=$secName, show_name='$showName', youtube_id='$youtubeId', tags='$tags', " +
                "article_type='$articleType', analytics_authors='$analyticsAuthors', " +
                "ssec_name=$subsecName, source_name='$sourceName', is_read=$isRead, " +
                "is_releted_story=$relatedStory, reletedStories=$reletedStories, byline='$byline', " +
                "cover_photo_video_id='$coverPhotoVideoId', cover_photo_video_content='$coverPhotoVideoContent', " +
                "cover_photo_video_caption='$coverPhotoVideoCaption', dailymotionId=$dailymotionId, " +
                "defaultPlayer='$defaultPlayer', geoException='$geoException', keywords='$keywords', " +
                "sourceId='$sourceId', isForMobile=$isForMobile, status=$status, thumbnail='$thumbnail', " +
                "fileNameSuffix=$fileNameSuffix, time=$time, titleRaw=$titleRaw, subtitle=$subtitle, " +
                "sec_Name=$sec_Name, allTags=$allTags, allDictionaryTags='$allDictionaryTags', " +
                "selriTiaData=$selriTiaData)"
    }

    constructor()

    /**
     * Parameters are copied one-to-one into the fields, then the section names are normalized, so
     * secName and subsecName hold display names after construction.
     */
    constructor(
        title: String?,
        id: String?,
        main: String,
        teaser: String,
        date: String,
        kicker: String,
        base_url: String,
        link: String?,
        base_filename: String,
        reporter: String,
        mediaType: String?,
        color_code: String,
        secName: String?,
        show_name: String,
        youtube_id: String,
        tags: String,
        @Suppress("UNUSED_PARAMETER") allTags: String?,
        article_type: String,
        analytics_authors: String,
        subsecName: String?,
        source_name: String,
        isRead: Boolean,
        byline: String,
        cover_photo_video_id: String,
        cover_photo_video_content: String,
        cover_photo_video_caption: String,
        update_when: String
    ) {
        this.title = title
        this.id = id
        this.main = main
        this.teaser = teaser
        this.date = date
        updateWhen = update_when
        this.kicker = kicker
        baseUrl = base_url
        this.link = link
        baseFilename = base_filename
        this.reporter = reporter
        this.mediaType = mediaType
        colorCode = color_code
        this.secName = secName
        showName = show_name
        youtubeId = youtube_id
        this.tags = tags
        articleType = article_type
        analyticsAuthors = analytics_authors
        this.subsecName = subsecName
        sourceName = source_name
        this.isRead = isRead
        this.byline = byline
        coverPhotoVideoId = cover_photo_video_id
        coverPhotoVideoContent = cover_photo_video_content
        coverPhotoVideoCaption = cover_photo_video_caption
        // This runs last so both section names are already set when the mapping runs.
        normalizeSectionName()
    }

    companion object {

        /**
         * Rebuilds an item from a saved favorite so it can be shown in the same lists as fetched
         * content.
         */
        fun fromFavorite(f: Favorites): ContentDeclaration {

            val a = ContentDeclaration()

            a.id = f.articleId
            a.teaser = f.teaser
            // Any literal "&#8369;" still in the text after HTML decoding is replaced by the peso
            // sign.
            a.title = Html.fromHtml(f.title).toString().replace("&#8369;", "₱")
            a.date = f.date
            a.main = f.description
            a.byline = f.byline

            a.tags = f.tags

            val url = f.url
            // A non-empty URL decides the media type by its path; with an empty URL the stored
            // type is used, and only "videos" (in any case) is shortened to "video".
            if (url.isNotEmpty()) {
                a.setMediaTypeFromUrl(f.url)

            } else {
                val mediaType = f.mediaType
                a.mediaType = if (mediaType.equals("videos", ignoreCase = true)) {
                    "video"
                } else {
                    mediaType
                }
            }

            a.link = url

            a.showName = f.showName
            a.youtubeId = f.youtubeId

            a.reporter = f.reporter

            a.coverPhotoVideoId = f.coverPhotoVideoId
            a.coverPhotoVideoContent = f.coverPhotoVideoContent
            a.coverPhotoVideoCaption = f.coverPhotoVideoCaption

            val sf = f.imageUrl.split("/")
            if (sf.size > 2) {
                a.baseFilename = sf[sf.size - 1]
                a.baseUrl = f.imageUrl.replace(a.baseFilename, "")
                // Dropping the "640_" prefix makes fileNameSuffix return null, so getThumbnail
                // puts the requested size in front of the bare name instead.
                a.baseFilename = a.baseFilename.replace("640_", "")
            }

            a.main = f.description

            return a
        }

        /**
         * Parses an entry from an article list into a headline item.
         */
        fun fromJsonArticle(a: JSONObject): ContentDeclaration {

            val item = ContentDeclaration()
            item.isHeadline = true

            item.colorCode = if (a.has("color_code")) {
                "#" + a.optString("color_code")
            } else {
                "#ffffffff"
            }

            item.kicker = a.optString("kicker")
            item.teaser = a.optString("teaser")
            item.title = Html.fromHtml(a.optString("title")).toString().replace("&#8369;", "₱")
            item.link = a.optString("url")

            // The trailing slash is added before the media type is derived, so "/story" at the
            // very end of a link also matches "/story/".
            if (!item.link!!.endsWith("/")) {
                item.link += "/"
            }

            if (a.has("analytics_authors")) {
                item.analyticsAuthors = a.optString("analytics_authors")
            }

            item.setMediaTypeFromUrl(item.link)

            // The section comes from the raw "url" value, not the slash-terminated link.
            item.sec_Name = sectionFromUrl(a.optString("url"))
            item.normalizeSectionName()

            val s = a.optString("thumbnail").split("/")
            if (s.size > 2) {
                item.baseFilename = s[s.size - 1]
                item.baseUrl = a.optString("thumbnail").replace(item.baseFilename, "")
            }

            // The date is left empty unless a headline_article object with a timestamp is present.
            item.date = ""

            if (a.has("headline_article")) {
                val headline = a.optJSONObject("headline_article")
                if (headline != null) {
                    item.date = if (headline.has("timestamp")) headline.optString("timestamp") else ""
                }
            }

            if (a.has("is_show_on_mobile")) {
                item.isForMobile = "0" != a.optString("is_show_on_mobile")
                AppLog.debug("is_show_on_mobile", "${item.title} ${item.isForMobile}")
            } else {
                item.isForMobile = true
            }

            val pair1 = parseSelriTia(a)
            if (pair1.first) {
                item.selriTiaData = pair1.second
                AppLog.debug("isSelritia", "${item.title} is selritia")
            }
            return item
        }

        fun parseSelriTia(jsonObject: JSONObject): Pair<Boolean, SelriTiaData?> = JsonFieldReader.parseSelriTia(jsonObject)

        /**
         * Parses one search hit. The JSON "link" here is relative; it is used for color, section
         * and media type, and the absolute link is built from it further down.
         */
        fun fromJsonSearchResult(a: JSONObject): ContentDeclaration {

            val item = ContentDeclaration()
            item.id = a.optString("id")
            item.title = Html.fromHtml(a.optString("title")).toString().replace("&#8369;", "₱")
            item.link = a.optString("link")
            item.time = a.optString("time")

            // Joins the published date and time with a single space; with only "P" it gives "P",
            // with "P" and "T" it gives "P T", and with only "T" it gives " T" with a leading
            // space.
            val publishedDate = run {

                val publishedDatePart =  if (a.optString("published_date") != null){
                    if(a.optString("published_date").isNotEmpty()){
                        a.optString("published_date")
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                val timePart = if(a.optString("time") != null){
                    if(a.optString("time").isNotEmpty()){
                        " " + a.optString("time")
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                publishedDatePart + timePart

            }

            item.date = publishedDate

            item.kicker = a.optString("kicker")
            item.tags = a.optString("tags")

            item.fillTags(a)

            item.titleRaw = a.optString("title_raw")

            item.subtitle = a.optString("subtitle")

            // categoryColorFromUrl and sectionFromUrl both take the first path segment of the
            // relative link, such as "sports" from "sports/123/title".
            item.colorCode = categoryColorFromUrl(a.optString("link"))

            item.sec_Name = sectionFromUrl(a.optString("link"))
            item.normalizeSectionName()

            if (a.has("show")) {
                val e = a.optJSONObject("show")
                if (e != null) {
                    item.showName = e.optString("show_name", "")
                }
            }

            if (a.has("reporter")) {
                val e = a.optJSONObject("reporter")
                if (e != null) {
                    item.reporter = e.optString("reporter_name", "")
                }
            }

            item.isForMobile = if (a.has("mobile")) {
                "0" != a.optString("mobile")
            } else {
                true
            }

            val pair1 = parseSelriTia(a)
            if (pair1.first) {
                item.selriTiaData = pair1.second
            }

            // Prefixing with the web base URL turns the relative link into a full page address,
            // ending in a slash after the next step.
            item.link = Utility.instance.getWebBaseUrl() + "/news/" + a.optString("link")

            if(!item.link!!.endsWith("/")){
                item.link += "/"
            }

            val thumbnailUrl = a.optString("thumbnail")
            val s = thumbnailUrl.split("/")
            if (s.size > 2) {
                item.baseFilename = s[s.size - 1]
                item.baseUrl = thumbnailUrl.replace(item.baseFilename, "")
            }

            // Uses the relative link; "/story/", "/photo/" or "/video/" has to appear inside it to
            // give anything other than "story".
            item.setMediaTypeFromUrl(a.optString("link"))

            return item
        }

        /**
         * Returns null when i is not below the array length or the element is not a JSON object;
         * otherwise parsing is left to ArticleParser.parseArticle.
         */
        fun fromJsonArrayItem(json: JSONArray, i: Int): ContentDeclaration? {

            if (i >= json.length()) return null

            val a = json.get(i)

            return if(a is JSONObject){
                ArticleParser.parseArticle(json.optJSONObject(i))
            } else {
                null
            }
        }

        /**
         * Parses a full story object in which section, subsection, photo, reporter and video come
         * as nested objects.
         */
        fun fromJsonStory(a: JSONObject): ContentDeclaration {

            val obj = ContentDeclaration()

            obj.id = a.optString("id", "")
            obj.title = Html.fromHtml(a.optString("title", "")).toString().replace("&#8369;", "₱")

            obj.main = a.optString("body", "")
            obj.date = a.optString("publish_timestamp", "")

            obj.mediaType = a.optString("type", "")
            obj.tags = a.optString("tags", "")

            if (a.has("analytics_authors")) {
                obj.analyticsAuthors = a.optString("analytics_authors")
            }
            obj.fillTags(a)

            obj.link = Utility.instance.getWebBaseUrl() + "/news/" + a.optString("link", "")

            obj.isForMobile = if (a.has("mobile")) {
                "0" != a.optString("mobile")
            } else {
                true
            }

            val p1 = parseSelriTia(a)
            if (p1.first) {
                obj.selriTiaData = p1.second
            }

            // Only "0" counts as false; any other value, or no key, gives true.
            obj.status = if (a.has("status")) {
                "0" != a.optString("status")
            } else {
                true
            }

            // Each video field is copied only when present, so the defaults for defaultPlayer
            // ("1") and geoException ("0") survive a partial object.
            if (a.has("video")) {
                val value = a.get("video")
                if (value is JSONObject) {
                    val video = a.optJSONObject("video")
                    if (video != null && video.has("default_player")) {
                        obj.defaultPlayer = video.optString("default_player")
                    }
                    if (video != null && video.has("dailymotion_id")) {
                        obj.dailymotionId = video.optString("dailymotion_id")
                    }
                    if (video != null && video.has("geo_exception")) {
                        obj.geoException = video.optString("geo_exception")
                    }
                    if (video != null && video.has("youtube_id")) {
                        obj.youtubeId = video.optString("youtube_id")
                    }
                }
            }

            if (a.has("photo")) {
                if (a.get("photo") is JSONObject) {
                    val photo = a.optJSONObject("photo")
                    if (photo != null) {
                        obj.baseUrl = photo.optString("base_url", "")
                    }
                    if (photo!= null) {
                        obj.baseFilename = photo.optString("image_filename", "")
                    }
                }
            }

            if (a.has("reporter")) {
                if (a.get("reporter") is JSONObject) {
                    val reporter = a.optJSONObject("reporter")
                    if (reporter != null) {
                        obj.reporter = reporter.optString("reporter_name", "")
                    }
                }
            }
            if (a.has("section")) {
                if (a.get("section") is JSONObject) {
                    val section = a.optJSONObject("section")
                    if (section != null) {
                        obj.secName = section.optString("sec_name", "")
                    }
                    // Normalization runs even when the section object is null, so the default
                    // empty secName stops it early.
                    obj.normalizeSectionName()
                    if (section != null) {
                        obj.colorCode = section.optString("color_code")
                    }
                }
            }
            if (a.has("subsection")) {
                if (a.get("subsection") is JSONObject) {
                    val subSection = a.optJSONObject("subsection")
                    if (subSection != null) {
                        obj.subsecName = subSection.optString("ssec_name", "")
                    }
                    // This second call is needed because the subsection is set after the first
                    // normalization; it also runs the section mapping again, which leaves
                    // already-mapped names unchanged.
                    obj.normalizeSectionName()
                }
            }
            if (a.has("show")) {
                val show = a.get("show")
                if (show is JSONObject) {
                    val showObject = a.optJSONObject("show")
                    if (showObject != null) {
                        obj.showName = showObject.optString("show_name", "")
                    }
                }
            }
            a.optJSONObject("article_source")?.let { obj.sourceName = it.optString("source_name") }
            obj.reletedStories = ArrayList()
            return obj
        }

        /**
         * Parses a photo page response whose data is under "current".
         */
        fun fromJsonPhoto(a: JSONObject): ContentDeclaration {

            val photo = ContentDeclaration()

            // Indexing a missing "current" key throws JSONException from org.json; a present value
            // that is not an object returns an empty item instead.
            if (a["current"] !is JSONObject) {
                return photo
            }

            val current = a.getJSONObject("current")

            photo.id = current.optString("photo_id")
            photo.teaser = current.optString("teaser")
            photo.title = Html.fromHtml(current.optString("title")).toString().replace("&#8369;", "₱")
            photo.date = current.optString("created_on")
            photo.tags = current.optString("tags")

            photo.fillTags(current)

            photo.reporter = current.optString("photo_credit")

            if (current.opt("section") is JSONObject) {
                val section = current.optJSONObject("section")
                if (section != null) {
                    photo.secName = section.optString("sec_name")
                    photo.normalizeSectionName()
                }
            }

            photo.link = Utility.instance.getWebBaseUrl() + "/news/" + current.optString("link")

            if(!photo.link!!.endsWith("/")){
                photo.link += "/"
            }

            val s = current.optString("image_url").split("/")

            if (s.size > 2) {
                photo.baseFilename = s[s.size - 1]
                photo.baseUrl = current.optString("image_url").replace(photo.baseFilename, "")
            }

            photo.main = current.optString("description")

            // Fixed to "photo" instead of being derived from the link.
            photo.mediaType = "photo"

            return photo
        }

        /**
         * Parses a story page response whose data is under "story".
         */
        fun fromJsonStoryEnvelope(a: JSONObject): ContentDeclaration {

            val story = ContentDeclaration()

            if (a["story"] !is JSONObject) {
                return story
            }

            val current = a.getJSONObject("story")
            story.id = current.optString("id")
            story.teaser = current.optString("teaser")
            story.title = Html.fromHtml(current.optString("title")).toString().replace("&#8369;", "₱")
            story.date = current.optString("timestamp")

            // A missing value or the all-zero placeholder both give an empty updateWhen; any other
            // text is kept as is.
            story.updateWhen = if (current.optString("updated_as_of", "0000-00-00 00:00:00") == "0000-00-00 00:00:00") {
                ""
            } else {
                current.optString("updated_as_of")
            }
            story.reporter = current.optString("special_author", "")
            story.kicker = current.optString("kicker", "")
            story.byline = current.optString("by_line")
            story.tags = current.optString("tags")

            if (current.has("analytics_authors")) {
                story.analyticsAuthors = current.optString("analytics_authors")
            }

            // Tags are read from the envelope object, not from the nested story.
            story.fillTags(a)

            readDictionaryTags(current, story)

            story.link = Utility.instance.getWebBaseUrl() + "/news/" + current.optString("link")

            if(!story.link!!.endsWith("/")){
                story.link += "/"
            }

            if (current.has("section")) {
                if (current["section"] is JSONObject) {
                    val section = current.optJSONObject("section")
                    if (section != null) {
                        story.secName = section.optString("sec_name")
                        story.normalizeSectionName()
                        // Same "#" prefix and white fallback as in fromJsonArticle.
                        story.colorCode = if (section.has("color_code")) {
                            "#" + section.optString("color_code")
                        } else {
                            "#ffffffff"
                        }
                    }
                }
            }

            story.coverPhotoVideoId = current.optString("cover_photo_video_id", "")

            story.coverPhotoVideoContent = current.optString("cover_photo_video_content", "")

            story.coverPhotoVideoCaption = current.optString("cover_photo_video_caption", "")

            val s = current.optString("image_url").split("/")
            if (s.size > 2) {
                story.baseFilename = s[s.size - 1]
                story.baseUrl = current.optString("image_url").replace(story.baseFilename, "")
            }
            story.main = current.optString("main")

            story.mediaType = "story"
            story.articleType = current.optString("article_type", "story")
            story.analyticsAuthors = current.optString("analytics_authors", "")

            if (current.has("show")) {
                if (current["show"] is JSONObject) {
                    val show = current.optJSONObject("show")
                    if (show != null) {
                        story.showName = show.optString("show_name", "")
                    }
                }
            }
            if (current.has("article_source")) {
                if (current["article_source"] is JSONObject) {
                    val source = current.optJSONObject("article_source")
                    if (source != null) {
                        if (source.has("source_name")) {
                            story.sourceName = source.optString("source_name")
                        }
                    }
                }
            }
            // When the subsection is missing or has no ssec_name, the already-normalized section
            // is copied in, so the final normalization below returns the same name.
            if (current.has("subsection")) {
                if (current["subsection"] is JSONObject) {
                    val subSec = current.optJSONObject("subsection")
                    if (subSec!= null && subSec.has("ssec_name")) {
                        story.subsecName = subSec.optString("ssec_name")
                    } else {
                        story.subsecName = story.secName
                    }
                }
            } else {
                story.subsecName = story.secName
            }
            story.normalizeSectionName()

            if(current.has("keywords")){
                story.keywords = current.optString("keywords")
            }

            if(current.has("source_id")){
                story.sourceId = current.optString("source_id")
            }

            return story
        }

        /**
         * Parses a content listing item. Its content_url is scheme-relative, like
         * "//host/news/sports/1/x", which is why "https:" is put in front when the link is built.
         */
        fun fromJsonContentItem(a: JSONObject): ContentDeclaration {

            val obj = ContentDeclaration()

            obj.id = a.optString("content_id")
            obj.title = Html.fromHtml(a.optString("content_title")).toString().replace("&#8369;", "₱")

            val imageUrl = a.optString("image")
            val s = imageUrl.split("/")
            if (s.size > 2) {
                obj.baseFilename = s[s.size - 1]
                obj.baseUrl = imageUrl.replace(obj.baseFilename, "")
            }

            if (a.has("show")) {
                val e = a.optJSONObject("show")
                if (e != null) {
                    obj.showName = e.optString("show_name", "")
                }
            }
            if (a.has("reporter")) {
                val e = a.optJSONObject("reporter")
                if (e != null) {
                    obj.reporter = e.optString("reporter_name", "")
                }
            }

            obj.date = a.optString("post_date")
            obj.colorCode = categoryColorFromUrl(a.optString("content_url"))

            obj.secName = sectionFromUrl(a.optString("content_url"))
            obj.normalizeSectionName()

            // The subsection is set to the same first path segment as the section.
            obj.subsecName = sectionFromUrl(a.optString("content_url"))

            obj.normalizeSectionName()

            if (a.has("mobile")) {
                obj.isForMobile = "0" != a.optString("mobile")
            } else {
                obj.isForMobile = true
            }

            val darLive = parseSelriTia(a)

            if (darLive.first) {
                obj.selriTiaData = darLive.second
            }

            // The media type is taken from this rebuilt link.
            obj.link = "https:${a.optString("content_url")}"

            obj.setMediaTypeFromUrl(obj.link)

            return obj
        }

        /**
         * Parses a video page response. Beside "current", it can hold a "next" video that is used
         * as a fallback.
         */
        fun fromJsonVideo(a: JSONObject): ContentDeclaration {

            val obj = ContentDeclaration()

            if (a["current"] !is JSONObject) {
                return obj
            }

            var current = a.getJSONObject("current")
            // Falls back to the next video when the current one has no id.
            if (!current.has("id") && a.opt("next") is JSONObject) {
                current = a.getJSONObject("next")
            }

            obj.id = current.optString("id", "")
            obj.teaser = current.optString("teaser")
            obj.title = Html.fromHtml(current.optString("title")).toString().replace("&#8369;", "₱")
            obj.date = current.optString("timestamp")
            obj.youtubeId = current.optString("youtube_id")
            obj.showName = current.optString("show_name")

            if (current.has("reporters")) {
                val reportersArray = current.optJSONArray("reporters")
                if (reportersArray != null) {
                    // Only the first reporter is used; an empty array, or a first entry that is
                    // not an object, leaves the reporter empty.
                    val firstReporter = reportersArray.optJSONObject(0)
                    if (firstReporter != null) {
                        obj.reporter = firstReporter.optString("reporter_name")
                    }
                }
            }
            // These optString calls have no default, so a missing key gives an empty string and
            // replaces the field's initial value.
            obj.dailymotionId = current.optString("dailymotion_id")
            obj.geoException = current.optString("geo_exception")
            obj.defaultPlayer = current.optString("default_player")
            obj.tags = current.optString("tags")

            obj.fillTags(current)

            if (current.has("section")) {
                if (current["section"] is JSONObject) {
                    val section = current.optJSONObject("section")
                    if (section != null) {
                        obj.secName = section.optString("sec_name")
                        obj.normalizeSectionName()
                    }
                }
            }

            obj.link = Utility.instance.getWebBaseUrl() + "/news/" + current.optString("link")

            if(!obj.link!!.endsWith("/")){
                obj.link += "/"
            }

            val s = current.optString("image_url").split("/")
            if (s.size > 2) {
                obj.baseFilename = s[s.size - 1]
                obj.baseUrl = current.optString("image_url").replace(obj.baseFilename, "")
            }
            obj.main = current.optString("description")

            // Fixed to "video" instead of being derived from the link.
            obj.mediaType = "video"

            return obj
        }

        /**
         * Only an object-valued data_dictionary_tags with an "all" key changes the story; any
         * other shape leaves allDictionaryTags empty.
         */
        private fun readDictionaryTags(current: JSONObject, story: ContentDeclaration) {
            if (current.has("data_dictionary_tags")) {

                val dictionaryTagsObject = current["data_dictionary_tags"]

                if (dictionaryTagsObject is JSONObject) {
                    if (dictionaryTagsObject.has("all")) {
                        story.allDictionaryTags = dictionaryTagsObject.optString("all")
                    }
                }
            }
        }

        // Color of the section named by the first path segment of the URL.
        private fun categoryColorFromUrl(url: String): String {
            return Utility.instance.getCategoryColor(sectionFromUrl(url))
        }

        /**
         * The checks run in this order, so a URL containing both "/story/" and "/video/" counts as
         * "story". Anything unmatched, including an empty string, also gives "story", and a null
         * URL throws at the non-null assertion.
         */
        fun mediaTypeFromUrl(url: String?): String {
            return when {
                url!!.contains("/story/") -> "story"
                url.contains("/photo/") -> "photo"
                url.contains("/video/") -> "video"
                else -> "story"
            }
        }

        // First path segment after the known site prefixes, with "topstories" shown as "News".
        private fun sectionFromUrl(url: String): String {
            val section = url
                .replace("http://", "")
                .replace("https://", "")
                .replace("//", "")
                .replace("www.news-site.example/news/", "")
                .replace("www.tnews-site.example/news/", "")
                .replace("test001.news-site.example/news/", "").split("/")
                .toTypedArray()[0]

            // This mapping repeats the one in normalizeSectionName, so callers get "News" even
            // before normalization runs.
            return if (section.equals("topstories", ignoreCase = true)) "News" else section
        }
    }
}
