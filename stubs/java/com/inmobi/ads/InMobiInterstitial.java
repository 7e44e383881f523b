// Stand-in for the InMobi ads SDK (com.inmobi.ads): the registry serves only a version too old
// for these calls (no AdMetaInfo or InterstitialAdEventListener).
// Full-screen interstitial: load() fetches nothing and tells the listener, on the main thread,
// that no ad was filled; the ad is never ready, so show() does nothing.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public final class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loadCount;
    private int readyChecks;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        loadCount++;
        handler.post(() -> listener.onAdLoadFailed(this,
                new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
    }

    public boolean isReady() {
        readyChecks++;
        return false;
    }

    public void show() {
    }

    /** How many loads were asked of this ad. */
    public int getLoadCount() {
        return loadCount;
    }

    /** How many times the code asked whether an ad is ready (to show it). */
    public int getReadyCheckCount() {
        return readyChecks;
    }

    public long getPlacementId() {
        return placementId;
    }
}
