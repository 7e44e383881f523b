/*
 * Runnable that holds a context, an ad unit id, a request and an AppOpenAd load callback. When
 * run, it passes them to zzbel and calls a() on the result. Any IllegalStateException is caught
 * and handed to zzbxv under the label AppOpenAd.load, so it does not reach the thread that runs
 * the task.
 */
package app.ads.openad;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbxv;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    /**
     * The arguments are stored as given. The request must be non-null, since run calls a method on
     * it.
     */
    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request,
                                AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        AdRequest adRequest = this.request;
        Context context = this.context;
        String adUnitId = this.adUnitId;

        try {
            new zzbel(context, adUnitId, adRequest.k(), appOpenAdLoadCallback).a();
        } catch (IllegalStateException e) {
            zzbxv.c(context).b(e, "AppOpenAd.load");
        }
    }
}
