package app.init;

import android.content.Context;

import ads.media.AdapterVersion;

import androidx.annotation.NonNull;

/**
 * Two entry points exist: one reports bare success or failure, and the other also delivers a
 * string result.
 */
public interface MobileAdsInitializer {

    /**
     * Starts initialization and reports the outcome to {@code callback}.
     *
     * @param context non-null context
     * @param callback callback for success or error
     */
    void initialize(@NonNull Context context, @NonNull InitCallback callback);

    @NonNull
    AdapterVersion getAdapterInfo();

    @NonNull
    AdapterVersion getVersion();

    /**
     * Starts initialization and reports a string result or an error to {@code callback}.
     */
    void initializeWithCallback(@NonNull Context context, @NonNull StringResultCallback callback);

}
