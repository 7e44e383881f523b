package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzah;
import com.google.android.gms.wearable.internal.zzjg;

/**
 * Request that passes the stored capability listener to H0 on the client. Both after dispatch and
 * when k returns the bare status as result, it drops the listener reference.
 */
public final class RemoveCapabilityListenerRequest extends AbstractWearableRequest {
   public CapabilityApi.CapabilityListener listener;

   public RemoveCapabilityListenerRequest(GoogleApiClient client, CapabilityApi.CapabilityListener listener, zzah api) {
      super(client);
      // Unlike the channel unregister request, this constructor does not null-check the listener.
      this.listener = listener;
   }

   @Override
   public final Result k(Status status) {
      this.listener = null;
      return status;
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzjg)client).H0(this, this.listener);
      // Cleared after the call so the request does not keep the listener alive.
      this.listener = null;
   }
}
