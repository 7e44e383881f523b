// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// Ad Manager banner view: shows a plain box and reports that no ad was loaded (see BaseAdView).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

// It extends the older PublisherAdView here (not in the SDK) because the lotto ad layouts are
// shared by this version's bindings (AdManagerAdView) and the old LottoActivity (PublisherAdView).
public final class AdManagerAdView extends PublisherAdView {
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
