package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzjg;

/**
 * Request that passes the stored data listener to J0 on the client, with itself as result holder.
 * Its result on the status path is the status itself.
 */
public final class RemoveDataListenerRequest extends AbstractWearableRequest {
   public final DataApi.DataListener listener;

   public RemoveDataListenerRequest(zzcv api, GoogleApiClient client, DataApi.DataListener listener) {
      super(client);
      this.listener = listener;
   }

   @Override
   public final Result k(Status status) {
      return status;
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      // The listener field is final and never cleared, so this request holds the listener for as
      // long as the request exists.
      DataApi.DataListener listener = this.listener;
      ((zzjg)client).J0(this, listener);
   }
}
