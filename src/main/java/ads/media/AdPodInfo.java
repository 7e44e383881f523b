/*
 * Read-only description of an ad's place within a pod: position, total count, pod index, time
 * offset and maximum duration.
 */
package ads.media;

public interface AdPodInfo {
    int getAdPosition();

    double getMaxDuration();

    boolean isBumper();

    int getPodIndex();

    double getTimeOffset();

    int getTotalAds();
}
