// Stand-in for Google Mobile Ads (play-services-ads), the older DoubleClick-for-Publishers API:
// not served in a version the build can use. An ad request that carries nothing.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
