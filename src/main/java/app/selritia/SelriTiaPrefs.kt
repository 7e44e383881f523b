/*
 * Holds a Compose scale local and saves an article as a favorite. saveArticleDetails delegates to
 * persistArticleDetails, which takes fields from the article's contentDeclarationStruct, reformats
 * its date and passes them to DatabaseFunctions.saveFavorite. Only when that returns true does it
 * write a color code and a section value to the gno_v7_preferences shared preferences, under keys
 * built from the article's id3. The color code is first passed through normalizeColorCode.
 */
package app.selritia

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.eldera.selritia.ArticleDetails
import app.database.DatabaseFunctions
import app.favorites.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SelriTiaPrefs {
    const val KEY_IS_LIVE_BLOG = "is_live_blog"

    /**
     * The default comes from defaultScale, so any reader with no provider above it in the
     * composition gets 1f.
     */
    private val scaleState = compositionLocalOf { defaultScale() }

    fun getScaleState(): ProvidableCompositionLocal<Float> = scaleState

    fun defaultScale(): Float = 1f

    fun saveArticleDetails(context: Context, section: String, details: ArticleDetails?): Boolean {
        return persistArticleDetails(context, section, details)
    }

    /**
     * Saves the article as a favorite and, on success, stores its color code
     * and section in the shared preferences.
     */
    private fun persistArticleDetails(context: Context, section: String, details: ArticleDetails?): Boolean {
        // A null article or a missing struct returns false before anything is saved.
        if (details == null) return false
        val struct = details.contentDeclarationStruct ?: return false
        val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // A date that does not match the yyyy-MM-dd HH:mm:ss pattern becomes an empty string, and
        // the save still goes ahead.
        val formattedDate: String = try {
            val parsed: Date = inFormat.parse(struct.date)
            SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa", Locale.US).format(parsed)
        } catch (_: Exception) { "" }

        val thumbBase = struct.buildThumbnailUrl("320_")
        val id3 = struct.id3
        val title = struct.title
        // subsecName and link must be non-null; a null here throws NullPointerException instead of
        // returning false.
        val subsec = struct.subsecName!!.uppercase(Locale.US)
        val dateRaw = struct.main
        val link = struct.link!!
        val teaser = struct.teaser
        val content = ""
        val youtubeId = struct.youtubeId
        val contributor = struct.reporter
        val types = struct.tags
        val tags = struct.tags
        val metatitle = ""
        val journalist = struct.byline
        val coverPhotoVideoId = struct.coverPhotoVideoId
        val coverPhotoVideoContent = struct.coverPhotoVideoContent
        val coverPhotoVideoCaption = struct.coverPhotoVideoCaption

        val ok = DatabaseFunctions.saveFavorite(
            id3,
            title,
            subsec,
            formattedDate,
            dateRaw,
            thumbBase,
            link,
            teaser,
            content,
            section,
            "0",
            youtubeId,
            contributor,
            types,
            tags,
            metatitle,
            journalist,
            coverPhotoVideoId,
            coverPhotoVideoContent,
            coverPhotoVideoCaption
        )
        // Preferences are written only after a successful database save, under keys made of the
        // article's id3 plus a -colorCode or -section suffix.
        if (ok) {
            val editor = context.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE).edit()
            val cc = normalizeColorCode(struct.colorCode)
            editor.putString(struct.id3 + "-colorCode", cc)
            editor.apply()
            val secVal = struct.secNameValue
            if (!secVal.isNullOrEmpty()) {
                // When the passed section matches entry 3 or 15 of AppConfig.sectionNames,
                // ignoring case, that section is stored; any other section stores secNameValue.
                if (section.equals(AppConfig.sectionNames[3], ignoreCase = true)) {
                    editor.putString(struct.id3 + "-section", section)
                } else if (section.equals(AppConfig.sectionNames[15], ignoreCase = true)) {
                    editor.putString(struct.id3 + "-section", section)
                } else {
                    editor.putString(struct.id3 + "-section", secVal)
                }
                editor.apply()
            }
        }
        return ok
    }

    /**
     * An empty or literal "null" code gives "#ffffff", and a missing # is added, so "a62319"
     * becomes "#a62319". With dark theme on, any code containing 000000, such as "000000", becomes
     * "#ffffff".
     */
    fun normalizeColorCode(code: String): String {
        if (code == "" || code == "null") return "#ffffff"
        val cc = if (!code.startsWith("#")) "#$code" else code
        val instance = AppController.getInstance()
        return if (instance != null && instance.isDarkThemeEnabled() && cc.contains("000000")) "#ffffff" else cc
    }
}
