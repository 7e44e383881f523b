/*
 * Shared constants: section titles for the news lists, the headlines feed address, numeric codes
 * for messages exchanged with a wearable, and positions of the drawer navigation items.
 */
package com.eldera.eleksyon.objects;

public class Globles {

    public static final String JUST_IN = "Just In";
    public static final String TOPSPICKS = "Top Picks";
    public static final String TRENDING = "Trending";
    public static final String NEWS_URL = "http://data.news.example/news_contents/get_headlinesv2_1.json.gz";

    /**
     * The wear listener switches on these numbers after parsing them from a message, so each code
     * must stay distinct; 21 and 22 sit outside the 1 to 4 range.
     */
    public static final int MESSAGE_TYPE_VIEW_IN_PHONE = 1;
    public static final int MESSAGE_TYPE_SAVE_FOR_LATER = 2;
    public static final int MESSAGE_TYPE_RADIO_PLAY = 3;
    public static final int MESSAGE_TYPE_RADIO_STOP = 4;
    public static final int MESSAGE_TYPE_SAVE_FOR_LATER_SAVED = 21;
    public static final int MESSAGE_TYPE_SAVE_FOR_LATER_ALREADY = 22;



    // drawer navigation item position
    public static final int DRAWER_JUSTIN = 1;
    public static final int DRAWER_TOPSPICKS = 2;
    public static final int DRAWER_TRENDING = 3;
    public static final int DRAWER_RADIO = 4;
}
