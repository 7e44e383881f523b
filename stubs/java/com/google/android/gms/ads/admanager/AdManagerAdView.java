// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// Ad Manager banner view: shows a plain box and reports that no ad was loaded (see BaseAdView).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdManagerAdRequest request) {
        loadAdInternal();
    }
}
