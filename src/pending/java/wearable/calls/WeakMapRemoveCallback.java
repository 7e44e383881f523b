/*
 * Callback that, on a finished status, removes an entry from a map and calls t on the removed
 * value. It then delivers the status to the holder.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzjn;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapRemoveCallback extends DeliverableResultCallback {
   public final WeakReference keyRef;
   public final WeakReference mapRef;

   /**
    * Map and key are held weakly, so a pending callback does not keep either alive.
    */
   public WeakMapRemoveCallback(Map map, Object key, BaseImplementation.ResultHolder holder) {
      super(holder);
      this.mapRef = new WeakReference(map);
      this.keyRef = new WeakReference(key);
   }

   @Override
   public final void w7(Status status) {
      Map map = (Map)this.mapRef.get();
      Object key = this.keyRef.get();
      // Removes and releases the entry for the key, unless the map or key has been collected.
      if(!status.getStatus().d1() && map != null && key != null) {
         // Locks on the map object itself, so removal is atomic only relative to other code
         // synchronizing on the same map.
         synchronized(map) {
            zzjn entry = (zzjn)map.remove(key);
            if(entry != null) {
               entry.t();
            }
         }
      }

      // The status is delivered whether or not anything was removed.
      this.deliverResult(status);
   }
}
