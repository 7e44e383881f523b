package com.eldera.eleksyon.utilities;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the old screens: Google Analytics hits, the article body's HTML, the story JSON url
 * and a few shared flags. Urls, hours and the body's embeds come from {@link Utility}.
 */
public class AppUtils {

    /** Web view text size of the article screens: 0 smaller, 1 normal, 2 larger. */
    public static int fontSize = 1;

    /** Whether the home screen is the one showing; screens on top of it clear it. */
    public static boolean isHomeVisible = true;

    /** Red notice shown above a widget story's body; empty until the app has one to show. */
    public static String disclaimer = "";

    /**
     * Sends one screen view: the page path, the page title and the section as content group 1.
     * The screen name stays the one the tracker holds ("&cd").
     */
    public static void sendScreenView(Tracker tracker, String path, String title, String section) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        hit.put("&dp", path);
        hit.put("&dt", title);
        hit.put("&cg1", section);
        tracker.send(hit);
    }

    /** Sends one event hit with its category, action and label. */
    public static void sendEvent(Tracker tracker, String category, String action, String label) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        tracker.send(hit);
    }

    /** The menus' and buttons' name for {@link #sendEvent}. */
    public static void trackEvent(Tracker tracker, String category, String action, String label) {
        sendEvent(tracker, category, action, label);
    }

    /** The hour of the day (0 to 23) in the device's time zone. */
    public static int getCurrentHour() {
        return Utility.INSTANCE.getCurrentHour();
    }

    /** The notification switch of the app's settings; on until the user turns it off. */
    public static boolean isNotificationEnabled(Context context) {
        return context.getSharedPreferences(GnoPreferences.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("notification_switch", true);
    }

    /** The JSON url of the story a web link points to (video and YouTube links stay as they are). */
    public static String getStoryJsonUrl(String url) {
        return Utility.INSTANCE.normalizeStoryUrl(url);
    }

    /** The widget screen's name for {@link #getStoryJsonUrl}. */
    public static String toJsonUrl(String link) {
        return getStoryJsonUrl(link);
    }

    /** An article body with its YouTube links and thumbnails turned into embedded players. */
    public static String formatContent(String content) {
        return Utility.INSTANCE.embedYoutubeVideos(content);
    }

    /** The widget screen's name for {@link #formatContent}. */
    public static String formatHtml(String html) {
        return formatContent(html);
    }

    /** An embedded player for a story's video source (layout type 5), full width. */
    public static String buildVideoEmbed(String source) {
        return "<center><iframe width=\"100%\" height=\"315\" src=\"" + source
                + "\" frameborder=\"0\" allowfullscreen></iframe></center><br>";
    }

    /** A story's related articles (layout type 5) in a block of their own under the body. */
    public static String buildRelatedArticlesHtml(String relatedArticles) {
        return "<div class=\"related-articles\">" + relatedArticles + "</div><br>";
    }
}
