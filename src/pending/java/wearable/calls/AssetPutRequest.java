/*
 * Request that passes a ready-made Asset and itself to E0 on the client. It differs from
 * AssetFromDataItemRequest only in receiving the asset directly instead of building one from an
 * item id.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.internal.zzcu;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzjg;

public final class AssetPutRequest extends AbstractWearableRequest {
   public final Asset asset;

   public AssetPutRequest(zzcv api, GoogleApiClient client, Asset asset) {
      super(client);
      this.asset = asset;
   }

   /**
    * Same status-only shape as the other asset request: a zzcu with null as its second argument.
    */
   @Override
   public final Result k(Status status) {
      return new zzcu(status, null);
   }

   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzjg)client).E0(this, this.asset);
   }
}
