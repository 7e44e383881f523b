package app.gallery

import com.eldera.eleksyon.utilities.AppLog

/**
 * A saved article entry. All text fields are non-null. url, byline and the three cover photo
 * fields are fixed at construction, and the rest can be changed.
 */
class Favorites {
    /**
     * Get Favorites id
     *
     * @return this Favorites id
     */
    /**
     * Set Favorites id
     *
     * @param id this Favorites id
     */
    var id: Int = 0
    /**
     * Get Favorites article id
     *
     * @return this Favorites article id
     */
    /**
     * Set Favorites article id
     *
     * @param articleId this Favorites article id
     */
    var articleId: String
    /**
     * Get Favorites title
     *
     * @return this Favorites title
     */
    /**
     * Set Favorites title
     *
     * @param title this Favorites title
     */
    var title: String
    /**
     * Get Favorites kicker
     *
     * @return this Favorites kicker
     */
    /**
     * Set Favorites kicker
     *
     * @param kicker this Favorites kicker
     */
    var kicker: String
    /**
     * Get Favorites date
     *
     * @return this Favorites date
     */
    /**
     * Set Favorites date
     *
     * @param date this Favorites date
     */
    var date: String
    /**
     * Get Favorites description
     *
     * @return this Favorites description
     */
    /**
     * Set Favorites description
     *
     * @param description this Favorites description
     */
    var description: String
    /**
     * Get Favorites image url
     *
     * @return this Favorites image url
     */
    /**
     * Set Favorites image url
     *
     * @param imageUrl this Favorites image url
     */
    var imageUrl: String
    /**
     * Get Favorites url
     *
     * @return this Favorites url
     */
    val url: String
    /**
     * Get Favorites teaser
     *
     * @return this Favorites teaser
     */
    /**
     * Set Favorites teaser
     *
     * @param teaser this Favorites teaser
     */
    var teaser: String
    /**
     * Get Favorites media type
     *
     * @return this Favorites media type
     */
    /**
     * Set Favorites media type
     *
     * @param mediaType this Favorites media type
     */
    var mediaType: String
    /**
     * Get Favorites type id
     *
     * @return this Favorites type id
     */
    /**
     * Set Favorites type id
     *
     * @param typeId this Favorites type id
     */
    var typeId: String
    /**
     * Get Favorites show name
     *
     * @return this Favorites show name
     */
    /**
     * Set Favorites show name
     *
     * @param showName this Favorites show name
     */
    var showName: String
    /**
     * Get Favorites youtube id
     *
     * @return this Favorites youtube id
     */
    /**
     * Set Favorites youtube id
     *
     * @param youtubeId this Favorites youtube id
     */
    var youtubeId: String
    /**
     * Get Favorites reporter
     *
     * @return this Favorites reporter
     */
    /**
     * Set Favorites reporter
     *
     * @param reporter this Favorites reporter
     */
    var reporter: String
    /**
     * Get Favorites tags
     *
     * @return this Favorites tags
     */
    /**
     * Set Favorites tags
     *
     * @param tags this Favorites tags
     */
    var tags: String
    /**
     * Get Favorites link
     *
     * @return this Favorites link
     */
    /**
     * Set Favorites link
     *
     * @param link this Favorites link
     */
    var link: String
    /**
     * Get Favorites is read
     *
     * @return this Favorites is read
     */
    /**
     * Set Favorites is read
     *
     * @param read this Favorites is read
     */
    var isRead: Boolean = false
    /**
     * Get Favorites is from notification
     *
     * @return this Favorites is from notification
     */
    /**
     * Set Favorites is from notification
     *
     * @param fromNotif this Favorites is from notification
     */
    var isFromNotif: Boolean = false
    /**
     * Get Favorites BYLINE
     *
     * @return this Favorites BYLINE
     */
    val byline: String

    /**
     * Get Favorites cover photo video id
     *
     * @return this Favorites cover photo video id
     */
    val coverPhotoVideoId: String

    /**
     * Get Favorites cover photo video content
     *
     * @return this Favorites cover photo video content
     */
    val coverPhotoVideoContent: String

    /**
     * Get Favorites cover photo video caption
     *
     * @return this Favorites cover photo video caption
     */
    val coverPhotoVideoCaption: String
    /**
     * All parameters are positional and most are String, so two swapped arguments still compile.
     * Keep call sites in the same order as this list.
     */
    constructor(
        id: Int, articleId: String, title: String, kicker: String, date: String,
        description: String, imageUrl: String, url: String, teaser: String,
        mediaType: String, typeId: String, showName: String, youtubeId: String,
        reporter: String, tags: String, link: String, isRead: Boolean, isFromNotif: Boolean,
        byline: String, coverPhotoVideoId: String, coverPhotoVideoContent: String,
        coverPhotoVideoCaption: String
    ) {
        this.id = id
        this.articleId = articleId
        this.title = title
        this.kicker = kicker
        this.date = date
        this.description = description
        this.imageUrl = imageUrl
        this.url = url
        this.teaser = teaser
        this.mediaType = mediaType
        this.typeId = typeId
        this.showName = showName
        this.youtubeId = youtubeId
        this.reporter = reporter
        this.tags = tags
        this.link = link
        this.isRead = isRead
        this.isFromNotif = isFromNotif
        this.byline = byline
        this.coverPhotoVideoId = coverPhotoVideoId
        this.coverPhotoVideoContent = coverPhotoVideoContent
        this.coverPhotoVideoCaption = coverPhotoVideoCaption
    }

    override fun equals(other: Any?): Boolean {
        // Every call logs both objects in full through toString, including description and tags.
        AppLog.debug("Favorites", "equals called")
        AppLog.debug("Favorites", "this: " + this)
        AppLog.debug("Favorites", "other: " + other)
        if (other == null) {
            return false
        }
        // Exact class match, so an instance of any subclass never equals a Favorites.
        if (Favorites::class.java != other.javaClass) {
            return false
        }
        val favorites: Favorites = other as Favorites
        // Equality depends only on articleId. Two entries with different id and the same articleId
        // are equal.
        return this.articleId == favorites.articleId
    }

    override fun hashCode(): Int {
        // Uses articleId only, matching equals. For example, an articleId hash of 5 gives 31 * 0 + 5
        // = 5.
        var result = 0
        result = 31 * result + articleId.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field. Text values are wrapped in single quotes, while id and the two flags
        // are not.
        return "Favorites{" +
                "Id=" + id +
                ", ArticleId='" + articleId + '\'' +
                ", Title='" + title + '\'' +
                ", Kicker='" + kicker + '\'' +
                ", Date='" + date + '\'' +
                ", Description='" + description + '\'' +
                ", ImageUrl='" + imageUrl + '\'' +
                ", Url='" + url + '\'' +
                ", Teaser='" + teaser + '\'' +
                ", MediaType='" + mediaType + '\'' +
                ", TypeId='" + typeId + '\'' +
                ", ShowName='" + showName + '\'' +
                ", YoutubeId='" + youtubeId + '\'' +
                ", Reporter='" + reporter + '\'' +
                ", Tags='" + tags + '\'' +
                ", Link='" + link + '\'' +
                ", IsRead=" + isRead +
                ", IsFromNotif=" + isFromNotif +
                ", byline='" + byline + '\'' +
                ", cover_photo_video_id='" + coverPhotoVideoId + '\'' +
                ", cover_photo_video_content='" + coverPhotoVideoContent + '\'' +
                ", cover_photo_video_caption='" + coverPhotoVideoCaption + '\'' +
                '}'
    }
}
