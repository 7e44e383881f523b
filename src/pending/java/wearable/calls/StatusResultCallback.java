/*
 * Result callback whose p9 method builds a Status from the a field of a zzbx response and delivers
 * it once through the inherited ResultHolder.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzbx;

public final class StatusResultCallback extends DeliverableResultCallback {
    public StatusResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void p9(zzbx response) {
        deliverResult(new Status(response.a));
    }
}
