/*
 * An AdPlayer with explicit start, pause, resume, stop, mute and state clearing, plus cue point
 * times as floats.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

import annotation.NonNull;

public interface VideoPlayer extends AdPlayer {
    void clearState();

    @NonNull
    List<Float> getCuePointTimes();

    void mute();

    void pause();

    void resume();

    void start();

    @KeepForSdk
    void stop();
}
