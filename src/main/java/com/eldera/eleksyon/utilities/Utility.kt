/*
 * Gathers app-wide helpers in one singleton: building data-host URLs for stories, photos and
 * videos; rewriting embedded YouTube, Facebook and other video iframes in article HTML; time and
 * date formatting; storage permissions, downloads, dialogs and sharing. URL builders share the
 * `dataBaseUrl` getter, which picks one of two hosts again on every read, so two reads in one flow
 * can point at different hosts. `currentHour` reads the device clock until `setTimeZoneOffset` is
 * called, and from then on reads the hour at that fixed UTC offset. `cachedFirst`, `cachedSecond`
 * and `selectedIndex` are mutable process-wide state kept here for other screens.
 */
package com.eldera.eleksyon.utilities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.favorites.AppConfig
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.random.Random

object Utility {

    /**
     * These three values serve two roles: `getMediaUrl` switches on `storyType` and `photoType`
     * (and on a literal 3 for video), and `selectedIndex` stores one of them as a text size.
     */
    val noneValue: Int = 0
    val storyType: Int = 1
    val photoType: Int = 2

    private val logTag = "gno_Utility"
    var randomNum = 1
    var cachedFirst: String? = null
    private var cachedSecond: String? = null

    /**
     * The first %s receives the matched type (post or video) and the second the decoded href; it
     * is filled with `Locale.US` in `embedFacebookVideos`.
     */
    private val FB_EMBED_TEMPLATE =
        "<div class='fb-%s' data-href='%s' data-lazy='true' style='margin-left: -3px'></div>"
    /**
     * Prepended once to the output, just before the first replaced Facebook iframe, so the SDK
     * script can render the fb-post and fb-video placeholders.
     */
    private val FB_SDK_SCRIPT =
        "<div id='fb-root'></div>" +
                "<script async defer src='https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2'></script>\n"
    /**
     * `$1` is a regex replacement reference, escaped here so Kotlin does not treat it as a string
     * template; it re-inserts the whole `src=...` attribute captured by group 1 of
     * `GMA_VIDEO_IFRAME_PATTERN`.
     */
    private val VIDEO_IFRAME_TEMPLATE = "<iframe class=\"video\" \$1></iframe>"
    /**
     * 100vw / 1.77777778 makes each iframe's height 9/16 of the viewport width, a 16:9 frame.
     */
    private val VIDEO_STYLE =
        "<style>iframe.video {width: 99%; height: calc(100vw / 1.77777778);}</style>\n"

    private val YOUTUBE_IFRAME_PATTERN =
        Pattern.compile("<iframe.+?src=\"https?://www\\.youtube\\.com/embed/([^/\"?]+).*?\".*?></iframe>")

    private val YOUTUBE_IMG_LINK_PATTERN =
        Pattern.compile(
            "<img\\s+[^>]*src=\"https?://img\\.youtube\\.com/vi/([^/\"?]+)[^>]*>.*?<a\\s+[^>]*href=\"gno://youtube/([^\"]+)\"[^>]*>.*?</a>",
            Pattern.CASE_INSENSITIVE or Pattern.DOTALL
        )

    /**
     * Group 1 captures the opening quote and \1 requires the same closing quote; group 2 is post
     * or video, and group 3 is the still-encoded href, ending at the next & or &amp;.
     */
    private val FACEBOOK_IFRAME_PATTERN =
        Pattern.compile("<iframe(?: | .+? )src=(['\"])https://w(?:eb|ww)\\.facebook\\.com/plugins/(post|video).php\\?(?:.+?&(?:amp;)?)?href=(.+?)&(?:amp;)?.+?\\1.*?></iframe>")

    private val GMA_VIDEO_IFRAME_PATTERN =
        Pattern.compile("<iframe(?: | .+? )(src=(['\"])https?://www\\.(broadcaster\\.example/.+?/evideo\\b.*?|youtube\\.com/embed/.+?)\\2).*?></iframe>")

    /**
     * A null context fails the `!!`, as does a missing stored value; the exception is caught and
     * the caller gets an empty string.
     */
    fun getVideoPmDate(context: Context?): String {
            return try {
                GnoPreferences.getString3("video_pm_date", context!!)!!
            } catch (_: Exception) {
                ""
            }
    }

    /**
     * Builds an `android.resource` URI for a raw resource without checking that it exists. On a
     * landscape tablet, for example, the URI ends in `raw/evening_video_1_tab_landscape`.
     */
    fun getEveningVideoUri(context: Context): String {
            return try {
                val pkg = context.packageName
                val raw = if (!context.resources.getBoolean(R.bool.is_tablet)) {
                    "android.resource://$pkg/raw/evening_video_1"
                } else {
                    val suffix = if (context.resources.configuration.orientation ==
                        Configuration.ORIENTATION_LANDSCAPE
                    ) "_landscape" else ""
                    "android.resource://$pkg/raw/evening_video_1_tab$suffix"
                }
                raw
            } catch (_: Exception) {
                ""
            }

    }

    /**
     * Formats the Int as eight hex digits in groups of four. For example, 255 becomes `ff`, then
     * `000000ff`, then `0000-00ff`, and -1 becomes `ffff-ffff`.
     */
    fun bytesToHex(hash: Int): String {
        val bytes = Integer.toHexString(hash)
        // `toHexString` of an Int never exceeds eight characters, so the pad length is 0 to 7.
        val prefix = CharArray(8 - bytes.length).also {
            Arrays.fill(it, '0')
        }.let { String(it) }
        val padded = prefix + bytes

        var formatted = ""
        var counter = 0

        // Walks from the right, so a dash lands before every fourth digit counted from the end.
        // After all eight digits the string is `-0000-00ff`.
        for (i in padded.length - 1 downTo 0) {
            val ch = padded.substring(i, i + 1)
            formatted = ch + formatted
            counter++
            if (counter == 4) {
                formatted = "-$formatted"
                counter = 0
            }
        }

        // Removes the dash added in front of the leftmost group.
        return if (formatted.startsWith("-")) formatted.substring(1) else formatted
    }

    /**
     * Parses with the default locale and returns only the AM/PM marker in that locale. Null or
     * unparseable input makes `parse` throw, which yields an empty string.
     */
    fun getAmPm(dateStr: String?): String {
            return try {
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = fmt.parse(dateStr)
                val time = SimpleDateFormat("a")
                time.format(date)
            } catch (_: Exception) {
                ""
            }
    }

    /**
     * Returns the 12-hour time without a marker or leading zero; a time part of 14:05:00 gives
     * `2:05`. Bad input returns an empty string.
     */
    fun getTime12h(dateStr: String?): String {
            return try {
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = fmt.parse(dateStr)
                SimpleDateFormat("h:mm").format(date)
            } catch (_: Exception) {
                ""
            }
    }

    fun getTodayDate(): String {
            return try {
                val today = Calendar.getInstance()
                // MMM is the short month name in the device's default locale, so the output text
                // depends on that locale.
                val format: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
                format.format(today.time)
                format.format(today.time)
            } catch (_: Exception) {
                ""
            }
    }

    /**
     * @param id      = story id
     * @param type    = story type
     * @param baseUrl = base url of the site
     * @param isLive  = whether the story has a selritia
     */
    fun buildUrl(
        id: String?,
        type: String,
        baseUrl: String,
        isLive: Boolean = false
    ): String? {
            // A null id returns null. For a story, id `12345` gives folder `543` and
            // `$baseUrl/543/gno/story/12345`, with `/selritia/` inserted before the id when isLive
            // is true. Any other type uses the first three characters: type photo with id `98765`
            // gives `$baseUrl/gno/photo/987/98765`.
            return id?.let { storyId ->
                if (type == "story") {
                    val folder = padStoryId(storyId)
                    if (isLive) {
                        "$baseUrl/$folder/gno/story/selritia/$storyId"
                    } else {
                        "$baseUrl/$folder/gno/story/$storyId"
                    }
                } else {
                    // `take` returns the whole id when it is shorter than three characters.
                    val mediaId = storyId.take(3)
                    "$baseUrl/gno/$type/$mediaId/$storyId"
                }
            }
    }

    /**
     * The story folder here is the reversed id cut to three characters with no zero padding, so
     * `12` gives folder `21`. `buildUrl` would give `021`. Unknown media types return an empty
     * string.
     */
    fun getMediaUrl(storyId: String, mediaType: Int): String {
        return when (mediaType) {
            storyType -> {
                val folder = reverseString(storyId).take(3)
                "${dataBaseUrl}/$folder/gno/story/$storyId"
            }
            photoType -> {
                val folder = storyId.take(3)
                "${dataBaseUrl}/gno/photo/$folder/$storyId"
            }
            3 -> {
                val folder = storyId.take(3)
                "${dataBaseUrl}/gno/video/$folder/$storyId"
            }
            else -> ""
        }
    }

    /**
     * Runs in two passes: thumbnail-plus-link blocks first, then plain YouTube iframes. The first
     * pass writes its iframes with single-quoted src, so the second pattern, which needs `src="`,
     * does not match them again.
     */
    fun embedYoutubeVideos(html: String): String {
            var result = html

            // First pass: Handle YouTube Image/Link Structure
            val imgLinkMatcher = YOUTUBE_IMG_LINK_PATTERN.matcher(result)
            var sb = StringBuffer()
            while (imgLinkMatcher.find()) {
                val videoId = imgLinkMatcher.group(1) ?: continue
                imgLinkMatcher.appendReplacement(sb, """
            <div class='youtube-embed'>
                <div class='video-container'>
                    <iframe src='https://www.youtube.com/embed/$videoId' 
                            allow='accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture' 
                            allowfullscreen>
                    </iframe>
                </div>
            </div>
        """.trimIndent())
            }
            // The buffer is non-empty only when at least one replacement was appended, so
            // untouched HTML keeps its original string.
            if (sb.isNotEmpty()) {
                imgLinkMatcher.appendTail(sb)
                result = sb.toString()
            }

            // Second pass: Handle Native Iframes
            val iframeMatcher = YOUTUBE_IFRAME_PATTERN.matcher(result)
            sb = StringBuffer()

            // The style block is written before any match. It reaches the output only if the
            // length check below shows that a second-pass iframe was replaced.
            sb.append("""<style>
    .youtube-embed { margin: 10px 0; }
    .video-container {
        position: relative;
        padding-bottom: 56.25%; /* 16:9 aspect ratio */
        height: 0;
        overflow: hidden;
        max-width: 100%;
        background: #000;
    }
    .video-container iframe {
        position: absolute;
        top: 0;
        left: 0;
        width: 100%;
        height: 100%;
        border: 0;
    }
</style>""")

            while (iframeMatcher.find()) {
                val videoId = iframeMatcher.group(1) ?: continue
                iframeMatcher.appendReplacement(sb, """
            <div class='youtube-embed'>
                <div class='video-container'>
                    <iframe src='https://www.youtube.com/embed/$videoId' 
                            allow='accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture' 
                            allowfullscreen>
                    </iframe>
                </div>
            </div>
        """.trimIndent())
            }

            // more than the 423 characters of the style block means an iframe was replaced
            return if (sb.length > 423) {
                // Appends the text after the last match. Without this, everything after the final
                // iframe would be lost.
                iframeMatcher.appendTail(sb)
                sb.toString()
            } else result
    }

    /**
     * Always false. The `previewModeFlag` getter and `AppFlags.isPreviewMode` both forward here.
     */
    fun isPreviewMode(): Boolean {
        return false
    }

    /**
     * `File(null)` throws, which is caught as false. A directory also counts as existing.
     */
    fun fileExists(path: String?): Boolean {
            return try {
                val file = File(path)
                if (file.isDirectory) true else file.exists()
            } catch (_: Exception) {
                false
            }
    }

    /**
     * A null context returns false without asking Play services.
     */
    fun isPlayServicesAvailable(context: Context?): Boolean {
        return context != null && GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    fun isTabletLayout(context: Context?): Boolean {
        return false
    }

    /**
     * Looks for a field with this name in the generated `R.raw` class. The name is given without
     * an extension, such as `evening_video_1`.
     */
    fun hasResourceNamed(fileName: String): Boolean {
        return try {
            val rawResFields = com.eldera.eleksyon.R.raw::class.java.fields
            rawResFields.any { it.name == fileName }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 0 is `PERMISSION_GRANTED`. When the permission is missing, this starts an asynchronous
     * request with request code 1 and returns false at once. The user's answer arrives later in
     * the activity's permission callback, so callers must check again afterwards.
     */
    fun checkReadStoragePermission(context: Activity): Boolean {
        val hasPermission =
            context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        if (!hasPermission) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
            return false
        }
        return true
    }

    /**
     * Uses the same request code 1 as the read check, so a permission callback cannot tell the two
     * requests apart by code.
     */
    fun checkWriteStoragePermission(context: Activity): Boolean {
        val hasPermission =
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
        if (!hasPermission) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            return false
        }
        return true
    }

    /**
     * Reverses UTF-16 chars; for example, `5678` becomes `8765`.
     */
    fun reverseString(input: String): String {
        val s = CharArray(input.length)
        val n = input.length
        for (i in n - 1 downTo 0) s[n - i - 1] = input[i]

        return String(s)
    }

    /**
     * Tapping OK closes the dialog through `AlertDialog`'s default button behavior. The empty
     * listener adds nothing more.
     */
    fun showMessageDialog(message: String?, context: Context?) {
        AlertDialog.Builder(context)
            .setMessage(message).setPositiveButton(
                android.R.string.ok
            ) { dialog, which ->

            }.show()
    }

    /**
     * Picks the Facebook app among the `ACTION_SEND` handlers by package name and sends the URL to
     * it directly. If no handler can start the final intent, `startActivity` throws to the caller.
     */
    fun shareUrl(context: Context, url: String) {

            var intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, url)
            var facebookAppFound = false
            val matches = context.packageManager.queryIntentActivities(intent, 0)
            for (info in matches) {
                if (info.activityInfo.packageName.lowercase(Locale.getDefault()).contains("com.facebook.katana")) {
                    intent.setPackage(info.activityInfo.packageName)
                    facebookAppFound = true
                    break
                }
            }
            // Without the app, the Facebook sharer page opens in a browser with url appended
            // URL-encoded.
            if (!facebookAppFound) {
                val sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=${Uri.encode(url)}"
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl))
            }
            context.startActivity(intent)

    }

    /**
     * `url` is a path here. If it already contains the external storage root it is used as given;
     * otherwise it is appended to that root, so `/eleksyon/videos` becomes
     * `<root>/eleksyon/videos`.
     */
    fun createDirectories(url: String) {
        var direcotry: File
        AppLog.error("DownloadingPublisher", "createDirectories ")
        if (url.contains(Environment.getExternalStorageDirectory().toString())) {
            direcotry = File(url)
        } else {
            direcotry = File(Environment.getExternalStorageDirectory().toString() + url)
        }
        if (!direcotry.exists()) {
            direcotry.mkdirs()
            AppLog.debug("DIRECTORY CHECK", "Directory created successfully!")
        } else {
            AppLog.debug("DIRECTORY CHECK", "direcory exists aready")
        }
        // A `.nomedia` file tells the media scanner to skip the folder, so downloaded files stay
        // out of gallery apps.
        val noMedia =
            File(Environment.getExternalStorageDirectory().toString() + url + "/.nomedia")
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile()
            } catch (e: Exception) {
                AppLog.error("DIRECTORY CHECK", "problem creating nomedia")
            }
        }
    }

    /**
     * Removes the `Notification` channel and then creates it again with high importance and
     * lights. A null context leaves the manager null, and the safe calls then do nothing.
     */
    fun createNotificationChannel(mContext: Context?) {
        try {
            var notificationManager: NotificationManager? = null
            notificationManager =
                mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            var channel: NotificationChannel? = null


                channel = NotificationChannel(
                    "Notification",
                    "Notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = "Notification"
                channel.enableLights(true)


                notificationManager?.deleteNotificationChannel("Notification")
                notificationManager?.createNotificationChannel(channel)


        } catch (e: Exception) {
            AppLog.error("createNotificationChannel", "Exception : $e")
        }

    }


    fun downloadFile(
        mContext: Context?,
        url: String,
        outputPath: String
    ): Boolean {
        try {
            var read: DataInputStream
            AppLog.error("DownloadingPublisher", "downloadFile : $url")
            createDirectories(outputPath)
            // The name keeps its leading slash: a URL ending `/a/b.mp4` gives `/b.mp4`.
            val filename = url.substring(url.lastIndexOf("/"), url.length)
            val dir = AppConfig.getFilesDirPath(mContext!!) + outputPath + "/" + filename
            val file = File(dir)
            val fileUrl = URL(url)
            val ucon = fileUrl.openConnection()
            // Size and data come from two separate requests. An unknown length of -1 makes the
            // array allocation throw, and that is caught as a false result.
            val totalSize = ucon.contentLength
            read = DataInputStream(fileUrl.openStream())

            // The whole file is held in memory. `readFully` needs exactly `totalSize` bytes; a
            // shorter stream throws `EOFException`, which is caught as a false result.
            val sump: ByteArray = read.use { ByteArray(totalSize).also { b -> it.readFully(b) } }
            DataOutputStream(FileOutputStream(file)).use { save ->
                save.write(sump)
                save.flush()
            }
            AppLog.error("downloadFile", "downloadFile done")
            return true
        } catch (e: FileNotFoundException) {
            AppLog.error("downloadFile", "FileNotFoundException : $e")
        } catch (e: IOException) {
            AppLog.error("downloadFile", "IOException : $e")
        } catch (e: Exception) {
            AppLog.error("downloadFile", "Exception : $e")
        }
        return false
    }

    /**
     * `timezoneOffset` is in minutes to add to local time to reach UTC, for example -480 at UTC+8.
     * Shifting by it and by the offset hours, then formatting in the local zone, gives the hour at
     * UTC+hourOffset. On a UTC+8 device with offset 5.5, the net shift is -8h plus 5.5h.
     */
    fun getLocalHour(hourOffset: Double): Int {
        val mDate = Date()
        val millis = mDate.time + (mDate.timezoneOffset * 60 * 1000) + (3600000 * hourOffset)

        val mFormat = SimpleDateFormat("HH")
        val date = Date(Math.round(millis))
        val dateString = mFormat.format(date)

        return dateString.toInt()
    }

    /**
     * Returns the url built for [mediaType] from the first entry of [urlList]
     * that contains a numeric story id, together with its index, or -1 if none does.
     */
    fun findFirstAvailableUrl(urlList: Array<out String?>, mediaType: String): Pair<String?, Int> {
        var lastAvailable: String? = null
        var index = -1
        // `buildUrl` never returns null for a non-null id, so the first entry with a numeric
        // segment wins. A null entry makes `extractNumericSegment` throw.
        for (i in urlList.indices) {
            val url = urlList[i]
            val storyID = extractNumericSegment(url) ?: continue
            lastAvailable = buildUrl(storyID, mediaType, dataBaseUrl)
            if (lastAvailable != null) {
                index = i
                break
            }
        }
        return Pair(lastAvailable, index)
    }
    /**
     * Facebook iframes are rewritten first, then generic video iframes. Each step prepends its
     * script or style only when it replaced something.
     */
    fun processContent(content: String): String {
        return embedGmaVideos(embedFacebookVideos(content))
    }
    private fun embedFacebookVideos(content: String): String {
        val matcher = FACEBOOK_IFRAME_PATTERN.matcher(content)
        var sb: StringBuffer? = null
        while (matcher.find()) {
            if (sb == null) {
                sb = StringBuffer(FB_SDK_SCRIPT)
            }
            try {
                Log.w(
                    logTag,
                    "FB IFrame Type: " + matcher.group(2)
                )
                val href =
                    URLDecoder.decode(matcher.group(3), "utf-8")
                Log.w(logTag, "FB IFrame URL: $href")
                matcher.appendReplacement(
                    sb, java.lang.String.format(
                        Locale.US,
                        FB_EMBED_TEMPLATE, matcher.group(2), href
                    )
                )
            } catch (e: UnsupportedEncodingException) {
                // This shouldn't happen since it should always be utf-8, but just in case...
                throw AssertionError(e)
            }
        }
        if (null != sb) {
            matcher.appendTail(sb)
            return sb.toString()
        }
        return content
    }
    /**
     * Each match keeps only its original src attribute, through `$1`, and gains the class `video`.
     * Every other attribute of the iframe is dropped.
     */
    private fun embedGmaVideos(content: String): String {
        val matcher = GMA_VIDEO_IFRAME_PATTERN.matcher(content)
        var sb: StringBuffer? = null
        while (matcher.find()) {
            if (sb == null) {
                sb = StringBuffer(VIDEO_STYLE)
            }
            Log.w(logTag, "Video Frame URL: " + matcher.group(3))
            matcher.appendReplacement(sb, VIDEO_IFRAME_TEMPLATE)
        }
        if (null != sb) {
            matcher.appendTail(sb)
            return sb.toString()
        }
        return content
    }
    /**
     * Spaces are removed and the name is lowercased before matching, so `Pinoy Abroad` gives
     * `#be9262`. Unknown names get white when `AppController` reports dark theme, and black
     * otherwise, including when no controller exists.
     */
    fun getCategoryColorByName(fromCategory: String): String {
        val replaced = fromCategory.replace(" ", "")
        val categoryNameInLowerCase = replaced.lowercase(Locale.getDefault())
        if (categoryNameInLowerCase == "news") return "#cc0001" //red

        if (categoryNameInLowerCase == "money") return "#1f6f1f" //green

        if (categoryNameInLowerCase == "sports") return "#264cc9" //blue

        if (categoryNameInLowerCase == "lifestyle") return "#6500cc" //purple

        if (categoryNameInLowerCase == "showbiz") return "#cd39a5" //pink

        if (categoryNameInLowerCase == "pinoyabroad") return "#be9262" //gold

        if (categoryNameInLowerCase == "scitech") return "#ffa200" //orange

        if (categoryNameInLowerCase == "serbisyopubliko") return "#ff4c1f" //brick

        if (categoryNameInLowerCase == "weather") return "#65d895" //light green

        if (categoryNameInLowerCase == "opinion") return "#993300" // brown

        if (categoryNameInLowerCase == "hashtag") return "#04abec" // light blue

        val main = AppController.getInstance()

        return if (main != null && main.isDarkThemeEnabled()) {
            "#ffffff" // return white for dark mode app

        } else "#000000" // return black for light mode app
    }

    /**
     * Reads the hour in the device's default time zone through the deprecated `Time.getHours`.
     */
    fun getCurrentHour(): Int { // curent time in local timezone
        val time = Time(System.currentTimeMillis())
        return time.hours
    }

    /**
     * Returns an empty string on a null context or a missing stored value, as `getVideoPmDate`
     * does.
     */
    fun getVideoAmDate(context: Context?): String {
        return try {
            val morning = GnoPreferences.getString3("video_am_date", context!!)!!

            return morning
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Same layout and orientation choice as `getEveningVideoUri`, using the `morning_video_1`
     * resources.
     */
    fun getMorningVideoUri(context: Context): String {
        return try {
            val packageName = context.packageName
            var morningUri: String?
            morningUri = if (!context.resources.getBoolean(R.bool.is_tablet)) {
                "android.resource://$packageName/raw/morning_video_1"
            } else {
                val landscape =
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        "_landscape"
                    } else {
                        ""
                    }
                "android.resource://$packageName/raw/morning_video_1_tab$landscape"
            }
            return morningUri
        } catch (e: Exception) {
            ""
        }

    }

    var cachedFirstValue: String?
        get() = cachedFirst
        set(value) {
            cachedFirst = value
        }

    var cachedSecondValue: String?
        get() = cachedSecond
        set(value) {
            cachedSecond = value
        }

    /**
     * `nextInt(1, 10)` returns 1 to 9, and the four even values select the first host, so it is
     * chosen 4 times in 9 and the second host 5 times in 9. The choice is made again on each read.
     */
    val dataBaseUrl: String
        get() = if (Random.nextInt(1, 10) % 2 == 0) {
            "https://data.portal.example"
        } else {
            "https://data2.portal.example"
        }

    val webBaseUrl: String
        get() = "https://www.broadcaster.example"

    val globalLabel: String
        get() = "Global"

    val photoTypeValue: Int
        get() = photoType

    val storyTypeValue: Int
        get() = storyType

    val noneValueValue: Int
        get() = noneValue

    /**
     * Opens the private preferences file named `MainActivity`, the activity's simple class name.
     */
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            MainActivity::class.java.simpleName, Context.MODE_PRIVATE
        )
    }

    fun extractNumericSegment(path: String?): String? {
        val segments = path!!.split("/")
        for (segment in segments) {
            val number = segment.toIntOrNull()
            if (number != null) {
                return segment
            }
        }
        return null
    }

    /**
     * Produces a three-character folder from the reversed id: `5678` gives `876`, `43` gives
     * `034`, `7` gives `007`, and an empty id gives an empty string.
     */
    fun padStoryId(id: String): String {
        val len = id.length
        return when {
            len > 3 -> reverseString(id).substring(0, 3)
            len == 3 -> reverseString(id)
            len == 2 -> "0" + reverseString(id)
            len == 1 -> "00$id"
            else -> ""
        }
    }

    /**
     * Links to broadcaster evideo pages or YouTube are returned unchanged. Other links are rebuilt
     * as a data-host story URL from their first all-digit segment.
     */
    fun normalizeStoryUrl(content: String): String {
            if (content.contains("www.broadcaster.example") && content.contains("/evideo")
                || content.contains("youtube.com")
            ) {
                return content
            }
            val parts = content.split("/").toTypedArray()

            // first segment made of digits only
            var index = 0
            // `isDigitsOnly` is true for an empty string, so empty segments from `//` must be
            // skipped explicitly. If no segment is all digits, the index runs past the end and the
            // next line throws. Unlike `extractNumericSegment`, ids longer than Int range are
            // accepted.
            while (index < parts.size && (parts[index].isEmpty() || !TextUtils.isDigitsOnly(parts[index]))) index++
            val storyId = parts[index]

            // REVERSE the string //5678 -> 8765
            val uID = reverseString(storyId).let {
                // keep the first three digits
                if (it.length >= 3) it.substring(0, 3)
                else // pad to three digits: 43 -> 043
                    "00".substring(0, 3 - it.length) + it
            }
            return "$dataBaseUrl/$uID/gno/story/$storyId"
    }

    @JvmStatic
    fun showAlertDailog(message: String?, context: Context?) {
        // A null context throws. The dialog closes through its OK button, and also by back or
        // outside touch because it is cancelable.
        val alertDialog = Dialog(context!!)
        alertDialog.setContentView(R.layout.custom_dialog)
        alertDialog.setCancelable(true)
        val text = alertDialog.findViewById<TextView>(R.id.textview12)
        text.text = message
        text.gravity = Gravity.CENTER

        val dialogButton = alertDialog.findViewById<Button>(R.id.ok)
        dialogButton.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    // The names other files reach these members by (also as ApiConfig).

    /** Utility.instance and Utility.Companion are this object. */
    @JvmField
    val instance: Utility = this

    @JvmField
    val Companion: Utility = this

    /**
     * The `JvmName` is needed because a Boolean property named `isPreviewMode` would otherwise
     * compile to the same JVM method as the `isPreviewMode()` function.
     */
    val isPreviewMode: Boolean
        @JvmName("previewModeFlag") get() = isPreviewMode()

    /**
     * Gives Java callers a static `AppFlags.isPreviewMode()`.
     */
    object AppFlags {
        @JvmStatic
        fun isPreviewMode(): Boolean = Utility.isPreviewMode()
    }

    /** The text size chosen on the details screens: noneValue, storyType or photoType. */
    var selectedIndex: Int = noneValue

    /**
     * Null until `setTimeZoneOffset` is called; nothing in this object sets it back to null.
     */
    private var timeZoneOffset: Double? = null

    // From then on currentHour is the hour at UTC+offset (getLocalHour) instead of the device's.
    fun setTimeZoneOffset(offset: Double) {
        timeZoneOffset = offset
    }

    /**
     * The `JvmName` avoids a clash with the `getCurrentHour()` function, which the property's
     * default getter name would duplicate.
     */
    val currentHour: Int
        @JvmName("currentHourValue") get() = timeZoneOffset?.let { getLocalHour(it) } ?: getCurrentHour()

    /**
     * The property `webBaseUrl` already compiles to `getWebBaseUrl`, so this function is renamed
     * on the JVM; the same applies to `dataBaseUrl` and `globalLabel` below.
     */
    @JvmName("webBaseUrlValue")
    fun getWebBaseUrl(): String = webBaseUrl

    @JvmName("dataBaseUrlValue")
    fun getDataBaseUrl(): String = dataBaseUrl

    /**
     * These aliases each read `dataBaseUrl` afresh, so consecutive calls may return different
     * hosts.
     */
    fun getDataBaseURL(): String = dataBaseUrl

    fun baseUrl(): String = dataBaseUrl

    fun getBaseUrl(): String = dataBaseUrl

    /** The live events of the home LIVE strip and badge (the livestream widget). */
    suspend fun getLiveEvents(): List<app.livestream.LiveEvent> {
        // A fresh state holder is handed to `loadLivestreams`. Whatever list it holds when that
        // call returns is the result, and it stays empty if nothing was stored.
        val events = androidx.compose.runtime.mutableStateOf(emptyList<app.livestream.LiveEvent>())
        com.eldera.eleksyon.fragments.loadLivestreams(events)
        return events.value
    }

    fun storyUrlParam(): String = dataBaseUrl

    @JvmName("globalLabelValue")
    fun getGlobalLabel(): String = globalLabel

    fun getCachedSecond(): String? = cachedSecond

    fun getCategoryColor(category: String): String = getCategoryColorByName(category)

    /**
     * These three wrappers all forward to `buildUrl` with `isLive` false. The String-typed
     * `getMediaUrl` follows `buildUrl`'s rules, not those of the Int overload above.
     */
    fun buildStoryUrl(id: String?, type: String, baseUrl: String): String? = buildUrl(id, type, baseUrl)

    fun buildApiUrl(id: String?, type: String, baseUrl: String): String? = buildUrl(id, type, baseUrl)

    fun getMediaUrl(id: String?, type: String, baseUrl: String): String? = buildUrl(id, type, baseUrl)

    /** The story id in a news-site link: its first numeric path segment. */
    fun extractId(url: String?): String? = extractNumericSegment(url)
}
