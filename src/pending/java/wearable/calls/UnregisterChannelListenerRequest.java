/*
 * Request that passes a required channel listener and an optional path to I0 on the client. It
 * clears the listener after dispatch or when k returns the status.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjg;

public final class UnregisterChannelListenerRequest extends AbstractWearableRequest {
   public ChannelApi.ChannelListener listener;
   public final String path;

   public UnregisterChannelListenerRequest(GoogleApiClient client, ChannelApi.ChannelListener listener, String path) {
      super(client);
      // Only the listener is null-checked; the path may be null and is forwarded unchanged.
      this.listener = Preconditions.checkNotNull(listener);
      this.path = path;
   }

   @Override
   public final Result k(Status status) {
      this.listener = null;
      return status;
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzjg)client).I0(this, this.listener, this.path);
      // Released after dispatch so the request no longer references the listener.
      this.listener = null;
   }
}
