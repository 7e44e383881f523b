/*
 * Request that turns a data item's id into an asset reference and passes it, with the request
 * itself, to E0 on the client. When k builds a result from a status, it is a zzcu holding that
 * status and null.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.internal.zzcu;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzjg;

public final class AssetFromDataItemRequest extends AbstractWearableRequest {
   public final DataItemAsset dataItemAsset;

   public AssetFromDataItemRequest(zzcv api, GoogleApiClient client, DataItemAsset dataItemAsset) {
      super(client);
      this.dataItemAsset = dataItemAsset;
   }

   /**
    * Builds a zzcu from the status, with null as its second argument.
    */
   @Override
   public final Result k(Status status) {
      return new zzcu(status, null);
   }

   /**
    * Asset.createFromRef runs at dispatch, not at construction, so the id is read only when w is
    * called; a null dataItemAsset throws then.
    */
   @Override
   public final void w(Api.AnyClient client) throws RemoteException {
      ((zzjg)client).E0(this, Asset.createFromRef(this.dataItemAsset.getId()));
   }
}
