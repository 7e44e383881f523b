/*
 * Generic request that registers a listener through a pluggable ListenerRegistrar. The static
 * register method first obtains a ListenerHolder for the listener from the client, then passes a
 * new request to the client's l. On dispatch, w gives the registrar the client, this request as
 * result holder, the listener and that holder. Both references are cleared afterwards, or when k
 * builds a status result, so the request does not keep the listener reachable.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzjg;

public final class RegistrationRequest extends AbstractWearableRequest {
   /**
    * Not final, because it is set to null once used.
    */
   public Object key;
   public ListenerHolder holder;
   public final ListenerRegistrar registrar;

   public RegistrationRequest(GoogleApiClient client, Object key, ListenerHolder holder, ListenerRegistrar registrar) {
      super(client);
      this.key = Preconditions.checkNotNull(key);
      this.holder = Preconditions.checkNotNull(holder);
      this.registrar = Preconditions.checkNotNull(registrar);
   }

   public static PendingResult register(GoogleApiClient client, ListenerRegistrar registrar, Object listener) {
      // The listener serves both as the source of the holder and as the object handed to the
      // registrar.
      ListenerHolder holder = client.registerListener(listener);
      return client.l(new RegistrationRequest(client, listener, holder, registrar));
   }

   @Override
   public final Result k(Status status) {
      // Both references are also cleared on the status path, so neither path leaves the listener
      // held here; the status itself is the result.
      this.key = null;
      this.holder = null;
      return status;
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      this.registrar.register((zzjg)client, this, this.key, this.holder);
      // The references are only needed until the registrar has received them.
      this.key = null;
      this.holder = null;
   }
}
