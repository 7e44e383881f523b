/*
 * Read-only description of one ad creative: identity, advertiser, size and aspect ratio, duration,
 * bitrate range, media and tracking URLs, companions, icons, UI elements and its AdPodInfo.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Set;

import annotation.NonNull;

public interface MediaDescriptor {
    double getAspectRatio();

    @NonNull
    String getAdId();

    @NonNull
    List<CompanionSlot> getCompanions();

    @NonNull
    String getAdSystem();

    @NonNull
    String getAdvertiserName();

    @NonNull
    String getDescription();

    double getDuration();

    int getHeight();

    int getWidth();

    boolean isSkippable();

    int getMinBitrate();

    @NonNull
    String getMediaId();

    int getMaxBitrate();

    /**
     * The array and list getters are declared non-null, so callers that rely on the annotation
     * iterate them without null checks.
     */
    @NonNull
    Icon[] getIcons();

    @NonNull
    String getClickThroughUrl();

    @NonNull
    String[] getWrapperUrls();

    int getBitrate();

    @NonNull
    String getTitle();

    @NonNull
    Set<UiElement> getUiElements();

    @KeepForSdk
    boolean isInteractive();

    @NonNull
    String getApiFramework();

    @NonNull
    String getContentType();

    @NonNull
    String getMediaUrl();

    @NonNull
    String[] getTrackingUrls();

    @NonNull
    String getVastTagUrl();

    @NonNull
    AdPodInfo getAdPodInfo();

    boolean isLinear();

    @NonNull
    String[] getAdIds();
}
