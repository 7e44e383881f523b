/*
 * Registrar that attaches a capability listener with its intent filters by calling z0 on the
 * client. RegistrationRequest drives it.
 */
package wearable.calls;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzjg;

public final class CapabilityFilterRegistration implements ListenerRegistrar {
   public final IntentFilter[] filters;

   public CapabilityFilterRegistration(IntentFilter[] filters) {
      this.filters = filters;
   }

   @Override
   public final void register(zzjg client, BaseImplementation.ResultHolder holder, Object listener, ListenerHolder listenerHolder) throws RemoteException {
      IntentFilter[] filters = this.filters;
      client.z0(holder, (CapabilityApi.CapabilityListener)listener, listenerHolder, filters);
   }
}
