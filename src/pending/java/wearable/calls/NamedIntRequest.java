/*
 * Request that sends the stored path and int to J8 on the client's N object. Its reply goes
 * through SingleDataItemCallback, which delivers a zzaf, the same type k builds with a null second
 * argument.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzaf;
import com.google.android.gms.wearable.internal.zzai;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class NamedIntRequest extends AbstractWearableRequest {
   public final String path;
   public final int value;

   public NamedIntRequest(zzai api, GoogleApiClient client, String path, int value) {
      super(client);
      this.path = path;
      this.value = value;
   }

   @Override
   public final Result k(Status status) {
      return new zzaf(status, null);
   }

   /**
    * Path comes before value in the call, matching the constructor order.
    */
   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzft)((zzjg)client).N()).J8(new SingleDataItemCallback(this), this.path, this.value);
   }
}
