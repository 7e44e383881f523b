package analytics2

import android.content.Context
import com.chartbeat.androidsdk.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.eldera.eleksyon.utilities.AppLog
import java.util.HashMap
import screens.ScreenNames

class AnalyticsTracker2  {
    companion object {

        const val TITLE_PARAM = "&dt"

        fun create(): AnalyticsTracker2 {
            return AnalyticsTracker2()
        }

        fun isEventAllowed(tracker: AnalyticsTracker2, eventName: String, key: String, value: String): Boolean {
            // Only the screen_name parameter of the played_a_video event is filtered, and case is
            // ignored, so "headlines" is rejected like "Headlines". screen_view events from
            // trackScreen2 never match this check.
            if (eventName == PLAYED_VIDEO_EVENT && key == "screen_name" && tracker.isCommonScreenName(value)) {
                AppLog.error(AnalyticsTracker2 :: class.java.name, "logEvent: $key=$value is not allowed because its a common screen name." )
                return false
            }
            return true
        }
    }


    /**
     * Declared var so another FirebaseAnalytics instance can be assigned in place of the default.
     */
    var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    //GET CHARTBEAT IDS
    val headlinesUrl = "https://www.newsportal.example/news/"
    val newsUrl = "https://www.newsportal.example/news/topstories/"
    val sportsUrl = "https://www.newsportal.example/news/sports/"
    val moneyUrl = "https://www.newsportal.example/news/money/"
    val sciTechUrl = "https://www.newsportal.example/news/scitech/"
    val pinoyAbroadUrl = "https://www.newsportal.example/news/pinoyabroad/"
    val showbizUrl = "https://www.newsportal.example/news/showbiz/"
    val lifestyleUrl = "https://www.newsportal.example/news/lifestyle/"
    val opinionUrl = "https://www.newsportal.example/news/opinion/"
    val hashtagUrl = "https://www.newsportal.example/news/hashtag/"
    val serbisyoPublikoUrl = "https://www.newsportal.example/news/serbisyopubliko/"
    val photosUrl = "https://www.newsportal.example/news/photo/"
    val videosUrl = "https://www.newsportal.example/news/video/"
    val coverStoriesUrl = "https://www.newsportal.example/news/coverstories/"
    val dzbbLiveUrl = "https://www.newsportal.example/radio/streaming/dzbb/"
    val bookmarksUrl = "https://www.newsportal.example/news/bookmarks/"
    val discoverMoreUrl = "https://www.newsportal.example/news/discovermore/"
    val lottoUrl = "https://www.newsportal.example/news/lotto/"
    val aboutUrl = "https://www.newsportal.example/news/app/about/"
    val morningRecapUrl = "https://www.newsportal.example/news/app/morningrecap/"
    val nightRecapUrl = "https://www.newsportal.example/news/app/nightrecap/"
    val oras24Url = "https://www.newsportal.example/news/24oras/"
    val digiplayUrl = "https://www.newsportal.example/news/digiplay/"
    val weatherUrl = "https://www.newsportal.example/news/weather/"
    //END CHARTBEAT IDS
    fun trackViewTitle(context: Context, viewTitle: String) {
        // Convert the viewTitle to lowercase
        val lowercaseTitle = viewTitle.lowercase()
        AppLog.error("chartBeatTracker", "Original: '$viewTitle', Lowercase: '$lowercaseTitle'")

        // The lowercase title must match exactly with no trimming, so " news" falls to else. The
        // original-case title is still passed to Chartbeat.
        val viewID = when (lowercaseTitle) {
            "headlines" -> {
                AppLog.error("chartBeatTracker", "Matched: Headlines - ViewID: $headlinesUrl")
                headlinesUrl
            }
            "news" -> {
                AppLog.error("chartBeatTracker", "Matched: News - ViewID: $newsUrl")
                newsUrl
            }
            "sports" -> {
                AppLog.error("chartBeatTracker", "Matched: Sports - ViewID: $sportsUrl")
                sportsUrl
            }
            "money" -> {
                AppLog.error("chartBeatTracker", "Matched: Money - ViewID: $moneyUrl")
                moneyUrl
            }
            "scitech" -> {
                AppLog.error("chartBeatTracker", "Matched: SciTech - ViewID: $sciTechUrl")
                sciTechUrl
            }
            "pinoy abroad" -> {
                AppLog.error("chartBeatTracker", "Matched: Pinoy Abroad - ViewID: $pinoyAbroadUrl")
                pinoyAbroadUrl
            }
            "showbiz" -> {
                AppLog.error("chartBeatTracker", "Matched: Showbiz - ViewID: $showbizUrl")
                showbizUrl
            }
            "lifestyle" -> {
                AppLog.error("chartBeatTracker", "Matched: Lifestyle - ViewID: $lifestyleUrl")
                lifestyleUrl
            }
            "opinion" -> {
                AppLog.error("chartBeatTracker", "Matched: Opinion - ViewID: $opinionUrl")
                opinionUrl
            }
            "hashtag" -> {
                AppLog.error("chartBeatTracker", "Matched: Hashtag - ViewID: $hashtagUrl")
                hashtagUrl
            }
            "serbisyo publiko" -> {
                AppLog.error("chartBeatTracker", "Matched: Serbisyo Publiko - ViewID: $serbisyoPublikoUrl")
                serbisyoPublikoUrl
            }
            "photos" -> {
                AppLog.error("chartBeatTracker", "Matched: Photos - ViewID: $photosUrl")
                photosUrl
            }
            "videos" -> {
                AppLog.error("chartBeatTracker", "Matched: Videos - ViewID: $videosUrl")
                videosUrl
            }
            "cover stories" -> {
                AppLog.error("chartBeatTracker", "Matched: Cover Stories - ViewID: $coverStoriesUrl")
                coverStoriesUrl
            }
            "dzbb live" -> {
                AppLog.error("chartBeatTracker", "Matched: DZBB Live - ViewID: $dzbbLiveUrl")
                dzbbLiveUrl
            }
            "bookmarks" -> {
                AppLog.error("chartBeatTracker", "Matched: Bookmarks - ViewID: $bookmarksUrl")
                bookmarksUrl
            }
            "discover more" -> {
                AppLog.error("chartBeatTracker", "Matched: Discover More - ViewID: $discoverMoreUrl")
                discoverMoreUrl
            }
            "lotto" -> {
                AppLog.error("chartBeatTracker", "Matched: Lotto - ViewID: $lottoUrl")
                lottoUrl
            }
            "about" -> {
                AppLog.error("chartBeatTracker", "Matched: About - ViewID: $aboutUrl")
                aboutUrl
            }
            "morning recap" -> {
                AppLog.error("chartBeatTracker", "Matched: Morning Recap - ViewID: $morningRecapUrl")
                morningRecapUrl
            }
            "night recap" -> {
                AppLog.error("chartBeatTracker", "Matched: Night Recap - ViewID: $nightRecapUrl")
                nightRecapUrl
            }
            "24 oras" -> {
                AppLog.error("chartBeatTracker", "Matched: 24 Oras - ViewID: $oras24Url")
                oras24Url
            }
            "digiplay" -> {
                AppLog.error("chartBeatTracker", "Matched: Digiplay - ViewID: $digiplayUrl")
                digiplayUrl
            }
            "weather" -> {
                AppLog.error("chartBeatTracker", "Matched: Weather - ViewID: $weatherUrl")
                weatherUrl
            }
            else -> {
                AppLog.error("chartBeatTracker", "No match found for: '$lowercaseTitle'")
                null
            }
        }

        // Titles with no match send nothing to Chartbeat.
        if (viewID != null) Tracker.trackView(context, viewID, viewTitle)
    }

    fun trackArticleView(context: Context,adSectionID: String  , viewTitle: String, articleAuthor: String, articleSection: String)
    {
        Tracker.trackView(context, adSectionID, viewTitle)
        // Empty author or section values are skipped rather than sent.
        if(articleAuthor.isNotEmpty()) Tracker.setAuthors(articleAuthor)
        if(articleSection.isNotEmpty()) Tracker.setSections(articleSection)
    }

    fun logFirebaseEvent(eventName : String,category : String?,label : String?,action : String?){
        // Only spaces are replaced, so "Video Played" becomes "video_played" but other characters
        // pass through unchanged.
        val eventNameToReplace = eventName.lowercase().replace(" ","_")
        var eventLabelToCheck = label
        // Only one leading slash is removed, so "/news/x" is sent as "news/x".
        if(eventLabelToCheck?.startsWith("/")==true){
            eventLabelToCheck = eventLabelToCheck.substring(1)
        }
        firebaseAnalytics.logEvent(eventNameToReplace) {
            param("category", category.orEmpty())
            param("action", action.orEmpty())
            // A null label is sent as the text "null", while a null category or action is sent as
            // an empty string.
            param("event_label", eventLabelToCheck ?: "null")
        }
    }

    fun trackScreen2(screenName: String, params: Map<String, String> = HashMap()) {

        val combinedParams = HashMap<String, String>()
        combinedParams["screen_name"] = screenName
        // This runs after screen_name is set, so a "screen_name" entry in params replaces the
        // screenName argument.
        combinedParams.putAll(params)

        logEvent("screen_view", combinedParams)
    }

    fun trackScreenView(screenName: String) = trackScreen2(screenName)

    fun trackScreen(screenName: String, params: Map<String, String> = HashMap()) {
        trackScreen2(screenName, params)
    }

    /**
     * Matches case-insensitively against both ScreenNames.commonScreenNames() and the fixed list
     * below.
     */
    private fun isCommonScreenName(screenName: String): Boolean {
        val commonScreenNames = ScreenNames.commonScreenNames()
        for (commonScreenName in commonScreenNames) {
            if (commonScreenName.equals(screenName, true)) {
                return true
            }
        }

        val commonScreenNames2 = arrayOf(
            "Headlines",
            "Bookmarks",
            "Cover Stories",
            "Discover More",
            "DZBB Live",
            "Lotto",
            "Onboarding 1",
            "Onboarding 2",
            "News Recap",
            "About"
        )
        for (commonScreenName2 in commonScreenNames2) {
            if (commonScreenName2.equals(screenName, true)) {
                return true
            }
        }

        return false
    }

    fun logEvent(eventName: String, params : Map<String, String>) {
        firebaseAnalytics.logEvent(eventName) {
            for ((key,value) in params.entries) {
                // This is worked out before the try, so a rejected key is skipped but the loop
                // goes on with the rest of the map.
                val allowed = isEventAllowed(this@AnalyticsTracker2, eventName, key, value)
                try {
                    var param = value
                    // A blank value is only logged here; it is still sent if the key is allowed.
                    if (param.trim().isEmpty()) AppLog.error(ParametersBuilder::class.java.name, "logEvent: $eventName illegal argument: $key is empty" )
                    // Values of 100 characters or more are cut to their first 99, and a leading
                    // "/" is then dropped, so a 120-character "/news/..." value is sent as 98
                    // characters.
                    if(param.length>=100){
                        param = param.substring(0,99)
                        if(param.startsWith("/")){
                            param = param.substring(1)
                        }
                    }
                    if (allowed) {
                        AppLog.error(ParametersBuilder::class.java.name, "logEvent: $eventName, $key=$param" )
                        this.param(key, param)
                    }
                } catch (e: Exception) {
                    // If trimming throws, the exception's class name is sent as the value so the
                    // key still appears on the event.
                    this.param(key, e.javaClass.name)
                    AppLog.error(ParametersBuilder::class.java.name, e.message)
                }
            }
        }
    }

    fun noOp() {
        // do nothing
    }

    fun logCategoryEvent(category: String?, action: String?, label: String? = null, name: String? = category) {
        // The name defaults to the category, and a null name gives an empty event name.
        logFirebaseEvent(eventName = name ?: "", category, label, action)
    }

    fun trackScreenIfValid(screenName: String, params: Map<String, String> = HashMap()) {
        // Whitespace-only names are rejected as well as empty ones.
        if (screenName.trim().isEmpty()) {
            AppLog.error(AnalyticsTracker2 :: class.java.name, "trackScreen(empty, $params) illegal argument")
            return
        }
        trackScreen2(screenName, params)
    }
}
