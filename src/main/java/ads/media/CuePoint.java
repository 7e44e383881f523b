/*
 * A time range with a played flag; the millisecond getters replace the deprecated second-based
 * ones.
 */
package ads.media;

public interface CuePoint {
    @Deprecated
    double getEndSeconds();

    long getEndMs();

    @Deprecated
    double getStartSeconds();

    long getStartMs();

    boolean isPlayed();
}
