/*
 * A Playable for one ad that exposes its MediaDescriptor and VideoProgress and keeps separate
 * ad-event and player-event listeners, added and removed by reference.
 */
package ads.media;

import annotation.NonNull;

import player.Playable;

public interface AdPlayer extends Playable {
    void addAdEventListener(@NonNull AdEvent.AdEventListener adEventListener);

    void addPlayerListener(@NonNull VideoPlayerEvents.PlayerEventListener playerEventListener);

    void destroy();

    @NonNull
    MediaDescriptor getMediaInfo();

    @NonNull
    VideoProgress getProgress();

    void play();

    void removeAdEventListener(@NonNull AdEvent.AdEventListener adEventListener);

    void removePlayerListener(@NonNull VideoPlayerEvents.PlayerEventListener playerEventListener);

    void reset();

    /**
     * Takes the same options type that carries the bitrate, mute and UI element settings.
     */
    void setPlaybackOptions(@NonNull AdPlaybackOptions adPlaybackOptions);
}
