/*
 * Result callback whose l7 method wraps zzhz.a of the zzh response's a field in a zzab and
 * delivers it once through the inherited ResultHolder.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzab;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzhz;

public final class NodeListResultCallback extends DeliverableResultCallback {
    public NodeListResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void l7(zzh response) {
        deliverResult(new zzab(zzhz.a(response.a)));
    }
}
