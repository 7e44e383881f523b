package analytics2

import app.content.ContentDeclaration
import app.content.analyticsKeywords
import com.eldera.eleksyon.utilities.AppLog

fun AnalyticsTracker2.sendScreenData(trackScreenData: TrackScreenData){
    val contentItem = trackScreenData.contentItem
    var section: String = contentItem?.secNameValue.orEmpty()
    val subsec: String? = contentItem?.subsecName
    // The subsection is cleared when it equals the section ignoring case, so "News"/"news" gives
    // "". A null subsec also ends up "".
    val subsection = if (subsec.equals(section, true)) "" else subsec.orEmpty()
    AppLog.error(this.javaClass.name, contentItem?.toString())
    val contentType = resolveContentType(trackScreenData, contentItem)
    val resolvedSection: String
    val resolvedSubSection: String
    // For btb content, the section comes from the first tag with a non-empty keyword label, and
    // the subsection is always empty.
    if (isBtbContent(contentItem)) {
        resolvedSection = resolveSection(contentItem)
        resolvedSubSection = ""
    } else {
        resolvedSection = section
        resolvedSubSection= subsection
    }
    // Audience interest uses the raw section and subsection, not the btb-resolved ones.
    val audienceInterest = resolveAudienceInterest(contentType, contentItem, trackScreenData, section, subsection).orEmpty()

    trackScreen2(trackScreenData.screen, mapOf(
        "content_title" to contentItem?.title.orEmpty(),
        "portal_section" to "News",
        "content_type" to contentType,
        "section" to resolvedSection,
        "subsection" to resolvedSubSection,
        "show_name" to contentItem?.showName.orEmpty(),
        "content_id" to contentItem?.id3.orEmpty(),
        "publish_date" to AudienceInterest.formatDate(contentItem?.let {
            // Falls back to updateWhen when date is null or empty.
            if (!it.date.isNullOrEmpty()) it.date else it.updateWhen
        }),
        "author" to contentItem?.analyticsAuthors.orEmpty(),
        "audience_interest" to audienceInterest,
        "content_source" to contentItem?.sourceName.orEmpty(),
        "keywords" to contentItem?.let { analyticsKeywords(it) }.orEmpty()))
}

fun resolveAudienceInterest(resolvedType: String, contentItem: ContentDeclaration?, trackScreenData: TrackScreenData, section: String?, subSection: String?): String? {
    var audienceInterest: String? = null
    // The checks ignore case because resolveContentType returns "Photo" and "Video". "Gallery" is
    // not matched, so galleries go on to the lookups below.
    if (resolvedType.equals("photo", ignoreCase = true)) {
        audienceInterest = ""
    } else   if (resolvedType.equals("video", ignoreCase = true)) {
        audienceInterest = ""
    }
    if (audienceInterest != null) {
        return audienceInterest
    } else {
        if (isBtbContent(contentItem)) {
            // Takes the category of the first tag that has a non-empty one, or "" if no tag has
            // one.
            return contentItem?.allTags?.firstNotNullOfOrNull { AudienceInterest.getCategoryForKeyword(it).takeIf { category -> category.isNotEmpty() } }.orEmpty()
        }
        return AudienceInterest.getAudienceInterest(trackScreenData.contextRef,
            section.orEmpty(), subSection.orEmpty())
    }
}

fun resolveSection(contentItem: ContentDeclaration?): String {
    return contentItem?.allTags?.firstNotNullOfOrNull { AudienceInterest.getKeywordLabel(it).takeIf { label -> label.isNotEmpty() } }.orEmpty()
}

private fun resolveContentType(trackScreenData: TrackScreenData, contentItem: ContentDeclaration?): String {
    // A non-empty gallery makes the type "Gallery" whatever mediaType says. Types other than
    // story, video and photo are passed through unchanged.
    val type = if (trackScreenData.gallery.isNullOrEmpty().not()) "Gallery" else contentItem?.mediaType.orEmpty()
    return if (type.equals("story", ignoreCase = true)) {
        "Article"
    } else if (type.equals("video", ignoreCase = true)) {
        "Video"
    } else if (type.equals("photo", ignoreCase = true)) {
        "Photo"
    } else {
        type
    }
}

private fun isBtbContent(contentItem : ContentDeclaration?): Boolean {
    // A null item or null tags count as not btb.
    return if (contentItem?.tags?.contains("btb") == true) true else false
}

/**
 * Checked by isEventAllowed to filter common screen names from this event.
 */
const val PLAYED_VIDEO_EVENT = "played_a_video"
