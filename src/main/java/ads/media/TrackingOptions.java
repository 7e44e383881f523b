/*
 * Two switches, one for logging and one for metrics, each with a boolean getter and setter marked
 * KeepForSdk.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface TrackingOptions {
    @KeepForSdk
    boolean isLogEnabled();

    @KeepForSdk
    boolean isMetricsEnabled();

    @KeepForSdk
    void setLogEnabled(boolean enabled);

    @KeepForSdk
    void setMetricsEnabled(boolean enabled);
}
