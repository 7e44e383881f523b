/*
 * Looks up the ad view and its container for a RectangleAdsHolder from the inflated row, and
 * releases both on unbind.
 */
package com.eldera.eleksyon.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldera.eleksyon.R;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class LottoAdapter$RectangleAdsHolder_ViewBinding implements Unbinder {
    private LottoAdapter.RectangleAdsHolder target;

    public LottoAdapter$RectangleAdsHolder_ViewBinding(LottoAdapter.RectangleAdsHolder target, View source) {
        this.target = target;

        // The field name ads_rectangle differs from its layout id adView; the quoted string names
        // the field, so a missing or mistyped view is reported under the holder's field name.
        target.ads_rectangle = Utils.findRequiredViewAsType(source, R.id.adView, "field 'ads_rectangle'", PublisherAdView.class);
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'ad_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LottoAdapter.RectangleAdsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind throw.
        this.target = null;

        target.ads_rectangle = null;
        target.ad_container = null;
    }
}
