// Stand-in for Google Mobile Ads (play-services-ads) mediation API: not served in a version the
// build can use.
// A loaded native ad, as an adapter maps it: no fields are read by the code.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
