/*
 * Request that calls Xa on the client's N object with a PathPairCallback bound to this request,
 * the path and the key. Its status-only result is an OpenChannelResultImpl with no channel.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzav;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class PathPairRequest extends AbstractWearableRequest {
   public final String key;
   public final String path;

   /**
    * The constructor takes path before key, and Xa receives them in that same order; the field
    * declarations list key first.
    */
   public PathPairRequest(zzav api, GoogleApiClient client, String path, String key) {
      super(client);
      this.path = path;
      this.key = key;
   }

   @Override
   public final Result k(Status status) {
      return new OpenChannelResultImpl(status, null);
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzft)((zzjg)client).N()).Xa(new PathPairCallback(this), this.path, this.key);
   }
}
