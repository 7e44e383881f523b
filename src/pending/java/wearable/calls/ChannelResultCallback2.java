/*
 * Result callback whose Z1 method builds a zzct from zzhz.a applied to the zzdn response's a field
 * plus its b field, and delivers it once through the inherited holder.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzct;
import com.google.android.gms.wearable.internal.zzdn;
import com.google.android.gms.wearable.internal.zzhz;

public final class ChannelResultCallback2 extends DeliverableResultCallback {
    public ChannelResultCallback2(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void Z1(zzdn response) {
        deliverResult(new zzct(zzhz.a(response.a), response.b));
    }
}
