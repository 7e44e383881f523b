/*
 * Sends analytics to two back ends: Firebase Analytics events and Chartbeat views. Generic events
 * go through trackEvent to ga4TrackEvent. Screens go through trackScreen and ga4TrackScreen into
 * logEvent, which checks, cuts and logs each parameter before adding it to the event.
 * isEventAllowed and its isCommonScreenName helper drop a screen_name parameter from
 * played_a_video events when that parameter names a common screen. Chartbeat calls are separate:
 * chartBeatTracker maps fixed screen titles to view URLs, and chartBeatTrackerInside reports a
 * given view with optional authors and sections.
 */
package com.valvotro.analytics

import android.content.Context
import com.chartbeat.androidsdk.Tracker
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import screens.ScreenNames
import com.eldera.eleksyon.utilities.AppLog

class AnalyticsTracker {

    /**
     * Each instance takes the Firebase.analytics handle when it is constructed, and every Firebase
     * event in this class is logged through it.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * View IDs that chartBeatTracker passes to Chartbeat, one for each screen title it recognises.
     */
    private val headlinesViewId = "https://www.newsportal.example/news/"
    private val newsViewId = "https://www.newsportal.example/news/topstories/"
    private val sportsViewId = "https://www.newsportal.example/news/sports/"
    private val moneyViewId = "https://www.newsportal.example/news/money/"
    private val scitechViewId = "https://www.newsportal.example/news/scitech/"
    private val pinoyAbroadViewId = "https://www.newsportal.example/news/pinoyabroad/"
    private val showbizViewId = "https://www.newsportal.example/news/showbiz/"
    private val lifestyleViewId = "https://www.newsportal.example/news/lifestyle/"
    private val opinionViewId = "https://www.newsportal.example/news/opinion/"
    private val hashtagViewId = "https://www.newsportal.example/news/hashtag/"
    private val serbisyoPublikoViewId = "https://www.newsportal.example/news/serbisyopubliko/"
    private val photosViewId = "https://www.newsportal.example/news/photo/"
    private val videosViewId = "https://www.newsportal.example/news/video/"
    private val coverStoriesViewId = "https://www.newsportal.example/news/coverstories/"
    private val dzbbViewId = "https://www.newsportal.example/radio/streaming/dzbb/"
    private val bookmarksViewId = "https://www.newsportal.example/news/bookmarks/"
    private val discoverMoreViewId = "https://www.newsportal.example/news/discovermore/"
    private val lottoViewId = "https://www.newsportal.example/news/lotto/"
    private val aboutViewId = "https://www.newsportal.example/news/app/about/"
    private val morningRecapViewId = "https://www.newsportal.example/news/app/morningrecap/"
    private val nightRecapViewId = "https://www.newsportal.example/news/app/nightrecap/"

    companion object {
        const val TITLE = "&dt"
        /**
         * Returns a new tracker on each call; no instance is cached.
         */
        fun newInstance(): AnalyticsTracker {
            return AnalyticsTracker()
        }
    }

    /**
     * Sends a generic event. The name is lowercased and its spaces become underscores, so "Read
     * Article" becomes "read_article". A leading slash is stripped from the label. A null category
     * or action is sent as an empty string, while a null label is sent as the text "null". Unlike
     * logEvent, it applies no allow check and no length cut.
     */
    private fun ga4TrackEvent(eventName: String, category: String?, label: String?, action: String?) {
        val name = eventName.lowercase().replace(" ", "_")

        var eventLabel = label
        if (eventLabel != null && eventLabel.startsWith('/')) {
            eventLabel = eventLabel.substring(1)
        }

        firebaseAnalytics.logEvent(name) {
            param("category", category ?: "")
            param("action", action ?: "")
            param("event_label", eventLabel ?: "null")
        }
    }

    /**
     * Returns false only for a played_a_video event whose screen_name value matches a common
     * screen name, ignoring case; every other parameter passes.
     */
    @SuppressWarnings("RedundantIf")
    private fun isEventAllowed(eventName: String, key: String, value: String): Boolean {
        if (eventName == PLAYED_A_VIDEO && key == "screen_name" && value.isCommonScreenName() == true) {
            AppLog.log(javaClass.name, "logEvent: $key=$value is not allowed because its a common screen name.")
            return false
        }
        return true
    }

    /**
     * Builds the list on each call from ScreenNames.commonNames() plus ten fixed titles, and
     * compares without regard to case, so "headlines" matches "Headlines".
     */
    private fun String.isCommonScreenName(): Boolean {
        val names = ScreenNames.commonNames().toMutableList()
        names.add("Headlines")
        names.add("Bookmarks")
        names.add("Cover Stories")
        names.add("Discover More")
        names.add("DZBB Live")
        names.add("Lotto")
        names.add("Onboarding 1")
        names.add("Onboarding 2")
        names.add("News Recap")
        names.add("About")
        return names.any { it.equals(this, ignoreCase = true) }
    }

    fun trackSession() {
    }

    /**
     * eventName defaults to the category; if both are null, the event name becomes an empty
     * string.
     */
    fun trackEvent(category: String?, action: String?, label: String? = null, eventName: String? = category) {
        ga4TrackEvent(eventName ?: "", category, label, action)
    }

    /**
     * Screen names that are empty or only whitespace are logged and dropped, and nothing is sent.
     */
    fun trackScreen(screenName: String, params: Map<String, String> = mutableMapOf()) {
        if (screenName.trim().isEmpty()) {
            AppLog.log(javaClass.name, "trackScreen(empty, $params) illegal argument")
            return
        }
        ga4TrackScreen(screenName, params)
    }

    /**
     * screen_name is put first, so a screen_name entry in params replaces the given screenName.
     * The merged map is sent as a screen_view event through logEvent, which applies its checks to
     * every entry.
     */
    fun ga4TrackScreen(screenName: String, params: Map<String, String> = mapOf()) {
        val eventMap = HashMap<String, String>()
        eventMap["screen_name"] = screenName
        eventMap.putAll(params)
        logEvent("screen_view", eventMap)
    }


    fun logEvent(eventName: String, params: Map<String, String>) {
        firebaseAnalytics.logEvent(eventName) {
            // Each parameter is handled on its own, so a disallowed entry or a failure leaves the
            // other parameters in the event.
            for ((key, oldValue) in params) {
                val allowed = isEventAllowed(eventName, key, oldValue)
                try {
                    var value = oldValue
                    // Blank values are only logged; they are still sent.
                    if (value.trim().isEmpty()) {
                        AppLog.log(ParametersBuilder::class.java.name, "logEvent: $eventName illegal argument: $key is empty")
                    }
                    // Parameter values are cut to 99 characters
                    if (value.length >= 100) {
                        // A 150-character value keeps its first 99 characters, or 98 if those
                        // start with a slash. Values shorter than 100 characters keep any leading
                        // slash.
                        value = value.substring(0, 99)
                        if (value.startsWith('/')) {
                            value = value.substring(1)
                        }
                    }
                    // The allow check ran on the original value, before the cut.
                    if (allowed) {
                        AppLog.log(ParametersBuilder::class.java.name, "logEvent: $eventName, $key=$value")
                        param(key, value)
                    }
                } catch (ex: Exception) {
                    // On any exception the parameter is still added, with the exception class name
                    // as its value.
                    param(key, ex.javaClass.name)
                    AppLog.log(ParametersBuilder::class.java.name, ex.message)
                }
            }
        }
    }

    fun chartBeatTracker(context: Context, viewTitle: String) {
        // Titles are matched exactly and with case, and a title not listed here sends nothing to
        // Chartbeat.
        when (viewTitle) {
            "Headlines" -> Tracker.trackView(context, headlinesViewId, viewTitle)
            "News" -> Tracker.trackView(context, newsViewId, viewTitle)
            "Sports" -> Tracker.trackView(context, sportsViewId, viewTitle)
            "Money" -> Tracker.trackView(context, moneyViewId, viewTitle)
            "SciTech" -> Tracker.trackView(context, scitechViewId, viewTitle)
            "Pinoy Abroad" -> Tracker.trackView(context, pinoyAbroadViewId, viewTitle)
            "Showbiz" -> Tracker.trackView(context, showbizViewId, viewTitle)
            "Lifestyle" -> Tracker.trackView(context, lifestyleViewId, viewTitle)
            "Opinion" -> Tracker.trackView(context, opinionViewId, viewTitle)
            "Hashtag" -> Tracker.trackView(context, hashtagViewId, viewTitle)
            "Serbisyo Publiko" -> Tracker.trackView(context, serbisyoPublikoViewId, viewTitle)
            "Photos" -> Tracker.trackView(context, photosViewId, viewTitle)
            "Videos" -> Tracker.trackView(context, videosViewId, viewTitle)
            "Cover Stories" -> Tracker.trackView(context, coverStoriesViewId, viewTitle)
            "DZBB Live" -> Tracker.trackView(context, dzbbViewId, viewTitle)
            "Bookmarks" -> Tracker.trackView(context, bookmarksViewId, viewTitle)
            "Discover More" -> Tracker.trackView(context, discoverMoreViewId, viewTitle)
            "Lotto" -> Tracker.trackView(context, lottoViewId, viewTitle)
            "About" -> Tracker.trackView(context, aboutViewId, viewTitle)
            "Morning Recap" -> Tracker.trackView(context, morningRecapViewId, viewTitle)
            "Night Recap" -> Tracker.trackView(context, nightRecapViewId, viewTitle)
        }
    }

    fun chartBeatTrackerInside(
        context: Context,
        viewId: String,
        viewTitle: String,
        authors: String,
        sections: String
    ) {
        // The view is reported first. Authors and sections are set afterwards and only when they
        // are non-empty, so empty strings skip those calls.
        Tracker.trackView(context, viewId, viewTitle)

        if (authors.isNotEmpty()) {
            Tracker.setAuthors(authors)
        }

        if (sections.isNotEmpty()) {
            Tracker.setSections(sections)
        }
    }
}
