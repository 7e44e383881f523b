/*
 * Bundle passed to onAdsLoaded: the ad data, its StreamManager and its VideoPlayer, all declared
 * non-null.
 */
package ads.media;

import annotation.NonNull;

public interface AdComponents {
    @NonNull
    Object getAdData();

    @NonNull
    StreamManager getStreamManager();

    @NonNull
    VideoPlayer getVideoPlayer();
}
