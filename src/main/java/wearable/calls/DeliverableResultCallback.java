/*
 * Base for zza callbacks that hand one converted response to a BaseImplementation.ResultHolder;
 * subclasses build the result and call deliverResult, which clears the holder after the first
 * delivery.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zza;

public class DeliverableResultCallback extends zza {
    public BaseImplementation.ResultHolder resultHolder;

    public DeliverableResultCallback(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    // Delivers the result at most once; later calls are ignored.
    public final void deliverResult(Object obj) {
        BaseImplementation.ResultHolder resultHolder = this.resultHolder;
        if (resultHolder != null) {
            resultHolder.setResult(obj);
            // The field is cleared only after setResult returns, so a setResult that throws leaves
            // the holder in place for another attempt.
            this.resultHolder = null;
        }
    }
}
