package app.favorites

import android.content.Context
import com.eldera.eleksyon.utilities.Utility
import java.util.HashSet
import java.util.Random

object AppConfig {
    const val TITLE_KEY = "title"
    const val ID_KEY = "id"
    const val URL_KEY = "url"
    const val OAUTH_CALLBACK_URL = "oauth://appcallback"
    const val OAUTH_VERIFIER_KEY = "oauth_verifier"
    const val OAUTH_TOKEN_KEY = "oauth_token"

    //Analytics
    const val ANALYTICS_APP_ID = "YOUR_ANALYTICS_APP_ID"
    /**
     * Evaluated once, when AppConfig is first accessed, so later changes to preview mode are not
     * picked up.
     */
    val ANALYTICS_TRACKING_ID :String = getTrackingIdForDebug()
    val ANALYTICS_TRACKING_ID_ALT:String = getTrackingIdAltForDebug()

    //Shared Preference
    const val PREFERENCES_NAME = "gno_v7_preferences"

    var sessionFlag = false

    /** The names the section lists use for [sessionFlag]. */
    var isSessionFlag: Boolean
        @JvmName("isSessionFlagValue") get() = sessionFlag
        @JvmName("setSessionFlagValue") set(value) { sessionFlag = value }

    @JvmName("setSessionFlagTo")
    fun setSessionFlag(value: Boolean) {
        sessionFlag = value
    }

    const val CODE_0: Short = 0
    const val CODE_1: Short = 1
    const val CODE_2: Short = 2
    const val CODE_3: Short = 3
    const val CODE_4: Short = 4
    const val CODE_5: Short = 5
    const val CODE_6: Short = 6
    const val CODE_7: Short = 7
    const val CODE_8: Short = 8
    const val CODE_9: Short = 9
    const val CODE_10: Short = 10
    const val CODE_11: Short = 11
    const val CODE_12: Short = 12
    const val CODE_13: Short = 13
    const val CODE_14: Short = 14
    const val CODE_15: Short = 15
    const val CODE_16: Short = 16

    var featureEnabled = true
    var maxItemCount = 777
    /**
     * AppConfig is a singleton, so changes here are visible to every caller in the process.
     */
    var selectedSections: HashSet<String> = HashSet<String>()
    var fabIconWidth = 135
    var fabIconHeight = 90

    /**
     * uppercase() is locale-invariant, so these names stay the same whatever the device language.
     */
    val SECTION_NAMES = arrayOf(
            "Headlines".uppercase(),
            "News".uppercase(),
            "Showbiz".uppercase(),
            "24 Oras".uppercase(),
            "Lifestyle".uppercase(),
            "Sports".uppercase(),
            "Money".uppercase(),
            "Pinoy Abroad".uppercase(),
            "Weather".uppercase(),
            "SciTech".uppercase(),
            "Opinion".uppercase(),
            "Hashtag".uppercase(),
            "Serbisyo Publiko".uppercase(),
            "Eleksyon 2025".uppercase(),
            "Videos".uppercase(),
            "DigiPlay".uppercase(),
            "Photos".uppercase(),
            "SelriTia".uppercase()
    )

    /** The section names by tab index, as callers name [SECTION_NAMES]. */
    val sectionNames: Array<String>
        @JvmName("sectionNamesArray") get() = SECTION_NAMES

    fun getSectionNames(): Array<String> = SECTION_NAMES

    /**
     * Each read picks one of the two URLs at random, so two reads may return different values.
     * Keep the result if one consistent source is needed.
     */
    val fabIconConfigUrl: String
        get() {
            val data1 = "https://data2.cdn.example/widgets/fab/fab_icon_config.json"
            val data2 = "https://data3.cdn.example/widgets/fab/fab_icon_config.json"
            val customCount = Random().nextBoolean()
            return if (customCount) data1 else data2
        }

    fun getTrackingIdAltForDebug(): String {
        // In preview mode the primary and alternate tracking IDs are the same value.
        return if (Utility.isPreviewMode()) {
            "YOUR_PREVIEW_TRACKING_ID"
        } else "YOUR_TRACKING_ID_ALT"
    }

    fun getTrackingIdForDebug(): String {
        return if (Utility.isPreviewMode()) {
            "YOUR_PREVIEW_TRACKING_ID"
        } else "YOUR_TRACKING_ID"
    }

    // absolute path of the app's internal files directory
    fun getFilesDirPath(context: Context):String{
        return context.getFilesDir().getAbsolutePath()
    }
}
