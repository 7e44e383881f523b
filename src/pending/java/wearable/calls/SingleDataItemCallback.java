/*
 * Callback that wraps the response's capability, when present, in a zzad. It delivers it with the
 * status as a zzaf.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzad;
import com.google.android.gms.wearable.internal.zzaf;
import com.google.android.gms.wearable.internal.zzap;
import com.google.android.gms.wearable.internal.zzdx;
import com.google.android.gms.wearable.internal.zzhz;

public final class SingleDataItemCallback extends DeliverableResultCallback {
   public SingleDataItemCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void E8(zzdx response) {
      Status status = zzhz.a(response.a);
      zzap capability = response.b;
      zzad info;
      // A missing capability gives a null zzad, not a failure; the status still reaches the
      // holder.
      if(capability == null) {
         info = null;
      } else {
         info = new zzad(capability);
      }

      this.deliverResult(new zzaf(status, info));
   }
}
