// Stand-in for Google Mobile Ads (play-services-ads) mediation API: not served in a version the
// build can use.
// Events an adapter reports for a shown banner ad.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
