/*
 * Registrar for channel listeners. Like the other filter registrars, it casts the listener and
 * forwards the stored filters, but it calls A0 with an extra null argument placed before the
 * filters.
 */
package wearable.calls;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjg;

public final class ChannelFilterRegistration implements ListenerRegistrar {
   public final IntentFilter[] filters;

   public ChannelFilterRegistration(IntentFilter[] filters) {
      this.filters = filters;
   }

   @Override
   public final void register(zzjg client, BaseImplementation.ResultHolder holder, Object listener, ListenerHolder listenerHolder) throws RemoteException {
      IntentFilter[] filters = this.filters;
      client.A0(holder, (ChannelApi.ChannelListener)listener, listenerHolder, null, filters);
   }
}
