/*
 * Callback that builds a zzcs from the response and delivers it. The status comes through zzhz.a
 * from the first field, and the second field is passed as received.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcs;
import com.google.android.gms.wearable.internal.zzer;
import com.google.android.gms.wearable.internal.zzhz;

public final class ChannelResultCallback extends DeliverableResultCallback {
   public ChannelResultCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void p8(zzer response) {
      this.deliverResult(new zzcs(zzhz.a(response.a), response.b));
   }
}
