/*
 * Builds news-item records from several JSON feed shapes and from saved Bookmark objects, and
 * later rebuilds sized thumbnail URLs from them. Each companion factory starts from the empty
 * constructor, copies fields, derives media_type from the link path, splits an image URL into
 * base_url and base_filename, and normalizes section names through renameSectionName, which must
 * run after sec_name or ssec_name is assigned. getThumbnail then joins base_url and base_filename
 * again, swapping in the requested size prefix. Two records count as equal when their iD values
 * match, so collections treat one item from different feeds as a single entry.
 */
package com.eldera.eleksyon.structs

import android.text.Html
import com.eldera.eleksyon.utilities.AppUtilities
import com.eldera.quicktypes.LatestPhotos
import com.eldera.eleksyon.utilities.AppLog as DebugLogger
import q8.Bookmark
import java.io.Serializable
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class is open and Serializable, so subclasses can extend it and instances can be passed as
 * serialized extras. Every field has a default, so a factory only sets the fields its source
 * provides.
 */
open class ContentDeclarationStruct : Serializable {

    var contentTitle: String? = ""
    /**
     * iD alone decides equals and hashCode. A record whose iD is null equals only itself.
     */
    open var iD: String? = ""
    var main: String = ""
    var teaser: String = ""
    open var date: String = ""
    /**
     * Only fromStoryEnvelopeJson and the full constructor set this. It stays empty when the source
     * has no real update time.
     */
    var update_when: String = ""
    var kicker: String = ""
    /**
     * base_url and base_filename together hold one image URL split at its last slash. The
     * thumbnail getter and getThumbnail join them again.
     */
    var base_url: String = ""
    var link: String? = ""
    var base_filename: String = ""
    var reporter: String = ""
    var media_type: String? = ""
    /**
     * Holds a "#"-prefixed hex colour in the headline and envelope parsers. Other parsers store
     * whatever their source gives.
     */
    var colorCode: String = ""
    var sec_name: String? = ""

    // Same value as sec_name, but assigning through it also normalizes the section names
    var sec_Name: String?
        get() = sec_name
        set(value) {
            // Normalization runs on every assignment through this setter. Factories that set
            // sec_name directly call renameSectionName themselves.
            sec_name = value
            renameSectionName()
        }
    var show_name: String = ""
    var youtube_id: String = ""
    var tags: String = ""
    /**
     * Only fromHeadlineJson sets this to true.
     */
    var isHeadline = false
    var article_type: String = ""
    var analytics_authors: String = ""
    var ssec_name: String? = ""
    var source_name: String = ""
    var is_read = false
    var byline: String = ""
    var cover_photo_video_id: String = ""
    var cover_photo_video_content: String = ""
    var cover_photo_video_caption: String = ""
    var isForMobile = false
    var is_releted_story = false
    /**
     * fromStoryJson is the only parser shown that sets this, and it sets it to an empty list.
     * Elsewhere it stays null.
     */
    var reletedStories: ArrayList<Any>? = null
    var dailymotionId: String? = null
    /**
     * These defaults ("1" and "0") stay in place unless a video parser finds the matching key.
     */
    var defaultPlayer = "1"
    var geoException = "0"
    var keywords: String = ""
    var sourceId: String = ""
    /**
     * fillAllTags refills this list. The tags field holds the raw tags string separately.
     */
    var allTags: ArrayList<String> = arrayListOf()
    /**
     * Written only by fillDictionaryTags in the companion object, which can reach this private
     * field.
     */
    private var allDictionaryTags: String = ""
    /**
     * Only fromStoryJson writes this. It is true unless the JSON "status" value is the string "0".
     */
    var status = false
    var subtitle: String? = null
    var time: String? = null
    var titleRaw: String? = null

    /**
     * Plain concatenation with no size prefix swap. getThumbnail returns this unchanged for the
     * "0.jpg" filename.
     */
    val thumbnail: String
        get() {
            return base_url + base_filename
        }

    /**
     * Returns the first size prefix that base_filename starts with, or null if none match. For
     * example, "240_pic.jpg" gives "240_" and "pic.jpg" gives null.
     */
    private val fileNameSuffix: String?
        get() {
            val allSizes = arrayOf("80_", "120_", "240_", "320_", "640_")
            var configFileName: String? = null

            // The loop bound 4 matches the five entries in allSizes. Adding a size means changing
            // both.
            for (i in 0..4) {
                val sizePattern = allSizes[i]
                if (base_filename.startsWith(sizePattern)) {
                    configFileName = sizePattern
                    break
                }
            }

            return configFileName
        }

    /**
     * Used by every companion factory, which then fills the fields one by one.
     */
    constructor()

    /**
     * Assigns every parameter as given, with no parsing. The id parameter lands in iD.
     */
    constructor(
        contentTitle: String?,
        id: String?,
        main: String,
        teaser: String,
        date: String,
        kicker: String,
        base_url: String,
        link: String?,
        base_filename: String,
        reporter: String,
        media_type: String?,
        color_code: String,
        sec_name: String?,
        show_name: String,
        youtube_id: String,
        tags: String,
        subtitle: String?,
        article_type: String,
        analytics_authors: String,
        ssec_name: String?,
        source_name: String,
        is_read: Boolean,
        byline: String,
        cover_photo_video_id: String,
        cover_photo_video_content: String,
        cover_photo_video_caption: String,
        update_when: String
    ) {
        this.contentTitle =  contentTitle
        this.iD = id
        this.main = main
        this.teaser = teaser
        this.date = date
        this.update_when = update_when
        this.kicker = kicker
        this.base_url = base_url
        this.link = link
        this.base_filename = base_filename
        this.reporter = reporter
        this.media_type = media_type
        this.colorCode = color_code
        this.sec_name = sec_name
        this.show_name = show_name
        this.youtube_id = youtube_id
        this.tags = tags
        this.article_type = article_type
        this.analytics_authors = analytics_authors
        this.ssec_name = ssec_name
        this.source_name = source_name
        this.is_read = is_read
        this.byline = byline
        this.cover_photo_video_id = cover_photo_video_id
        this.cover_photo_video_content = cover_photo_video_content
        this.cover_photo_video_caption = cover_photo_video_caption
        // Needed because sec_name was assigned directly above and not through the normalizing
        // sec_Name setter.
        renameSectionName()
    }

    /**
     * Identity is the iD alone. All other fields are ignored when comparing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a base-class
        // instance with the same iD.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ContentDeclarationStruct

        // The null check makes two records that both lack an iD unequal. Only the identity check
        // above can make such a record equal.
        return iD != null && iD == that.iD

    }

    /**
     * Starting from 0, the result is 31*0 + iD.hashCode(), which is just the iD hash, or 0 for a
     * null iD. This agrees with equals.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (iD?.hashCode() ?: 0)
        return result
    }

    /**
     * Passes the link to getMediaTypeFromUrl, which needs a non-null link.
     */
    private fun setMedia_type_wURL(link: String?) {
        this.media_type = ContentFactory.getMediaTypeFromUrl(link)
    }

    /**
     * Maps raw section keys to display names, first for sec_name and then for ssec_name. For
     * example, "topstories" becomes "News" and "PinoyAbroad" becomes "PINOY ABROAD". Running it
     * again makes no further change, because no output matches a key again, so factories can call
     * it after every assignment.
     */
    fun renameSectionName() {
        // An empty or null sec_name returns here, before ssec_name is reached. In that case
        // ssec_name stays as it was.
        if (sec_name.isNullOrEmpty()) return

        // A value containing that host string, in any case, is blanked. The checks after it then
        // see "" and match nothing.
        if (sec_name!!.lowercase(Locale.getDefault()).contains("gmanetwork.com")) {
            sec_name = ""
        }

        // The comparisons ignore case, so "TopStories" and "TOPSTORIES" also map to "News". The
        // replacement text is uppercased with the default locale, except "News".
        if (sec_name.equals("topstories", ignoreCase = true)) {
            sec_name = "News"
        }

        if (sec_name.equals("SerbisyoPubliko", ignoreCase = true)) {
            sec_name = "serbisyo publiko".uppercase(Locale.getDefault())
        }

        if (sec_name.equals("PinoyAbroad", ignoreCase = true)) {
            sec_name = "pinoy abroad".uppercase(Locale.getDefault())
        }

        if (sec_name.equals("video", ignoreCase = true)) {
            sec_name = "videos".uppercase(Locale.getDefault())
        }

        if (sec_name.equals("publicaffairs", ignoreCase = true)) {
            sec_name = "public affairs".uppercase(Locale.getDefault())
        }

        // The subsection goes through the same mapping, but only when the subsection is non-empty.
        if (ssec_name.isNullOrEmpty()) return

        if (ssec_name!!.lowercase(Locale.getDefault()).contains("gmanetwork.com")) {
            ssec_name = ""
        }

        if (ssec_name.equals("topstories", ignoreCase = true)) {
            ssec_name = "News"
        }

        if (ssec_name.equals("SerbisyoPubliko", ignoreCase = true)) {
            ssec_name = "serbisyo publiko".uppercase(Locale.getDefault())
        }

        if (ssec_name.equals("PinoyAbroad", ignoreCase = true)) {
            ssec_name = "pinoy abroad".uppercase(Locale.getDefault())
        }

        if (ssec_name.equals("video", ignoreCase = true)) {
            ssec_name = "videos".uppercase(Locale.getDefault())
        }

        if (ssec_name.equals("publicaffairs", ignoreCase = true)) {
            ssec_name = "public affairs".uppercase(Locale.getDefault())
        }

    }

    /**
     * Named companion factories: each from* method turns one source shape into a record. The key
     * constants are shared by the video parsers.
     */
    companion object ContentFactory {

        const val DAILYMOTION_ID_KEY = "dailymotion_id"
        const val DEFAULT_PLAYER_KEY = "default_player"
        const val GEO_EXCEPTION_KEY = "geo_exception"

        /**
         * The first match wins, in the order story, photo, video. A link containing both "/photo/"
         * and "/video/" gives "photo". Any link with none of them gives "story". A null link
         * throws because of the !! operator.
         */
        fun getMediaTypeFromUrl(rightLink: String?): String {
            return when {
                rightLink!!.contains("/story/") -> "story"
                rightLink.contains("/photo/") -> "photo"
                rightLink.contains("/video/") -> "video"
                else -> "story"
            }
        }

        /**
         * True only when content_type equals "selritia" exactly and "selritia" holds an object; a
         * JSON null or string there does not count.
         */
        fun isSelritia(jsonObject: JSONObject): Boolean {
            // getString throws only when the key is absent, and the has() check rules that out.
            // The comparison is exact and case-sensitive.
            val contentTypeIsSelritia = if (jsonObject.has("content_type")) {
                (jsonObject.getString("content_type") == "selritia")
            } else {
                false
            }

            val selriTiaIsNotNull = if (jsonObject.has("selritia")) {
                jsonObject.optJSONObject("selritia") != null
            } else {
                false
            }

            return contentTypeIsSelritia && selriTiaIsNotNull
        }

        /**
         * Same pruning as parseSectionNameFromUrl, but the result goes through
         * AppUtilities.formatSectionName before it is returned.
         */
        private fun parseSectionFromUrl(link: String): String {
            // Each replace removes every occurrence, not only a leading one. Removing "//" turns a
            // scheme-less "//host/..." link into a bare "host/..." link before the news prefix is
            // stripped.
            val prunedLink = link
                .replace("http://", "")
                .replace("https://", "")
                .replace("//", "")
                .replace("www.gmanetwork.com/news/", "")

            // In test mode, two more host prefixes are stripped. The first path segment is then
            // taken, so a pruned "money/economy/123/x/" gives "money". If nothing was stripped,
            // the segment is the host itself.
            val categoryName = (if (AppUtilities.isTestMode()) prunedLink.replace("www.tgmanetwork.com/news/", "")
                .replace("test001.gmanetwork.com/news/", "") else prunedLink)
                .split("/").toTypedArray()[0]

            // Applies the "topstories" to "News" mapping before formatting, so formatSectionName
            // receives "News".
            val formattedName = if ((categoryName.equals("topstories", ignoreCase = true))) "News" else categoryName
            return AppUtilities.formatSectionName(formattedName)
        }

        /**
         * Returns the raw first path segment, mapping "topstories" to "News". The
         * renameSectionName call in each caller then finishes the normalization.
         */
        private fun parseSectionNameFromUrl(link: String): String {
            val prunedLink = link
                .replace("http://", "")
                .replace("https://", "")
                .replace("//", "")
                .replace("www.gmanetwork.com/news/", "")

            val categoryName = (if (AppUtilities.isTestMode()) prunedLink.replace("www.tgmanetwork.com/news/", "")
                .replace("test001.gmanetwork.com/news/", "") else prunedLink)
                .split("/").toTypedArray()[0]
            return if (categoryName.equals("topstories", ignoreCase = true)) "News" else categoryName
        }

        /**
         * Requires kicker, teaser, title, url and thumbnail. A missing key makes getString throw
         * JSONException. iD is never set here, so headline records are equal to nothing but
         * themselves.
         */
        fun fromHeadlineJson(storyJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()
            ret.isHeadline = true
            // The color is stored with a "#" prefix. When the key is missing, white "#ffffffff" is
            // used.
            ret.colorCode = if (storyJson.has("color_code")) { "#" + storyJson.getString("color_code") }  else { "#ffffffff" }
            ret.kicker = storyJson.getString("kicker")
            ret.teaser = storyJson.getString("teaser")
            ret.contentTitle = Html.fromHtml(storyJson.getString("title")).toString()
            ret.link = storyJson.getString("url")

            // The trailing slash is added before the media type is derived. The check uses path
            // markers such as "/video/", so a final slash does not change the result.
            if (!ret.link!!.endsWith("/")) {
                ret.link += "/"
            }

            if (storyJson.has("analytics_authors")) {
                ret.analytics_authors = storyJson.getString("analytics_authors")
            }

            ret.setMedia_type_wURL(ret.link)

            val findSectionName = storyJson.getString("url")
            // Assigning through sec_Name already normalizes. The extra renameSectionName call on
            // the next line has no further effect.
            ret.sec_Name = parseSectionNameFromUrl(findSectionName)
            ret.renameSectionName()

            val imagelink: String = storyJson.getString("thumbnail")

            val temp = imagelink.split("/").toTypedArray()
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = storyJson.getString("thumbnail").replace(ret.base_filename, "")
            }

            // The date stays empty unless headline_article is an object that has a timestamp.
            ret.date = ""
            val headlineArticle = storyJson.optJSONObject("headline_article")

            headlineArticle?.let {
                if (it.has("timestamp")) {
                    ret.date = it.getString("timestamp")
                }
            }

            // Any value other than the string "0", including a missing key, keeps the item visible
            // on mobile.
            if (storyJson.has("is_show_on_mobile")) {
                ret.isForMobile = "0" != storyJson.getString("is_show_on_mobile")
                DebugLogger.log("is_show_on_mobile", ret.contentTitle + " " + ret.isForMobile)
            } else
                ret.isForMobile = true

            // live blogs are hidden on mobile
            ret.isForMobile = if(isSelritia(storyJson))
            {
                DebugLogger.log("isSelritia", ret.contentTitle + " " + "is selritia")
                false
            }
            else
                ret.isForMobile

            return ret
        }

        /**
         * Reads every field through the Bookmark accessors. The media type comes from the link
         * when there is one, otherwise from the stored mediaType.
         */
        fun fromFavorite(favorite: Bookmark): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()
            ret.iD = favorite.id()
            ret.teaser = favorite.teaser()

            ret.contentTitle = Html.fromHtml(favorite.title()).toString()
            ret.date = favorite.date()
            ret.main = favorite.main()
            ret.byline = favorite.byline()
            ret.tags = favorite.tags()

            val link = favorite.link()

            // The stored mediaType is used only when the link is null or empty. In that case
            // "videos", in any case, becomes "video", and any other value, including null, is
            // copied as is.
            if (link != null && link.isNotEmpty()) {
                ret.setMedia_type_wURL(favorite.link())
            } else {
                val value = favorite.mediaType()

                val result = when (true) {
                    (value != null && value.equals("videos", ignoreCase = true)) -> {
                        "video"
                    }
                    else -> {
                        value
                    }
                }

                ret.media_type = result

            }

            ret.link = link
            ret.show_name = favorite.showName()
            ret.youtube_id = favorite.youtubeId()
            ret.reporter = favorite.reporter()
            ret.cover_photo_video_id = favorite.coverPhotoVideoId()
            ret.cover_photo_video_content = favorite.coverPhotoVideoContent()
            ret.cover_photo_video_caption = favorite.coverPhotoVideoCaption()

            // The image URL is split the same way as in the JSON parsers, then the "640_" prefix
            // is removed from the filename.
            val temp = favorite.url().split("/")
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = favorite.url().replace(ret.base_filename, "")
                // With the prefix gone, getThumbnail finds no size prefix and puts the requested
                // one in front. For example, "640_a.jpg" is stored as "a.jpg", and
                // getThumbnail("320_") gives base_url + "320_a.jpg".
                ret.base_filename = ret.base_filename.replace("640_", "")
            }

            ret.main = favorite.main()

            return ret
        }


        /**
         * Requires id, title, link, time, kicker, tags, title_raw, subtitle and thumbnail. Any one
         * of them missing throws JSONException.
         */
        fun fromSummaryJson(summaryJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            ret.iD = summaryJson.getString("id")
            ret.contentTitle = Html.fromHtml(summaryJson.getString("title")).toString()

            // This raw link is overwritten further down. Only setMedia_type_wURL, at the end,
            // still reads the raw JSON link.
            ret.link = summaryJson.getString("link")
            ret.time = summaryJson.getString("time")
            // These checks choose between the value and "". optString returns "" for a missing
            // key.
            val published_date = if (summaryJson.optString("published_date") != null
                && summaryJson.optString("published_date")
                    .isNotEmpty()
            ) summaryJson.optString("published_date") else ""
            val updated_date =
                if (summaryJson.optString("time") != null && summaryJson.optString("time")
                        .isNotEmpty()
                )
                    " " + summaryJson.optString("time")
                else ""
            // Published date and time are joined with one space. For example, "P" and "T" give "P
            // T", and a missing published_date gives " T" with a leading space.
            ret.date = "${published_date}$updated_date"
            ret.kicker = summaryJson.getString("kicker")
            ret.tags = summaryJson.getString("tags")
            ret.fillAllTags(summaryJson)
            ret.titleRaw = summaryJson.getString("title_raw")
            ret.subtitle = summaryJson.getString("subtitle")

            // colorCode here holds the formatted section name taken from the link, not a "#"
            // colour.
            ret.colorCode = parseSectionFromUrl(summaryJson.getString("link"))

            // The sec_Name setter normalizes the value. The call on the next line repeats that
            // work with no further change.
            ret.sec_Name = parseSectionNameFromUrl(summaryJson.getString("link"))
            ret.renameSectionName()

            if (summaryJson.has("show")) {
                val show_name = summaryJson.getJSONObject("show").optString("show_name", "")
                ret.show_name = show_name
            }
            if (summaryJson.has("reporter")) {
                val reporter = summaryJson.getJSONObject("reporter").optString("reporter_name", "")
                ret.reporter = reporter
            }

            // A missing "mobile" key defaults to visible. Only the string "0" hides the item.
            ret.isForMobile = if(summaryJson.has("mobile")){
                "0" != summaryJson.getString("mobile")
            }else
                true

            // live blogs are hidden on mobile
            ret.isForMobile = if(isSelritia(summaryJson))
            {
                false
            }
            else
                ret.isForMobile

            // The link is rebuilt as the app base URL plus "/news/" plus the relative JSON link,
            // with a slash added at the end if needed.
            ret.link = AppUtilities.baseUrl + "/news/" + summaryJson.getString("link")

            if (!ret.link!!.endsWith("/")) {
                ret.link += "/"
            }
            val imagelink: String = summaryJson.getString("thumbnail")

            val temp2 = imagelink.split("/").toTypedArray()
            if (temp2.size > 2) {
                ret.base_filename = temp2[temp2.size - 1]
                ret.base_url = imagelink.replace(ret.base_filename, "")
            }
            // The media type is derived from the raw relative link, not the rebuilt absolute one.
            ret.setMedia_type_wURL(summaryJson.getString("link"))

            return ret
        }

        /**
         * Reads content_id, content_title, image, post_date and content_url, each required. The
         * section comes from the URL path, not from a section object.
         */
        fun fromContentJson(contentJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            ret.iD = contentJson.getString("content_id")
            ret.contentTitle = Html.fromHtml(contentJson.getString("content_title")).toString()

            val imagelink: String = contentJson.getString("image")

            val temp = imagelink.split("/").toTypedArray()
            // The base_url and base_filename split works the same way as in the other parsers.
            // With two or fewer parts, both stay empty.
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = imagelink.replace(ret.base_filename, "")
            }

            if (contentJson.has("show")) {
                val show_name = contentJson.getJSONObject("show").optString("show_name", "")
                ret.show_name = show_name
            }
            if (contentJson.has("reporter")) {
                val reporter = contentJson.getJSONObject("reporter").optString("reporter_name","")
                ret.reporter = reporter
            }

            ret.date = contentJson.getString("post_date")

            // As in fromSummaryJson, colorCode receives the formatted section name taken from the
            // URL.
            ret.colorCode = parseSectionFromUrl(contentJson.getString("content_url"))
            // sec_name is set directly, so renameSectionName has to be called right after it.
            ret.sec_name = parseSectionNameFromUrl(contentJson.getString("content_url"))
            ret.renameSectionName()
            // ssec_name gets the same first path segment as sec_name. The second renameSectionName
            // call normalizes it, provided sec_name is non-empty.
            ret.ssec_name = parseSectionNameFromUrl(contentJson.getString("content_url"))
            ret.renameSectionName()

            ret.isForMobile = if(contentJson.has("mobile")){
                "0" != contentJson.getString("mobile")
            }else
                true

            // live blogs are hidden on mobile
            ret.isForMobile = if(this.isSelritia(contentJson))
            {
                false
            }
            else
                ret.isForMobile


            // Only "https:" is added in front, so a content_url starting with "//" becomes an
            // absolute https link.
            ret.link = "https:" + contentJson.getString("content_url")

            ret.setMedia_type_wURL(ret.link)
            return ret
        }

        /**
         * Returns null when the cursor is at or past the end of the array. Otherwise, that element
         * is built by LatestPhotos.createFromJsonObject.
         */
        fun fromPhotoArray(photoArray: JSONArray, cursor: Int): ContentDeclarationStruct? {
            if (cursor >= photoArray.length())
                return null

            return LatestPhotos.createFromJsonObject(photoArray.getJSONObject(cursor))
        }

        /**
         * Needs a "current" object. The fields are read from current, or from "next" when current
         * lacks an id. media_type is always "video".
         */
        fun fromVideoJson(videoJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            // getJSONObject throws when "current" is missing or is not an object. The fallback can
            // only apply after this line succeeds.
            var videoObject = videoJson.getJSONObject("current")

            // Falls back to "next" when "current" has no id
            if (!videoObject.has("id") && videoJson.has("next")) {
                videoObject = videoJson.getJSONObject("next")
            }

            // optString leaves iD empty when neither object has an id.
            ret.iD = videoObject.optString("id", "")
            ret.teaser = videoObject.getString("teaser")
            ret.contentTitle = Html.fromHtml(videoObject.getString("title")).toString()
            ret.date = videoObject.getString("timestamp")
            ret.youtube_id = videoObject.getString("youtube_id")
            ret.show_name = videoObject.getString("show_name")
            // Only the first reporter is kept. An empty reporters array makes getJSONObject(0)
            // throw.
            if (videoObject.has("reporters")) {
                val reportersJson = videoObject.getJSONArray("reporters")
                if (reportersJson != null) {
                    ret.reporter = reportersJson.getJSONObject(0).getString("reporter_name")
                }
            }
            // All three player keys are required here, unlike fromStoryJson, which reads each one
            // only when it is present.
            ret.dailymotionId = videoObject.getString(ContentDeclarationStruct.DAILYMOTION_ID_KEY)
            ret.geoException = videoObject.getString(ContentDeclarationStruct.GEO_EXCEPTION_KEY)
            ret.defaultPlayer = videoObject.getString(ContentDeclarationStruct.DEFAULT_PLAYER_KEY)
            ret.tags = videoObject.getString("tags")
            ret.fillAllTags(videoObject)

            // The section name is set directly and normalized right away. Without a section key,
            // sec_name stays "".
            if (videoObject.has("section")) {
                val sectionObject = videoObject.getJSONObject("section")
                if (sectionObject != null) {
                    ret.sec_name = sectionObject.getString("sec_name")
                    ret.renameSectionName()
                }
            }

            // The link is built from the base URL and the relative link, with a trailing slash,
            // the same way as in the other parsers.
            ret.link = AppUtilities.baseUrl + "/news/" + videoObject.getString("link")

            if (!ret.link!!.endsWith("/")) {
                ret.link += "/"
            }

            var imagelink: String = videoObject.getString("image_url")

            val temp = imagelink.split("/").toTypedArray()
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = videoObject.getString("image_url").replace(ret.base_filename, "")
            }

            ret.main = videoObject.getString("description")

            // Set last and fixed, because the video link is not passed through
            // getMediaTypeFromUrl.
            ret.media_type = "video"
            return ret
        }

        /**
         * Reads only the "current" object, with no fallback to "next". photo_id, teaser, title,
         * created_on, tags, photo_credit, link, image_url and description are all required.
         */
        fun fromCurrentPhotoJson(photoJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            val photoObject = photoJson.getJSONObject("current")

            ret.iD = photoObject.getString("photo_id")
            ret.teaser = photoObject.getString("teaser")
            ret.contentTitle = Html.fromHtml(photoObject.getString("title")).toString()
            ret.date = photoObject.getString("created_on")
            ret.tags = photoObject.getString("tags")
            ret.fillAllTags(photoObject)
            ret.reporter = photoObject.getString("photo_credit")

            // optJSONObject returns null when "section" is not an object, so the let block is
            // skipped and no exception is thrown.
            if (photoObject.has("section")) {
                photoObject.optJSONObject("section")?.let { sectionObject ->
                    ret.sec_name = sectionObject.getString("sec_name")
                    ret.renameSectionName()
                }
            }

            ret.link = AppUtilities.baseUrl + "/news/" + photoObject.getString("link")

            if (!ret.link!!.endsWith("/")) {
                ret.link += "/"
            }

            // The image URL is split into base_url and base_filename in the same way as in the
            // other parsers.
            val imagelink: String = photoObject.getString("image_url")

            val temp = imagelink.split("/").toTypedArray()
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = photoObject.getString("image_url").replace(ret.base_filename, "")
            }

            ret.main = photoObject.getString("description")

            ret.media_type = "photo"

            return ret
        }

        /**
         * Every read uses optString or a type check, so a sparse story object still produces a
         * record instead of throwing.
         */
        fun fromStoryJson(storyJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            ret.iD = storyJson.optString("id", "")
            ret.contentTitle = Html.fromHtml(storyJson.optString("title", "")).toString()
            ret.main = storyJson.optString("body", "")
            ret.date = storyJson.optString("publish_timestamp", "")

            // media_type comes from the JSON "type" field, not from the link.
            ret.media_type = storyJson.optString("type", "")

            ret.tags = storyJson.optString("tags", "")

            if (storyJson.has("analytics_authors")) {
                ret.analytics_authors = storyJson.getString("analytics_authors")
            }

            ret.fillAllTags(storyJson)

            // Unlike the other parsers, no trailing slash is added here. An absent link gives the
            // base URL plus "/news/".
            ret.link = AppUtilities.baseUrl + "/news/" + storyJson.optString("link", "")

            ret.isForMobile = if(storyJson.has("mobile")){
                "0" != storyJson.getString("mobile")
            }else
                true

            // live blogs are hidden on mobile
            ret.isForMobile = if(this.isSelritia(storyJson))
            {
                false
            }
            else
                ret.isForMobile

            // status follows the same rule as the mobile flag: only the string "0" makes it false.
            ret.status = if(storyJson.has("status")){
                "0" != storyJson.getString("status")
            }else
                true // Set it active

            // Video information is optional
            if (storyJson.has("video") && storyJson.get("video") is JSONObject) {
                // The is-JSONObject check above means a null or string "video" value is skipped
                // instead of making getJSONObject throw.
                val videoInfo = storyJson.getJSONObject("video")

                if (videoInfo.has(ContentDeclarationStruct.DEFAULT_PLAYER_KEY)) {
                    ret.defaultPlayer = videoInfo.getString(ContentDeclarationStruct.DEFAULT_PLAYER_KEY)
                }

                if (videoInfo.has(ContentDeclarationStruct.DAILYMOTION_ID_KEY)) {
                    ret.dailymotionId = videoInfo.getString(ContentDeclarationStruct.DAILYMOTION_ID_KEY)
                }

                if (videoInfo.has(ContentDeclarationStruct.GEO_EXCEPTION_KEY)) {
                    ret.geoException = videoInfo.getString(ContentDeclarationStruct.GEO_EXCEPTION_KEY)
                }

                if (videoInfo.has("youtube_id")) {
                    ret.youtube_id = videoInfo.getString("youtube_id")
                }
            }

            // Photo information is optional
            if (storyJson.has("photo") && storyJson.get("photo") is JSONObject) {
                val photoInfo = storyJson.getJSONObject("photo")
                // A photo object without these keys sets both fields to "". In that case
                // getThumbnail returns only the size prefix.
                ret.base_url =  photoInfo.optString("base_url", "")
                ret.base_filename = photoInfo.optString("image_filename", "")
            }

            // Reporter information is optional
            if (storyJson.has("reporter") && storyJson.get("reporter") is JSONObject) {
                val reporterInfo = storyJson.getJSONObject("reporter")
                ret.reporter = reporterInfo.optString("reporter_name", "")
            }

            // Section information is optional
            if (storyJson.has("section") && storyJson.get("section") is JSONObject) {
                val sectionInfo = storyJson.getJSONObject("section")
                ret.sec_name = sectionInfo.optString("sec_name", "")
                ret.renameSectionName()
                // Stores color_code without a "#" prefix, unlike fromStoryEnvelopeJson and
                // fromHeadlineJson.
                ret.colorCode = sectionInfo.optString("color_code")
            }

            // Subsection information is optional
            if (storyJson.has("subsection") && storyJson.get("subsection") is JSONObject) {
                val subsectionInfo = storyJson.getJSONObject("subsection")
                ret.ssec_name = subsectionInfo.optString("ssec_name", "")
                ret.renameSectionName()
            }

            // Show information is optional
            if (storyJson.has("show") && storyJson.get("show") is JSONObject) {
                val showInfo = storyJson.getJSONObject("show")
                ret.show_name = showInfo.optString("show_name", "")
            }

            // Gives callers an empty, non-null list to add related stories to.
            ret.reletedStories = ArrayList<Any>()

            return ret
        }

        /**
         * Expects the story under the "story" key, but reads all_tags from the envelope itself.
         * Most story keys are required through getString.
         */
        fun fromStoryEnvelopeJson(storyEnvelopeJson: JSONObject): ContentDeclarationStruct {
            val ret = ContentDeclarationStruct()

            val storyJson = storyEnvelopeJson.getJSONObject("story")

            ret.iD = storyJson.getString("id")
            ret.teaser = storyJson.getString("teaser")

            ret.contentTitle = Html.fromHtml(storyJson.getString("title")).toString()
            ret.date = storyJson.getString("timestamp")

            // update_when stays empty when updated_as_of is missing or equals the all-zero
            // timestamp. Any other value is copied as is.
            ret.update_when = if(storyJson.optString("updated_as_of", "0000-00-00 00:00:00") == "0000-00-00 00:00:00"){
                ""
            }else
                storyJson.getString("updated_as_of")

            ret.reporter = storyJson.optString("special_author","")
            ret.kicker = storyJson.optString("kicker","")

            ret.byline = storyJson.getString("by_line")
            ret.tags = storyJson.getString("tags")

            if (storyJson.has("analytics_authors")) {
                ret.analytics_authors = storyJson.getString("analytics_authors")
            }

            // The tags come from the envelope object, not the nested story, so all_tags must sit
            // next to "story" to be read.
            ret.fillAllTags(storyEnvelopeJson)

            // Dictionary tags are read from the nested story object.
            fillDictionaryTags(storyJson, ret)

            ret.link = AppUtilities.baseUrl + "/news/" + storyJson.getString("link")

            if (!ret.link!!.endsWith("/")) {
                ret.link += "/"
            }

            if (storyJson.has("section")) {
                val sectionObject = storyJson.getJSONObject("section")
                if (sectionObject != null) {
                    ret.sec_name = sectionObject.getString("sec_name")
                    ret.renameSectionName()
                    // A section without color_code falls back to white "#ffffffff".
                    ret.colorCode = if (sectionObject.has("color_code")) {
                        "#" + sectionObject.getString("color_code")
                    } else {
                        "#ffffffff"
                    }
                }
            }

            // The three cover fields are required. A missing one throws before the image URL is
            // read.
            ret.cover_photo_video_id = storyJson.getString("cover_photo_video_id")
            ret.cover_photo_video_content = storyJson.getString("cover_photo_video_content")
            ret.cover_photo_video_caption = storyJson.getString("cover_photo_video_caption")

            val imagelink: String = storyJson.getString("image_url")

            val temp = imagelink.split("/").toTypedArray()
            if (temp.size > 2) {
                ret.base_filename = temp[temp.size - 1]
                ret.base_url = storyJson.getString("image_url").replace(ret.base_filename, "")
            }

            ret.main = storyJson.getString("main")

            ret.media_type = "story"

            ret.article_type = storyJson.getString("article_type")

            // Read again here; a missing analytics_authors key keeps the value from the guarded
            // read above.
            ret.analytics_authors = storyJson.optString("analytics_authors", ret.analytics_authors)

            if (storyJson.has("show")) {
                val show_name = storyJson.getJSONObject("show").optString("show_name", "")
                ret.show_name = show_name
            }

            if (storyJson.has("article_source")) {
                val sourceObject = storyJson.getJSONObject("article_source")
                if (sourceObject != null && sourceObject.has("source_name")) {
                    ret.source_name = sourceObject.getString("source_name")
                }
            }
            // The subsection falls back to the normalized section name when there is no subsection
            // or no ssec_name key.
            if (storyJson.has("subsection")) {
                val subsection = storyJson.getJSONObject("subsection")
                ret.ssec_name =
                    if (subsection != null && subsection.has("ssec_name")) subsection.getString("ssec_name") else ret.sec_Name
            } else {
                ret.ssec_name = ret.sec_Name
            }
            // This call normalizes ssec_name, but only if sec_name is non-empty. Otherwise the
            // early return skips it.
            ret.renameSectionName()

            if (storyJson.has("keywords")) {
                ret.keywords = storyJson.getString("keywords")
            }

            if (storyJson.has("source_id")) {
                ret.sourceId = storyJson.getString("source_id")
            }
            return ret
        }

        /**
         * Copies data_dictionary_tags.all into the private field only when the value is an object
         * with an "all" key. Any other shape leaves the field unchanged.
         */
        private fun fillDictionaryTags(storyJson: JSONObject, ret: ContentDeclarationStruct) {
            if (storyJson.has("data_dictionary_tags")) {
                val dictionaryTags = storyJson.get("data_dictionary_tags")
                if (dictionaryTags is JSONObject && dictionaryTags.has("all")) {
                    ret.allDictionaryTags = dictionaryTags.getString("all")
                }
            }
        }
    }

    /**
     * Replaces allTags with the string form of each array element. A missing or non-array
     * "all_tags" value leaves the existing list untouched.
     */
    private fun fillAllTags(storyJson: JSONObject) {
        if (storyJson.has("all_tags")) {
            val allTagsJson = storyJson.get("all_tags")
            if (allTagsJson != null && allTagsJson is JSONArray) {
                // The list is cleared only once an array is confirmed, so a bad value does not
                // wipe tags that were already set.
                allTags.clear()
                for (i in 0 until (allTagsJson).length()) {
                    val tag = allTagsJson.get(i)
                    allTags.add(tag.toString())
                }
            }
        }
    }

    /**
     * Returns the image URL for the requested size prefix, such as "320_". For example,
     * base_filename "640_a.jpg" with suffix "320_" gives base_url + "320_a.jpg", and "a.jpg" gives
     * base_url + "320_a.jpg".
     */
    fun getThumbnail(suffix: String): String {
        //check if Original filename
        if (base_filename == "0.jpg")
            return thumbnail
        val fileNameSuffix = fileNameSuffix
        // With no known size prefix, the suffix is put in front of the filename. In test mode, one
        // fixed host prefix in base_url is first rewritten to another.
        if (fileNameSuffix == null) {
            return if (AppUtilities.isTestMode()) base_url.replace("https://test.gmanetwork.com.s3.amazonaws.com/",
                "https://s3-ap-southeast-1.amazonaws.com/test.gmanetwork.com/") + suffix + base_filename else base_url + suffix + base_filename
        }
        //replace the size prefix with the requested suffix
        val mainImage = base_filename.replace(fileNameSuffix, suffix)

        // replace swaps every occurrence of the found prefix in the filename. The test-mode host
        // rewrite is applied to base_url in the same way as above.
        return if (AppUtilities.isTestMode()) base_url.replace("https://test.gmanetwork.com.s3.amazonaws.com/",
            "https://s3-ap-southeast-1.amazonaws.com/test.gmanetwork.com/") + mainImage else base_url + mainImage
    }
}
