/*
 * A named UI element with two shared constants, AD_ATTRIBUTION and COUNTDOWN, each built from its
 * name string.
 */
package ads.media;

import com.google.ads.interactivemedia.v3.impl.data.UiElementImpl;

import annotation.NonNull;

public interface UiElement {
    @NonNull
    public static final UiElement AD_ATTRIBUTION = new UiElementImpl("adAttribution");
    @NonNull
    public static final UiElement COUNTDOWN = new UiElementImpl("countdown");

    @NonNull
    String getName();
}
