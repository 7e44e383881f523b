/*
 * Read-only viewability figures: visible area fraction, percent visible, duration in seconds and
 * volume.
 */
package ads.media;

public interface ViewabilityMetrics {
    double getAreaFraction();

    double getDurationSeconds();

    int getPercentVisible();

    double getVolume();
}
