/*
 * An AdsSession describing a stream to request. It holds identifiers such as network code, content
 * source, video, user, device and app ids, along with API and subscription keys. It also carries
 * the stream format, extra and custom parameters, and session, region and tracking options. Many
 * getters are nullable, so callers must check them, and getAutoPlay returns a boxed Boolean
 * declared non-null.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

import annotation.NonNull;
import annotation.Nullable;

public interface StreamRequest extends AdsSession {

    /**
     * Chosen through setFormat and read back by getFormat, which is declared non-null.
     */
    public enum StreamFormat {
        @NonNull DASH,
        @NonNull HLS
    }

    @Nullable
    String getApiKey();

    @Nullable
    String getContentSourceId();

    @Nullable
    Map<String, String> getExtraParamsMap();

    @Nullable
    String getNetworkCode();

    @Nullable
    String getPlayerType();

    @Nullable
    String getStreamUrlValue();

    @Nullable
    String getUserId();

    @Nullable
    String getVideoId();

    void setAdTagUrl(@NonNull String adTagUrl);

    /**
     * Extra params map String to String, while setCustomParams takes String to Object, so the two
     * maps are not interchangeable.
     */
    void setExtraParams(@NonNull Map<String, String> params);

    void setFormat(@NonNull StreamFormat streamFormat);

    void setPlayerVersion(@NonNull String playerVersion);

    void setStreamUrl(@NonNull String streamUrl);

    @KeepForSdk
    public enum TrackingMode {
        @NonNull CONTENT_PROGRESS_TRACKING,
        @NonNull METADATA_TRACKING
    }

    void setCustomParams(@NonNull Map<String, Object> customParams);

    @KeepForSdk
    @Nullable
    String getAdSessionId();

    @KeepForSdk
    @NonNull
    Boolean getAutoPlay();

    @Nullable
    Map<String, Object> getCustomParams();

    @NonNull
    String getAppId();

    @NonNull
    String getCorrelator();

    @Nullable
    String getDeviceId();

    @NonNull
    String getContentSourceUrl();

    @NonNull
    StreamFormat getFormat();

    @KeepForSdk
    @Nullable
    String getRegion();

    @KeepForSdk
    @Nullable
    String getSessionToken();

    @NonNull
    @KeepForSdk
    String getSubscriptionKey();

    /**
     * Paired with setTrackingSettingsValue; it may return null, so check the result before calling
     * isLogEnabled or isMetricsEnabled on it.
     */
    @KeepForSdk
    @Nullable
    TrackingOptions getTrackingSettings();

    @KeepForSdk
    boolean isFullscreen();

    @KeepForSdk
    @Nullable
    String getTag();

    @KeepForSdk
    void setEnablePreloading(boolean enablePreloading);

    @KeepForSdk
    void setLiveStream(@NonNull Boolean liveStream);

    @KeepForSdk
    void setTrackingSettingsValue(@NonNull TrackingOptions trackingOptions);
}
