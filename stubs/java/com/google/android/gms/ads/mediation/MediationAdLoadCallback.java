// Stand-in for Google Mobile Ads (play-services-ads) mediation API: not served in a version the
// build can use.
// Callback through which an adapter reports the outcome of an ad load.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
