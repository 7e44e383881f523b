// Stand-in for Google Mobile Ads (play-services-ads), the older DoubleClick-for-Publishers API:
// not served in a version the build can use. Banner view: shows a plain box and reports that no
// ad was loaded (see BaseAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        loadAdInternal();
    }
}
