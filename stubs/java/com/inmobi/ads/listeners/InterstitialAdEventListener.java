// Stand-in for the InMobi ads SDK (com.inmobi.ads): the registry serves only a version too old
// for these calls (no AdMetaInfo or InterstitialAdEventListener).
// Listener of an interstitial's load outcome; callbacks do nothing unless overridden.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

public abstract class InterstitialAdEventListener {
    public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
    }
}
