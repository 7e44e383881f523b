/*
 * Callback that turns a response's status code and capability list into a name-keyed map. It
 * delivers the map and status to the holder as a zzae.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzad;
import com.google.android.gms.wearable.internal.zzae;
import com.google.android.gms.wearable.internal.zzap;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzhz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CapabilityMapCallback extends DeliverableResultCallback {
   public CapabilityMapCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void Q9(zzdr response) {
      Status status = zzhz.a(response.a);
      List capabilities = response.b;
      // A null list leaves the map empty rather than null. Entries are keyed by each capability's
      // name, so a later capability with a duplicate name replaces the earlier one.
      HashMap capabilityMap = new HashMap();
      if(capabilities != null) {
         Iterator iterator = capabilities.iterator();

         while(iterator.hasNext()) {
            zzap capability = (zzap)iterator.next();
            capabilityMap.put(capability.getName(), new zzad(capability));
         }
      }

      this.deliverResult(new zzae(status, capabilityMap));
   }
}
