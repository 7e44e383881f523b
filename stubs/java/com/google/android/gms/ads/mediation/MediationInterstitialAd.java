// Stand-in for Google Mobile Ads (play-services-ads) mediation API: not served in a version the
// build can use.
// A loaded interstitial ad, as an adapter hands it over.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
}
