/*
 * Registrar for data listeners. It casts the listener to DataApi.DataListener and calls B0 on the
 * client with the holder, the listener holder and the stored filters.
 */
package wearable.calls;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.internal.zzjg;

public final class DataFilterRegistration implements ListenerRegistrar {
   public final IntentFilter[] filters;

   public DataFilterRegistration(IntentFilter[] filters) {
      this.filters = filters;
   }

   @Override
   public final void register(zzjg client, BaseImplementation.ResultHolder holder, Object listener, ListenerHolder listenerHolder) throws RemoteException {
      IntentFilter[] filters = this.filters;
      client.B0(holder, (DataApi.DataListener)listener, listenerHolder, filters);
   }
}
