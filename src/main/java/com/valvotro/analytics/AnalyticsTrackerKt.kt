/*
 * Turns a TrackScreenData into a screen_view event. The trackScreen extension reads the content
 * record and derives the content type, section, subsection, publish date and audience interest
 * with the private helpers below. It then hands the twelve parameters to ga4TrackScreen. Content
 * flagged by isBtb takes its section and audience interest from tag mappings rather than the
 * stored config, and its subsection is left blank.
 */
@file:JvmName("AnalyticsTrackerKt")

package com.valvotro.analytics

import app.content.ContentDeclaration as ContentDeclarationStruct
import app.content.analyticsKeywords
import com.eldera.eleksyon.utilities.AppLog

/**
 * Event name for which isEventAllowed drops screen_name values that match common screen names.
 */
const val PLAYED_A_VIDEO = "played_a_video"

fun AnalyticsTracker.trackScreen(trackScreenData: TrackScreenData) {
    val contentData = trackScreenData.contentData

    val section = contentData?.secName ?: ""
    val ssectionOld = contentData?.subsecName
    // The subsection is blank when it is missing or when it equals the section ignoring case; for
    // example, section "News" with subsection "news" gives "".
    val subSection = if (contentData == null || ssectionOld == null || ssectionOld.equals(section, true)) "" else ssectionOld
    AppLog.log(javaClass.name, contentData?.toString())

    val ssection = getContentType(trackScreenData, contentData)
    val isBtb = isBtb(contentData)
    val title = contentData?.title ?: ""
    val showName = contentData?.showName ?: ""
    val id = contentData?.id ?: ""
    // Falls back to updateWhen when date is null or empty.
    val publishDateStr = if (contentData?.date == null || contentData.date?.isEmpty() == true) contentData?.updateWhen else contentData.date
    val publishDate = CustomDimensionUtil.formatDate(publishDateStr)
    val authors = contentData?.analyticsAuthors ?: ""
    val audienceInterest = getAudienceInterest(
        ssection, contentData, trackScreenData, section, subSection
    )
    val contentSource = contentData?.sourceName ?: ""

    val params = mapOf(
        "content_title" to title,
        "portal_section" to "News",
        "content_type" to ssection,
        "section" to (if (!isBtb) section else getBtbSectionFor(contentData)),
        "subsection" to (if (!isBtb) subSection else ""),
        "show_name" to showName,
        "content_id" to id,
        "publish_date" to publishDate,
        "author" to authors,
        "audience_interest" to audienceInterest,
        "content_source" to contentSource,
        "keywords" to (contentData?.let { analyticsKeywords(it) } ?: "")
    )
    // Goes straight to ga4TrackScreen, so the blank screen-name check in the member trackScreen
    // does not apply here.
    ga4TrackScreen(trackScreenData.screenName, params)
}

/**
 * Photo and video content get no audience interest. Content flagged by isBtb uses the first tag in
 * allTags that maps to an interest, or "" if none does. All other content uses the stored config
 * lookup by section and subsection.
 */
@SuppressWarnings("RedundantIf")
private fun getAudienceInterest(contentType: String, contentData: ContentDeclarationStruct?, data: TrackScreenData, section: String, ssection: String): String {
    if (contentType.equals("photo", true) == true) {
        return ""
    }
    if (contentType.equals("video", true) == true) {
        return ""
    }
    if (isBtb(contentData)) {
        contentData?.allTags?.forEach {
            val invented = CustomDimensionUtil.getBalitambayanAudienceInterest(it)
            if (invented.isNotEmpty()) {
                return invented
            }
        }
        return ""
    }
    return CustomDimensionUtil.getAudienceInterestFromConfig(data.context, section, ssection)
}


/**
 * Returns the mapped section of the first tag in allTags that has one, or "" when no tag maps or
 * there is no content.
 */
private fun getBtbSectionFor(contentData: ContentDeclarationStruct?): String {
    contentData?.allTags?.forEach {
        val result = CustomDimensionUtil.getBtbSection(it)
        if (result.isNotEmpty()) {
            return result
        }
    }
    return ""
}


/**
 * A non-empty galleryId makes the type "Gallery" whatever the mediaType is. Story, video and photo
 * are renamed ignoring case, any other value passes through unchanged, and a null mediaType gives
 * "".
 */
private fun getContentType(data: TrackScreenData, contentData: ContentDeclarationStruct?): String {
    val contentType = when {
        !data.galleryId.isNullOrEmpty() -> "Gallery"
        else -> contentData?.mediaType ?: ""
    }
    if (contentType.equals("story", true) == true) {
        return "Article"
    }
    if (contentType.equals("video", true) == true) {
        return "Video"
    }
    if (contentType.equals("photo", true) == true) {
        return "Photo"
    }
    return contentType
}

/**
 * Checks tags, while the section and interest lookups iterate allTags; null content or null tags
 * give false.
 */
private fun isBtb(contentData: ContentDeclarationStruct?): Boolean {
    return contentData?.let{
        if (contentData.tags?.contains("btb") == true) {
            return true
        }
        return false
    } ?: false
}
