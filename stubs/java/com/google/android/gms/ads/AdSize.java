// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// An ad slot size in dp; the stand-in ad views use it to size their plain box.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size of a layout's ads:adSize name (BANNER, MEDIUM_RECTANGLE, ...), or null. */
    public static AdSize named(String name) {
        switch (String.valueOf(name)) {
            case "BANNER": return BANNER;
            case "FULL_BANNER": return FULL_BANNER;
            case "LARGE_BANNER": return LARGE_BANNER;
            case "LEADERBOARD": return LEADERBOARD;
            case "MEDIUM_RECTANGLE": return MEDIUM_RECTANGLE;
            case "WIDE_SKYSCRAPER": return WIDE_SKYSCRAPER;
            default: return null;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
