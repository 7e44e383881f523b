// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// An Ad Manager ad request; it carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
