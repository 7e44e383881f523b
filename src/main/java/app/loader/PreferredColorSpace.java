/*
 * Lists the two color spaces a caller may prefer: sRGB, Display P3.
 */
package app.loader;

public enum PreferredColorSpace {
    SRGB,
    DISPLAY_P3;
}
