/*
 * An AdPlayer for streams that adds a stream id, cue point lookup, time-based offset and duration
 * queries, custom params and tracking data.
 */
package ads.media;

import java.util.List;
import java.util.Map;

import annotation.NonNull;
import annotation.Nullable;

public interface StreamManager extends AdPlayer {
    /**
     * May return null, so callers must check the cue point before using it.
     */
    @Nullable
    CuePoint getCuePoint(long time);

    @NonNull
    List<CuePoint> getCuePoints();

    long getStreamDuration(long time);

    long getStreamOffset(long time);

    @NonNull
    String getStreamId();

    void setCustomParams(@NonNull Map<String, String> params);

    void setTrackingData(@NonNull String type, @NonNull List<? extends Map<String, String>> data);
}
