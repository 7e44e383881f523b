/*
 * Adapts a DataApi file-descriptor result to the DataClient response type. The descriptor, the
 * input stream and release are each forwarded to the one held result, so releasing this object
 * releases that result.
 */
package wearable.calls;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataClient;

import java.io.InputStream;

public final class AssetFdResponse extends DataClient.GetFdForAssetResponse implements Releasable {
   public final DataApi.GetFdForAssetResult result;

   public AssetFdResponse(DataApi.GetFdForAssetResult result) {
      this.result = result;
   }

   @Override
   public final ParcelFileDescriptor a() {
      return this.result.getFd();
   }

   @Override
   public final InputStream getInputStream() {
      return this.result.getInputStream();
   }

   @Override
   public final void release() {
      this.result.release();
   }
}
