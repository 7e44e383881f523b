/*
 * Result callback whose r4 method builds a Status from the zzcd response's a field and delivers it
 * once through the inherited ResultHolder.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcd;

public final class SendStatusResultCallback extends DeliverableResultCallback {
    public SendStatusResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void r4(zzcd response) {
        deliverResult(new Status(response.a));
    }
}
