package com.eldera.eleksyon;

import com.eldera.eleksyon.utilities.AppController;

import java.util.ArrayList;

/**
 * The old drawer's entries and the flags the old screens share. titles and icons go by drawer
 * row: the two fixed rows on top, the eight sections (shown when the section list has them), and
 * the two fixed rows under them. feedUrls holds each section's list feed by the widget's index
 * (0 Headlines, the others pages that end in "1.json" and so on).
 */
public class DrawerConfig {

    public static final String[] titles = {
            "Headlines", "News",
            "Sports", "Money", "SciTech", "Showbiz", "Lifestyle", "Opinion", "Hashtag", "Serbisyo Publiko",
            "Videos", "Photos"
    };

    public static final int[] icons = {
            R.drawable.new_home_button, R.drawable.justin,
            R.drawable.watch_story, R.drawable.watch_story, R.drawable.watch_story, R.drawable.watch_story,
            R.drawable.watch_story, R.drawable.watch_story, R.drawable.watch_story, R.drawable.watch_story,
            R.drawable.watch_video, R.drawable.watch_photo
    };

    public static final String[] feedUrls = {
            "https://data.feedsite.example/contents/headlines.json",
            "https://data.feedsite.example/contents/news/",
            "https://data.feedsite.example/contents/sports/",
            "https://data.feedsite.example/contents/money/",
            "https://data.feedsite.example/contents/scitech/",
            "https://data.feedsite.example/contents/showbiz/",
            "https://data.feedsite.example/contents/lifestyle/",
            "https://data.feedsite.example/contents/opinion/",
            "https://data.feedsite.example/contents/hashtag/",
            "https://data.feedsite.example/contents/videos/",
            "https://data.feedsite.example/contents/photos/"
    };

    /** Request code of the screens the drawer opens for a result. */
    public static final int requestCode = 100;

    /** Set while away from the Read Later list when its rows need redrawing on return. */
    public static boolean needsRefresh;

    /** Set when the Read Later list should be read again from the store. */
    public static boolean resetFavorites;

    /** Ids of the stories opened in this run. */
    public static final ArrayList<String> viewedStoryIds = new ArrayList<>();

    /** The key the YouTube player is set up with: the app's Google API key. */
    public static String getPlayerKey() {
        return AppController.getInstance().getString(R.string.google_api_key);
    }
}
