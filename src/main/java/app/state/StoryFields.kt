/*
 * Mutable holder for a story's text and media URLs; every field starts as an empty string.
 */
package app.state

class StoryFields {
    var title: String = ""
    var subtitle: String = ""
    var storyId: String = ""
    var shareUrl: String = ""
    var imageUrl: String = ""
    var videoUrl: String = ""
    var coverUrl: String = ""
    var caption: String = ""

}
