/*
 * Builds one HTML page string for a story's update feed by reading .htm templates from the app
 * assets and filling their brace placeholders with plain String.replace calls. buildSelriTiaPage
 * appends its sections to one StringBuilder in a fixed order: header article, ended banner,
 * timeline, switches, pinned items, each event followed by an ad snippet, and then pagination. It
 * wraps the result with the style block, gallery CSS and script. Each update body goes through
 * buildItemBody, which rewrites widths and script URLs, calls fixLinkPreviewWidth, and appends a
 * gallery block for each id from findGalleryIds. The two format functions turn a "yyyy-MM-dd
 * HH:mm:ss" stamp into an uppercase relative label, and isTablet picks the switch wrapper class.
 */
package app.selritia

import android.content.Context

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.eldera.selritia.SelriTiaData
import com.eldera.selritia.SelriTiaDetails
import com.eldera.selritia.SelriTiaUpdateItem

import com.eldera.eleksyon.appopenads.AdController.AdHtmlBuilder as SnippetProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

// ── HTML Builder ──────────────────────────────────────────────────────────────

fun SelriTiaDetails.buildSelriTiaPage(
    context               : Context,
    events                : List<SelriTiaUpdateItem>,
    latestEvents          : List<SelriTiaUpdateItem>,
    isLightTheme          : Boolean,
    currentKeyEventPage   : Int
): String {
    // The two colors are always opposites of each other. textColorInPage fills several text
    // placeholders below, and backgroundColor is also the timeline tint value.
    val backgroundColor = if (isLightTheme) "#000000" else "#FFFFFF"
    val textColorInPage = if (isLightTheme) "#FFFFFF" else "#000000"

    // ── Style block ---------------------------------
    val styleBlock = """
            <head>
            <style type='text/css'>
                @font-face {
    font-family: 'lora';
    src: url('file:///android_asset/fonts/lora_variablefont_wght.ttf');
}
@font-face {
    font-family: 'worksans_semibold';
    src: url('file:///android_asset/fonts/worksans_semibold.ttf');
}
@font-face {
    font-family: 'worksans_bold'; /* Define worksans_bold */
    src: url('file:///android_asset/fonts/worksans_bold.ttf'); /* Path to your 700 weight font */
}
@font-face {
    font-family: 'worksans_regular';
    src: url('file:///android_asset/fonts/worksans_regular.ttf');
}
                body {
                    margin: 0 auto;
                    overflow-x: hidden;
                    color: ${textColorInPage};
                    background-color: ${backgroundColor};
                    font-family: 'lora';
                }
                .ads {
                    font-family: 'worksans_regular';
                    font-size: 10px; /* Assuming header_fontsize is a numeric value for pixels */
                }
                center {
                    text-align: center;
                }
                .title {
                    font-family: 'worksans_semibold';
                    font-size: 16px;
                }
                .date {
                    font-family: 'lora';
                    font-size: 10px;
                }
                .content {
                    font-family: 'lora';
                    font-size: 14px;
                }
                img, table, div {
                    max-width: 100% !important;
                    overflow-x: hidden !important;
                }
            </style>
        </head>
        """.trimIndent()

    // ── Body sections --------------------------------------
    val sb = StringBuilder()

    // 1. Top article template
    var articleTemplate = context.assets
        .open("selritia_top_template.htm")
        .bufferedReader()
        .use { it.readText() }

    // If articleDetails is null, both article blocks are skipped and the top template is appended
    // with its placeholders unfilled. The cover step runs only when contentDeclarationStruct is
    // present.
    articleDetails?.let { article ->
        // Cover image
        article.contentDeclarationStruct?.let { card ->
            // Log each property with the specific tag "CoverPhoto"
            AppLog.debug("CoverPhoto", "cover_photo_video_id: ${card.coverPhotoVideoId}")
            AppLog.debug("CoverPhoto", "cover_photo_video_content: ${card.coverPhotoVideoContent}")
            AppLog.debug("CoverPhoto", "main: ${card.main}")
            AppLog.debug("CoverPhoto", "id: ${card.id}")

            // The template is chosen by coverPhotoVideoId. "4" reads the video template and "5"
            // gives an empty string. Any other value, including null, reads the image template.
            val coverPhotoTemplate = if (card.coverPhotoVideoId == "4") {
                // This is a video
                context.assets.open("cover_photo_video_template.htm")
                    .bufferedReader().use { it.readText() }
            } else if (card.coverPhotoVideoId == "5") {
                ""
            } else {
                // This is an image - use the existing cover_photo_template
                context.assets.open("cover_photo_template.htm")
                    .bufferedReader().use { it.readText() }
            }

            // Replace placeholders based on type
            val coverImageHtml = coverPhotoTemplate.replace("{img_url}", if (card.coverPhotoVideoId == "3") { card.coverPhotoVideoContent } else { card.buildThumbnailUrl("640_") } )

            // Handle cover image/video
            var processedTemplate: String
            // {img_url} above gets coverPhotoVideoContent for id "3" and buildThumbnailUrl("640_")
            // otherwise. Here "4" and the default branch behave the same. Only "5" differs: it
            // leaves {cover_image} empty and puts coverPhotoVideoContent as-is into
            // {embedded_content}.
            if (card.coverPhotoVideoId == "4") {
                processedTemplate = articleTemplate.replace("{cover_image}", coverImageHtml)
                processedTemplate = processedTemplate.replace("{embedded_content}", "")
            } else if (card.coverPhotoVideoId == "5") {
                processedTemplate = articleTemplate.replace("{cover_image}", "")
                processedTemplate = processedTemplate.replace("{embedded_content}", card.coverPhotoVideoContent)
            } else {
                processedTemplate = articleTemplate.replace("{cover_image}", coverImageHtml)
                processedTemplate = processedTemplate.replace("{embedded_content}", "")
            }

            // Replacements run in sequence on text that already holds the inserted cover HTML. A
            // literal "{kicker}" or "{title_html}" inside that inserted content is therefore
            // replaced too.
            processedTemplate = processedTemplate.replace("{kicker}", card.kicker)

            // Title
            processedTemplate = processedTemplate.replace("{title_html}", card.title ?: "")

            // Writing the result back to articleTemplate lets the reporter step below work on the
            // already filled template.
            articleTemplate = processedTemplate
        }
    }

    // Reporter + Update time
    articleDetails?.let { article ->
        var html = articleTemplate
            // Reporter
            html = html.replace("{reporter}", article.getReporter())
            // Update time
            html = html.replace("{update_time}", article.getDate())
        // This step needs only articleDetails, not contentDeclarationStruct, so reporter and time
        // are filled even when the cover step was skipped.
        articleTemplate = html
    }
    sb.append(articleTemplate)

    // 2. Close Selritia banner(if it has been closed)
    if (isCloseSelritia == 1 && fullReportStoryUrl != null) {
        // When isCloseSelritia is 1, one banner is always added. A non-blank fullReportStoryUrl
        // selects the template with a summary link. A blank or null URL falls back to the
        // no-summary template.
        if(fullReportStoryUrl.trim().isNotEmpty()) {
            val hasEndedTemplate = context.assets
                .open("selritia_has_ended_template.htm")
                .bufferedReader()
                .use { it.readText() }
            // The link is inserted untrimmed; the trim only decides which template is used.
            val endedHtml = hasEndedTemplate
                .replace("{summary_link}", fullReportStoryUrl)
                .replace("{tcolor}", textColorInPage)
            sb.append(endedHtml)
        }
        else {
            val endedTemplate = context.assets
                .open("selritia_has_ended_no_summary_template.htm")
                .bufferedReader()
                .use { it.readText() }
            sb.append(endedTemplate)
        }
    }
    else if (isCloseSelritia == 1) {
        val endedTemplate = context.assets
            .open("selritia_has_ended_no_summary_template.htm")
            .bufferedReader()
            .use { it.readText() }
        sb.append(endedTemplate)
    }

    // 3.1 Timeline template — the full strip
    val timelineTemplate = context.assets
        .open("selritia_keyevent_timeline_template.htm")
        .bufferedReader()
        .use { it.readText() }

    // 3.2 Timeline page template — one tick per latest event
    val timelinePageTemplate = context.assets
        .open("selritia_keyevent_timeline_page_template.htm")
        .bufferedReader()
        .use { it.readText() }

    // Ticks are collected separately so the timeline strip is emitted only when latestEvents has
    // at least one item.
    val timelinePages = StringBuilder()
    latestEvents.forEach { event ->
        val updateTime = event.formatUpdateTime()
        val updateItemTitle = event.updateItemTitle ?: ""
        // An event counts as live when its updateItemOrder equals keyEvents.size. For example,
        // with 12 key events the item ordered 12 gets the red dot and every other item gets the
        // _253 icon name.
        val isLive = event.updateItemOrder == keyEvents.size

        // Theme-aware colors
        val activeColor = backgroundColor

        // Result is not used
        timelinePageTemplate.replace("{tint}", activeColor)

        // This is a substring replace, so every occurrence of ic_action_live_dot in the template
        // is renamed.
        val pageHtml = if (isLive) {
            timelinePageTemplate.replace("ic_action_live_dot", "ic_action_live_dot_red")
        } else {
            timelinePageTemplate.replace("ic_action_live_dot", "ic_action_live_dot_253")
        }

        AppLog.debug("buildKeyEventsHtml", "Target section: ${event.id}")
        var unplacedHtml = pageHtml.replace("{target-section}", event.id.toString())
            .replace("{textcolor}", textColorInPage)
            .replace("{update_time}", updateTime)
            .replace("{title_html}", updateItemTitle)

        timelinePages.append(unplacedHtml)
    }
    // 3.3 Inject individual timeline page ticks into main timeline
    if(latestEvents.isNotEmpty()) {
        // {t-size} gets the tick count, for example "3" for three latest events, and {pages} gets
        // the concatenated ticks.
        var timelineHtml = timelineTemplate.replace("{t-size}", latestEvents.size.toString())

        timelineHtml = timelineHtml.replace("{pages}", timelinePages.toString())

        // 3.4 Render timeline
        sb.append(timelineHtml)
    }

    // 4.1 Switches template — Normal Or with 'Switch' hidden
    val switchTemplate: String = if(latestEvents.isNotEmpty()) context.assets
        .open("selritia_switches_template.htm")
        .bufferedReader()
        .use { it.readText() }
    else context.assets
        .open("selritia_switches_whidden_template.htm")
        .bufferedReader()
        .use { it.readText() }

    // 4.2 Render Switches
    sb.append(
        switchTemplate
            .replace("{switchtextlabelcolor}", textColorInPage)
            .replace("{switch_wrapper}", if(context.isTablet()) "switch-wrapper-tablet" else "switch-wrapper")
    )

    // Pinned items are rendered before the event list. events is not filtered here, so a pinned
    // update that is also in events appears in both places; in the event list it only adds a pin
    // icon.
    if (pinnedUpdates.isNotEmpty()) {
        for (itemPinChosen in pinnedUpdates) {

            val pinnedEventTemplate = context.assets
                .open("selritia_pinned_item_template.htm")
                .bufferedReader()
                .use { it.readText() }

            // The gradient for {expanded-background} fades from transparent to opaque. It is
            // #1c1c1c in light theme and #f9f9f9 otherwise, in step with the swapped page
            // background.
            val expandedBgColor = if (isLightTheme) {
                """linear-gradient(
    to bottom,
    rgba(28, 28, 28, 0) 0%,
    rgba(28, 28, 28, 0.8) 40%,
    #1c1c1c 100%
)"""
            } else {
                """linear-gradient(
    to bottom,
    rgba(249, 249, 249, 0) 0%,
    rgba(249, 249, 249, 0.8) 40%,
    #f9f9f9 100%
)"""
            }

            // Format update time - relative time (e.g., "2 HOURS AGO")
            val updateTime = itemPinChosen.formatUpdateTime()
            val updateItemTitle = itemPinChosen.updateItemTitle ?: ""
            // buildItemBody returns null for a missing or emptied body, and that becomes "" here.
            val updateItemBody = buildItemBody(itemPinChosen, context) ?: ""

            // Suffixing contentContainer and toggleButton with the item id keeps element names
            // distinct when several pinned items share the page, for example contentContainer-42.
            // Every occurrence in the template gets the suffix.
            var pinnedEventHtml = pinnedEventTemplate
                .replace("contentContainer", "contentContainer-${itemPinChosen.id}")
                .replace("toggleButton", "toggleButton-${itemPinChosen.id}")
                .replace("{expanded-background}", expandedBgColor)
                .replace("{update_time}", updateTime)
                .replace("{title_html}", updateItemTitle)
                .replace("{body_html}", updateItemBody)

            sb.append(pinnedEventHtml)
        }
    }

    // 5. Key Events — individual event template
    val eventTemplate = context.assets
        .open(
            "selritia_keyevent_item_template.htm",
        )
        .bufferedReader()
        .use { it.readText() }

    // Each event emits its item HTML, then the ad snippet, then an empty paragraph, in that order.
    for (event in events) {

        // Format update time - relative time (e.g., "2 HOURS AGO")
        val updateTime = event.formatUpdateTime()
        // Only isPinnedUpdate == 1 shows the pin icon; any other value, including null, leaves
        // {pin_html} empty.
        val itemPinChosenHtml = if (event.isPinnedUpdate == 1) "<img src=\"file:///android_asset/images/ic_pin_red.png\" style=\"width:20px;height:20px;margin-right:16px;\" />" else ""
        val updateItemTitle = event.updateItemTitle ?: ""
        AppLog.debug("buildKeyEventsHtml", "titleHtml: $updateItemTitle")
        AppLog.debug("buildKeyEventsHtml", "sort: ${event.updateItemOrder}")
        val updateItemBody = buildItemBody(event, context) ?: ""
        val isLive = event.updateItemOrder == keyEvents.size
        var eventHtml = if (isLive) eventTemplate.replace("ic_action_live_dot", "ic_action_live_dot_red") else eventTemplate.replace("ic_action_live_dot", "ic_action_live_dot_253")
        AppLog.debug("buildKeyEventsHtml", "Section: ${event.id}")
        // {hbg} is #2A2A2A in light theme and #F4F4F4 otherwise. The chain runs left to right, so
        // text inserted earlier, such as the title, is still searched by later replacements like
        // {body_html}.
        eventHtml = eventHtml.replace("{hbg}", if (isLightTheme) "#2A2A2A" else "#F4F4F4").replace("{section-id}", event.id.toString()).replace("{update_time}", updateTime).replace("{pin_html}", itemPinChosenHtml).replace("{title_html}", updateItemTitle).replace("{body_html}", updateItemBody)
        // Every div-gpt-ad occurrence in the snippet gets the event id appended, so each event's
        // ad slot carries its own id, e.g. div-gpt-ad-selritia-42.
        val adHtml = SnippetProvider.buildAdHtml(context).replace("div-gpt-ad", "div-gpt-ad-selritia-${event.id}")
        sb.append(eventHtml)
        sb.append(adHtml)
        sb.append("<p />")
    }

    // The gallery script and stylesheet are read once and placed after all body sections, after
    // every gallery block that buildItemBody appended. {base_url} becomes Utility.dataBaseUrl.
    val galleryJs = context.assets
        .open("gallery.js")
        .bufferedReader()
        .use { it.readText() }
        .replace("{base_url}", Utility.dataBaseUrl)
    val galleryCss = context.assets
        .open("gallery.css")
        .bufferedReader()
        .use { it.readText() }
        .replace("{caption-color}", "black")
    val js="<script>${galleryJs}</script>"
    val css="<style>${galleryCss}</style>"

    // Pagination
    if (keyEvents.size > 10) {
        // Pagination appears only with more than 10 key events. keyEvents.size, not events.size,
        // drives both this test and the page total.
        val pagination = context.assets
            .open("pagination.htm")
            .bufferedReader()
            .use { it.readText() }

        // Page numbers shown are 1-based, so currentKeyEventPage counts from 0. For 25 key events
        // the total is (25 + 9)/10 = 3.
        val keTemplate = pagination
            .replace("{initial_page_number}", (currentKeyEventPage + 1).toString())
            .replace("{total_pages}", ((keyEvents.size + 9)/10).toString())

        sb.append(keTemplate)
    }

    // Inside the body, the sections come first, then the gallery CSS, then the script.
    val bodyBlock = "<body>${sb}${css}${js}</body>"

    // The viewport meta tag sits directly inside <html>, ahead of the <head> from styleBlock. The
    // whole string passes through Utility.processContent, and that result is returned.
    return Utility.processContent("<html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">${styleBlock}${bodyBlock}</html>")
}

/**
 * Returns only the first match. Group 2 is the text after "gallery_" up to the next double quote,
 * so '<gallery id="gallery_77">' yields "77". It returns null when "<gallery id" is absent or
 * nothing matches.
 */
fun extractGalleryId(htmlContent: String): String? {

    if(htmlContent.contains("<gallery id")) {
        val pattern = "<gallery id([^>]+)gallery_([^\"]+)"
        val regex = Regex(pattern)
        // Find the match in the string
        val matchResult = regex.find(htmlContent, 0)
        // Extract the texts that match
        return matchResult?.groupValues?.getOrNull(2)
    }

    return null
}

/**
 * Returns the id of every gallery tag in document order, keeping duplicates. Quotes are optional,
 * so id='gallery_12' and id=12 both give "12".
 */
fun findGalleryIds(htmlContent: String): List<String> {
    if (!htmlContent.contains("<gallery")) return emptyList()
    // Regex to match: <gallery id = "gallery_ID" ...>
    val regex = Regex("<gallery[^>]*id\\s*=\\s*[\"']?([^\"'\\s>]+)[\"']?[^>]*>")

    return regex.findAll(htmlContent).map { match ->
        val rawId = match.groupValues[1]
        // Clean up the ID. If it starts with "gallery_", strip it to get the target ID.
        if (rawId.startsWith("gallery_")) {
            // substringAfter splits at the first "gallery_", and a bare "gallery_" gives "", which
            // buildItemBody skips.
            rawId.substringAfter("gallery_")
        } else {
            rawId
        }
    }.toList()
}

/**
 * Returns null for a null body or one that ends up empty. Otherwise it wraps the rewritten body in
 * a div of class content, which the page style sets to 14px lora.
 */
fun buildItemBody(item: SelriTiaUpdateItem, context: Context): String? {
    var updateItemBody = item.updateItemBody ?: return null

    if (updateItemBody.length > 0) {
        // A Regex replacement string treats backslash as an escape, so each \" sequence produces a
        // plain quote. For example, <img src=a> becomes <img width="100%" src=a>.
        updateItemBody = Regex("<img").replace(updateItemBody, "<img width=\\\"100%\\\"")
    }

    if (updateItemBody!!.contains("http://images.photohost.example/")) {
        updateItemBody = Regex("http://images.photohost.example/").replace(updateItemBody, "https://images.photohost.example/")
    }
    if (updateItemBody!!.contains("<img")) {
        updateItemBody = Regex("<img").replace(updateItemBody, "<img width=\\\"100%\\\"")
    }
    if (updateItemBody.contains("style=\"width:320px; \"")) {
        // The match must be exact, including the space before the closing quote. As above, the
        // escaped quotes come out as plain quotes.
        updateItemBody = Regex("style=\"width:320px; \"").replace(updateItemBody, "style=\\\"width:100%; \\\"")
    }
    updateItemBody?.let { it ->
        if (it.contains("class=\"link-preview-card\"")) {
            // fixLinkPreviewWidth runs only when a link-preview-card class attribute is present.
            updateItemBody = fixLinkPreviewWidth(it)
        }
    }
    updateItemBody = Utility.embedYoutubeVideos(updateItemBody)
    // A protocol-relative src takes its scheme from the document it sits in. Prefixing https makes
    // these script URLs independent of the page's base URL.
    if (updateItemBody.contains("src=\"//platform.instagram.com/en_US/embeds.js\"")) {
        updateItemBody = Regex("src=\"//platform.instagram.com/en_US/embeds.js\"")
            .replace(updateItemBody, "src=\"https://platform.instagram.com/en_US/embeds.js\"")
    }
    if (updateItemBody.contains("src=\"//platform.twitter.com/widgets.js\"")) {
        updateItemBody = Regex("src=\"//platform.twitter.com/widgets.js\"")
            .replace(updateItemBody, "src=\"https://platform.twitter.com/widgets.js\"")
    }

    // This check comes after all rewrites, so an empty input body also returns null here rather
    // than an empty div.
    if (updateItemBody.isEmpty()) return null
    // For each non-empty id, a freshly read gallery_template.htm is filled and appended after the
    // body. A repeated id therefore yields repeated blocks.
    findGalleryIds(updateItemBody).forEach { galleryId ->
        if (galleryId.isNotEmpty()) {
            val htmlTemplate = context.assets.open("gallery_template.htm").bufferedReader().use { it.readText() }
            AppLog.debug("buildKeyEventBodyHtml", "galleryId: $galleryId")
            val html = htmlTemplate.replace("{gallery_id}", galleryId)
            updateItemBody = "$updateItemBody$html"
        }
    }
    return "<div class=\"content\">$updateItemBody</div>"
}

// ── Date Formatting ───────────────────────────────────────────────────────────

fun SelriTiaData.formatLatestUpdateTime(): String {
    // A null selritiaLatestUpdateAt gives "". Unparseable text makes parse throw, and the catch
    // returns the raw text uppercased.
    val rawTime = selritiaLatestUpdateAt ?: return ""

    return try {
        // The stamp is read in the device's default time zone and compared with the current time,
        // so the label depends on the device clock.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date: Date = dateFormat.parse(rawTime) ?: return ""

        val nowDate = Calendar.getInstance()
        val thenDate = Calendar.getInstance().apply { time = date }

        // A future stamp gives a negative difference, and minutes < 1 then labels it "Just now".
        // For example, 90 minutes gives minutes 90 and hours 1, so the result is "1 hour ago".
        val diffMs = nowDate.timeInMillis - thenDate.timeInMillis
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMs)
        val hours = TimeUnit.MILLISECONDS.toHours(diffMs)
        val days = TimeUnit.MILLISECONDS.toDays(diffMs)

        val relativeTime = when {
            minutes < 1 -> "Just now"
            minutes < 60 -> "$minutes ${if (minutes == 1L) "min" else "mins"} ago"
            hours < 24 -> "$hours ${if (hours == 1L) "hour" else "hours"} ago"
            // Here seven full days still counts as relative: 7 days 5 hours gives "7 days ago",
            // and 8 days gives the long date.
            days <= 7 -> "$days ${if (days == 1L) "day" else "days"} ago"
            else -> {
                val outputFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                outputFormat.format(date)
            }
        }
        "Updated ${relativeTime}".uppercase()
    } catch (e: Exception) {
        e.printStackTrace()
        rawTime.uppercase()
    }
}

/**
 * Uses the same steps as formatLatestUpdateTime but with no prefix and with days < 7. So 2 days
 * gives "2 DAYS AGO", while exactly 7 days already shows the long date.
 */
fun SelriTiaUpdateItem.formatUpdateTime(): String {
    val rawTime = createdAt ?: return ""

    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date: Date = dateFormat.parse(rawTime) ?: return ""

        val nowDate = Calendar.getInstance()
        val thenDate = Calendar.getInstance().apply { time = date }

        val diffMs = nowDate.timeInMillis - thenDate.timeInMillis
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMs)
        val hours = TimeUnit.MILLISECONDS.toHours(diffMs)
        val days = TimeUnit.MILLISECONDS.toDays(diffMs)

        val relativeTime = when {
            minutes < 1 -> "Just now"
            minutes < 60 -> "$minutes ${if (minutes == 1L) "min" else "mins"} ago"
            hours < 24 -> "$hours ${if (hours == 1L) "hour" else "hours"} ago"
            days < 7 -> "$days ${if (days == 1L) "day" else "days"} ago"
            else -> {
                val outputFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                outputFormat.format(date)
            }
        }

        relativeTime.uppercase()
    } catch (e: Exception) {
        e.printStackTrace()
        rawTime.uppercase()
    }
}

/**
 * Group 1 captures the first width:N% inside the style attribute of an element whose class is
 * exactly link-preview-card, written before its style attribute.
 */
val linkPreviewPattern: Pattern = Pattern.compile("class=\"link-preview-card\"[^>]*style=\"[^\"]*?(width:\\d+%)[^\"]*\"")

/**
 * Matched spans are rewritten, and appendTail copies the text after the last match. For example,
 * class="link-preview-card" style="margin:0;width:80%" becomes width:100%. Inside each span, every
 * copy of the old width text is replaced.
 */
fun fixLinkPreviewWidth(html: String): String {
    val matcher = linkPreviewPattern.matcher(html)
    val result = StringBuffer()

    while (matcher.find()) {
        var oldWidth = matcher.group(1) ?: continue
        val newWidth = oldWidth.replace(Regex("width:\\d+%"), "width:100%")
        // appendReplacement treats $ and backslash in the replacement as special, so the span is
        // inserted as its matched text allows.
        matcher.appendReplacement(result, matcher.group(0)?.replace(oldWidth, newWidth) ?: continue)
    }

    matcher.appendTail(result)
    return result.toString()
}

// ── Helpers ───────────────────────────────────────────────────────────────────

fun Context.isTablet(): Boolean {
    // Pixels are divided by density to get dp. The smaller side decides, so the result does not
    // depend on orientation: 1200x1920 px at density 2 is 600 dp, which counts as a tablet.
    val dm = resources.displayMetrics
    val widthDp  = dm.widthPixels  / dm.density
    val heightDp = dm.heightPixels / dm.density
    return minOf(widthDp, heightDp) >= 600f
}

// Truncates both coordinates of a float offset to whole pixels
fun Offset.toIntOffset(): IntOffset = IntOffset(x.toInt(), y.toInt())
