// Stand-in for the Google Mobile Ads InMobi mediation adapter (com.google.ads.mediation:inmobi):
// not served by the registry. The code reads only its log tag.
package com.google.ads.mediation.inmobi;

public class InMobiMediationAdapter {
    public static final String TAG = InMobiMediationAdapter.class.getSimpleName();
}
