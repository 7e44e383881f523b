/*
 * An AdDisplayContainer that also exposes a VideoAdPlayer and accepts one through a deprecated
 * setter.
 */
package ads.media;

import annotation.NonNull;

import player.VideoAdPlayer;

public interface VideoProgressTracker extends AdDisplayContainer {
    @NonNull
    VideoAdPlayer getProgress();

    @Deprecated
    void setProgressListener(@NonNull VideoAdPlayer videoAdPlayer);
}
