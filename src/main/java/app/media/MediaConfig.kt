/*
 * Holds mutable text fields for a media item, plus fixed separator and base URL strings.
 */
package app.media

class MediaConfig {
    var title = ""
    var description = ""
    var thumbnail = ""
    var author = ""
    val separator = " "
    val videoBaseUrl = "http://www.media-portal.example/news/video/"
    val photoBaseUrl = "http://www.media-portal.example/news/photo/"
}
