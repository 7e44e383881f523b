package app.init;

import android.content.Context;

import ads.media.AdapterVersion;

import m.o0_2;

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
    void initialize(@o0_2 Context context, @o0_2 InitCallback callback);

    @o0_2
    AdapterVersion getAdapterInfo();

    @o0_2
    AdapterVersion getVersion();

    /**
     * Starts initialization and reports a string result or an error to {@code callback}.
     */
    void initializeWithCallback(@o0_2 Context context, @o0_2 StringResultCallback callback);

}
