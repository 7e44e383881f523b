/*
 * Result callback whose E5 method builds a Status from a zzcd response's a field and delivers it
 * once; it differs from SendStatusResultCallback only in the method overridden.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcd;

public final class StatusCodeResultCallback extends DeliverableResultCallback {
    public StatusCodeResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void E5(zzcd response) {
        deliverResult(new Status(response.a));
    }
}
