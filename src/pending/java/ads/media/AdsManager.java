/*
 * Entry point for ad loading: register ad-event and ads-loaded listeners, init with a
 * PlaybackConfig, get a session id string from a StreamRequest, and release when done.
 */
package ads.media;

import annotation.NonNull;

public interface AdsManager {

    /**
     * Receives an AdComponents bundle of ad data, StreamManager and VideoPlayer.
     */
    public interface AdsLoadedListener {
        void onAdsLoaded(@NonNull AdComponents adComponents);
    }

    void addAdEventListener(@NonNull AdEvent.AdEventListener adEventListener);

    void addAdsLoadedListener(@NonNull AdsLoadedListener adsLoadedListener);

    void init(@NonNull PlaybackConfig playbackConfig);

    void removeAdEventListener(@NonNull AdEvent.AdEventListener adEventListener);

    void removeAdsLoadedListener(@NonNull AdsLoadedListener adsLoadedListener);

    void release();

    @Deprecated
    void reset();

    @NonNull
    String createSession(@NonNull StreamRequest streamRequest);

    @NonNull
    AdsRenderingSettings getAdsRenderingSettings();
}
