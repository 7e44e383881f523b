/*
 * Callback that copies the response's node list into a fresh ArrayList. It delivers that list with
 * the status as a zzgr.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzep;
import com.google.android.gms.wearable.internal.zzgr;
import com.google.android.gms.wearable.internal.zzhz;

import java.util.ArrayList;
import java.util.List;

public final class NodeListCallback extends DeliverableResultCallback {
   public NodeListCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void Y7(zzep response) {
      Status status = zzhz.a(response.a);
      // A null list from the response yields an empty list, never null.
      ArrayList nodes = new ArrayList();
      List received = response.b;
      if(received != null) {
         nodes.addAll(received);
      }

      this.deliverResult(new zzgr(status, nodes));
   }
}
