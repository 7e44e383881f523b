// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// Common part of the banner views: a plain grey box of the ad size; loadAd() fetches nothing and
// tells the listener, on the main thread after the current message, that no ad was loaded (so a
// listener set just after loadAd() still hears it).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private static final int BOX_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;
    private int loadCount;

    public BaseAdView(Context context) {
        this(context, null);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BOX_COLOR);
        // The layout attributes ads:adSize (a size name) and ads:adUnitId, as the SDK reads them.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("adSize".equals(name)) {
                AdSize size = AdSize.named(attrs.getAttributeValue(i));
                if (size != null) setAdSizes(size);
            } else if ("adUnitId".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                adUnitId = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
            }
        }
    }

    protected void loadAdInternal() {
        if (destroyed) return;
        loadCount++;
        handler.post(() -> {
            if (destroyed) return;
            AdListener listener = adListener;
            if (listener != null) listener.onAdFailedToLoad(LoadAdError.noAd());
        });
    }

    /** How many loads were asked of this view. */
    public int getLoadCount() {
        return loadCount;
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes == null ? new AdSize[0] : sizes.clone();
        requestLayout();
    }

    public AdSize[] getAdSizes() {
        return adSizes.clone();
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public void setAdSize(AdSize size) {
        setAdSizes(size);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize size = getAdSize();
        if (size == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = resolveSize(size.getWidthInPixels(getContext()), widthMeasureSpec);
        int h = resolveSize(size.getHeightInPixels(getContext()), heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
