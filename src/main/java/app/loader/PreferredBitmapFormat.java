/*
 * Two bitmap pixel formats, with ARGB_8888 as the default choice.
 */
package app.loader;

public enum PreferredBitmapFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final PreferredBitmapFormat DEFAULT = PREFER_ARGB_8888;
}
