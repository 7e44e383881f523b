// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// The error an ad view or loader reports when no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every stand-in view and loader reports: no ad service here, so no fill. */
    static LoadAdError noAd() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad loaded: no ad service in this build",
                MobileAds.ERROR_DOMAIN);
    }
}
