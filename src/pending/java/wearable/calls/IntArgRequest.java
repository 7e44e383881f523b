/*
 * Request that passes the stored int to W7 on the client's N object with a CapabilityMapCallback.
 * The reply therefore arrives as a name-keyed capability map, and k's zzae with a null map matches
 * that type.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzae;
import com.google.android.gms.wearable.internal.zzai;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class IntArgRequest extends AbstractWearableRequest {
   public final int value;

   public IntArgRequest(zzai api, GoogleApiClient client, int value) {
      super(client);
      this.value = value;
   }

   @Override
   public final Result k(Status status) {
      return new zzae(status, null);
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzft)((zzjg)client).N()).W7(new CapabilityMapCallback(this), this.value);
   }
}
