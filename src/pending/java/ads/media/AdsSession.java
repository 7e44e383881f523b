/*
 * Session state shared by PlaybackConfig and StreamRequest: content URL, payload, an optional
 * ValueWrapper tracker, the zzen options and zzpl settings, ad loading and seeking.
 */
package ads.media;

import com.google.ads.interactivemedia.v3.internal.zzen;
import com.google.ads.interactivemedia.v3.internal.zzpl;

import annotation.NonNull;
import annotation.Nullable;

import player.AdLoadCallback;
import request.AdsRequest;
import app.init.ValueWrapper;

public interface AdsSession {
    @NonNull
    String getContentUrl();

    zzen getOptions();

    zzpl getSettings();

    @Nullable
    ValueWrapper getTracker();

    /**
     * Both arguments are non-null, and the result comes back through AdLoadCallback because the
     * method returns nothing.
     */
    void loadAd(@NonNull AdsRequest adsRequest, @NonNull AdLoadCallback callback);

    void setContentUrl(@NonNull String url);

    void setPayload(@NonNull Object payload);

    void setTracker(@Nullable ValueWrapper tracker);

    @NonNull
    Object getAdData();

    void seekTo(long position);
}
