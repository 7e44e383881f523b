/*
 * Callback that builds a zzha from the response, with the status through zzhz.a and the second
 * field unchanged, then delivers it to the holder.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzej;
import com.google.android.gms.wearable.internal.zzha;
import com.google.android.gms.wearable.internal.zzhz;

public final class ConnectionCallback extends DeliverableResultCallback {
   public ConnectionCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void w2(zzej response) {
      this.deliverResult(new zzha(zzhz.a(response.a), response.b));
   }
}
