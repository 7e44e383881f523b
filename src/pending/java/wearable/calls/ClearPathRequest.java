/*
 * Request that gets an object from the client through N, casts it to zzft, and calls bb with a new
 * ClearPathCallback bound to this request and the stored path. Its status-only result from k is a
 * zzab.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzab;
import com.google.android.gms.wearable.internal.zzai;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class ClearPathRequest extends AbstractWearableRequest {
   public final String path;

   public ClearPathRequest(zzai api, GoogleApiClient client, String path) {
      super(client);
      this.path = path;
   }

   @Override
   public final Result k(Status status) {
      return new zzab(status);
   }

   /**
    * N is looked up at dispatch time; if N's return value is not a zzft, the cast fails here.
    */
   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzft)((zzjg)client).N()).bb(new ClearPathCallback(this), this.path);
   }
}
