/*
 * Snapshot of ad playback: current time, duration, skip offset, volume, and the ad's index within
 * the total count.
 */
package ads.media;

public interface VideoProgress {
    int getAdIndex();

    double getCurrentTime();

    double getDuration();

    double getSkipOffset();

    int getTotalAdsCount();

    double getVolumeLevel();
}
